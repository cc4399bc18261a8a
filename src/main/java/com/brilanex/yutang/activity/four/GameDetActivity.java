/*
 * Shows one game's detail page: a header with icon, name, size, rating, download count and a
 * discount or rebate figure, above four tab buttons and a pager. initViews reads the game id, type
 * and is_djj from the Intent, builds the pager and its indicator line through initViewPager, then
 * posts a detail request whose reply detailHandler parses and writes into the header. The radio
 * group and the pager keep each other in step: checking a button selects its page, selecting a
 * page checks its button, and scrolling slides the indicator under the tabs.
 * onDownloadingCountChanged shows or hides a count badge.
 */
package com.brilanex.yutang.activity.four;

import android.content.Intent;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.AppInfo;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.GameDetFragmentAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.brilanex.yutang.manager.DownloadCountListener;
import com.mc.developmentkit.utils.CommonUtils;
import com.brilanex.Tools.ToastUtil;
import com.mc.developmentkit.views.FilletImageView;
import com.weldatra.paysdk.common.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

public class GameDetActivity extends BaseFragmentActivity implements DownloadCountListener {

    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.down_manger)
    ImageView downManger;
    @BindView(R.id.home_game_icon)
    FilletImageView homeGameIcon;
    @BindView(R.id.home_game_name)
    TextView homeGameName;
    @BindView(R.id.home_game_ratingBar)
    RatingBar homeGameRatingBar;
    @BindView(R.id.game_size)
    TextView gameSize;
    @BindView(R.id.down_num)
    TextView downNum;
    @BindView(R.id.jianjie)
    TextView jianjie;
    @BindView(R.id.zhishu)
    RelativeLayout zhishu;
    @BindView(R.id.zhekou)
    TextView zhekou;
    @BindView(R.id.btn_jianjie)
    RadioButton btnJianjie;
    @BindView(R.id.btn_gift)
    RadioButton btnGift;
    @BindView(R.id.btn_startfu)
    RadioButton btnStartfu;
    @BindView(R.id.btn_pinglun)
    RadioButton btnPinglun;
    @BindView(R.id.btn_group)
    RadioGroup btnGroup;
    @BindView(R.id.line)
    ImageView line;
    @BindView(R.id.kf_viewpager)
    ViewPager kfViewpager;
    @BindView(R.id.downloading_count)
    TextView downloadingCount;
    @BindView(R.id.fanli)
    TextView fanli;
    /**
     * Parsed detail from the last successful reply; stays null until then or when parsing fails.
     */
    private AppInfo game;
    /**
     * Display width in pixels, captured in initViewPager and used to size and move the indicator
     * line.
     */
    private int screenWidth;
    private String gameId;
    /**
     * Chooses the header mode in detailHandler: only an exact match of the discount label shows
     * the discount figure; any other value, including null, shows the rebate.
     */
    private String type;
    /**
     * Passed through unchanged to the fragment adapter.
     */
    private String isDjj;
    private String displayName;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_gamedet);
        ButterKnife.bind(this);
        Intent intent = getIntent();
        gameId = intent.getStringExtra("id");
        type = intent.getStringExtra("type");
        isDjj = intent.getStringExtra("is_djj");
        AppUtils2.setStatusBarHeight(this, tou);
        // Left blank until detailHandler sets it to the game name.
        title.setText("");

        // Keeps up to three pages on each side of the current one alive, so switching among those
        // does not recreate their fragments.
        kfViewpager.setOffscreenPageLimit(3);
        initViewPager();
        HashMap<String, String> params = new HashMap<>();
        params.put("game_id", gameId);
        UserInfo userInfo = AppUtils2.getUserInfo();
        if (userInfo != null) {
            // The token is added only for a logged-in user; otherwise the request carries only
            // game_id.
            params.put("token", userInfo.token);
        }
        // The reply reaches detailHandler; until then the header keeps whatever the layout shows.
        HttpCom.POST(detailHandler, "https://games.example/app.php/Game/get_game_detail", params, false);
    }


    private void initViewPager() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);// 给dm 赋值
        // The indicator spans a quarter of this width, one tab's share: a 1080-pixel screen gives
        // a 270-pixel line.
        screenWidth = dm.widthPixels;// 获取屏幕宽度值
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) line.getLayoutParams();
        params.width = screenWidth / 4;
        line.setLayoutParams(params);

        if (gameId != null) {
            GameDetFragmentAdapter detFragmentAdapter = new GameDetFragmentAdapter(getSupportFragmentManager(), gameId, isDjj);
            kfViewpager.setAdapter(detFragmentAdapter);
        } else {
            GameDetFragmentAdapter detFragmentAdapter = new GameDetFragmentAdapter(getSupportFragmentManager(), gameId, isDjj);
            kfViewpager.setAdapter(detFragmentAdapter);
        }

        btnGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int i) {
                // Each button id maps to its page index 0 to 3, the inverse of the mapping in
                // onPageSelected.
                switch (i) {
                    case R.id.btn_jianjie:
                        kfViewpager.setCurrentItem(0);
                        break;
                    case R.id.btn_gift:
                        kfViewpager.setCurrentItem(1);
                        break;
                    case R.id.btn_startfu:
                        kfViewpager.setCurrentItem(2);
                        break;
                    case R.id.btn_pinglun:
                        kfViewpager.setCurrentItem(3);
                        break;
                }
            }
        });
        kfViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                // Slide the tab indicator along with the pager
                LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) line.getLayoutParams();
                Logger.d("position=" + position, ",,,positionOffset=" + positionOffset + ",,,width=" + params.width);
                // The left margin follows the fractional page position: page 1 halfway to page 2
                // on a 1080-pixel screen gives (1 + 0.5) * 1080 / 4 = 405 pixels.
                params.leftMargin = (int) ((position + positionOffset) * screenWidth / 4);
                line.setLayoutParams(params);
            }

            @Override
            public void onPageSelected(int position) {
                // Checks the button for a page reached by swiping, so the radio group keeps up
                // with the pager.
                switch (position) {
                    case 0:
                        btnJianjie.setChecked(true);
                        break;
                    case 1:
                        btnGift.setChecked(true);
                        break;
                    case 2:
                        btnStartfu.setChecked(true);
                        break;
                    case 3:
                        btnPinglun.setChecked(true);
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    Handler detailHandler = new Handler() {
        public void handleMessage(android.os.Message msg) {
            switch (msg.what) {
                case 1:
                    // On a null result the header is left unchanged.
                    game = HttpUtils.DNSGameDel(msg.obj.toString());
                    if (game != null) {
                        CommonUtils.loadImage(homeGameIcon, game.iconurl);
                        // The suffix is added in parentheses only when non-empty; the title bar
                        // gets the name without it.
                        String nameGame = AppUtils2.removeAndroidSuffix(game.name);
                        if (game.game_suffix != null && !game.game_suffix.equals("")) {
                            displayName = nameGame + "(" + game.game_suffix + ")";
                        } else {
                            displayName = nameGame;
                        }
                        homeGameName.setText(displayName);

                        gameSize.setText(game.size);
                        homeGameRatingBar.setRating(game.rating);
                        jianjie.setText(game.features);
                        downNum.setText(game.DownNum + "人下载");
                        title.setText(nameGame);
                        // The exact label match shows the discount value with its unit; otherwise
                        // the rebate is shown as a percentage.
                        if (type != null&&type.equals("折扣")) {
                            zhekou.setText(game.discount+"");
                            fanli.setText("折");
                        } else {
                            zhekou.setText("返利");
                            // Only the part before the first .00 is kept: 12.00 shows 12%, while
                            // 12.50 has no .00 and shows 0%.
                            int indexDian = game.fanli.indexOf(".00");
                            if (indexDian != -1) {
                                String fanli_val = game.fanli.substring(0, indexDian);
                                fanli.setText(fanli_val+"%");
                            } else {
                                fanli.setText( "0%");
                            }


                        }

                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }

        ;
    };

    @OnClick({R.id.back, R.id.down_manger})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.down_manger:
                startActivity(new Intent(this, DownloadActivity.class));
                break;
        }
    }

    @Override
    public void onDownloadingCountChanged(int downloadingCounts) {
        // A count of zero hides the badge; any other count is shown as text.
        if (downloadingCounts == 0) {
            downloadingCount.setVisibility(View.GONE);
        } else {
            downloadingCount.setVisibility(View.VISIBLE);
            downloadingCount.setText("" + downloadingCounts);
        }
    }


}
