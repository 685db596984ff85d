/*
 * Reads the bundled primary_area.xml asset with a pull parser and turns it into a flat,
 * document-ordered list of PrimaryArea entries. Each pref element gives an entry with only pref
 * set, and each city element gives one with city, id and source set, so headings and their cities
 * stay interleaved. A failure while opening or parsing yields null instead of a partial list.
 */
package com.gmail.kazutoto.works.livedoor.weather;

import android.content.Context;
import android.util.Xml;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;

/**
 * Serializable so an area can be kept with other serialized state; an instance built by
 * getPrimaryAreas holds either pref or the city fields, not both.
 */
public class PrimaryArea implements Serializable {
	public String pref = null;
	public String city = null;
	public String id = null;
	public String source = null;

	public static ArrayList<PrimaryArea> getPrimaryAreas(Context context){
		InputStream is = null;
		XmlPullParser parser = null;
		ArrayList<PrimaryArea> primaryAreas = null;
		try {
			is = context.getAssets().open("primary_area.xml");
		} catch (FileNotFoundException e) {
			e.printStackTrace();
			// A failure returns null rather than an empty list, so callers must check for null.
			return null;
		} catch (IOException e) {
			e.printStackTrace();
			return null;
		}
		parser = Xml.newPullParser();
		try{
			parser.setInput(is, "UTF-8");
		}catch(XmlPullParserException e) {
			e.printStackTrace();
			return null;
		}
		int eventType = 0;
		try{
			eventType = parser.getEventType();
		}catch(XmlPullParserException e) {
			e.printStackTrace();
			return null;
		}

		try{
			primaryAreas = new ArrayList<PrimaryArea>();
			while (eventType != XmlPullParser.END_DOCUMENT) {
				//各イベントタイプ別に処理を実行します。
				switch (eventType) {
				case XmlPullParser.START_DOCUMENT:
					//文書の開始時に呼ばれます
					break;
				case XmlPullParser.START_TAG:
					//タグの開始時に呼ばれます
					String tagName = parser.getName();
					// Elements other than pref and city are skipped; a missing attribute leaves
					// its field null.
					if (tagName.equals("pref")){
						PrimaryArea pa = new PrimaryArea();
						pa.pref = parser.getAttributeValue(null,"title");
						primaryAreas.add(pa);
					}else if (tagName.equals("city")){
						PrimaryArea pa = new PrimaryArea();
						pa.city = parser.getAttributeValue(null,"title");
						pa.id = parser.getAttributeValue(null,"id");
						pa.source = parser.getAttributeValue(null,"source");
						primaryAreas.add(pa);					
					}
					break;
				}
				//次のイベントを取得します。
				eventType = parser.next();
			}
		}catch(Exception e) {
			e.printStackTrace();
			return null;
		}
		return primaryAreas;
	}
}
