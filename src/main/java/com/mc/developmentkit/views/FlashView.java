package com.mc.developmentkit.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.mc.developmentkit.callback.IntCallback;
import com.mc.developmentkit.effect.AccordionTransformer;
import com.mc.developmentkit.effect.CubeTransformer;
import com.mc.developmentkit.effect.DepthPageTransformer;
import com.mc.developmentkit.effect.InRightDownTransformer;
import com.mc.developmentkit.effect.InRightUpTransformer;
import com.mc.developmentkit.effect.RotateTransformer;
import com.mc.developmentkit.effect.ZoomOutPageTransformer;

import org.xutils.x;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：按地址加载图片，每 3 秒自动翻到下一张，点击时回调图片下标。
 * setEffect 选择翻页效果：0 手风琴，1 立方体，2 景深，3 右下进入，4 右上进入，5 旋转，6 缩小。
 */
public class FlashView extends FrameLayout {

    private static final long INTERVAL = 3000;
    private final ViewPager pager;
    private final List<String> uris = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private IntCallback pageClickListener;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            if (uris.size() > 1) {
                pager.setCurrentItem((pager.getCurrentItem() + 1) % uris.size(), true);
            }
            handler.postDelayed(this, INTERVAL);
        }
    };

    public FlashView(Context context) {
        this(context, null);
    }

    public FlashView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pager.setAdapter(new Adapter());
    }

    public void setOnPageClickListener(IntCallback listener) {
        pageClickListener = listener;
    }

    public void setImageUris(List<String> imageUris) {
        uris.clear();
        uris.addAll(imageUris);
        pager.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(0, false);
        handler.removeCallbacks(next);
        handler.postDelayed(next, INTERVAL);
    }

    public void setEffect(int effect) {
        ViewPager.PageTransformer[] effects = {new AccordionTransformer(), new CubeTransformer(),
                new DepthPageTransformer(), new InRightDownTransformer(), new InRightUpTransformer(),
                new RotateTransformer(), new ZoomOutPageTransformer()};
        if (effect >= 0 && effect < effects.length) {
            pager.setPageTransformer(true, effects[effect]);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }

    private class Adapter extends PagerAdapter {
        @Override
        public int getCount() {
            return uris.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {
            ImageView image = new ImageView(container.getContext());
            image.setScaleType(ImageView.ScaleType.FIT_XY);
            x.image().bind(image, uris.get(position));
            image.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pageClickListener != null) pageClickListener.onCode(position);
                }
            });
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
