/*
 * Hosts six tabs on a ViewPager, kept in step with a RadioGroup both ways. Choosing a button moves
 * to its page, and swiping checks the matching button and enlarges its text. The search box opens
 * a search screen. The classify button opens a category picker, whose result either picks one of
 * the middle tabs or stores a category id in CategoryState.categoryId, selects the last tab and
 * relabels it. The order in initViewPager matters, because the default selection moves the pager
 * only once the group listener is in place.
 */
package com.brilanex.yutang.Fragment.game;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.CategoryState;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.game.ClientGameSearchActivity;
import com.brilanex.yutang.activity.game.GameClassificationActivity;
import com.brilanex.yutang.adapter.GamePagerAdapter;

public class GameFragment extends Fragment {
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.rb_sellection)
    RadioButton rb_sellection;
    @BindView(R.id.rb_h5)
    RadioButton rb_h5;
    @BindView(R.id.rb_recommend)
    RadioButton rb_recommend;
    @BindView(R.id.rb_hot)
    RadioButton rb_hot;
    @BindView(R.id.rb_new)
    RadioButton rb_new;
    @BindView(R.id.rb_cq)
    RadioButton rb_cq;
    @BindView(R.id.viewpager)
    ViewPager viewPager;

    private GamePagerAdapter pagerAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_game, null);
        ButterKnife.bind(this, view);
        //初始化ViewPager
        initViewPager();
        return view;
    }

    /**
     * 功能：初始化ViewPager
     * @return 无
     */
    private void initViewPager() {
        //实例化适配器，并绑定viewpager
        pagerAdapter=new GamePagerAdapter(getChildFragmentManager(),rb_cq,viewPager);
        viewPager.setAdapter(pagerAdapter);
        //设置缓存
        viewPager.setOffscreenPageLimit(6);
        //设置页面切换监听
        viewPager.setOnPageChangeListener(pageChangeListener);
        //设置导航RadioGroup的选择事件
        rg.setOnCheckedChangeListener(checkedChangeListener);
        //默认为精选页面
        rb_sellection.setChecked(true);
    }

    //页面切换的监听事件
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Checking a button here also fires checkedChangeListener, which then asks for the
            // page that is already current. Positions 0 to 5 follow the button order; any other
            // position changes nothing.
            switch (position) {
                case 0:
                    rb_sellection.setChecked(true);
                    //设置选中的item与其他的字体大小差异化
                    highlightTab(rb_sellection);
                    break;
                case 1:
                    rb_h5.setChecked(true);
                    highlightTab(rb_h5);
                    break;
                case 2:
                    rb_recommend.setChecked(true);
                    highlightTab(rb_recommend);
                    break;
                case 3:
                    rb_hot.setChecked(true);
                    highlightTab(rb_hot);
                    break;
                case 4:
                    rb_new.setChecked(true);
                    highlightTab(rb_new);
                    break;
                case 5:
                    rb_cq.setChecked(true);
                    highlightTab(rb_cq);
                    break;
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }
    };

    //RadioGroup的选择事件
    private RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(RadioGroup group, int checkedId) {
            // false switches pages without the slide animation, so tapping a distant tab jumps
            // straight to it.
            switch (checkedId) {
                case R.id.rb_sellection:
                    //精选
                    viewPager.setCurrentItem(0, false);
                    break;
                case R.id.rb_h5:
                    //H5
                    viewPager.setCurrentItem(1, false);
                    break;
                case R.id.rb_recommend:
                    viewPager.setCurrentItem(2, false);
                    break;
                case R.id.rb_hot:
                    viewPager.setCurrentItem(3, false);
                    break;
                case R.id.rb_new:
                    viewPager.setCurrentItem(4, false);
                    break;
                case R.id.rb_cq:
                    viewPager.setCurrentItem(5, false);
                    break;
            }
        }
    };

    /**
     * 功能：将点中的item字体放大，其他item恢复默认字体大小
     * @param checked 点中的item
     * @return 无
     */
    private void highlightTab(RadioButton checked){
        // All six buttons are reset to 17 sp first, so only the passed button ends up at 23 sp.
        rb_sellection.setTextSize(17);
        rb_h5.setTextSize(17);
        rb_recommend.setTextSize(17);
        rb_hot.setTextSize(17);
        rb_new.setTextSize(17);
        rb_cq.setTextSize(17);
        checked.setTextSize(23);
    }

    //搜索框与分类按钮的点击事件
    @OnClick({R.id.view_search, R.id.classify})
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.view_search:
                //标题搜索框
                intent = new Intent(getActivity(), ClientGameSearchActivity.class);
                startActivity(intent);
                AppUtils2.enterFromRight(getActivity());
                break;
            case R.id.classify:
                intent = new Intent(getActivity(), GameClassificationActivity.class);
                // Request code 1 is the one onActivityResult checks for both kinds of category
                // result.
                startActivityForResult(intent, 1);
                AppUtils2.enterFromRight(getActivity());
                break;

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 2 carries a category id and a name. The id must parse as an integer, or parseInt
        // throws, and it becomes the shared category that other pages read. The name is shortened
        // for the last tab's label.
        if (requestCode == 1 && resultCode == 2) {
            String id = data.getStringExtra("id");
            String str = data.getStringExtra("name");
            rb_cq.setChecked(true);
            rb_cq.setText(truncateName(str));
            CategoryState.categoryId = Integer.parseInt(id);
        } else if (requestCode == 1 && resultCode == 3) {
            String s = data.getStringExtra("game_type");
            // Result 3 picks one of tabs 1 to 4 by game_type; any value outside "1" to "4" changes
            // nothing.
            switch (s) {
                case "1":
                    rb_h5.setChecked(true);
                    break;
                case "2":
                    rb_recommend.setChecked(true);
                    break;
                case "3":
                    rb_hot.setChecked(true);
                    break;
                case "4":
                    rb_new.setChecked(true);
                    break;
            }
        }

    }

    /**
     * 功能：名称超过两个字时只保留最后两个字
     *
     * @return 截取后的名称
     */
    public String truncateName(String name) {
        String newStr = name;
        // Names of up to two characters are kept whole; "abcd" becomes "cd".
        if (name.length() > 2) {
            newStr = name.substring(name.length() - 2);
        }
        return newStr;
    }


}
