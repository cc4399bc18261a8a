/*
 * Displays a list of relative image paths, one ImageView per row, and builds each full URL from a
 * fixed upload prefix. Rows are inflated from item_image_list, and their ImageView is kept in a
 * tag holder for reuse.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.yutang.R;

import java.util.ArrayList;
import java.util.List;

public class ImageListAdapter extends BaseAdapter {
    private Activity activity;
    /**
     * The constructor replaces this with its argument, so the initial empty list is discarded and
     * the caller's list is held by reference.
     */
    private List<String> imageUrls = new ArrayList<>();

    public ImageListAdapter(Activity a, List<String> urls) {
        activity = a;
        imageUrls = urls;
    }

    @Override
    public int getCount() {
        return imageUrls.size();
    }

    @Override
    public Object getItem(int position) {
        return imageUrls.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageViewHolder holder;
        View view;
        if (convertView == null) {
            //不重用布局情况
            holder = new ImageViewHolder();
            view = LinearLayout.inflate(activity, R.layout.item_image_list, null);
            holder.imageView = (ImageView) view.findViewById(R.id.item_imageView);

            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ImageViewHolder) view.getTag();
        }
        try {
            // Loads at the ImageView's own max width and height. Any exception from building the
            // URL or loading is printed, and the row keeps whatever image it already showed.
            AppUtils2.loadImage(activity, buildImageUrl(imageUrls.get(position)), holder.imageView, holder.imageView.getMaxWidth(), holder.imageView.getMaxHeight());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    private class ImageViewHolder {
        ImageView imageView;
    }

    /**
     * Prefixes the relative path with the upload directory on a fixed host; the path is
     * concatenated as is, so a null path becomes the text null.
     */
    public static String buildImageUrl(String path) {
        return "http://games.example/Uploads/" + path;
    }
}
