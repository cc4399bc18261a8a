/*
 * Builds the account page. It switches between a logged-in header and a login/register header,
 * opens feature screens on tap, and refreshes the nickname, avatar and VIP level from the server.
 * onCreateView calls initViews, which finds the views, gets the database and sets up
 * pull-to-refresh and QuickLogin, and only then calls setClickListeners. Each onResume checks the
 * locally stored user: if there is one, it posts a get_user_info request whose reply arrives in
 * handler; if not, it shows the login header and prefetches the mobile number. Pull-to-refresh
 * sends the same request, and handler closes the refresh once the reply is handled.
 */
package com.brilanex.yutang.Fragment.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DbHelper;
import com.brilanex.Tools.TicketUtils;
import com.brilanex.Tools.ToastUtil;
import com.brilanex.bean.UserInfo;
import com.brilanex.bean.UserInfoBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.SetActivity;
import com.brilanex.yutang.activity.four.AboutUsActivity;
import com.brilanex.yutang.activity.four.AndroidChongzhiActivity;
import com.brilanex.yutang.activity.four.ChongActivity;
import com.brilanex.yutang.activity.four.EditActivity;
import com.brilanex.yutang.activity.four.H5ChongzhiActivity;
import com.brilanex.yutang.activity.four.H5XiaohaoManageActivity;
import com.brilanex.yutang.activity.four.LoginAccountActivity;
import com.brilanex.yutang.activity.four.MyGiftActivity;
import com.brilanex.yutang.activity.four.MyKfHelpActivity;
import com.brilanex.yutang.activity.four.MyMessageActivity;
import com.brilanex.yutang.activity.four.MyReservationActivity;
import com.brilanex.yutang.activity.four.PayRecordActivity;
import com.brilanex.yutang.activity.four.ProblemSubmitActivity;
import com.brilanex.yutang.activity.four.RegisterAccountActivity;
import com.brilanex.yutang.activity.four.Vip.MyVoucherActivity;
import com.brilanex.yutang.activity.four.Vip.VipMemberActivity;
import com.brilanex.yutang.activity.four.XiaohaoManageActivity;
import com.brilanex.yutang.base.BaseApplication;
import com.brilanex.yutang.base.BaseFragment;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.weldatra.paysdk.common.Logger;
import com.netease.nis.quicklogin.QuickLogin;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

/**
 * A single onClick serves every tappable row and dispatches on the view id.
 */
public class NewMyFragment extends BaseFragment implements View.OnClickListener {
    private LinearLayout androidRechargeLayout;
    private ImageView avatarImage;
    private RelativeLayout settingLayout;
    private RelativeLayout payRecordLayout;
    private RelativeLayout myGiftLayout;
    private RelativeLayout feedbackLayout;
    private LinearLayout h5PayLayout;
    private LinearLayout gamePayLayout;
    private RelativeLayout myKefuLayout;
    private RelativeLayout myReservationLayout;
    private RelativeLayout h5XiaohaoManageLayout;
    private RelativeLayout xiaohaoManageLayout;
    private RelativeLayout aboutUsLayout;
    private RelativeLayout vipBarLayout;
    private RelativeLayout myVoucherLayout;
    private ConstraintLayout loggedInLayout;
    private ConstraintLayout loginLayout;
    private RelativeLayout myMessageLayout;;
    private View rootView;

    private Button loginButton;
    private Button registerButton;
    private TextView usernameText;
    private TextView versionNameText;
    private TextView vipText;
    private ImageView vipLevelLeftImage, vipLevelRightImage;
    private TextView experienceText;
    private SmartRefreshLayout refreshLayout;

    /**
     * Fetched once in initViews. Used only to delete the stored UserInfo rows when the server
     * reply holds no user.
     */
    private DbManager dbManager;

    /**
     * Derived from experience by TicketUtils.levelForAmount when a status 1 reply arrives, and
     * drawn as one or two level images.
     */
    private int vipLevel = 0;
    /**
     * Last experience value from the server. It stays 0 until a status 1 reply arrives and is
     * passed on to VipMemberActivity.
     */
    private int experience = 0;

    /**
     * Last birthday from the server. It stays empty until a status 1 reply arrives and is passed
     * on to VipMemberActivity.
     */
    private String birthday = "";

