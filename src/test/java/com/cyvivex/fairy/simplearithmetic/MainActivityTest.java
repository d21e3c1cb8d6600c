/*
 * Clicks the four home buttons in order and checks each started intent's target; buttons and
 * screens are paired by index, and getNextStartedActivity removes each intent it returns, so every
 * check sees only that click's intent.
 */
package com.cyvivex.fairy.simplearithmetic;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void eachButtonOpensItsScreen() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        int[] buttons = {R.id.btn_count, R.id.btn_cut, R.id.btn_cheng, R.id.btn_history};
        Class<?>[] screens = {CountActivity.class, CutActivity.class, ChengActivity.class, HistoryActivity.class};
        for (int i = 0; i < buttons.length; i++) {
            activity.findViewById(buttons[i]).performClick();
            assertEquals(screens[i].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
    }
}
