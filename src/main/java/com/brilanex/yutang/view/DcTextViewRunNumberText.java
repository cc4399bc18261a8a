/*
 * Animates a text view counting up from zero to the number it currently shows. setNumber or
 * setShowNum puts a numeric string in place at a chosen decimal scale. startRun reads that text
 * back as the target and posts the first update to runHandler. runHandler keeps re-posting itself
 * every delayMillis while step advances currentValue by speed. speed and currentValue hold the run
 * state: both are zero when idle, and both are reset once the target is reached.
 */
package com.brilanex.yutang.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import java.math.BigDecimal;
import java.util.regex.Pattern;

public class DcTextViewRunNumberText extends AppCompatTextView {
    /** 速度跳数 */
    private final int defaultSpeedTicks = 20;
    /** 动画时显示的默认小数点位数 */
    private final int defaultDecimals = 2;

    /** 执行处理-更新消息 */
    private final int msgUpdate = 101;
    /** 当前值 */
    private float currentValue;
    /** 目标值 */
    private float targetValue;
    /** 处理触发间隔 */
    private  int delayMillis;
    /** 速度 */
    private float speed;
    /** 是否正在执行 */
    private boolean running;
    /** 执行步数 */
    private int runCount;
    /** 动画时显示的小数点位数 */
    private  int decimals;

    private final int msgFinish = 102;
    private final int defaultRunCount = 40; // 执行步数
    public DcTextViewRunNumberText(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.decimals = defaultDecimals;
        this.runCount = defaultRunCount;
        this.delayMillis = defaultSpeedTicks;
    }

    public DcTextViewRunNumberText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.decimals = defaultDecimals;
        this.runCount = defaultRunCount;
        this.delayMillis = defaultSpeedTicks;
    }
    /**
     *  处理类
     */
    private Handler runHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == msgUpdate) {
                // A zero speed marks the first message of a run, so speed becomes target /
                // runCount and counting starts at one step rather than at zero; a zero target
                // never starts.
                if (speed == 0) {
                    if (targetValue == 0) {
                        return;
                    } else {
                        speed = getSpeed();
                        currentValue = speed;
                    }
                }
                // step returns true once the target is reached, which ends the loop and resets the
                // run state for the next startRun.
                running = !step();
                if (running) {
                    // 发送更新消息，入队延时，为了达到动画效果
                    sendEmptyMessageDelayed(msgUpdate, delayMillis);
                } else {
                    speed = 0;
                    currentValue = 0;
                }
            }
        }
    };
    /**
     * 动画步进
     */
    private boolean step() {
        // The value is shown before it advances, so with target 100, runCount 40 and 2 decimals
        // the text reads 2.50, 5.00 … 97.50, and the next addition reaches 100.
        setText(""+toScaledDecimal(String.valueOf(currentValue)));
        currentValue += speed;
        if (currentValue >= targetValue) {
            // A finished run displays this fixed literal instead of the target, and startRun
            // recognizes the same text.
            setText("1????");
            return true;
        }
        return false;
    }

    /**
     * 获取速度
     */
    private float getSpeed() {
        // The step is rounded to the display scale: target 10 over 40 steps gives 0.25 at 2
        // decimals, and 7 over 40 gives 0.18 (0.175 rounded half up).
        return toScaledDecimal(String.valueOf(targetValue / runCount)).floatValue();
    }
    /**
     * 是否可运算数字
     */
    private boolean isNumeric(String str) {
        // Null and empty input return false before the regex runs.
        if ("".equals(str) || str == null) {
            return false;
        }
        // Because find() is used, the first alternative matches a whole string of digits and the
        // second matches text ending in digits, a dot and digits, such as 12.50.
        return Pattern.compile("^\\d+$|\\d+\\.\\d+$").matcher(str).find();
    }
    /**
     * BigDecimal 换算化小数点
     */
    private BigDecimal toScaledDecimal(String curVal) {
        // Rounds half up to the current decimals, so "2.345" at 2 decimals gives 2.35.
        return new BigDecimal(curVal).setScale(decimals, BigDecimal.ROUND_HALF_UP);
    }
    /**
     * 设置显示的值
     */
    public void setShowNum(String num) {
        setNumber(num, defaultDecimals);
    }
    /**
     * 设置值
     * @param decimals 0为不显示小数点
     */
    public void setNumber(String num, int decimals) {
        if (!isNumeric(num)) {
            return;
        }
        setText(num);
        // setDecimals runs after setText so the new text is rescaled at once; "3.14159" with 2
        // becomes 3.14.
        setDecimals(decimals);
    }

    /**
     * 开始跑数字
     */
    public void startRun() {
        // A run already in progress is left alone.
        if (running) {
            return;
        }
        if (isNumeric(getText().toString())) {
            // The target is the shown number at the current scale.
            targetValue = toScaledDecimal(getText().toString()).floatValue();
            // 重头再来
            runHandler.sendEmptyMessage(msgUpdate);
        }else if (getText().toString().equals("1????")){
            // The literal left by a finished run restarts the count toward a fixed target of
            // 10000.
            targetValue=10000;
            // 重头再来
            runHandler.sendEmptyMessage(msgUpdate);
        }
    }

    public int getDecimals() {
        return decimals;
    }
    /**
     * 设置小数点位数，0为不显示小数点同时也会四舍五入最接近的整数
     */
    public void setDecimals(int decimals) {
        // A negative count is ignored, yet the text is still rescaled with the current count.
        if (decimals >= 0) {
            this.decimals = decimals;
        }
        setText(""+toScaledDecimal(getText().toString()));
    }

    public int getRunCount() {
        return runCount;
    }
    /**
     * 达到目标值执行步数
     */
    public void setRunCount(int runCount) {
        // Rejecting zero and negative counts keeps getSpeed from dividing by zero or stepping
        // backwards.
        if (runCount <= 0) {
            return;
        }
        this.runCount = runCount;
    }

    public int getDelayMillis() {
        return delayMillis;
    }
    /**
     *  处理触发间隔
     */
    public void setDelayMillis(int delayMillis) {
        this.delayMillis = delayMillis;
    }
}
