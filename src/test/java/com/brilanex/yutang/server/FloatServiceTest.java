package com.brilanex.yutang.server;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.provider.Settings;
import android.view.MotionEvent;
import android.view.View;

import com.brilanex.yutang.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;

/** The float service: started by FloatManager once overlays are allowed; a tap on the window opens its menu. */
@RunWith(RobolectricTestRunner.class)
public class FloatServiceTest {
    @Test
    public void floatServiceStartsWithPermissionAndTapShowsMenu() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(true);
        new FloatManager().startFloating(app);
        assertEquals(MCHFloatService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        MCHFloatService s = Robolectric.buildService(MCHFloatService.class).create().get();
        View menu = s.floatView.findViewById(R.id.ll_mch_menu_list);
        assertEquals(View.GONE, menu.getVisibility());
        s.floatView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        s.floatView.dispatchTouchEvent(MotionEvent.obtain(0, 1, MotionEvent.ACTION_UP, 10, 10, 0));
        assertEquals(View.VISIBLE, menu.getVisibility());
    }

    @Test
    public void withoutOverlayPermissionAsksForIt() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(false);
        new FloatManager().startFloating(app);
        assertEquals(null, shadowOf(app).getNextStartedService());
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, shadowOf(app).getNextStartedActivity().getAction());
    }
}
