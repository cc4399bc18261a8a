/*
 * Dialog that shows a view supplied by its creator and binds the confirm TextView with ButterKnife
 * once it is created. Clicks on confirm reach onClick through the generated binding.
 */
package com.brilanex.yutang.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.brilanex.yutang.R;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

public class OutLineDialog extends Dialog {
    @BindView(R.id.confirm)
    TextView confrim;
    private View contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(this.contentView);
        // Binding follows setContentView because the confirm view is looked up in the dialog's
        // content.
        ButterKnife.bind(this);
    }

    @OnClick
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    /**
     * Protected, so only subclasses and classes in this package can create it.
     */
    protected OutLineDialog(Context context, View contentView) {
        super(context);
        this.contentView = contentView;
    }
}
