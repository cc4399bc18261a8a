/*
 * Shows a personal-center screen: a header that switches between logged-in and logged-out layouts,
 * four shortcut rows and a six-item grid of personal pages. Each tap reads the stored user through
 * AppUtils2.getUserInfo(), and account pages open LoginAccountActivity instead when it returns
 * null. onResume toggles the header layouts and posts the token to get_user_info for nickname and
 * avatar, then refreshJifen posts the same token again to fill the points text. Network replies
 * arrive as Messages on three Handlers, where what == 1 carries the response body in obj. A
 * sign-in shows loadingDialog, signInHandler closes it, and a successful sign-in refreshes the
 * points.
 */
package com.brilanex.yutang.Fragment.my;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DbHelper;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.SetActivity;
import com.brilanex.yutang.activity.four.BangBiActivity;
import com.brilanex.yutang.activity.four.EditActivity;
import com.brilanex.yutang.activity.four.H5ChongzhiActivity;
import com.brilanex.yutang.activity.four.LoginAccountActivity;
import com.brilanex.yutang.activity.four.MyCollectionActivity;
import com.brilanex.yutang.activity.four.MyCommentActivity;
import com.brilanex.yutang.activity.four.MyDHJLActivity;
import com.brilanex.yutang.activity.four.MyGameActivity;
import com.brilanex.yutang.activity.four.MyGiftActivity;
import com.brilanex.yutang.activity.four.MyGiftTicket;
import com.brilanex.yutang.activity.four.MyJiFenActivity;
import com.brilanex.yutang.activity.four.MyKfActivity;
import com.brilanex.yutang.adapter.GridMenuAdapter;
import com.brilanex.yutang.base.BaseFragment;
import com.brilanex.yutang.view.LoadingDialog;
import com.brilanex.yutang.view.SignDialog;
import com.mc.developmentkit.utils.CommonUtils;
import com.brilanex.Tools.ToastUtil;
import com.weldatra.paysdk.common.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.DbManager;
import org.xutils.ex.DbException;

/**
 * The fragment itself is the grid's item-click listener, so grid taps land in onItemClick below
 * while every other control goes through clickListener.
 */
public class MyFragmeng extends BaseFragment implements AdapterView.OnItemClickListener {

    private ImageView avatarImage;

    private TextView meCoreText;

    private TextView signInText;

    private TextView h5PayText;

    private RelativeLayout loggedInLayout;

    private RelativeLayout loggedOutLayout;

    private LinearLayout settingsLayout;

    private LinearLayout bangbiLayout;

    private LinearLayout jifenLayout;

    private LinearLayout djjLayout;

    private GridView gridView;

    private GridMenuAdapter gridAdapter;

    private TextView nickNameText;

    private ImageView iconImage;

    private TextView jifenText;

