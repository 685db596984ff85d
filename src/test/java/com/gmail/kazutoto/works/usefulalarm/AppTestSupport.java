/*
 * Holds the shared test helpers. at() builds fixed local times that the tests compare against the
 * clock and against AlarmManager. bindAlarmService registers a service's own binder so that later
 * bindService calls reach that same instance. sendScheduledAlarm fires the next pending alarm at
 * the time the test expects.
 */
package com.gmail.kazutoto.works.usefulalarm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.os.SystemClock;

import com.gmail.kazutoto.works.usefulalarm.util.AlarmService;
import com.gmail.kazutoto.works.usefulalarm.util.AlarmServiceInterface;

import org.robolectric.shadows.ShadowAlarmManager;

import java.util.Calendar;

/**
 * 試験で共通に使う、端末の時刻・サービスのバインド・AlarmManager の送信
 */
public final class AppTestSupport {

    /**
     * Static helpers only, so no instances are made.
     */
    private AppTestSupport() {
    }

    /** 2027/1/day の hour:minute (1/8 は金曜) */
    public static long at(int day, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        // clear() resets every field, so seconds and milliseconds are zero; the time is read in
        // the default time zone.
        c.clear();
        c.set(2027, Calendar.JANUARY, day, hour, minute, 0);
        return c.getTimeInMillis();
    }

    /** Android と同じく、サービス自身のバインダーでバインドさせる */
    public static AlarmServiceInterface bindAlarmService(Application app, AlarmService service, Intent intent) {
        IBinder binder = service.onBind(intent);
        // Any bindService for AlarmService in this application now receives this binder.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, AlarmService.class), binder);
        // The AIDL stub returns the local object for a binder from the same process, so calls
        // reach the service directly.
        return AlarmServiceInterface.Stub.asInterface(binder);
    }

    /** AlarmManager にセットされた時刻 (expectedTime であること) にして、その PendingIntent を送る */
    public static void sendScheduledAlarm(Application app, long expectedTime) throws Exception {
        ShadowAlarmManager.ScheduledAlarm scheduled =
                shadowOf((AlarmManager) app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        // Fails the test when the app scheduled a time other than the expected one.
        assertEquals(expectedTime, scheduled.triggerAtTime);
        // Moves the clock to the trigger time before sending, so the receiver sees that it is the
        // ring time.
        SystemClock.setCurrentTimeMillis(scheduled.triggerAtTime);
        scheduled.operation.send();
        // Runs the broadcast and the work it posts on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
