/*
 * One holiday entry: a date as yyyy-MM-dd text, which HolidayChecker parses, and a name.
 */
package com.gmail.kazutoto.works.usefulalarm.util;

import java.io.Serializable;

public class Holiday implements Serializable{
	private static final long serialVersionUID = 4290692809649907801L;
	public String date;
	public String name;
}
