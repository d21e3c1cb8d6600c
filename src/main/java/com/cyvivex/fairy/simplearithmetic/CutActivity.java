/*
 * Runs a subtraction drill: two random numbers below 99 are shown with the larger one in tvFirst,
 * and the child builds an answer of up to two digits by tapping digit images. Each tapped digit is
 * appended to a shared list that a horizontal RecyclerView shows through KindAdapter. Either
 * confirm control compares the entered digits, as text, with the stored difference; a match plays
 * a sound, shows a success toast and draws a new question, while a mismatch shakes both confirm
 * controls and vibrates. The isFull flag links these steps: while it is true, the next digit tap
 * discards whatever the list holds and starts a fresh answer. onCreate must bind the views before
 * monitor and randomQues touch them.
 */
package com.cyvivex.fairy.simplearithmetic;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.cyvivex.fairy.simplearithmetic.adapter.KindAdapter;
import com.cyvivex.fairy.simplearithmetic.pojo.Number;
import com.cyvivex.fairy.simplearithmetic.utils.SoundPoolUtil;
import com.cyvivex.fairy.simplearithmetic.utils.StatusBarUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class CutActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Filled by ButterKnife.bind in onCreate from the ids named in these annotations; every bound
     * field is null until then, and the ids must match the ones onClick switches on.
     */
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_menu)
    TextView tvMenu;

    @BindView(R.id.tv_secnum)
    TextView tvSecond;

    @BindView(R.id.tv_firstnum)
    TextView tvFirst;

    @BindView(R.id.iv_zero)
    ImageView iv0;

    @BindView(R.id.iv_one)
    ImageView iv1;

    @BindView(R.id.iv_two)
    ImageView iv2;

    @BindView(R.id.iv_three)
    ImageView iv3;

    @BindView(R.id.iv_four)
    ImageView iv4;

    @BindView(R.id.iv_five)
    ImageView iv5;

    @BindView(R.id.iv_six)
    ImageView iv6;

    @BindView(R.id.iv_seven)
    ImageView iv7;

    /**
     * The eight and nine images use icon_ ids rather than iv_ ids, and onClick's cases for eight
     * and nine test those same ids.
     */
    @BindView(R.id.icon_eight)
    ImageView iv8;

    @BindView(R.id.icon_nine)
    ImageView iv9;

    /**
     * A text control that acts as a second confirm button; onClick handles it exactly like ivSure.
     */
    @BindView(R.id.iv_sure1)
    TextView ivSuer1;

    @BindView(R.id.iv_sure)
    ImageView ivSure;

    @BindView(R.id.recyler)
    RecyclerView recyler;

    /**
     * Looked up again from the system service each time a tap is refused, just before vibrating.
     */
    private Vibrator vibrator;
    private KindAdapter kindAdapter;
    /**
     * Digits entered so far, in tap order, each a Number holding an icon resource and the digit
     * value. KindAdapter is given this same list object, so it is only cleared and added to, never
     * reassigned, and changes reach the screen through notifyDataSetChanged.
     */
    private List<Number> list = new ArrayList<>();
    /**
     * The one custom toast currently shown; every toast path cancels it before creating a new one,
     * so repeated taps replace the message instead of queueing more.
     */
    private Toast toast;
    /**
     * True while list holds only the placeholders from initData or a rejected answer. The next
     * digit tap clears them first.
     */
    private boolean isFull = false;

    @SuppressLint("WrongConstant")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cut);

        StatusBarUtil.setStatusBarColor(getWindow(), Color.rgb(100, 149, 237));

        // Must come after setContentView, because it looks the views up in the inflated layout,
        // and before any later line uses the bound fields.
        ButterKnife.bind(this);

        tvTitle.setText("三位数以内减法");
        // Sound player that onClick plays on each correct answer.
        instance = SoundPoolUtil.getInstance(this);

        monitor();
        // Runs before the adapter exists, which works because initData only fills list and the
        // adapter created below is handed that already filled list.
        randomQues();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        recyler.setLayoutManager(layoutManager);
        // The adapter holds list by reference, so later clear and add calls on list change what it
        // shows once it is notified.
        kindAdapter = new KindAdapter(this, list,null);
        recyler.setAdapter(kindAdapter);
    }

    /**
     * The correct difference for the shown question, always zero or more, because the smaller
     * number is subtracted from the larger.
     */
    private int result ;
    /**
     * Number of decimal digits in result; this is 1 or 2, because result is at most 98, and
     * initData adds that many placeholders.
     */
    private int length;

    /**
     * 随机生产的题目
     */
    private void randomQues() {
        // nextInt(99) yields 0 to 98, so every operand and every difference has at most two
        // digits, which matches the two-digit cap in checkFull.
        int n1 = new Random().nextInt(99);
        int n2 = new Random().nextInt(99);

        // Puts the larger number in tvFirst and the smaller in tvSecond, so no question asks for a
        // negative answer; on a tie both show the same value. Example: n1 = 37 and n2 = 52 show 52
        // above 37.
        if (n1 < n2) {
            tvSecond.setText(String.valueOf(n1));
            tvFirst.setText(String.valueOf(n2));
        } else {
            tvFirst.setText(String.valueOf(n1));
            tvSecond.setText(String.valueOf(n2));
        }

        // Orders the value the same way: with 37 and 52 the else-if branch gives result = 52 - 37
        // = 15, and a tie such as 40 and 40 also lands there, giving 0.
        if (n1 > n2) {

             result = n1 - n2;
        } else if (n1 <= n2) {
            result = n2 - n1;
        }
        // 15 has length 2, while 0 or 7 has length 1; the count must be set before initData, which
        // reads it.
        length = String.valueOf(this.result).length();
        initData();
    }

    /**
     * Adds one placeholder Number(0, 0) per digit of result and marks the list as full, so the
     * first digit tap clears them. Because length is at least 1, the loop always runs and isFull
     * always ends true.
     */
    private void initData() {
        for (int i = 0; i < length; i++) {
            isFull = true;
            Number number = new Number(0,0);
            list.add(number);
        }
    }

    /**
     * Sound player taken in onCreate and played in onClick on each correct answer.
     */
    private SoundPoolUtil instance;

    /**
     * Sends every digit image, both confirm controls and the menu text to the one onClick
     * dispatcher; it reads the bound fields, so it runs after ButterKnife.bind.
     */
    private void monitor() {
        iv0.setOnClickListener(this::onClick);
        iv1.setOnClickListener(this::onClick);
        iv2.setOnClickListener(this::onClick);
        iv3.setOnClickListener(this::onClick);
        iv4.setOnClickListener(this::onClick);
        iv5.setOnClickListener(this::onClick);
        iv6.setOnClickListener(this::onClick);
        iv7.setOnClickListener(this::onClick);
        iv8.setOnClickListener(this::onClick);
        iv9.setOnClickListener(this::onClick);
        ivSure.setOnClickListener(this::onClick);
        ivSuer1.setOnClickListener(this::onClick);
        tvMenu.setOnClickListener(this::onClick);
    }

    @Override
    public void onClick(View v) {
        // Digit taps go to checkFull with their value, the two confirm cases share identical
        // logic, and the menu case closes the screen.
        switch (v.getId()) {

            case R.id.icon_eight:
                checkFull(8);
                break;
            case R.id.icon_nine:
                checkFull(9);
                break;
            case R.id.iv_five:
                checkFull(5);
                break;
            case R.id.iv_four:
                checkFull(4);
                break;
            case R.id.iv_one:
                checkFull(1);
                break;
            case R.id.iv_seven:
                checkFull(7);
                break;
            case R.id.iv_six:
                checkFull(6);
                break;
            case R.id.iv_three:
                checkFull(3);
                break;
            case R.id.iv_two:
                checkFull(2);
                break;
            case R.id.iv_zero:
                checkFull(0);
                break;
            case R.id.iv_sure1:

                // While isFull is false the list holds one or two entered digits, because
                // checkFull adds a digit in the same step that clears the flag. So this branch and
                // the next cover every entered answer, and the final else is reached only while
                // isFull is true.
                if (!isFull && list.size() == 2) {
                    // The digits are joined as text and compared with result's text. Entering 1
                    // then 5 gives "15", which matches a result of 15; entering 0 then 7 gives
                    // "07", which does not equal "7".
                    String strResult = String.valueOf(list.get(0).getNum()).concat(String.valueOf(list.get(1).getNum()));
                    if (strResult.equals(String.valueOf(this.result))) {
                        instance.play();
                        makeToast("success");
                        // Clearing and notifying before randomQues empties the view; randomQues
                        // then refills list with placeholders for the new question.
                        list.clear();
                        kindAdapter.notifyDataSetChanged();
                        randomQues();
                    } else {
                        // On a wrong answer, both confirm controls shake and the device vibrates
                        // for 200 ms. List stays shown until the next digit tap starts it again.
                        Animation animation = AnimationUtils.loadAnimation(this, R.anim.shake);
                        ivSuer1.startAnimation(animation);
                        ivSure.startAnimation(animation);
                        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                        vibrator.vibrate(200);
                        makeToast("error");
                    }
                } else if (!isFull && list.size() == 1) {
                    // A single digit is compared the same way, so 7 matches a result of 7 but not
                    // 17.
                    String s = String.valueOf(list.get(0).getNum());
                    if (s.equals(String.valueOf(this.result))) {
                        instance.play();
                        makeToast("success");
                        list.clear();
                        kindAdapter.notifyDataSetChanged();
                        randomQues();
                    } else {
                        Animation animation = AnimationUtils.loadAnimation(this, R.anim.shake);
                        ivSuer1.startAnimation(animation);
                        ivSure.startAnimation(animation);
                        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                        vibrator.vibrate(200);
                        makeToast("error");
                    }

                } else {
                    // Reached while isFull is true, meaning nothing has been entered since the
                    // last confirm or since the question began; a centred custom toast asks the
                    // child to pick an answer instead.
                    if (toast != null) {
                        toast.cancel();
                        toast = null;
                    }
                    toast = new Toast(getApplicationContext());
                    @SuppressLint("InflateParams") View v3 = LayoutInflater.from(this).inflate(R.layout.error_toast, null);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    TextView tv = v3.findViewById(R.id.tv_toast);
                    tv.setText("请选择你的答案");
                    toast.setView(v3);
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.show();
                }
                // Set after every confirm, whether the answer was right, wrong or absent, so the
                // next digit tap discards the list and starts a new answer instead of adding to
                // the judged one.
                isFull = true;
                break;
            // Same logic as the iv_sure1 case; a change to one needs the same change in the other.
            case R.id.iv_sure:
                if (!isFull && list.size() == 2) {
                    String strResult = String.valueOf(list.get(0).getNum()).concat(String.valueOf(list.get(1).getNum()));
                    if (strResult.equals(String.valueOf(this.result))) {

                        instance.play();
                        makeToast("success");
                        list.clear();
                        kindAdapter.notifyDataSetChanged();
                        randomQues();
                    } else {
                        Animation animation = AnimationUtils.loadAnimation(this, R.anim.shake);
                        ivSuer1.startAnimation(animation);
                        ivSure.startAnimation(animation);
                        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                        vibrator.vibrate(200);
                        makeToast("error");
                    }
                } else if (!isFull && list.size() == 1) {
                    String s = String.valueOf(list.get(0).getNum());
                    if (s.equals(String.valueOf(this.result))) {

                        instance.play();
                        makeToast("success");
                        list.clear();
                        kindAdapter.notifyDataSetChanged();
                        randomQues();
                    } else {
                        Animation animation = AnimationUtils.loadAnimation(this, R.anim.shake);
                        ivSuer1.startAnimation(animation);
                        ivSure.startAnimation(animation);
                        vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                        vibrator.vibrate(200);
                        makeToast("error");
                    }

                } else {
                    if (toast != null) {
                        toast.cancel();
                        toast = null;
                    }
                    toast = new Toast(getApplicationContext());
                    @SuppressLint("InflateParams") View v3 = LayoutInflater.from(this).inflate(R.layout.error_toast, null);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    TextView tv = v3.findViewById(R.id.tv_toast);
                    tv.setText("请选择你的答案");
                    toast.setView(v3);
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.show();
                }
                isFull = true;
                break;

            case R.id.tv_menu:
                // Closes this screen without checking any answer.
                finish();
                break;

        }

    }

    /**
     * Appends the tapped digit, shown by its matching icon, to list under a two-digit cap. While
     * isFull is true the list is first cleared and the flag dropped, so a tap after a confirm, or
     * on a fresh question, starts over with one digit. Example from a fresh question: taps 4, 2, 7
     * give [4], then [4, 2], and then the 7 is refused with a shake, a vibration and a toast
     * saying the answer has at most two digits.
     */
    private void checkFull(int iconNumber) {

        //判断是否装满
        if (isFull) {
            list.clear();
            isFull = false;//重新接收数据

            // Each case pairs the digit with its icon resource; a value outside 0 to 9 would add
            // nothing, and onClick only passes 0 to 9.
            switch (iconNumber) {
                case 0:
                    Number number0 = new Number(R.mipmap.icon_zero, iconNumber);
                    list.add(number0);
                    kindAdapter.notifyDataSetChanged();
                    break;
                case 1:
                    Number number1 = new Number(R.mipmap.icon_one, iconNumber);
                    list.add(number1);
                    kindAdapter.notifyDataSetChanged();
                    break;
                case 2:
                    Number number2 = new Number(R.mipmap.icon_two, iconNumber);
                    list.add(number2);
                    kindAdapter.notifyDataSetChanged();
                    break;
                case 3:
                    Number number3 = new Number(R.mipmap.icon_three, iconNumber);
                    list.add(number3);
                    kindAdapter.notifyDataSetChanged();
                    break;
                case 4:
                    Number number4 = new Number(R.mipmap.icon_four, iconNumber);
                    list.add(number4);
                    kindAdapter.notifyDataSetChanged();
                    break;
                case 5:
                    Number number5 = new Number(R.mipmap.icon_five, iconNumber);
                    list.add(number5);
                    kindAdapter.notifyDataSetChanged();
                    break;
                case 6:
                    Number number6 = new Number(R.mipmap.icon_six, iconNumber);
                    list.add(number6);
                    kindAdapter.notifyDataSetChanged();
                    break;
                case 7:
                    Number number7 = new Number(R.mipmap.icon_seven, iconNumber);
                    list.add(number7);
                    kindAdapter.notifyDataSetChanged();
                    break;
                case 8:
                    Number number8 = new Number(R.mipmap.icon_eight, iconNumber);
                    list.add(number8);
                    kindAdapter.notifyDataSetChanged();
                    break;
                case 9:
                    Number number9 = new Number(R.mipmap.icon_nine, iconNumber);
                    list.add(number9);
                    kindAdapter.notifyDataSetChanged();
                    break;
            }
        } else if (!isFull) {
            // With isFull false the list holds one or two digits, so this branch adds the second
            // digit and a third tap falls to the else branch.
            if (list.size() < 2) {
                switch (iconNumber) {
                    case 0:
                        Number number0 = new Number(R.mipmap.icon_zero, iconNumber);
                        list.add(number0);
                        kindAdapter.notifyDataSetChanged();
                        break;
                    case 1:
                        Number number1 = new Number(R.mipmap.icon_one, iconNumber);
                        list.add(number1);
                        kindAdapter.notifyDataSetChanged();
                        break;
                    case 2:
                        Number number2 = new Number(R.mipmap.icon_two, iconNumber);
                        list.add(number2);
                        kindAdapter.notifyDataSetChanged();
                        break;
                    case 3:
                        Number number3 = new Number(R.mipmap.icon_three, iconNumber);
                        list.add(number3);
                        kindAdapter.notifyDataSetChanged();
                        break;
                    case 4:
                        Number number4 = new Number(R.mipmap.icon_four, iconNumber);
                        list.add(number4);
                        kindAdapter.notifyDataSetChanged();
                        break;
                    case 5:
                        Number number5 = new Number(R.mipmap.icon_five, iconNumber);
                        list.add(number5);
                        kindAdapter.notifyDataSetChanged();
                        break;
                    case 6:
                        Number number6 = new Number(R.mipmap.icon_six, iconNumber);
                        list.add(number6);
                        kindAdapter.notifyDataSetChanged();
                        break;
                    case 7:
                        Number number7 = new Number(R.mipmap.icon_seven, iconNumber);
                        list.add(number7);
                        kindAdapter.notifyDataSetChanged();
                        break;
                    case 8:
                        Number number8 = new Number(R.mipmap.icon_eight, iconNumber);
                        list.add(number8);
                        kindAdapter.notifyDataSetChanged();
                        break;
                    case 9:
                        Number number9 = new Number(R.mipmap.icon_nine, iconNumber);
                        list.add(number9);
                        kindAdapter.notifyDataSetChanged();
                        break;
                }
            } else {
                // The list is left as it is, so the two digits already entered stay until the
                // child confirms them.
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.shake);
                ivSuer1.startAnimation(animation);
                ivSure.startAnimation(animation);
                vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                vibrator.vibrate(200);
                if (toast != null) {
                    toast.cancel();
                    toast = null;
                }
                toast = new Toast(getApplicationContext());
                View v3 = LayoutInflater.from(this).inflate(R.layout.error_toast, null);
                TextView textView = v3.findViewById(R.id.tv_toast);
                textView.setText("答案最多只有两位");
                toast.setGravity(Gravity.CENTER, 0, 0);
                toast.setView(v3);
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.show();
            }
        }
    }

    /**
     * Shows the error layout for exactly "error" and the success layout for any other text,
     * centred and short. Cancelling the earlier toast first keeps only the latest message on
     * screen.
     */
    private void makeToast(String msg) {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        toast = new Toast(getApplicationContext());
        View v1;
        View v2;
        LayoutInflater inflater = LayoutInflater.from(this);
        if (msg.equals("error")) {
            v1 = inflater.inflate(R.layout.error_toast, null);
            toast.setView(v1);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        } else {
            v2 = inflater.inflate(R.layout.right_toast, null);
            toast.setView(v2);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    @Override
    protected void onResume() {
        // Locks the screen to portrait unless landscape was already requested, and does this
        // before super.onResume.
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onResume();
    }
}
