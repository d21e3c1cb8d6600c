/*
 * Robolectric tests of the history and census screens against the LitePal database. Each test
 * seeds History rows at fixed times and levels, opens a screen, and checks row counts and text,
 * the empty hint, toasts and the intent that opens the census. The expected counts assume the
 * table starts empty and that opening HistoryActivity saves one more record.
 */
package com.cyvivex.fairy.simplearithmetic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvivex.fairy.simplearithmetic.pojo.History;

import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.litepal.LitePal;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    @Test
    public void eachOpenSavesARecordAndListsAllNewestFirst() {
        new History(new Date(1000), 0, 50).save();
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        // One seeded record plus the one saved on open.
        assertEquals(2, LitePal.findAll(History.class).size());
        RecyclerView list = activity.findViewById(R.id.recyclerview1);
        assertEquals(2, list.getAdapter().getItemCount());
        // Rows are newest first, so the record saved on open is row 0 and the seeded one at 1000
        // ms is row 1; the expected text assumes the default time zone is UTC.
        assertEquals("1970-01-01 00:00:01", text(list.getChildAt(1), R.id.tv_time));
        assertEquals("0 - 50 分贝", text(list.getChildAt(0), R.id.tv_db));
        assertEquals(View.GONE, activity.findViewById(R.id.tv_hint).getVisibility());
    }

    @Test
    public void deleteEmptiesScreenAndDatabase() {
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        // Deletion also removes the record saved on open, so table and adapter both end empty and
        // the hint shows.
        activity.findViewById(R.id.tv_delete).performClick();
        assertEquals(0, LitePal.findAll(History.class).size());
        assertEquals(0, ((RecyclerView) activity.findViewById(R.id.recyclerview1)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.tv_hint).getVisibility());
        assertEquals("清除历史记录成功!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aRowTapNeedsFiveRecordsToOpenTheCensus() {
        for (int i = 1; i <= 3; i++) {
            new History(new Date(i * 1000L), 0, 50).save();
        }
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerview1);
        // Three seeded plus one saved on open make four records, too few, so the tap only toasts
        // and starts nothing.
        list.getChildAt(0).performClick();
        assertEquals("记录太少，再记录一会儿吧", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        new History(new Date(4000), 0, 50).save();
        activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        list = activity.findViewById(R.id.recyclerview1);
        // Now the three seeded, the first open's record, the one at 4000 ms and this open's record
        // make six; newest first, rows 0 and 1 are the two saved on open and row 2 is 4000 ms, so
        // row 3 is the record at 3000 ms.
        list.getChildAt(3).performClick();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(CensusActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(new Date(3000), intent.getSerializableExtra("time"));
    }

    @Test
    public void censusCountsTheRecordsUpToTheTimeWithTheirLevels() {
        new History(new Date(1000), 10, 60).save();
        new History(new Date(2000), 5, 70).save();
        new History(new Date(3000), 20, 40).save();
        new History(new Date(4000), 0, 90).save();
        Intent intent = new Intent().putExtra("time", new Date(3000));
        CensusActivity activity = Robolectric.buildActivity(CensusActivity.class, intent).setup().get();
        String census = text(activity.getWindow().getDecorView(), R.id.tv_census);
        // Up to 3000 ms the rows at 1000, 2000 and 3000 count: min(10, 5, 20) is 5 and max(60, 70,
        // 40) is 70, and the row at 4000 with 0 and 90 is left out. contains skips the date line,
        // which depends on the time zone.
        assertTrue(census, census.contains("共有 3 条记录\n最低 5 分贝，最高 70 分贝"));
        assertEquals("统计", text(activity.getWindow().getDecorView(), R.id.tv_title));
        activity.findViewById(R.id.tv_menu).performClick();
        assertTrue(activity.isFinishing());
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
