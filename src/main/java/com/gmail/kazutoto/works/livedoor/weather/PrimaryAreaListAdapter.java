/*
 * Adapts the flat PrimaryArea list into ContentValues rows for a ListView, turning pref entries
 * into heading rows and city entries into selectable rows. getView draws headings with a separate
 * layout, and getPosition maps a stored area back to an index by city name.
 */
package com.gmail.kazutoto.works.livedoor.weather;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.gmail.kazutoto.works.usefulalarm.R;

import java.util.ArrayList;
import java.util.List;

public class PrimaryAreaListAdapter extends ArrayAdapter<ContentValues> {
    private static final String TAG = "PrimaryAreaListAdapter";
    /**
     * The source list as passed in; getPosition searches this, not the adapter's rows.
     */
    private List<PrimaryArea> items;
    private LayoutInflater inflater;

    public PrimaryAreaListAdapter(Context context, int textViewResourceId, List<PrimaryArea> primaryAreasList) {
        super(context, textViewResourceId, new ArrayList<ContentValues>());

        this.items = primaryAreasList;
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        for (int i=0; i<items.size(); i++){
        	String title = null;
        	ContentValues cv = null;
        	PrimaryArea pa = items.get(i);
        	// An entry with a non-empty pref becomes a heading row; otherwise a non-empty city
        	// makes a selectable row, and an empty city is logged and dropped.
        	if(pa.pref != null && pa.pref.length()!=0){
        		title = pa.pref;
        		cv = new ContentValues(title, true, pa);
            	add(cv);
            }else{
            	if (pa.city.length()!=0){
            		title = pa.city;
            		cv = new ContentValues(title, false, pa);
            		add(cv);
            	}else{
            		Log.d(TAG, "ERROR DATA!");
            	}
            }
        }
    }

    public View getView(int position, View convertView, ViewGroup parent) {
    	ContentValues item = getItem(position);
        View rowView = convertView;
        // Reuses convertView only when its id matches the row layout; otherwise inflates a new
        // row.
        if(rowView==null || rowView.getId()!=R.layout.arearow4list){
        	rowView = inflater.inflate(R.layout.arearow4list, null);
        }

        TextView tv = null;
        // Heading rows always get a freshly inflated separator layout, replacing any reused view.
        if(item.isSeparator==true){
            rowView = inflater.inflate(R.layout.arearow4list_sep, null);
            tv = (TextView) rowView.findViewById(R.id.title_sep);            	
        }else{
        	tv = (TextView) rowView.findViewById(R.id.title_text);
        }
        tv.setText(item.title);
        return rowView;
    }
    
    /**
     * Linear search by city name equality, skipping entries without a city such as headings.
     * Example: with items [pref A, city X, city Y], asking for Y returns 2; if nothing matches, 0
     * is returned.
     */
    public int getPosition(PrimaryArea pa){
    	for(int i=0; i<items.size(); i++){
    		PrimaryArea sp = items.get(i);
    		String city = sp.city;
    		if(city == null) {
    			continue;
    		}
    		if(city.equals(pa.city)){
    			return i;
    		}
    	}
   		return 0;
    }
}
