/*
 * Builds a three-tab screen in which a ViewPager and a RadioGroup stay in step, with a thin
 * indicator image that slides beneath the tabs. onCreateView calls initView first to bind the
 * views and compute sizes, then initViewPager, so the pager and group fields are set before any
 * listener is attached. Clicking a tab moves the pager and recolours the three buttons. A swipe
 * checks the matching button, which fires that same click handler, while onPageScrolled moves the
 * indicator by one third of the screen width per page. The header image is sized to the status bar
 * height because the status bar is made translucent.
 */
package com.brilanex.yutang.Fragment.information;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.InformationAdapter;
import com.brilanex.yutang.base.BaseFragment;
import com.weldatra.paysdk.common.Logger;

import org.xutils.x;

public class InformationFragment extends BaseFragment {

    private ImageView headImg;//占位的顶部图片
    private TextView title;
    private RelativeLayout content;
    private ViewPager viewPager;
    private RadioGroup group;
    private RadioButton information,activity, announcement;
    private ImageView xian;//滚动条

    /**
     * Filled from AppUtils2.getStatusBarHeight and used only as the height of the header
     * placeholder image.
     */
    private int titleHeight;//状态栏高度
    private int textColor,textChose; //未选中和选中的颜色

    /**
     * Read once in initView; both the indicator's width and its left margin are derived from it,
     * giving each tab one third of the width.
     */
    private int screenWidth;//屏幕宽度


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_information, null);
        // With a translucent status bar the layout draws beneath it, which is why initView sizes
        // headImg to the status bar height as top padding.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);//实现状态栏为透明色
        initView(view);
        initViewPager();
        return view;
    }


    private void initView(View view){
        headImg = view.findViewById(R.id.tou1);
        title = view.findViewById(R.id.title);
        content = view.findViewById(R.id.content);
        title.setText("资讯");

        titleHeight = AppUtils2.getStatusBarHeight(getActivity());
        Logger.d("标题栏高度", "" + titleHeight);

        ViewGroup.LayoutParams params = headImg.getLayoutParams();
        params.height = titleHeight;
        headImg.setLayoutParams(params);


        viewPager = view.findViewById(R.id.vp);
        group= view.findViewById(R.id.group);
        // The activity field is bound to R.id.gonggao and announcement to R.id.huodong, the same
        // pairing the click handler and onPageSelected use for pages 1 and 2.
        information = view.findViewById(R.id.zixun);
        activity = view.findViewById(R.id.gonggao);
        announcement = view.findViewById(R.id.huodong);
        xian = view.findViewById(R.id.xian);

        textChose = x.app().getResources().getColor(R.color.zi_lan);
        textColor = x.app().getResources().getColor(R.color.zi_hei);

        // The starting colours match page 0, the pager's first item, before any listener has run.
        information.setTextColor(textChose);
        activity.setTextColor(textColor);
        announcement.setTextColor(textColor);

        //获取手机屏幕像素，计算并设置下划线的宽高
        DisplayMetrics metrics = new DisplayMetrics();  //创建度量类
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);// 从默认显示器中获取显示参数保存到metrics
        screenWidth = metrics.widthPixels;// 获取屏幕宽度像素


        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) xian.getLayoutParams();
        // One third because there are three tabs; on a 1080-pixel-wide screen the indicator is 360
        // pixels wide.
        linearParams.width = screenWidth / 3;
        xian.setLayoutParams(linearParams);
    }


    //初始化ViewPager
    private void initViewPager() {
        //自定义适配器
        InformationAdapter adapter = new InformationAdapter(getChildFragmentManager());
        viewPager.setAdapter(adapter);
        // With three pages, a limit of 2 keeps both other pages alive from any page, so no page is
        // destroyed when switching tabs.
        viewPager.setOffscreenPageLimit(2);
        //给viewPager设置滑动监听事件
        viewPager.setOnPageChangeListener(new PageChangeListener());
        //给RadioGroup设置点击事件(效果同ViewPager)
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // This runs on a direct tab click and also when onPageSelected checks a button.
                // Setting the item the pager already shows selects nothing new, so the two
                // listeners do not call each other in a loop.
                switch (checkedId) {
                    case R.id.zixun:
                        viewPager.setCurrentItem(0);
                        information.setTextColor(textChose);
                        activity.setTextColor(textColor);
                        announcement.setTextColor(textColor);
                        break;
                    case R.id.gonggao:
                        viewPager.setCurrentItem(1);
                        information.setTextColor(textColor);
                        activity.setTextColor(textChose);
                        announcement.setTextColor(textColor);
                        break;
                    case R.id.huodong:
                        viewPager.setCurrentItem(2);
                        information.setTextColor(textColor);
                        activity.setTextColor(textColor);
                        announcement.setTextColor(textChose);
                        break;

                }
            }
        });
    }




    /**
     * Carries swipes back to the tabs: it moves the indicator continuously and checks the button
     * of each newly selected page.
     */
    class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            //不断改变下划线的边距,position:当前页面，及你点击滑动的页面 offset:当前页面偏移的百分比，offsetPixels:当前页面偏移的像素位置
            LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) xian.getLayoutParams();
            // Position plus the fractional offset gives a value between 0 and 2. Halfway from page
            // 0 to page 1 on a 1080-pixel screen, (0 + 0.5) * 1080 / 3 = 180 pixels of left
            // margin.
            params.leftMargin = (int) ((position + positionOffset) * (screenWidth) / 3);
            xian.setLayoutParams(params);//将属性应用到控件
        }


        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageSelected(int position) {
            // Checking a button triggers the RadioGroup listener, which does the recolouring;
            // positions outside 0 to 2 are ignored.
            switch (position) {
                case 0:
                    information.setChecked(true);
                    break;
                case 1:
                    activity.setChecked(true);
                    break;
                case 2:
                    announcement.setChecked(true);
                    break;
            }

        }
    }

    /**
     * fragment销毁
     * */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        releaseView(content);
    }
}
