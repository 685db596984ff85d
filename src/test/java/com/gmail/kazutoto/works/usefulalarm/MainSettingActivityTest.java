/*
 * Tests that a sound picked on the settings screen is stored per alarm type and is the one the
 * service plays. Setup registers the default alarm sound with ShadowMediaPlayer and creates a
 * directly bound AlarmService. A create listener records each player's shadow so that its data
 * source and state can be checked. One test follows the path from the main screen through the
 * picker to playback. The other stores URIs that cannot be resolved and expects the default sound
 * both in the summaries and in playback.
 */
package com.gmail.kazutoto.works.usefulalarm;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.widget.TextView;

import com.gmail.kazutoto.works.usefulalarm.util.Alarm;
import com.gmail.kazutoto.works.usefulalarm.util.AlarmService;
import com.gmail.kazutoto.works.usefulalarm.util.AlarmServiceInterface;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;

/**
 * アラーム音の設定: 選んだ音がその種類のアラームで鳴る
 */
@RunWith(RobolectricTestRunner.class)
public class MainSettingActivityTest {

    private Application app;
    private DataSource defaultSound;
    /** AlarmService が作ったプレーヤー */
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private ServiceController<AlarmService> controller;
    private AlarmServiceInterface service;

    @Before
    public void prepareAlarmService() {
        app = RuntimeEnvironment.getApplication();
        defaultSound = DataSource.toDataSource(app, Settings.System.DEFAULT_ALARM_ALERT_URI);
        // Prepares the default alarm URI with a 1000 ms duration and no preparation delay, so
        // playback can start.
        ShadowMediaPlayer.addMediaInfo(defaultSound, new ShadowMediaPlayer.MediaInfo(1000, 0));
        // Records shadows in creation order, one for each player the service makes.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        controller = Robolectric.buildService(AlarmService.class).create();
        // The binder is obtained directly from onBind(null), so no bindService registration is
        // needed.
        service = AlarmServiceInterface.Stub.asInterface(controller.get().onBind(null));
    }

    @After
    public void destroyService() {
        controller.destroy();
    }

    @Test
    public void soundChosenForTheRainAlarmIsPlayedByTheRainAlarm() throws Exception {
        // メイン画面の設定ボタンから開く
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.button_main_setting).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        // The settings button has to start MainSettingActivity.
        assertEquals(MainSettingActivity.class.getName(), intent.getComponent().getClassName());
        MainSettingActivity setting = Robolectric.buildActivity(MainSettingActivity.class, intent).setup().get();
        TextView rainSummary = setting.findViewById(R.id.setting_summary_rain);
        // Nothing is stored yet, so the default label is shown.
        assertEquals("標準のアラーム音", rainSummary.getText().toString());

        // 雨のアラームの行から音を選ぶ
        setting.findViewById(R.id.setting_row_rain).performClick();
        // The row click must start a picker for any audio type.
        ShadowActivity.IntentForResult picker = shadowOf(setting).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals("audio/*", picker.intent.getType());
        Uri rain = Uri.parse("content://com.android.externalstorage.documents/document/primary%3AMusic%2Frain.mp3");
        // Feeds the result back as onActivityResult, with the request code recorded at the click.
        shadowOf(setting).receiveResult(picker.intent, Activity.RESULT_OK, new Intent().setData(rain));
        // The summary comes from MusicDetail for the picked document.
        assertEquals("\nprimary:Music/rain.mp3", rainSummary.getText().toString());
        // The normal alarm's row stays on the default label.
        assertEquals("標準のアラーム音",
                ((TextView) setting.findViewById(R.id.setting_summary_normal)).getText().toString());

        // 雨のアラームはその音を、通常のアラームは標準の音を鳴らす
        DataSource rainSound = DataSource.toDataSource(app, rain);
        // Without this info the player could not prepare the picked sound.
        ShadowMediaPlayer.addMediaInfo(rainSound, new ShadowMediaPlayer.MediaInfo(1000, 0));
        service.start(Alarm.ALARM_TYPE_RAIN);
        // The first player was made for the rain alarm and uses the picked URI.
        assertEquals(rainSound, players.get(0).getDataSource());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        service.stop();
        // After stopping, a normal alarm makes a second player with the default sound.
        service.start(Alarm.ALARM_TYPE_NORMAL);
        assertEquals(defaultSound, players.get(1).getDataSource());
    }

    @Test
    public void unresolvableSoundFallsBackToTheDefault() throws Exception {
        // Stores a URI for the train type and another for the rain type, neither of which can be
        // resolved.
        PreferenceManager.getDefaultSharedPreferences(app).edit()
                .putString(MainSettingActivity.getKey(Alarm.ALARM_TYPE_TRAIN), "content://media/external/audio/media/99")
                // 選んだ音のアプリが消え、プロバイダがない
                .putString(MainSettingActivity.getKey(Alarm.ALARM_TYPE_RAIN), "content://com.example.player/audio/1")
                .apply();
        // 設定画面はどちらも標準の音と表示する
        MainSettingActivity setting = Robolectric.buildActivity(MainSettingActivity.class).setup().get();
        assertEquals("標準のアラーム音",
                ((TextView) setting.findViewById(R.id.setting_summary_train)).getText().toString());
        // Both unresolvable URIs show the default label.
        assertEquals("標準のアラーム音",
                ((TextView) setting.findViewById(R.id.setting_summary_rain)).getText().toString());
        service.start(Alarm.ALARM_TYPE_TRAIN);
        // Takes the newest player, which is the one this start created.
        ShadowMediaPlayer last = players.get(players.size() - 1);
        assertEquals(defaultSound, last.getDataSource());
        // Falling back to the default sound still reaches STARTED, so the alarm is not silent.
        assertEquals(ShadowMediaPlayer.State.STARTED, last.getState());
    }
}
