/*
 * Serialized holiday cache: entries in date order, and the millisecond time of the last download.
 */
package com.gmail.kazutoto.works.usefulalarm.util;

import java.io.Serializable;
import java.util.ArrayList;

public class Holidays implements Serializable{
	private static final long serialVersionUID = -2468577871344523642L;
	public ArrayList<Holiday> list;
	public long updateDate;
}
