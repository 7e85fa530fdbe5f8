/*
 * Shows a month calendar that puts a red dot on each day whose date matches a stored sport record,
 * and selects today. onCreateView loads all records and the application context into static
 * fields, then initView attaches the decorator. The decorator reads those fields whenever the
 * calendar asks whether a day needs a mark.
 */
package com.base.app.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.base.app.R;
import com.base.tools.SportTools;
import com.db.bean.SportRecord;
import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.DayViewDecorator;
import com.prolificinteractive.materialcalendarview.DayViewFacade;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;
import com.prolificinteractive.materialcalendarview.spans.DotSpan;

import java.util.Calendar;
import java.util.List;

public class RecordFragment extends Fragment {
    private View view;

    MaterialCalendarView mMaterialCalendarView = null;
    private static List<SportRecord> mRecordList;
    private static Context mContext;


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view =inflater.inflate(R.layout.fragment_record, container, false);
        // The record list and context must be set before initView adds the decorator, because the
        // decorator reads them when the calendar draws its days.
        mRecordList = SportRecord.listAll(SportRecord.class);
        mContext = getActivity().getApplicationContext();
        initView();

        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    private void initView() {
        mMaterialCalendarView = (MaterialCalendarView) view.findViewById(R.id.calendarView);
        mMaterialCalendarView.addDecorator(new FinishedDayDecorator());
        mMaterialCalendarView.setSelectedDate(Calendar.getInstance());
        mMaterialCalendarView.setSelectionColor(getResources().getColor(R.color.cntrolNormal));
    }

    /**
     * Static nested class, so it reaches the record list and the context only through the static
     * fields and not through the fragment instance.
     */
    private static class FinishedDayDecorator implements DayViewDecorator {
        @Override
        public boolean shouldDecorate(CalendarDay day) {
            return SportTools.isFinishSport(mRecordList, day);
        }

        @Override
        public void decorate(DayViewFacade view) {
            view.addSpan(new DotSpan(15, mContext.getResources().getColor(R.color.color_red)));
        }
    }

}
