/*
 * Handles the scheduled alarm broadcast: wakes the device with a screen wake lock, loads the saved
 * Alarm, and decides between ringing now, rescheduling, or running the weather and train
 * pre-check. Ringing starts AlarmService and AlartActivity and keeps the wake lock, while
 * rescheduling through SetAlarm releases it. The pre-check result arrives later in
 * setPreAlarmCheckerResult, which reuses the context and alarm stored by onReceive.
 */
package com.gmail.kazutoto.works.usefulalarm.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.PowerManager;
import android.util.Log;

import com.gmail.kazutoto.works.usefulalarm.AlartActivity;

/**
 * BroadcastrReciverイベント受信
 * AlarmService起動後にアラートを通知する*
 */
public class AlarmReceiver extends BroadcastReceiver implements PreAlarmCheckerResultListener {

    /**
     * Static so ReleaseWakeLock() can reach it from elsewhere. Each broadcast releases and replaces it.
     */
    private static PowerManager.WakeLock wakelock = null;
    private static final String TAG = "AlarmReceiver";
    /**
     * Kept so the pre-check callback, which receives only the result, can reschedule or start the
     * alarm.
     */
    Context mContext;
    Alarm mAlarm;

    @Override
    public void onReceive(Context context, Intent intent) {
        Log.d(TAG, "onReceive" );

        // WakeLock の取得
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        // This lock wakes the screen and has no timeout. It is held until ReleaseWakeLock().
        // A lock still held from an earlier broadcast is released first.
        ReleaseWakeLock();
        wakelock = pm.newWakeLock( PowerManager.ACQUIRE_CAUSES_WAKEUP | PowerManager.FULL_WAKE_LOCK| PowerManager.ON_AFTER_RELEASE, "usefulalarm");
        wakelock.acquire();

        mContext = context;
        mAlarm = Alarm.load(context);

        // Runs in the background; nothing below waits for it.
        new GetHolidayAsyncTask(context).execute();


        // Order matters: a due snooze rings first, and the alarmed test must precede isRingTime,
        // which stays true all day after the wake time and would otherwise ring again.
        if (mAlarm.isSnoozeTime(System.currentTimeMillis())) {
            Log.d(TAG, "snooze wake up time!!");
            startAlarm(context, Alarm.ALARM_TYPE_NORMAL);  // スヌーズ時間となった
        } else if (mAlarm.isTodayAlarmed(System.currentTimeMillis())) {
            Log.d(TAG, "Today alarmed");
            // 当日アラームした。
            SetAlarm.setAlarm(context, mAlarm);
            // No ring follows, so the lock is let go at once.
            ReleaseWakeLock();
       } else  if (mAlarm.isRingTime(System.currentTimeMillis())) {
            Log.d(TAG, "wake up time!!");
            startAlarm(context, Alarm.ALARM_TYPE_NORMAL);        // 通常アラーム実施
        } else {
            Log.d(TAG, "check weather and train");
            // Reached when the broadcast came before the wake time, at a pre-check time chosen by
            // Alarm.getCheckTime.
            PreAlarmChekcer.checkAlarmOn(mAlarm, this);    // 今回のアラームはスキップ可能な事前チェックアラーム
            // setPreAlarmCheckerResult() が呼ばれる
        }

        //TODO:事前準備のアラームを鳴らすか否かは吟味が必要かも?important
        //TODO:一例として9時 + 10分のスヌーズ＜ある鉄道の運航情報チェック開始時刻 のとき
        //TODO.  スヌーズを有効にする時刻は、アラームが鳴ったのち、2度寝などで9:23に。
        //TODO　しかし、次のアラームは9:05。9:15にある路線のチェックに行ってしまうとユーザは意味不明になる。
        //TODO：事前準備アラームは、次のアラームが2時間後以上を目安とするようにするか、厄介なので・・・鳴らさないとか

    }

    @Override
    public void setPreAlarmCheckerResult(CheckResult result) {
        Log.d(TAG, "setPreAlarmCheckerResult = " + result);

        // NO_ALARM means this pre-check does not ring: the next check or wake time is scheduled
        // and the lock released. Train delay and rain ring at once, each with its own alarm type.
        if (result == CheckResult.NO_ALARM) {
            SetAlarm.setAlarm(mContext,  mAlarm);
            ReleaseWakeLock();

        } else if (result == CheckResult.DELAY_TRAIN) {
            startAlarm(mContext, Alarm.ALARM_TYPE_TRAIN);

        } else if (result == CheckResult.RAIN) {
            startAlarm(mContext, Alarm.ALARM_TYPE_RAIN);

        }
    }

    /**
     * Static so other components can end the wake lock; does nothing when no lock is held.
     */
    public static void ReleaseWakeLock() {
        if(wakelock != null){
            //デバイスのロック解除
            Log.d(TAG, "ReleaseWakeLock!" );

            wakelock.release();
            wakelock = null;
        }
    }

    private void startAlarm(Context context, int alarmType) {
        // The service is started with REQUEST_START and the alarm type, and the activity below
        // gets the same type.
        Intent alarmServieIntent = new Intent(context, AlarmService.class);
        alarmServieIntent.putExtra(AlarmService.REQUEST_TYPE, AlarmService.REQUEST_START);
        alarmServieIntent.putExtra(AlarmService.ALARM_TYPE, alarmType);
        context.startService(alarmServieIntent);

        Intent alarmIntent = new Intent(context, AlartActivity.class);
        alarmIntent.putExtra(AlarmService.ALARM_TYPE, alarmType);
        // NEW_TASK is required to start an activity from a receiver's context; CLEAR_TOP with
        // SINGLE_TOP brings an existing AlartActivity forward instead of stacking another.
        alarmIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                 Intent.FLAG_ACTIVITY_SINGLE_TOP |
                 Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(alarmIntent);

    }
}
