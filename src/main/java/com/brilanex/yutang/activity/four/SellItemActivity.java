/*
 * Shows one listing for sale and loads it in two steps. On start it reads the listing id, game
 * name and a canbuy flag from the launching Intent and sets up the bottom button. It then sends
 * two GET requests whose replies come back on Handlers bound to this activity. detailHandler fills
 * the price, description, server, icon, image list and the download action, and keeps the raw JSON
 * for the purchase screen; dealListHandler fills a list of other listings of the same game. With
 * canbuy "0" the button posts a signed take-down request whose reply goes to buyHandler; with "1"
 * it opens login or the purchase screen.
 */
package com.brilanex.yutang.activity.four;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.pedant.SweetAlert.SweetAlertDialog;
import cn.ycbjie.ycstatusbarlib.bar.StateAppBar;

import com.bumptech.glide.Glide;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.HandlerHolder;
import com.brilanex.Tools.HttpUtil;
import com.brilanex.Tools.LoadingDialog;
import com.brilanex.Tools.ToastUtil;
import com.brilanex.bean.BuyCallBack;
import com.brilanex.bean.DealBean;
import com.brilanex.bean.SellDetailBean;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.MainActivity;
import com.brilanex.yutang.activity.game.GameDescribeActivity;
import com.brilanex.yutang.activity.game.H5GameDescribeActivity;
import com.brilanex.yutang.adapter.DealAdapter;
import com.brilanex.yutang.adapter.ImageListAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.google.gson.Gson;
import com.weldatra.paysdk.common.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SellItemActivity extends BaseFragmentActivity {
    /**
     * Comma-separated image file names from the detail reply. It stays empty until a successful
     * reply carries a path, and while it is empty the image list is never built.
     */
    private String imagePath = "";
    private String dealId;
    private String gameName;
    //---------销售内容----------------
    private TextView xiaohaoView;
    private TextView serverView;

    private TextView priceView;
    private TextView accountInfoView;
    private TextView accountContentView;
    private TextView uploadTimeView;
    private ListView imagesListView;
    private ListView recommendListView;
    private ImageView sellIconView;
    private TextView contentTitleView;
    private TextView typeView;
    //---------游戏信息---------------
    private TextView gameNameView;
    private TextView personNumView;
    private TextView downloadView;
    private TextView serverTextView;
    private TextView recommendGameView;
    private LinearLayout moreLayout;

    private ImageView helpIconView;
    /**
     * Game id from the detail reply, read by the download click listeners only when they are
     * clicked; it is empty before the reply arrives.
     */
    private String gameId = "";

    //重要详情信息
    private SellDetailBean.DataBean sellDetail = new SellDetailBean.DataBean();

    //-----------------返回
    private RelativeLayout backLayout;

    //---------------------------图片列表----------------
    private ImageListAdapter imageAdapter;
    /**
     * Backs the image adapter. Entries are bare file names, which getImageUrl turns into full URLs
     * only when a preview opens.
     */
    private List<String> imagePaths = new ArrayList<>();

    //-------------------推荐----------------
    private DealAdapter dealAdapter;
    private DealBean dealBean = new DealBean();
    /**
     * Recommendations with the current listing filtered out. The position passed to
     * dealClickListener indexes this list, so it must keep the same order as the adapter's data.
     */
    private List<DealBean.DataBean> dealList = new ArrayList<>();

    private Button buyButton;
    private LinearLayout buyLayout;

    private LinearLayout mainLayout;

    /**
     * Raw body of the last detail reply with status 1, passed unchanged as the "json" extra to
     * SellBuyAccountActivity; it is null until that reply arrives.
     */
    private String sellDetailJson;

    @Override
    public void initViews() {
        // The layout must be set before initViews6 looks up views. initViews6 must run before
        // loadData, because loadData writes to buyLayout, buyButton and mainLayout.
        setContentView(R.layout.activity_sell_detail);
        StateAppBar.setStatusBarColor(this, ContextCompat.getColor(this,R.color.green_light));
        initViews6();
        loadData();
        // Html.fromHtml renders a large heading followed by a smaller note in a single TextView.
        accountInfoView.setText(Html.fromHtml("<font><big>角色信息</big><small>(描述仅供参考)</small></font>"));
        backLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        helpIconView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlertDialog.Builder dialog = new AlertDialog.Builder(SellItemActivity.this);
                dialog.setTitle("温馨提示");
                dialog.setMessage("实际充值为该游戏小号所有区服的总充值！（仅供参考）");
                dialog.setCancelable(true);
                // The listener is empty, so the button does nothing beyond the dialog's own close
                // on click.
                dialog.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                dialog.show();
            }
        });

    }

    public void initViews6() {
        // The loading dialog opened here is closed only in detailHandler, once the detail reply
        // arrives, whether or not it succeeded.
        LoadingDialog.showLoadingWithMessage(this, "加载中");
        accountContentView = findViewById(R.id.account_content_textView);
        accountInfoView = findViewById(R.id.account_info_textView);
        priceView = findViewById(R.id.price_textView);
        backLayout = findViewById(R.id.back);
        imagesListView = findViewById(R.id.images_list);
        recommendListView = findViewById(R.id.recommend_list);
        contentTitleView = findViewById(R.id.content_title_textView);
        uploadTimeView = findViewById(R.id.upload_time_textView);
        xiaohaoView = findViewById(R.id.xiaohao_textView);
        serverView = findViewById(R.id.server);
        serverTextView = findViewById(R.id.server_textView);
        recommendGameView = findViewById(R.id.recommend_game_textView);
        gameNameView = findViewById(R.id.game_name);
        personNumView = findViewById(R.id.person_num);
        typeView = findViewById(R.id.type);
        sellIconView = findViewById(R.id.sell_icon);
        downloadView = findViewById(R.id.downloadOrStart);
        moreLayout = findViewById(R.id.more);
        buyButton = findViewById(R.id.buy);
        rechargeView = findViewById(R.id.create_recharge);
        helpIconView = findViewById(R.id.help_outline);
        buyLayout = findViewById(R.id.buy_layout);
        mainLayout = findViewById(R.id.main_layout);
    }

    /**
     * Shows the total recharge line; it is looked up in initViews6 together with the other views.
     */
    private TextView rechargeView;

    /**
     * Reads the Intent extras, sets up the bottom button from canbuy, then starts the
     * recommendation and detail requests. Their replies come back later on their own handlers, in
     * no fixed order.
     */
    public void loadData() {
        Intent intent = getIntent();
        dealId = intent.getStringExtra("dealId");
        gameName = intent.getStringExtra("gameName");
        String canbuy = intent.getStringExtra("canbuy");
        // A missing or empty canbuy gives a read-only view: the buy bar is hidden and mainLayout
        // gets full-size FrameLayout params so it fills the freed space.
        if (canbuy == null || canbuy.isEmpty()) {
            buyLayout.setVisibility(View.GONE);
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
            );
            mainLayout.setLayoutParams(lp);
        } else {
            // Any value other than "0" or "1" leaves the button with its layout defaults and no
            // click listener.
            switch (canbuy) {
                // Case "0" turns the button into a take-down action, guarded by a confirmation
                // dialog.
                case "0": {
                    buyButton.setText("下 架");
                    buyButton.setBackgroundResource(R.drawable.btn_xiajia);
                    buyButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            new SweetAlertDialog(SellItemActivity.this, SweetAlertDialog.WARNING_TYPE)
                                    .setTitleText("是否确定下架小号?")
                                    .setCancelText("再想想")
                                    .setConfirmText("确定下架")
                                    .showCancelButton(true).setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                }
                            })
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            // Builds the signed request. The four fields go
                                            // through AppUtils2.toSortedJson and are parsed back
                                            // into a Map by Gson. AppUtils2.getSign then computes
                                            // the signature over that Map before "sign" is added,
                                            // so "sign" is not part of what is signed.
                                            UserInfo userInfo = AppUtils2.getUserInfo();
                                            Map<String, String> params = new HashMap<>();
                                            params.put("account", userInfo.account);
                                            params.put("token", userInfo.token);
                                            params.put("time", AppUtils2.currentTimestamp());
                                            params.put("id", dealId);
                                            String json = (String) AppUtils2.toSortedJson(params, SellItemActivity.this);
                                            Map m = new Gson().fromJson(json, Map.class);
                                            Logger.log("SellItemActivity", "onClick:m: " + m.keySet());
                                            String sign = AppUtils2.getSign(SellItemActivity.this, m);
                                            m.put("sign", sign);
                                            // The reply goes to buyHandler, which shows a success
                                            // or failure dialog.
                                            HttpUtil.postToHandler("https://shop.example/app.php/transaction/commodityTrades", m, buyHandler);
                                            // The confirm dialog closes right after posting,
                                            // without waiting for the reply.
                                            sDialog.dismiss();
                                        }
                                    })
                                    .show();

                        }
                    });
                }
                break;
                // Case "1" is the buyer's view: with no stored user the button opens login,
                // otherwise it opens the purchase screen.
                case "1": {
                    buyButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (AppUtils2.getUserInfo() == null) {
                                startActivity(new Intent(SellItemActivity.this, LoginAccountActivity.class));
                                AppUtils2.enterFromRight(SellItemActivity.this);
                            } else {
                                Intent intent = new Intent(SellItemActivity.this, SellBuyAccountActivity.class);
                                // If the detail reply has not arrived or did not have status 1,
                                // sellDetailJson is still null and the extra carries null.
                                intent.putExtra("json", sellDetailJson);
                                startActivity(intent);
                            }
                        }
                    });
                }
                break;
            }
        }
        // The suffix is stripped before the name is used as the game_name query for
        // recommendations. detailHandler later replaces gameName with the name from the detail
        // reply.
        gameName = AppUtils2.removeAndroidSuffix(gameName);
        Logger.log("SellItemActivity", "initData: gameName: " + gameName);

        Map<String, String> map = new HashMap<>();
        map.put("game_name", gameName);
        map.put("tag", "1");
        HttpUtil.getToHandler("http://shop.example/app.php/transaction/sell", map, dealListHandler);

        Map<String, String> map1 = new HashMap<>();
        map1.put("id", dealId);
        // The detail request is keyed only by the listing id from the Intent.
        HttpUtil.getToHandler("http://shop.example/app.php/transaction/findTransactionInfo", map1, detailHandler);

    }

    //加载列表详情
    Handler detailHandler = new HandlerHolder.ActivityHandler(this) {
        // Handles the detail reply, where what == 1 carries the response body in obj. Any other
        // what skips parsing but still closes the loading dialog and reaches the image block
        // below.
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                try {
                    Logger.log("SellItemActivity", "handleMessage: " + msg.obj.toString());

                    SellDetailBean sellDetailBean = new Gson().fromJson(msg.obj.toString(), SellDetailBean.class);
                    // Only status 1 fills the screen; any other status leaves the placeholders in
                    // place and sellDetailJson null.
                    if (sellDetailBean.getStatus() == 1) {

                        // Stored only after the status check, so the purchase screen is given only
                        // a reply with status 1.
                        sellDetailJson = msg.obj.toString();

                        sellDetail = sellDetailBean.getData();
                        gameId = sellDetail.getGame_id();
                        // The amount is wrapped in four nested big tags after a small currency
                        // sign, so the number renders much larger than the symbol; for example,
                        // "128" shows as a small ￥ followed by a large 128.
                        sellMoney = sellDetail.getSellmoney();
                        String moneyHtml = "<font>" +
                                "<small>￥</small>" +
                                "<big>" +
                                "<big>" +
                                "<big>" +
                                "<big>" +
                                sellMoney +
                                "</big>" +
                                "</big>" +
                                "</big>" +
                                "</big>" +
                                "</font>";
                        priceView.setText(Html.fromHtml(moneyHtml));
                        accountContentView.setText(sellDetail.getDescribe());
                        // Wraps the title in 【】 brackets, so "abc" is shown as 【abc】.
                        contentTitleView.setText(String.format("【%s】", sellDetail.getTitle()));
                        uploadTimeView.setText(AppUtils2.formatDateTime(sellDetail.getTime()));
                        xiaohaoView.setText(sellDetail.getXiaohao());
                        serverView.setText(sellDetail.getGame_server());
                        serverTextView.setText(sellDetail.getGame_server());

                        recommendGameView.setText(sellDetail.getGame_name());
                        imagePath = sellDetail.getPath();


                        gameNameView.setText(sellDetail.getGame_name());
                        // gameName now holds the name from the reply, which the "more" click
                        // passes on to MainActivity.
                        gameName = sellDetail.getGame_name();
                        //展示实际充值
                        rechargeView.setText("此小号已累计充值" + sellDetail.getPay_num() + "元");
                        Glide.with(SellItemActivity.this).load(sellDetail.getIcon()).into(sellIconView);
                        // The type label is hidden rather than left blank when the reply has no
                        // type name.
                        if (sellDetail.getGame_type_name() != null && !sellDetail.getGame_type_name().isEmpty()) {
                            typeView.setText(sellDetail.getGame_type_name());
                        } else {
                            typeView.setVisibility(View.GONE);
                        }
                        Logger.log("SellItemActivity", "handleMessage: gameid" + sellDetail.getGame_id());

                        //-------------安卓h5下载逻辑----------
                        if (sellDetail.getPlat().equals("android")) {
                            downloadView.setText("下载");
                            downloadView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Logger.logValue("SellItemActivity", "安卓游戏id的值= " + gameId);
                                    Intent intent = new Intent(SellItemActivity.this, GameDescribeActivity.class);
                                    intent.putExtra("id", gameId);
                                    intent.putExtra("category", "0");
                                    startActivity(intent);

                                }
                            });
                        }
                        if (sellDetail.getPlat().equals("h5")) {
                            downloadView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Logger.logValue("SellItemActivity", "h5游戏缩写的值= " + gameId);
                                    Intent intent = new Intent(SellItemActivity.this, H5GameDescribeActivity.class);
                                    intent.putExtra("tag", gameId);
                                    intent.putExtra("category", "0");
                                    startActivity(intent);
                                }
                            });
                        }


                    }
                } catch (Exception e) {
                    // Any parse or view error is only logged. Fields set before the failure stay
                    // filled, and the code after the try still runs.
                    Logger.log("SellItemActivity", "handleMessage: e" + e.toString());
                }
            }
            // Runs for every reply, success or not, and pairs with the show in initViews6.
            LoadingDialog.dismissLoading(SellItemActivity.this);

            // The list is built only when imagePath is non-empty, that is, after a successful
            // reply that carried a path. Splitting on commas gives one row per file name, so
            // "a.jpg,b.jpg" gives two rows.
            if (!imagePath.equals("")) {
                Logger.logResult("SellItemActivity", "initListView() returned: ok");
                String[] imageUrls = imagePath.split(",");
                for (String url : imageUrls) {
                    imagePaths.add(url);
                }
                imageAdapter = new ImageListAdapter(SellItemActivity.this, imagePaths);
                imagesListView.setAdapter(imageAdapter);
                imagesListView.setOnItemClickListener(imageClickListener);

                // The list height is set from its rows, so it is computed only after the adapter
                // is attached.
                AppUtils2.setListViewHeight(imagesListView);
            }
        }
    };


    /**
     * Sale price text from the detail reply, inserted into the price HTML as given.
     */
    private String sellMoney;

    /**
     * Prefixes a bare upload file name with the Uploads base URL, so "a.jpg" becomes the Uploads
     * path followed by "a.jpg"; the image preview uses it.
     */
    public static String getImageUrl(String url) {
        return "http://shop.example/Uploads/" + url;
    }

    //-------------加载推荐----------------
    Handler dealListHandler = new HandlerHolder.ActivityHandler(SellItemActivity.this) {
        // Handles the recommendation reply. obj is logged before what is checked, so every message
        // delivered here needs a non-null obj.
        @Override
        public void handleMessage(Message msg) {
            Logger.log("SellItemActivity", "handleMessage: 网络：" + msg.obj.toString());
            if (msg.what == 1) {
                Gson gson = new Gson();
                dealBean = gson.fromJson(msg.obj.toString(), DealBean.class);

                // The listing on screen is dropped by id so it is not recommended to itself.
                // dealList is only appended to, never cleared.
                for (DealBean.DataBean bean : dealBean.getData()) {
                    if (!bean.getId().equals(dealId)) {
                        dealList.add(bean);
                    }
                }
                // With nothing left, the "more" entry is hidden. Otherwise its click opens
                // MainActivity with gameName read at click time, so it uses the detail reply's
                // name once that has arrived.
                if (dealList.size() == 0) {
                    moreLayout.setVisibility(View.GONE);
                } else {
                    moreLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(SellItemActivity.this, MainActivity.class);
                            intent.putExtra("gamename", gameName);
                            startActivity(intent);
                        }
                    });
                }
                dealAdapter = new DealAdapter(SellItemActivity.this, dealList);
                dealAdapter.notifyDataSetChanged();
                recommendListView.setAdapter(dealAdapter);
                recommendListView.setOnItemClickListener(dealClickListener);

                // Height is set after the adapter is attached because it depends on the rows.
                AppUtils2.setListViewHeight(recommendListView);
            }
        }
    };
    /**
     * Opens another instance of this activity for the tapped recommendation without a canbuy
     * extra, so the new screen hides the buy bar.
     */
    private AdapterView.OnItemClickListener dealClickListener = new AdapterView.OnItemClickListener() {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Intent intent = new Intent(SellItemActivity.this, SellItemActivity.class);
            intent.putExtra("dealId", dealList.get(position).getId());
            intent.putExtra("gameName", dealList.get(position).getGame_name());
            startActivity(intent);
        }
    };

    /**
     * Handles the take-down reply. Status 1 shows success and opens the trading home on confirm;
     * any other status shows the return code. A null parse result shows nothing, and any exception
     * is shown as a toast.
     */
    Handler buyHandler = new HandlerHolder.ActivityHandler(SellItemActivity.this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                try {
                    BuyCallBack buyCallBack = new Gson().fromJson(msg.obj.toString(), BuyCallBack.class);
                    if (buyCallBack != null) {
                        if (buyCallBack.getStatus() == 1) {
                            new SweetAlertDialog(SellItemActivity.this, SweetAlertDialog.SUCCESS_TYPE)
                                    .setTitleText("下架成功!")
                                    .setConfirmText("确定")
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            // Opens the trading home from the success dialog; this
                                            // activity stays on the back stack.
                                            openDealHome();
                                        }
                                    })
                                    .show();
                        } else {
                            new SweetAlertDialog(SellItemActivity.this, SweetAlertDialog.ERROR_TYPE)
                                    .setTitleText("下架失败!")
                                    .setContentText(buyCallBack.getReturn_code() + "  请联系客服！")
                                    .setConfirmText("确定")
                                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                        @Override
                                        public void onClick(SweetAlertDialog sDialog) {
                                            sDialog.dismiss();
                                        }
                                    })
                                    .show();

                        }
                    }
                } catch (Exception e) {
                    ToastUtil.showToast(e.getMessage());
                }
            }
        }
    };
    //-------------点击图片预览
    private AdapterView.OnItemClickListener imageClickListener = new AdapterView.OnItemClickListener() {
        // Opens a full-width dialog previewing the tapped image. position indexes imagePaths, the
        // list the adapter was built from.
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            final Dialog dialog;
            dialog = new Dialog(SellItemActivity.this, R.style.FullActivity);
            dialog.setContentView(R.layout.dialog_image_preview);
            ImageView imageView = dialog.findViewById(R.id.image);
            Logger.log("SellItemActivity", "onItemClick: " + imagePaths.get(position));
            dialog.setCanceledOnTouchOutside(true);

            // Widens the dialog window to full width through its attributes; the height stays as
            // the style gives it.
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            dialog.getWindow().setAttributes(layoutParams);

            Glide.with(SellItemActivity.this).load(getImageUrl(imagePaths.get(position))).into(imageView);
            dialog.show();

            // Tapping the image, or touching outside it, closes the preview.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

        }
    };

    /**
     * Starts MainActivity with the "dealHome" extra set; this activity is not finished here.
     */
    public void openDealHome() {
        Intent intent = new Intent(SellItemActivity.this, MainActivity.class);
        intent.putExtra("dealHome", "dealHome");
        startActivity(intent);
    }
}
