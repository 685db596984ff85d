/*
 * Checks that settings saved at version 0 are converted when loaded. A version-0 Alarm with one
 * list of four selected old rows is saved, and Alarm.load reads it back. The test then expects
 * FINAL_VERSION, the selected lines remapped to the current table, one list per Area, and the
 * converted Alarm already written back to alarmdata.dat.
 */
package com.gmail.kazutoto.works.usefulalarm.util;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.gmail.kazutoto.works.traininfo.Area;
import com.gmail.kazutoto.works.traininfo.TrainInfo;
import com.gmail.kazutoto.works.usefulalarm.TrainListData;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 2015年3月の路線表より前に保存された設定 (version 0) の変換
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmConvertTest {

    private static TrainListData oldSelection(Area area, int id) {
        // 古い表の行なので、今の表で名前を引かずに作る
        TrainListData data = new TrainListData("");
        data.isSeparator = false;
        data.trainInfo = new TrainInfo(area, id);
        data.isSelected = true;
        return data;
    }

    @Test
    public void versionZeroFileIsConvertedAndSavedOnLoad() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // Only the version is changed from a new Alarm, so load sees version 0 and has to run the
        // conversion.
        Alarm old = new Alarm();
        old.version = 0;
        ArrayList<TrainListData> selected = new ArrayList<>(Arrays.asList(
                oldSelection(Area.Kantou, 5),      // 行が変わらない
                oldSelection(Area.Touhoku, 30),    // 2 路線に分かれた
                oldSelection(Area.Hokkaidou, 18),  // なくなった
                oldSelection(Area.Kyushuu, 60)));  // 今の表にない
        ArrayList<ArrayList<TrainListData>> lists = new ArrayList<>();
        lists.add(selected);
        old.setTrainListArrayData(lists);
        old.save(app);

        Alarm alarm = Alarm.load(app);
        assertEquals(Alarm.FINAL_VERSION, alarm.version);
        List<String> ids = new ArrayList<>();
        for (TrainInfo info : alarm.getSelectedTrainInfo()) {
            ids.add(info.getArea().getID() + ":" + info.getID());
        }
        // Each entry is Area.getID():TrainInfo.getID(). Touhoku row 30 becomes rows 30 and 31 of
        // area 1, and Kantou row 5 stays 5 in area 2. The Hokkaidou and Kyushuu rows are dropped,
        // and the result follows area id rather than input order.
        assertEquals(Arrays.asList("1:30", "1:31", "2:5"), ids);
        // Only one list was saved, so the conversion has to rebuild a list for every Area.
        assertEquals(Area.getNum(), alarm.getTrainListArrayData().size());

        // Reading the file itself shows that load saved the converted Alarm, not just the copy it
        // returned.
        ObjectInputStream saved = new ObjectInputStream(app.openFileInput("alarmdata.dat"));
        assertEquals(Alarm.FINAL_VERSION, ((Alarm) saved.readObject()).version);
        saved.close();
    }
}
