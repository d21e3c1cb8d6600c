/*
 * Lists the stored History records newest first and lets the user clear them. Each onCreate first
 * saves a new record stamped with the current time, then loads every record through LitePal,
 * ordered by time descending, into mList, which HistoryAdapter displays. The delete text removes
 * every stored record and empties the list in place. Tapping a row opens CensusActivity for that
 * record once at least five records exist.
 */
package com.cyvivex.fairy.simplearithmetic;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvivex.fairy.simplearithmetic.adapter.HistoryAdapter;
import com.cyvivex.fairy.simplearithmetic.pojo.History;
import com.cyvivex.fairy.simplearithmetic.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.litepal.LitePal;

public class HistoryActivity extends AppCompatActivity {


    private RecyclerView recyclerView;//记录
    private TextView tvDeletel;//删除
    private TextView tvMenu;//退出
    private TextView tvTitle;//标题
    private TextView tvHint;  //提示
    /**
     * Adapter position of the last tapped row, used as an index into a fresh newest-first query.
     */
    private int position;

    private HistoryAdapter historyAdapter;
    /**
     * Replaced by findAll with the query's own list before the adapter is created; after that it
     * is only changed in place, so the adapter keeps seeing the same object.
     */
    private List<History> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_history);

        StatusBarUtil.setStatusBarColor(getWindow(), Color.rgb(100, 149, 237));

        // Must run before the adapter is created so that the adapter receives the loaded list; run
        // afterwards, the adapter would keep the empty list created with the field.
        initData();

        recyclerView = findViewById(R.id.recyclerview1);
        tvMenu = findViewById(R.id.tv_menu);
        tvMenu.setText("退出");
        tvTitle = findViewById(R.id.tv_title);
        tvTitle.setText("宝宝声音记录");
        tvDeletel = findViewById(R.id.tv_delete);
        tvDeletel.setVisibility(View.VISIBLE);
        tvHint = findViewById(R.id.tv_hint);

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        historyAdapter = new HistoryAdapter(this, mList);
        recyclerView.setAdapter(historyAdapter);

        tvMenu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        tvDeletel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes every stored History row, then clears mList in place rather than
                // replacing it, because the adapter holds that same list.
                LitePal.deleteAll(History.class);
                mList.clear();
                historyAdapter.notifyDataSetChanged();
                // Shows the hint for an empty history.
                tvHint.setVisibility(View.VISIBLE);
                Toast.makeText(HistoryActivity.this, "清除历史记录成功!", Toast.LENGTH_SHORT).show();
            }
        });

        historyAdapter.setmItemClickListener(new HistoryAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view) {
                // Counts the stored records rather than mList. At least five are needed before
                // CensusActivity opens with the tapped record's time, from the newest-first order.
                position = recyclerView.getChildAdapterPosition(view);
                List<History> histories = LitePal.order("time desc").find(History.class);
                if (histories.size() < 5) {
                    Toast.makeText(HistoryActivity.this, "记录太少，再记录一会儿吧", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(HistoryActivity.this,CensusActivity.class);
                    intent.putExtra("time",histories.get(position).getTime());
                    startActivity(intent);
                }
            }
        });

    }


    /**
     * Each visit adds one record, so the number of stored records grows with every opening of this
     * screen, and the five-record check in the row click counts that total.
     */
    private void initData() {

        Date date = new Date(System.currentTimeMillis());
        History history = new History(date, 0, 50);
        history.save();
        getHistoryCount();
        findAll();

    }

    /**
     * 查找历史记录，并且按照时间降序进行排序。
     */
    private void findAll() {
        // Assigns a new list object, so any adapter built earlier would not see these results.
        mList = LitePal.order("time desc").find(History.class);
    }

    /**
     * 查询全部历史记录
     */
    public void getHistoryCount() {
        LitePal.findAll(History.class);
    }

    @Override
    protected void onResume() {
        // Locks the screen to portrait unless landscape was already requested, before
        // super.onResume runs.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onResume();
    }
}
