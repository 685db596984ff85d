/*
 * Runs HolidayChecker.refreshHolidays off the main thread, since a refresh may read a file and
 * download data; it returns no result.
 */
package com.gmail.kazutoto.works.usefulalarm.util;

import android.content.Context;
import android.os.AsyncTask;

public class GetHolidayAsyncTask extends AsyncTask<Object, Object, Object> {

	Context context;
	public GetHolidayAsyncTask(Context context) {
		this.context = context;
	}

	@Override
	protected Object doInBackground(Object... params) {
		HolidayChecker.refreshHolidays(context);
		return null;
	}

}
