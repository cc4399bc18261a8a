/*
 * Lists the user's points-shop purchase records with paging, a filter popup by record type, and a
 * total of spent points. initViews binds the views and calls initList, which installs the adapter
 * and SpringView listener and runs refreshRecords. refreshRecords loads userInfo and requests page
 * 1 of the records for recordType into recordHandler, plus the spent-point total into
 * pointHandler. loadMoreRecords sends the next page to loadMoreHandler, while the filter popup
 * calls loadRecordsByType, whose reply replaces the list. These paths share records, page and
 * recordType, and each one reads userInfo.token, so refreshRecords must run first.
 */
package com.brilanex.yutang.activity.four;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.JiFenBean;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.PointsAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.brilanex.yutang.view.PopupWindow_ShaiXuan;
import com.brilanex.Tools.ToastUtil;
import com.mc.developmentkit.views.SpringView;
import com.mc.developmentkit.views.DefaultFooterView;
import com.mc.developmentkit.views.SpringHeaderView;
import com.weldatra.paysdk.common.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MyDHJLActivity extends BaseFragmentActivity {
    @BindView(R.id.tou)
    ImageView tou;
    @BindView(R.id.back)
    RelativeLayout back;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.shuaixuan)
    ImageView shuaixuan;
    @BindView(R.id.jifen)
    TextView jifen;
    @BindView(R.id.jl_listview)
    ListView jlListview;
    @BindView(R.id.jl_springview)
    SpringView jlSpringview;
    /**
     * A 1-based page number. loadMoreRecords raises it, and loadMoreHandler lowers it again when
     * the reply is empty or msg.what is 2.
     */
    private int page = 1;
    private PointsAdapter adapter;
    /**
     * Holds every record shown. recordHandler replaces its contents and loadMoreHandler appends to
     * them; the adapter is always handed this same list.
     */
    public List<JiFenBean> records = new ArrayList<>();
    /**
     * The type sent as "type" by refresh and load-more. loadRecordsByType sets it to 1, 2 or 3, so
     * later pulls keep the chosen filter.
     */
    public int recordType = 1;
    /**
     * Rebuilt on each tap of shuaixuan. filterClickListener reads its quanbu, ptb and shop views,
     * so it must exist before any option is clicked.
     */
    private PopupWindow_ShaiXuan filterPopup;
    private UserInfo userInfo;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_mydhjl);
        ButterKnife.bind(this);
        AppUtils2.setStatusBarHeight(this, tou);//设置ui状态栏高度
        initList();
    }

    //初始化PointsAdapter
    private void initList() {
        adapter = new PointsAdapter(this);
        jlListview.setAdapter(adapter);
        jlSpringview.setType(SpringView.Type.FOLLOW);
        jlSpringview.setListener(refreshListener);
        jlSpringview.setHeader(new SpringHeaderView(this));
        jlSpringview.setFooter(new DefaultFooterView(this));
        // The first load starts while the list is being set up; it also sets the userInfo that the
        // later requests read.
        refreshRecords();
        jlListview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Reads from the adapter's list at the clicked position, so the position must
                // index that list.
                JiFenBean bean = adapter.getPointsList().get(position);
                // Records whose type is "3" open nothing. Every other record opens DHXQActivity,
                // with the record id passed as the string extra "id".
                if (bean.type.equals("3")) {
                    //type为3的记录不跳转详情
                } else {
                    Intent intent = new Intent(MyDHJLActivity.this, DHXQActivity.class);
                    intent.putExtra("id", bean.id + "");
                    startActivity(intent);
                }
            }
        });
    }

    //返回上一页或弹出筛选
    @OnClick({R.id.back, R.id.shuaixuan})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.shuaixuan://筛选弹窗
                // A new popup is created on every tap and dropped down below tou; its option
                // clicks go to filterClickListener.
                filterPopup = new PopupWindow_ShaiXuan(this, filterClickListener);
                filterPopup.showAsDropDown(tou);
                break;
        }
    }

    private View.OnClickListener filterClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Each option sets its own background to xuanzhong and the other two to xuanzhong_w,
            // then reloads with its type (shop gives 2, ptb gives 3, quanbu gives 1) and closes
            // the popup.
            switch (v.getId()) {
                case R.id.shop:
                    filterPopup.quanbu.setBackgroundResource(R.drawable.xuanzhong_w);
                    filterPopup.ptb.setBackgroundResource(R.drawable.xuanzhong_w);
                    filterPopup.shop.setBackgroundResource(R.drawable.xuanzhong);
                    loadRecordsByType(2);
                    filterPopup.dismiss();
                    break;
                case R.id.ptb:
                    filterPopup.quanbu.setBackgroundResource(R.drawable.xuanzhong_w);
                    filterPopup.ptb.setBackgroundResource(R.drawable.xuanzhong);
                    filterPopup.shop.setBackgroundResource(R.drawable.xuanzhong_w);
                    loadRecordsByType(3);
                    filterPopup.dismiss();
                    break;

                case R.id.quanbu:
                    filterPopup.quanbu.setBackgroundResource(R.drawable.xuanzhong);
                    filterPopup.ptb.setBackgroundResource(R.drawable.xuanzhong_w);
                    filterPopup.shop.setBackgroundResource(R.drawable.xuanzhong_w);
                    loadRecordsByType(1);
                    filterPopup.dismiss();
                    break;
            }
        }
    };

    SpringView.OnFreshListener refreshListener = new SpringView.OnFreshListener() {
        @Override
        public void onRefresh() {
            refreshRecords();
        }

        @Override
        public void onLoadMore() {
            loadMoreRecords();
        }
    };

    /**
     * Reloads from page 1 with the given type and stores it in recordType so later refreshes and
     * load-mores use it. The reply goes to recordHandler, which replaces the list rather than
     * appending to it.
     */
    public void loadRecordsByType(int type) {
        HashMap<String, String> params = new HashMap<>();
        params.put("token", userInfo.token);
        // A type outside 1 to 3 adds no "type" and leaves page and recordType unchanged, but the
        // request is still posted.
        switch (type) {
            case 1://全部
                page = 1;
                recordType = 1;
                params.put("type", "1");
                break;
            case 2://商城
                params.put("type", "2");
                page = 1;
                recordType = 2;
                break;
            case 3:
                params.put("type", "3");
                page = 1;
                recordType = 3;
                break;
        }
        HttpCom.POST(recordHandler, "https://api.example/app.php/PointShop/get_user_buy_record", params, false);
    }

    Handler recordHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Ends the refresh or load animation on every reply.
            jlSpringview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    List<JiFenBean> beans = HttpUtils.DNSJfSy(msg.obj.toString());
                    if (beans != null) {//解析出JiFenBean的item集合
                        // Replacing the list means a refresh or a filter switch does not keep
                        // pages loaded earlier.
                        records.clear();//清空
                        records.addAll(beans);
                        adapter.setPointsList(records);
                    } else {//没有记录
                        // A null parse empties the list, so a type with no records shows an empty
                        // list.
                        records.clear();
                        adapter.setPointsList(records);
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络出错");
                    break;
            }
        }
    };

    Handler loadMoreHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            jlSpringview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    //将Json解析为List<JiFenBean>
                    List<JiFenBean> beans = HttpUtils.DNSJfSy(msg.obj.toString());
                    // A null parse means there is no further page. page returns to the last page
                    // that had data, so on page 3 an empty reply sets page back to 2 and the next
                    // pull asks for page 3 again.
                    if (beans != null) {//返回数据不为空
                        records.addAll(beans);
                        adapter.setPointsList(records);
                    } else {//返回数据为空
                        ToastUtil.showToast("已加载全部资讯");
                        page--;
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    // A network error also restores page, so the same page is retried on the next
                    // pull.
                    page--;
                    break;
            }
        }
    };

    Handler pointHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // pointHandler also ends the SpringView animation, so whichever of the two
            // refreshRecords replies arrives first stops it.
            jlSpringview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    Logger.d("总消费积分json", msg.obj.toString());
                    try {
                        JSONObject jsonObject = new JSONObject(msg.obj.toString());
                        int status = jsonObject.getInt("status");

                        // Only status 1 puts the data string into jifen; any other status logs
                        // return_code and leaves jifen unchanged.
                        if (status == 1) {
                            String data = jsonObject.getString("data");

                            jifen.setText(data);
                        } else {
                            Logger.d("消费积分返回码", jsonObject.getString("return_code"));
                        }

                    } catch (JSONException e) {
                        // Malformed JSON is printed, and jifen keeps its previous text.
                        e.printStackTrace();
                    }
                    break;
                case 2:
                    ToastUtil.showToast("网络异常");
                    break;
            }
        }
    };


    /**
     * Resets page to 1, reloads userInfo and sends two independent requests whose replies can
     * arrive in either order: page 1 of the records for the current recordType, and the
     * spent-point total.
     */
    private void refreshRecords() {
        page = 1;
        userInfo = AppUtils2.getUserInfo();
        Map<String, String> params = new HashMap<>();
        params.put("p", page + "");
        params.put("type", recordType + "");
        params.put("token", userInfo.token);
        HttpCom.POST(recordHandler, "https://api.example/app.php/PointShop/get_user_buy_record", params, false);

        // The total request carries only the token, so it does not depend on page or filter.
        Map<String, String> params2 = new HashMap<>();
        params2.put("token", userInfo.token);
        HttpCom.POST(pointHandler, "https://api.example/app.php/Point/get_user_spend_point", params2, false);
    }

    /**
     * Requests the next page with the current recordType; loadMoreHandler appends the reply to
     * records.
     */
    private void loadMoreRecords() {
        page++;
        Map<String, String> params = new HashMap<>();
        params.put("p", page + "");
        params.put("type", recordType + "");
        params.put("token", userInfo.token);
        HttpCom.POST(loadMoreHandler, "https://api.example/app.php/PointShop/get_user_buy_record", params, false);
    }


}
