/*
 * Supplies a pull-up footer for SpringView: createFooterView inflates the footer layout, keeps its
 * title and progress bar, and installs the configured indeterminate drawable. The drag callbacks
 * then switch the title text, and showLoading and showIdle toggle which of the two views is
 * visible. createFooterView must run before the other callbacks, since they use the views it
 * stores.
 */
package com.mc.developmentkit.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.quatadex.android.R;

public class DefaultFooterView extends SpringViewDefaultAdapter {

    private Context context;
    private int indicatorDrawableRes;

    private TextView titleView;
    private ProgressBar progressBar;

    public DefaultFooterView(Context context) {
        // Uses the small progress drawable as the default loading indicator.
        this(context, R.drawable.progress_small);
    }

    public DefaultFooterView(Context context, int indicatorResId) {
        this.context = context;
        this.indicatorDrawableRes = indicatorResId;
    }

    @Override
    public View createFooterView(LayoutInflater inflater, ViewGroup container) {
        // With attachToRoot true, inflate returns the container rather than the footer root, but
        // the lookups below still work because they search the container's whole subtree.
        View view = inflater.inflate(R.layout.default_footer, container, true);
        titleView = (TextView) view.findViewById(R.id.default_footer_title);
        progressBar = (ProgressBar) view.findViewById(R.id.default_footer_progressbar);
        progressBar.setIndeterminateDrawable(ContextCompat.getDrawable(context,indicatorDrawableRes));
        return view;
    }

    @Override
    public void onReset(View footerView)

    {

    }

    @Override
    public void onOffsetChanged(View footerView, int offset) {
    }

    @Override
    public void updateHint(View footerView, boolean overCoefficient)  {
        // Shows the release prompt once the drag passes the threshold, otherwise the default
        // prompt that showIdle also restores.
        if (overCoefficient) titleView.setText("松开载入更多");
        else  titleView.setText("查看更多");
    }

    @Override
    public void showLoading()  {
        // INVISIBLE, not GONE, keeps the title's space so the footer does not change height while
        // loading.
        titleView.setVisibility(View.INVISIBLE);
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void showIdle()  {
        titleView.setText("查看更多");
        titleView.setVisibility(View.VISIBLE);
        progressBar.setVisibility(View.INVISIBLE);
    }

}
