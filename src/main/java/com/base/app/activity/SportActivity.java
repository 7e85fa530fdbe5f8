/*
 * Counts down in one-second steps from a length set by the user's BMI and the sport type in the
 * application map. onCreate shows the start time and posts the first tick; each tick reposts
 * itself until zero, then vibrates, plays the alarm and saves a record for today.
 */
package com.base.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.base.app.BaseApplicatiom;
import com.base.app.R;
import com.base.tools.SportTools;
import com.db.bean.SportRecord;
import com.db.bean.User;

public class SportActivity extends Activity {
    private final Handler mHandler = new Handler();
    TextView mTextViewTimer = null;
    private int mTime;

    private final Runnable mTick = new Runnable() {
        @Override
        public void run() {
            mTime--;
            mTextViewTimer.setText(SportTools.getCurrentTimer(mTime));
            if (mTime > 0) {
                mHandler.postDelayed(this, 1000);
                return;
            }
            SportTools.vibrator(SportActivity.this);
            SportTools.defaultAlarmMediaPlayer(SportActivity.this);
            new SportRecord(SportTools.getDay()).save();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sport);
        mTextViewTimer = (TextView) findViewById(R.id.text_timer);

        // Type 0 is walking and 1 is running; with no user the BMI is 0.
        User mUser = SportTools.getCurrentUser();
        float bmi = mUser != null ? mUser.getUserBMI() : 0;
        // The sport type must be stored before launch; a missing entry unboxes null and throws.
        int sportType = (Integer) BaseApplicatiom.mApplication.getGloabData("sportType");
        // Minutes become seconds: running at BMI 24 gives 10 minutes, so 600 seconds, shown as
        // 00:10:00.
        mTime = (sportType == 0 ? SportTools.getWalkTime(bmi) : SportTools.getRunTime(bmi)) * 60;
        mTextViewTimer.setText(SportTools.getCurrentTimer(mTime));
        mHandler.postDelayed(mTick, 1000);
    }

    @Override
    protected void onDestroy() {
        // Without this, pending ticks would keep touching views after the activity is destroyed.
        mHandler.removeCallbacks(mTick);
        super.onDestroy();
    }
}
