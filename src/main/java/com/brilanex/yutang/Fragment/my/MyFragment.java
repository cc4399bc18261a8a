/*
 * Shows a second personal-center screen using ButterKnife: ButterKnife.bind in onCreateView fills
 * the @BindView fields and routes header and login/register taps to onClick. A seven-item grid and
 * the header controls read AppUtils2.getUserInfo() at tap time. Registration always opens, and
 * every other target opens only when a user is stored, otherwise leading to LoginAccountActivity.
 * onResume switches between the unlogin and alreadylogin panels and, when logged in, posts the
 * token to get_user_info. userInfoHandler then fills the nickname and avatar or, on a null parse,
 * reverts to logged-out and deletes the stored UserInfo rows.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DbHelper;
import com.brilanex.Tools.ToastUtil;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.SetActivity;
import com.brilanex.yutang.activity.four.AndroidChongzhiActivity;
import com.brilanex.yutang.activity.four.EditActivity;
import com.brilanex.yutang.activity.four.GameShareActivity;
import com.brilanex.yutang.activity.four.H5ChongzhiActivity;
import com.brilanex.yutang.activity.four.LoginAccountActivity;
import com.brilanex.yutang.activity.four.ModifyPassWord;
import com.brilanex.yutang.activity.four.MyGameActivity;
import com.brilanex.yutang.activity.four.MyKfActivity;
import com.brilanex.yutang.activity.four.ProblemSubmitActivity;
import com.brilanex.yutang.activity.four.RegisterAccountActivity;
import com.brilanex.yutang.adapter.MineMenuAdapter;
import com.brilanex.yutang.base.BaseFragment;
import com.mc.developmentkit.utils.CommonUtils;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

public class MyFragment extends BaseFragment{

    private View rootView;

    private MineMenuAdapter gridAdapter;

    /**
     * These fields stay non-private because MyFragment_ViewBinding assigns them directly. They are
     * null before bind and again after unbind.
     */
    @BindView(R.id.gridview)
    GridView gridView;

    @BindView(R.id.version_name)
    TextView version_name;

    @BindView(R.id.unlogin)
    LinearLayout unlogin;

    @BindView(R.id.alreadylogin)
    LinearLayout alreadylogin;

    @BindView(R.id.account)
    TextView account;

    @BindView(R.id.touxiang)
    ImageView touxiang;
    @BindView(R.id.status_bar)
    ImageView status_bar;

    /**
     * Obtained once in initGrid. userInfoHandler uses it to delete stored users, so initGrid must
     * have run before any get_user_info reply arrives.
     */
    private DbManager dbManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_mine, null);
        // bind must come first, because collapseStatusBarView and initGrid use status_bar,
        // gridView and version_name, which would still be null otherwise.
        ButterKnife.bind(this, rootView);
        AppUtils2.collapseStatusBarView(getActivity(),status_bar);
        initGrid();
        return rootView;
    }

    private void initGrid(){
        gridAdapter = new MineMenuAdapter(getActivity());
        gridView.setAdapter(gridAdapter);
        gridView.setOnItemClickListener(gridItemClickListener);
        // The label is the fixed prefix followed by whatever AppUtils2.getVersionName returns for
        // this activity.
        version_name.setText("当前版本:" + AppUtils2.getVersionName(getActivity()));
        // The null check keeps an existing DbManager when onCreateView runs again for a recreated
        // view.
        if(dbManager == null){
            dbManager = DbHelper.getDb();
        }
    }

    Handler defaultHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };

    /**
     * With a user, positions 0 to 6 map to password change, game sharing, my games, a toast saying
     * updates are unavailable, customer service, problem reporting and settings. Without a user,
     * any position opens the login page, including position 3. Each navigation is followed by
     * enterFromRight for the transition.
     */
    private AdapterView.OnItemClickListener gridItemClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            UserInfo userInfo = AppUtils2.getUserInfo();
            if(userInfo != null){
                switch (position){
                    case 0:
                        startActivity(new Intent(getActivity(), ModifyPassWord.class));
                        AppUtils2.enterFromRight(getActivity());
                        break;
                    case 1:
                        startActivity(new Intent(getActivity(), GameShareActivity.class));
                        AppUtils2.enterFromRight(getActivity());
                        break;
                    case 2:
                        startActivity(new Intent(getActivity(), MyGameActivity.class));
                        AppUtils2.enterFromRight(getActivity());
                        break;
                    case 3:
                        ToastUtil.showToast("版本更新暂未开放");
                        break;
                    case 4:
                        startActivity(new Intent(getActivity(), MyKfActivity.class));
                        AppUtils2.enterFromRight(getActivity());
                        break;
                    case 5:
                        startActivity(new Intent(getActivity(), ProblemSubmitActivity.class));
                        AppUtils2.enterFromRight(getActivity());
                        break;
                    case 6:
                        startActivity(new Intent(getActivity(), SetActivity.class));
                        AppUtils2.enterFromRight(getActivity());
                        break;
                }
            }else{
                startActivity(new Intent(getActivity(), LoginAccountActivity.class));
                AppUtils2.enterFromRight(getActivity());
            }
        }
    };

    /**
     * register is handled before the login test so that a logged-out user can reach registration.
     * With a user stored, touxiang and person_info both open EditActivity, bind_money opens the H5
     * recharge page and coupon opens the Android recharge page. Without a user, every id except
     * register opens LoginAccountActivity.
     */
    @OnClick({R.id.touxiang,R.id.person_info, R.id.coupon, R.id.bind_money,  R.id.login,R.id.register})
    public void onClick(View view){
        /*不需要登录的接口*/
        if( view.getId() == R.id.register ){
            startActivity(new Intent(getActivity(), RegisterAccountActivity.class));
            AppUtils2.enterFromRight(getActivity());
            return;
        }
        if(AppUtils2.getUserInfo() != null) /*登录后才可用的接口*/{
            switch (view.getId()){
                case R.id.touxiang:
                    startActivity(new Intent(getActivity(), EditActivity.class));
                    AppUtils2.enterFromRight(getActivity());
                    break;
                case R.id.person_info:
                    startActivity(new Intent(getActivity(), EditActivity.class));
                    AppUtils2.enterFromRight(getActivity());
                    break;
                case R.id.bind_money:
                    startActivity(new Intent(getActivity(),H5ChongzhiActivity.class));
                    AppUtils2.enterFromRight(getActivity());
                    break;
                case R.id.coupon:
                    startActivity(new Intent(getActivity(),AndroidChongzhiActivity.class));
                    AppUtils2.enterFromRight(getActivity());
                    break;
                case R.id.login:
                    startActivity(new Intent(getActivity(), LoginAccountActivity.class));
                    AppUtils2.enterFromRight(getActivity());
                    break;
            }
        }else{
            startActivity(new Intent(getActivity(), LoginAccountActivity.class));
            AppUtils2.enterFromRight(getActivity());
        }
    }

    /**
     * On success, only the nickname and avatar change. A null parse hides alreadylogin, shows
     * unlogin and clears every UserInfo row through dbManager; a DbException is only printed.
     */
    Handler userInfoHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if( msg.what == 1 ){
                UserInfo userInfo = HttpUtils.DNSUser(msg.obj.toString());
                if(userInfo != null){
                    account.setText(userInfo.nickname);
                    if (userInfo.tou != null && !userInfo.tou.equals(""))
                        CommonUtils.loadImage(touxiang, userInfo.tou);
                }else{
                    alreadylogin.setVisibility(View.GONE);
                    unlogin.setVisibility(View.VISIBLE);
                    try {
                        dbManager.delete(UserInfo.class);
                    } catch (DbException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    };

    /**
     * Padding on touxiang depends on what it shows: zero around a loaded avatar, and 20/20/20/30
     * around the placeholder portrait. The logged-out branch resets the image explicitly, because
     * a previously loaded avatar would otherwise stay on screen.
     */
    @Override
    public void onResume() {
        super.onResume();
        UserInfo userInfo = AppUtils2.getUserInfo();
        if( userInfo != null ){
            unlogin.setVisibility(View.GONE);
            alreadylogin.setVisibility(View.VISIBLE);
            HashMap<String, String> map = new HashMap<String, String>();
            map.put("token", userInfo.token);
            HttpCom.POST(userInfoHandler, "https://app.example/app.php/user/get_user_info", map, false);
            touxiang.setPadding(0,0,0,0);
        }else{
            alreadylogin.setVisibility(View.GONE);
            unlogin.setVisibility(View.VISIBLE);
            touxiang.setImageResource(R.mipmap.portrait);
            touxiang.setPadding(20,20,20,30);

        }
    }
}
