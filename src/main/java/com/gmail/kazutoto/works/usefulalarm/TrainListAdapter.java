/*
 * Feeds a ListView with train rows grouped under company header rows and records which trains the
 * user ticks. setTrainInfoList rebuilds the adapter's own backing list, inserting a header
 * TrainListData whenever the company name changes; getView then draws header rows and train rows
 * with different layouts. Clicks on a row's checkbox or its name flip isSelected on the caller's
 * TrainListData object and add or remove its TrainInfo in mSelectedTrains, so the two stay in step
 * only while every toggle goes through these listeners.
 */
package com.gmail.kazutoto.works.usefulalarm;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.gmail.kazutoto.works.traininfo.TrainInfo;

import java.util.ArrayList;
import java.util.List;

public class TrainListAdapter  extends ArrayAdapter<TrainListData> {
    private static final String TAG = "TrainListAdapter";
    private LayoutInflater inflater;

    /**
     * TrainInfo of each row toggled on through this adapter, in click order; toggling a row off
     * removes it again.
     */
    public ArrayList<TrainInfo> mSelectedTrains;

    public TrainListAdapter(Context context, int textViewResourceId, List<TrainListData> trainInfoList) {
        // The superclass gets a fresh empty list because clear() and add() modify whatever list
        // ArrayAdapter holds; the caller's list is only read.
        super(context, textViewResourceId, new ArrayList<TrainListData>());
        this.inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mSelectedTrains = new ArrayList<>();

        setTrainInfoList(trainInfoList);

    }

    public void setTrainInfoList(List<TrainListData> trainInfoList ) {
        clear();

        String companyName = "";
        for (int index = 0; index < trainInfoList.size(); index++) {
            TrainInfo info = trainInfoList.get(index).trainInfo;
            Log.d(TAG, "info =" + info.getTrainName() + " id= " + info.getID());

            String curentCompanyName = info.getCompanyName();
            //grouping company name
            if( !companyName.equals(curentCompanyName)) {
                Log.d(TAG, "separoter " + curentCompanyName);
                // Example: companies A, A, B give rows header A, A, A, header B, B; a company that
                // reappears after another one gets a second header.
                add(new TrainListData(curentCompanyName));
                companyName = curentCompanyName;
            }

            // The caller's TrainListData object itself is added, so selection changes made here
            // are visible through the caller's list.
            add(trainInfoList.get(index));

        }
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final TrainListData value = getItem(position);

        View v = convertView;
        // A fresh train row is inflated unless the recycled view passes this check.
        if ((v == null) || (convertView.getId() != R.layout.trainrow4list)) {
            v = inflater.inflate(R.layout.trainrow4list, null);
        }

        // Header rows get a newly inflated layout every time, replacing whatever v held.
        if (value.isSeparator) {
            v = inflater.inflate(R.layout.arearow4list_sep, null);
            TextView titleTv = (TextView) v.findViewById(R.id.title_sep);
            titleTv.setText(value.title);
        } else {

            TextView titleTv = (TextView) v.findViewById(R.id.trainrow_trainName);
            titleTv.setText(value.trainInfo.getTrainName());

            final CheckBox checkbox = (CheckBox) v.findViewById(R.id.trainrow_checkBox);
            // Listeners are set on every bind because a recycled row may still carry listeners for
            // an earlier position.
            checkbox.setChecked(value.isSelected);
            checkbox.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Log.d(TAG, "checkbox click position = " + position);
                    // The row is looked up again at click time; the checkbox has already changed
                    // its own checked state, so only the data flag and mSelectedTrains are updated
                    // here.
                    TrainListData value = getItem(position);

                    if (!value.isSeparator) {
                        value.isSelected = !value.isSelected;
                        Log.d(TAG, value.trainInfo.getTrainName() + " is " + value.isSelected);
                        if ( value.isSelected) {
                            mSelectedTrains.add(value.trainInfo);
                        } else {
                            mSelectedTrains.remove(value.trainInfo);
                        }
                    }
                }
            });

            titleTv.setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                    Log.d(TAG, "titleTv\u3000click position = " + position);

                    TrainListData value = getItem(position);
                    if (!value.isSeparator) {
                        value.isSelected = !value.isSelected;
                        Log.d(TAG, value.trainInfo.getTrainName() + " is " + value.isSelected);
                        // The name is not a checkbox, so the checkbox is set here to match the
                        // flipped flag.
                        checkbox.setChecked(value.isSelected);
                        if ( value.isSelected) {
                            mSelectedTrains.add(value.trainInfo);
                        } else {
                            mSelectedTrains.remove(value.trainInfo);
                        }
                    }
                }
            });
        }
        return v;
    }
}
