/*
 * Lets a signed-in user pick a game they can recharge for, type an amount, and pay for it at that
 * game's discount through Alipay or WeChat. Creating the view requests the rechargeable game list
 * into payGames, which the selector popup reads. Picking a game stores selectedGameId and requests
 * that game's discount, which updates the shared discount field. The amount watcher reads discount
 * on every edit to show the price and the bonus count. submitRecharge checks the form, builds a
 * PayOrderInfo and hands it to PayManager; Alipay results come back through onText, and the WeChat
 * path passes no callback.
 */
package com.brilanex.yutang.Fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.mc.developmentkit.callback.StringCallback;
import com.mc.developmentkit.callback.StringIntCallback;
import com.brilanex.Tools.ToastUtil;
import com.mc.developmentkit.model.CodeMessage;
import com.mc.developmentkit.model.PayOrderInfo;
import com.mc.developmentkit.pay.PayManager;
import com.mc.developmentkit.views.LinkagePopupWindow;
import com.weldatra.paysdk.common.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.List;

/**
 * Serves as its own click listener for the game selector and confirm button, and as the
 * StringCallback that PayManager.payByAlipay reports to.
 */
public class PayZheKouFragment extends Fragment implements View.OnClickListener, StringCallback {
    private TextView nameText;
    private TextView gameNameText;
    private TextView rateText;
    private TextView amountText;
    private TextView bonusText;
    private View selectorView;
    private EditText amountEdit;
    private TextView confirmButton;
    private CheckBox alipayCheck;
    private CheckBox wechatCheck;
    private LinkagePopupWindow gamePopup;
    // Discount in 折 units; 10.0 means no discount.
    private Double discount = 10.0;
    /**
     * Null until the game-list request succeeds; showGamePopup treats null as there being no
     * rechargeable game.
     */
    private List<CodeMessage> payGames;
    /**
     * Set from the id of the popup entry the user picks and copied into the order's gameId; null
     * until a game is picked.
     */
    private String selectedGameId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_pay_zhekou, null);
        initViews(rootView);
        return rootView;
    }

    private void initViews(View view) {
        nameText = view.findViewById(R.id.name);
        gameNameText = view.findViewById(R.id.gamename);
        rateText = view.findViewById(R.id.bili);
        amountText = view.findViewById(R.id.jine);
        bonusText = view.findViewById(R.id.bangjin);
        selectorView = view.findViewById(R.id.xuanze);
        amountEdit = view.findViewById(R.id.qian);
        confirmButton = view.findViewById(R.id.queren);
        alipayCheck = view.findViewById(R.id.zfb);
        wechatCheck = view.findViewById(R.id.wx);

        selectorView.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        // Alipay is the default payment method, so a fresh form already passes the payment-method
        // check.
        alipayCheck.setChecked(true);

        // The two listeners keep the boxes mutually exclusive: checking one unchecks the other,
        // but unchecking leaves both clear, which submitRecharge rejects.
        alipayCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    wechatCheck.setChecked(false);
                }
            }
        });

        wechatCheck.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    alipayCheck.setChecked(false);
                }
            }
        });

        amountEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            // Recomputes the price on every edit as the typed amount times discount/10, formatted
            // to two decimals, while the bonus shows the typed amount itself. For example, 100 at
            // a discount of 8.0 gives 100 × 0.8 = 80.0, shown as "80.00元", and the bonus shows
            // "100.0个" because Double.toString keeps the decimal point.
            @Override
            public void afterTextChanged(Editable editable) {
                String amountString = editable.toString();
                if (!amountString.equals("")) {
                    Double amountValue = Double.valueOf(amountString);
                    Double discountedAmount = Double.valueOf(amountValue * (discount / 10));
                    String formattedAmount = new DecimalFormat("######0.00").format(discountedAmount);
                    amountText.setText(formattedAmount + "元");
                    bonusText.setText(amountValue + "个");
                } else {
                    // Emptying the input, including the clear done by discountHandler, blanks both
                    // derived labels.
                    amountText.setText("");
                    bonusText.setText("");
                }
            }
        });

        // The account name and token both come from the stored UserInfo; the token goes with the
        // game-list request.
        UserInfo userInfo = AppUtils2.getUserInfo();
        nameText.setText(userInfo.account);

        HashMap<String, String> params = new HashMap<>();
        params.put("version", "1");
        params.put("token", userInfo.token);
        // The reply arrives in gameListHandler, which fills payGames.
        HttpCom.POST(gameListHandler, "https://api.example/app.php/Game/get_user_recharge_game", params, false);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.queren:
                submitRecharge();
                break;
            case R.id.xuanze:
                showGamePopup();
                break;
        }
    }

    private void showGamePopup() {
        // With no game list loaded there is nothing to choose from, so the user only gets a toast.
        if (payGames != null) {
            // The popup is created once and reused on later taps.
            if (gamePopup == null) {
                gamePopup = new LinkagePopupWindow(getActivity());
            }
            // Shown at the selector's width and a height of 500, anchored to the selector; picking
            // an entry calls gameSelectListener.
            gamePopup.show(selectorView.getWidth(), 500, selectorView, payGames, gameSelectListener, false);
            gamePopup.popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {
                }
            });
        } else {
            ToastUtil.showToast("当前无代充游戏");
        }
    }

    /**
     * Runs when the user picks a game: records its id and name, then asks the server for that
     * game's discount, whose reply goes to discountHandler.
     */
    StringIntCallback gameSelectListener = new StringIntCallback() {
        @Override
        public void onTextCode(String name, int id) {
            selectedGameId = "" + id;
            gameNameText.setText(name);

            HashMap<String, String> params = new HashMap<>();
            params.put("game_id", id + "");
            Logger.d("获取折扣信息", params.toString());
            HttpCom.POST(discountHandler, "http://api.example/app.php/Game/get_game_recharge_discount", params, false);
        }
    };

    /**
     * Message what 1 carries the discount reply body and what 2 a network failure; other codes are
     * ignored.
     */
    Handler discountHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    // A parsed value of 0 is treated as no discount and replaced by 10.0 in the
                    // else branch.
                    discount = HttpUtils.DNSDiscount(msg.obj.toString());
                    if (discount != 0) {
                        amountText.setText("");
                        // Clearing the input also fires the text watcher, so a price worked out at
                        // the previous game's discount does not stay on screen.
                        amountEdit.setText("");
                        bonusText.setText("");
                        rateText.setText(String.valueOf(discount) + "折");
                    } else {
                        rateText.setText("10.0折");
                        discount = 10.0;
                        amountEdit.setText("");
                        bonusText.setText("");
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };

    /**
     * Only what 1 is handled; on any other message payGames keeps its previous value, which is
     * null on first load.
     */
    Handler gameListHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    payGames = HttpUtils.DNSGameCanPay(msg.obj.toString());
                    break;
            }
        }
    };

    /**
     * Checks run in order: game chosen, amount entered, payment method chosen; the first failure
     * shows its toast and nothing is sent.
     */
    private void submitRecharge() {
        String amount = amountEdit.getText().toString();
        // A game counts as unchosen while its label reads exactly this prompt text;
        // gameSelectListener replaces it with the game name.
        if (gameNameText.getText().toString().equals("请选择充值游戏")) {
            ToastUtil.showToast("请选择充值游戏");
        } else if (amount.equals("")) {
            ToastUtil.showToast("请输入充值金额");
        } else if (!alipayCheck.isChecked() && !wechatCheck.isChecked()) {
            ToastUtil.showToast("请选择一种支付方式");
        } else {
            UserInfo userInfo = AppUtils2.getUserInfo();

            // The order carries the user's token as userSign and the selected game id; payType
            // records the chosen channel.
            PayOrderInfo order = new PayOrderInfo();
            order.payAmount = "0.01";
            order.quantity = 2;
            order.userSign = userInfo.token;
            order.promoteId = "1";
            order.gameId = selectedGameId;

            // The check boxes cannot both be checked through their listeners, so once the check
            // above passes exactly one branch runs.
            if (alipayCheck.isChecked()) {
                order.payType = "1";
                startAlipay(order);
            } else if (wechatCheck.isChecked()) {
                order.payType = "2";
                startWechatPay(order);
            }
        }
    }

    /**
     * Hands the order to PayManager for WeChat Pay with the recharge endpoint; no result callback
     * is passed here.
     */
    private void startWechatPay(PayOrderInfo order) {
        PayManager.getInstance().
                payByWeChatJson(getActivity(), "http://api.example/app.php/Pay/recharge", order, "YOUR_WECHAT_APP_ID");
    }

    /**
     * Passes this fragment as the StringCallback, so the Alipay outcome arrives in onText.
     */
    private void startAlipay(PayOrderInfo order) {
        PayManager.getInstance().payByAlipay(getActivity(), "http://api.example/app.php/Pay/recharge", order, this);
    }

    /**
     * Receives the Alipay result text from PayManager and only logs it; the form is left as it is.
     */
    @Override
    public void onText(String text) {
        Logger.d("支付宝返回", text);
    }
}
