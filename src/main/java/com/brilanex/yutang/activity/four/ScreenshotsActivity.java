/*
 * Full-screen pager of game screenshots opened from a game detail screen. The intent's type picks
 * the source: "1" reads the list from GameDescribeActivity.currentAppInfo and "2" from
 * H5GameDescribeActivity.gameDetail, both static fields that must be filled before this screen
 * starts. loadScreenshots copies the list, builds one indicator dot per image and sets the pager
 * adapter, and the page listener then moves the enabled dot. Tapping an image or pressing back
 * closes the screen with a slide-down exit.
 */
package com.brilanex.yutang.activity.four;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.game.GameDescribeActivity;
import com.brilanex.yutang.activity.game.H5GameDescribeActivity;
import com.mc.developmentkit.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

import org.xutils.x;

public class ScreenshotsActivity extends Activity {

    private ViewPager viewPager;
    private LinearLayout circleIndicator;

    private ScreenshotsPagerAdapter adapter;
    /**
     * Index of the page whose indicator dot was last enabled; it starts at 0, matching the first
     * dot, which is the only one enabled at the start.
     */
    private int currentPage;

    private List<String> screenshots; //截图
    private String type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_app);

        // FLAG_TRANSLUCENT_STATUS exists from API 19, so older devices keep an opaque status bar.
        if (Build.VERSION.SDK_INT >= 19) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        init();
    }

    public void init() {
        initViews();
    }

    private void addIndicators() {
        for (int i = 0; i < screenshots.size(); i++) {
            ImageView imageView = new ImageView(x.app());
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            // The first dot keeps default params and stays enabled; every later dot gets a
            // 15-pixel left gap and starts disabled, so only the first page is marked when the
            // screen opens.
            if (i != 0) {
                layoutParams.leftMargin = 15;
                imageView.setLayoutParams(layoutParams);
                imageView.setEnabled(false);
            }
            imageView.setBackgroundResource(R.drawable.indicater);

            circleIndicator.addView(imageView);
        }
    }

    private void initViews(){
        type = getIntent().getStringExtra("type");

        viewPager = (ViewPager) findViewById(R.id.viewPager);
        circleIndicator = (LinearLayout) findViewById(R.id.home_circle);

        loadScreenshots();
    }

    private void loadScreenshots() {
        List<String> screenshot = new ArrayList<>();
        // Any type other than "1" or "2" leaves the list empty, giving no pages and no dots.
        if (type.equals("1")) {
            if (!"".equals(GameDescribeActivity.currentAppInfo.jietu)) {
                screenshot.addAll(GameDescribeActivity.currentAppInfo.jietu);
            }
        } else if (type.equals("2")) {
            if (!"".equals(H5GameDescribeActivity.gameDetail.getData().getScreenshot())) {
                screenshot.addAll(H5GameDescribeActivity.gameDetail.getData().getScreenshot());
            }
        }
        screenshots = screenshot;
        addIndicators();
        adapter = new ScreenshotsPagerAdapter();
        viewPager.setAdapter(adapter);
        viewPager.setOnPageChangeListener(pageChangeListener);
    }

    ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int i, float v, int i1) {

        }

        @Override
        public void onPageSelected(int i) {
            // Enables the dot for the new page and disables the one for currentPage; with 4
            // screenshots, moving from page 0 to page 1 enables dot 1 and disables dot 0.
            int newPage = i % screenshots.size();
            circleIndicator.getChildAt(newPage).setEnabled(true);
            circleIndicator.getChildAt(currentPage).setEnabled(false);
            currentPage = i;
        }

        @Override
        public void onPageScrollStateChanged(int i) {
        }
    };

    class ScreenshotsPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // One page per screenshot, so the pager's length equals the list size fixed in
            // loadScreenshots.
            return screenshots.size();
        }

        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            // Each page is a fresh ImageView whose click closes the screen, so a single tap
            // anywhere on an image exits.
            ImageView img = new ImageView(getApplicationContext());
            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                    overridePendingTransition(R.anim.anim_stay, R.anim.anim_bottom_out);
                }
            });
            CommonUtils.loadImage(img, screenshots.get(position));
            container.addView(img);
            return img;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // instantiateItem returns the view itself as the page object, so it can be removed
            // directly here and isViewFromObject compares by identity.
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                finish();
                overridePendingTransition(R.anim.anim_stay, R.anim.anim_bottom_out);
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
