/*
 * Carries the outcome of the pre-alarm checks back to a listener as a CheckResult value.
 */
package com.gmail.kazutoto.works.usefulalarm.util;

public interface PreAlarmCheckerResultListener {

	public static enum CheckResult {
		NO_ALARM,
		NORMAL,
		RAIN,
		DELAY_TRAIN;
	}

	void setPreAlarmCheckerResult(CheckResult result);

}
