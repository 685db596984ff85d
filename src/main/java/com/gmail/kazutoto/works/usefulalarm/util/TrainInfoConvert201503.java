/*
 * Maps a train ID saved before the table revision onto the current table. The lookup first rejects
 * every (area, old ID) pair listed as changed. It then rejects IDs that are outside the area's
 * current name list or that belong to an unknown area, and it keeps every other ID unchanged.
 */
package com.gmail.kazutoto.works.usefulalarm.util;

import com.gmail.kazutoto.works.traininfo.Area;

/**
 * 2015年3月の路線表の改定前に保存された路線IDを、今の表のIDに変換する
 *
 */
public class TrainInfoConvert201503 {

	/**
	 * 改定で行が変わった路線 {地域ID, 旧ID}。Alarm.convert201503 の地域ごとの処理で変換する。
	 */
	private static final int[][] CHANGED_TRAINS = {
			{0, 18},
			{1, 30},
			{2, 26}, {2, 27}, {2, 28}, {2, 117}, {2, 118},
			{3, 20}, {3, 21}, {3, 38}, {3, 44}, {3, 45},
			{4, 30}, {4, 31},
			{5, 5},
			{7, 2}, {7, 3}, {7, 7}, {7, 8},
	};

	/**
	 * 今の表での行番号を返す。行が変わった路線と、今の表にない路線は -1。
	 */
	public static int getID(int areaID, int trainID) {
		// Linear scan over the changed pairs; for example area 2, ID 26 matches and gives -1.
		for (int[] changed : CHANGED_TRAINS) {
			if (changed[0] == areaID && changed[1] == trainID) {
				return -1;
			}
		}
		Area area = Area.getArea(areaID);
		// An unknown area, a negative ID, or an ID at or past the count of current names all give
		// -1.
		if (area == null || trainID < 0 || trainID >= area.getTrainNames().length) {
			return -1;
		}
		return trainID;
	}
}
