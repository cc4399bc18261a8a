/*
 * Shows one game in the user's collection with a button that removes it. onBind casts the item to
 * AppInfo and the activity to MyCollectionActivity, then fills the icon, name, rating, size,
 * download count and features. The quxiao click, wired through MyshouHolder_ViewBinding, posts the
 * token, game id and a status through HttpCom.POST together with the holder's handler. The handler
 * then reloads the activity's first page or shows a failure toast. The AppInfo and activity saved
 * on bind are what the click and the handler later use.
 */
package com.brilanex.yutang.holder;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.AppInfo;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.MyCollectionActivity;
import com.brilanex.yutang.base.BaseViewHolder2;
import com.mc.developmentkit.utils.CommonUtils;
import com.brilanex.Tools.ToastUtil;
import com.mc.developmentkit.views.FilletImageView;
import com.weldatra.paysdk.common.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;
import java.util.Map;

import org.xutils.x;

public class MyshouHolder extends BaseViewHolder2 {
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

    @BindView(R.id.home_game_size)
    TextView homeGameSize;

    @BindView(R.id.jianjie)
    TextView jianjie;

    @BindView(R.id.quxiao)
    TextView quxiao;

    /**
     * Last bound game; the click does nothing while this is null.
     */
    private AppInfo appInfo;
    /**
     * Set on each bind; the handler uses it to reload the list.
     */
    private MyCollectionActivity collectionActivity;

    @Override
    protected void onBind(Object item, int index, Activity activity) {
        fillAppInfo((AppInfo)item, index, activity);
    }

    protected void fillAppInfo(AppInfo appInfo, int index, Activity activity) {
        this.appInfo = appInfo;
        // The cast throws ClassCastException if this holder is bound from any other activity.
        collectionActivity = (MyCollectionActivity) activity;
        CommonUtils.loadImage(homeGameIcon, appInfo.iconurl);
        String gameName = appInfo.name;
        // The name passes through AppUtils2.removeAndroidSuffix before display.
        gameName = AppUtils2.removeAndroidSuffix(gameName);
        homeGameName.setText(gameName);
        homeGameRatingBar.setRating(appInfo.rating);
        gameSize.setText(appInfo.size);
        // The count is followed by a fixed text suffix; DownNum 12 shows as 12 plus that suffix.
        downNum.setText(appInfo.DownNum + "人下载");
        jianjie.setText(appInfo.features);
    }

    @Override
    protected View createView() {
        final View view = LinearLayout.inflate(x.app(), R.layout.holder_mycollect, null);
        ButterKnife.bind(this, view);
        view.setTag(this);
        return view;
    }

    @OnClick(R.id.quxiao)
    public void onClick() {
        // The user info is read at click time, and its token goes into the request.
        UserInfo userInfo = AppUtils2.getUserInfo();
        if (appInfo != null) {
            Map<String, String> param1 = new HashMap<>();
            param1.put("token", userInfo.token);
            param1.put("game_id", "" + appInfo.id);
            // status is always sent as the fixed value 2.
            param1.put("status", "2");
            // The holder's handler is passed along, so the outcome of the request arrives in
            // handleMessage.
            HttpCom.POST(handler, "https://app.example/app.php/Game/collect_game", param1, false);
        }
    }


    /**
     * Created in a field initializer with the no-argument Handler constructor, so messages run on
     * the looper of the thread that created the holder.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // For what 1, the text of obj goes to HttpUtils.DNSShou. A true result reloads
                    // page 1 of the collection, and a false one shows a toast.
                    if (HttpUtils.DNSShou(msg.obj.toString())) {
                        collectionActivity.loadPage(1);
                    } else {
                        ToastUtil.showToast("操作失败");
                    }
                    break;
                // For what 2 the failure is only logged, and the user sees nothing. Other what
                // values are ignored.
                case 2:
                    Logger.d("MyshouHolder", "handleMessage: 网络异常");
                    break;
            }
        }
    };


}
