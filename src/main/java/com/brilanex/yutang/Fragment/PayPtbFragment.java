/*
 * Runs a platform-coin top-up screen, plus a dialog that converts activity points into platform
 * coins. onCreateView finds the views, asks the server for the user's info and shows the coin
 * balance when userInfoHandler gets the reply. The confirm button checks the amount and payment
 * method, builds a PayOrderInfo and hands it to PaySdk for Alipay or WeChat. The convert link
 * fetches the point info into pointInfoHandler, which sets nowPointText and exchangeState, and
 * opens the dialog; its text watcher caps the input at the current points, previews the coins and
 * stores the input in pointValue. Confirming that value sends the exchange request, whose reply
 * exchangeHandler shows.
 */
package com.brilanex.yutang.Fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.HandlerHolder;
import com.brilanex.Tools.HttpUtil;
import com.brilanex.Tools.LoadingDialog;
import com.brilanex.Tools.ToastUtil;
import com.brilanex.bean.UserInfo;
import com.brilanex.bean.UserInfoBean;
import com.brilanex.bean.campagin.ExchangeBalanceBean;
import com.brilanex.bean.campagin.PointInfoBean;
import com.brilanex.yutang.R;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.mc.developmentkit.callback.StringCallback;
import com.mc.developmentkit.model.PayOrderInfo;
import com.weldatra.paysdk.PaySdk;
import com.weldatra.paysdk.common.Logger;

import http.HttpCom;

