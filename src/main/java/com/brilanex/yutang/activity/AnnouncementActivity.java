/*
 * Shows the announcement layout with a fixed title and the "more" control hidden. The back key
 * closes the screen with a slide-out-right animation.
 */
package com.brilanex.yutang.activity;

import android.os.Bundle;
import android.view.KeyEvent;

import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseNoScrollActivity;

public class AnnouncementActivity extends BaseNoScrollActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_announcement);

        setTitleText("公告");
        setMoreVisible(false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            // Called right after finish() so this pair replaces the default exit transition.
            overridePendingTransition(R.anim.anim_stay, R.anim.anim_right_out);
            // Returning true consumes the back key, so the base class's default handling does not
            // also run.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


}
