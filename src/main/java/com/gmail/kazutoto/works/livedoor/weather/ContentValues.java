/*
 * One list row for the area picker: its label, whether it is a heading, and the area behind it.
 */
package com.gmail.kazutoto.works.livedoor.weather;

public class ContentValues {
	public String title;
	public boolean isSeparator;
	public PrimaryArea area;
	
	public ContentValues(String _title, boolean _isSeparator, PrimaryArea _area){
		title = _title;
		isSeparator = _isSeparator;
		area = _area;
	}	
}
