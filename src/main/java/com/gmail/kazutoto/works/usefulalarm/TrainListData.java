/*
 * Holds one row of the train list: either a company header (isSeparator true, title only,
 * trainInfo null) or a train whose name becomes its title, with selection starting false.
 * Serializable so these rows persist inside Alarm's saved file.
 */
package com.gmail.kazutoto.works.usefulalarm;

import com.gmail.kazutoto.works.traininfo.TrainInfo;

import java.io.Serializable;

/**
 * リストビュー表示用のクラス
 */
public class TrainListData implements Serializable {
    private static final long serialVersionUID = -88531606327823942L;
    public TrainInfo trainInfo;
    public String title;
    public boolean isSelected;
    public boolean isSeparator;

    public TrainListData(String title) {
        this.isSeparator = true;
        this.isSelected = false;
        this.title = title;
        this.trainInfo = null;
    }

    public TrainListData(TrainInfo trainInfo) {
        this.trainInfo = trainInfo;
        this.title = trainInfo.getTrainName();
        this.isSelected = false;     // 選択チェック
        this.isSeparator = false;
    }
}
