package com.brilanex.yutang.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.LinearInterpolator;

/**
 * 让 WaveView 的波纹不停地水平移动。
 */
public class WaveAnimator {

    private final ObjectAnimator shiftAnimator;

    public WaveAnimator(WaveView waveView) {
        shiftAnimator = ObjectAnimator.ofFloat(waveView, "waveShiftRatio", 0f, 1f);
        shiftAnimator.setRepeatCount(ValueAnimator.INFINITE);
        shiftAnimator.setDuration(1000);
        shiftAnimator.setInterpolator(new LinearInterpolator());
    }

    public void start() {
        shiftAnimator.start();
    }

    public void cancel() {
        shiftAnimator.cancel();
    }
}
