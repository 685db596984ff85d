/*
 * Runs an alarm's weather and train checks off the main thread and reports one result to a
 * listener. checkAlarmOn starts a task that tries the rain check first. The train-delay check runs
 * only if the rain check does not report rain, and each check is skipped unless its flag on the
 * alarm is set. Both checks fetch text over HTTP: the train list is decoded from a JSON array of
 * integer arrays, and the weather from a forecast object.
 */
package com.gmail.kazutoto.works.usefulalarm.util;

import android.os.AsyncTask;
import android.util.Log;

import com.gmail.kazutoto.works.traininfo.TrainInfo;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;

import net.arnx.jsonic.JSON;
import net.arnx.jsonic.JSONException;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 遅延チェッカ群
 *
 */
public class PreAlarmChekcer {

	private static final String TAG = "TrainInfoChekcer";

	/**
	 * Each call creates a new task, because an AsyncTask instance can be executed only once.
	 */
	public static void checkAlarmOn(Alarm alarm, PreAlarmCheckerResultListener listner) {
		PreAlarmAsyncTask asyncTask = new PreAlarmAsyncTask(alarm, listner);
		asyncTask.execute();
	}

	public static class PreAlarmAsyncTask extends AsyncTask<Void, Void, Void> {

		private Alarm mAlarm;

		private PreAlarmCheckerResultListener listner;

		public PreAlarmAsyncTask(Alarm alarm, PreAlarmCheckerResultListener listner) {
			super();
			this.mAlarm = alarm;
			this.listner = listner;
		}

		/**
		 * The listener is called from the worker thread, not the main thread, so it must not touch
		 * views directly. When neither check fires, the result is NO_ALARM.
		 */
		@Override
		protected Void doInBackground(Void... params) {
			//天気
			if(mAlarm.isCheckWeather &&
					isRain(mAlarm)) {
				listner.setPreAlarmCheckerResult(PreAlarmCheckerResultListener.CheckResult.RAIN);
				return null;
			}

			if(mAlarm.isCheckTrain &&
					isDelayTrain(mAlarm)) {
				listner.setPreAlarmCheckerResult(PreAlarmCheckerResultListener.CheckResult.DELAY_TRAIN);
				return null;
			}

			listner.setPreAlarmCheckerResult(PreAlarmCheckerResultListener.CheckResult.NO_ALARM);

			return null;
		}

		/**
		 * 指定した路線の遅延チェックをする
		 */
		private boolean isDelayTrain(Alarm alarm) {

			//遅延路線の列挙を取得
			ArrayList<TrainInfo> delayTrains = getDelayTrainList();
			// A null list means the fetch or the decode failed, and that counts as no delay.
			if(delayTrains != null) {

				//アラームの設定路線と比較
				ArrayList<TrainInfo> infoList = alarm.getSelectedTrainInfo();
				// Returns true as soon as any selected line matches any delayed entry by compName.
				// With n selected lines and m delayed entries, this takes up to n×m comparisons.
				for(TrainInfo checkInfo : infoList) {
					//等しくなったら遅延下
					for(TrainInfo info : delayTrains) {
						if(info.compName(checkInfo.getTrainName())) {
							return true;
						}
					}
				}

			}
			return false;
		}

		private static final String TRAIN_INFO_GET_URL = "http://alarm-server.example/traininfo/";
		/**
		 * 1000 * 100 = 100,000 ms. It is used for both the connect and the read timeout, so each
		 * phase of a fetch can wait up to 100 seconds.
		 */
		private static final int Timeout_msec = 1000 * 100;

