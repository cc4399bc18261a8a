/*
 * Shows one points-shop item and lets the user pick a quantity and start an exchange. onCreate
 * posts the item id to a detail endpoint, and detailHandler parses the reply into shopBean and
 * fills the image, stock, points and title. onResume fetches the user's available points through
 * the userinfo handler, and refreshes the address popup if one exists. The minus and plus buttons
 * rewrite the quantity in shu and the total in shopjifen. exchangePoints then passes those two
 * texts to an address popup for physical items or to a dialog for virtual ones.
 */
package com.brilanex.yutang.activity.four;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DbHelper;
import com.brilanex.bean.AboutUs;
import com.brilanex.bean.ShopDetBean;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.manager.TitleBar;
import com.brilanex.yutang.view.DuihuanDialog;
import com.brilanex.yutang.view.PopupWindow_address;
import com.brilanex.Tools.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

public class ShopDetActivity extends FragmentActivity implements View.OnClickListener{


    @BindView(R.id.shangcheng)
    TextView shangcheng;
    @BindView(R.id.icon)
    ImageView icon;
    @BindView(R.id.shuliang)
    TextView shuliang;
    @BindView(R.id.jian)
    TextView jian;
    @BindView(R.id.shu)
    TextView shu;
    @BindView(R.id.jia)
    TextView jia;
    @BindView(R.id.shopjifen)
    TextView shopjifen;
    @BindView(R.id.keyongjifen)
    TextView keyongjifen;
    @BindView(R.id.guize)
    TextView guize;
    @BindView(R.id.kefu)
    TextView kefu;
    @BindView(R.id.duihuan)
    TextView duihuan;
    @BindView(R.id.shop_det)
    TextView shopDet;
    @BindView(R.id.denglu)
    TextView denglu;
    @BindView(R.id.zhuce)
    TextView zhuce;
    @BindView(R.id.tou1)
    ImageView tou1;

