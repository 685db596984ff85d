/*
 * Lets the user pick an area from a spinner and tick trains from that area's list, with selections
 * stored in the alarm owned by MainActivity. onResume takes the per-area lists from
 * MainActivity.mAlarm, fills the spinner from Area and shows the saved or default area. Spinner
 * positions double as area IDs and as indexes into the per-area lists, so all three must stay in
 * the same order. The clear button resets every selection and the OK button asks MainActivity to
 * hide the train list.
 */
package com.gmail.kazutoto.works.usefulalarm;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Spinner;

import com.gmail.kazutoto.works.traininfo.Area;
import com.gmail.kazutoto.works.traininfo.TrainInfo;

import java.util.ArrayList;

public class FragmentSelectTrain extends Fragment {
    private final String TAG = "FragmentSelectTrain";

    private Spinner selectAreaSpinner;
    private ListView trainsListView;
    private Button allClearBtn;
    private Button okBtn;

    /**
     * One inner list per area, indexed by area ID; it belongs to MainActivity's alarm, so
     * isSelected changes made here change that alarm.
     */
    private ArrayList<ArrayList<TrainListData>> trainListArrayData;
    private TrainListAdapter trainListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.select_train, container, false);

        settingGUIParts(view);
        // Starts empty; changeTrainList fills it in onResume once the data is available.
        trainListAdapter = new TrainListAdapter(getActivity(), R.layout.trainrow4list, new ArrayList<TrainListData>());
        trainsListView.setAdapter(trainListAdapter);
        trainsListView.setFastScrollEnabled(true);
        trainsListView.setChoiceMode(ListView.CHOICE_MODE_MULTIPLE);
        return view;
    }

    @Override
    public void onResume() {
        // Must run before changeTrainList, which indexes this list.
        trainListArrayData = ((MainActivity)getActivity()).mAlarm.getTrainListArrayData();
        setSelectAreaSpinner();
        int area = ((MainActivity)getActivity()).mAlarm.getSelectTrainArea();
        // -1 means no area was saved. Kantou is then used, and its ID must be valid both for the
        // spinner and for trainListArrayData.
        if (area == -1) {
            area = Area.Kantou.getID(); // 未選択時のデフォルトの地域
        }
        selectAreaSpinner.setSelection(area);
        // Called directly so the list is filled at once, not only when the spinner listener fires.
        changeTrainList(area);

        super.onResume();
    }

    /*
     * GUIパーツを取得して、各ボタンのリスナ設定をする
     *
     */
    private void settingGUIParts(View view) {
        selectAreaSpinner = (Spinner)view.findViewById(R.id.selecttrain_areaselect);
        trainsListView = (ListView)view.findViewById(R.id.selecttrain_trainslist);
        allClearBtn = (Button)view.findViewById(R.id.selecttrain_allclear);
        allClearBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearSelectedTrain();
                // Redraws the rows that are already visible, since the flags changed without the
                // adapter data changing.
                trainsListView.invalidateViews();
            }
        });
        okBtn = (Button)view.findViewById(R.id.selecttrain_ok);
        // Only hides the list; the selections already live in the shared alarm, so nothing else is
        // copied here.
        okBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity)getActivity()).setShowTrainList(false);
            }
        });
    }

    public void reflesh() {

    }

    /*
     * 地域をあらわすSpinnerの生成
     *
     */
    private void setSelectAreaSpinner() {
        Log.d(TAG,"setSelectAreaSpinner in");
        ArrayList<String> data = new ArrayList<String>();
        // Position i holds Area.getArea(i), so the position given to onItemSelected is used
        // unchanged as the area ID.
        for (int i = 0; i < Area.getNum(); i++) {
            data.add(Area.getArea(i).getName());
        }

        final ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(getActivity(), R.layout.spinner_row, data);
        selectAreaSpinner.setAdapter(arrayAdapter);
        selectAreaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener(){
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                changeTrainList(position);
            }
            public void onNothingSelected(AdapterView<?> parent){
            }
        });
    }

    /*
     *  ListViewの選択されている電車をクリア
     *    ListViewをalllクリアした後には、trainsListView.invalidateViews()をクリアボタンクリック時処理で実行すること。
     *
     */
    public void clearSelectedTrain() {
        // 選択されている電車をクリア
        trainListAdapter.mSelectedTrains = new ArrayList<TrainInfo>();
        // 全電車が選択されていない状態にする。
        for (ArrayList<TrainListData> arrayList : trainListArrayData) {
            // Clears every area, not just the one shown, so ticks in hidden areas are reset too.
            for (TrainListData trainListData : arrayList) {
                trainListData.isSelected = false;
            }
        }
    }

    /*
     * ListViewの電車リストを変更
     * @param areaID 地域コード
     */
    private void changeTrainList(int areaID) {
        // 表示する列車リストを変更
        trainListAdapter.setTrainInfoList(trainListArrayData.get(areaID));
        // An areaID at or beyond the number of inner lists makes the get above throw
        // IndexOutOfBoundsException.
        trainListAdapter.notifyDataSetChanged();

        // 電車表示リストのスクロール状態を最上にする
        trainsListView.setSelection(0);
    }
}
