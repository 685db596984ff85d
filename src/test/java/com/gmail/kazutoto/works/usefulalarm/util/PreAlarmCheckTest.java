/*
 * Runs the pre-alarm weather and train checks and the holiday handling against a local HTTP
 * server. Each test starts StandInServer on a free port over a temp folder and points the JVM HTTP
 * proxy at it, so the app's own URLs reach it. Writing weather.txt, traininfo.txt or holidays.txt
 * sets what the server answers. Scheduled alarms are fired through the shadow AlarmManager, and
 * waitForTasks lets AsyncTasks and main-looper work finish before the started service, activity or
 * next trigger time is checked.
 */
package com.gmail.kazutoto.works.usefulalarm.util;

import static com.gmail.kazutoto.works.usefulalarm.AppTestSupport.at;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Looper;
import android.os.SystemClock;
import android.widget.CheckBox;
import android.widget.TextView;

import com.gmail.kazutoto.works.livedoor.weather.PrimaryArea;
import com.gmail.kazutoto.works.traininfo.Area;
import com.gmail.kazutoto.works.traininfo.TrainInfo;
import com.gmail.kazutoto.works.usefulalarm.AlartActivity;
import com.gmail.kazutoto.works.usefulalarm.AppTestSupport;
import com.gmail.kazutoto.works.usefulalarm.MainActivity;
import com.gmail.kazutoto.works.usefulalarm.R;
import com.gmail.kazutoto.works.usefulalarm.TrainListData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;
import java.io.ObjectOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import stubs.StandInServer;

/**
 * 代替サーバに向けた、天気と運行情報の事前チェックと祝日
 */
@RunWith(RobolectricTestRunner.class)
public class PreAlarmCheckTest {

    private Application app;
    private File data;
    private StandInServer server;
    private ShadowAlarmManager alarmManager;

