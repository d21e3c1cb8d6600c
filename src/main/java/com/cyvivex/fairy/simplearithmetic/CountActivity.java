/*
 * Runs a two-number addition quiz: it shows two random addends, lets the child tap digit images to
 * build an answer of up to three digits, and checks that answer against the sum. The shared state
 * is `list` (the digits shown in the horizontal RecyclerView), `result`, `length` (the answer's
 * digit count) and `isFull`, which marks the list as holding placeholders or an answer already
 * checked. randomQues sets the problem and fills placeholders, checkFull appends or restarts
 * digits, and the confirm case of onClick compares them and on success clears the list and asks a
 * new question.
 */
package com.cyvivex.fairy.simplearithmetic;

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

/**
 * Every clickable view is wired to onClick through a method reference in monitor, so this one
 * method handles digits, confirm and the menu.
 */
public class CountActivity extends AppCompatActivity implements View.OnClickListener {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_menu)
    TextView tvMenu;

    /**
     * Shows the second addend; tvFirst shows the first.
     */
    @BindView(R.id.tv_secnum)
    TextView tvSecond;

    /**
     * 第一个数
     */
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

    /**
     * 确定按钮
     */
    @BindView(R.id.iv_sure)
    ImageView ivSure;

    /**
     * 确定按钮的文字
     */
    @BindView(R.id.iv_sure1)
    TextView ivSuer1;

    @BindView(R.id.recyler)
    RecyclerView recyler;

    /**
     * Redrawn through notifyDataSetChanged after each change to `list`.
     */
    private KindAdapter kindAdapter;

    /**
     * Holds either `length` placeholder entries or the digits typed so far, left to right; the
     * confirm check reads the digit value of each entry by position.
     */
    private List<Number> list = new ArrayList<>();

    /**
     * 结果
     */
    private int result;

    /**
     * 结果的长度
     */
    private int length;

    /**
     * 是否已满
     */
    private boolean isFull = false;

    /**
     * Kept so a new toast can cancel the one still on screen instead of queuing behind it.
     */
    private Toast toast;

    private Vibrator vibrator;

    /**
     * Played only when an answer is correct.
     */
    private SoundPoolUtil instance;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_count);
        // Must run before any bound view field is touched; monitor and randomQues below use them.
        ButterKnife.bind(this);

        StatusBarUtil.setStatusBarColor(getWindow(), Color.rgb(100, 149, 237));

        tvTitle.setText("三位数以内加法");

        instance = SoundPoolUtil.getInstance(this);

        monitor();

        // Runs before the adapter is built, so the placeholders are already in `list` when the
        // adapter is created with it.
        randomQues();

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        // Horizontal so the answer digits read left to right.
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyler.setLayoutManager(linearLayoutManager);
        // The third argument is passed as null; the list is the one randomQues just filled.
        kindAdapter = new KindAdapter(this, list, null);
        recyler.setAdapter(kindAdapter);

    }

    private void randomQues() {
        Random random = new Random();
        // nextInt(99) returns 0 to 98, so the sum lies in 0 to 196 and always has one to three
        // digits, matching the three-digit limit in checkFull. Example: 57 and 68 give 125, length
        // 3; 3 and 4 give 7, length 1.
        int firstNum = random.nextInt(99);
        int secondNum = random.nextInt(99);
        tvFirst.setText(String.valueOf(firstNum));
        tvSecond.setText(String.valueOf(secondNum));
        result = firstNum + secondNum;

        // The answer's digit count is taken from its decimal text, so 125 gives 3 and 7 gives 1.
        length = String.valueOf(result).length();
        initData();
    }

    /**
     * Appends `length` placeholder entries and sets isFull so the first digit typed replaces them.
     * It does not empty the list first, so callers must clear it beforehand, as the success path
     * does.
     */
    private void initData() {
        for (int i = 0; i < length; i++) {
            // Set inside the loop, but length is always at least 1, so the flag is always raised.
            isFull = true;
            Number number = new Number(0, 0);
            list.add(number);
        }
    }


    /**
     * Registers 13 views: ten digit images, the confirm image and its text, and the menu text.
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
    public void onClick(View view) {
        // Digit views pass their value to checkFull; both confirm views share one check. Note the
        // eight and nine images use ids named icon_ rather than iv_.
        switch (view.getId()){
            case R.id.iv_zero:
                checkFull(0);
                break;
            case R.id.iv_one:
                checkFull(1);
                break;
            case R.id.iv_two:
                checkFull(2);
                break;
            case R.id.iv_three:
                checkFull(3);
                break;
            case R.id.iv_four:
                checkFull(4);
                break;
            case R.id.iv_five:
                checkFull(5);
                break;
            case R.id.iv_six:
                checkFull(6);
                break;
            case R.id.iv_seven:
                checkFull(7);
                break;
            case R.id.icon_eight:
                checkFull(8);
                break;
            case R.id.icon_nine:
                checkFull(9);
                break;
            case R.id.iv_sure:
            case R.id.iv_sure1:
                // The digit count must equal the answer's length before the value is compared at
                // all, and placeholders alone are no answer.
                if(isFull || list.size()!=length){
                    // Wrong-answer feedback: both confirm views shake, the device vibrates for 200
                    // ms and the error toast shows.
                    Animation animation = AnimationUtils.loadAnimation(this, R.anim.shake);
                    ivSuer1.startAnimation(animation);
                    ivSure.startAnimation(animation);
                    Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                    vibrator.vibrate(200);
                    makeToast("error");
                }else{
                    // The digits are joined into text and compared with the sum's text. Example:
                    // result 125 with entries 1, 2, 5 gives "125" and passes. A leading zero such
                    // as 0, 7 for a sum of 7 never gets here, because its size 2 differs from
                    // length 1.
                    if(length==3){
                        String s = String.valueOf(list.get(0).getNum()) + String.valueOf(list.get(1).getNum()) + String.valueOf(list.get(2).getNum());
                        if(s.equals(String.valueOf(result))){
                            instance.play();
                            makeToast("success");
                            // Cleared before randomQues because initData only appends; without
                            // this the old digits would stay ahead of the new placeholders.
                            list.clear();
                            kindAdapter.notifyDataSetChanged();
                            // Sets a new problem and new placeholders, which also raises isFull
                            // again.
                            randomQues();
                        }else{
                            Animation animation = AnimationUtils.loadAnimation(this, R.anim.shake);
                            ivSuer1.startAnimation(animation);
                            ivSure.startAnimation(animation);
                            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                            vibrator.vibrate(200);
                            makeToast("error");
                        }
                    }else if(length==2){
                        String s = String.valueOf(list.get(0).getNum()) + String.valueOf(list.get(1).getNum());
                        if(s.equals(String.valueOf(result))){
                            instance.play();
                            makeToast("success");
                            list.clear();
                            kindAdapter.notifyDataSetChanged();
                            randomQues();
                        }else{
                            Animation animation = AnimationUtils.loadAnimation(this, R.anim.shake);
                            ivSuer1.startAnimation(animation);
                            ivSure.startAnimation(animation);
                            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                            vibrator.vibrate(200);
                            makeToast("error");
                        }
                    }else if(length==1){
                        if(String.valueOf(list.get(0).getNum()).equals(String.valueOf(result))){
                            instance.play();
                            makeToast("success");
                            list.clear();
                            kindAdapter.notifyDataSetChanged();
                            randomQues();
                        }else{
                            Animation animation = AnimationUtils.loadAnimation(this, R.anim.shake);
                            ivSuer1.startAnimation(animation);
                            ivSure.startAnimation(animation);
                            Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                            vibrator.vibrate(200);
                            makeToast("error");
                        }
                    }
                }
                // A wrong answer stays shown until the next digit, which starts the answer again.
                isFull = true;
                break;
            case R.id.tv_menu:
                // Closes this quiz screen.
                finish();
                break;

            default:
                break;
        }
    }

    /**
     * Appends digit num to the answer. While the list holds placeholders or a rejected answer it is
     * emptied first, so this digit becomes the first one. After that up to three digits are
     * accepted; a fourth is refused with a shake, a vibration and a hint toast.
     */
    private void checkFull(int num) {
        // The list holds placeholders or a checked answer, so it is emptied and this digit starts
        // a fresh answer.
        if(isFull){
            list.clear();
            isFull = false;
            // Each digit value picks its own image resource; a value outside 0 to 9 would clear
            // the list but add nothing, though every caller passes 0 to 9.
            if(num==0){
                Number number = new Number(R.mipmap.icon_zero, num);
                list.add(number);
                kindAdapter.notifyDataSetChanged();
            }else if(num==1){
                Number number = new Number(R.mipmap.icon_one, num);
                list.add(number);
                kindAdapter.notifyDataSetChanged();
            }else if(num==2){
                Number number = new Number(R.mipmap.icon_two, num);
                list.add(number);
                kindAdapter.notifyDataSetChanged();
            }else if(num==3){
                Number number = new Number(R.mipmap.icon_three, num);
                list.add(number);
                kindAdapter.notifyDataSetChanged();
            }else if(num==4){
                Number number = new Number(R.mipmap.icon_four, num);
                list.add(number);
                kindAdapter.notifyDataSetChanged();
            }else if(num==5){
                Number number = new Number(R.mipmap.icon_five, num);
                list.add(number);
                kindAdapter.notifyDataSetChanged();
            }else if(num==6){
                Number number = new Number(R.mipmap.icon_six, num);
                list.add(number);
                kindAdapter.notifyDataSetChanged();
            }else if(num==7){
                Number number = new Number(R.mipmap.icon_seven, num);
                list.add(number);
                kindAdapter.notifyDataSetChanged();
            }else if(num==8){
                Number number = new Number(R.mipmap.icon_eight, num);
                list.add(number);
                kindAdapter.notifyDataSetChanged();
            }else if(num==9){
                Number number = new Number(R.mipmap.icon_nine, num);
                list.add(number);
                kindAdapter.notifyDataSetChanged();
            }

        }else if(!isFull){
            // Up to three digits are appended; the sum never has more than three.
            if(list.size()<3){
                if(num==0){
                    Number number = new Number(R.mipmap.icon_zero, num);
                    list.add(number);
                    kindAdapter.notifyDataSetChanged();
                }else if(num==1){
                    Number number = new Number(R.mipmap.icon_one, num);
                    list.add(number);
                    kindAdapter.notifyDataSetChanged();
                }else if(num==2){
                    Number number = new Number(R.mipmap.icon_two, num);
                    list.add(number);
                    kindAdapter.notifyDataSetChanged();
                }else if(num==3){
                    Number number = new Number(R.mipmap.icon_three, num);
                    list.add(number);
                    kindAdapter.notifyDataSetChanged();
                }else if(num==4){
                    Number number = new Number(R.mipmap.icon_four, num);
                    list.add(number);
                    kindAdapter.notifyDataSetChanged();
                }else if(num==5){
                    Number number = new Number(R.mipmap.icon_five, num);
                    list.add(number);
                    kindAdapter.notifyDataSetChanged();
                }else if(num==6){
                    Number number = new Number(R.mipmap.icon_six, num);
                    list.add(number);
                    kindAdapter.notifyDataSetChanged();
                }else if(num==7){
                    Number number = new Number(R.mipmap.icon_seven, num);
                    list.add(number);
                    kindAdapter.notifyDataSetChanged();
                }else if(num==8){
                    Number number = new Number(R.mipmap.icon_eight, num);
                    list.add(number);
                    kindAdapter.notifyDataSetChanged();
                }else if(num==9){
                    Number number = new Number(R.mipmap.icon_nine, num);
                    list.add(number);
                    kindAdapter.notifyDataSetChanged();
                }

            }else{
                // Same shake and vibration as a wrong answer, but the toast carries its own hint
                // text instead of going through makeToast.
                Animation animation = AnimationUtils.loadAnimation(this, R.anim.shake);
                ivSuer1.startAnimation(animation);
                ivSure.startAnimation(animation);
                Vibrator vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
                vibrator.vibrate(200);

                // Cancels the previous toast so this one appears at once.
                if (toast != null) {
                    toast.cancel();
                    toast = null;
                }


                // A toast with a custom view; the hint text is set on the tv_toast view inside the
                // error layout.
                toast = new Toast(getApplicationContext());
                LayoutInflater inflater = LayoutInflater.from(this);

                View view1 = inflater.inflate(R.layout.error_toast, null);
                TextView tv = view1.findViewById(R.id.tv_toast);
                toast.setView(view1);
                toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
                tv.setText("答案最多只有三个数字哦");
                toast.setDuration(Toast.LENGTH_SHORT);
                toast.show();
            }

        }
    }


    /**
     * Shows a centred short toast, cancelling any earlier one first. Only "error" selects the
     * error layout; any other message, such as "success", shows the right-answer layout, and the
     * text itself is never displayed.
     */
    private void makeToast(String msg) {
        if (toast != null) {
            toast.cancel();
            toast = null;
        }
        toast = new Toast(getApplicationContext());
        LayoutInflater inflater = LayoutInflater.from(this);

        if (msg.equals("error")) {
            View view1 = inflater.inflate(R.layout.error_toast, null);
            toast.setView(view1);
            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        } else {
            View view1 = inflater.inflate(R.layout.right_toast, null);
            toast.setView(view1);
            toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL, 0, 0);
            toast.setDuration(Toast.LENGTH_SHORT);
            toast.show();
        }
    }

    /**
     * Portrait is forced unless landscape was requested, and this is done before super.onResume.
     */
    @Override
    protected void onResume() {
        /**
         * 非横屏时切换为竖屏显示
         */
        if (getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        super.onResume();
    }

}
