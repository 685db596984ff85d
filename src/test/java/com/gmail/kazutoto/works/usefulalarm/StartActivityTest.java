/*
 * Tests that the launch screen picks its next screen from the service state. Setup creates
 * AlarmService and registers its binder so that StartActivity's bind reaches it. launch() builds
 * StartActivity, runs the looper, asserts that it finished, and returns the class it started. The
 * three tests cover the cases with nothing ringing, ringing, and snooze set.
 */
package com.gmail.kazutoto.works.usefulalarm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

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
import org.robolectric.android.controller.ServiceController;

/**
 * 起動: StartActivity がサービスにバインドして、状態に合う画面を開く
 */
@RunWith(RobolectricTestRunner.class)
public class StartActivityTest {

    private Application app;
    private ServiceController<AlarmService> serviceController;
    private AlarmServiceInterface service;

    @Before
    public void bindService() {
        app = RuntimeEnvironment.getApplication();
        serviceController = Robolectric.buildService(AlarmService.class).create();
        // Registers the binder so that StartActivity's bindService connects to this service.
        service = AppTestSupport.bindAlarmService(app, serviceController.get(), new Intent(app, AlarmService.class));
    }

    @After
    public void stopService() {
        serviceController.destroy();
    }

    /**
     * Holds the intent that launch() last started, so a test can open that screen.
     */
    private Intent next;

    /** ランチャーから起動し、開いた画面を返す */
    private String launch() {
        StartActivity activity = Robolectric.buildActivity(StartActivity.class).setup().get();
        // The choice is made after the bind completes, so posted work has to run.
        shadowOf(Looper.getMainLooper()).idle();
        // StartActivity must finish after handing over to the next screen.
        assertTrue(activity.isFinishing());
        next = shadowOf(activity).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void opensMainScreenWhenNothingRings() {
        assertEquals(MainActivity.class.getName(), launch());
        // Opens the chosen screen with the intent that was started, to check that it displays
        // correctly.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(main.findViewById(R.id.NextAlertTimeTextView).isShown());
    }

    @Test
    public void opensAlarmScreenWhileRinging() throws Exception {
        // A ringing service makes the launch screen open the alarm screen.
        service.start(Alarm.ALARM_TYPE_NORMAL);
        assertEquals(AlartActivity.class.getName(), launch());
    }

    @Test
    public void opensInformationScreenWhenSnoozeIsSet() {
        Alarm alarm = Alarm.load(app);
        alarm.setSnooze();
        // The snooze has to be saved first, because the launch screen reads the stored alarm.
        alarm.save(app);
        assertEquals(InfomationActivity.class.getName(), launch());
    }
}
