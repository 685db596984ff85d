/*
 * Routes the app launch: it binds to AlarmService, and when the connection arrives it loads the
 * saved Alarm and opens one screen. That screen is the info screen if a snooze is set, the alarm
 * screen if the service reports it is ringing, and the main screen otherwise. The activity then
 * finishes, and onDestroy unbinds. Nothing is shown until the service connects.
 */
package com.gmail.kazutoto.works.usefulalarm;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.view.Window;

import com.gmail.kazutoto.works.usefulalarm.util.Alarm;
import com.gmail.kazutoto.works.usefulalarm.util.AlarmService;
import com.gmail.kazutoto.works.usefulalarm.util.AlarmServiceInterface;

public class StartActivity extends Activity {

	/** ログ出力用タグ */
	private static final String TAG = "StartActivity";

	private AlarmServiceInterface service;

	/**
	 * Activity初期化時に呼ばれるメソッド。<br>
	 * <br>
	 * <b>==メソッドの処理概要==</b><br>
	 * <ol>
	 * <li>アラームサービスにバインドする（接続後に表示する画面を決める）</li>
	 * </ol>
	 * 
	 * @see android.app.Activity#onCreate(Bundle)
	 * @param savedInstanceState
	 *            保存されていた状態
	 */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		Intent alarmServieIntent = new Intent(this, AlarmService.class);
		// BIND_AUTO_CREATE starts the service if it is not already running, so the connection
		// callback can arrive.
		bindService(
				alarmServieIntent,
				mServiceConnection,
				Context.BIND_AUTO_CREATE
				);

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Pairs with the bind in onCreate; finish() after routing leads here.
		unbindService(mServiceConnection);
	}

	private ServiceConnection mServiceConnection = new ServiceConnection(){
		@Override
		public void onServiceConnected(ComponentName name, IBinder binder ) {
			Log.d( TAG, "onServiceConnected" );
			service = AlarmServiceInterface.Stub.asInterface(binder);
			Alarm alarm = Alarm.load(getApplicationContext());
			Intent intent;
			try{
				// Snooze is checked first, so it takes precedence over a ringing alarm.
				if (alarm.isSetSnooze()) {
					// スヌーズタイムが設定されていたら、情報画面を出す
					 intent = new Intent(getApplicationContext(), InfomationActivity.class);
				} else if (service.isRinging()) {
					// 鳴動中はアラート画面へ
					 intent = new Intent(getApplicationContext(), AlartActivity.class);
				} else {
					// それ以外はメイン画面を出す
					 intent = new Intent(getApplicationContext(), MainActivity.class);
				}
			} catch (RemoteException e) {
				// If the service call fails, the main screen opens as the fallback.
				e.printStackTrace();
				intent = new Intent(getApplicationContext(), MainActivity.class);
			}
			startActivity(intent);
			finish();		
		}

		@Override
		public void onServiceDisconnected( ComponentName name ) {
			service = null;
		}
	};

}
