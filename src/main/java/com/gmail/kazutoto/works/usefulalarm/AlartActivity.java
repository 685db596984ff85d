/*
 * Shows the full-screen alarm screen, over the lock screen, while the alarm rings, and hands off
 * to InfomationActivity once ringing ends. onCreate binds to AlarmService, and the connection
 * callback either leaves at once, if nothing is ringing, or registers an observer whose
 * onFinishRingingWait also leaves. onResume picks a background picture from the alarm type in the
 * launching intent. The stop button and an incoming call in onPause both stop the service.
 * onDestroy unbinds, releases the bitmap and reschedules the next alarm from the settings loaded
 * in onResume.
 */
package com.gmail.kazutoto.works.usefulalarm;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;

import com.gmail.kazutoto.works.usefulalarm.util.Alarm;
import com.gmail.kazutoto.works.usefulalarm.util.AlarmService;
import com.gmail.kazutoto.works.usefulalarm.util.AlarmServiceInterface;
import com.gmail.kazutoto.works.usefulalarm.util.AlarmServiceObserver;
import com.gmail.kazutoto.works.usefulalarm.util.NotificationUtil;
import com.gmail.kazutoto.works.usefulalarm.util.SetAlarm;

/**
 * アラーム動作時の情報表示画面
 *
 */
@SuppressWarnings("deprecation")
public class AlartActivity extends Activity {
    private static final String TAG = "AlartActivity";

    private AlarmServiceInterface service;

    private Alarm mAlarm;
    private Bitmap myImage;
    /**
     * Static, so when a launching intent has no extras the type from the previous launch is kept;
     * it starts at 0.
     */
    private static int alarmType;

    /**
     * Cached across instances after the first lookup; if the lookup returns null, the call state
     * is treated as idle.
     */
    private static TelephonyManager mgr = null;

    private Button stopButton;

    /**
     * Lets the window appear above the keyguard, wake and keep the screen on; setUnlock adds it
     * before setContentView and unsetUnlock clears it before leaving.
     */
    private static int WIN_FLAGS = WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED
        | WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON
        | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD
        | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON;

    private ImageView backImage;

    private AlarmServiceObserver alarmServiceObserver;

    /**
     * Callbacks arrive on the main thread after onCreate returns, so alarmServiceObserver already
     * exists when onServiceConnected uses it.
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            Log.d(TAG, "onServiceConnected");
            AlartActivity.this.service = AlarmServiceInterface.Stub.asInterface(service);
            try {
                // If the service is no longer ringing, the notification is cleared and the screen
                // moves on; otherwise the observer is registered so the service can move it on
                // when ringing ends.
                if (!AlartActivity.this.service.isRinging()) {
                    // アラームが鳴っていない場合は次の画面へ
                    NotificationUtil.cancelNotification(getApplicationContext());
                    startNextActivity();
                } else {
                    AlartActivity.this.service.setObserver(alarmServiceObserver);
                }
            } catch (RemoteException e) {
                e.printStackTrace();
            }
         }

        // Assigns the activity's field, since the callback has no parameter of that name; later
        // calls check for null.
        public void onServiceDisconnected(ComponentName className) {
            service = null;
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d(TAG, "onCreate");

        // ロック画面表示
        setUnlock();

        requestWindowFeature(Window.FEATURE_NO_TITLE); // タイトルを非表示に
        setContentView(R.layout.activity_alart); // Activityで使うビューの設定

        // AlarmServiceへの接続
        Intent alarmServieIntent = new Intent(this, AlarmService.class);
        bindService(alarmServieIntent, mServiceConnection, Context.BIND_AUTO_CREATE);

        // Service側のアラーム鳴動終了の通知を受けるObserverをつくる
        alarmServiceObserver = new AlarmServiceObserver.Stub() {
            @Override
            public void onFinishRingingWait() throws RemoteException {
                // Called by the service when its ringing wait ends, and not called once stopAlart
                // has removed the observer.
                Log.d(TAG, "AlartActivity onFinishRingingWait");
                startNextActivity();
            }
        };

        // 解除ボタンに設定
        stopButton = (Button) findViewById(R.id.alart_stop_button);
        // Stopping first also unregisters the observer, so onFinishRingingWait cannot call
        // startNextActivity a second time.
        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // アラーム音を解除
                stopAlart();
                // 次の画面へ
                startNextActivity();
            }
        });

        Log.d(TAG, "mWakelock created");
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");

        // Reloaded on each resume; onDestroy passes this instance to SetAlarm.
        mAlarm = Alarm.load(getApplicationContext());

        Resources res = getResources();

        // 画像を変更
        if (myImage != null) {
            // Frees the bitmap from an earlier resume before a new one is decoded.
            myImage.recycle();
        }

        if (getIntent().getExtras() != null) {
            alarmType = getIntent().getExtras().getInt(AlarmService.ALARM_TYPE);
        }

        backImage = (ImageView)findViewById(R.id.backimage);
        if (backImage != null) {
            Log.d(TAG, "alarm Type = " + alarmType);
            // Unknown types, including the default 0 when no type was ever received, fall back to
            // the morning picture.
            switch (alarmType) {
            case Alarm.ALARM_TYPE_NORMAL:
                myImage = BitmapFactory.decodeResource(res, R.drawable.morning);
                break;
            case Alarm.ALARM_TYPE_TRAIN:
                myImage = BitmapFactory.decodeResource(res, R.drawable.train);
                break;
            case Alarm.ALARM_TYPE_RAIN:
                myImage = BitmapFactory.decodeResource(res, R.drawable.rain);
                break;
            default:
                myImage = BitmapFactory.decodeResource(res, R.drawable.morning);
                break;
            }
            // Drops the view's reference to the old bitmap before the new one is set.
            backImage.setImageDrawable(null);
            backImage.setImageBitmap(null);
            backImage.setImageBitmap(myImage);
        }
    }

    @Override
    protected void onPause() {
        super.onPause();

        Log.d(TAG, "onPause");

        // 電話着信時のサウンド停止
        pauseSoundWithCallState();
    }

    /**
     * 電話着信状態の取得
     * @return TelephonyManagerの戻り値
     */
    private int getCallState() {
        if (mgr == null) {
            mgr = (TelephonyManager) getSystemService(TELEPHONY_SERVICE);
        }
        return mgr != null ? mgr.getCallState() : TelephonyManager.CALL_STATE_IDLE;
    }

