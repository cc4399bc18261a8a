/*
 * A single-button message dialog assembled through its Builder. The builder collects a title,
 * message, button text and click listener, build passes them to the private constructor, and
 * onCreate copies them onto the layout. A null or empty value leaves the layout's own text in
 * place. display shows the dialog and returns it for chaining.
 */
package com.brilanex.yutang.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.brilanex.yutang.R;

public class ConfirmDialog extends Dialog {
    private final String title;
    private final String message;
    private final String buttonText;
    private final ClickListener clickListener;

    /**
     * Private, so instances come only from Builder.build, with every value fixed at that moment.
     */
    private ConfirmDialog(Context context, String title, String message, String buttonText, ClickListener clickListener) {
        super(context, R.style.SelectAccountTypeDialog);
        this.title = title;
        this.message = message;
        this.buttonText = buttonText;
        this.clickListener = clickListener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_depend_account);
        // Outside taps are ignored, and the button handler does not dismiss either; closing is up
        // to the click listener or the back key.
        setCanceledOnTouchOutside(false);
        initViews();
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    private void initViews() {
        Button knownButton = (Button) findViewById(R.id.bt_know);
        TextView titleTextView = (TextView) findViewById(R.id.tv_title);
        TextView messageTextView = (TextView) findViewById(R.id.tv_message);

        // Each of the three texts is replaced only when non-null and non-empty; an empty string
        // keeps the layout's default.
        if (title != null && !title.isEmpty()) {
            titleTextView.setText(title);
        }
        if (message != null && !message.isEmpty()) {
            messageTextView.setText(message);
        }
        if (buttonText != null && !buttonText.isEmpty()) {
            knownButton.setText(buttonText);
        }

        knownButton.setOnClickListener(view -> handleClick(view));
    }

    /**
     * Without a listener, because setButton was never called or was given null, a button tap
     * throws NullPointerException instead of doing nothing.
     */
    private void handleClick(View view) {
        if (clickListener == null) {
            throw new NullPointerException("clicklistener is not null");
        }
        clickListener.onClick(view);
    }

    /**
     * Returns this so that a chain such as newBuilder(ctx).setButton(...).build().display() still
     * yields the dialog reference.
     */
    public ConfirmDialog display() {
        show();
        return this;
    }

    public static class Builder {
        private Context context;
        private String title;
        private String message;
        private String buttonText;
        private ClickListener clickListener;

        private Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setMessage(String message) {
            this.message = message;
            return this;
        }

        /**
         * The text and the listener are set together; calling this is the only way to supply the
         * listener the button needs.
         */
        public Builder setButton(String buttonText, ClickListener clickListener) {
            this.buttonText = buttonText;
            this.clickListener = clickListener;
            return this;
        }

        /**
         * Every call creates a new dialog from the builder's current values, so one builder can
         * produce several dialogs.
         */
        public ConfirmDialog build() {
            return new ConfirmDialog(context, title, message, buttonText, clickListener);
        }
    }

    public interface ClickListener {
        void onClick(View view);
    }
}
