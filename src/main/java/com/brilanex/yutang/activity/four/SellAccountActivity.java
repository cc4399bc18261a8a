/*
 * Runs a form for listing a game account for sale: the seller picks a game type, account, server,
 * price, title, description and up to five screenshots, then submits everything as one signed
 * multipart request. Selections made on other screens come back as intent extras, which
 * onNewIntent stores and onResume writes into the form once per intent. The price field drives a
 * live payout figure through a text watcher, and the upload button validates the fields in a fixed
 * order before uploadImages compresses the images and posts them. The server reply goes from
 * UploadCallback to uploadHandler, which clears the whole form on success.
 */
package com.brilanex.yutang.activity.four;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.pickerview.d.e;
import com.bigkoo.pickerview.f.b_2;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DbHelper;
import com.brilanex.Tools.HandlerHolder;
import com.brilanex.Tools.HttpUtil;
import com.brilanex.Tools.ImageCompressor;
import com.brilanex.Tools.LoadingDialog;
import com.brilanex.Tools.ToastUtil;
import com.brilanex.Tools.XUtilsImageLoader;
import com.brilanex.bean.AboutUs;
import com.brilanex.bean.TransNoticeBean;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.MainActivity;
import com.brilanex.yutang.adapter.ImagePickerAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.google.gson.Gson;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.ui.ImagePreviewDelActivity;
import com.lzy.imagepicker.view.CropImageView;
import com.weldatra.paysdk.common.Logger;

import java.io.File;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Request;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.DbManager;
import org.xutils.ex.DbException;

/**
 * Also receives screenshot-grid taps from ImagePickerAdapter through onItemClick.
 */
