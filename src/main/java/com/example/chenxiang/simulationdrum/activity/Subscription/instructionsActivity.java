/*
 * Subscription instructions screen: it shows its layout and closes itself when the finish button
 * is tapped.
 */
package com.example.chenxiang.simulationdrum.activity.Subscription;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ImageView;

import com.example.chenxiang.simulationdrum.R;

/**
 * 订阅说明的界面
 */

public class instructionsActivity extends AppCompatActivity implements View.OnClickListener {
    private ImageView finishbtn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_instructions);
        initView();
    }

    /**
     * Must run after setContentView, because the button is looked up in that layout; it is the
     * only view wired to onClick.
     */
    private void initView() {
        finishbtn = findViewById(R.id.finishbtn);
        finishbtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.finishbtn:
                finish();
                break;
        }
    }
}
