/*
 * Keeps one alarm's settings and run-time state and persists the whole object with Java
 * serialization to a private app file: load() reads it, falls back to a default alarm on any read
 * failure and upgrades older versions, and save() writes it back. The time methods share
 * snoozeTime and alarmedTime: setting a snooze clears the alarmed mark, marking a ring clears the
 * snooze, and both feed getCheckTime, which picks the next snooze, pre-check or wake time to
 * schedule. Train choices live in per-area lists of TrainListData whose isSelected flags drive the
 * name, selection and area queries.
 */
package com.gmail.kazutoto.works.usefulalarm.util;

import android.content.Context;
import android.util.Log;

import com.gmail.kazutoto.works.livedoor.weather.PrimaryArea;
import com.gmail.kazutoto.works.traininfo.Area;
import com.gmail.kazutoto.works.traininfo.TrainInfo;
import com.gmail.kazutoto.works.usefulalarm.TrainListData;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;

/*******************
 * アラームの設定内容
 */
public class Alarm implements Serializable {
    /**
     * Passed as the alarm type in intents; AlarmReceiver uses TRAIN and RAIN for the matching
     * pre-check results and NORMAL otherwise.
     */
    public static final int ALARM_TYPE_NORMAL = 1;
    public static final int ALARM_TYPE_TRAIN = 2;
    public static final int ALARM_TYPE_RAIN = 3;

    private static final long serialVersionUID = -6814022301255567409L;
    /**
     * A constructed Alarm gets FINAL_VERSION; load() converts any stored object whose version
     * differs and writes it back.
     */
    public static final int FINAL_VERSION = 1;
    public int version = 0;
    private static final String DATA_FILE_NAME = "alarmdata.dat";

    private WakeupTime wakeupTime;
    /**
     * Bit mask of enabled days, bit i for Calendar.DAY_OF_WEEK minus one, so bit 0 is Sunday and
     * bit 6 Saturday.
     */
    private int dayOfWeeks;
    private int myHomeLatitude = 0;
    private int myHomeLongitude = 0; //緯度経度
    public PrimaryArea weatherCheckArea;
    /**
     * preCheckMinutes / preCheckSpan gives the number of pre-check slots: 15 / 5 = 3 slots at 15,
     * 10 and 5 minutes before the alarm.
     */
    private int preCheckMinutes = 15;   //事前チェックする分
    private int preCheckSpan = 5;   //チェック間隔

    public boolean isCheckWeather;         //false:天気のチェックをしない, true:天気をチェック
    public boolean isCheckTrain;         //false:運行状況のチェックをしない, true:運行状況をチェック


    //スヌーズ時間　分単位
    public long snoozeSettingTime = 10;    //再び鳴り出す時間
    public boolean isAlarmOn;        // アラームオンオフ true:ON false:OFF
    public boolean isSoundOn;        // アラーム鳴動オンオフ true:ON false:OFF

    /**
     * Absolute epoch milliseconds of the pending snooze; 0 means no snooze is set.
     */
    private long snoozeTime;            // スヌーズ時間
    /**
     * 3 * 60 * 1000 = 180000 ms, three minutes.
     */
    public long ringingDuration = 3 * 60 * 1000L;           // alarmが鳴っている時間 ms
    public boolean isNoRingingHoliday = false;     // 日本の祝日は鳴動しない

    /**
     * Epoch milliseconds of the last ring, 0 for none; the alarm counts as done for
     * preCheckMinutes after this moment.
     */
    private long alarmedTime;     //アラームが鳴った時刻

    private final int ONE_DAY_MILLIS = 86400000; // 24h * 60 * 60 * 1000; // 24時間

    /**
     * One list per area, indexed by area ID; null until setTrainListArrayData is called, and while
     * null every train query below returns an empty or not-found result.
     */
    private ArrayList<ArrayList<TrainListData>> trainListArrayData = null;


    /**
     * Defaults: 7:00 wake time, 15-minute pre-check, weekdays only, alarm and sound on, no
     * weather, train or holiday checks.
     */
    public Alarm() {
        this.version = FINAL_VERSION;
        this.wakeupTime = new WakeupTime(7,0);
        setPreCheckMinutes(15);
        setWeekdayOn();
        this.isAlarmOn = true;
        this.isSoundOn = true;
        this.isCheckWeather = false;
        this.isCheckTrain = false;
        this.isNoRingingHoliday = false;
    }