    /**
     * Created anew on each signIn call and dismissed by signInHandler; it stays null until the
     * first sign-in request, so that handler relies on signIn having run before it.
     */
    private LoadingDialog loadingDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the view is not attached here; the returned view is what
        // the fragment displays.
        View rootView = inflater.inflate(R.layout.my_fragment, null);
        initViews(rootView);
        return rootView;
    }

    public void initViews(View rootView){
        avatarImage = (ImageView) rootView.findViewById(R.id.tou1);
        AppUtils2.setStatusBarHeight(getActivity(), avatarImage);
        meCoreText = (TextView) rootView.findViewById(R.id.me_core);
        signInText = (TextView) rootView.findViewById(R.id.qiandao);
        h5PayText = (TextView) rootView.findViewById(R.id.h5_pay);
        nickNameText = (TextView) rootView.findViewById(R.id.nick_name);
        jifenText = (TextView) rootView.findViewById(R.id.tv_jifen);
        iconImage = (ImageView) rootView.findViewById(R.id.icon);
        loggedInLayout = (RelativeLayout) rootView.findViewById(R.id.yidenglu);
        loggedOutLayout = (RelativeLayout) rootView.findViewById(R.id.weidenglu);
        settingsLayout = (LinearLayout) rootView.findViewById(R.id.my_shezhi);
        bangbiLayout = (LinearLayout) rootView.findViewById(R.id.my_bangbi);
        jifenLayout = (LinearLayout) rootView.findViewById(R.id.my_jifen);
        djjLayout = (LinearLayout) rootView.findViewById(R.id.my_djj);
        gridView = (GridView) rootView.findViewById(R.id.gridview);

        // Eight controls share one listener that dispatches by view id; loggedInLayout gets no
        // listener, so tapping the logged-in header does nothing.
        meCoreText.setOnClickListener(clickListener);
        signInText.setOnClickListener(clickListener);
        h5PayText.setOnClickListener(clickListener);
        loggedOutLayout.setOnClickListener(clickListener);
        settingsLayout.setOnClickListener(clickListener);
        bangbiLayout.setOnClickListener(clickListener);
        jifenLayout.setOnClickListener(clickListener);
        djjLayout.setOnClickListener(clickListener);

        gridAdapter = new GridMenuAdapter(getActivity());
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(this);
    }

    /**
     * Reads the user again on every click rather than caching it, so a login or logout done
     * elsewhere takes effect at once. me_core and my_shezhi open their pages regardless of login,
     * sign-in does its own check, and h5_pay, bangbi, jifen and djj fall back to the login page
     * when no user is stored.
     */
    private View.OnClickListener clickListener = new View.OnClickListener(){

        @Override
        public void onClick(View v) {
            UserInfo userInfo = AppUtils2.getUserInfo();
            switch (v.getId()){
                case R.id.me_core: //我的核心
                    startActivity(new Intent(getActivity(), EditActivity.class));
                    break;
                case R.id.qiandao: //签到
                    signIn();
                    break;
                case R.id.h5_pay: //H5充值
                    if(userInfo != null){
                        startActivity(new Intent(getActivity(), H5ChongzhiActivity.class));
                    }else{
                        startActivity(new Intent(getActivity(), LoginAccountActivity.class));
                    }
                    break;
                case R.id.weidenglu: //未登录
                    startActivity(new Intent(getActivity(), LoginAccountActivity.class));
                    break;
                case R.id.my_shezhi: //设置
                    startActivity(new Intent(getActivity(), SetActivity.class));
                    break;
                case R.id.my_bangbi: //榜币
                    if(userInfo != null){
                        startActivity(new Intent(getActivity(), BangBiActivity.class));
                    }else{
                        startActivity(new Intent(getActivity(), LoginAccountActivity.class));
                    }
                    break;
                case R.id.my_jifen: //我的积分
                    if(userInfo != null){
                        startActivity(new Intent(getActivity(), MyJiFenActivity.class));
                    }else{
                        startActivity(new Intent(getActivity(), LoginAccountActivity.class));
                    }
                    break;
                case R.id.my_djj: //电金券
                    if(userInfo != null){
                        startActivity(new Intent(getActivity(), MyGiftTicket.class));
                    }else{
                        startActivity(new Intent(getActivity(), LoginAccountActivity.class));
                    }
                    break;
            }
        }
    };

    /**
     * Built with the no-argument Handler constructor, so it runs on the Looper of the thread that
     * constructed the fragment. The dialog is dismissed before anything else, so the spinner
     * closes on every reply, including failures. Only what == 1 is parsed. Status 1 means success:
     * for example base_point 5, increase_point 2 and day 3 go straight into SignDialog, and the
     * points are then refreshed. Any other status shows return_code as a toast.
     */
    Handler signInHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            loadingDialog.dismiss();
            if(msg.what == 1){
                Logger.d("签到json", msg.obj.toString());
                try {
                    JSONObject json = new JSONObject(msg.obj.toString());
                    if(json.getInt("status") == 1){
                        JSONObject jsonData = json.getJSONObject("data");
                        int basePoint = jsonData.getInt("base_point"); //基础积分
                        int incPoint = jsonData.getInt("increase_point"); //累进积分
                        int continueDays = jsonData.getInt("day"); //连续天数
                        new SignDialog(getActivity(), R.style.MillionDialogStyle, basePoint, incPoint, continueDays).show(); //显示签到对话框
                        refreshJifen(); //刷新积分
                    }else{
                        ToastUtil.showToast(json.getString("return_code"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Logger.d("解析签到异常", e.toString());
                }
            }
        }
    };

    /**
     * A non-null result from HttpUtils.DNSUser fills the nickname and, when tou is non-empty,
     * loads the avatar. A null result is treated as a rejected session: the header flips to
     * logged-out, points show "--", and every stored UserInfo row is deleted, which clears the
     * local login record.
     */
    Handler userInfoHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if( msg.what == 1 ){
                UserInfo userInfo = HttpUtils.DNSUser(msg.obj.toString());
                Logger.d("MyFragmeng", String.valueOf(userInfo));
                if(userInfo != null){
                    nickNameText.setText(userInfo.nickname);
                    if (userInfo.tou != null && !userInfo.tou.equals(""))
                        CommonUtils.loadImage(iconImage, userInfo.tou);
                }else{
                    loggedInLayout.setVisibility(View.GONE);
                    loggedOutLayout.setVisibility(View.VISIBLE);
                    jifenText.setText("--");
                    DbManager db = DbHelper.getDb();
                    try {
                        db.delete(UserInfo.class);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    /**
     * Updates the points text only when the reply parses to a user; a failed request or a null
     * parse leaves whatever was shown before.
     */
    Handler jifenHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if(msg.what == 1){
                UserInfo userInfo = HttpUtils.DNSUser(msg.obj.toString());
                if(userInfo != null){
                    jifenText.setText(userInfo.jifen);
                }
            }
        }
    };

    /**
     * Uses the same get_user_info endpoint as onResume, but routes the reply to jifenHandler,
     * which reads only the jifen field. Without a stored user it sends nothing and shows "--". It
     * is called from onResume and after a successful sign-in.
     */
    public void refreshJifen(){
        UserInfo userInfo = AppUtils2.getUserInfo();
        if(userInfo != null){
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("token", userInfo.token);
            HttpCom.POST(jifenHandler, "https://app.example/app.php/user/get_user_info", map, false);
        }else{
            jifenText.setText("--");
        }
    }

    /**
     * Positions 0 to 5 are passed unchanged to openFunctionPage; any other position matches no
     * case and is ignored.
     */
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch ( position ){
            case 0:
                openFunctionPage(0);
                break;
            case 1:
                openFunctionPage(1);
                break;
            case 2:
                openFunctionPage(2);
                break;
            case 3:
                openFunctionPage(3);
                break;
            case 4:
                openFunctionPage(4);
                break;
            case 5:
                openFunctionPage(5);
                break;
        }
    }

    /**
     * The login check comes before the position switch. A logged-out tap at any position opens the
     * login page, while a logged-in tap maps 0 to 5 onto games, collection, gifts, comments,
     * customer service and redemption records.
     */
    public void openFunctionPage(int position){
        UserInfo userInfo = AppUtils2.getUserInfo();
        if( userInfo != null ){
            switch (position){
                case 0:
                    startActivity(new Intent(getActivity(), MyGameActivity.class));
                    break;
                case 1:
                    startActivity(new Intent(getActivity(), MyCollectionActivity.class));
                    break;
                case 2:
                    startActivity(new Intent(getActivity(), MyGiftActivity.class));
                    break;
                case 3:
                    startActivity(new Intent(getActivity(), MyCommentActivity.class));
                    break;
                case 4:
                    startActivity(new Intent(getActivity(), MyKfActivity.class));
                    break;
                case 5:
                    startActivity(new Intent(getActivity(), MyDHJLActivity.class));
                    break;
            }
        }else{
            startActivity(new Intent(getActivity(), LoginAccountActivity.class));
        }
    }

    /**
     * The dialog is shown before the request is posted, so signInHandler has one to dismiss when
     * the reply comes back. Without a user, no request is sent and the login page opens instead.
     */
    private void signIn(){
        UserInfo userInfo = AppUtils2.getUserInfo();
        if(userInfo != null){
            loadingDialog = new LoadingDialog(getActivity(), R.style.MyDialogchuli);
            loadingDialog.show();
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("token", userInfo.token);
            HttpCom.POST(signInHandler, "https://app.example/app.php/Point/sign_in", map, false);
        }else{
            startActivity(new Intent(getActivity(), LoginAccountActivity.class));
        }
    }

    /**
     * Runs on every return to this screen, for example after LoginAccountActivity finishes, so the
     * header follows the current login. The logged-in layout is shown before the server answers,
     * and userInfoHandler reverts it if the token turns out to be rejected.
     */
    @Override
    public void onResume() {
        super.onResume();
        UserInfo userInfo = AppUtils2.getUserInfo();
        if( userInfo != null ){
            loggedOutLayout.setVisibility(View.GONE);
            loggedInLayout.setVisibility(View.VISIBLE);
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("token", userInfo.token);
            HttpCom.POST(userInfoHandler, "https://app.example/app.php/user/get_user_info", map, false);
        }else{
            loggedInLayout.setVisibility(View.GONE);
            loggedOutLayout.setVisibility(View.VISIBLE);
            jifenText.setText("--");
        }
        // Called in both branches; when logged out it only sets "--" again.
        refreshJifen(); //刷新积分
    }
}
