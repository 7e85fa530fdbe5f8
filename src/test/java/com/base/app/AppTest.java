/*
 * Robolectric tests that drive the main screen's walk and run buttons, the sport countdown, the
 * record calendar and the user-info form, plus direct SportTools rule checks. Helpers read view
 * text, click a view and build the activity that click started, and count calendar dot markers.
 * The first test starts with no stored user; the second saves one first.
 */
package com.base.app;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.os.Looper;
import android.os.Vibrator;
import android.text.Spanned;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.base.app.activity.*;
import com.base.tools.SportTools;
import com.db.bean.SportRecord;
import com.db.bean.User;
import com.prolificinteractive.materialcalendarview.*;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.*;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.*;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Clicks the view, then opens the activity that the click started. */
    private static <T extends Activity> T click(Activity a, int id, Class<T> next) {
        a.findViewById(id).performClick();
        // Runs the work the click posted, so the started intent is recorded before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent intent = shadowOf(a).getNextStartedActivity();
        // A null class only performs the click, for clicks that change the main screen itself.
        return next == null ? null : Robolectric.buildActivity(next, intent).setup().get();
    }

    /**
     * Walks the view tree recursively and sums the DotSpan markers in the first nine characters of
     * any spanned text.
     */
    private static int dots(View v) {
        int n = 0;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) n += dots(((ViewGroup) v).getChildAt(i));
        } else if (v instanceof TextView && ((TextView) v).getText() instanceof Spanned) {
            n += ((Spanned) ((TextView) v).getText()).getSpans(0, 9, DotSpan.class).length;
        }
        return n;
    }

    @Test
    public void editsBmiAndWalksWithoutUser() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity main = controller.get();
        // With no user the BMI is 0, which selects the 30-minute walk.
        assertEquals("走路30分钟", text(main, R.id.btn_walk_time));
        // 30 minutes become 1800 seconds, shown as 00:30:00 before any tick.
        assertEquals("00:30:00", text(click(main, R.id.btn_walk_time, SportActivity.class), R.id.text_timer));
        assertEquals(0, BaseApplicatiom.mApplication.getGloabData("sportType"));
        click(main, R.id.btn_record, null);
        assertEquals(0, dots(main.findViewById(R.id.calendarView)));

        click(main, R.id.btn_sport, null);
        RecordUserInfoActivity info = click(main, R.id.text_modify, RecordUserInfoActivity.class);
        ((TextView) info.findViewById(R.id.edit_height)).setText("170");
        info.findViewById(R.id.btn_save).performClick();
        // With the weight left empty, a toast appears and no user is saved.
        assertEquals("请输入身高和体重", ShadowToast.getTextOfLatestToast());
        assertTrue(User.listAll(User.class).isEmpty());
        ((TextView) info.findViewById(R.id.edit_weight)).setText("72");
        info.findViewById(R.id.btn_save).performClick();
        assertTrue(info.isFinishing());

        // Pausing and resuming makes the main screen read the new user: 72 / 1.7² ≈ 24.91.
        controller.pause().resume();
        assertEquals(72 / (1.7f * 1.7f), Float.parseFloat(text(main, R.id.text_bmi)), 0.001f);
        // 24.91 is at least 23, so the walk is 40 minutes, and below 25, so the run is 10.
        assertEquals("走路40分钟", text(main, R.id.btn_walk_time));
        assertEquals("跑步10分钟", text(main, R.id.btn_run_time));
    }

    @Test
    public void runCountsDownAndMarksToday() throws Exception {
        new User(24f).save();
        MainActivity main = Robolectric.setupActivity(MainActivity.class);
        assertEquals("24.0", text(main, R.id.text_bmi));
        SportActivity sport = click(main, R.id.btn_run_time, SportActivity.class);
        assertEquals(1, BaseApplicatiom.mApplication.getGloabData("sportType"));
        assertEquals("00:10:00", text(sport, R.id.text_timer));

        // Gives the default alarm a 1000 ms clip so the shadow player can play it at zero.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(sport, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALARM)),
                new ShadowMediaPlayer.MediaInfo(1000, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(10));
        assertEquals("00:00:00", text(sport, R.id.text_timer));
        // At zero: a 2000 ms vibration and a record dated today.
        assertEquals(2000, shadowOf((Vibrator) sport.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertEquals(SportTools.getDay(), SportRecord.listAll(SportRecord.class).get(0).getDate());

        click(main, R.id.btn_record, null);
        MaterialCalendarView calendar = (MaterialCalendarView) main.findViewById(R.id.calendarView);
        assertEquals(CalendarDay.today(), calendar.getSelectedDate());
        assertTrue(dots(calendar) > 0);
        // Reads the static context that RecordFragment holds and checks that it is not this main
        // activity.
        java.lang.reflect.Field held = com.base.app.fragment.RecordFragment.class.getDeclaredField("mContext");
        held.setAccessible(true);
        assertNotSame(main, held.get(null));
    }

    @Test
    @Config(qualifiers = "hdpi")
    public void convertsSizesWithDensity() {
        // hdpi scale is 1.5: 3 × 1.5 = 4.5, which comes out as 5, and 10 sp gives 15.
        assertEquals(5, SportTools.dip2px(3));
        assertEquals(15, SportTools.sp2px(10));
    }

    @Test
    public void sportRules() {
        // Walk time switches from 30 to 40 minutes at BMI 23.
        assertEquals(30, SportTools.getWalkTime(22.9f));
        assertEquals(40, SportTools.getWalkTime(23f));
        // Run time steps down as BMI falls; NaN falls through to 5.
        assertEquals(20, SportTools.getRunTime(30f));
        assertEquals(15, SportTools.getRunTime(25f));
        assertEquals(10, SportTools.getRunTime(18.5f));
        assertEquals(5, SportTools.getRunTime(Float.NaN));
        assertEquals("00:02:05", SportTools.getCurrentTimer(125));
        // Minutes are not folded into hours: 3600 seconds shows 60 minutes.
        assertEquals("00:60:00", SportTools.getCurrentTimer(3600));

        CalendarDay day = CalendarDay.from(2026, 2, 7);
        assertFalse(SportTools.isFinishSport(null, day));
        assertFalse(SportTools.isFinishSport(Collections.<SportRecord>emptyList(), day));
        // Null entries, a dateless record and another day's record never match.
        assertFalse(SportTools.isFinishSport(Arrays.asList(null, new SportRecord(), new SportRecord("2026-02-08")), day));
        assertTrue(SportTools.isFinishSport(Arrays.asList(null, new SportRecord("2026-02-07")), day));
    }
}
