/*
 * Shows train-line and weather pages after the alarm has been stopped, with a snooze toggle, a
 * settings button and a banner ad. Each onResume reloads the alarm, fills up to two web views
 * (train area first, weather second, or weather alone in the first) and syncs the snooze button,
 * settings button and notification with the saved snooze state. Turning snooze on locks the back
 * key and the settings screen until it is turned off, which also stops the service through the
 * bound connection. A horizontal fling on either web view shifts the width split between the two
 * when both are shown, and onStop reschedules the alarm from the loaded settings.
 */
package com.gmail.kazutoto.works.usefulalarm;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;
import android.view.GestureDetector;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.gmail.kazutoto.works.traininfo.Area;
import com.gmail.kazutoto.works.usefulalarm.util.Alarm;
import com.gmail.kazutoto.works.usefulalarm.util.AlarmService;
import com.gmail.kazutoto.works.usefulalarm.util.AlarmServiceInterface;
import com.gmail.kazutoto.works.usefulalarm.util.NotificationUtil;
import com.gmail.kazutoto.works.usefulalarm.util.SetAlarm;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class InfomationActivity extends Activity {
    private static final String TAG = "InfomationActivity";

    private LinearLayout parentView;
    private AdView adView;
    private WebView webview1; // 天気や電車の情報を表示する 表示領域1
    private WebView webview2; // 天気や電車の情報を表示する 表示領域2
    /**
     * Record which web views got a page in setWebViewContents; setVisibilityWebview acts only when
     * both are true.
     */
    private boolean isUseWebView1 = false;
    private boolean isUseWebView2 = false;
    private LinearLayout webView1LL;
    private LinearLayout webView2LL;
    private LinearLayout noSettingMSG;
    private Button snoozeBtn;
    private ImageButton settingBtn;

    private Alarm mAlarm;

    private AlarmServiceInterface service;

    /**
     * The binding is used only by stopAlart, which calls stop on it.
     */
    private ServiceConnection mServiceConnection = new ServiceConnection() {
        public void onServiceConnected(ComponentName className, IBinder service) {
            InfomationActivity.this.service = AlarmServiceInterface.Stub.asInterface(service);
         }

        public void onServiceDisconnected(ComponentName className) {
            service = null;
        }
    };

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE); // タイトルを非表示に
        setContentView(R.layout.activity_infomation);

         // AlarmServiceへの接続
        Intent alarmServieIntent = new Intent(this, AlarmService.class);
        bindService(alarmServieIntent, mServiceConnection, Context.BIND_AUTO_CREATE);

        parentView = (LinearLayout)findViewById(R.id.parent_webview);

        webview1 = (WebView) findViewById(R.id.webview1);
        // JavaScript is enabled on both views; returning false from shouldOverrideUrlLoading keeps
        // link navigation inside the view.
        webview1.getSettings().setJavaScriptEnabled(true);
        webview1.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String urlStr) {
                return false;
            }
        });
        webview2 = (WebView) findViewById(R.id.webview2);
        webview2.setWebViewClient(new WebViewClient() {
            public boolean shouldOverrideUrlLoading(WebView view, String urlStr) {
                return false;
            }
        });
        webview2.getSettings().setJavaScriptEnabled(true);
        webView1LL = (LinearLayout)findViewById(R.id.LinerLauout_webview1);
        webView2LL = (LinearLayout)findViewById(R.id.LinerLauout_webview2);
        noSettingMSG = (LinearLayout)findViewById(R.id.parent_textview);
        snoozeBtn = (Button)findViewById(R.id.button_stop);
        snoozeBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The notification is set for the state about to be entered, so it is passed the
                // negation of the current flag. If snooze was on: the notification is cancelled,
                // snooze reset, ringing stopped and settings re-enabled. If it was off: snooze is
                // set and the snooze notification shown. Both paths then save, reschedule and
                // relabel.
                setSnoozeNotification(!mAlarm.isSetSnooze());
                if (mAlarm.isSetSnooze()) {
                    mAlarm.resetSnooze();
                    stopAlart();
                    settingBtn.setEnabled(true);
                } else {
                    mAlarm.setSnooze();
                }
                mAlarm.save(getApplicationContext());
                setNextAlarm();
                setSnoozeButtonText(mAlarm.isSetSnooze(), getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);
            }
        });

        settingBtn = (ImageButton)findViewById(R.id.button_setting);
        settingBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While snooze is on, the settings button shows a toast and disables itself;
                // onResume and turning snooze off enable it again.
                if (mAlarm.isSetSnooze()) {
                    // 設定画面の処理は実行できないようにする
                    showSnoozeOffToast();
                    settingBtn.setEnabled(false);
                } else {
                    Intent mainIntent = new Intent(getApplicationContext(), MainActivity.class);
                    mainIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    getApplicationContext().startActivity(mainIntent);
                }
            }
        });

        gestureDetector = new GestureDetector(this, onGestureListener);
        webview1.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                // Returning false leaves the touch to the web view, so scrolling and links still
                // work while flings are watched.
                return false;
            }
        });
        webview2.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                gestureDetector.onTouchEvent(event);
                return false;
            }
        });

        adView = (AdView) findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // Starts an ad request at creation; pause, resume and destroy are forwarded from the
        // lifecycle methods below.
        adView.loadAd(adRequest);
    }

    private void setSnoozeNotification(boolean isSetsnooze) {
        // Always cancels first, so the snooze notification is shown at most once and removed
        // whenever snooze is off.
        NotificationUtil.cancelNotification(getApplicationContext());
        if (isSetsnooze) {
            Intent intent = new Intent(getApplicationContext(), InfomationActivity.class);
            // Request code 0 with FLAG_UPDATE_CURRENT reuses and updates one PendingIntent;
            // tapping the notification reopens this screen.
            PendingIntent contentIntent = PendingIntent.getActivity(getApplicationContext(), 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
            NotificationUtil.showNotifiation(getApplicationContext(), contentIntent, getString(R.string.notification_snooze_msg));
        }
    }

    private void showSnoozeOffToast() {
        Toast.makeText(getApplicationContext(), getString(R.string.msg_ignore_setting_for_snooze), Toast.LENGTH_LONG).show();
    }

    private void setSnoozeButtonText(boolean isSettingSnooze, boolean isPortrait) {
        // Off state shows the offer to snooze with snoozeSettingTime filled into the string; on
        // state shows the off label; each has a portrait and a landscape form.
        if (!isSettingSnooze) {
            if (isPortrait) {
                snoozeBtn.setText(getString(R.string.snooze , mAlarm.snoozeSettingTime));
            } else {
                snoozeBtn.setText(getString(R.string.snooze_land , mAlarm.snoozeSettingTime));
            }
        } else {
            if (isPortrait) {
                snoozeBtn.setText(getString(R.string.snooze_off));
            } else {
                snoozeBtn.setText(getString(R.string.snooze_off_land));
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d(TAG, "onResume");

        adView.resume();

        // Loaded fresh each resume so changes made in the settings screen are picked up; the click
        // handlers and onKeyDown read this instance.
        mAlarm = Alarm.load(getApplicationContext());

        setWebViewContents();

        // Snooze can be toggled only when the alarm itself is on.
        snoozeBtn.setEnabled(mAlarm.isAlarmOn);

        setSnoozeButtonText(mAlarm.isSetSnooze(), getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT);

        // Re-synced on resume so the notification matches the saved state even if it was cleared
        // elsewhere.
        setSnoozeNotification(mAlarm.isSetSnooze());

        settingBtn.setEnabled(true);
    }

    private void setWebViewContents() {
        // Reset each time so a setting removed since the last resume hides its view.
        isUseWebView1 = false;
        isUseWebView2 = false;
        // TrainInfoのURLを取得
        Area area = mAlarm.getSelectedTrainArea();
        if (area != null) {
            Log.d(TAG, area.getName() + " : " + area.getAreaURL());
            isUseWebView1 = true;
            webview1.loadUrl(area.getAreaURL());
        }

        // 天気のURLを取得
        if (mAlarm.weatherCheckArea != null) {
            // Weather takes the second view only when the train page took the first; otherwise it
            // moves into the first view so no blank view is left above.
            String url = "http://weather.livedoor.com/lite/area/forecast/" + mAlarm.weatherCheckArea.id;
            if (isUseWebView1) {
                isUseWebView2 = true;
                webview2.loadUrl(url);
            } else {
                isUseWebView1 = true;
                webview1.loadUrl(url);
            }
        }

        // The containing layout is also hidden when present, since the layout may lack these
        // containers.
        if (!isUseWebView1) {
            webview1.setVisibility(View.GONE);
            if (webView1LL != null) {
                webView1LL.setVisibility(View.GONE);
            }
        } else {
            webview1.setVisibility(View.VISIBLE);
            if (webView1LL != null) {
                webView1LL.setVisibility(View.VISIBLE);
            }
        }

        if (!isUseWebView2) {
            webview2.setVisibility(View.GONE);
            if (webView2LL != null) {
                webView2LL.setVisibility(View.GONE);
            }
        } else {
            webview2.setVisibility(View.VISIBLE);
            if (webView2LL != null) {
                webView2LL.setVisibility(View.VISIBLE);
            }
        }

        // The no-settings message is shown only when neither page loaded.
        if (!isUseWebView1 && !isUseWebView2) {
            noSettingMSG.setVisibility(View.VISIBLE);
        } else {
            noSettingMSG.setVisibility(View.GONE);
        }
    }

    private void setVisibilityWebview(float webview1Weigth, float webview2Weigth) {
        // Re-weighting is meaningful only when both pages are shown and both containers exist;
        // otherwise the layout is left unchanged.
        if (!isUseWebView1 || !isUseWebView2) {
            return;
        }
        if (webView1LL == null || webView2LL == null) {
            return;
        }
        Log.d(TAG, "setVisibilityWebview 1:" + webview1Weigth + " 2:" + webview2Weigth);
        // Width 0 with weights makes the two containers split the row; with 0.8 and 0.2 the first
        // gets four fifths of the width.
        LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        lp1.bottomMargin = 1;
        lp1.leftMargin = 1;
        lp1.rightMargin = 1;
        lp1.weight = webview1Weigth;
        LinearLayout.LayoutParams lp2 = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT);
        lp2.bottomMargin = 1;
        lp2.leftMargin = 1;
        lp2.rightMargin = 1;
        lp2.weight = webview2Weigth;
        webView1LL.setLayoutParams(lp1);
        webView2LL.setLayoutParams(lp2);
    }

    @Override
    protected void onPause() {
        adView.pause();
        super.onPause();
        Log.d(TAG, "onPause");
    }

    @Override
    protected void onStop() {
        super.onStop();

        Log.d(TAG, "onStop");

        // Rescheduled every time the screen stops, using the state saved by the snooze button.
        setNextAlarm();
    }

    @Override
    protected void onDestroy() {
        unbindService(mServiceConnection);

        // The web views are detached from the hierarchy before being destroyed.
        parentView.removeAllViews();
        if (webview1 != null) {
            webview1.stopLoading();
            webview1.setWebChromeClient(null);
            webview1.setWebViewClient(null);
            webview1.removeAllViews();
            webview1.destroy();
        }
        if (webview2 != null) {
            webview2.stopLoading();
            webview2.setWebChromeClient(null);
            webview2.setWebViewClient(null);
            webview2.removeAllViews();
            webview2.destroy();
        }
        adView.destroy();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // With snooze on, every key is consumed and only a toast is shown.
        if (mAlarm.isSetSnooze()) {
            // Snoozeを設定している場合は、キーの処理は実行できない
            Toast.makeText(getApplicationContext(), getString(R.string.msg_ignore_back_for_snooze), Toast.LENGTH_LONG).show();
        } else {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                stopAlart();
                finish();
            }
            // Back also stops ringing and finishes before the default handling; other keys go
            // straight to it.
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    /**
     * 次のアラーム設定
     */
    private void setNextAlarm() {
        Log.d(TAG, "startAlarm()");
        SetAlarm.setAlarm(getApplicationContext(), mAlarm);
    }

    /**
     * アラームを止める
     */
    private void stopAlart() {
        try {
            // Uses the binding from onServiceConnected; a RemoteException is only logged.
            service.stop();
        } catch (RemoteException e) {
            e.printStackTrace();
        }
    }


    // for Gesture
    private GestureDetector gestureDetector;
    private final GestureDetector.SimpleOnGestureListener onGestureListener = new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            Log.d(TAG, "onFling x:" + velocityX + " y:" + velocityY);

            // Fast vertical flings (beyond 2000 either way, in pixels per second) are scrolls and
            // leave the split unchanged, whatever the horizontal speed.
            if (velocityY > 2000 || velocityY < -2000) { // 垂直方向にすばやく入力された場合
                return super.onFling(e1, e2, velocityX, velocityY);
            }
            // E.g. velocityX 800 and velocityY 300 widens the first view to 0.8; speeds within
            // ±500 change nothing.
            if (velocityX > 500) { // 水平方向に入力された (右に向かって)
                setVisibilityWebview(0.8f, 0.2f);
            } else if (velocityX < -500) { // 水平方向に入力された (左に向かって)
                setVisibilityWebview(0.2f, 0.8f);
            }
            return super.onFling(e1, e2, velocityX, velocityY);
        }
    };
}
