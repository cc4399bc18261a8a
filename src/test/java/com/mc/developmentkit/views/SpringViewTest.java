package com.mc.developmentkit.views;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.quatadex.android.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SpringViewTest {

    private SpringView springView;
    private int refreshes, loads;

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        springView = new SpringView(context);
        springView.addView(new View(context));
        springView.setType(SpringView.Type.FOLLOW);
        springView.setHeader(new SpringHeaderView(context));
        springView.setListener(new SpringView.OnFreshListener() {
            @Override
            public void onRefresh() {
                refreshes++;
            }

            @Override
            public void onLoadMore() {
                loads++;
            }
        });
        springView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        springView.layout(0, 0, 480, 800);
    }

    @Test
    public void pullPastTheHeaderRefreshesOncePerFinish() {
        drag(100, 110);                 // shorter than the header: springs back
        assertEquals(0, refreshes);
        drag(100, 600);
        assertEquals(1, refreshes);
        drag(100, 600);                 // still refreshing: no second call
        assertEquals(1, refreshes);
        springView.onFinishFreshAndLoad();
        shadowOf(Looper.getMainLooper()).idle();
        drag(100, 600);
        assertEquals(2, refreshes);
        assertEquals(0, loads);
    }

    @Test
    public void footerViewTheHandlerReturnsIsShownAndSetsThePullToLoad() {
        springView.setFooter(new SpringViewDefaultAdapter() {
            @Override
            public View createFooterView(LayoutInflater inflater, ViewGroup container) {
                return inflater.inflate(R.layout.default_footer, container, false);
            }

            @Override public void onReset(View view) { }
            @Override public void onOffsetChanged(View view, int offset) { }
            @Override public void updateHint(View view, boolean overCoefficient) { }
            @Override public void showLoading() { }
            @Override public void showIdle() { }
        });
        springView.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        springView.layout(0, 0, 480, 800);
        drag(700, 640);                 // shorter than the footer: springs back
        assertEquals(0, loads);
        drag(700, 200);
        assertEquals(1, loads);
    }

    private void drag(float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        springView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 200, fromY, 0));
        for (int i = 1; i <= 5; i++) {
            float y = fromY + (toY - fromY) * i / 5;
            springView.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 200, y, 0));
        }
        springView.dispatchTouchEvent(MotionEvent.obtain(t, t + 60, MotionEvent.ACTION_UP, 200, toY, 0));
    }
}
