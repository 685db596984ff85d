/*
 * Identifies a train line by an area plus an integer id and packs sets of lines into 16-int codes:
 * slot 0 holds the area id and slots 1 to 15 each hold one bit per line, 31 lines per slot.
 * getCode builds such codes from ids or names, and getTrainInfo unpacks them back into instances.
 * Names, URLs and company names are looked up through Area by id. getAllTrainInfo builds one
 * instance per name of every area once and caches the list statically.
 */
package com.gmail.kazutoto.works.traininfo;

import java.io.Serializable;
import java.util.ArrayList;

public class TrainInfo implements Serializable{
	private static final long serialVersionUID = 522411358746364899L;
	/**
	 * Lines per code slot: id = slot index * BASE + bit index.
	 */
	private static final int BASE = 31;
	private static final int ARRAYS = 16;
	/**
	 * Built lazily by getAllTrainInfo and returned on later calls.
	 */
	private static ArrayList<TrainInfo> ALL_TRAIN_INFO_LIST = null;
	
	private Area mArea = null;
	private int mID = -1;
	
	public TrainInfo(Area area, String name){
		mArea = area;
		mID = area.getTrainID(name);
	}

	public TrainInfo(Area area, int id){
		mArea = area;
		mID = id;
	}
	
	/**
	 * train is a single-bit value such as 512, not a bit index; calcID converts it.
	 */
	public TrainInfo(Area area, int trains, int train){
		mArea = area;
		mID = calcID(trains, train);
	}
	
	public int[] getCode(){
		return getCode(mArea, mID);
	}

	public Area getArea(){
		return mArea;
	}	
	
	public static ArrayList<TrainInfo> getTrainInfo(int[][] codes){
		ArrayList<TrainInfo> all = new ArrayList<TrainInfo>();
		
		// codes needs at least Area.getNum() rows, one code per area, read by position.
		for(int i=0; i<Area.getNum(); i++){
			ArrayList<TrainInfo> list = getTrainInfo(codes[i]);
			all.addAll(list);
		}
		return all;
	}
	
	public static ArrayList<TrainInfo> getTrainInfo(int[] code) {
		// Every instance unpacked from one code shares the area named in code[0].
		int areaID = code[0];
		Area area = Area.getArea(areaID);
		ArrayList<TrainInfo> list = new ArrayList<TrainInfo>();
		for(int i=1; i<code.length; i++){
			int tmp = code[i];
			for(int j=0; j<=BASE; j++){
				if(tmp == 0){
					break;					
				}
				int val = (int)Math.pow(2, j);
				// Each set bit becomes one instance, and clearing it from tmp lets the loop stop
				// once no bits remain. Example: code[2] = 516 holds bits 4 and 512, giving ids 31
				// + 2 = 33 and 31 + 9 = 40.
				if( (val&tmp) == val){
					TrainInfo ti = new TrainInfo(area, i-1, val);
					list.add(ti);
					tmp -= val;
				}
			}
		}
		return list;
	}
	
	public static int[] getCode(Area area, ArrayList<String> names){
		int[] ret = new int[ARRAYS];
		ret[0] = area.getID();
		// With no names the result holds just the area id and no line bits.
		if(names==null){
			return ret;
		}
		
		for(String name : names){
			TrainInfo ti = new TrainInfo(area, name);
			int[] code = ti.getCode();
			for(int i=1; i<code.length; i++){
				// OR, so a repeated name sets its bit only once.
				ret[i] = ret[i]|code[i];
			}
		}
		return ret;
	}

	private static int[] getCode(Area area, int id){
		int[] ret = new int[ARRAYS];
		ret[0] = area.getID();
		
		int trains = 0;
		int train = 0;
		// Example: id 40 gives slot 1 and bit 9, so ret[2] = 512; id must stay below 15 * 31 = 465
		// for the index to fit.
		trains = id/BASE;
		train = id%BASE;
		ret[trains+1] = (int)Math.pow(2, train);
		
		return ret;
	}
	
	private int calcID(int trains, int train){
		int i = -1;
		int tmp = train;
		// Counts shifts until train reaches zero, giving the index of its highest set bit;
		// calcID(1, 512) = 31 + 9 = 40, the inverse of getCode.
		while(tmp != 0){
		   i++;
		   tmp = tmp>>1;
		}
		return trains*BASE + i;
	}

	public int getID(){
		return mID;
	}
	
	public String getTrainName(){
		return mArea.getTrainName(mID);
	}
	
	public String getTrainUrl(){
		return mArea.getTrainURL(mID);
	}

	public String getCompanyName(){
		return mArea.getCompanyName(mID);
	}
	
	public boolean compName(String name){
		String orig = mArea.getTrainName(mID);
		// The argument is passed through Area.tranceCode before an exact equals with the stored
		// name.
		String in = Area.tranceCode(name);
		return orig.equals(in);
	}

	public static ArrayList<TrainInfo> getAllTrainInfo(){
		ArrayList<TrainInfo> infoList;
		if(ALL_TRAIN_INFO_LIST == null){
			infoList = new ArrayList<TrainInfo>();
			
			for(int i=0; i<Area.getNum(); i++){
				Area area = Area.getArea(i);
				String[][] raw = area.getTrainNames();
				
				for(int j=0; j<raw.length; j++){
					// Column 1 of each raw row is taken as the name that the constructor resolves
					// to an id.
					TrainInfo ti = new TrainInfo(area, raw[j][1]);
					infoList.add(ti);
				}
			}
			ALL_TRAIN_INFO_LIST = infoList;
		}else{
			infoList = ALL_TRAIN_INFO_LIST;
		}
		
		return infoList;
	}
}
