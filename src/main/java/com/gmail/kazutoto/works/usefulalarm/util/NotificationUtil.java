/*
 * Posts and removes the app's single status-bar notification. Every post uses the same fixed id,
 * so a later call replaces the notification already shown instead of adding another.
 * cancelNotification removes it by that same id.
 */
package com.gmail.kazutoto.works.usefulalarm.util;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.support.v4.app.NotificationCompat;
import android.util.Log;

import com.gmail.kazutoto.works.usefulalarm.R;

/**
 * Notification表示
 *
 */
public class NotificationUtil {

	private static final String TAG = "NotificationUtil";

	//Notificationに付けるID
	private static final int NOTIFICATION_ID = 1;

	/**
	 * Kept across calls so the launcher bitmap is decoded only once per process. It is filled on
	 * the first post at API level 11 or higher.
	 */
	private static Bitmap largeIcon = null;

	public static void showNotifiation(Context context, PendingIntent content, String contentText) {
		NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
		builder.setContentIntent(content);									//PendingIntent指定
		builder.setTicker(contentText);										//Notification生成時に出るメッセージ
		builder.setContentTitle(context.getString(R.string.app_name));		//ノティフィケーションパネルで表示されるメッセージ
		builder.setContentText(contentText);								//ノティフィケーションパネルで表示されるメッセージ

		builder.setSmallIcon(R.drawable.ic_stat_notify_usefulalarm);		//表示されるアイコンを指定
		//largeIconを表示
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {

			//一度だけアイコンを読み込む
			if(largeIcon == null) {
				largeIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);
			}

			builder.setLargeIcon(largeIcon);
		}

		builder.setWhen(System.currentTimeMillis());						//Notificationを表示する時刻
		// With false, the notification stays after it is tapped until cancelNotification is
		// called.
		builder.setAutoCancel(false);										//ステータスポップアップバーをクリックしたとき自動的にNotificationを消す設定

		// NotificationManagerを生成
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

		// NotificationIDで指定されたNotificationを作成する
		manager.notify(NOTIFICATION_ID, builder.build());
	}

	public static void cancelNotification(Context context) {
		Log.d(TAG, "cancelNotification");
		NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
		// Uses the same id as showNotifiation, so it removes exactly the notification posted
		// there.
		manager.cancel(NOTIFICATION_ID);
	}

}