    /**
     * Item id taken from the intent extra "id"; it is sent with the detail request and handed on
     * to the exchange popup or dialog.
     */
    private String shopId;
    /**
     * Stays null until a detail reply parses successfully; onClick checks it so the quantity and
     * exchange buttons do nothing before then.
     */
    protected ShopDetBean shopBean;
    private TitleBar shopManager;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    /**
     * Created only when a physical item is exchanged, and kept so onResume can reload its default
     * address each time this screen comes back to the foreground.
     */
    private PopupWindow_address addressPopup;
    @BindView(R.id.zi_duihuan)
    TextView ziDuihuan;
    @BindView(R.id.scrollview)
    ScrollView scrollview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shop_det);
        ButterKnife.bind(this);
        AppUtils2.setStatusBarHeight(this,tou1);
        shopId = getIntent().getStringExtra("id");

        shopManager = TitleBar.getInstance();
        shopManager.setActivity(this);
        shopManager.showBackButton();

        HashMap<String ,String> params = new HashMap<>();
        params.put("id",shopId);
        // The reply goes to detailHandler, which parses msg.obj when what is 1 and shows a network
        // error toast when what is 2.
        HttpCom.POST(detailHandler,"http://app.example/app.php/PointShop/get_data",params,false);

        // The rules text comes from the static HttpCom.guize and is set once here, whatever the
        // detail reply turns out to be.
        guize.setText(HttpCom.guize);

        DbManager dbManager = DbHelper.getDb();
        try {
            // Reads the local AboutUs row with primary key 2; if there is no such row, the support
            // line keeps its layout text, and a database error is only printed.
            AboutUs about = dbManager.findById(AboutUs.class, 2);
            if (about!=null){
                String kefuQQ = about.kefuQQ;
                kefu.setText("如有疑问请联系在线客服"+kefuQQ);
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }


    Handler detailHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1 :
                    // If parsing yields null, no view is touched and shopBean stays null, so the
                    // buttons gated on it stay inert.
                    shopBean = HttpUtils.DNSshopdet(msg.obj.toString());
                    if (shopBean!=null){
                        AppUtils2.showImage(icon,shopBean.icon);
                        shuliang.setText("库存："+shopBean.shuliang);
                        // At this point shopjifen holds the unit points; the quantity methods
                        // later overwrite it with unit points times quantity.
                        shopjifen.setText(shopBean.jifen);
                        shopManager.setTitle(shopBean.name);
                        shopDet.setText(shopBean.xiangqing);
                    }
                    break;
                case 2:
                    AppUtils2.showToast("网络异常");
                    break;
            }
        }
    };

    /**
     * Fills the available-points line from the user-info reply; the placeholder is shown when
     * parsing fails, and any what other than 1 is ignored.
     */
    Handler userinfo =  new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 1 :
                    UserInfo info = HttpUtils.DNSUser(msg.obj.toString());
                    if (info!=null){
                        keyongjifen.setText("可用积分："+info.jifen);
                    }else {
                        keyongjifen.setText("可用积分：----");
                    }
                    break;
            }
        }
    };

    /**
     * Reads the current quantity from shu and the unit points from shopBean.jifen, and both must
     * be integer strings or Integer.valueOf throws. Example: shu "3" and jifen "50" give i = 2, so
     * the total shows "100" and shu shows "2". Going from 1 to 0 is refused, so this path never
     * takes the quantity below 1.
     */
    public void decreaseCount(){
        Integer integer = Integer.valueOf(shu.getText().toString());
        Integer jifen = Integer.valueOf(shopBean.jifen);
        int i=integer-1;
        if (i==0){
            AppUtils2.showToast("至少兑换一件");
        }else {

            shopjifen.setText((jifen*i)+"");
            shu.setText(i+"");
        }
    }

    /**
     * Same arithmetic as decreaseCount, but upward. Example: shu "4" and jifen "50" give "250" and
     * "5". A virtual item (xushi 2) is refused any step above 1. Reaching 100 is refused, so the
     * quantity tops out at 99.
     */
    public void increaseCount(){
        String trim = shu.getText().toString();
        String s1 = shopjifen.getText().toString();
        Integer integer = Integer.valueOf(trim);
        Integer jifen = Integer.valueOf(shopBean.jifen);
        int i=integer+1;
        if (shopBean != null && shopBean.xushi == 2 && i > 1){
            ToastUtil.showToast("虚拟物品一次兑换一个");
            return;
        }
        if (i==100){
            AppUtils2.showToast("每次最多兑换99件");
        }else {
            shopjifen.setText((jifen*i)+"");
            shu.setText(i+"");
        }
    }


    //兑换积分
    public void exchangePoints() {
        // Exchanging requires a logged-in user; without one it only shows a toast.
        UserInfo user = AppUtils2.getUserInfo();
        if (user==null){
            AppUtils2.showToast("请先登录后兑换");
            return;
        }
        //xushi是判断是否为虚拟物品 1是实物  2是虚拟物品

        if (shopBean!=null){

            // xushi 1 means a physical item and 2 a virtual one. Any other value falls through the
            // switch and nothing happens.
            switch (shopBean.xushi){
                case 1:
                    // Stock arrives as a string, so only the exact text "0" counts as out of
                    // stock.
                    if (shopBean.shuliang.equals("0")){
                        ToastUtil.showToast("库存不足");
                        return ;
                    }

                    // The quantity and the total text currently on screen are what the popup
                    // receives, so they reflect the last use of the plus and minus buttons.
                    Integer count = Integer.valueOf(shu.getText().toString());

                    String s = shopjifen.getText().toString();
                    addressPopup = new PopupWindow_address(this, shopId,count,s);
                    // The popup is anchored to the bottom center of the view with id sxc.
                    addressPopup.showAtLocation((View) findViewById(R.id.sxc), Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL,0,0);
                    break;
                case 2:
                    if (shopBean.shuliang.equals("0")){
                        ToastUtil.showToast("库存不足");
                        return ;
                    }
                    Integer count1 = Integer.valueOf(shu.getText().toString());
                    String s1 = shopjifen.getText().toString();
                    // Virtual items skip address selection and go straight to a confirmation
                    // dialog with the same id, quantity and total.
                    DuihuanDialog duihuanDialog = new DuihuanDialog(this,R.style.MillionDialogStyle,shopId,count1,s1);
                    duihuanDialog.show();
                    break;
            }
        }

    }


    /**
     * The view-binding class forwards clicks from all seven listed ids here, and the switch on the
     * view id picks the action.
     */
    @OnClick({R.id.shangcheng, R.id.jian, R.id.jia, R.id.duihuan, R.id.denglu, R.id.zhuce,R.id.zi_duihuan})
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.shangcheng:
                finish();
                break;
            case R.id.jian:
                if (shopBean!=null){
                    decreaseCount();
                }
                break;
            case R.id.jia:
                if (shopBean!=null){
                    increaseCount();
                }
                break;
            case R.id.zi_duihuan:
                // Scrolls to the bottom of the page.
                scrollview.fullScroll(ScrollView.FOCUS_DOWN);
                break;
            case R.id.duihuan:
                if (shopBean!=null){
                    exchangePoints();
                }
                break;
            case R.id.denglu:
               // The login and register buttons only open their screens when no user is logged in;
               // otherwise they show a toast.
               if (AppUtils2.getUserInfo()!=null){
                   ToastUtil.showToast("您已经登陆过了");
               }else {
                   startActivity(new Intent(this, LoginAccountActivity.class));
               }
                break;
            case R.id.zhuce:
                if (AppUtils2.getUserInfo()!=null){
                    ToastUtil.showToast("退出登录后注册");
                }else {
                    startActivity(new Intent(this, RegisterActivity.class));
                }
                break;
        }
    }

    @Override
    public void onResume() {
        // Runs on every return to this screen, so the points line and the popup's default address
        // reflect changes made elsewhere, such as a fresh login.
        super.onResume();
        UserInfo userinfo1 = AppUtils2.getUserInfo();
        if (userinfo1!=null){
            HashMap<String ,String> par = new HashMap<>();
            par.put("token",userinfo1.token);
            HttpCom.POST(userinfo,"https://app.example/app.php/user/get_user_info",par,false);
        }else {
            keyongjifen.setText("可用积分：----");
        }

        if (addressPopup!=null){
            addressPopup.loadDefaultAddress();
        }

    }
}