		/**
		 * 遅延路線リストの取得
		 */
		public static ArrayList<TrainInfo> getDelayTrainList() {

			//遅延路線の取得
			URL url = null;
			try {
				url = new URL(TRAIN_INFO_GET_URL);
			} catch (MalformedURLException e1) {
				e1.printStackTrace();
				return null;
			}

			//UTF文字列でネットワークからデータを取得
			InputStreamReader isr = null;
			try {
				URLConnection connection = url.openConnection();
				connection.setReadTimeout(Timeout_msec);
				connection.setConnectTimeout(Timeout_msec);
				connection.connect();
				// Any connection error returns null, which isDelayTrain treats as no data.
				isr = new InputStreamReader(connection.getInputStream(), "UTF-8");
			} catch (Exception e1) {
				e1.printStackTrace();
				return null;
			}

			//文字列の取得
			StringBuffer buf = new StringBuffer();
			String str = null;
			try (BufferedReader reader = new BufferedReader(isr)) {
				while((str = reader.readLine()) != null) {
					buf.append(str + "\n");
				}
			} catch (IOException e1) {
				// A read error keeps the lines already buffered, and that partial text still goes
				// to the decoder, which may then fail and return null.
				e1.printStackTrace();
			}
			String jsonString = new String(buf);

			//	jsonic変換
			int[][] codelist = null;
			try {
				// The body must be a JSON array of integer arrays, e.g. [[1,2],[3]]. Anything else
				// throws JSONException and yields null.
				codelist = JSON.decode(jsonString, int[][].class);
			} catch (JSONException e) {
				e.printStackTrace();
				Log.d(TAG, e.toString());
				return null;
			}

			return TrainInfo.getTrainInfo(codelist);
		}

		/**
		 * 雨かどうか判定する
		 */
		public static boolean isRain(Alarm alarm) {
			Log.d(TAG, "inRain in!!!");

			//エリアの設定
			final String WEATHER_URL = "http://weather.livedoor.com/forecast/webservice/json/v1?city=";

			// With no area set, the check reports no rain, and the URL and network failures below
			// do the same.
			if(alarm.weatherCheckArea == null) {
				Log.d(TAG, "weatherCheckArea not selected");
				return false;
			}
			//都市を設定
			String city = alarm.weatherCheckArea.id;
			//URLの設定
			String url = WEATHER_URL + city;

			Log.d(TAG, "weather url = [" + url + "]");

			URL connectURL = null;
			try {
			    connectURL = new URL(url);
			} catch (MalformedURLException e) {
				e.printStackTrace();
				return false;
			}

			InputStream is = null;
			String feed = "";
			try {
				URLConnection connection = connectURL.openConnection();
				connection.setReadTimeout(Timeout_msec);
				connection.setConnectTimeout(Timeout_msec);
				connection.connect();
			    is = connection.getInputStream();

			    BufferedReader br = new BufferedReader(new InputStreamReader(is));
			    StringBuilder sb = new StringBuilder();
			    String line = null;
			    while((line = br.readLine()) != null) {
			      sb.append(line);
			    }

			    feed = new String(sb);
			    br.close();
			}catch(Exception e) {
				Log.d(TAG, e.toString());
				return false;
			}

			Log.d(TAG, feed);

			//取得した天気情報からjsonを解析し、今日の天気を取得
			String weather = "";
			try {
				//今回使用するのは分類分けだけなので配列から今日を探すだけ
				JSONObject root = new JSONObject(feed);

				JSONArray forecasts = root.getJSONArray("forecasts");
				final int size = forecasts.length();

				// Only the first forecast whose dateLabel is "今日" (today) is used. A JSON error
				// leaves weather empty.
				for(int i = 0; i < size; ++i) {
					JSONObject dataObject = (JSONObject) forecasts.get(i);
					if(dataObject != null) {
						String label = dataObject.getString("dateLabel");

						if(label.equals("今日")) {
							weather = dataObject.getString("telop");
							break;
						}
					}
				}
			} catch (org.json.JSONException e) {
				Log.d(TAG, e.toString());
				e.printStackTrace();
			}

			Log.d(TAG, "today's weather = " + weather);
			// An empty telop, from a missing today entry or a parse error, is reported as rain.
			if(weather == null || weather.length() == 0) {
				return true;
			}

			//雨の文字を含んでいるかどうかで判定
			final String[] RAIN_STRINGS = {
					"雨",
					"雪",
					"雹",
					"雷",
				};

			boolean isRain = false;
			// Any one of the four characters marks bad weather. For example, "晴のち雨" contains "雨"
			// and gives true, while "晴れ" gives false.
			for(String checkWeather : RAIN_STRINGS) {
				if(weather.contains(checkWeather)) {
					isRain = true;
				}
			}

			return isRain;
		}
	}
}