    /**
     * initViews must run before setClickListeners, since the latter uses the view fields it
     * assigns. The nickname comes first from the locally stored user, and the server reply in
     * handler overwrites it later.
     */
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.new_fragment_mine, null);
        initViews();
        UserInfo userInfo = AppUtils2.getUserInfo();
        if (userInfo != null) {
            usernameText.setText(userInfo.nickname);
        }
        setClickListeners();
        return rootView;
    }

    /**
     * Every view registered here is dispatched by id in onClick. A new row needs both a
     * registration here and a case there, or a tap does nothing.
     */
    private void setClickListeners() {
        h5PayLayout.setOnClickListener(this);
        loggedInLayout.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        registerButton.setOnClickListener(this);
        gamePayLayout.setOnClickListener(this);
        payRecordLayout.setOnClickListener(this);
        myMessageLayout.setOnClickListener(this);
        myKefuLayout.setOnClickListener(this);
        myGiftLayout.setOnClickListener(this);
        feedbackLayout.setOnClickListener(this);
        settingLayout.setOnClickListener(this);
        androidRechargeLayout.setOnClickListener(this);
        vipBarLayout.setOnClickListener(this);
        myVoucherLayout.setOnClickListener(this);
        xiaohaoManageLayout.setOnClickListener(this);
        h5XiaohaoManageLayout.setOnClickListener(this);
        aboutUsLayout.setOnClickListener(this);
        myReservationLayout.setOnClickListener(this);
    }

    /**
     * The register and login buttons open their screens in any login state. Every other id
     * requires a stored user; without one, the tap opens LoginAccountActivity instead. Each
     * navigation is followed by AppUtils2.enterFromRight on the host activity.
     */
    @Override
    public void onClick(View v) {
        // The stored user is read on each click, so a login or logout done in another screen is
        // reflected without rebuilding the page.
        UserInfo userInfo = AppUtils2.getUserInfo();
        Intent intent;
        if (v.getId() == R.id.register) {
            intent = new Intent(getActivity(), RegisterAccountActivity.class);
            startActivity(intent);
            AppUtils2.enterFromRight(requireActivity());
        } else if (v.getId() == R.id.login) {
            intent = new Intent(getActivity(), LoginAccountActivity.class);
            startActivity(intent);
            AppUtils2.enterFromRight(requireActivity());
        } else {
            if (userInfo != null) {
                switch (v.getId()) {
                    case R.id.h5_pay:
                        intent = new Intent(getActivity(), H5ChongzhiActivity.class);
                        startActivity(intent);
                        AppUtils2.enterFromRight(requireActivity());
                        break;

                    case R.id.game_pay:
                        intent = new Intent(getActivity(), AndroidChongzhiActivity.class);
                        startActivity(intent);
                        AppUtils2.enterFromRight(requireActivity());
                        break;

                    case R.id.payrecord:
                        intent = new Intent(getActivity(), PayRecordActivity.class);
                        startActivity(intent);
                        AppUtils2.enterFromRight(requireActivity());
                        break;
                    case R.id.my_message:
                        intent = new Intent(getActivity(), MyMessageActivity.class);
                        startActivity(intent);
                        AppUtils2.enterFromRight(requireActivity());
                        break;
                    case R.id.mykefu:
                        intent = new Intent(getActivity(), MyKfHelpActivity.class);
                        startActivity(intent);
                        AppUtils2.enterFromRight(requireActivity());
                        break;
                    case R.id.mygift:
                        intent = new Intent(getActivity(), MyGiftActivity.class);
                        startActivity(intent);
                        AppUtils2.enterFromRight(requireActivity());
                        break;
                    case R.id.fankui:
                        intent = new Intent(getActivity(), ProblemSubmitActivity.class);
                        startActivity(intent);
                        AppUtils2.enterFromRight(requireActivity());
                        break;
                    case R.id.setting:
                        intent = new Intent(getActivity(), SetActivity.class);
                        startActivity(intent);
                        AppUtils2.enterFromRight(requireActivity());
                        break;
                    case R.id.android_recharge:
                        intent = new Intent(getActivity(), ChongActivity.class);
                        startActivity(intent);
                        AppUtils2.enterFromRight(requireActivity());
                        break;
                    // The logged-in header itself opens EditActivity.
                    case R.id.already:
                        intent = new Intent(getActivity(), EditActivity.class);
                        startActivity(intent);
                        AppUtils2.enterFromRight(requireActivity());
                        break;
                    // Passes the birthday and experience from the last status 1 reply. Before such
                    // a reply these are "" and 0.
                    case R.id.vip_bar:
                        intent = new Intent(getActivity(), VipMemberActivity.class);
                        intent.putExtra("birthday", birthday);
                        intent.putExtra("experience", experience);
                        startActivity(intent);
                        AppUtils2.enterFromRight(requireActivity());
                        break;
                    case R.id.my_voucher:
                        Logger.debug("NewMyFragment","onClickMyVoucherActivity: ");
                        intent = new Intent(getActivity(), MyVoucherActivity.class);
                        startActivity(intent);
                        AppUtils2.enterFromRight(requireActivity());
                        break;
                    case R.id.xiaohao_manage:

                        intent = new Intent(getActivity(), XiaohaoManageActivity.class);
                        startActivity(intent);
                        AppUtils2.enterFromRight(requireActivity());
                        break;
                    case R.id.h5_xiaohao_manage:
                        intent = new Intent(getActivity(), H5XiaohaoManageActivity.class);
                        startActivity(intent);
                        AppUtils2.enterFromRight(requireActivity());
                        break;
                    case R.id.about_us:
                        intent = new Intent(getActivity(), AboutUsActivity.class);
                        startActivity(intent);
                        AppUtils2.enterFromRight(requireActivity());
                        break;
                    case R.id.my_remaind:
                        intent = new Intent(getActivity(), MyReservationActivity.class);
                        startActivity(intent);
                        AppUtils2.enterFromRight(requireActivity());
                        break;

                }
            } else {
                intent = new Intent(getActivity(), LoginAccountActivity.class);
                startActivity(intent);
                AppUtils2.enterFromRight(requireActivity());
            }

        }
    }

    /**
     * Must be called after rootView is inflated. Every field used by setClickListeners, onResume
     * and handler is assigned here.
     */
    public void initViews() {
        myReservationLayout = rootView.findViewById(R.id.my_remaind);
        aboutUsLayout = rootView.findViewById(R.id.about_us);
        h5XiaohaoManageLayout = rootView.findViewById(R.id.h5_xiaohao_manage);
        xiaohaoManageLayout = rootView.findViewById(R.id.xiaohao_manage);
        h5PayLayout = (LinearLayout) rootView.findViewById(R.id.h5_pay);

        gamePayLayout = (LinearLayout) rootView.findViewById(R.id.game_pay);

        payRecordLayout = (RelativeLayout) rootView.findViewById(R.id.payrecord);
        myMessageLayout = rootView.findViewById(R.id.my_message);
        myKefuLayout = rootView.findViewById(R.id.mykefu);
        myGiftLayout = rootView.findViewById(R.id.mygift);
        avatarImage = rootView.findViewById(R.id.touxiang);
        versionNameText = rootView.findViewById(R.id.version_name);
        usernameText = rootView.findViewById(R.id.username);
        vipText = rootView.findViewById(R.id.vip);
        loggedInLayout = (ConstraintLayout) rootView.findViewById(R.id.already);
        loginLayout = (ConstraintLayout) rootView.findViewById(R.id.userLogin);
        loginButton = rootView.findViewById(R.id.login);
        registerButton = rootView.findViewById(R.id.register);
        feedbackLayout = rootView.findViewById(R.id.fankui);
        settingLayout = (RelativeLayout) rootView.findViewById(R.id.setting);
        // Shows the app's version name, taken from AppUtils2, behind the fixed prefix.
        versionNameText.setText("当前版本:" + AppUtils2.getVersionName(getActivity()));
        androidRechargeLayout = rootView.findViewById(R.id.android_recharge);
        // The VIP label and both level images start hidden. Only a status 1 reply in handler makes
        // the level images visible again.
        vipText.setVisibility(View.INVISIBLE);
        vipBarLayout = (RelativeLayout) rootView.findViewById(R.id.vip_bar);
        vipLevelLeftImage = (ImageView) rootView.findViewById(R.id.vip_level_img_left);
        vipLevelLeftImage.setVisibility(View.INVISIBLE);
        vipLevelRightImage  = (ImageView) rootView.findViewById(R.id.vip_level_img_right);
        vipLevelRightImage.setVisibility(View.INVISIBLE);
        experienceText = (TextView) rootView.findViewById(R.id.experience);
        myVoucherLayout = rootView.findViewById(R.id.my_voucher);
        // The database is fetched only when the field is still null, so recreating the view on the
        // same fragment reuses it.
        if (dbManager == null) {
            dbManager = DbHelper.getDb();
        }

        refreshLayout = rootView.findViewById(R.id.refreshLayout_userinfo);
        // Pull-to-refresh sends the same user-info request as onResume. When logged out no request
        // is sent, and finishRefresh() is called straight away instead of from the handler.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
          @Override
          public void onRefresh(@NonNull RefreshLayout refreshLayout) {
              UserInfo userinfo = AppUtils2.getUserInfo();

              if (userinfo != null) {
                  HashMap<String, String> params = new HashMap<String, String>();
                  params.put("token", userinfo.token);
                  HttpCom.POST(handler, "https://portal.example/app.php/user/get_user_info", params, false);
              } else {
                  NewMyFragment.this.refreshLayout.finishRefresh();
              }
          }
      });
        // The business id is read from the string resource and kept in a static field. QuickLogin
        // is created with the application context.
        businessId = getResources().getString(R.string.BUSINESS_ID);
        quickLogin = QuickLogin.getInstance(getActivity().getApplicationContext(),businessId);
    }
    private QuickLogin quickLogin;
    private static String businessId;
    /**
     * Asks QuickLogin to prefetch the phone number. Success sets BaseApplication.initialized to
     * true and an error sets it to false. Both callbacks otherwise only log. It is called in three
     * cases: logged out in onResume, a reply with no user, and a reply with a status other than 1.
     */
    private void prefetchMobile() {
        quickLogin.prefetchMobileNumber(new QuickLoginPreMobileListener() {
            @Override
            public void onGetMobileNumberSuccess(String YDToken, final String mobileNumber) {
                BaseApplication.initialized = true;
                Logger.debug("NewMyFragment","[onGetMobileNumberSuccess]" + "callback mobileNumber is:" + mobileNumber);
            }

            @Override
            public void onGetMobileNumberError(String YDToken, final String msg) {
                BaseApplication.initialized = false;
                Logger.debug("NewMyFragment","[onGetMobileNumberError]" + "callback error msg is:" + msg);
            }
        });
    }

    /**
     * Runs each time the page returns to the foreground, so the header follows login changes made
     * in screens opened from here. The logged-in branch also starts the same user-info request
     * that pull-to-refresh sends.
     */
    @Override
    public void onResume() {
        super.onResume();
        UserInfo userInfo = AppUtils2.getUserInfo();
        if (userInfo != null) {
            loginLayout.setVisibility(View.GONE);
            loggedInLayout.setVisibility(View.VISIBLE);
            HashMap<String, String> params = new HashMap<String, String>();
            params.put("token", userInfo.token);
            HttpCom.POST(handler, "https://portal.example/app.php/user/get_user_info", params, false);
            // Removes the padding that the logged-out branch adds around the default avatar.
            avatarImage.setPadding(0,0,0,0);
        } else {
            Logger.error("NewMyFragment","[onGetMobileNumber]");
            prefetchMobile();
            loggedInLayout.setVisibility(View.GONE);
            loginLayout.setVisibility(View.VISIBLE);
            avatarImage.setImageResource(R.mipmap.head_portrait_man);
            // Padding of 20 on three sides and 30 at the bottom frames the default avatar while
            // logged out.
            avatarImage.setPadding(20, 20, 20, 30);
        }

    }

    /**
     * what 1 carries the user-info reply body, what 2 only calls finishRefresh(), and what 0 is ignored. An
     * exception still ends the refresh with finishRefresh(), but leaves the rest of the header as it was.
     */
    Handler handler = new Handler() {
        // A Handler created with no arguments is tied to the looper of the thread that builds the
        // fragment. Its view updates therefore run on that thread.
        public void handleMessage(Message msg) {
            try {
                switch (msg.what) {
                    case 0:
                        break;
                    case 1:

                        // HttpUtils.DNSUser turns the reply body into a UserInfo. A null result is
                        // treated as no valid user: stored user rows are deleted, the nickname is
                        // cleared and the number prefetch starts.
                        UserInfo user = HttpUtils.DNSUser(msg.obj.toString());
                        if(user != null) {
                            usernameText.setText(user.nickname);
                            Logger.debug("NewMyFragment","sex:" + user.sex);
                            // A non-empty avatar URL is loaded by Glide, circle-cropped, with a
                            // placeholder chosen by sex: 0 gives the man image, any other value
                            // the woman image. An empty or null URL shows that same placeholder
                            // image directly.
                            if(user.tou != null && !user.tou.equals("")) {
                          /*avatar*/
                                Glide.with(getActivity()).load(user.tou).apply(new RequestOptions().placeholder(user.sex == 0 ? R.mipmap.head_portrait_man : R.mipmap.head_portrait_woman).circleCrop()).into(avatarImage);
                            }else {
                                avatarImage.setImageResource(user.sex == 0 ? R.mipmap.head_portrait_man : R.mipmap.head_portrait_woman);
                            }
                        }else {
                            try {
                                prefetchMobile();
                                // The name is cleared only after the delete succeeds. If delete
                                // throws DbException, the old nickname stays on screen.
                                dbManager.delete(UserInfo.class);
                                usernameText.setText("");
                            } catch (DbException e) {
                                e.printStackTrace();
                            }
                        }

                        if(msg.obj.toString() != null){
                    // This Gson fills only fields marked @Expose and is used here only to read the
                    // status. The second parse at 590 uses a default Gson, which fills every
                    // field, and the birthday and experience are read from that one.
                    GsonBuilder builder = new GsonBuilder().excludeFieldsWithoutExposeAnnotation();
                    Gson gson = builder.create();
                    UserInfoBean userInfoBean = gson.fromJson(msg.obj.toString(), UserInfoBean.class);
                    int status = userInfoBean.getStatus();

                    if (status == 1){
                       Gson gsonStr = new Gson();
                       UserInfoBean vipBean = gsonStr.fromJson(msg.obj.toString(), UserInfoBean.class);
                       UserInfoBean.DataBean vipDate = vipBean.getData();
                       birthday = vipDate.getBirthday();
                       experience = vipDate.getExperience();
                        // Example: experience mapping to level 12 shows digit 1 (12 / 10) on the
                        // left image and digit 2 (12 % 10) on the right. Level 7 shows 7 on the
                        // left image and hides the right one.
                        vipLevel =  TicketUtils.levelForAmount(experience);
                        if (vipLevel > 9) {
                            vipLevelLeftImage.setVisibility(View.VISIBLE);
                            TicketUtils.setVipBackground(vipLevel / 10, vipLevelLeftImage);
                            vipLevelRightImage.setVisibility(View.VISIBLE);
                            TicketUtils.setVipBackground(vipLevel % 10, vipLevelRightImage);
                        } else {
                            vipLevelLeftImage.setVisibility(View.VISIBLE);
                            vipLevelRightImage.setVisibility(View.GONE);
                           TicketUtils.setVipBackground(vipLevel, vipLevelLeftImage);
                        }
                       experienceText.setText("成长值 " + experience);
                   }else {
                       ToastUtil.showToast("登录过期，请重新登录！");
                       prefetchMobile();
                       loggedInLayout.setVisibility(View.GONE);
                       loginLayout.setVisibility(View.VISIBLE);
                   }
                }

                        // The refresh is closed after every what 1 reply, whether or not a pull
                        // started it. Calling this when no refresh is running does no harm.
                        refreshLayout.finishRefresh();
                        break;
                    case 2:
                        // what 2 only closes the refresh indicator and leaves the header
                        // unchanged.
                        refreshLayout.finishRefresh();
                        break;
                    default:
                        break;
                }
            } catch (Exception e) {
                // Any exception while handling a reply still closes the refresh, so the indicator
                // never stays spinning. Header fields already updated before the failure keep
                // their new values.
                refreshLayout.finishRefresh();
            }
        }
    };

}
