/*
 * Holds the hour and minute of the wake-up time. It is Serializable, and its constructor checks no
 * ranges.
 */
package com.gmail.kazutoto.works.usefulalarm.util;

import java.io.Serializable;

/**
 *
 * 起床時間を表す
 *
 */
public class WakeupTime implements Serializable {

	private static final long serialVersionUID = 5554856020487216099L;

	public WakeupTime(int hours, int minutes) {
		this.hours = hours;
		this.minutes = minutes;
	}

	public int hours;

	public int minutes;

}
