/*
 * Shows the signed-in user's payment records for one month and one record type. A month picker and
 * a type picker each update the shared month or typeFilter field and then call loadRecords;
 * pull-to-refresh and initViews call it too. loadRecords builds a parameter map, signs it with an
 * MD5 hash of the joined values plus a key from string resources, and posts it through HttpCom
 * with handler as the reply target. handler parses the JSON reply into rows of five strings for
 * the RecyclerView. On a parse failure, an empty list or message 2 it shows the empty-state text
 * instead.
 */
package com.brilanex.yutang.activity.four;

import android.app.Dialog;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.ToastUtil;
import com.brilanex.bean.PayRecordBean;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.PayRecordAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.google.gson.Gson;
import com.kaopiz.kprogresshud.KProgressHUD;
import com.weldatra.paysdk.common.Logger;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import http.HttpCom;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class PayRecordActivity extends BaseFragmentActivity {
    private String signKey;
    /**
     * Sent as the type parameter. onOptionsSelect sets it to a single value or restores this
     * two-value list.
     */
    private String typeFilter = "1,3";  // 默认全部(1=安卓绑币, 3=H5绑币)
    /**
     * Four-digit year, a dash and a two-digit month. The time picker keeps this field and timeText
     * in step.
     */
    private String month = currentMonth();

    private TextView typeText;
    private TextView timeText;
    private TextView noRecordText;

    private LinearLayout typeSelector;
    private LinearLayout timeSelector;
    private ImageView backImage;
    private RecyclerView recyclerView;

    // 适配器 与 数据
    List<List<String>> records = new ArrayList<>();
    private PayRecordAdapter adapter;
    private TimePickerView timePicker;
    private OptionsPickerView typePicker;
    private RefreshLayout refreshLayout;
    private KProgressHUD loadingDialog;

    /**
     * onOptionsSelect maps the chosen label back to a filter, so the case strings there must match
     * these labels exactly.
     */
    final String[] typeOptions = {"全部", "安卓绑币", "H5绑币"};

    @Override
    public void initViews() {
        // Appended to the joined parameter values before hashing in loadRecords.
        signKey = this.getString(R.string.getPayRecord);

        this.setContentView(R.layout.activity_pay_record);

        // Both pickers are built before any selector click listener can call show on them.
        initTimePicker();
        initTypePicker();

        this.typeText = this.findViewById(R.id.type);
        this.timeText = this.findViewById(R.id.time);
        this.noRecordText = this.findViewById(R.id.no_record);
        this.recyclerView = this.findViewById(R.id.recyclerViewPayRecord);

        // 默认显示当前月份
        this.timeText.setText(currentMonth());

        // 类型选择
        this.typeSelector = this.findViewById(R.id.selector_type);
        this.typeSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                typePicker.show(v);
            }
        });

        // 时间选择
        this.timeSelector = this.findViewById(R.id.selector_time);
        this.timeSelector.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                timePicker.show(v);
            }
        });

        // 返回按钮
        backImage = this.findViewById(R.id.back);
        backImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 下拉刷新
        refreshLayout = (RefreshLayout) this.findViewById(R.id.refreshLayout);
        // Every load, this one and the initial load at the end of initViews, uses the current
        // typeFilter and month. The first load runs with the defaults: both types and the current
        // month.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                loadRecords(typeFilter, month);
                // Ends the refresh animation after a fixed 2000 delay, not when the reply arrives.
                refreshLayout.finishRefresh(2000);
            }
        });

        // 加载支付记录
        loadRecords(typeFilter, month);
    }

    private void loadRecords(String type, String month) {
        // Each load creates a new progress HUD and stores it in loadingDialog, which handler
        // dismisses when a reply or message 2 arrives.
        loadingDialog = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .show();
        UserInfo info = AppUtils2.getUserInfo();

        // A LinkedHashMap keeps insertion order, and that order fixes the order of values in the
        // signed string. Reordering these puts changes the signature.
        Map<String, String> params = new LinkedHashMap<>();
        params.put("limit", "");
        params.put("month", month);
        params.put("success", "1");
        params.put("timer", currentTimestamp());
        params.put("type", type);
        // Without user info the username entry is left out, so the signed string holds one value
        // fewer.
        if (info != null) params.put("username", info.account);

        // Example: limit empty, month M, success 1, timer T, type 1,3 and username U build
        // "#M#1#T#1,3#U#". The empty limit gives the leading separator.
        StringBuilder param = new StringBuilder();
        for (String p : params.values())
            param.append(p).append("#");
        // Removes only the final separator, giving "#M#1#T#1,3#U" in the example. The map always
        // holds at least five entries, so the builder is never empty here.
        param.delete(param.length() - 1, param.length());

        // The key is appended directly to the joined values, with no separator between them.
        String sign = md5(param + signKey);

        // sign is added after hashing, so it is not part of the string it signs.
        params.put("sign", sign);

        // The reply arrives later as a message to handler, whose what value picks the parsing
        // branch or the empty-state branch.
        HttpCom.POST1(handler, "https://api.gamecenter.example/index.php/api/Pay/getPayDetail", params, false);
    }

    /**
     * 获取当前时间戳(秒)
     */
    public static String currentTimestamp() {
        // Integer division truncates to whole seconds since the Unix epoch.
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    /**
     * 获取当前年月
     */
    public static String currentMonth() {
        long time = System.currentTimeMillis();

        // Uses the device's default locale and time zone.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");

        return format.format(new Date(time));
    }

    /**
     * 计算签名
     */
    public static String md5(String sign) {
        return AppUtils2.md5(sign);
    }

    private void initTimePicker() {
        Calendar selectedDate = Calendar.getInstance();
        Calendar startDate = Calendar.getInstance();
        Calendar endDate = Calendar.getInstance();

        int year = endDate.get(Calendar.YEAR);
        int monthIndex = endDate.get(Calendar.MONTH);
        int day = endDate.get(Calendar.DAY_OF_MONTH);

        startDate.set(2020, 0, 1);
        selectedDate.set(year, monthIndex, day);

        // Selecting a date keeps only its year and month, stores them in month, updates timeText
        // and reloads with the unchanged typeFilter. The boolean array below shows only the year
        // and month columns, which matches the yyyy-MM month parameter.
        timePicker = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                month = formatMonth(date);
                timeText.setText(month);
                loadRecords(typeFilter, month);
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .a(true)
                .addOnCancelClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                })
                .a(2)
                .setLineSpacingMultiplier(2.0F)
                .b(true)
                .a();
        Dialog mDialog = timePicker.k();
        // Styling is applied only when the picker has a dialog. The content gets full-width,
        // bottom-gravity layout params, and the window slides in, sits at the bottom and dims what
        // lies behind it by 0.3.
        if (mDialog != null) {

            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    Gravity.BOTTOM);

            params.leftMargin = 0;
            params.rightMargin = 0;
            timePicker.j().setLayoutParams(params);

            Window dialogWindow = mDialog.getWindow();
            if (dialogWindow != null) {
                dialogWindow.setWindowAnimations(R.style.picker_view_slide_anim);
                dialogWindow.setGravity(Gravity.BOTTOM);
                dialogWindow.setDimAmount(0.3f);
            }
        }
    }

    /**
     * Same pattern as currentMonth, so picked months and the default month share one format.
     */
    private String formatMonth(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        return format.format(date);
    }

    private void initTypePicker() {
        typePicker = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int option3, View v) {
                // options1 indexes typeOptions directly, because setPicker at the end of this
                // method gives the picker the same labels in the same order.
                String type = Arrays.asList(typeOptions).get(options1);
                typeText.setText(type);
                // A label that matches no case leaves typeFilter as it was.
                switch (type) {
                    case "全部":
                        typeFilter = "1,3";
                        break;
                    case "安卓绑币":
                        typeFilter = "1";
                        break;
                    case "H5绑币":
                        typeFilter = "3";
                        break;
                }
                // The reload keeps the current month.
                loadRecords(typeFilter, month);
            }
        })
                .b(20)
                .c(0)
                .b(true)
                .a(false)
                .a(0)
                .a();
        // Only one column is filled, so option2 and option3 carry no choice.
        typePicker.setPicker(Arrays.asList(typeOptions));
    }

    /**
     * Created during construction on the activity's thread, so handleMessage runs there and may
     * touch views.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    try {
                        JSONObject json = new JSONObject(msg.obj.toString());
                        // A code other than 1 shows the server's msg but does not return, so the
                        // reply is still parsed below.
                        if (json.optInt("code") != 1) {
                            ToastUtil.showToast(json.optString("msg"));
                            loadingDialog.dismiss();
                        }
                        Logger.log("PayRecordActivity", "handleMessage: " + msg.obj.toString());
                        PayRecordBean bean = new Gson().fromJson(msg.obj.toString(), PayRecordBean.class);

                        // Clears the shared records list in place. Each inner list is one row in
                        // the order game name, pay time, bank id, cost and platform.
                        if (records.size() != 0) records.clear();

                        // An empty data list hides the RecyclerView and shows the no-record text
                        // instead.
                        if (bean.getData().size() != 0) {
                            recyclerView.setVisibility(View.VISIBLE);
                            noRecordText.setVisibility(View.GONE);
                            for (PayRecordBean.DataBean dataBean : bean.getData()) {
                                List<String> rec = new ArrayList<>();
                                rec.add(dataBean.getGame_name());
                                rec.add(dataBean.getPay_time());
                                rec.add(dataBean.getBankid());
                                rec.add(dataBean.getCost());
                                rec.add(dataBean.getPlat());
                                records.add(rec);
                            }
                            // Each successful reply attaches a new layout manager and a new
                            // adapter over the same records list.
                            LinearLayoutManager layoutManager = new LinearLayoutManager(PayRecordActivity.this);
                            recyclerView.setLayoutManager(layoutManager);

                            adapter = new PayRecordAdapter(PayRecordActivity.this, records);
                            adapter.notifyDataSetChanged();
                            recyclerView.setAdapter(adapter);

                        } else {
                            recyclerView.setVisibility(View.GONE);
                            noRecordText.setVisibility(View.VISIBLE);
                        }
                        loadingDialog.dismiss();
                    } catch (Exception e) {
                        // Any exception in the branch above shows the empty state and dismisses
                        // the HUD.
                        Logger.d("PayRecordActivity", "handleMessage: " + e.toString());
                        recyclerView.setVisibility(View.GONE);
                        noRecordText.setVisibility(View.VISIBLE);
                        loadingDialog.dismiss();
                    }
                    break;
                // Message 2 shows the empty state with no toast.
                case 2:
                    recyclerView.setVisibility(View.GONE);
                    noRecordText.setVisibility(View.VISIBLE);
                    loadingDialog.dismiss();
                    break;
            }
        }
    };

}
