/*
 * Shows game categories as fixed-width text cells. setClassifies drops a set of category ids from
 * the incoming list and keeps the rest, and getView inflates one cell per remaining entry, sizing
 * it to a quarter of the screen width less a margin and relabelling two names. Cells reuse their
 * child views through a holder stored in the view tag.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brilanex.bean.GameFenleiBean;
import com.brilanex.yutang.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ClassifyAdapter extends BaseAdapter {
    private List<GameFenleiBean> classifies = new ArrayList<>();
    private Activity activity;

    public ClassifyAdapter(Activity activity) {
        this.activity = activity;
    }


    /**
     * Filters in place through the iterator, so the caller's own list loses the matching entries
     * and must be modifiable. For example, ids 11, 12 and 13 leave 11 and 13. No change
     * notification is sent here, so a list already on screen is redrawn only when
     * notifyDataSetChanged is called.
     */
    public void setClassifies(List<GameFenleiBean> classifies) {
        Iterator<GameFenleiBean> gameFenleiBeanIterator = classifies.iterator();
        while (gameFenleiBeanIterator.hasNext()) {
            switch (gameFenleiBeanIterator.next().id) {
                case 12:
                case 14:
                case 16:
                case 17:
                case 18:
                case 20:
                case 21:
                case 24:
                    gameFenleiBeanIterator.remove();
                    break;
            }
        }
        this.classifies = classifies;
    }


    @Override
    public int getCount() {
        return classifies.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ClassifyViewHolder holder;

        if (view == null) {
            holder = new ClassifyViewHolder();
            view = LinearLayout.inflate(activity, R.layout.item_classify, null);
            holder.nameText = (TextView) view.findViewById(R.id.name);

            int width = activity.getWindowManager().getDefaultDisplay().getWidth(); //得到宽度
            ViewGroup.LayoutParams params = holder.nameText.getLayoutParams(); //取控件当前的布局参数
            // Only newly inflated cells are sized, and a recycled cell keeps its earlier width. On
            // a 1080-pixel-wide display, (1080 - 150) / 4 gives 232 after integer truncation.
            int itemWidth = (width - 150) / 4;
            params.width = itemWidth; //控件的宽强制设成(屏幕宽度-150)/4
            holder.nameText.setLayoutParams(params); //使设置好的布局参数应用到控件


            view.setTag(holder);
        } else {
            holder = (ClassifyViewHolder) view.getTag();
        }
        String name = classifies.get(i).name;


        // Two category names are swapped for longer display labels, and any other name is shown
        // unchanged.
        if (name.equals("魔幻")) {
            name = "魔幻奇迹";
        }
        if (name.equals("武侠")) {
            name = "武侠仙侠";
        }


        holder.nameText.setText(name);


        return view;
    }

    class ClassifyViewHolder {
        TextView nameText;
    }
}
