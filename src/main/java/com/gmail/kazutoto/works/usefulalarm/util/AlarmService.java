/*
 * Rings an alarm as a service that clients can start, bind to and stop. A ring vibrates on a
 * repeating pattern, plays a looping ringtone on the alarm stream and starts a RinginWaitTask that
 * times the ring against the alarm's ringingDuration. Rings begin in startAlarm, reached from
 * onStartCommand with REQUEST_START or from the binder's start. They end in stopAlarm, reached
 * from the binder's stop, from onDestroy or from the wait task's callback. The isRinging flag,
 * mPlayer and the static ringinWaitTask are the state these paths share. When the wait task
 * finishes, stopAlarm runs first and then every registered observer is told.
 */
package com.gmail.kazutoto.works.usefulalarm.util;

import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;
import android.os.RemoteCallbackList;
import android.os.RemoteException;
import android.os.Vibrator;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.util.Log;

import com.gmail.kazutoto.works.usefulalarm.AlartActivity;
import com.gmail.kazutoto.works.usefulalarm.MainSettingActivity;
import com.gmail.kazutoto.works.usefulalarm.R;

public class AlarmService extends Service implements RinginWaitTaskCallback{

	private static final int NOTIFICATION_ID = 1;
	
	public static final String REQUEST_TYPE = "requestType";
	public static final int REQUEST_START = 1;
	public static final String ALARM_TYPE = "alarmType";
	
	private final static String TAG = "AlarmService";
	
	private Context mContext;
	private Vibrator mVib;
	private MediaPlayer mPlayer;
	private boolean isRinging;

	private static RinginWaitTask ringinWaitTask;
    /**
     * Observers registered over the binder are kept in a RemoteCallbackList, which drops an entry
     * when the process holding it dies.
     */
    private RemoteCallbackList<AlarmServiceObserver> mObservers = new RemoteCallbackList<AlarmServiceObserver>();
	
    /**
     * Binder handed out by onBind; each call runs the same private start and stop paths as the
     * intent route.
     */
    private final AlarmServiceInterface.Stub mBinder = new AlarmServiceInterface.Stub() {

		public void start(int alarmType) throws RemoteException {
			startAlarm(alarmType);
		}

		public void stop() throws RemoteException {
			stopAlarm();
		}

		public boolean isRinging() throws RemoteException {
			return isRinging;
		}

		@Override
		public void setObserver(AlarmServiceObserver observer)
				throws RemoteException {
			mObservers.register(observer);
		}

		@Override
		public void removeObserver(AlarmServiceObserver observer)
				throws RemoteException {
	        mObservers.unregister(observer);
		}
    };

	@Override
	public IBinder onBind(Intent intent) {
		return mBinder;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		mContext = this;
		isRinging = false;
		mVib = (Vibrator) getSystemService(VIBRATOR_SERVICE);

	}

	@Override
	public void onDestroy() {
    	Log.d(TAG, "onDestroy");

		super.onDestroy();
		
		stopAlarm();

    	Log.d(TAG, "onDestroy out");
	}

