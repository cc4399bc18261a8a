/*
 * Shows the signed-in user's profile screen: it reads the first stored UserInfo2 row, fills in the
 * name and avatar, and sends taps on the recharge, security, contact and feedback rows to their
 * screens. onCreate must call initViews before loadUserInfo, because loadUserInfo writes into the
 * views found there and sets the dbManager that logout later uses. With no stored user, or after a
 * read error, it opens LoginActivity and closes itself.
 */
package com.mc.developmentkit.activitys;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.mc.developmentkit.model.UserInfo2;
import com.mc.developmentkit.utils.CommonUtils;
import com.mc.developmentkit.utils.DatabaseProvider;
import com.mc.developmentkit.views.TitleBarHelper;
import com.quatadex.android.R;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

//个人中心
public class UserCenterActivity extends Activity implements View.OnClickListener {

    /**
     * Set to the current instance in initViews, so it points at the most recently created user
     * center screen until another one replaces it.
     */
    public static Activity activity;
    private DbManager dbManager;
    private UserInfo2 userInfo;
    private ImageView logoView;             //用户头像图标
    private TextView accountText;           //用户名
    private TextView moneyText;             //用户余额
    private TextView ptbText;               //用户平台币
    private Button logoutButton;            //用户注销
    private RelativeLayout rechargeLayout;   //充值界面
    private RelativeLayout feedbackLayout;   //用户反馈
    private RelativeLayout securityLayout;   //账号安全
    private RelativeLayout contactLayout;    //联系我们
    private View h5View;
    /**
     * Fallback avatar address, used when the stored login value is anything other than 3 or 4.
     */
    private String defaultAvatarUrl = "https://timgsa.baidu" +
            ".com/timg?image&quality=80&size=b9999_10000&sec" +
            "=1483526849540&di=490d8522699f129f4360e3ddc0c05184" +
            "&imgtype=jpg&src=http%3A%2F%2Fimg1.imgtn.bdimg" +
            ".com%2Fit%2Fu%3D3773084700%2C3737944561%26fm%3D214%26gp%3D0.jpg";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, since findViewById only finds views of the
        // content view that is already set.
        setContentView(R.layout.activity_usercenter);
        TitleBarHelper titleBarHelper = TitleBarHelper.getInstance();
        titleBarHelper.init(this);
        titleBarHelper.setTitle("个人中心");
        initViews();
        loadUserInfo();
    }

    /**
     * Looks up every view once and registers this activity as the single click listener, so
     * onClick tells the views apart by id.
     */
    private void initViews() {
        activity = this;
        logoView = (ImageView) findViewById(R.id.user_logo);
        accountText = (TextView) findViewById(R.id.user_Account);
        moneyText = (TextView) findViewById(R.id.user_money);
        ptbText = (TextView) findViewById(R.id.user_lookptb);
        logoutButton = (Button) findViewById(R.id.user_zhuxiao);
        rechargeLayout = (RelativeLayout) findViewById(R.id.re_cz);
        feedbackLayout = (RelativeLayout) findViewById(R.id.fankui);
        securityLayout = (RelativeLayout) findViewById(R.id.re_aq);
        contactLayout = (RelativeLayout) findViewById(R.id.re_we);
        h5View = findViewById(R.id.sinh5);

        logoView.setOnClickListener(this);
        ptbText.setOnClickListener(this);
        rechargeLayout.setOnClickListener(this);
        securityLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        contactLayout.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
    }

    /**
     * Reads the first UserInfo2 row through xUtils. findFirst gives null on an empty table, and a
     * DbException leaves userInfo null as well, so both cases end in the login redirect below.
     * Example: login 3 shows the stored icon and hides the security row and h5View, while login 1
     * shows the fallback avatar and keeps both visible.
     */
    private void loadUserInfo() {
        dbManager = DatabaseProvider.getDb();
        try {
            userInfo = dbManager.selector(UserInfo2.class).findFirst();
        } catch (DbException e) {
            e.printStackTrace();
        }
        if (userInfo != null) {
            accountText.setText(userInfo.nickname);
            if (userInfo.login == 3 || userInfo.login == 4) {
                CommonUtils.loadAvatar(logoView, userInfo.icon, true);
                securityLayout.setVisibility(View.GONE);
                h5View.setVisibility(View.GONE);
            } else {
                CommonUtils.loadAvatar(logoView, defaultAvatarUrl, true);
            }
        } else {
            startActivity(new Intent(UserCenterActivity.this, LoginActivity.class));
            // finish removes this screen from the back stack, so pressing Back on the login screen
            // does not return to a profile with no data.
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        // Ids without a case here fall through the switch and do nothing.
        switch (v.getId()) {
            case R.id.user_zhuxiao:
                try {
                    // Deletes every UserInfo2 row, so the next loadUserInfo finds none and
                    // redirects to login. A failed delete is only logged, and the app still moves
                    // on to login.
                    dbManager.delete(UserInfo2.class);
                } catch (DbException e) {
                    e.printStackTrace();
                }
                startActivity(new Intent(this, LoginActivity.class));
                finish();
                break;
            case R.id.re_cz:
                startActivity(new Intent(this, RechargeActivity.class));
                break;
            case R.id.re_aq:
                startActivity(new Intent(this, AccountSecurityActivity.class));
                break;
            case R.id.re_we:
                startActivity(new Intent(this, ContactUsActivity.class));
                break;
            case R.id.fankui:
                startActivity(new Intent(this, FeedBackActivity.class));
                break;
        }
    }
}
