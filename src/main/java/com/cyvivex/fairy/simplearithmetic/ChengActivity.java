/*
 * Runs a multiplication drill. Two random numbers from 0 to 98 are shown, the user taps digit keys
 * to build their product, and either of two confirm controls checks it. Entered digits live in
 * list, which the horizontal RecyclerView shows through KindAdapter. randomQues fills list with
 * one placeholder per digit of the product and sets isFull, so the first key press replaces the
 * placeholders. checkFull appends digits up to four. onClick compares the joined digits with
 * result: a match plays a sound and draws a new question, and a miss shakes both confirm controls,
 * vibrates and shows an error toast.
 */
package com.cyvivex.fairy.simplearithmetic;

import android.app.Service;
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

public class ChengActivity extends AppCompatActivity implements View.OnClickListener {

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
    @BindView(R.id.icon_eight)
    ImageView iv8;
    @BindView(R.id.icon_nine)
    ImageView iv9;
    @BindView(R.id.iv_sure)
    ImageView ivSure;
    @BindView(R.id.iv_sure1)
    TextView ivSuer1;
    @BindView(R.id.recyler)
    RecyclerView recyler;

    /**
     * Product of the two shown numbers. Its digit count, length, is 1 to 4; the confirm handlers
     * compare length with list.size() before reading any entry.
     */
    private int result;
    private Vibrator vibrator;
    /**
     * Digit count of result, set together with it in randomQues. It is also the number of
     * placeholders initData adds and the exact size an answer must have before it is checked.
     */
    private int length;
    /**
     * The same instance is handed to kindAdapter, so each change here is followed by
     * notifyDataSetChanged for the row to redraw.
     */
    private List<Number> list=new ArrayList<>();
    private KindAdapter kindAdapter;
    /**
     * True while list holds only the placeholders from initData or a rejected answer, so the next
     * digit key replaces them instead of appending.
     */
    private boolean isFull=false;
    /**
     * Sound player from SoundPoolUtil, played when an answer matches.
     */
    private SoundPoolUtil instance;
    /**
     * The toast currently shown, if any. It is kept so the next toast can cancel it first.
     */
    private Toast toast;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_cheng);
        ButterKnife.bind(this);

        StatusBarUtil.setStatusBarColor(getWindow(), Color.rgb(100, 149, 237));

        tvTitle.setText("三位数以内乘法");


        // Fetched before any answer can be confirmed, since both confirm handlers call play on it.
        instance = SoundPoolUtil.getInstance(this);
        // randomQues only fills list and sets fields, so it can run before the adapter exists. The
        // adapter built below receives the list with its placeholders already in it.
        randomQues();
        monitor();
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        // Horizontal, so entered digits run left to right in one row.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyler.setLayoutManager(linearLayoutManager);
        kindAdapter = new KindAdapter(this, list, null);
        recyler.setAdapter(kindAdapter);


    }

    /**
     * nextInt(99) yields 0 to 98, so result ranges from 0 to 9604 and length from 1 to 4. Example:
     * 12 and 34 give result 408 and length 3, and initData then adds three placeholders.
     * Placeholders are appended without clearing list, so callers empty list first, as the confirm
     * handlers do.
     */
    private void randomQues() {
        int firstNum = new Random().nextInt(99);
        int secondNum = new Random().nextInt(99);
        tvFirst.setText(String.valueOf(firstNum));
        tvSecond.setText(String.valueOf(secondNum));
        result=firstNum*secondNum;
        length = String.valueOf(result).length();
        initData();
    }

    /**
     * Adds length entries of Number(0, 0) and sets isFull inside the loop. Even a product of 0
     * prints as one digit, so length is at least 1 and isFull always ends true.
     */
    private void initData() {
        for (int i = 0; i < length; i++) {
            isFull = true;
            Number number = new Number(0, 0);
            list.add(number);
        }
    }

    /**
     * Routes the ten digit keys, both confirm controls and the menu item to onClick. A control
     * left out here would not react to taps.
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
        // Each digit key calls checkFull with its own value. iv_sure and iv_sure1 run the same
        // confirm check, and tv_menu closes the activity.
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
            case R.id.iv_sure:
                // Guards the list.get calls below. It also rejects an answer with more digits than
                // the product, which checkFull allows up to 4, and placeholders with no digit.
                if (isFull || length != list.size()) {
                    Animation animation = AnimationUtils.loadAnimation(ChengActivity.this, R.anim.shake);
                    ivSuer1.startAnimation(animation);
                    ivSure.startAnimation(animation);
                    ((Vibrator) this.getSystemService(Service.VIBRATOR_SERVICE)).vibrate(200);
                    makeToast("error");
                    isFull = true;
                    return;
                }
                // The answer is the entered digits joined in list order and compared as text with
                // result. Example: result 408 with digits 4, 0, 8 gives "408", a match. The guard
                // above has already made list.size() equal length, so a leading zero can never
                // match; for result 7 only a single digit is checked.
                if (length == 4) {
                    String answer = String.valueOf(list.get(0).getNum()) + String.valueOf(list.get(1).getNum()) + String.valueOf(list.get(2).getNum()) + String.valueOf(list.get(3).getNum());
                    if (answer.equals(String.valueOf(result))) {
                        instance.play();
                        makeToast("success");
                        // The list is emptied before randomQues, which appends new placeholders
                        // rather than replacing the list.
                        list.clear();
                        kindAdapter.notifyDataSetChanged();
                        randomQues();
                    } else {
                        Animation animation = AnimationUtils.loadAnimation(ChengActivity.this, R.anim.shake);
                        ivSuer1.startAnimation(animation);
                        ivSure.startAnimation(animation);
                        ((Vibrator) this.getSystemService(Service.VIBRATOR_SERVICE)).vibrate(200);
                        makeToast("error");
                    }
                } else if (length == 3) {
                    String answer = String.valueOf(list.get(0).getNum()) + String.valueOf(list.get(1).getNum()) + String.valueOf(list.get(2).getNum());
                    if (answer.equals(String.valueOf(result))) {
                        instance.play();
                        makeToast("success");
                        list.clear();
                        kindAdapter.notifyDataSetChanged();
                        randomQues();
                    } else {
                        Animation animation = AnimationUtils.loadAnimation(ChengActivity.this, R.anim.shake);
                        ivSuer1.startAnimation(animation);
                        ivSure.startAnimation(animation);
                        ((Vibrator) this.getSystemService(Service.VIBRATOR_SERVICE)).vibrate(200);
                        makeToast("error");
                    }
                } else if (length == 2) {
                    String answer = String.valueOf(list.get(0).getNum()) + String.valueOf(list.get(1).getNum());
                    if (answer.equals(String.valueOf(result))) {
                        instance.play();
                        makeToast("success");
                        list.clear();
                        kindAdapter.notifyDataSetChanged();
                        randomQues();
                    } else {
                        Animation animation = AnimationUtils.loadAnimation(ChengActivity.this, R.anim.shake);
                        ivSuer1.startAnimation(animation);
                        ivSure.startAnimation(animation);
                        ((Vibrator) this.getSystemService(Service.VIBRATOR_SERVICE)).vibrate(200);
                        makeToast("error");
                    }
                } else if (length == 1) {
                    String answer = String.valueOf(list.get(0).getNum());
                    if (answer.equals(String.valueOf(result))) {
                        instance.play();
                        makeToast("success");
                        list.clear();
                        kindAdapter.notifyDataSetChanged();
                        randomQues();
                    } else {
                        Animation animation = AnimationUtils.loadAnimation(ChengActivity.this, R.anim.shake);
                        ivSuer1.startAnimation(animation);
                        ivSure.startAnimation(animation);
                        ((Vibrator) this.getSystemService(Service.VIBRATOR_SERVICE)).vibrate(200);
                        makeToast("error");
                    }
                }

                // Set after every checked answer, right or wrong. The next digit key then starts a
                // fresh answer instead of appending to the one just checked.
                isFull = true;
                break;
            case R.id.iv_sure1:
                // Same guard and same per-length check as iv_sure, so both controls behave alike.
                // A change to one branch has to be repeated in the other.
                if (isFull || length != list.size()) {
                    Animation animation = AnimationUtils.loadAnimation(ChengActivity.this, R.anim.shake);
                    ivSuer1.startAnimation(animation);
                    ivSure.startAnimation(animation);
                    ((Vibrator) this.getSystemService(Service.VIBRATOR_SERVICE)).vibrate(200);
                    makeToast("error");
                    isFull = true;
                    return;
                }
                if (length == 4) {
                    String answer = String.valueOf(list.get(0).getNum()) + String.valueOf(list.get(1).getNum()) + String.valueOf(list.get(2).getNum()) + String.valueOf(list.get(3).getNum());
                    if (answer.equals(String.valueOf(result))) {
                        instance.play();
                        makeToast("success");
                        list.clear();
                        kindAdapter.notifyDataSetChanged();
                        randomQues();
                    } else {
                        Animation animation = AnimationUtils.loadAnimation(ChengActivity.this, R.anim.shake);
                        ivSuer1.startAnimation(animation);
                        ivSure.startAnimation(animation);
                        ((Vibrator) this.getSystemService(Service.VIBRATOR_SERVICE)).vibrate(200);
                        makeToast("error");
                    }
                } else if (length == 3) {
                    String answer = String.valueOf(list.get(0).getNum()) + String.valueOf(list.get(1).getNum()) + String.valueOf(list.get(2).getNum());
                    if (answer.equals(String.valueOf(result))) {
                        instance.play();
                        makeToast("success");
                        list.clear();
                        kindAdapter.notifyDataSetChanged();
                        randomQues();
                    } else {
                        Animation animation = AnimationUtils.loadAnimation(ChengActivity.this, R.anim.shake);
                        ivSuer1.startAnimation(animation);
                        ivSure.startAnimation(animation);
                        ((Vibrator) this.getSystemService(Service.VIBRATOR_SERVICE)).vibrate(200);
                        makeToast("error");
                    }
                } else if (length == 2) {
                    String answer = String.valueOf(list.get(0).getNum()) + String.valueOf(list.get(1).getNum());
                    if (answer.equals(String.valueOf(result))) {
                        instance.play();
                        makeToast("success");
                        list.clear();
                        kindAdapter.notifyDataSetChanged();
                        randomQues();
                    } else {
                        Animation animation = AnimationUtils.loadAnimation(ChengActivity.this, R.anim.shake);
                        ivSuer1.startAnimation(animation);
                        ivSure.startAnimation(animation);
                        ((Vibrator) this.getSystemService(Service.VIBRATOR_SERVICE)).vibrate(200);
                        makeToast("error");
                    }
                } else if (length == 1) {
                    String answer = String.valueOf(list.get(0).getNum());
                    if (answer.equals(String.valueOf(result))) {
                        instance.play();
                        makeToast("success");
                        list.clear();
                        kindAdapter.notifyDataSetChanged();
                        randomQues();
                    } else {
                        Animation animation = AnimationUtils.loadAnimation(ChengActivity.this, R.anim.shake);
                        ivSuer1.startAnimation(animation);
                        ivSure.startAnimation(animation);
                        ((Vibrator) this.getSystemService(Service.VIBRATOR_SERVICE)).vibrate(200);
                        makeToast("error");
                    }
                }

                isFull = true;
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
            case R.id.tv_menu:
                finish();
                break;
        }
    }

    /**
     * Cancels any previous toast so a new press replaces it on screen. It then shows a centered
     * short toast with a custom view: the error layout when tag is "error", and the success layout
     * for any other tag.
     */
    private void makeToast(String tag) {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        toast = new Toast(getApplicationContext());
        LayoutInflater inflater = LayoutInflater.from(this);
        if (tag.equals("error")) {
            View view = inflater.inflate(R.layout.error_toast,null);
            toast.setView(view);
            toast.setGravity(Gravity.CENTER,0,0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        } else {
            View view = inflater.inflate(R.layout.right_toast,null);
            toast.setView(view);
            toast.setGravity(Gravity.CENTER,0,0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    /**
     * Adds digit num, expected in 0..9, with its matching image. While isFull, the placeholders are
     * dropped first. A value outside 0..9 would still clear the list and reset isFull, but would
     * add nothing and skip the adapter refresh.
     */
    private void checkFull(int num) {
        // First key after placeholders or a checked answer: the list is emptied and a new answer
        // starts with this digit.
        if (isFull) {
            list.clear();
            isFull = false;
            if (num == 0) {
                Number number = new Number(R.mipmap.icon_zero, num);
                list.add(number);
                kindAdapter.notifyDataSetChanged();
            } else if (num == 1) {
                Number number = new Number(R.mipmap.icon_one, num);
                list.add(number);
                kindAdapter.notifyDataSetChanged();
            } else if (num == 2) {
                Number number = new Number(R.mipmap.icon_two, num);
                list.add(number);
                kindAdapter.notifyDataSetChanged();
            } else if (num == 3) {
                Number number = new Number(R.mipmap.icon_three, num);
                list.add(number);
                kindAdapter.notifyDataSetChanged();
            } else if (num == 4) {
                Number number = new Number(R.mipmap.icon_four, num);
                list.add(number);
                kindAdapter.notifyDataSetChanged();
            } else if (num == 5) {
                Number number = new Number(R.mipmap.icon_five, num);
                list.add(number);
                kindAdapter.notifyDataSetChanged();
            } else if (num == 6) {
                Number number = new Number(R.mipmap.icon_six, num);
                list.add(number);
                kindAdapter.notifyDataSetChanged();
            } else if (num == 7) {
                Number number = new Number(R.mipmap.icon_seven, num);
                list.add(number);
                kindAdapter.notifyDataSetChanged();
            } else if (num == 8) {
                Number number = new Number(R.mipmap.icon_eight, num);
                list.add(number);
                kindAdapter.notifyDataSetChanged();
            } else if (num == 9) {
                Number number = new Number(R.mipmap.icon_nine, num);
                list.add(number);
                kindAdapter.notifyDataSetChanged();
            }
        } else {
            if (!isFull) {
                // Appends only while fewer than four digits are entered. Four is the most digits a
                // product can have here, since 98 times 98 is 9604.
                if (list.size() < 4) {
                    if (num == 0) {
                        Number number = new Number(R.mipmap.icon_zero, num);
                        list.add(number);
                        kindAdapter.notifyDataSetChanged();
                    } else if (num == 1) {
                        Number number = new Number(R.mipmap.icon_one, num);
                        list.add(number);
                        kindAdapter.notifyDataSetChanged();
                    } else if (num == 2) {
                        Number number = new Number(R.mipmap.icon_two, num);
                        list.add(number);
                        kindAdapter.notifyDataSetChanged();
                    } else if (num == 3) {
                        Number number = new Number(R.mipmap.icon_three, num);
                        list.add(number);
                        kindAdapter.notifyDataSetChanged();
                    } else if (num == 4) {
                        Number number = new Number(R.mipmap.icon_four, num);
                        list.add(number);
                        kindAdapter.notifyDataSetChanged();
                    } else if (num == 5) {
                        Number number = new Number(R.mipmap.icon_five, num);
                        list.add(number);
                        kindAdapter.notifyDataSetChanged();
                    } else if (num == 6) {
                        Number number = new Number(R.mipmap.icon_six, num);
                        list.add(number);
                        kindAdapter.notifyDataSetChanged();
                    } else if (num == 7) {
                        Number number = new Number(R.mipmap.icon_seven, num);
                        list.add(number);
                        kindAdapter.notifyDataSetChanged();
                    } else if (num == 8) {
                        Number number = new Number(R.mipmap.icon_eight, num);
                        list.add(number);
                        kindAdapter.notifyDataSetChanged();
                    } else if (num == 9) {
                        Number number = new Number(R.mipmap.icon_nine, num);
                        list.add(number);
                        kindAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A fifth digit is refused. Both confirm controls shake, the device vibrates
                    // for 200 ms and an error toast appears. Unlike makeToast, this toast writes
                    // its own text into tv_toast of the error layout.
                    Animation animation = AnimationUtils.loadAnimation(ChengActivity.this, R.anim.shake);
                    ivSuer1.startAnimation(animation);
                    ivSure.startAnimation(animation);
                    ((Vibrator) this.getSystemService(Service.VIBRATOR_SERVICE)).vibrate(200);
                    if (toast != null) {
                        toast.cancel();
                        toast = null;
                    }
                    toast = new Toast(getApplicationContext());
                    LayoutInflater inflater = LayoutInflater.from(this);
                    View view = inflater.inflate(R.layout.error_toast,null);
                    toast.setView(view);
                    toast.setGravity(Gravity.CENTER,0,0);
                    TextView tv = view.findViewById(R.id.tv_toast);
                    tv.setText("答案最多只有四个数字哦");
                    toast.setDuration(Toast.LENGTH_SHORT);
                    toast.show();
                }
            }
        }
    }

    @Override
    protected void onResume() {
        // Keeps the activity in portrait unless landscape has already been requested. The request
        // is made before super.onResume.
        if (this.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            this.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onResume();
    }
}
