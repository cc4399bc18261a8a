/*
 * A popup list picker. It inflates spiner_window_layout, which holds a ListView and a transparent
 * surrounding layout, and sizes the popup to its content. Tapping a row closes the popup and
 * reports the row position to the ResultCodeListener. Tapping the transparent area only closes it.
 * setAdapter works only after construction, because initView creates listView.
 */
package com.brilanex.Tools;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.brilanex.h5.R;
import com.brilanex.yutang.adapter.DealItemAdapter;
import com.weldatra.paysdk.common.Logger;

public class SpinnerWindow extends PopupWindow {
    private LinearLayout transparentLayout;
    private ListView listView;
    private DealItemAdapter adapter;
    private Context context;
    private ResultCodeListener itemListener;

    /**
     * The two listener fields are initialised before this constructor body runs, so initView
     * attaches listeners that already exist.
     */
    public SpinnerWindow(Context context) {
        this.context = context;
        initView();
    }

    /**
     * The adapter's rows define the positions later passed to the listener.
     */
    public void setAdapter(DealItemAdapter adapter){
        this.adapter = adapter;
        listView.setAdapter(adapter);
    }

    public void setItemListener(ResultCodeListener itemListener) {
        this.itemListener = itemListener;
    }

    public void initView(){
        // Inflated with a null root, so the root's layout params from XML are ignored; the popup
        // size is set below instead.
        View view = LayoutInflater.from(context).inflate(R.layout.spiner_window_layout, null);
        this.setContentView(view);

        // Logs the height before it is set to WRAP_CONTENT.
        Logger.d("", "" + this.getHeight());
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        listView = (ListView) view.findViewById(R.id.listview);
        listView.setOnItemClickListener(itemClickListener);
        transparentLayout = (LinearLayout) view.findViewById(R.id.transparent);
        transparentLayout.setOnClickListener(outsideClickListener);
    }

    private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            SpinnerWindow.this.dismiss();
            if(itemListener != null){
                itemListener.onResultCode(position);
                SpinnerWindow.this.dismiss();
            }
        }
    };

    /**
     * Attached to the transparent layout, so taps around the list close the popup without
     * reporting a row.
     */
    private View.OnClickListener outsideClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            SpinnerWindow.this.dismiss();
        }
    };
}
