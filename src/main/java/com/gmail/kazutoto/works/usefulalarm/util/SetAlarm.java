/*
 * Schedules and clears the single wake-up broadcast to AlarmReceiver through AlarmManager.
 * setAlarm and removeAlarm build the same PendingIntent, so cancel matches whatever was set.
 * Because setAlarm clears first, each call replaces the earlier schedule, and an alarm that is
 * switched off leaves nothing scheduled.
 */
package com.gmail.kazutoto.works.usefulalarm.util;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import java.util.Calendar;

/**
 *
 * AlarmManagerを管理するクラス
 *
 */
public class SetAlarm {

	private static final String TAG = "SetAlarm";

    /**
     * アラームをセットする
     */
	public static void setAlarm(Context context, Alarm alarm) {

		//他Alarmにまぎれないようにとりあえず消し去る
		removeAlarm(context);

		long settingTime = 0;
		//アラームをオンにしていない場合
		if(alarm.isAlarmOn == false) {
			Log.d(TAG, "Alarm off");
		}else {
			//アラームをセットする
			AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
	        Log.d(TAG, "set alarm " + alarm.getWakeupTime().hours + ":" + alarm.getWakeupTime().minutes);


	        settingTime = alarm.getCheckTime(context);
	        debugPrintTime("cuurent", System.currentTimeMillis());
	        debugPrintTime("alarm", settingTime);
	        // RTC_WAKEUP takes wall-clock milliseconds and wakes the device. The time set is the
	        // alarm's check time, not the wake-up time logged above.
	        alarmManager.set(AlarmManager.RTC_WAKEUP, settingTime, getPendingIntent(context));
		}
	}

    public static void removeAlarm(Context context) {
		Log.d(TAG, "removeAlarm()");

		//アラームを解除する
		AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
		alarmManager.cancel(getPendingIntent(context));
    }

    private static PendingIntent getPendingIntent(Context context) {
		Intent intent = new Intent(context, AlarmReceiver.class);
		// Uses the same component and request code 0 each time, so repeated calls refer to the
		// same pending broadcast.
		return PendingIntent.getBroadcast(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
	}

	public static String getDebugPrintTime(String prefix, long time) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTimeInMillis(time);

		// Calendar.MONTH is zero-based, hence the +1. Fields are not zero-padded, e.g. 5 March
		// 07:05:00 gives "alarm 3/5 7:5:0".
		String text = prefix
				+ " "
				+ (calendar.get(Calendar.MONTH) + 1) + "/"
				+ calendar.get(Calendar.DAY_OF_MONTH)
				+ " "
				+ calendar.get(Calendar.HOUR_OF_DAY) + ":"
				+ calendar.get(Calendar.MINUTE) + ":"
				+ calendar.get(Calendar.SECOND);
		return text;
	}

	private static void debugPrintTime(String prefix, long time) {
		Log.d(TAG, getDebugPrintTime(prefix, time));
	}

}
