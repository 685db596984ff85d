/*
 * Tests the screen shown after the alarm stops. Each test saves an Alarm and then opens
 * InfomationActivity against a service that is created and bound in setup at 7:03 on day 8. The
 * page tests check which WebView loads what and which view is visible. The snooze test goes
 * through set, blocked settings and Back, cancel, and a snooze alarm that rings again.
 */
package com.gmail.kazutoto.works.usefulalarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;

import com.gmail.kazutoto.works.livedoor.weather.PrimaryArea;
import com.gmail.kazutoto.works.traininfo.Area;
import com.gmail.kazutoto.works.usefulalarm.util.Alarm;
import com.gmail.kazutoto.works.usefulalarm.util.AlarmService;
import com.gmail.kazutoto.works.usefulalarm.util.AlarmServiceInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowNotificationManager;
import org.robolectric.shadows.ShadowToast;

/**
 * 情報画面: 路線と天気のページ、スヌーズ
 */
@RunWith(RobolectricTestRunner.class)
public class InfomationActivityTest {

    private Application app;
    private ServiceController<AlarmService> serviceController;
    private AlarmServiceInterface service;
    private ActivityController<InfomationActivity> controller;
    private InfomationActivity activity;

    @Before
    public void bindService() {
        app = RuntimeEnvironment.getApplication();
        // 7:03 is the reference time for the snooze time checked below.
        SystemClock.setCurrentTimeMillis(AppTestSupport.at(8, 7, 3));
        // The service is only created and not started, so nothing is ringing.
        serviceController = Robolectric.buildService(AlarmService.class).create();
        service = AppTestSupport.bindAlarmService(app, serviceController.get(), new Intent(app, AlarmService.class));
    }

    @After
    public void destroyService() {
        serviceController.destroy();
    }

    private void open(Alarm alarm) {
        // Saving comes first because the activity loads the alarm while it is created.
        alarm.save(app);
        controller = Robolectric.buildActivity(InfomationActivity.class).setup();
        activity = controller.get();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int visibility(int id) {
        return activity.findViewById(id).getVisibility();
    }

    private String loaded(int id) {
        // The last URL that Robolectric's WebView shadow recorded as loaded.
        return shadowOf((WebView) activity.findViewById(id)).getLastLoadedUrl();
    }

    @Test
    public void showsTheTrainAreaAndWeatherPages() {
        Alarm alarm = new Alarm();
        alarm.setTrainListArrayData(Alarm.createTrainListArrays());
        // Selects the first train in the third area list of the train data; the assertion expects
        // the Kantou area page.
        alarm.getTrainListArrayData().get(2).get(0).isSelected = true;
        alarm.weatherCheckArea = new PrimaryArea();
        alarm.weatherCheckArea.city = "東京";
        alarm.weatherCheckArea.id = "130010";
        // Trains and a weather area are both set, so both pages are shown and the no-setting text
        // is hidden.
        open(alarm);
        assertEquals(Area.Kantou.getAreaURL(), loaded(R.id.webview1));
        // The forecast page is built from the weather area id.
        assertEquals("http://weather.livedoor.com/lite/area/forecast/130010", loaded(R.id.webview2));
        assertEquals(View.VISIBLE, visibility(R.id.webview2));
        assertEquals(View.GONE, visibility(R.id.parent_textview));
    }

    @Test
    public void showsTheNoSettingMessageWithNeither() {
        // A new Alarm has no trains and no weather area, so only the message is shown.
        open(new Alarm());
        assertEquals(View.GONE, visibility(R.id.webview1));
        assertEquals(View.GONE, visibility(R.id.webview2));
        assertEquals(View.VISIBLE, visibility(R.id.parent_textview));
    }

    @Test
    public void snoozeIsSetAndClearedAndRingsAgain() throws Exception {
        open(new Alarm());
        Button snooze = activity.findViewById(R.id.button_stop);
        // The button first offers a 10-minute snooze.
        assertEquals("スヌーズ\n(10分)", snooze.getText().toString());
        ShadowNotificationManager notifications =
                shadowOf((NotificationManager) app.getSystemService(NotificationManager.class));
        ShadowAlarmManager alarmManager = shadowOf((AlarmManager) app.getSystemService(AlarmManager.class));

        snooze.performClick();
        assertTrue(Alarm.load(app).isSetSnooze());
        assertEquals("スヌーズ\n解除", snooze.getText().toString());
        assertEquals("スヌーズ中です", notifications.getAllNotifications().get(0).extras.getString("android.text"));
        // 7:03 plus 10 minutes is 7:13; the last argument allows 1000 ms of difference.
        assertEquals(AppTestSupport.at(8, 7, 13), alarmManager.getNextScheduledAlarm().triggerAtTime, 1000);

        // スヌーズ中は設定ボタンも Back もトーストで答える
        activity.findViewById(R.id.button_setting).performClick();
        assertEquals("スヌーズ中は設定できません。スヌーズを解除してください", ShadowToast.getTextOfLatestToast());
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals("スヌーズ中は戻れません。スヌーズを解除してください", ShadowToast.getTextOfLatestToast());
        // The blocked Back press must not finish the screen.
        assertFalse(activity.isFinishing());

        // もう一度押すと解除
        snooze.performClick();
        // Pressing the same button again cancels the snooze in storage and removes its
        // notification.
        assertFalse(Alarm.load(app).isSetSnooze());
        assertEquals(0, notifications.size());

        // スヌーズの時刻を過ぎた AlarmReceiver はもう一度鳴らす
        snooze.performClick();
        // Pausing and stopping puts the screen in the background before the snooze alarm fires.
        controller.pause().stop();
        ShadowAlarmManager.ScheduledAlarm scheduled = alarmManager.getNextScheduledAlarm();
        // One second past the snooze trigger time counts as due.
        SystemClock.setCurrentTimeMillis(scheduled.triggerAtTime + 1000);
        shadowOf(app).clearStartedServices();
        scheduled.operation.send();
        shadowOf(Looper.getMainLooper()).idle();
        Intent ring = shadowOf(app).getNextStartedService();
        // The default of 0 is returned when the extra is missing.
        assertEquals(Alarm.ALARM_TYPE_NORMAL, ring.getIntExtra(AlarmService.ALARM_TYPE, 0));
        // The snooze alarm must start both the ringing service and the alarm screen.
        assertEquals(AlartActivity.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }
}