public class SellAccountActivity extends BaseFragmentActivity implements ImagePickerAdapter.OnItemClickListener2 {

    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.second_password)
    TextView second_password;
    private TextView noticeText1;
    private TextView noticeText2;
    private TextView noticeText3;
    private TextView noticeText4;
    private TextView noticeText5;
    @BindView(R.id.get_money)
    TextView get_money;
    @BindView(R.id.title_content)
    TextView title_content;
    @BindView(R.id.describe_content)
    TextView describe_content;
    @BindView(R.id.server_content)
    TextView server_content;
    @BindView(R.id.gameid)
    TextView gameid;
    @BindView(R.id.serverid)
    TextView serverid;
    @BindView(R.id.xiaohao)
    TextView xiaohao;
    @BindView(R.id.gamename)
    TextView gamename;
    @BindView(R.id.sell_money)
    EditText sell_money;
    @BindView(R.id.game_type)
    TextView game_type;
    /**
     * Game-type picker built in initGameTypePicker; its selection callback writes selectType and
     * the game_type label.
     */
    private b_2 typePicker;

    private Context context;
    @BindView(R.id.tou1)
    ImageView tou1;

    /**
     * Is the same list instance handed to imageAdapter, so callers clear and refill it in place
     * and then call setItems, rather than replacing it.
     */
    private ArrayList<ImageItem> selectedImages;
    private ImagePickerAdapter imageAdapter;
    /**
     * Shared by the adapter in initRecyclerView and by the ImagePicker select limit, so both cap
     * the selection at the same count.
     */
    private int maxImageCount = 5; // 配置参数
    /**
     * Read from the "dialog" extra; when absent it defaults to 0, which shows the notice dialog.
     */
    private int dialogMode; // 配置参数

    private final static String TAG = "SellAccountActivity";

    /**
     * Request code used when opening CommodityTitleActivity.
     */
    private final static int REQUEST_CITY = 444;
    private final static int REQUEST_DESCRIBE = 222;

    /**
     * Account of the logged-in user, sent as "primary_dahao" on upload; stays null when no user
     * info is stored.
     */
    private String primaryAccount;

    @Override
    public void initViews() {
        // ButterKnife.bind must come after setContentView so the @BindView fields resolve, and
        // before any of those views are touched below.
        setContentView(R.layout.activity_sellaccount);
        ButterKnife.bind(this);
        selectTypeLayout = findViewById(R.id.select_type);
        title.setText("我要卖号");
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(SellAccountActivity.this, MainActivity.class);
                intent.putExtra("dealHome", "dealHome");
                SellAccountActivity.this.startActivity(intent);
            }
        });
        AppUtils2.setStatusBarHeight(this,tou1);

        context = this;
        // Must run before anything reads selectedImages or imageAdapter, since both are created
        // here.
        initRecyclerView();
        initImagePicker();

        initGameTypePicker();


        // The watcher recomputes get_money on every edit, including programmatic setText calls
        // made in onResume and after a successful upload.
        sell_money.addTextChangedListener(sellMoneyWatcher);
        sell_money.setOnFocusChangeListener(sellMoneyFocusListener);

        dialogMode = getIntent().getIntExtra("dialog", 0);
        Logger.info(TAG, "initView: " + dialogMode);
        // The notice dialog is shown unless the launching intent carries a non-zero "dialog"
        // extra.
        if (dialogMode == 0) {
            showNoticeDialog();
        }

        selectTypeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typePicker.d();
            }
        });

        // Without stored user info the login screen is opened on top, and primaryAccount is left
        // null.
        UserInfo userInfo = AppUtils2.getUserInfo();
        if (userInfo != null) {
            primaryAccount = userInfo.account;
        } else {
            startActivity(new Intent(this, LoginAccountActivity.class));
            AppUtils2.enterFromRight(this);
        }
    }

    /**
     * Order matters: the picker callback maps its first-level index straight into this array, so
     * index 0 is the H5 type and 1 the Android type.
     */
    private final String[] gameTypes = new String[]{"H5游戏", "安卓游戏"};
    /**
     * Starts empty; select_game and select_xiaohao refuse to proceed while it is empty, and
     * onResume overwrites it from the intent extra.
     */
    private String selectType = "";
    private RelativeLayout selectTypeLayout;

    private void initGameTypePicker() {
        // The anonymous callback receives the chosen position as options1 and looks it up in
        // gameTypes; for example options1 = 1 sets selectType and the label to the second entry.
        typePicker = new com.bigkoo.pickerview.b.a_2(this, new e() {
            @Override
            public void a(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                selectType = Arrays.asList(gameTypes).get(options1);
                game_type.setText(selectType);
            }
        })
                .b(20)
                .c(0)
                .b(false)
                .a(false)
                .a(0)
                .a();
        // Feeds the same gameTypes list used by the callback, so positions line up one to one.
        typePicker.a(Arrays.asList(gameTypes));
    }

    /**
     * 图片点击回传
     *
     * @param view     对应的view
     * @param position 位置
     */
    @Override
    public void onItemClick(View view, int position) {
        // Position -1 is the case that opens the multi-select grid to add images; any real
        // position opens the preview screen for that image.
        if (position != -1) {
            Intent intent = new Intent(this, ImagePreviewDelActivity.class);
            // The preview is started with request code 101 and the grid with 100; onActivityResult
            // matches these codes together with the library's result codes.
            intent.putExtra("extra_image_items", (ArrayList<ImageItem>) imageAdapter.getItems());
            intent.putExtra("selected_image_position", position);
            intent.putExtra("extra_from_items", true);
            startActivityForResult(intent, 101);
        } else {
            // The select limit is set again before each grid launch because ImagePicker is a
            // shared singleton that other screens can reconfigure.
            com.lzy.imagepicker.ImagePicker.getInstance().setSelectLimit(maxImageCount);
            Intent intent2 = new Intent(context, ImageGridActivity.class);
            // Passes the previous picks so the grid can start from the current selection.
            intent2.putExtra("IMAGES", pickedImages);
            startActivityForResult(intent2, 100);
        }
    }

    ArrayList<ImageItem> pickedImages = null;

    /**
     * 图片回传
     *
     * @param requestCode 请求码
     * @param resultCode  返回结果
     * @param data        返回图片
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 1004 pairs with the grid request 100, and 1005 with the preview request 101;
        // any other combination leaves the selection unchanged.
        if (resultCode == 1004) {
            if (data != null && requestCode == 100) {
                // pickedImages is kept as a field so the next grid launch and the post-upload
                // reset can reach it.
                pickedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_result_items");
                Logger.debug(TAG, "onActivityResult: " + pickedImages);
                if (pickedImages != null) {
                    selectedImages.clear();
                    selectedImages.addAll(pickedImages);
                    imageAdapter.setItems(selectedImages);
                }
            }
        } else if (resultCode == 1005) {
            //预览图片返回
            if (data != null && requestCode == 101) {
                // The preview screen returns the list that remains after deletions, which replaces
                // the whole current selection.
                pickedImages = (ArrayList<ImageItem>) data.getSerializableExtra("extra_image_items");
                if (pickedImages != null) {
                    selectedImages.clear();
                    selectedImages.addAll(pickedImages);
                    imageAdapter.setItems(selectedImages);
                }
            }
        }
    }

    /**
     * 初始化图片选择控件
     */
    private void initRecyclerView() {
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);

        selectedImages = new ArrayList<>();
        // The adapter holds a reference to selectedImages and is capped at maxImageCount.
        imageAdapter = new ImagePickerAdapter(this, selectedImages, maxImageCount);
        imageAdapter.setOnItemClickListener(this);

        // Lays out thumbnails in four columns.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 4));
        recyclerView.setHasFixedSize(true);
        recyclerView.setAdapter(imageAdapter);
    }

    /**
     * 初始化图片选择库
     */
    private void initImagePicker() {
        // Configures the shared ImagePicker once per initViews; crop and the 800 by 800 focus area
        // only take effect for single selection, per the inline comment.
        com.lzy.imagepicker.ImagePicker imagePicker = com.lzy.imagepicker.ImagePicker.getInstance();
        imagePicker.setImageLoader(new XUtilsImageLoader());   //当然你也可以不是用自带的图片加载器，而是使用自己的图片加载器。
        imagePicker.setShowCamera(true); //显示拍照按钮
        imagePicker.setCrop(true); //允许裁剪（单选才有效）
        imagePicker.setSaveRectangle(true); //是否按矩形区域保存
        imagePicker.setSelectLimit(maxImageCount);  //选中数量限制
        imagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        imagePicker.setFocusWidth(800);   //裁剪的宽等比拉伸高
        imagePicker.setFocusHeight(800);   //裁剪的高等比拉伸宽
        imagePicker.setOutPutX(1000);  //保存文件的宽度。单位像素
        imagePicker.setOutPutY(1000);  //保存文件的高度。单位像素
    }

    /**
     * Handles the notice request started in showNoticeDialog; it runs after the dialog's TextViews
     * have been looked up, so they are non-null here.
     */
    Handler noticeHandler = new HandlerHolder.ActivityHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.obj != null) {
                Logger.verbose(TAG, "noticeHandler： " + msg.obj.toString());
                Gson gson = new Gson();
                TransNoticeBean transNoticeBean = gson.fromJson(msg.obj.toString(), TransNoticeBean.class);
                // Expects the seller list to hold at least five entries, one for each dialog line;
                // a shorter list throws at get.
                List<String> seller = transNoticeBean.getData().getSeller();
                noticeText1.setText(seller.get(0));
                noticeText2.setText(seller.get(1));
                noticeText3.setText(seller.get(2));
                noticeText4.setText(seller.get(3));
                noticeText5.setText(seller.get(4));
            }
        }
    };

    /**
     * 展示dialog
     */
    private void showNoticeDialog() {
        // Built non-cancelable so the back key and outside taps cannot close it; only the confirm
        // button can.
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.setCancelable(false);
        alertDialog.show();
        Window window = alertDialog.getWindow();
        // The custom layout is set on the window after show(), once the dialog window exists, and
        // it replaces the default AlertDialog content.
        window.setContentView(R.layout.dialog_deal_details);

        noticeText1 = window.findViewById(R.id.text1);
        noticeText2 = window.findViewById(R.id.text2);
        noticeText3 = window.findViewById(R.id.text3);
        noticeText4 = window.findViewById(R.id.text4);
        noticeText5 = window.findViewById(R.id.text5);

        // Fires an asynchronous GET whose reply reaches noticeHandler, which fills the five lines
        // after the dialog is already visible.
        HttpUtil.getToHandler("http://api.example/app.php/transaction/getNotice", new HashMap<String, String>(), noticeHandler);

        final CheckBox checkBox = (CheckBox) window.findViewById(R.id.cb);
        final TextView confirmView = (TextView) window.findViewById(R.id.confirm);

        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the confirm button's background changes; its click listener checks the box
                // state itself.
                if (checkBox.isChecked()) {
                    confirmView.setBackgroundResource(R.drawable.button_know_blue);
                } else {
                    confirmView.setBackgroundResource(R.drawable.button_know);
                }
            }
        });

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clicking confirm while the box is unchecked does nothing, so the seller must
                // tick it to leave the dialog.
                if (checkBox.isChecked()) {
                    alertDialog.dismiss();
                }
            }
        });
    }

    @OnClick(value = {R.id.select_game, R.id.commodity_title, R.id.describe, R.id.select_server, R.id.upload,
            R.id.select_xiaohao, R.id.back})
    public void onClick(View view) {
        // Each case reads the current form state directly from the bound views.
        switch (view.getId()) {
            case R.id.upload:
                // Checks run in this order and stop at the first failure with a toast; for
                // example, an empty xiaohao field reports that before a missing price is looked
                // at.
                if (xiaohao.getText().toString().equals("")) {
                    ToastUtil.showToast("请选择小号");
                    return;
                } else if (gameid.getText().toString().equals("")) {
                    ToastUtil.showToast("请选择游戏");
                    return;
                } else if (serverid.getText().toString().equals("")) {
                    ToastUtil.showToast("请选择区服");
                    return;
                } else if (sell_money.getText().toString().equals("")) {
                    ToastUtil.showToast("请填写售价");
                    return;
                } else if (Integer.parseInt(String.valueOf(sell_money.getText())) < 6) {
                    ToastUtil.showToast("售价不能低于6元");
                    sell_money.setText("");
                    return;
                } else if (title_content.getText().toString().equals("")) {
                    ToastUtil.showToast("请填写标题");
                    return;
                } else if (selectedImages == null || selectedImages.size() == 0) {
                    ToastUtil.showToast("请选择截图");
                    return;
                }
                // The loading dialog opened here is dismissed by uploadImages on a missing file,
                // or by UploadCallback on error or response.
                LoadingDialog.showLoadingWithMessage(this, "正在上传");
                uploadImages(this.selectedImages);
                break;

            case R.id.describe:
                //将信息传递过去详情界面回显
                Intent intent = new Intent(this, CommodityDescribeActivity.class);
                intent.putExtra("gameid", gameid.getText());
                intent.putExtra("xiaohao", xiaohao.getText());
                intent.putExtra("gamename", gamename.getText());
                intent.putExtra("selectType", selectType);
                intent.putExtra("server", server_content.getText());
                intent.putExtra("serverid", serverid.getText());
                intent.putExtra("price", sell_money.getText().toString());
                intent.putExtra("title", title_content.getText());
                intent.putExtra("secondPassword", second_password.getText().toString());
                startActivityForResult(intent, REQUEST_DESCRIBE);
                break;

            case R.id.back:
                backToHome();
                break;

            case R.id.commodity_title:
                // Same forwarding as for describe, but it includes the current description instead
                // of the title.
                Intent intent2 = new Intent(this, CommodityTitleActivity.class);
                intent2.putExtra("gameid", gameid.getText().toString());
                intent2.putExtra("xiaohao", xiaohao.getText().toString());
                intent2.putExtra("gamename", gamename.getText().toString());
                intent2.putExtra("selectType", selectType);
                intent2.putExtra("server", server_content.getText().toString());
                intent2.putExtra("serverid", serverid.getText().toString());
                intent2.putExtra("price", sell_money.getText().toString());
                intent2.putExtra("secondPassword", second_password.getText().toString());
                intent2.putExtra("describe", describe_content.getText().toString());
                startActivityForResult(intent2, REQUEST_CITY);
                break;

            case R.id.select_xiaohao:
            case R.id.select_game:
                // A game type must be picked first because SelectSellAccountActivity receives it
                // as "selectType".
                if (selectType == "" || selectType == null) {
                    ToastUtil.showToast("请先选择游戏类型");
                } else {
                    Intent intent3 = new Intent(this, SelectSellAccountActivity.class);
                    intent3.putExtra("selectType", selectType);
                    // No result is awaited here; the form is filled from the intent read in
                    // onResume.
                    startActivity(intent3);
                }
                break;

            case R.id.select_server:
                // A game must be chosen before its servers can be listed, since gameid and
                // gamename are forwarded.
                if (gamename.getText().toString().isEmpty()) {
                    ToastUtil.showToast("请先选择游戏");
                } else {
                    Intent intent4 = new Intent(this, SelectSellServerActivity.class);
                    intent4.putExtra("gameid", gameid.getText());
                    intent4.putExtra("xiaohao", xiaohao.getText());
                    intent4.putExtra("gamename", gamename.getText());
                    intent4.putExtra("selectType", selectType);
                    startActivity(intent4);
                }
                break;
        }
    }

    /**
     * Runs only when the price field loses focus.
     */
    private final View.OnFocusChangeListener sellMoneyFocusListener = new View.OnFocusChangeListener() {

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            if (!hasFocus) {
                if (sell_money.getText().toString().equals("") || sell_money.getText().toString().equals(null)) {
                    get_money.setText("0.0元");
                } else {
                    // A value under 6, such as "3", is cleared on blur, and the watcher then shows
                    // "0.0元".
                    if (Integer.parseInt(String.valueOf(sell_money.getText())) < 6) {
                        sell_money.setText("");
                    }
                }
            }
        }
    };

    /**
     * Computes the seller's payout from the typed price into get_money.
     */
    private final TextWatcher sellMoneyWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // An empty field shows "0.0元".
            if (sell_money.getText().toString().equals("") || sell_money.getText().toString().equals(null)) {
                get_money.setText("0.0元");
            } else {
                DecimalFormat df = new DecimalFormat(".00");
                // Prices above 5 and below 100 lose a flat 5: 50 gives "45.00元".
                if (Float.parseFloat("" + sell_money.getText()) < 100 && Float.parseFloat("" + sell_money.getText()) > 5) {//大于5保留两位小数相减
                    get_money.setText("" + df.format(Float.parseFloat("" + sell_money.getText()) - 5) + "元");
                } else if (Float.parseFloat("" + sell_money.getText()) <= 5) {
                    get_money.setText("0.0元");
                } else if (Float.parseFloat("" + sell_money.getText()) >= 100) {
                    get_money.setText("" + df.format(Float.parseFloat("" + sell_money.getText()) * 0.95) + "元");
                }

            }
        }

        @Override
        public void afterTextChanged(Editable s) {
        }
    };


    private void showFastAuditDialog() {
        // Reads the customer-service contact from the local AboutUs record with id 2.
        DbManager db = DbHelper.getDb();
        // A built-in contact used when the record is missing or the database lookup throws.
        String kefuQQ = "100000000";
        try {
            AboutUs aboutUs = db.findById(AboutUs.class, 2);
            if (aboutUs != null) {
                kefuQQ = aboutUs.kefuQQ;
            }
        } catch (DbException e) {
            e.printStackTrace();
        }

        new android.app.AlertDialog.Builder(this)
                .setTitle("快速审核通道")
                .setMessage("添加客服可享受快速审核通道。(普通审核所需时长在24小时以上)\n请添加QQ客服：" + kefuQQ)
                .setPositiveButton("了解",
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {

                            }
                        }).setCancelable(false).show();
    }

    private void uploadImages(List<ImageItem> imageItems) {
        com.zhy.http.okhttp.builder.PostFormBuilder builder = com.zhy.http.okhttp.OkHttpUtils.post();
        // Each image is compressed first, and the compressed file is attached under the field name
        // "mFile" plus its index, so three images become mFile0, mFile1 and mFile2.
        int size = imageItems.size();
        Map<String, File> files = new HashMap<>();
        for (int i = 0; i < size; i++) {
            String mFile =
                    ImageCompressor.compressImage(imageItems.get(i).path);
            Logger.debug(TAG, "multiFileUpload: " + mFile);
            File file = new File(mFile);
            // If any compressed file is missing, the upload is abandoned before sending, and the
            // loading dialog is closed so the user can retry.
            if (!file.exists()) {
                Toast.makeText(context, "文件不存在", Toast.LENGTH_SHORT).show();
                LoadingDialog.dismissLoading(SellAccountActivity.this);
                return;
            }
            String name = file.getName();
            builder.addFile("mFile" + i, name, file);
        }

        if (files.size() != 0) {
            Toast.makeText(context, "文件不存在", Toast.LENGTH_SHORT).show();
            return;
        }

        Map<String, String> map = new HashMap<String, String>();
        // Dereferences the stored user info directly, so this path assumes a logged-in user.
        map.put("token", AppUtils2.getUserInfo().token);
        map.put("describe", describe_content.getText() + "");
        map.put("gameid", (String) gameid.getText());
        map.put("gamename", (String) gamename.getText());
        // Sends the payout text exactly as displayed, including the trailing unit, for example
        // "45.00元".
        map.put("getmoney", get_money.getText() + "");
        map.put("primary_dahao", primaryAccount);
        map.put("time", AppUtils2.currentTimestamp());
        map.put("title", title_content.getText() + "");
        map.put("xiaohao", (String) xiaohao.getText());
        map.put("sellmoney", sell_money.getText() + "");
        map.put("serverid", serverid.getText() + "");
        map.put("servername", server_content.getText() + "");
        map.put("second_password", second_password.getText() + "");

        // The parameters are rebuilt from the JSON string that AppUtils2.toSortedJson returns, and
        // the signature is computed over that rebuilt map.
        String sorted = (String) AppUtils2.toSortedJson(map, SellAccountActivity.this);
        Gson gson = new Gson();
        map = gson.fromJson(sorted, Map.class);
        String sign = AppUtils2.getSign(this, map);
        // sign is added after signing, so the signed map does not include it.
        map.put("sign", sign);
        Logger.info(TAG, "uploadImage:map: " + map.keySet());
        String url = "https://api.example/app.php/transaction/saveTransactionInfo";
        Logger.info(TAG, "uploadImage: " + url);
        // Files and signed parameters go out in one multipart POST; the reply is handled by
        // UploadCallback.
        builder.url(url).params(map).build().execute(new UploadCallback());
    }


    /**
     * Receives the upload progress and result; it is an inner class, so it can reach the
     * activity's views, context and handlers.
     */
    public class UploadCallback extends com.zhy.http.okhttp.callback.StringCallback {
        /**
         * UI Thread
         *
         * @param request
         */
        @Override
        public void onBefore(Request request, int id) {
            // setTitle changes the activity window title, not the bound title TextView.
            setTitle("loading...");
        }

        /**
         * UI Thread
         *
         */
        @Override
        public void onAfter(int id) {
            setTitle("Sample-okHttp");
        }

        @Override
        public void inProgress(float progress, long total, int id) {
            Logger.debug(TAG, "inProgress:" + progress);
        }

        /**
         * UI Thread
         *
         * @param call
         * @param e
         */
        @Override
        public void onError(okhttp3.Call call, Exception e, int id) {
            e.printStackTrace();
            Toast.makeText(context, "上传失败:" + e.getMessage(), Toast.LENGTH_SHORT).show();
            LoadingDialog.dismissLoading(SellAccountActivity.this);
            Logger.debug(TAG, "onError: " + e.getMessage());
        }

        @Override
        public void onResponse(String response, int id) {
            //UI线程
            LoadingDialog.dismissLoading(SellAccountActivity.this);
            // An empty body is ignored after the loading dialog is closed, so the form keeps its
            // contents.
            if (response.isEmpty()) {
                return;
            }
            Logger.debug("上传图片后返回接收到的数据", response);
            // The response is passed to uploadHandler with what = 1, which is the only message
            // type that handler acts on.
            Message message = new Message();
            message.what = 1;
            message.obj = response;
            uploadHandler.sendMessage(message);
        }
    }

    /**
     * Parses the upload reply; a status of 1 clears the whole form for a new listing, and any
     * other status toasts the server's return_code.
     */
    private Handler uploadHandler = new HandlerHolder.ActivityHandler(this) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                try {
                    // The loading dialog may already be closed by onResponse; this call repeats
                    // the dismissal.
                    LoadingDialog.dismissLoading(SellAccountActivity.this);
                    JSONObject jsonObject = new JSONObject(msg.obj.toString());
                    // getInt and getString throw JSONException when a key is missing, which is
                    // caught below, so no toast is shown in that case.
                    int status = jsonObject.getInt("status");
                    String return_code = jsonObject.getString("return_code");
                    //服务器返回的  上传的status为1表示成功
                    if (status == 1) {
                        ToastUtil.showToast(return_code);
                        // Shows the fast-review contact after each successful listing.
                        showFastAuditDialog();
                        game_type.setText("");
                        xiaohao.setText("");
                        gameid.setText("");
                        gamename.setText("");
                        server_content.setText("");
                        serverid.setText("");
                        // Clearing the price runs the watcher, which sets "0.0元"; the next line
                        // then overrides it with "0.00元".
                        sell_money.setText("");
                        get_money.setText("0.00元");
                        title_content.setText("");
                        describe_content.setText("");
                        second_password.setText("");

                        // The same ImageItem list held by the adapter is emptied, so setItems
                        // refreshes the grid to empty.
                        pickedImages.clear();
                        selectedImages.clear();
                        imageAdapter.setItems(selectedImages);

                    } else {
                        ToastUtil.showToast("上传出错" + return_code);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        }
    };

    //设置标题后回显示数据

    private Intent appliedIntent;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Stores the new intent so the next onResume sees a different instance and applies its
        // extras.
        setIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Compared by reference: the same Intent object means its extras were already applied.
        if (getIntent() == appliedIntent) {
            return;
        }
        appliedIntent = getIntent();
        String xiaohaoTag = getIntent().getStringExtra("xiaohao");
        String gamename_tag = getIntent().getStringExtra("gamename");
        String gameidTag = getIntent().getStringExtra("gameid");
        String selectType_tag = getIntent().getStringExtra("selectType");
        String server_tag = getIntent().getStringExtra("server");
        String serverid_tag = getIntent().getStringExtra("serverid");

        // Overwrites any picker choice with the extra; on a launch without this extra it becomes
        // null.
        selectType = selectType_tag;

        String title_tag = getIntent().getStringExtra("title");
        String price_tag = getIntent().getStringExtra("price");
        String describe_tag = getIntent().getStringExtra("describe");
        String secondPassword = getIntent().getStringExtra("secondPassword");

        //游戏号和区服
        xiaohao.setText(xiaohaoTag);
        gamename.setText(gamename_tag);
        game_type.setText(selectType_tag);
        server_content.setText(server_tag);

        //标题、售价和介绍
        title_content.setText(title_tag);
        // Setting the price runs sellMoneyWatcher, so get_money is recomputed from the restored
        // value.
        sell_money.setText(price_tag);
        describe_content.setText(describe_tag);
        gameid.setText(gameidTag);
        serverid.setText(serverid_tag);
        second_password.setText(secondPassword);

        Logger.info(TAG, "onResume: " + "gameid: " + gameidTag);
    }

    @Override
    public void finish() {
        super.finish();
    }

    public void backToHome() {
        // Opens MainActivity with the "dealHome" extra; this activity is not finished, so it stays
        // in the back stack.
        Intent intent = new Intent(SellAccountActivity.this, MainActivity.class);
        intent.putExtra("dealHome", "dealHome");
        startActivity(intent);
    }
}
