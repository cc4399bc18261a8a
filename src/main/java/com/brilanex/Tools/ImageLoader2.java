package com.brilanex.Tools;

import android.content.Context;
import android.widget.ImageView;

import com.brilanex.h5.R;

public class ImageLoader2 {

    /**
     * 加载远程 URL 到 ImageView，应用圆角 Transform
     * @param context     上下文
     * @param url         图片地址
     * @param target      目标 ImageView
     * @param cornerDp    圆角半径（dp）
     */
    public static void loadRounded(Context context, String url, ImageView target, int cornerDp) {
        com.bumptech.glide.Glide.with(context)
                .load(url)
                .apply(new com.bumptech.glide.request.RequestOptions()
                        .placeholder(R.drawable.ic_placeholder)
                        .skipMemoryCache(true)
                        .transform(new RoundedCornerTransform(context, cornerDp)))
                .into(target);
    }

}
