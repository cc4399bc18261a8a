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
        com.bumptech.glide.c_2.b(context)
                .b(((com.bumptech.glide.d.g) new com.bumptech.glide.d.g()
                        .a(R.drawable.ic_placeholder)
                        .b(true))
                        .a(new RoundedCornerTransform(context, cornerDp)))
                .a(url)
                .a(target);
    }

}
