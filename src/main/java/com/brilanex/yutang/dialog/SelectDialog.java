/*
 * A list dialog that sits across the bottom of the screen. The constructor takes the items and an
 * ItemClickListener, and onCreate sizes the window to full width, pushes it down and builds a
 * ListView backed by ItemAdapter. Tapping a row reports it to the listener and then dismisses. The
 * cancel button calls the optional CancelListener and then dismisses. The title view is shown only
 * when the title field holds text.
 */
package com.brilanex.yutang.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.brilanex.yutang.R;

import java.util.List;

public class SelectDialog extends Dialog implements View.OnClickListener, AdapterView.OnItemClickListener {
    private ItemClickListener itemClickListener;
    private List<String> items;
    private TextView titleView;
    private Activity activity;
    /**
     * Row text colors used by ItemAdapter; the first row uses firstItemColor and later rows use
     * otherItemColor, both read from the same color resource.
     */
    private int firstItemColor;
    private int otherItemColor;
    private Button cancelButton;
    private String title;
    /**
     * Checked in getView; while it is false, both colors are read from resources again on every
     * row binding.
     */
    private boolean colorsLoaded = false;
    private CancelListener cancelListener;

    public SelectDialog(Activity activity, int theme, ItemClickListener listener, List<String> items) {
        super(activity, theme);
        this.activity = activity;
        this.itemClickListener = listener;
        this.items = items;
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The values -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the content fills the width
        // and is only as tall as the list needs.
        setContentView(getLayoutInflater().inflate(R.layout.view_dialog_select, null), new ViewGroup.LayoutParams(-1, -2));
        Window window = getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.x = 0;
        // A y offset equal to the display height moves the window downward, to the bottom edge of
        // the screen.
        lp.y = activity.getWindowManager().getDefaultDisplay().getHeight();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // Pushes the edited attributes to the window; changing lp alone would not resize or move
        // it.
        onWindowAttributesChanged(lp);
        initViews();
    }

    private void initViews() {
        ItemAdapter adapter = new ItemAdapter(items);
        ListView listView = findViewById(R.id.dialog_list);
        listView.setOnItemClickListener(this);
        listView.setAdapter(adapter);

        cancelButton = findViewById(R.id.mBtn_Cancel);
        titleView = findViewById(R.id.mTv_Title);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The cancel callback is optional, and dismiss runs whether or not a listener is
                // set, always after the callback.
                if (cancelListener != null) {
                    cancelListener.onCancel(v);
                }
                dismiss();
            }
        });

        // With no title, the view is set to GONE rather than INVISIBLE, so it takes no space above
        // the list.
        if (!TextUtils.isEmpty(title) && titleView != null) {
            titleView.setVisibility(View.VISIBLE);
            titleView.setText(title);
        } else {
            titleView.setVisibility(View.GONE);
        }
    }

    /**
     * Dismisses for any view that this dialog is registered on as a click listener.
     */
    public void onClick(View v) {
        dismiss();
    }

    /**
     * The listener runs before dismiss; position indexes into the items list, and id equals
     * position because of getItemId.
     */
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        itemClickListener.onItemSelected(parent, view, position, id);
        dismiss();
    }

    /**
     * Caches a row's label view in the row's tag, so recycled rows skip findViewById.
     */
    public static class ItemHolder {
        public TextView labelView;
    }

    private class ItemAdapter extends BaseAdapter {
        private List<String> items;
        private LayoutInflater inflater;
        /**
         * Reassigned on every getView call; it only points at the holder of the row currently
         * being bound.
         */
        private ItemHolder holder;

        public ItemAdapter(List<String> items) {
            this.items = items;
            this.inflater = activity.getLayoutInflater();
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Object getItem(int position) {
            return items.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A null convertView means no recycled row is available, so a new row is inflated and
            // its holder stored as the tag; otherwise the stored holder is reused.
            if (convertView == null) {
                holder = new ItemHolder();
                convertView = inflater.inflate(R.layout.view_dialog_item, null);
                holder.labelView = convertView.findViewById(R.id.dialog_item_bt);
                convertView.setTag(holder);
            } else {
                holder = (ItemHolder) convertView.getTag();
            }

            holder.labelView.setText(items.get(position));

            if (!colorsLoaded) {
                firstItemColor = activity.getResources().getColor(R.color.blue);
                otherItemColor = activity.getResources().getColor(R.color.blue);
            }

            // The background depends on where the row sits. A single item gets the only-item
            // background. With three items, rows 0, 1 and 2 get top, center and bottom, and with
            // two items they get top, then bottom.
            if (1 == items.size()) {
                holder.labelView.setTextColor(firstItemColor);
                holder.labelView.setBackgroundResource(R.drawable.dialog_item_bg_only);
            } else if (position == 0) {
                holder.labelView.setTextColor(firstItemColor);
                holder.labelView.setBackgroundResource(R.drawable.select_dialog_item_bg_top);
            } else if (position == items.size() - 1) {
                holder.labelView.setTextColor(otherItemColor);
                holder.labelView.setBackgroundResource(R.drawable.select_dialog_item_bg_buttom);
            } else {
                holder.labelView.setTextColor(otherItemColor);
                holder.labelView.setBackgroundResource(R.drawable.select_dialog_item_bg_center);
            }

            return convertView;
        }
    }

    public interface CancelListener {
        void onCancel(View v);
    }

    /**
     * Receives the raw AdapterView tap; the caller maps the position back to its own items list.
     */
    public interface ItemClickListener {
        void onItemSelected(AdapterView<?> parent, View view, int position, long id);
    }
}
