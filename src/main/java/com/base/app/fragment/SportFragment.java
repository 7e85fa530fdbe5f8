/*
 * Shows the current user's BMI and offers walk and run buttons labelled with suggested minutes
 * derived from that BMI. A button click stores the sport type in the application's global data, 0
 * for walk and 1 for run, then opens SportActivity. The modify label stores a marker naming this
 * fragment under RecordActivityFrom before it opens RecordUserInfoActivity. showView reads the
 * last stored user each time the fragment is created or resumed.
 */
package com.base.app.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.base.app.BaseApplicatiom;
import com.base.app.R;
import com.base.app.activity.RecordUserInfoActivity;
import com.base.app.activity.SportActivity;
import com.base.tools.SportTools;
import com.db.bean.User;

public class SportFragment extends Fragment {
    private View view;
    TextView mTextViewModify = null;
    TextView mTextViewBMI = null;

    Button mButtonWalk = null;
    Button mButtonRun = null;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        view = inflater.inflate(R.layout.fragment_sport, container, false);
        initView();
        showView();
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reading again on resume lets a BMI changed in RecordUserInfoActivity appear when the
        // user comes back to this screen.
        showView();

    }

    private void initView() {
        mTextViewModify = (TextView) view.findViewById(R.id.text_modify);
        mTextViewBMI = (TextView) view.findViewById(R.id.text_bmi);
        mButtonWalk = (Button) view.findViewById(R.id.btn_walk_time);
        mButtonRun = (Button) view.findViewById(R.id.btn_run_time);

        mButtonWalk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saved before the start call, so the value is already in the global data when
                // SportActivity is launched.
                BaseApplicatiom.mApplication.saveGloabData("sportType", 0);
                getActivity().startActivity(new Intent(getActivity(), SportActivity.class));

            }
        });
        mButtonRun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApplicatiom.mApplication.saveGloabData("sportType", 1);
                getActivity().startActivity(new Intent(getActivity(), SportActivity.class));
            }
        });

        mTextViewModify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BaseApplicatiom.mApplication.saveGloabData("RecordActivityFrom", "SportFragment");
                getActivity().startActivity(new Intent(getActivity(), RecordUserInfoActivity.class));
            }
        });
    }

    private void showView() {
        User mUser = SportTools.getCurrentUser();
        // With no stored user, the BMI text and both button labels keep whatever the layout set.
        if (mUser != null) {
            // For example, a BMI of 24.0 gives walk 40 and run 10.
            float bmi = mUser.getUserBMI();
            mTextViewBMI.setText(bmi + "");
            int walk = SportTools.getWalkTime(bmi);
            int run = SportTools.getRunTime(bmi);
            // Each label is the activity word followed by the minute count; a BMI of 31 gives run
            // 20 and walk 40.
            mButtonWalk.setText("走路" + walk + "分钟");
            mButtonRun.setText("跑步" + run + "分钟");
        }
    }


}
