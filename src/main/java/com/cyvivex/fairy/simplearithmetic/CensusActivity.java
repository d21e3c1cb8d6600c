/*
 * Reads the Date passed in the "time" extra, asks LitePal for every History at or before it, and
 * writes the count, the lowest minDb and the highest maxDb of those rows into tv_census. The back
 * label only finishes the activity; nothing is saved or changed.
 */
package com.cyvivex.fairy.simplearithmetic;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cyvivex.fairy.simplearithmetic.pojo.History;
import com.cyvivex.fairy.simplearithmetic.utils.StatusBarUtil;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.litepal.LitePal;

/**
 * 统计：截至所选记录的时间，共有几条记录，以及其中的最低和最高分贝。
 */
public class CensusActivity extends AppCompatActivity {

    private TextView tvMenu;//返回
    private TextView tvTitle;//标题
    private TextView tvCensus;//统计结果

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_census);

        StatusBarUtil.setStatusBarColor(getWindow(), Color.rgb(100, 149, 237));

        tvMenu = findViewById(R.id.tv_menu);
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("统计");
        tvCensus = findViewById(R.id.tv_census);

        tvMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // HistoryActivity opens this screen with the time of one stored record, so at least that
        // record is counted.
        Date time = (Date) getIntent().getSerializableExtra("time");
        // The Date is sent as its millisecond value in text, which is the form the time column is
        // compared in; the <= keeps a record stamped at exactly that time.
        List<History> histories = LitePal.where("time <= ?", String.valueOf(time.getTime())).find(History.class);
        // Start values that any real level replaces; with no rows they would be printed unchanged.
        int minDb = Integer.MAX_VALUE;
        int maxDb = Integer.MIN_VALUE;
        // Example: rows (10, 60), (5, 70) and (20, 40) give min 5 and max 70; the minimum comes
        // only from minDb and the maximum only from maxDb.
        for (History history : histories) {
            minDb = Math.min(minDb, history.getMinDb());
            maxDb = Math.max(maxDb, history.getMaxDb());
        }
        // Uses the default time zone, so the same Date can print a different clock time under
        // another zone setting.
        String date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(time);
        tvCensus.setText("截至 " + date + "\n共有 " + histories.size() + " 条记录\n最低 " + minDb + " 分贝，最高 " + maxDb + " 分贝");
    }
}
