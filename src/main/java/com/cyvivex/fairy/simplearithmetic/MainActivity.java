/*
 * Home screen where the activity is the one click listener for its four buttons, and onClick
 * starts the addition, subtraction, multiplication or history screen by the clicked view's id.
 * Each tap starts a new screen on top, and this one stays open beneath it.
 */
package com.cyvivex.fairy.simplearithmetic;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.cyvivex.fairy.simplearithmetic.utils.StatusBarUtil;

/**
 * 首页：加法、减法、乘法和记录四个入口。
 */
public class MainActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        StatusBarUtil.setStatusBarColor(getWindow(), Color.rgb(100, 149, 237));

        // Each id must exist in activity_main, or findViewById gives null and setOnClickListener
        // throws.
        findViewById(R.id.btn_count).setOnClickListener(this);
        findViewById(R.id.btn_cut).setOnClickListener(this);
        findViewById(R.id.btn_cheng).setOnClickListener(this);
        findViewById(R.id.btn_history).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids not listed fall through and start nothing.
        switch (v.getId()) {
            case R.id.btn_count:
                startActivity(new Intent(this, CountActivity.class));
                break;
            case R.id.btn_cut:
                startActivity(new Intent(this, CutActivity.class));
                break;
            case R.id.btn_cheng:
                startActivity(new Intent(this, ChengActivity.class));
                break;
            case R.id.btn_history:
                startActivity(new Intent(this, HistoryActivity.class));
                break;
        }
    }
}
