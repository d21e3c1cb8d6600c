/*
 * Robolectric tests that play the three drill screens by clicking their digit keys and confirm
 * buttons. Each test works out the expected answer from the two numbers on screen, types it or a
 * wrong variant, and checks the newest toast, the vibration time, whether the success sound
 * played, and private fields read by reflection, so renaming those fields breaks these tests.
 */
package com.cyvivex.fairy.simplearithmetic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.media.SoundPool;
import android.os.Vibrator;
import android.widget.TextView;

import com.cyvivex.fairy.simplearithmetic.pojo.Number;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The three drills, driven through their keys and confirm buttons as a child would.
 */
@RunWith(RobolectricTestRunner.class)
public class DrillTest {

    /**
     * Indexed by digit, so KEYS[d] types d; the order must stay zero to nine.
     */
    private static final int[] KEYS = {R.id.iv_zero, R.id.iv_one, R.id.iv_two, R.id.iv_three, R.id.iv_four,
            R.id.iv_five, R.id.iv_six, R.id.iv_seven, R.id.icon_eight, R.id.icon_nine};

    @Test
    public void additionDrill() {
        drill(CountActivity.class, R.id.iv_sure);
    }

    @Test
    public void subtractionDrill() {
        drill(CutActivity.class, R.id.iv_sure1);
    }

    @Test
    public void multiplicationDrill() {
        drill(ChengActivity.class, R.id.iv_sure);
    }

    /**
     * A wrong answer vibrates and shows error_toast and keeps the question; the right one, typed
     * after it, plays the sound, shows right_toast and deals a new question with empty slots;
     * tv_menu closes.
     */
    private void drill(Class<? extends Activity> screen, int sure) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        // Reaches the sound pool through the activity's instance field and that object's soundPool
        // field; clearPlayed forgets anything played during setup, so the checks below see only
        // this drill.
        SoundPool soundPool = ReflectionHelpers.getField(ReflectionHelpers.getField(activity, "instance"), "soundPool");
        shadowOf(soundPool).clearPlayed();
        String answer = answer(activity);
        String question = question(activity);
        char last = answer.charAt(answer.length() - 1);
        // A wrong answer of the same length: the last digit goes up by one, wrapping at ten.
        // Example: "57" becomes "58", and "19" becomes "10".
        type(activity, answer.substring(0, answer.length() - 1) + (char) ('0' + (last - '0' + 1) % 10));
        activity.findViewById(sure).performClick();
        assertEquals("答错了，再想一想吧", toast());
        // A wrong answer must vibrate for 200 ms.
        assertEquals(200, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertFalse(shadowOf(soundPool).wasResourcePlayed(R.raw.success));
        assertEquals(question, question(activity));

        type(activity, answer);
        activity.findViewById(sure).performClick();
        assertTrue(shadowOf(soundPool).wasResourcePlayed(R.raw.success));
        assertEquals("答对了，真棒！", toast());
        // After a right answer the screen deals a new question, so answer(activity) now reads the
        // new numbers; list must hold one empty Number per digit of that new answer.
        List<Number> list = ReflectionHelpers.getField(activity, "list");
        assertEquals(answer(activity).length(), list.size());
        for (Number number : list) {
            assertEquals(0, number.getIcon());
        }

        activity.findViewById(R.id.tv_menu).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void answerWithTheWrongDigitCountIsWrong() {
        for (Class<? extends Activity> screen : new Class[]{CountActivity.class, CutActivity.class, ChengActivity.class}) {
            Activity activity = Robolectric.buildActivity(screen).setup().get();
            String answer = answer(activity);
            // Makes the typed length differ from the answer: "12" is typed as "2" and "7" as "70",
            // so both must be judged wrong.
            type(activity, answer.length() > 1 ? answer.substring(1) : answer + "0");
            activity.findViewById(R.id.iv_sure1).performClick();
            assertEquals(screen.getSimpleName(), "答错了，再想一想吧", toast());
            type(activity, answer);
            activity.findViewById(R.id.iv_sure1).performClick();
            assertEquals(screen.getSimpleName(), "答对了，真棒！", toast());
        }
    }

    @Test
    public void oneDigitMoreThanTheLongestAnswerIsRefused() {
        // The second argument is the most digits a screen takes: three for addition, two for
        // subtraction, four for multiplication.
        refused(CountActivity.class, 3, "答案最多只有三个数字哦");
        refused(CutActivity.class, 2, "答案最多只有两位");
        refused(ChengActivity.class, 4, "答案最多只有四个数字哦");
    }

    private void refused(Class<? extends Activity> screen, int most, String hint) {
        Activity activity = Robolectric.buildActivity(screen).setup().get();
        // Types one key past the limit, for example "1234" when most is 3; that key must give the
        // hint and a 200 ms vibration and leave list at most entries.
        type(activity, "12345".substring(0, most + 1));
        assertEquals(hint, toast());
        assertEquals(200, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getMilliseconds());
        assertEquals(most, ((List<?>) ReflectionHelpers.getField(activity, "list")).size());
    }

    private static String question(Activity activity) {
        // Both numbers joined by a space, used to see whether the question changed.
        return ((TextView) activity.findViewById(R.id.tv_firstnum)).getText() + " " + ((TextView) activity.findViewById(R.id.tv_secnum)).getText();
    }

    /**
     * Works the answer out from the two numbers on the screen.
     */
    private static String answer(Activity activity) {
        int first = Integer.parseInt(((TextView) activity.findViewById(R.id.tv_firstnum)).getText().toString());
        int second = Integer.parseInt(((TextView) activity.findViewById(R.id.tv_secnum)).getText().toString());
        if (activity instanceof CountActivity) {
            return String.valueOf(first + second);
        }
        // Any screen other than CountActivity or CutActivity is treated as multiplication.
        return String.valueOf(activity instanceof CutActivity ? first - second : first * second);
    }

    private static void type(Activity activity, String digits) {
        for (char digit : digits.toCharArray()) {
            // digit - '0' turns '0' to '9' into 0 to 9; any other character throws
            // ArrayIndexOutOfBoundsException.
            activity.findViewById(KEYS[digit - '0']).performClick();
        }
    }

    private static String toast() {
        // The drill toasts are read through their view, which must be a TextView, or the cast
        // throws.
        return ((TextView) ShadowToast.getLatestToast().getView()).getText().toString();
    }
}
