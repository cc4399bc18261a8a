/*
 * Sets up a two-page ViewPager with a pair of radio buttons and a sliding indicator image, and
 * keeps all three in step. Checking a button moves the pager. A page change checks the matching
 * button. Scrolling shifts the indicator by half the screen width per page. setupViews reads the
 * screen width once and shares it with the scroll listener, and it uses the bound views, so it
 * must run after ButterKnife binding.
 */
package com.brilanex.yutang.Fragment.kaifu;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.KaiFuFragmentAdapter;
import com.brilanex.yutang.base.BaseFragment;

public class ShouyouKaifuFragment extends BaseFragment {

    @BindView(R.id.btn_hq)
    RadioButton btnJJ;
    @BindView(R.id.btn_sy)
    RadioButton btnYK;
    @BindView(R.id.btn_group)
    RadioGroup btnGroup;
    @BindView(R.id.line)
    ImageView line;
    @BindView(R.id.kf_viewpager)
    ViewPager kfViewpager;
    /**
     * Screen width in pixels, captured in setupViews and reused on every scroll callback to place
     * the indicator.
     */
    private int screenWidth;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shouyoukaifu, null);
        // Binding has to come before setupViews, which reads every bound view.
        ButterKnife.bind(this, view);
        setupViews();
        return view;
    }

    private void setupViews() {

        //获取手机分辨率，改变图片宽度
        DisplayMetrics metrics = new DisplayMetrics();
        getActivity().getWindow().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        screenWidth = metrics.widthPixels;
        // The cast requires the indicator's parent to be a LinearLayout.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) line.getLayoutParams();
        // The indicator spans one of the two tabs, e.g. a 1080-pixel-wide screen gives a 540-pixel
        // line.
        lp.width = screenWidth / 2;
        line.setLayoutParams(lp);

        //viewpager设置适配器
        KaiFuFragmentAdapter pagerAdapter = new KaiFuFragmentAdapter(getChildFragmentManager());
        kfViewpager.setAdapter(pagerAdapter);

        btnGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // IDs other than the two buttons fall through and leave the pager unchanged.
                switch (checkedId) {
                    case R.id.btn_hq:
                        kfViewpager.setCurrentItem(0);
                        break;
                    case R.id.btn_sy:
                        kfViewpager.setCurrentItem(1);
                        break;
                }
            }
        });

        kfViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) line.getLayoutParams();
                // The margin follows the drag. On a 1080-pixel screen, page 0 half-scrolled
                // (offset 0.5) gives 0.5 × 1080 / 2 = 270, and settling on page 1 gives 540.
                lp.leftMargin = (int) ((positionOffset + position) * screenWidth / 2.0F);
                line.setLayoutParams(lp);
            }

            @Override
            public void onPageSelected(int position) {
                // Checking a button also fires the group listener, which then asks the pager for
                // the page already shown.
                switch (position) {
                    case 0:
                        btnJJ.setChecked(true);
                        break;
                    case 1:
                        btnYK.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }
}