import java.math.BigInteger;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PayPtbFragment extends Fragment implements View.OnClickListener, StringCallback {

    private TextView typeText; //类型
    private TextView accountText;//账号
    private EditText amountEdit;//金额
    private TextView ptbText;//平台币
    private CheckBox alipayBox;
    private CheckBox wechatBox;
    private TextView confirmText;
    private TextView leftPtbText;

    private AlertDialog dialog;
    TextView nowPointText;
    TextView receiveText;
    EditText inputEdit;
    ImageView closeImage;
    /**
     * Last text of the points input, written by the dialog's text watcher; null until the dialog's
     * input first changes, and read when the exchange is confirmed.
     */
    private String pointValue = null;
    /**
     * Set by pointInfoHandler: 0 when the server's isExchange is -1, else 1; with 1 the preview
     * and the confirm message use the 1.5 times rate.
     */
    private int exchangeState = 0;

    //积分兑换平台币
    View.OnClickListener convertClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {

            //获取积分信息
            LoadingDialog.showLoadingWithMessage(getContext(), "加载中");
            // The point-info request is signed with an empty parameter map; its reply goes to
            // pointInfoHandler, which fills nowPointText.
            HashMap<String, String> map = new HashMap<>();
            HttpUtil.getToHandler("https://games.example/app.php/ActivityPoint/activityUserInfo", AppUtils2.buildSignedRequest(map), pointInfoHandler);

            dialog = new AlertDialog.Builder(getContext(), R.style.input_dialog).create();
            dialog.setCancelable(true);
            // An AlertDialog with no text field in it keeps the soft keyboard away; adding an
            // EditText first lets the custom content below take keyboard input.
            dialog.setView(new EditText(getContext()));//设置输入框
            dialog.show();
            Window window = dialog.getWindow();
            // The dialog must be shown before its window content is set and its views are looked
            // up, which is why show() comes first.
            window.setContentView(R.layout.dialog_convert_ptb);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
            nowPointText = window.findViewById(R.id.now);
            receiveText = window.findViewById(R.id.receive);
            inputEdit = window.findViewById(R.id.input);
            closeImage = window.findViewById(R.id.close);
            closeImage.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dialog.dismiss();
                }
            });
            //设置全部按钮
            Button allBtn = window.findViewById(R.id.all);
            //设置提交按钮
            Button convertBtn = window.findViewById(R.id.submit);
            convertBtn.setOnClickListener(submitClickListener);
            allBtn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Copies the current points into the input, which in turn runs the watcher and
                    // updates the preview.
                    inputEdit.setText(nowPointText.getText());
                }
            });
            inputEdit.addTextChangedListener(new TextWatcher() {
                CharSequence temp;

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    temp = s;
                }

                @Override
                public void afterTextChanged(Editable editable) {
                    // temp is the text from onTextChanged, so an empty input shows a preview of 0.
                    if (temp.length() > 0) {
                        String pointString = inputEdit.getText().toString();
                        // compareTo < 0 means the input is larger than the current points; e.g.
                        // 120 typed with 100 points gets the preview for 100 and the input is
                        // reset to 100.
                        if (new BigInteger(nowPointText.getText().toString()).compareTo(new BigInteger(pointString)) < 0) {
                            String now = nowPointText.getText().toString();
                            if (exchangeState == 1) {
                                // With exchangeState 1, 100 points previews as "150.0", since
                                // Double.toString keeps the decimal; with 0 the preview is the
                                // plain "100".
                                String ptb = Double.toString(Double.parseDouble(now) * 1.5);
                                receiveText.setText(ptb);
                            } else {
                                receiveText.setText(now);
                            }
                            // This setText fires the watcher again; on that pass the input equals
                            // the points, so the else branch runs and the recursion stops.
                            inputEdit.setText(nowPointText.getText());
                        } else {
                            String pt = temp.toString();
                            String ptb;
                            if (exchangeState == 1) {
                                ptb = Double.toString(Double.parseDouble(pt) * 1.5);
                                receiveText.setText(ptb);
                            } else {
                                receiveText.setText(pt);
                            }

                        }
                    } else {
                        receiveText.setText("0");
                    }
                    // Saved on every change, including a capped value, so pointValue always
                    // matches the final input text.
                    pointValue = inputEdit.getText().toString();
                }
            });
        }
    };
    //兑换提交按钮
    View.OnClickListener submitClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // Hides the keyboard from the points dialog so the confirm dialog is not covered.
            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle("确认兑换平台币");
            String showMessage = "";
            if (exchangeState == 1) {
                showMessage = "是否确认使用积分兑换平台币？\n【仅限首次兑换可获得1.5倍平台币】";
            } else {
                showMessage = "是否确认使用积分兑换平台币？";
            }
            builder.setMessage(showMessage);
            // Not cancelable, so the user must pick one of the two buttons.
            builder.setCancelable(false);
            builder.setNegativeButton("我在想想", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    dialogInterface.cancel();
                }
            });
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    // Only a value that is neither null nor "0" is sent; otherwise the user is
                    // asked to enter points.
                    if (pointValue != null && !pointValue.equals("0")) {
                        LoadingDialog.showLoadingWithMessage(getContext(), "加载中");
                        HashMap<String, String> params = new HashMap<>();
                        params.put("point", pointValue);
                        // good_id and type are fixed; the token and time come from the stored user
                        // and the current timestamp, and the map is signed before sending.
                        params.put("good_id", "1");
                        params.put("type", "2");
                        params.put("token", AppUtils2.getUserInfo().token);
                        params.put("time", AppUtils2.currentTimestamp());
                        HttpUtil.getToHandler("https://games.example/app.php/ActivityPoint/exchangeBalance", AppUtils2.buildSignedRequest(params), exchangeHandler);
                    } else {
                        ToastUtil.showToast("请输入积分");
                    }
                }
            });
            builder.show();
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_pay_ptb, null);
        Logger.info("平台币充值", "onCreateView: ");
        initViews(view);
        // The balance request is sent before this view is returned; its reply lands in
        // userInfoHandler, which also closes the loading dialog opened in initViews.
        loadUserInfo();
        UserInfo infoBean = AppUtils2.getUserInfo();
        accountText.setText(infoBean.account);

        return view;
    }

    private TextView convertText;

    private void initViews(View view) {
        // This loading dialog stays up until userInfoHandler handles the user-info reply.
        LoadingDialog.showLoadingWithMessage(getContext(), "加载中");

        typeText = view.findViewById(R.id.type);
        typeText.setText("平台币");
        accountText = view.findViewById(R.id.zhanghu);
        amountEdit = view.findViewById(R.id.jine);
        ptbText = view.findViewById(R.id.ptb);
        confirmText = view.findViewById(R.id.queren);
        alipayBox = view.findViewById(R.id.zfb);
        wechatBox = view.findViewById(R.id.wx);
        leftPtbText = view.findViewById(R.id.left_ptb);
        //设置监听器
        confirmText.setOnClickListener(this);
        // Alipay is checked before the listeners are set, so it is the default and no callback
        // runs for it.
        alipayBox.setChecked(true);
        alipayBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Same mutual exclusion as in the rebate form: checking one box unchecks the
                // other, and only a check acts.
                if (b) {
                    wechatBox.setChecked(false);
                }
            }
        });
        wechatBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    alipayBox.setChecked(false);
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

            @Override
            public void afterTextChanged(Editable editable) {
                //监听金额输入框，显示平台币数量
                try {
                    // The coin preview equals the amount as a double, e.g. "10" shows "10.0"; 0 or
                    // text that does not parse clears the preview.
                    Double price = Double.parseDouble(editable.toString());
                    if (price != 0) {
                        ptbText.setText("" + price * 1);
                    } else {
                        ptbText.setText("");
                    }
                } catch (Exception e) {
                    Logger.debug("afterTextChanged异常", e.toString());
                    ptbText.setText("");
                }
            }
        });

        convertText = view.findViewById(R.id.convert);
        convertText.setOnClickListener(convertClickListener);
    }

    private void loadUserInfo() {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", AppUtils2.getUserInfo().token);
        HttpCom.POST(userInfoHandler, "https://games.example/app.php/user/get_user_info", params, false);
    }

    /**
     * Reads status and balance from the user-info reply; the loading dialog is dismissed whatever
     * the outcome, even if msg.what is not 1.
     */
    Handler userInfoHandler = new HandlerHolder.ActivityHandler(getActivity()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                try {
                    Gson gson = new Gson();
                    UserInfoBean userInfoBean = gson.fromJson(msg.obj.toString(), UserInfoBean.class);
                    if (userInfoBean.getStatus() == 1) {
                        leftPtbText.setText(userInfoBean.getData().getBalance());
                    }
                } catch (Exception e) {
                    Logger.debug("PayPtbFragment", "handleMessage: " + e.toString());
                }
            }
            LoadingDialog.dismissLoading(getContext());
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.queren:
                confirmRecharge();
                break;
            default:
                break;
        }
    }

    /**
     * The checks run in order: empty amount, bad first digit, no payment method; each shows its
     * own toast and stops.
     */
    private void confirmRecharge() {
        String amount = amountEdit.getText().toString();
        if (amount.equals("")) {
            ToastUtil.showToast("请输入充值金额");
            return;
        }
        if (!isValidAmount(amount)) {
            ToastUtil.showToast("充值金额不正确");
            return;
        }

        if (!alipayBox.isChecked() && !wechatBox.isChecked()) {
            ToastUtil.showToast("请选择一种支付方式");
            return;
        }
        UserInfo userInfoBean = AppUtils2.getUserInfo();
        PayOrderInfo payOrderInfo = new PayOrderInfo();
        payOrderInfo.payAmount = amount; //交易面额
        payOrderInfo.quantity = 1; //购买数量
        payOrderInfo.userSign = userInfoBean.token;//用户标识
        // The order always asks for one unit, and the amount is the raw text from the amount
        // field.
        payOrderInfo.promoteId = "1"; //渠道编号

        // payType "1" goes with Alipay and "2" with WeChat; Alipay is tried first.
        if (alipayBox.isChecked()) {
            payOrderInfo.payType = "1"; //支付宝支付
            payWithAlipay(payOrderInfo);
        } else if (wechatBox.isChecked()) {
            payOrderInfo.payType = "2"; //微信支付
            payWithWechat(payOrderInfo);
        }
    }

    /**
     * Only the first character is checked: "12" passes, while "05" and "0.5" fail because their
     * first digit is 0.
     */
    public boolean isValidAmount(String amount) {
        //判断金额输入是否正确
        int firstNumber = Integer.parseInt(amount.substring(0, 1));
        if (firstNumber < 1) {
            return false;
        }
        return true;
    }

    //微信支付
    private void payWithWechat(PayOrderInfo payOrderInfo) {
        final String url = "http://games.example/app.php/Pay/recharge";
        final String appId = "YOUR_WECHAT_APP_ID";
        PaySdk.getInstance().payByWechat(getActivity(), url, payOrderInfo, appId);
    }

    //支付宝支付
    private void payWithAlipay(PayOrderInfo payOrderInfo) {
        final String url = "http://games.example/app.php/Pay/recharge";
        // This fragment is passed as the StringCallback, so the Alipay result reaches onText; the
        // WeChat call passes no callback.
        PaySdk.getInstance().payByAlipay(getActivity(), url, payOrderInfo, this);

    }

    @Override
    public void onText(String s) { // 支付结果返回（字符串）
        // The payment result is only logged here; the balance on screen is not refreshed.
        Logger.debug("支付宝返回", s);
    }

    private Handler pointInfoHandler = new HandlerHolder.ActivityHandler(getActivity()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                try {
                    // Status is read with org.json first, so the Gson mapping is parsed only on a
                    // successful reply.
                    if ((int) new JSONObject(msg.obj.toString()).get("status") == 1) {
                        Gson gson = new Gson();
                        PointInfoBean infoBean = gson.fromJson(msg.obj.toString(), PointInfoBean.class);
                        PointInfoBean.DataBean dataBean = infoBean.getData();
                        nowPointText.setText(dataBean.getNow_point());
                        // Any isExchange other than -1 sets state 1, which turns on the 1.5 times
                        // preview and the first-exchange note.
                        if (dataBean.getIsExchange() == -1) {
                            exchangeState = 0;
                        } else {
                            exchangeState = 1;
                        }
                    } else {
                        ToastUtil.showToast("获取信息失败");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    Logger.warn("PayPtbFragment", "getIsExchange: " + e.getMessage());
                }
            }
            LoadingDialog.dismissLoading(getContext());
        }
    };

    Handler exchangeHandler = new HandlerHolder.ActivityHandler(getActivity()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                try {
                    // The first parse maps only fields marked for exposure, to read status; on
                    // status "1" the full reply is parsed again with a plain Gson.
                    ExchangeBalanceBean balanceBean = new GsonBuilder().excludeFieldsWithoutExposeAnnotation().create().fromJson(msg.obj.toString(), ExchangeBalanceBean.class);
                    if (balanceBean.getStatus().equals("1")) {
                        Gson gson = new Gson();
                        ExchangeBalanceBean bean = gson.fromJson(msg.obj.toString(), ExchangeBalanceBean.class);
                        if (bean.getReturn_code().equals("SUCCESS")) {
                            // On SUCCESS the points, the points input and the coin balance are
                            // refreshed from the reply's data and the dialog stays open; clearing
                            // the input runs the watcher, which resets the preview to 0.
                            nowPointText.setText(bean.getData().getPrev_activity_point());
                            inputEdit.setText("");
                            leftPtbText.setText(bean.getData().getPrev_balance());
                            ToastUtil.showToast("兑换成功");
                        } else {
                            ToastUtil.showToast("兑换失败," + bean.getReturn_code());
                        }
                    } else if (balanceBean.getStatus().equals("-1")) {
                        ToastUtil.showToast("兑换失败，" + balanceBean.getReturn_code());
                    }
                } catch (Exception e) {
                    Logger.debug("PayPtbFragment", "handleMessage: " + e.toString());
                    ToastUtil.showToast("兑换失败");
                }
            }
            LoadingDialog.dismissLoading(getContext());
        }
    };
}
