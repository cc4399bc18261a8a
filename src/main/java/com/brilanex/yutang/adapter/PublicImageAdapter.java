/*
 * Shows drawable resources by id in a RecyclerView, one item layout per image, each holding a
 * RoundImageView.
 */
package com.brilanex.yutang.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilanex.yutang.R;
import com.brilanex.yutang.view.RoundImageView;

import java.util.List;

public class PublicImageAdapter extends RecyclerView.Adapter {
    private List<Integer> imageIds;
    private Context context;
    public PublicImageAdapter(List<Integer> imageIds, Context context) {
        this.imageIds = imageIds;
        this.context = context;
    }

    @Override
    public PublicImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_image_public, parent, false);
        return new PublicImageHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The position indexes imageIds directly, so the list needs at least as many entries as
        // getItemCount reports.
        int imageId = imageIds.get(position);
        ((PublicImageHolder) holder).imageView.setImageResource(imageId);
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at three, whatever the list length.
        return 3;
    }

    class PublicImageHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        public PublicImageHolder(View itemView) {
            super(itemView);
            // The cast requires image_step in the layout to be a RoundImageView; any other view
            // type throws ClassCastException when the holder is built.
            imageView = (RoundImageView) itemView.findViewById(R.id.image_step);
        }
    }
}
