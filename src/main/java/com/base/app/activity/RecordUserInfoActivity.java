/*
 * Form that takes height in centimetres and weight in kilograms, turns them into a BMI, saves it
 * as a new User row and closes.
 */
package com.base.app.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.base.app.R;
import com.db.bean.User;

public class RecordUserInfoActivity extends Activity {
    EditText mEditTextHeight = null;
    EditText mEditTextWeight = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_record_user_info);
        mEditTextHeight = (EditText) findViewById(R.id.edit_height);
        mEditTextWeight = (EditText) findViewById(R.id.edit_weight);

        findViewById(R.id.btn_save).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String height = mEditTextHeight.getText().toString();
                String weight = mEditTextWeight.getText().toString();
                // A blank field shows a toast and returns without saving, leaving the form open.
                if (height.isEmpty() || weight.isEmpty()) {
                    Toast.makeText(RecordUserInfoActivity.this, "请输入身高和体重", Toast.LENGTH_SHORT).show();
                    return;
                }
                // BMI = kg / m², saved as a new User so SportTools.getCurrentUser returns it.
                float meter = Float.parseFloat(height) / 100;
                // Example: 170 and 72 give 1.7 m and 72 / 2.89 ≈ 24.91. Non-numeric text makes
                // parseFloat throw, and a height of 0 gives an infinite BMI.
                new User(Float.parseFloat(weight) / (meter * meter)).save();
                finish();
            }
        });
    }
}
