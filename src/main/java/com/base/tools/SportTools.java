/*
 * Static helpers for the sport screens: picking the current user, formatting a timer and calendar
 * days as strings, alerting by vibration or the default alarm sound, converting dp and sp to
 * pixels, and mapping a BMI to run and walk minutes. isFinishSport builds the same zero-padded
 * year-month-day text as getDay and matches it against each record's stored date string.
 */
package com.base.tools;

import android.app.Service;
import android.content.Context;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.os.Vibrator;

import com.base.app.BaseApplicatiom;
import com.db.bean.SportRecord;
import com.db.bean.User;
import com.prolificinteractive.materialcalendarview.CalendarDay;

import java.util.Date;
import java.util.List;

public class SportTools {
    public static User getCurrentUser() {
        List<User> mList = User.listAll(User.class);
        // The last element of listAll is taken as the current user. An empty or null list yields
        // null, which callers must check.
        if (mList != null && mList.size() > 0)
            return mList.get(mList.size() - 1);
        return null;
    }

    public static String getCurrentTimer(int nowtime) {
        // Splits seconds into minutes and a remainder, so 125 gives 00:02:05. Minutes are not
        // folded into hours, so 3700 gives 00:61:40.
        int fen = nowtime / 60;
        int miao = nowtime - (fen * 60);

        String stringMiao = miao > 9 ? miao + "" : ("0" + miao);
        String stringFen = fen > 9 ? fen + "" : ("0" + fen);

        return "00:" + stringFen + ":" + stringMiao;
    }

    public static void vibrator(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Service.VIBRATOR_SERVICE);
        vibrator.vibrate(2000);
    }

    public static void defaultAlarmMediaPlayer(Context contex) {
        Ringtone r = RingtoneManager.getRingtone(contex,
                RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM));
        r.play();
    }

    public static String getDay() {
        CalendarDay now = CalendarDay.from(new Date());
        return now.getYear() + "-" + (now.getMonth() > 9 ? now.getMonth() : "0" + now.getMonth()) + "-" + (now.getDay() > 9 ? now.getDay() : "0" + now.getDay());
    }

    public static boolean isFinishSport(List<SportRecord> list, CalendarDay day) {
        if (list == null || list.size() <= 0){
            return false;
        }
        // Month and day values under 10 get a leading zero, so a month value of 3 becomes 03 and
        // the text matches dates written in the same form.
        String dayStr = day.getYear() + "-" + (day.getMonth() > 9 ? day.getMonth() : "0" + day.getMonth()) + "-" + (day.getDay() > 9 ? day.getDay() : "0" + day.getDay());
        for (int i = 0;i< list.size();i++){
            SportRecord mSportRecord = list.get(i);
            if (mSportRecord != null && mSportRecord.getDate() != null && mSportRecord.getDate().equals(dayStr)){
                return true;
            }
        }
        return false;
    }


    public static int dip2px(float dpValue) {
        final float scale = BaseApplicatiom.mApplication.getApplicationContext().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds a positive result to the nearest pixel; 3dp at density
        // 1.5 gives 4.5 + 0.5 = 5.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * 将sp值转换为px值，保证文字大小不变
     */
    public static int sp2px(float spValue) {
        final float fontScale = BaseApplicatiom.mApplication.getApplicationContext().getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * fontScale + 0.5f);
    }

    public static int getRunTime(float bmi){
        if (bmi >= 30){
            return 20;
        }else if (bmi >= 25 && bmi < 30){
            return 15;
        }else if (bmi >= 18.5 && bmi < 25){
            return 10;
        }else {
            return 5;
        }
    }

    public static int getWalkTime(float bmi){
       // Above 22.9 the suggestion is 40 minutes; at or below it is 30.
       if (bmi > 22.9){
           return 40;
       }else {
          return 30;
       }
    }

}
