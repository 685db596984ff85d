/*
 * Waits in the background for a given number of milliseconds. Then, unless it was cancelled, it
 * calls the registered callback on the main thread.
 */
package com.gmail.kazutoto.works.usefulalarm.util;

import android.os.AsyncTask;
import android.util.Log;

/**
 * 指定時間待機してからコールバックを呼ぶ
 *
 */
public class RinginWaitTask extends AsyncTask<Long, String, Integer> {

	private static final String TAG = "RinginWaitTask";

	@Override
	protected void onCancelled() {
		super.onCancelled();
		Log.d(RinginWaitTask.class.getName(), "onCancelled");
	}

	private RinginWaitTaskCallback callback;

	public void setCallback(RinginWaitTaskCallback callback) {
		this.callback = callback;
	}

	@Override
	protected Integer doInBackground(Long... params) {
		//終了時刻の取得
		long finishTime = System.currentTimeMillis() + params[0];
		// params[0] is the wait in ms and must be present. Because the loop sleeps in 5-second
		// steps, the wait overshoots: a 12,000 ms wait ends after three sleeps, at 15,000 ms.
		Log.d(TAG, Alarm.getDebugPrintTime("doInBackground : ", finishTime));

		//終了時刻まで待機
		while(System.currentTimeMillis() < finishTime) {
			try {
				//5秒ほど待つ
				Thread.sleep(5 * 1000);
				Log.d(TAG, Alarm.getDebugPrintTime("waitting : ", System.currentTimeMillis()));
				if(isCancelled()) {
					Log.d(TAG, "wait cancelled");
					break;
				}
			} catch (InterruptedException e) {
				Log.d(TAG, e.toString());
				// An interrupt, such as one from cancel(true), ends the wait only if the task is
				// cancelled. Otherwise the loop keeps sleeping.
				if(isCancelled()) {
					Log.d(TAG, "wait cancelled");
					break;
				}
			}
		}

		Log.d(TAG, "doInBackground out");
		return 0;
	}

	@Override
	protected void onPostExecute(Integer result) {
		super.onPostExecute(result);

		Log.d(TAG, "onPostExecute");

		//中断ではない場合
		if(!isCancelled()) {
			if(callback != null) {
				Log.d(TAG, "onPostExecute called onFinishRingingWait");
				callback.onFinishRingingWait();
			}
		}
	}
}
