/*
 * Tests the main screen at 5:00 on day 8. The first test covers the time picker, the weekday boxes
 * and the on/off toggle, then saving when leaving with OK. The second test covers choosing and
 * clearing a weather area. The third covers choosing train lines area by area. The label text and
 * the time scheduled in AlarmManager are read back after each change.
 */
package com.gmail.kazutoto.works.usefulalarm;

import static com.gmail.kazutoto.works.usefulalarm.AppTestSupport.at;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.ToggleButton;

import com.gmail.kazutoto.works.livedoor.weather.ContentValues;
import com.gmail.kazutoto.works.usefulalarm.util.Alarm;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;


/**
 * メイン画面: アラームの設定、天気の地点の選択、路線の選択
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private Application app;
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void startMainScreen() {
        app = RuntimeEnvironment.getApplication();
        // 5:00 is before the 7:00 default, so the next alarm falls on the same day.
        SystemClock.setCurrentTimeMillis(at(8, 5, 0));
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        idle();
    }

    private void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Unchecked cast; the caller's target type decides T.
     */
    private <T extends View> T view(int id) {
        return (T) activity.findViewById(id);
    }

    private String label() {
        return ((TextView) view(R.id.NextAlertTimeTextView)).getText().toString();
    }

    private long scheduledAlarm() {
        AlarmManager am = (AlarmManager) app.getSystemService(AlarmManager.class);
        return shadowOf(am).getNextScheduledAlarm().triggerAtTime;
    }

    private void pressBack() {
        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        idle();
    }

    private static int positionOf(ListAdapter adapter, String title) {
        for (int i = 0; i < adapter.getCount(); i++) {
            Object item = adapter.getItem(i);
            // Weather rows are ContentValues and train rows are TrainListData; other item types
            // would throw a ClassCastException.
            String text = item instanceof ContentValues ? ((ContentValues) item).title : ((TrainListData) item).title;
            if (title.equals(text)) {
                return i;
            }
        }
        // Throwing with the title makes a missing row fail the test with its name.
        throw new AssertionError(title);
    }

    @Test
    public void settingTheAlarmUpdatesTheLabelAndIsSavedOnLeaving() {
        assertEquals("次のアラーム 1/8(金) 7:00", label());

        TimePicker picker = view(R.id.TimePicker);
        picker.setHour(6);
        picker.setMinute(30);
        // 6:30 is still after 5:00, so the day stays the 8th.
        assertEquals("次のアラーム 1/8(金) 6:30", label());

        // 金曜を外すと次は月曜
        ((CheckBox) view(R.id.CheckBox5)).performClick();
        // With the Friday box off, the next enabled day is Monday the 11th.
        assertEquals("次のアラーム 1/11(月) 6:30", label());

        ToggleButton onOff = view(R.id.AlertTimeToggleButton);
        onOff.performClick();
        assertEquals("次のアラームはありません", label());

        // 曜日をすべて外してからオンにすると、7 日すべてが選ばれる
        for (int id : new int[] {R.id.CheckBox1, R.id.CheckBox2, R.id.CheckBox3, R.id.CheckBox4}) {
            ((CheckBox) view(id)).performClick();
        }
        // After every weekday box is unchecked, the toggle stays off.
        assertFalse(onOff.isChecked());
        onOff.performClick();
        for (int id : new int[] {R.id.CheckBox0, R.id.CheckBox3, R.id.CheckBox6}) {
            assertTrue(((CheckBox) view(id)).isChecked());
        }
        // Friday is on again after the toggle, and 6:30 on the 8th is the earliest ring.
        assertEquals("次のアラーム 1/8(金) 6:30", label());

        // OK で画面を離れると保存され、AlarmManager に鳴る時刻が入る
        ((Button) view(R.id.Button_ok)).performClick();
        // The settings are saved and scheduled while leaving the screen, so the lifecycle has to
        // pass through pause and stop.
        controller.pause().stop().destroy();
        Alarm saved = Alarm.load(app);
        assertEquals(6, saved.getWakeupTime().hours);
        assertEquals(30, saved.getWakeupTime().minutes);
        // Days 0 and 6 are the two ends of the week that turning on with no days enabled.
        assertTrue(saved.isAlarmOn && saved.isON(0) && saved.isON(6));
        assertEquals(at(8, 6, 30), scheduledAlarm());
    }

    @Test
    public void weatherAreaIsChosenFromTheList() {
        View list = activity.getSupportFragmentManager().findFragmentById(R.id.fragmentprivaryarealist).getView();
        assertEquals(View.GONE, list.getVisibility());

        // 地点がないまま天気のチェックを入れると、地点のリストが開く
        ((CheckBox) view(R.id.WeatherCheckBox)).performClick();
        // The list is shown through posted work, so the looper has to run first.
        idle();
        assertEquals(View.VISIBLE, list.getVisibility());

        ListView listView = list.findViewById(android.R.id.list);
        int tokyo = positionOf(listView.getAdapter(), "東京");
        // A separator row sits directly above Tokyo.
        assertTrue(((ContentValues) listView.getAdapter().getItem(tokyo - 1)).isSeparator);
        // The click goes through the list's item listener using Tokyo's position and ID.
        listView.performItemClick(null, tokyo, tokyo);
        idle();
        assertEquals(View.GONE, list.getVisibility());
        assertEquals("東京", ((TextView) view(R.id.locationToCheckWeather_TextView)).getText().toString());

        // 天気の事前チェックがあるので、AlarmManager には最初のチェック時刻 (15 分前) が入る
        controller.pause();
        // Pausing saves the alarm, so the stored area id can be read here.
        assertEquals("130010", Alarm.load(app).weatherCheckArea.id);
        // 7:00 minus the 15-minute weather check gives 6:45, which is scheduled in place of 7:00.
        assertEquals(at(8, 6, 45), scheduledAlarm());
        controller.resume();
        idle();

        // クリアで地点がなくなる
        ((Button) view(R.id.Button_select)).performClick();
        idle();
        assertEquals(View.VISIBLE, list.getVisibility());
        ((Button) list.findViewById(R.id.select_weather_clear)).performClick();
        idle();
        // Clearing removes the area and shows the message for no area.
        assertEquals("地点が選択されていません", ((TextView) view(R.id.locationToCheckWeather_TextView)).getText().toString());

        // Back はリストを閉じるだけ
        ((Button) view(R.id.Button_select)).performClick();
        idle();
        pressBack();
        assertEquals(View.GONE, list.getVisibility());
        // Back only closes the list and does not finish the activity.
        assertFalse(activity.isFinishing());
    }

    @Test
    public void trainLinesAreChosenFromTheList() {
        ((Button) view(R.id.Button_train_select)).performClick();
        // Runs the posted work that shows the fragment.
        idle();
        View list = activity.getSupportFragmentManager().findFragmentById(R.id.fragmenttrainlist).getView();
        assertEquals(View.VISIBLE, list.getVisibility());

        Spinner spinner = list.findViewById(R.id.selecttrain_areaselect);
        // Eight areas are offered in the spinner.
        assertEquals(8, spinner.getAdapter().getCount());
        assertEquals("関東", spinner.getSelectedItem());

        // 会社ごとの見出し行の下に路線が並ぶ
        ListView trains = list.findViewById(R.id.selecttrain_trainslist);
        TrainListAdapter adapter = (TrainListAdapter) trains.getAdapter();
        // The first row is a company separator and not a train.
        assertTrue(adapter.getItem(0).isSeparator);
        assertEquals("JR東日本", adapter.getItem(0).title);
        int yamanote = positionOf(adapter, "山手線");
        int keihin = positionOf(adapter, "京浜東北根岸線");

        // チェックボックスでも名前でも選べる
        adapter.getView(yamanote, null, trains).findViewById(R.id.trainrow_checkBox).performClick();
        adapter.getView(keihin, null, trains).findViewById(R.id.trainrow_trainName).performClick();
        // Clicking the name toggles the selection as well; a freshly built row shows the checkbox
        // checked from the adapter's data.
        assertTrue(((CheckBox) adapter.getView(keihin, null, trains).findViewById(R.id.trainrow_checkBox)).isChecked());

        ((Button) list.findViewById(R.id.selecttrain_allclear)).performClick();
        // All-clear removes the selection from both lines.
        assertFalse(adapter.getItem(yamanote).isSelected || adapter.getItem(keihin).isSelected);

        // 近畿の路線を選んで OK で戻る
        spinner.setSelection(4);
        idle();
        int osakaLoop = positionOf(adapter, "大阪環状線");
        adapter.getView(osakaLoop, null, trains).findViewById(R.id.trainrow_checkBox).performClick();
        ((Button) list.findViewById(R.id.selecttrain_ok)).performClick();
        idle();
        assertEquals(View.GONE, list.getVisibility());
        // OK closes the list and writes the chosen names into the text field.
        assertEquals("大阪環状線", ((TextView) view(R.id.checktrain_editText)).getText().toString());

        controller.pause();
        // Pausing saves the alarm, and the stored train names match what was picked.
        assertEquals("大阪環状線", Alarm.load(app).getTrainNames());
    }
}
