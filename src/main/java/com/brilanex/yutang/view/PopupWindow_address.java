/*
 * Shows a bottom popup for confirming an exchange: it dims the host activity, loads the user's
 * default shipping address, and shows the quantity and points it was given. The constructor sends
 * the address request, inflates and binds the layout, then sets up window behaviour.
 * `defaultAddressHandler` fills `addressBean` and switches between the empty-address row and the
 * filled-address row. The exchange button posts a buy request only once `addressBean` is set.
 * `exchangeHandler` receives the reply and closes the popup. `dismiss` undoes the dimming.
 */
package com.brilanex.yutang.view;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.AddressBean;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.ShouHuoActivity;
import com.brilanex.Tools.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

/**
 * @description: 兑换页面填写地址的弹窗
 */
public class PopupWindow_address extends PopupWindow {

    /**
     * Bound by ButterKnife in the constructor; the two address rows are alternatives, and the
     * address handler shows exactly one of them.
     */
    @BindView(R.id.address_wu)
    RelativeLayout addressWu;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.address)
    TextView address;
    @BindView(R.id.address_you)
    RelativeLayout addressYou;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.wai)
    LinearLayout wai;
    @BindView(R.id.duihuan)
    TextView duihuan;
    @BindView(R.id.shuliang)
    TextView shuliang;
    @BindView(R.id.jifen)
    TextView jifen;
    private View rootView;
    private final Activity activity;
    private final String goodId;
    private final int quantity;
    private final String points;
    /**
     * Set in loadDefaultAddress and read again in exchangeGood for the same token.
     */
    private UserInfo userInfo;
    /**
     * Stays null until the default-address reply parses to an object; exchangeGood refuses to post
     * while it is null.
     */
    private AddressBean addressBean;

    public PopupWindow_address(Activity context, String goodId, int quantity, String points) {
        super(context);
        this.activity = context;
        this.goodId = goodId;
        this.quantity = quantity;
        this.points = points;
        // Dims the whole host window to half opacity; dismiss sets it back to 1, so every close
        // path must go through dismiss.
        WindowManager.LayoutParams layoutParams = context.getWindow().getAttributes();
        layoutParams.alpha = 0.5f;
        context.getWindow().setAttributes(layoutParams);
        // The reply handler writes to the bound views, and those exist only after ButterKnife.bind
        // below has run.
        loadDefaultAddress();
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        rootView = inflater.inflate(R.layout.view_popu_address, null);
        ButterKnife.bind(this, rootView);

        // For example, a quantity of 3 is shown as "x3"; points are shown exactly as passed in.
        shuliang.setText("x" + quantity);
        jifen.setText(points);

        this.setContentView(rootView);
        //设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        //设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        //设置弹出窗体可点击
        this.setFocusable(true);
        //设置弹出窗体动画效果
        this.setAnimationStyle(R.style.AnimBottom);
        //实例化一个ColorDrawable颜色为透明
        ColorDrawable dw = new ColorDrawable(0x00000000);
        //设置弹出窗体的背景
        this.setBackgroundDrawable(dw);
        //rootView添加OnTouchListener监听判断获取触屏位置如果在选择框外面则销毁弹出框
        rootView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A release whose y, relative to the root view, is above the top of `wai` counts
                // as a tap outside the panel and closes it.
                View button = rootView.findViewById(R.id.wai);
                int height = button.getTop();
                int y = (int) event.getY();
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    if (y < height) {
                        dismiss();
                    }
                }
                // Consumes every touch on the root, including those below `wai`, so they do
                // nothing.
                return true;
            }
        });
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Runs after super.dismiss so the activity is undimmed however the popup closes.
        WindowManager.LayoutParams layoutParams = activity.getWindow().getAttributes();
        layoutParams.alpha = 1f;
        activity.getWindow().setAttributes(layoutParams);
    }

    @OnClick({R.id.address_wu, R.id.address_you, R.id.cancel, R.id.duihuan})
    public void onClick(View view) {
        switch (view.getId()) {
            // Both the empty and filled address rows open the same address screen; the popup stays
            // open behind it.
            case R.id.address_wu:
                activity.startActivity(new Intent(activity, ShouHuoActivity.class));
                break;
            case R.id.address_you:
                activity.startActivity(new Intent(activity, ShouHuoActivity.class));
                break;
            case R.id.cancel:
                dismiss();
                break;
            case R.id.duihuan:
                exchangeGood();
                break;
        }
    }

    private void exchangeGood() {
        // A missing address only shows a toast, and no request is sent.
        if (addressBean != null) {
            HashMap<String, String> map = new HashMap<>();
            map.put("good_id",goodId);
            map.put("token",userInfo.token);
            // The count is sent as text, so 3 becomes "3"; the address id is converted the same
            // way.
            map.put("num",""+quantity);
            map.put("address_id",""+addressBean.id);
            HttpCom.POST(exchangeHandler, "https://shop.example/app.php/PointShop/buy", map, false);
        } else {
            ToastUtil.showToast("请添加收货地址");
        }
    }

    Handler defaultAddressHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // Only messages with what equal to 1 are handled; any other value leaves the views
            // unchanged.
            if (msg.what == 1) {
                addressBean = HttpUtils.DNSDefAddress(msg.obj.toString());
                if (addressBean != null) {
                    addressWu.setVisibility(View.GONE);
                    addressYou.setVisibility(View.VISIBLE);
                    name.setText(addressBean.name);
                    phone.setText(addressBean.phone);
                    // The displayed address is `shiqu` followed directly by `address`, with no
                    // separator.
                    address.setText(addressBean.shiqu + addressBean.address);
                } else {
                    addressWu.setVisibility(View.VISIBLE);
                    addressYou.setVisibility(View.GONE);
                }
            }
        }
    };
    Handler exchangeHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                // The popup closes in both outcomes; only a true result from DNSBuyshop shows the
                // success toast first.
                if (HttpUtils.DNSBuyshop(msg.obj.toString())) {
                    ToastUtil.showToast("兑换成功");
                    dismiss();
                } else {
                    dismiss();
                }
            }
        }
    };

    public void loadDefaultAddress() {
        HashMap<String, String> map = new HashMap<>();
        // Reads the current user's info each time this is called and keeps it for the later buy
        // request.
        userInfo = AppUtils2.getUserInfo();
        map.put("token", userInfo.token);
        HttpCom.POST(defaultAddressHandler, "https://shop.example/app.php/UserAddress/get_default", map, false);
    }


}