    /**
     * 電話着信時のサウンド停止
     *   着信時なら、アラームを停止する
     */
    private void pauseSoundWithCallState() {
        // Any state other than idle (ringing or off-hook) stops the alarm when the screen is
        // covered by a call; a plain pause with no call leaves it ringing.
        if (getCallState() != TelephonyManager.CALL_STATE_IDLE) {
            stopAlart();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d(TAG, "onDestroy");

        // Unbinding also ends this screen's observer link; the connection stays registered until
        // here.
        unbindService(mServiceConnection);

        if (myImage != null) {
            myImage.recycle();
        }
        myImage = null;

        if (backImage != null) {
            backImage.setImageDrawable(null);
            backImage.setImageBitmap(null);
        }

        // Schedules the next alarm with the settings loaded in the last onResume.
        setNextAlarm();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        try {
            // Back is swallowed only while the service reports ringing; with no connection, or on
            // a RemoteException, the key goes to the default handling.
            if (keyCode == KeyEvent.KEYCODE_BACK && service != null && service.isRinging()) { // アラーム鳴動中にバックキーが押された場合は何もしない
                return true;
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * ロック画面の上に表示する
     */
    public void setUnlock() {
        Log.d(TAG,"set unlock");
        getWindow().addFlags(WIN_FLAGS);
    }

    /**
     * ロック画面の上に表示する、フラグを解除する
     */
    public void unsetUnlock() {
        Log.d(TAG,"unsetUnlock");
        getWindow().clearFlags(WIN_FLAGS);
    }

    /**
     * アラームを止める
     */
    private void stopAlart() {
        try {
            // With no connection yet this does nothing, so the alarm keeps ringing; removing the
            // observer stops further onFinishRingingWait callbacks.
            if (service != null) {
                service.stop();
                service.removeObserver(alarmServiceObserver);
            }
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }

    /**
     * 次のアラーム設定
     */
    private void setNextAlarm() {
        Log.d(TAG, "startAlarm()");
        SetAlarm.setAlarm(getApplicationContext(), mAlarm);
    }

    /**
     * 次の画面を表示する
     */
    private void startNextActivity() {
        Intent alarmIntent = new Intent(getApplicationContext(), InfomationActivity.class);
        // NEW_TASK is needed because the start goes through the application context; CLEAR_TOP
        // with SINGLE_TOP reuses an existing InfomationActivity.
        alarmIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
        getApplicationContext().startActivity(alarmIntent);
        // Clears the lock-screen flags before finishing so they do not stay on this window.
        unsetUnlock();
        finish();
    }
}
