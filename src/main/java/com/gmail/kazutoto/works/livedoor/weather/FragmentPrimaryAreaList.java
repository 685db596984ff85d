/*
 * Shows the areas loaded by PrimaryArea as a single-choice list and reports the user's pick to the
 * host activity through OnPrimaryAreaListSelectedListener. onAttach binds the host as the
 * listener, onCreateView supplies a layout with a clear button, onActivityCreated loads the areas
 * and builds the adapter, and onResume scrolls to the area already stored on the host's alarm.
 * Clicks on heading rows are ignored, and the clear button reports null instead of an area.
 */
package com.gmail.kazutoto.works.livedoor.weather;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.GestureDetector;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;

import com.gmail.kazutoto.works.usefulalarm.MainActivity;
import com.gmail.kazutoto.works.usefulalarm.R;

import java.util.ArrayList;

public class FragmentPrimaryAreaList extends ListFragment implements GestureDetector.OnGestureListener{
	private final String TAG = "FragmentPrimaryAreaList";
	private ArrayList<PrimaryArea> primaryAreasList;
	/**
	 * Set in onAttach from the host activity; every selection and the clear action go through it.
	 */
	OnPrimaryAreaListSelectedListener mListener;
	private PrimaryAreaListAdapter primaryAreaListAdapter;
	private GestureDetector gd;

	/**
	 * Callback the host must implement; a null argument means the stored area was cleared.
	 */
	public interface OnPrimaryAreaListSelectedListener {
	    public void OnPrimaryAreaListSelected(PrimaryArea selectedPrimaryArea);
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// Loading and adapter creation happen here, after onAttach and onCreateView, so onResume,
		// which runs later, can rely on primaryAreaListAdapter being set.
		primaryAreasList = PrimaryArea.getPrimaryAreas(getActivity());
		primaryAreaListAdapter = new PrimaryAreaListAdapter(getActivity(), R.layout.arearow4list, primaryAreasList);
		setListAdapter(primaryAreaListAdapter);
		
		ListView lv = getListView();
		lv.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		lv.setFastScrollEnabled(true);
		gd = new GestureDetector(getActivity(), this);
	}
	
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        try {
        	// Fails at attach time, with a clearer message, if the host does not implement the
        	// callback.
        	mListener = (OnPrimaryAreaListSelectedListener) activity;
        } catch (ClassCastException e) {
            throw new ClassCastException(activity.toString()  + " must implement OnPrimaryAreaListSelectedListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.select_weather_area, null);
        Button clearButton = (Button) v.findViewById(R.id.select_weather_clear);
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
        		// Null, not an area, tells the host to clear its choice.
        		mListener.OnPrimaryAreaListSelected(null);
            }
        });      
        return v;
    }

	@Override
	public void onResume() {
		super.onResume();
		// Assumes the host is MainActivity; any other host throws ClassCastException here.
		MainActivity ma = (MainActivity)getActivity();
		PrimaryArea pa = ma.mAlarm.weatherCheckArea;
		if(pa != null){
			ListView lv = getListView();
			// getPosition returns 0 when no city matches, so an unknown area scrolls the list to
			// the top.
			lv.setSelection(primaryAreaListAdapter.getPosition(pa));
		}
	}
	
	@Override
	public void onListItemClick(ListView listView, View v, int position, long id) {
		ContentValues cv = (ContentValues)listView.getItemAtPosition(position);
		// Heading rows carry isSeparator true, so only city rows reach the listener.
		if (cv!=null && !cv.isSeparator && cv.area!=null){
			mListener.OnPrimaryAreaListSelected(cv.area);
		}
	}

	/**
	 * Each gesture callback returns false or does nothing, so no gesture is consumed here.
	 */
	@Override
	public boolean onDown(MotionEvent e) {
		return false;
	}

	@Override
	public void onShowPress(MotionEvent e) {
	}

	@Override
	public boolean onSingleTapUp(MotionEvent e) {
		return false;
	}

	@Override
	public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX,
			float distanceY) {
		return false;
	}

	@Override
	public void onLongPress(MotionEvent e) {
	}

	@Override
	public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX,
			float velocityY) {
		return false;
	}

}
