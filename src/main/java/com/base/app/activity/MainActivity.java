/*
 * Hosts a single fragment container and switches it between a sport screen and a record screen
 * from two buttons, starting on the sport screen.
 */
package com.base.app.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.base.app.R;
import com.base.app.fragment.RecordFragment;
import com.base.app.fragment.SportFragment;

public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Places a fresh sport fragment on every onCreate.
        showFragment(new SportFragment());

        findViewById(R.id.btn_sport).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFragment(new SportFragment());
            }
        });
        findViewById(R.id.btn_record).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new RecordFragment each time, so it reloads the records.
                showFragment(new RecordFragment());
            }
        });
    }

    private void showFragment(Fragment fragment) {
        // replace swaps out whatever the container holds, so one screen is attached at a time;
        // commit applies the change later, not at once.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commit();
    }
}