	/**
	 * Used with repeat index 0: wait 500 ms, vibrate 500 ms, then repeat from the start until
	 * mVib.cancel() in stopAlarm.
	 */
	private long pattern[] = {500, 500 };

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		// The system can pass a null intent when it restarts the service; nothing is rung then.
		if (intent!=null){
			// An intent without REQUEST_TYPE reads as 0 and starts nothing.
			int type = intent.getIntExtra(REQUEST_TYPE, 0);
			if (type == REQUEST_START){
				// A missing alarm type falls back to the normal alarm.
				int alarmType = intent.getIntExtra(ALARM_TYPE, Alarm.ALARM_TYPE_NORMAL);
				startAlarm(alarmType);
			}
		}
		return super.onStartCommand(intent, flags, startId);
	}

	private void startAlarm(int alarmType) {
		// The stored alarm is marked as alarmed today and saved before anything rings.
		Alarm alarm = Alarm.load(getApplicationContext());
		alarm.setTodayAlarmed();
		alarm.save(this);

		isRinging = true;
		
		mVib.vibrate(pattern,0); // バイブレーションをならす

		boolean isSuccess = false;
		try {
			SharedPreferences setting = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
			// Each alarm type has its own ringtone key; an empty or missing value selects the
			// system default alarm sound.
			String uriString = setting.getString(MainSettingActivity.getKey(alarmType), "");
			Uri ringtoneUri;
			if ( uriString == null || uriString.length() == 0){
				ringtoneUri = Settings.System.DEFAULT_ALARM_ALERT_URI;
			}
			else{
				ringtoneUri = Uri.parse(uriString);
				// A saved URI that MusicDetail cannot resolve also falls back to the default alarm
				// sound.
				if ( MusicDetail.getMusicDetail(getApplicationContext(), ringtoneUri) == null){
					ringtoneUri = Settings.System.DEFAULT_ALARM_ALERT_URI;
				}
			}
			// A player left from an earlier ring is released, which also stops its sound.
			if (mPlayer != null) {
				mPlayer.release();
			}
			mPlayer = new MediaPlayer();
			mPlayer.setDataSource(mContext, ringtoneUri);
			mPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
			mPlayer.setLooping(true);
			mPlayer.prepare();
			
			// With sound off the player is still prepared but never started, so only vibration is
			// heard.
			if (alarm.isSoundOn)
			{
				mPlayer.start();
			}
			
			isSuccess = true;
		} catch (Exception e) {
			e.printStackTrace();
		}
		// Any exception in the first attempt, such as a bad data source or a failed prepare, leads
		// to one retry with the default alarm sound. A second failure is only printed, and
		// vibration keeps going.
		if (!isSuccess){
			Log.d(TAG, "Retry default alarm!");
			try {
				Uri ringtoneUri = Settings.System.DEFAULT_ALARM_ALERT_URI;
				if (mPlayer != null) {
					mPlayer.release();
				}
				mPlayer = new MediaPlayer();
				mPlayer.setDataSource(mContext, ringtoneUri);
				mPlayer.setAudioStreamType(AudioManager.STREAM_ALARM);
				mPlayer.setLooping(true);
				mPlayer.prepare();
				
				if (alarm.isSoundOn)
				{
					mPlayer.start();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
		// An earlier wait task is cancelled so that only this ring's duration ends it.
		if( ringinWaitTask != null  ){
			ringinWaitTask.cancel( true );
			ringinWaitTask = null;
		}
		
		ringinWaitTask = new RinginWaitTask();
		ringinWaitTask.setCallback(this);
		ringinWaitTask.execute(new Long[]{alarm.ringingDuration});
		
		// The old notification is replaced by one whose tap opens AlartActivity;
		// FLAG_UPDATE_CURRENT with request code 0 updates a matching existing PendingIntent.
		NotificationUtil.cancelNotification( getApplicationContext() );
		Intent intent = new Intent(getApplicationContext(),AlartActivity.class);
		PendingIntent pendingIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent,  PendingIntent.FLAG_UPDATE_CURRENT);
		NotificationUtil.showNotifiation(getApplicationContext(),pendingIntent,getString(R.string.notification_alarm_msg));
	}
	
	/**
	 * Order: vibration and sound stop, the player is released and cleared so the next ring builds
	 * a new one, and the wait task is cancelled. Then the next alarm is scheduled from the stored
	 * settings, and finally the wake lock is released.
	 */
	private void stopAlarm(){
    	Log.d(TAG, "stopAlarm");
		isRinging = false;
		// Also runs from onDestroy, so each resource is checked before use.
		if(mVib!=null){
			mVib.cancel();
		}
		
		if(mPlayer!=null){
			mPlayer.stop();
			mPlayer.release();
			mPlayer = null;
		}
		
		if( ringinWaitTask != null  ){
	    	Log.d(TAG, "Ringing Wait task cancel");
			ringinWaitTask.cancel( true );
			ringinWaitTask = null;
		}

		Alarm alarm = Alarm.load(getApplicationContext());
		SetAlarm.setAlarm(getApplicationContext(), alarm);

		// The notification is kept while a snooze is set.
		if (!alarm.isSetSnooze()){
			NotificationUtil.cancelNotification(getApplicationContext());
		}
		
    	Log.d(TAG, "stopAlarm out");

    	Log.d(TAG, "ReleaseWakeLock");

		AlarmReceiver.ReleaseWakeLock();
	}

	@Override
	public void onFinishRingingWait() {
    	Log.d(TAG, "onFinishRingingWait");

		// Cleared before stopAlarm so it does not try to cancel the task that is calling back.
		ringinWaitTask = null;
		
		stopAlarm();
		
		// callback ...
		final int observerNum = mObservers.beginBroadcast();
        for ( int i=0; i<observerNum; i++){
        	final AlarmServiceObserver observer = mObservers.getBroadcastItem(i);
            try{
            	observer.onFinishRingingWait();
            } catch (RemoteException e){
            }
        }
        mObservers.finishBroadcast();
		
	}

	public class AlarmServiceBinder extends Binder {
		AlarmService getService() {
			return AlarmService.this;
		}
	}
}
