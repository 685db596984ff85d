/*
 * Decides whether a moment falls on a holiday, using a list held in a static field, cached in a
 * private file and refreshed from a web service. isHoliday loads the file on first use and scans
 * the list. refreshHolidays keeps data younger than VALID_SPAN_MILLIS. Otherwise it downloads
 * JSON, decodes it into Holidays with JSONIC, stamps the update time and saves. load and save
 * share the static holidays field: load assigns it as well as returning it, and save writes
 * whatever it holds.
 */
package com.gmail.kazutoto.works.usefulalarm.util;

import android.content.Context;
import android.util.Log;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import net.arnx.jsonic.JSON;
import net.arnx.jsonic.JSONException;

@SuppressWarnings("unused")
public class HolidayChecker {

	private static String TAG = HolidayChecker.class.getSimpleName();
	
	private static final String HOLIDAY_INFO_GET_URL =
			"http://holiday-api.example/getHoliday/";

	/**
	 * 86,400,000 ms.
	 */
	private static final long ONE_DAY_MILLIS = 24*60*60*1000;
	/**
	 * 270 days, which is 23,328,000,000 ms; data is refetched once it is older than this.
	 */
	private static final long VALID_SPAN_MILLIS = 9*30*ONE_DAY_MILLIS;
	
	private static final String DATA_FILE_NAME = "holidaydata.dat";
	private static Holidays holidays = null;

	public static boolean isHoliday( Context context ){
		return isHoliday(context, System.currentTimeMillis());
	}
	public static boolean isHoliday( Context context, long time ){
		// check holiday data.
		if( holidays == null){
			Log.d(TAG,"no holiday data!");
			holidays = load( context );	
		}
		// Downloaded data can also lack the list, so this is checked whether or not it was loaded.
		if( holidays == null || holidays.list == null || holidays.list.isEmpty()){
			Log.d(TAG,"holiday data is invalid!");
			return false;
		}
		// Dates parse to local midnight in the default time zone.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

		for ( Holiday holiday: holidays.list ){

			Date d = null;
			try {
				d = sdf.parse(holiday.date);
			} catch (ParseException e) {
				e.printStackTrace();
				// An entry whose date does not parse is skipped.
				continue;
			}
			Log.d(TAG,"check holiday ["+holiday.date);
			final long limitTime = d.getTime();
			// Each holiday covers midnight M up to M + 24 h. For example, a time of M + 3 h
			// matches, while M + 25 h does not.
			if ((limitTime <= time) && (limitTime+ONE_DAY_MILLIS > time) ) {
				return true; //holiday!
			}
			// stop at the first holiday later than the next day
			else if ( limitTime > time+ONE_DAY_MILLIS){
				break;
			}
		 }
		return false;
	}
	public static Holidays getHoildayData(){
		return null;
	}
	
	private static void save(Context context) {
		Log.d(TAG, "save start");
		try (FileOutputStream fos = context.openFileOutput(DATA_FILE_NAME,Context.MODE_PRIVATE)) {
			ObjectOutputStream oos = new ObjectOutputStream(fos);
			oos.writeObject(holidays);
			oos.close();
		} catch (Exception e) {
			Log.d(TAG, e.toString());
		}
		Log.d(TAG, "save end");

	}

	private static Holidays load(Context context) {
		Log.d(TAG, "load start");
		// A missing or unreadable file leaves holidays unchanged, so the first failed load returns
		// null.
		try (FileInputStream fis = context.openFileInput(DATA_FILE_NAME)) {
			ObjectInputStream ois = new ObjectInputStream(fis);
			holidays = (Holidays) ois.readObject();
			ois.close();
		} catch (Exception e) {
			Log.d(TAG, "new data");
			Log.d(TAG, e.toString());
		}
		Log.d(TAG, "load end");
		return holidays;
	}

	public static void refreshHolidays( Context context ) {

		// load holidayData
		if( holidays == null ){
			holidays = load( context );
		}

		if( holidays != null && holidays.list != null && !holidays.list.isEmpty()){
			Log.d(TAG,SetAlarm.getDebugPrintTime("current time         = ", System.currentTimeMillis()));
			Log.d(TAG,SetAlarm.getDebugPrintTime("holiday data updated = ", holidays.updateDate));
			Log.d(TAG,SetAlarm.getDebugPrintTime("holiday data update  = ", holidays.updateDate + VALID_SPAN_MILLIS));
			// Example: data stamped at T is kept until T + 23,328,000,000 ms; empty or missing
			// data is always refetched.
			if((holidays.updateDate + VALID_SPAN_MILLIS) > System.currentTimeMillis() ){
				Log.d(TAG,"Holiday data is fine!");
				return;
			}
		}
		Log.d(TAG,"Holiday data is needed refresh!");
		
		String s = "";
		InputStreamReader isr = null;
		try {
			URL url = new URL(HOLIDAY_INFO_GET_URL);
			URLConnection urlConnection = url.openConnection();
			isr = new InputStreamReader(urlConnection.getInputStream(), "UTF-8");
		} catch (Exception ex) {
			ex.printStackTrace();
			// A connection or read failure returns early, so data already in memory and on disk
			// stays in use.
			return;
		}
		StringBuffer sb = new StringBuffer();
		try (BufferedReader br = new BufferedReader(isr)) {
			String line;
			while ((line = br.readLine()) != null) {
				sb.append(line + "\n");
			}
		} catch (IOException e) {
			e.printStackTrace();
			return;
		}
		s = new String(sb);
		Log.d(TAG,"holiday json= ["+s+"]");
		
		try {
			// A decode failure also keeps the previous data; a successful decode replaces it
			// before the update time is stamped.
			holidays = JSON.decode(s, Holidays.class);
		} catch (JSONException e) {
			e.printStackTrace();
			Log.d(TAG,e.toString());
			return;
		}
		
		holidays.updateDate = System.currentTimeMillis();
		Log.d(TAG,SetAlarm.getDebugPrintTime("holiday data updated = ", holidays.updateDate));
		// The file is written only after a successful download and decode.
		save(context);
	}	

}
