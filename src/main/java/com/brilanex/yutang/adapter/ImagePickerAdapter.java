/*
 * Shows picked images in a RecyclerView and, while fewer than maxCount images are held, appends
 * one blank ImageItem at the end as an add slot. setItems rebuilds the internal list and sets
 * hasAddButton, and both bind and getItems rely on that flag to treat the last item as the add
 * slot. Each view holder remembers the position it was bound to, or -1 for the add slot, and
 * passes it to the listener set through setOnItemClickListener when tapped.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilanex.yutang.R;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.util.ArrayList;
import java.util.List;

public class ImagePickerAdapter extends RecyclerView.Adapter {

    private Context context;
    private boolean hasAddButton; /**是否有添加按钮在列表中*/
    private int maxCount;
    private LayoutInflater inflater;
    private List<ImageItem> items;
    private OnItemClickListener2 itemClickListener;

    /**
     * setItems runs last because it reads maxCount to decide whether to append the add slot.
     */
    public ImagePickerAdapter(Context context, List<ImageItem> imageItems, int maxCount) {
        this.context = context;
        this.maxCount = maxCount;
        this.inflater = LayoutInflater.from(context);
        setItems(imageItems);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**页面布局*/
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createSelectedPicViewHolder(parent, viewType);
    }

    /**逻辑与数据*/
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindSelectedPicViewHolder((SelectedPicViewHolder) holder, position);
    }

    /**
     * 功能：设置点击监听
     */
    public interface OnItemClickListener2{
         void onItemClick(View view, int position);
    }

    /**实现点击监听器*/
    public void setOnItemClickListener(OnItemClickListener2 listener){
        this.itemClickListener = listener;
    }

    /**
     * ViewHolder
     */
    public class SelectedPicViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        private ImageView imageView;
        private int position;

        public SelectedPicViewHolder(View itemView) {
            super(itemView);
            imageView = (ImageView) itemView.findViewById(R.id.iv_img);
        }

        /**
         * 绑定数据
         */
        public void bind(int position) {
            this.itemView.setOnClickListener(this);
            ImageItem item = items.get(position);
            // Only the last row can be the add slot, and only while hasAddButton is set; e.g. 2
            // images with maxCount 9 give 3 rows, and row 2 shows the add drawable.
            if(hasAddButton && position == getItemCount() - 1){
                imageView.setImageResource(R.drawable.selector_image_add);
                // -1 tells the click listener that the add slot was tapped rather than an image.
                this.position = -1 ;
            }else{
                // The context given to the constructor must be an Activity, since it is cast here
                // for the image loader.
                ImagePicker.getInstance().getImageLoader().displayImage((Activity) context, item.path, imageView,0,0);
                this.position = position;
            }
        }

        /**
         * 点击事件监听
         */
        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(v, position);
            }
        }
    }

    /**获取数据*/
    public List<ImageItem> getItems() {
        // With the add slot present this returns a new list of only the real images; otherwise it
        // returns the internal list itself, so changing that list changes the adapter's data.
        if(hasAddButton){
            //除去+号的数据
            return new ArrayList<>(items.subList(0,items.size() - 1));
        }else{
            return items;
        }
    }

    /**设置数据*/
    public void setItems(List<ImageItem> imageItems) {
        // Copies the input, so later changes to the caller's list do not alter what is shown.
        items = new ArrayList<>(imageItems);
        // Counted before the blank item is added: 8 images with maxCount 9 give 9 rows with an add
        // slot, 9 images give 9 rows without one, and an empty list gives just the add slot.
        if(getItemCount() < maxCount){
            items.add(new ImageItem()) ;
            hasAddButton = true;
        }else{
            hasAddButton = false;
        }
        notifyDataSetChanged();
    }

    public SelectedPicViewHolder createSelectedPicViewHolder(ViewGroup parent, int viewType) {
        return new SelectedPicViewHolder(inflater.inflate(R.layout.list_item_image, parent, false));
    }

    public void bindSelectedPicViewHolder(SelectedPicViewHolder holder, int position) {
        holder.bind(position);
    }


}