    /**
     * Joins the names of selected trains across all areas with ", ", in area then list order; an
     * empty string when nothing is selected.
     */
    public String getTrainNames() {
        Log.d(TAG, "getTrainName");
        String trainNames = "";
        if (trainListArrayData != null) {
            for (ArrayList<TrainListData> infoList : trainListArrayData) {
                for (TrainListData data : infoList) {
                    if (data.isSelected) {
                        if (trainNames.length() != 0) {
                            trainNames += ", ";
                        }
                        trainNames += data.trainInfo.getTrainName();
                    }
                }
            }
        }
        return trainNames;
    }

    static final private String TAG = "Alarm";

    /**
     * Changing the time drops any pending snooze and the alarmed mark, so the new time is
     * scheduled from scratch by getNextAlartTime.
     */
    public void setWakeupTime(int hours, int minutes) {
        this.wakeupTime.hours = hours;
        this.wakeupTime.minutes = minutes;
        this.snoozeTime = 0L;
        this.alarmedTime = 0L;
    }

    public WakeupTime getWakeupTime() {
        return wakeupTime;
    }

    public void setTodayAlarmed() {
        setTodayAlarmed(System.currentTimeMillis());
    }

    /**
     * Marking a ring cancels the snooze; isTodayAlarmed then holds for preCheckMinutes after
     * alarmedTime.
     */
    public void setTodayAlarmed(long alarmedTime) {
        this.alarmedTime = alarmedTime;
        this.snoozeTime = 0L;               // スヌーズを初期化する
    }

    //clear snoozeTime
    public void resetSnooze() {
        // Treats the present moment as the ring, so for the next preCheckMinutes getNextAlartTime
        // starts its search from the following day.
        this.alarmedTime = System.currentTimeMillis();
        this.snoozeTime = 0L;               // スヌーズを初期化する
      Log.d(TAG,"reset snoozeTime =" + snoozeTime);
    }

    public void setSnooze() {
        // snoozeSettingTime is in minutes: 10 gives now + 600000 ms.
        setSnooze(System.currentTimeMillis() + snoozeSettingTime * 60 * 1000);
    }

    public void setSnooze(long snoozeTime) {
        // Clearing alarmedTime keeps isTodayAlarmed and getNextAlartTime from treating the snoozed
        // alarm as finished.
        this.alarmedTime = 0L;              // スヌーズ中は当日アラーム済みは解除する
        this.snoozeTime = snoozeTime;
        Log.d(TAG, "set snoozeTime =" + snoozeTime);

    }

    public boolean isSetSnooze() {
        return snoozeTime != 0L;
    }

    public boolean isSnoozeTime(long currentTime) {
        // Strictly after the snooze moment; a zero snoozeTime never matches.
        return (snoozeTime != 0L && currentTime > snoozeTime);     // スヌーズ時間を設定し、かつその時刻を過ぎている

    }
    /***
     *  当日アラームが発生済みか否かの判定
     *
     * @param currentTime
     * @return
     */
    public boolean isTodayAlarmed(long currentTime) {
        // True until preCheckMinutes after the last ring: a ring at 7:00 with 15 minutes holds
        // through 7:15. With alarmedTime 0 and the default 15 minutes the sum is 900000 ms past
        // the epoch, so it is false for any current clock.
        return alarmedTime + preCheckMinutes *60 * 1000 >= currentTime;
    }

    /**
     * アラーム時刻になっているか否かの判定を行う
     *
     * @param currentTime
     * @return
     */
    public boolean isRingTime(long currentTime) {
        // Today's wake time is built from the system clock's date and currentTime is only compared
        // with it; once the wake time has passed the result stays true for the rest of the day, so
        // callers test isTodayAlarmed first.
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        calendar.set(Calendar.HOUR_OF_DAY, wakeupTime.hours);
        calendar.set(Calendar.MINUTE, wakeupTime.minutes);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);

