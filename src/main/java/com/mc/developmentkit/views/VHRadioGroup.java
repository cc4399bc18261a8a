package com.mc.developmentkit.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;

/**
 * 可嵌套布局的单选组：RadioButton 可以放在任意层的子布局里（如多行多列的金额按钮），组内始终最多一个选中。
 */
public class VHRadioGroup extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(VHRadioGroup group, int checkedId);
    }

    private int checkedId = View.NO_ID;
    private boolean protectFromCheckedChange;
    private OnCheckedChangeListener listener;

    private final CompoundButton.OnCheckedChangeListener childListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton button, boolean isChecked) {
            if (protectFromCheckedChange || !isChecked) {
                return;
            }
            setCheckedId(button.getId());
        }
    };

    public VHRadioGroup(Context context) {
        super(context);
    }

    public VHRadioGroup(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        attach(child);
    }

    private void attach(View view) {
        if (view instanceof RadioButton) {
            RadioButton rb = (RadioButton) view;
            if (rb.getId() == View.NO_ID) {
                rb.setId(View.generateViewId());
            }
            rb.setOnCheckedChangeListener(childListener);
            if (rb.isChecked()) {
                setCheckedId(rb.getId());
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                attach(group.getChildAt(i));
            }
        }
    }

    public void check(int id) {
        if (id != View.NO_ID && id == checkedId) {
            return;
        }
        setCheckedId(id);
    }

    public void clearCheck() {
        check(View.NO_ID);
    }

    public int getCheckedRadioButtonId() {
        return checkedId;
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        this.listener = listener;
    }

    private void setCheckedId(int id) {
        protectFromCheckedChange = true;
        uncheckOthers(this, id);
        if (id != View.NO_ID) {
            View v = findViewById(id);
            if (v instanceof RadioButton) {
                ((RadioButton) v).setChecked(true);
            }
        }
        protectFromCheckedChange = false;
        checkedId = id;
        if (listener != null) {
            listener.onCheckedChanged(this, id);
        }
    }

    private static void uncheckOthers(ViewGroup group, int keepId) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View v = group.getChildAt(i);
            if (v instanceof RadioButton) {
                if (v.getId() != keepId) {
                    ((RadioButton) v).setChecked(false);
                }
            } else if (v instanceof ViewGroup) {
                uncheckOthers((ViewGroup) v, keepId);
            }
        }
    }
}
