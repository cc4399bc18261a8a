/*
 * Connects H5GameDetIntroductionFragment's annotated fields to the views of an inflated layout and
 * routes taps on shoucang, share and down to the fragment's onClick. The constructor does all the
 * binding at once, and unbind undoes it. Every lookup uses a required-view helper that receives a
 * description of the field, so the layout must contain every bound id with the expected view type.
 */
package com.brilanex.yutang.Fragment.home;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.brilanex.yutang.R;

public class H5GameDetIntroductionFragment_ViewBinding implements Unbinder {
    /**
     * Held only until unbind, which nulls it so that a second unbind can be detected.
     */
    private H5GameDetIntroductionFragment target;

    /**
     * The three clickable views are kept here so that unbind can remove their listeners after the
     * target's fields are cleared.
     */
    private View shoucangView;
    private View shareView;
    private View downView;

    public H5GameDetIntroductionFragment_ViewBinding(final H5GameDetIntroductionFragment target, View source) {
        this.target = target;

        View view;
        // For a view with a click binding, the plain View is found first, then cast for the field,
        // and also kept separately for the listener.
        view = Utils.findRequiredView(source, R.id.shoucang, "field 'shoucang' and method 'onClick'");
        target.shoucang = Utils.castView(view, R.id.shoucang, "field 'shoucang'", ImageView.class);
        shoucangView = view;
        // DebouncingOnClickListener filters taps that come in quick succession. doClick passes the
        // tapped view to the fragment's onClick, which tells the buttons apart by id.
        shoucangView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'onClick'");
        target.share = Utils.castView(view, R.id.share, "field 'share'", ImageView.class);
        shareView = view;
        shareView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // Views without a click binding are found and cast in one step.
        target.progressbar = Utils.findRequiredViewAsType(source, R.id.progressbar, "field 'progressbar'", RoundCornerProgressBar.class);
        target.ziDown = Utils.findRequiredViewAsType(source, R.id.zi_down, "field 'ziDown'", TextView.class);
        view = Utils.findRequiredView(source, R.id.down, "field 'down' and method 'onClick'");
        target.down = Utils.castView(view, R.id.down, "field 'down'", FrameLayout.class);
        downView = view;
        downView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.dibu = Utils.findRequiredViewAsType(source, R.id.dibu, "field 'dibu'", RelativeLayout.class);
        target.gameInfoImagesLayout = Utils.findRequiredViewAsType(source, R.id.gameInfo_ImagesLayout, "field 'gameInfoImagesLayout'", LinearLayout.class);
        target.gameInfoHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.gameInfo_HorizontalScrollView, "field 'gameInfoHorizontalScrollView'", HorizontalScrollView.class);
        target.errorText = Utils.findRequiredViewAsType(source, R.id.error_text, "field 'errorText'", TextView.class);
        target.errorLayout = Utils.findRequiredViewAsType(source, R.id.error_layout, "field 'errorLayout'", RelativeLayout.class);
        target.jieshao = Utils.findRequiredViewAsType(source, R.id.jieshao, "field 'jieshao'", TextView.class);
        target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
        target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
        target.text3 = Utils.findRequiredViewAsType(source, R.id.text3, "field 'text3'", TextView.class);
        target.tv_coupon_content = Utils.findRequiredViewAsType(source, R.id.tv_coupon_content, "field 'tv_coupon_content'", TextView.class);
        target.tv_w = Utils.findRequiredViewAsType(source, R.id.tv_w, "field 'tv_w'", TextView.class);
        target.tv_d = Utils.findRequiredViewAsType(source, R.id.tv_d, "field 'tv_d'", ImageView.class);
    }

    @Override
    public void unbind() {
        H5GameDetIntroductionFragment target = this.target;
        // Calling unbind a second time throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields releases the fragment's references to the old view hierarchy.
        target.shoucang = null;
        target.share = null;
        target.progressbar = null;
        target.ziDown = null;
        target.down = null;
        target.dibu = null;
        target.gameInfoImagesLayout = null;
        target.gameInfoHorizontalScrollView = null;
        target.errorText = null;
        target.errorLayout = null;
        target.jieshao = null;
        target.text = null;
        target.text2 = null;
        target.text3 = null;
        target.tv_coupon_content = null;
        target.tv_w = null;
        target.tv_d = null;

        // Removing the listeners means the old views no longer hold the fragment through the
        // anonymous listeners that capture it.
        shoucangView.setOnClickListener(null);
        shoucangView = null;
        shareView.setOnClickListener(null);
        shareView = null;
        downView.setOnClickListener(null);
        downView = null;
    }
}
