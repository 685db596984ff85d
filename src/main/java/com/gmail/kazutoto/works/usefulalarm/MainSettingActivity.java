/*
 * Lets the user pick a sound for each of three alarm types and shows which sound each type
 * currently uses. The three static arrays are parallel by index, so index i ties an alarm type to
 * its clickable row and its summary text view. A row click opens the system content picker and
 * passes the alarm type as the request code. onActivityResult then stores the picked URI under
 * getKey(type) in the default SharedPreferences. refresh() reads those keys back to fill the
 * summaries, both on every resume and right after a pick.
 */
package com.gmail.kazutoto.works.usefulalarm;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.gmail.kazutoto.works.usefulalarm.util.Alarm;
import com.gmail.kazutoto.works.usefulalarm.util.MusicDetail;

/**
 * アラーム音の設定画面
 *   アラームの種類ごとに、鳴らす音を選ぶ
 */
public class MainSettingActivity extends Activity {

    /** アラームの種類 (行の順) */
    private static final int[] ALARM_TYPES = {
        Alarm.ALARM_TYPE_NORMAL, Alarm.ALARM_TYPE_TRAIN, Alarm.ALARM_TYPE_RAIN };
    /** 種類ごとの行 */
    private static final int[] ROW_IDS = {
        R.id.setting_row_normal, R.id.setting_row_train, R.id.setting_row_rain };
    /** 種類ごとの選択中の音の表示 */
    private static final int[] SUMMARY_IDS = {
        R.id.setting_summary_normal, R.id.setting_summary_train, R.id.setting_summary_rain };

    /**
     * アラームの種類ごとに、選んだ音のURIを保存するキー
     * @param alarmType アラームの種類
     * @return SharedPreferencesのキー
     */
    public static String getKey(int alarmType) {
        // Gives one key per alarm type, for example the type value appended to the fixed prefix;
        // any code that reads a stored sound must build its key through this same method.
        return "alarm_sound_" + alarmType;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // requestWindowFeature has to run before setContentView, or Android throws when the
        // content is already set.
        requestWindowFeature(Window.FEATURE_NO_TITLE); // タイトルを非表示に
        setContentView(R.layout.activity_main_setting);

        // Relies on ALARM_TYPES, ROW_IDS and SUMMARY_IDS having the same length and order.
        for (int i = 0; i < ALARM_TYPES.length; i++) {
            // A final local copy is needed so that the anonymous listener captures this
            // iteration's type and not the loop index.
            final int alarmType = ALARM_TYPES[i];
            findViewById(ROW_IDS[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 音の選択画面を出す。結果は onActivityResult() で受け取る
                    Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                    intent.setType("audio/*");
                    // The request code carries the alarm type back to onActivityResult; a negative
                    // value would get no result, so alarm type values must stay non-negative.
                    startActivityForResult(intent, alarmType);
                }
            });
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing here fills the summaries on first display and again whenever the screen comes
        // back to the front.
        refresh();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On a cancelled pick or a result without a URI, nothing is written and the previous
        // choice stays.
        if (resultCode == RESULT_OK && data != null && data.getData() != null) {
            // requestCode はアラームの種類
            SharedPreferences setting = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
            // apply() updates the in-memory preferences at once and writes to disk later, so the
            // refresh() that follows already sees the new URI.
            setting.edit().putString(getKey(requestCode), data.getData().toString()).apply();
            // Updates the summaries as soon as the result arrives, without waiting for a resume.
            refresh();
        }
    }

    /**
     * 選択中の音を表示する。未選択か、見つからない音は標準のアラーム音
     */
    private void refresh() {
        SharedPreferences setting = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        for (int i = 0; i < ALARM_TYPES.length; i++) {
            // An empty string is the default when nothing has been saved, and it skips the lookup.
            String uriString = setting.getString(getKey(ALARM_TYPES[i]), "");
            MusicDetail detail = null;
            if (uriString.length() != 0) {
                // A URI that can no longer be resolved leaves detail null, which leads to the
                // default label below.
                detail = MusicDetail.getMusicDetail(getApplicationContext(), Uri.parse(uriString));
            }
            TextView summary = (TextView) findViewById(SUMMARY_IDS[i]);
            summary.setText(detail != null ? detail.getSummary() : getString(R.string.sound_default));
        }
    }
}