        Log.d(TAG, "wakeup time " + wakeupTime.hours + ":" + wakeupTime.minutes);
        long alarmtime = calendar.getTimeInMillis();
        Log.d(TAG, "current=[" + currentTime + "] alarttime=[" + alarmtime +"]");
        return currentTime >= alarmtime;
    }


    public void setDayOfWeek(int week, boolean on) {
        // 2 to the power week as an int mask, e.g. week 3 gives 8.
        int tmp = (int) Math.pow(2, week);
        if (on) {
            dayOfWeeks |= tmp;
        } else {
            // XOR with all ones inverts the mask, so the AND clears only this day's bit.
            tmp ^= 0xFFFFFFFF;
            dayOfWeeks &= tmp;
        }
    }
    public boolean isON(int week) {
        int tmp = (int) Math.pow(2, week);
        // Expects week in 0..6, matching the bit layout of dayOfWeeks.
        return ((dayOfWeeks & tmp) == tmp);
    }

    public boolean isOffDayOfWeek() {
        return (dayOfWeeks == 0);
    }

    /**
     * Rebuilds the mask from scratch with index i setting bit i, e.g. {false, true, true} gives 6,
     * Monday and Tuesday.
     */
    public void setDayOfWeeks(boolean[] dayOfWeeks) {
        this.dayOfWeeks = 0;
        for (int i=0;i<dayOfWeeks.length;i++) {
            if (dayOfWeeks[i]) {
                this.dayOfWeeks += (int) Math.pow(2, i);
            }
        }
    }

    public void setAllOnDayOfWeek() {
        // Binary 1111111 is 127, all seven days.
        this.dayOfWeeks = Integer.parseInt("1111111",2);
    }

    public void setWeekdayOn() {
        // Binary 0111110 is 62, bits 1 to 5, Monday through Friday.
        this.dayOfWeeks = Integer.parseInt("0111110",2);
    }




    /**
     * アラームをセットするための時刻を算出する
     *
     * @return 気象、運行状況などの事前チェックをスキップしたイベントの場合、アラーム時刻までには少し時間がある
     * （デメリットか、目覚め準備だと思うと長すぎるか...）
     */
    public long getCheckTime(Context context) {

        // Computed from one second ahead, so a time within the next second is not returned; if the
        // result is already behind the clock, it is recomputed from two seconds ahead.
        long checktime = getCheckTime(context, System.currentTimeMillis()+1000);
        if (checktime < System.currentTimeMillis()) {
            Log.d(TAG,"**** delay get checktime ****");
            checktime = getCheckTime(context, System.currentTimeMillis()+2000);
        }

        return checktime;
    }

    /**
     * アラームをセットするための時刻を算出する
     *
     * @return 気象、運行状況などの事前チェックをスキップしたイベントの場合、アラーム時刻までには少し時間がある
     * （デメリットか、目覚め準備だと思うと長すぎるか...）
     */
    public long getCheckTime(Context context, long currentTime) {

        long checkTime;

        //スヌーズ時間が現在時刻よりも後の場合は、スヌーズ時刻で再設定する
        if ( snoozeTime > currentTime) {
            // A future snooze takes precedence over the regular schedule and skips any pre-check.
            checkTime = snoozeTime;

            Log.d(TAG, getDebugPrintTime("set snooze time ", snoozeTime));

        } else {
            checkTime = getNextAlartTime(context, currentTime);

            //事前チェックするか否かの確認
            if (isCheckTrain || isCheckWeather) {
                //事前チェックする、開始時間の算出
                int count = preCheckMinutes /preCheckSpan;
                // With 15 and 5 the count is 3 and the loop tries 15, 10, then 5 minutes before
                // the alarm, taking the first still ahead: alarm 7:00 at 6:47 gives 6:50. If all
                // have passed, the alarm time itself is returned.
                for (int i=0; i<count; i++) {
                    long precheckTime = (checkTime-(preCheckMinutes-preCheckSpan*i) * 60 * 1000 );
                    if (currentTime < precheckTime) {
                        checkTime = precheckTime;
                        break;
                    }
                }
            } else {
                Log.d(TAG, getDebugPrintTime("NextAlartTime :", checkTime));
            }
        }

        return checkTime;
    }

    /**
     * 次に有効なアラーム時刻を算出する
     * @param currentTime アラーム時刻を算出する基準の時刻
     * @return　次に有効なアラーム時刻
     */
    public long getNextAlartTime(Context context, long currentTime) {
        long checkTime;                              // アラーム時刻の仮の時刻

        // Starts from the wake time on currentTime's date.
        checkTime = getSettingTime(currentTime, wakeupTime.hours, wakeupTime.minutes);

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTime);
        // Calendar.SUNDAY is 1, so Sunday becomes 0, matching the dayOfWeeks bits.
        int todayDayOfWeek = calendar.get(Calendar.DAY_OF_WEEK) -1;

        debugPrintTime("getNextAlartTime alarmedTime :", alarmedTime);




        //当日アラームしたか否かの判定
        if ((alarmedTime+preCheckMinutes *60 * 1000) > currentTime) {
            // Same test as isTodayAlarmed but strict: a ring within the last preCheckMinutes moves
            // the search to tomorrow and to tomorrow's weekday.
            checkTime = checkTime + ONE_DAY_MILLIS;
            todayDayOfWeek = (todayDayOfWeek+1) % 7;                                    // 次の曜日のongoffチェックをする
        }

        // At most 28 daily steps, with i % 7 tracking the weekday of checkTime; every non-matching
        // day adds one day, so with no enabled day the result is 28 days after the start. Holidays
        // from HolidayChecker are skipped before the weekday test, and only when
        // isNoRingingHoliday is set.
        for (int  i = todayDayOfWeek; i < todayDayOfWeek + 28; i++) {

            if ( isNoRingingHoliday &&  HolidayChecker.isHoliday(context, checkTime)) {

                checkTime += ONE_DAY_MILLIS;

            } else if (checkTime > currentTime && isON(i%7)) {           // 時間が有効か否かの判定
                break;

            } else {
                checkTime += ONE_DAY_MILLIS;
            }
        }

        return checkTime;
    }

    /**
     * Same date as currentTime with the given hour and minute and zeroed seconds and milliseconds,
     * in the default time zone.
     */
    private long getSettingTime(long currentTime,int hours, int minutes ) {

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(currentTime);
        calendar.set(Calendar.HOUR_OF_DAY, hours);
        calendar.set(Calendar.MINUTE, minutes);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);


        return calendar.getTimeInMillis();
    }

    public ArrayList<ArrayList<TrainListData>> getTrainListArrayData() {
        return trainListArrayData;
    }

    /**
     * Builds fresh, unselected lists: one per area index below Area.getNum(), each filled in the
     * order TrainInfo.getAllTrainInfo() returns, so positions in these lists are the indexes
     * convert201503 selects by.
     */
    public  static ArrayList<ArrayList<TrainListData>> createTrainListArrays() {
        Log.d(TAG, "make train list array data");

        ArrayList<ArrayList<TrainListData>> trainListArrayData = new ArrayList<>();
        for (int i=0; i<Area.getNum(); i++) {
            trainListArrayData.add(new ArrayList<TrainListData>());
        }

        ArrayList<TrainInfo> traininfos = TrainInfo.getAllTrainInfo();
        for (TrainInfo info : traininfos) {
            ArrayList<TrainListData> trainAreaList =  trainListArrayData.get(info.getArea().getID());
            trainAreaList.add(new TrainListData(info));
        }
        return trainListArrayData;
    }

    public void setTrainListArrayData(ArrayList<ArrayList<TrainListData>> trainListArrayData) {
        this.trainListArrayData = trainListArrayData;
    }

    /**
     * Returns null, not an empty list, when no train data is set.
     */
    public ArrayList<TrainInfo> getSelectedTrainInfo() {
        ArrayList<TrainInfo> selectList = null;
        if (trainListArrayData != null) {
            selectList = new ArrayList<>();
            for (ArrayList<TrainListData> list : trainListArrayData) {
                for (TrainListData data : list) {
                    if (data.isSelected) {
                        selectList.add((data.trainInfo));
                    }
                }
            }
        }
        return selectList;
    }

    /**
     * Area of the first selected train found, or null; selections in later areas are not
     * considered.
     */
    public Area getSelectedTrainArea() {
        if (trainListArrayData != null) {
            for (ArrayList<TrainListData> list : trainListArrayData) {
                for (TrainListData data : list) {
                    if (data.isSelected) {
                        return data.trainInfo.getArea();
                    }
                }
            }
        }
        return null;
    }

    public int getPreCheckMinutes() {
        return preCheckMinutes;
    }

    public void setPreCheckMinutes(int preCheckMinutes) {
        this.preCheckMinutes = preCheckMinutes;
    }

    /**
     * Same search as getSelectedTrainArea but yields the area ID, or -1 when nothing is selected.
     */
    public int getSelectTrainArea() {
        if (trainListArrayData != null) {
            for (ArrayList<TrainListData> list : trainListArrayData) {
                for (TrainListData data : list) {
                    if (data.isSelected) {
                        return data.trainInfo.getArea().getID();
                    }
                }
            }
        }
        return -1;
    }

    public static Alarm load(Context context) {

        Alarm alarm;
        // Any exception while opening or reading falls back to a default Alarm, which already has
        // FINAL_VERSION and so is neither converted nor saved here.
        try(FileInputStream fis = context.openFileInput(DATA_FILE_NAME)){
            ObjectInputStream ois = new ObjectInputStream(fis);
            alarm = (Alarm)ois.readObject();
            ois.close();
        } catch(Exception e) {
            Log.d(TAG, "new data");
            alarm = new Alarm();
            Log.d(TAG, e.toString());

        }

        if (alarm.version != FINAL_VERSION) {
            // The converted object is written back immediately, so the next load reads the
            // upgraded data.
            alarm = Alarm.convert(alarm);
            alarm.save(context);
        }

        return alarm;
    }

    private static Alarm convert(Alarm alarm) {
        // Only version 0 has a conversion; any other mismatched version is returned unchanged.
        switch (alarm.version)  {
            case 0: {
                alarm = Alarm.convert201503(alarm);
                break;
            }
            default:
                break;
        }
        return alarm;
    }

    public void save(Context context)  {
        // MODE_PRIVATE replaces the file's contents; exceptions are only logged and not rethrown.
        try(FileOutputStream fos = context.openFileOutput(DATA_FILE_NAME, Context.MODE_PRIVATE)){
            ObjectOutputStream oos = new ObjectOutputStream(fos);
            oos.writeObject(this);
            oos.close();
        } catch(Exception e) {
            Log.d(TAG, e.toString());
        }
    }

    /**
     * Calendar months are zero-based, hence the +1; fields are not zero-padded, e.g. 7:5:0.
     */
    public static String getDebugPrintTime(String message, long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        return  message + " " + (calendar.get(Calendar.MONTH) + 1) + "/" + calendar.get(Calendar.DAY_OF_MONTH)+
                " " + calendar.get(Calendar.HOUR_OF_DAY) + ":" + calendar.get(Calendar.MINUTE) + ":" + calendar.get(Calendar.SECOND);
    }

    public static void debugPrintTime(String message, long time) {
        Log.d(TAG, getDebugPrintTime(message, time));
    }

    /**
     * Moves old selections onto freshly built lists: each selected train is mapped through
     * TrainInfoConvert201503.getID to a new index in the same area, and when that returns -1 the
     * per-area cases below decide which new entries, if any, get selected; trains matching no case
     * are dropped.
     */
    private static Alarm convert201503(Alarm org) {
        Log.d(TAG,"start convert201503");

        final int HOKKAIDOU = 0;
        final int TOUHOKU = 1;
        final int KANTOU = 2;
        final int CHUBU = 3;
        final int KINKI = 4;
        final int CHUGOKU = 5;
        final int KYUSHUU = 7;

        // An empty list lets the conversion still install the new lists and the version when no
        // train data was stored.
        ArrayList<TrainInfo> oldSelected = org.getSelectedTrainInfo();
        if (oldSelected == null) {
            oldSelected = new ArrayList<>();
        }

        ArrayList<ArrayList<TrainListData>> newTrainListArrayData = Alarm.createTrainListArrays();

        for (TrainInfo trainInfo : oldSelected) {
            int newID = TrainInfoConvert201503.getID(trainInfo.getArea().getID(), trainInfo.getID());
            if (newID != -1) {
                // The area ID indexes the outer list and the new ID the position inside that
                // area's list.
                newTrainListArrayData.get(trainInfo.getArea().getID()).get(newID).isSelected = true;
            } else {
                switch (trainInfo.getArea().getID()) {
                    case HOKKAIDOU:
                        if (trainInfo.getID() == 18) {
                            //no change
                        }
                        break;
                    case TOUHOKU:
                        if (trainInfo.getID() == 30) {
                            newTrainListArrayData.get(TOUHOKU).get(30).isSelected = true;
                            newTrainListArrayData.get(TOUHOKU).get(31).isSelected = true;
                        }
                        break;
                    case KANTOU:
                        if (trainInfo.getID() == 26) {
                            newTrainListArrayData.get(KANTOU).get(26).isSelected = true;
                        } else if (trainInfo.getID() == 27) {
                            newTrainListArrayData.get(KANTOU).get(26).isSelected = true;
                            newTrainListArrayData.get(KANTOU).get(27).isSelected = true;
                        } else if (trainInfo.getID() == 28) {
                            newTrainListArrayData.get(KANTOU).get(27).isSelected = true;
                        } else if (trainInfo.getID() == 117) {
                            newTrainListArrayData.get(KANTOU).get(150).isSelected = true;
                        } else if (trainInfo.getID() == 118) {
                            newTrainListArrayData.get(KANTOU).get(150).isSelected = true;
                        }
                        break;
                    case CHUBU:
                        if (trainInfo.getID() == 20) {
                            newTrainListArrayData.get(CHUBU).get(20).isSelected = true;
                        } else if (trainInfo.getID() == 21) {
                            newTrainListArrayData.get(CHUBU).get(20).isSelected = true;
                        } else if (trainInfo.getID() == 38) {
                            newTrainListArrayData.get(CHUBU).get(77).isSelected = true;
                            newTrainListArrayData.get(CHUBU).get(70).isSelected = true;
                        } else if (trainInfo.getID() == 44) {
                            newTrainListArrayData.get(CHUBU).get(50).isSelected = true;
                        } else if (trainInfo.getID() == 45) {
                            newTrainListArrayData.get(CHUBU).get(85).isSelected = true;
                            newTrainListArrayData.get(CHUBU).get(84).isSelected = true;
                            newTrainListArrayData.get(CHUBU).get(78).isSelected = true;
                        }
                        break;
                    case KINKI:
                        if (trainInfo.getID() == 30) {
                            newTrainListArrayData.get(KINKI).get(30).isSelected = true;
                        } else if (trainInfo.getID() == 31) {
                            newTrainListArrayData.get(KINKI).get(30).isSelected = true;
                        }
                        break;
                    case CHUGOKU:
                        if (trainInfo.getID() == 5) {
                            newTrainListArrayData.get(CHUGOKU).get(5).isSelected =true;
                        }
                        break;
                    case KYUSHUU:
                        if (trainInfo.getID() == 2) {
                            newTrainListArrayData.get(KYUSHUU).get(2).isSelected = true;
                            newTrainListArrayData.get(KYUSHUU).get(3).isSelected = true;
                        }else if (trainInfo.getID() == 3) {
                            newTrainListArrayData.get(KYUSHUU).get(3).isSelected = true;
                            newTrainListArrayData.get(KYUSHUU).get(4).isSelected = true;
                            //monorail some change
                        }else if (trainInfo.getID() == 7) {
                            newTrainListArrayData.get(KYUSHUU).get(8).isSelected = true;
                        }else if (trainInfo.getID() == 8) {
                            newTrainListArrayData.get(KYUSHUU).get(8).isSelected = true;
                        }
                        break;
                    default:
                        //skip no exist train
                        break;
                }
            }
        }

        // The old lists are replaced wholesale; only the isSelected flags set above carry over.
        org.setTrainListArrayData(newTrainListArrayData);
        // Marks the object converted; load() then saves it.
        org.version = FINAL_VERSION;

        return org;
    }
}
