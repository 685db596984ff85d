/*
 * Checks two scheduling rules of Alarm at fixed times from AppTestSupport.at: getCheckTime picks
 * the next snooze or pre-check slot, and getNextAlartTime picks the day and time of the next ring.
 */
package com.gmail.kazutoto.works.usefulalarm.util;

import static com.gmail.kazutoto.works.usefulalarm.AppTestSupport.at;
import static org.junit.Assert.assertEquals;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * アラームをセットする時刻の決まり
 */
@RunWith(RobolectricTestRunner.class)
public class AlarmRulesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void checkTimeIsTheSnoozeOrTheNextPreCheckSlot() {
        Alarm alarm = new Alarm();  // 平日 7:00
        assertEquals(at(8, 7, 0), alarm.getCheckTime(app, at(8, 6, 47)));
        // 事前チェックは 15 分前から 5 分ごと。過ぎた枠は飛ばし、すべて過ぎればアラームの時刻
        alarm.isCheckTrain = true;
        assertEquals(at(8, 6, 45), alarm.getCheckTime(app, at(8, 6, 0)));
        // For the 7:00 alarm the slots are 6:45, 6:50 and 6:55. At 6:47 the 6:45 slot has passed,
        // so 6:50 is returned; at 6:56 all have passed, so 7:00 is returned.
        assertEquals(at(8, 6, 50), alarm.getCheckTime(app, at(8, 6, 47)));
        assertEquals(at(8, 7, 0), alarm.getCheckTime(app, at(8, 6, 56)));
        // これからのスヌーズが先
        alarm.setSnooze(at(8, 6, 58));
        assertEquals(at(8, 6, 58), alarm.getCheckTime(app, at(8, 6, 47)));
    }

    @Test
    public void nextAlarmSkipsTodayOnceRungAndDaysThatAreOff() {
        Alarm alarm = new Alarm();
        // 金曜 7:00 に鳴ったら、次は土日を飛ばして月曜
        alarm.setTodayAlarmed(at(8, 7, 0));
        // Day 8 rang at 7:00, and the days after it are off until day 11, so the answer is 7:00 on
        // day 11.
        assertEquals(at(11, 7, 0), alarm.getNextAlartTime(app, at(8, 7, 1)));
        // 鳴っていなければ、時刻を過ぎた日は次の曜日へ
        alarm.setWakeupTime(7, 0);
        // Index 6 turns on the day that at(9, ...) falls on, so after 7:00 on day 8 the next ring
        // is day 9 instead of day 11.
        alarm.setDayOfWeek(6, true);
        assertEquals(at(9, 7, 0), alarm.getNextAlartTime(app, at(8, 7, 1)));
        assertEquals(at(8, 7, 0), alarm.getNextAlartTime(app, at(8, 6, 59)));
    }
}
