/*
 * Drives one real ringing cycle through Robolectric. Setup schedules the default alarm at 6:50,
 * fires the PendingIntent at 7:00, and then starts the service and the activity that the receiver
 * requested, as the platform would. The tests check the sound, vibration, notification and
 * background. They also check a repeated start request, repeated broadcasts, and stopping either
 * by the button or by the ringing duration running out. Every created MediaPlayer is collected in
 * the players list so that each restart can be inspected.
 */
package com.gmail.kazutoto.works.usefulalarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.PowerManager;
import android.os.SystemClock;
import android.os.Vibrator;
import android.provider.Settings;
import android.widget.ImageView;

import com.gmail.kazutoto.works.usefulalarm.util.Alarm;
import com.gmail.kazutoto.works.usefulalarm.util.AlarmReceiver;
import com.gmail.kazutoto.works.usefulalarm.util.AlarmService;
import com.gmail.kazutoto.works.usefulalarm.util.AlarmServiceInterface;
import com.gmail.kazutoto.works.usefulalarm.util.SetAlarm;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowPowerManager;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/**
 * 鳴動: 鳴る時刻の AlarmReceiver から AlarmService と AlartActivity が動く
 */
@RunWith(RobolectricTestRunner.class)
public class AlartActivityTest {

    /**
     * Holds the players in creation order, so index 0 is the first player and the last index is
     * the newest one after a restart.
     */
    private Application app;
    private final List<MediaPlayer> players = new ArrayList<>();
    private ServiceController<AlarmService> serviceController;
    private AlarmServiceInterface service;
    private AlartActivity activity;

    @Before
    public void ringAtTheRingTime() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Without this media info ShadowMediaPlayer cannot prepare the default alarm URI; the
        // values give a 1000 ms duration and a zero preparation delay.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(app, Settings.System.DEFAULT_ALARM_ALERT_URI),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));

        // 2027/1/8 (金) 6:50 に 7:00 のアラームをセットし、7:00 に AlarmManager から送られる
        SystemClock.setCurrentTimeMillis(AppTestSupport.at(8, 6, 50));
        // Loads the stored alarm, which in a fresh test environment is the default alarm whose
        // next ring is 7:00 on day 8.
        Alarm alarm = Alarm.load(app);
        SetAlarm.setAlarm(app, alarm);
        // Asserts that 7:00 on day 8 is what got scheduled, moves the clock there and sends the
        // PendingIntent.
        AppTestSupport.sendScheduledAlarm(app, AppTestSupport.at(8, 7, 0));

        // Android がするように、AlarmReceiver が頼んだサービスと画面を動かす
        Intent serviceIntent = shadowOf(app).getNextStartedService();
        // Starts the service with the intent that the receiver asked for, using flags 0 and start
        // ID 1.
        serviceController = Robolectric.buildService(AlarmService.class, serviceIntent).create().startCommand(0, 1);
        // Binds through the service's own binder so that the activity and the test talk to the
        // same instance.
        service = AppTestSupport.bindAlarmService(app, serviceController.get(), serviceIntent);
        Intent activityIntent = shadowOf(app).getNextStartedActivity();
        assertEquals(AlartActivity.class.getName(), activityIntent.getComponent().getClassName());
        // setup() takes the activity through create, start and resume, and the idle() that follows
        // runs any work it posted.
        activity = Robolectric.buildActivity(AlartActivity.class, activityIntent).setup().get();
        idle();
    }

    @After
    public void destroyService() {
        // Destroying the service after each test makes it release its player, vibration and locks
        // before the next test runs.
        serviceController.destroy();
    }

    private static void idle() {
        // Runs every task queued on the main looper that is due at the current clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void assertStoppedAndInformationFollows() throws Exception {
        assertFalse(service.isRinging());
        // Checks the newest player, because a restart releases the old one and plays a new one.
        assertFalse(players.get(players.size() - 1).isPlaying());
        assertTrue(activity.isFinishing());
        // Stopping must finish the alarm screen and open the information screen in its place.
        assertEquals(InfomationActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void ringsUntilTheStopButton() throws Exception {
        assertTrue(service.isRinging());
        assertTrue(shadowOf((Vibrator) app.getSystemService(Vibrator.class)).isVibrating());
        assertTrue(players.get(0).isPlaying());
        assertTrue(players.get(0).isLooping());
        assertEquals("アラームが鳴っています", shadowOf((NotificationManager) app.getSystemService(NotificationManager.class))
                .getAllNotifications().get(0).extras.getString("android.text"));
        // 通常のアラームは朝の画像 (橙)
        ImageView image = activity.findViewById(R.id.backimage);
        // Samples the centre of the background bitmap; 0xFFFFA000 is an opaque orange ARGB value.
        assertEquals(0xFFFFA000, ((BitmapDrawable) image.getDrawable()).getBitmap().getPixel(32, 32));

        // 鳴動中にもう一度鳴らすよう頼まれると、前の音は止めて鳴らし直す
        serviceController.startCommand(0, 2);
        // END means that the first player has been released and has not just been paused.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        assertTrue(players.get(1).isPlaying());

        // 鳴動中にもう一度送られても鳴らし直さず、前の WakeLock も残らない
        PowerManager.WakeLock ringLock = ShadowPowerManager.getLatestWakeLock();
        // The wake lock taken for the current ring is held at this point.
        assertTrue(ringLock.isHeld());
        // One minute after the ring time, so this broadcast is a repeat for the same alarm.
        SystemClock.setCurrentTimeMillis(AppTestSupport.at(8, 7, 1));
        // Clearing the recorded starts makes the null check below see only what this broadcast
        // starts.
        shadowOf(app).clearStartedServices();
        activity.sendBroadcast(new Intent(app, AlarmReceiver.class));
        idle();
        assertNull(shadowOf(app).getNextStartedService());
        // The repeat broadcast must not leave the earlier wake lock held.
        assertFalse(ringLock.isHeld());

        activity.findViewById(R.id.alart_stop_button).performClick();
        assertStoppedAndInformationFollows();

        // 同じ朝に AlarmManager からもう一度送られても鳴らさず、WakeLock を放して次のアラーム (月曜) をセットする
        SetAlarm.removeAlarm(app);
        SystemClock.setCurrentTimeMillis(AppTestSupport.at(8, 7, 5));
        shadowOf(app).clearStartedServices();
        activity.sendBroadcast(new Intent(app, AlarmReceiver.class));
        idle();
        assertNull(shadowOf(app).getNextStartedService());
        assertFalse(ShadowPowerManager.getLatestWakeLock().isHeld());
        // Day 11 is the Monday after Friday day 8, so the weekend days are skipped.
        assertEquals(AppTestSupport.at(11, 7, 0),
                shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm().triggerAtTime);
    }

    @Test
    public void leftAloneItStopsAfterTheRingingDuration() throws Exception {
        // Jumps the clock to the ring time plus ringingDuration, past the point where the service
        // stops by itself.
        SystemClock.setCurrentTimeMillis(AppTestSupport.at(8, 7, 0) + Alarm.load(app).ringingDuration);
        // 待機タスクは 5 秒ごとに時刻を見る
        for (int i = 0; i < 100 && service.isRinging(); i++) {
            Thread.sleep(100);
            idle();
        }
        assertStoppedAndInformationFollows();
    }
}