    @Before
    public void startServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // The shadow records alarms set through AlarmManager, so tests can read the next trigger
        // time.
        alarmManager = shadowOf((AlarmManager) app.getSystemService(AlarmManager.class));
        data = Files.createTempDirectory("standin").toFile();
        // Port 0 lets the server take any free port, which getPort then reports for the proxy
        // setting.
        server = new StandInServer(data, 0);
        server.start();
        // Java URL connections honour http.proxyHost and http.proxyPort, so requests to the app's
        // real hosts arrive at the local server.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        // Fixes the clock at 5:00 on day 8, before the default 7:00 alarm and its 6:45 pre-check.
        SystemClock.setCurrentTimeMillis(at(8, 5, 0));
    }

    @After
    public void stopServer() {
        // Cleared so that later tests in the same JVM connect directly again.
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        server.stop();
    }

    private void write(String name, String text) throws Exception {
        // The server reads the file on every request, so rewriting it mid-test changes the next
        // answer.
        Files.write(new File(data, name).toPath(), text.getBytes(StandardCharsets.UTF_8));
    }

    /** 先に積まれた AsyncTask がすべて終わるまで待つ */
    private static void waitForTasks() throws Exception {
        // An empty task queued last. With execute's serial executor, get returns only after the
        // tasks queued before it have run, and idle then runs main-thread callbacks such as
        // onPostExecute.
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                return null;
            }
        }.execute().get(30, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** 設定を保存してアラームをセットし、その時刻に AlarmManager の PendingIntent を送る */
    private void fireScheduledAlarm(Alarm alarm, long expectedTime) throws Exception {
        alarm.save(app);
        SetAlarm.setAlarm(app, alarm);
        AppTestSupport.sendScheduledAlarm(app, expectedTime);
        waitForTasks();
    }

    private void assertRings(int alarmType) {
        // getNextStartedService takes the intent off the shadow's queue, so each call checks a
        // single start and returns null when none is left.
        Intent service = shadowOf(app).getNextStartedService();
        assertEquals(AlarmService.class.getName(), service.getComponent().getClassName());
        assertEquals(AlarmService.REQUEST_START, service.getIntExtra(AlarmService.REQUEST_TYPE, 0));
        assertEquals(alarmType, service.getIntExtra(AlarmService.ALARM_TYPE, 0));
        // A ringing alarm both starts AlarmService with REQUEST_START and opens AlartActivity, and
        // each carries the same alarm type.
        Intent activity = shadowOf(app).getNextStartedActivity();
        assertEquals(AlartActivity.class.getName(), activity.getComponent().getClassName());
        assertEquals(alarmType, activity.getIntExtra("alarmType", 0));
    }

    private static Alarm weatherCheckedAlarm() {
        Alarm alarm = new Alarm();
        alarm.isCheckWeather = true;
        // The server looks up weather.txt by this id, not by the city name.
        alarm.weatherCheckArea = new PrimaryArea();
        alarm.weatherCheckArea.city = "東京";
        alarm.weatherCheckArea.id = "130010";
        return alarm;
    }

    @Test
    public void rainInTodaysForecastRingsTheRainAlarm() throws Exception {
        // 曇時々雪 has snow and no rain in it, yet the test expects the rain alarm.
        write("weather.txt", "130010\t曇時々雪\n");
        // The default alarm is 7:00, so the first pre-check slot is 6:45.
        fireScheduledAlarm(weatherCheckedAlarm(), at(8, 6, 45));
        assertRings(Alarm.ALARM_TYPE_RAIN);
    }

    @Test
    public void clearForecastOnlySetsTheAlarmAgain() throws Exception {
        write("weather.txt", "130010\t晴れ\n");
        fireScheduledAlarm(weatherCheckedAlarm(), at(8, 6, 45));
        // A clear forecast starts no service, and only the next slot, 6:50, is scheduled.
        assertNull(shadowOf(app).getNextStartedService());
        assertEquals(at(8, 6, 50), alarmManager.getNextScheduledAlarm().triggerAtTime);
    }

    @Test
    public void delayOfAChosenLineRingsTheTrainAlarm() throws Exception {
        Alarm alarm = new Alarm();
        alarm.isCheckTrain = true;
        // The title of list 2's first row is asserted before the test relies on it being 山手線.
        alarm.setTrainListArrayData(Alarm.createTrainListArrays());
        TrainListData yamanote = alarm.getTrainListArrayData().get(2).get(0);
        yamanote.isSelected = true;
        assertEquals("山手線", yamanote.title);

        // Only another line is delayed, so the 6:45 check must not ring; once 山手線 is listed too,
        // the 6:50 check rings the train alarm.
        write("traininfo.txt", "関東\t京浜東北根岸線\n");
        fireScheduledAlarm(alarm, at(8, 6, 45));
        assertNull(shadowOf(app).getNextStartedService());

        write("traininfo.txt", "関東\t京浜東北根岸線\n関東\t山手線\n");
        fireScheduledAlarm(alarm, at(8, 6, 50));
        assertRings(Alarm.ALARM_TYPE_TRAIN);
    }

    @Test
    public void rainCheckAndDelayListRulesAndErrors() throws Exception {
        Alarm alarm = weatherCheckedAlarm();
        write("weather.txt", "130010\t晴のち雷\n140010\t\n");
        // 晴のち雷 counts as rain, so thunder later in the day triggers the check too.
        assertTrue(PreAlarmChekcer.PreAlarmAsyncTask.isRain(alarm));
        // 今日の天気が空なら雨とみなす
        alarm.weatherCheckArea.id = "140010";
        assertTrue(PreAlarmChekcer.PreAlarmAsyncTask.isRain(alarm));
        // 予報が取れない地点、地点なしは雨ではない
        alarm.weatherCheckArea.id = "999999";
        assertFalse(PreAlarmChekcer.PreAlarmAsyncTask.isRain(alarm));
        alarm.weatherCheckArea = null;
        assertFalse(PreAlarmChekcer.PreAlarmAsyncTask.isRain(alarm));

        // 2 語目以降の路線も地域ごとに復号される
        write("traininfo.txt", "関東\t山手線\n関東\t東海道本線[東京～熱海]\n九州\t" + Area.Kyushuu.getTrainName(40) + "\n");
        List<String> delayed = new ArrayList<>();
        for (TrainInfo info : PreAlarmChekcer.PreAlarmAsyncTask.getDelayTrainList()) {
            delayed.add(info.getArea().getName() + ":" + info.getID());
        }
        // Each entry is area name:row id. 東海道本線[東京～熱海] decodes as Kantou row 3, and the Kyushuu
        // name taken from getTrainName(40) comes back as 40.
        assertEquals(Arrays.asList("関東:0", "関東:3", "九州:40"), delayed);

        // サーバに繋がらなければ遅延リストはない
        server.stop();
        // The request fails with the server stopped, and the result is null rather than an empty
        // list.
        assertNull(PreAlarmChekcer.PreAlarmAsyncTask.getDelayTrainList());
    }

    /** 同じプロセスの前の試験が読んだ祝日を捨てる (新しく起動したアプリと同じにする) */
    private static void clearHolidayCache() throws Exception {
        // Nulls HolidayChecker's private static holidays field by reflection, so renaming that
        // field breaks this helper.
        java.lang.reflect.Field cache = HolidayChecker.class.getDeclaredField("holidays");
        cache.setAccessible(true);
        cache.set(null, null);
    }

    @Test
    public void holidayDataWithoutAListSkipsNoDay() throws Exception {
        clearHolidayCache();
        // A newly constructed Holidays is written as the saved holiday data, so HolidayChecker
        // finds data that has no list.
        try (ObjectOutputStream out = new ObjectOutputStream(app.openFileOutput("holidaydata.dat", 0))) {
            out.writeObject(new Holidays());
        }
        Alarm alarm = new Alarm();
        alarm.isNoRingingHoliday = true;
        // At 8:00 on day 8 today's 7:00 has passed and the weekend is off. With no holidays
        // listed, day 11 is kept.
        assertEquals(at(11, 7, 0), alarm.getNextAlartTime(app, at(8, 8, 0)));
    }

    @Test
    public void holidaysAreFetchedKeptAndSkipped() throws Exception {
        clearHolidayCache();
        // The second holiday falls on day 11, the Monday the next alarm would otherwise ring on.
        write("holidays.txt", "2027-01-01\t元日\n2027-01-11\t成人の日\n");
        SystemClock.setCurrentTimeMillis(at(8, 8, 0));

        // メイン画面が祝日を取得する。祝日は鳴らさないにすると、次は成人の日を飛ばした火曜
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // setup runs the activity up to resume, and waiting lets the holiday download and its
        // result reach the label before it is read.
        waitForTasks();
        TextView label = controller.get().findViewById(R.id.NextAlertTimeTextView);
        assertEquals("次のアラーム 1/11(月) 7:00", label.getText().toString());
        ((CheckBox) controller.get().findViewById(R.id.CheckBox_no_ringing_holiday)).performClick();
        assertEquals("次のアラーム 1/12(火) 7:00", label.getText().toString());
        controller.pause();
        // The trigger is read after pause, the step after which the test expects AlarmManager to
        // hold 7:00 on day 12.
        assertEquals(at(12, 7, 0), alarmManager.getNextScheduledAlarm().triggerAtTime);

        // 取得した祝日は保存され、270 日の間は取り直さない
        assertTrue(new File(app.getFilesDir(), "holidaydata.dat").exists());
        // The server now lists only day 12. A fetch within 270 days must keep the saved list, so
        // day 11 stays a holiday and day 12 does not.
        write("holidays.txt", "2027-01-12\t休日\n");
        new GetHolidayAsyncTask(app).execute().get(30, TimeUnit.SECONDS);
        assertTrue(HolidayChecker.isHoliday(app, at(11, 7, 0)));
        assertFalse(HolidayChecker.isHoliday(app, at(12, 7, 0)));

        // 271 days later the saved data is past the 270-day limit, so the fetch takes the new list
        // and day 12 becomes a holiday.
        SystemClock.setCurrentTimeMillis(at(8, 8, 0) + 271 * 24 * 60 * 60 * 1000L);
        new GetHolidayAsyncTask(app).execute().get(30, TimeUnit.SECONDS);
        assertTrue(HolidayChecker.isHoliday(app, at(12, 7, 0)));
    }
}
