/*
 * Lists hot search words in a RecyclerView, one TextView per word. Tapping a word posts a
 * game-by-name search for it through HttpCom, handing over the Handler supplied to the constructor
 * together with the request.
 */
package com.brilanex.yutang.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilanex.yutang.R;

import http.HttpCom;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 搜索框热词的Recycler
 */
public class MyRecyclerAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<String> hotWords;

    /**
     * Passed on to HttpCom.POST with every search request.
     */
    private Handler handler=null;

    public MyRecyclerAdapter(Context context, List<String> hotWords, Handler handler) {

        this.context = context;
        this.hotWords = hotWords;
        this.handler = handler;
    }

    @Override
    public int getItemCount() {
        return hotWords.size();
    }

    /**页面布局*/
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHotViewHolder(parent, viewType);
    }

    /**逻辑与数据*/
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHotViewHolder((HotViewHolder) holder, position);
    }

    /**
     * ViewHolder
     */
    class HotViewHolder extends RecyclerView.ViewHolder {
        TextView textView;

        public HotViewHolder(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.tv_text);
        }
    }

    public HotViewHolder createHotViewHolder(ViewGroup parent, int viewType) {
        return new HotViewHolder(LayoutInflater.from(context).inflate(R.layout.item_search_hot, parent, false));
    }

    /**
     * position is captured when the row is bound, so the click reads the word at that index of
     * hotWords when it happens.
     */
    public void bindHotViewHolder(HotViewHolder holder, final int position) {

        holder.textView.setText(hotWords.get(position));
        holder.textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Builds the form fields for the search: the tapped word as name, a fixed version
                // of "1" and page "1".
                Map map;
                map = new HashMap();
                map.put("name", hotWords.get(position));
                map.put("version", "1");
                map.put("p", 1 + "");

                // The last argument is passed as false on every request.
                HttpCom.POST(handler, "http://api.example/app.php/Game/get_game_lists_by_name", map, false);

            }
        });


    }
}
