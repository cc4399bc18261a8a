/*
 * Shows the VIP birthday privilege page: a level notice, a real-name verification entry and a list
 * of birthday ticket totals. onCreate starts the HTTP request before any view exists. The callback
 * parses the reply, reduces each level's ticket strings to one total with TicketUtils, appends it
 * to the tickets field and sets a new VIPTicketsAdapter on recyclerView. initViews attaches an
 * adapter that is already built, so when the view is created again the list reappears without
 * another request.
 */
package com.brilanex.yutang.Fragment.vip;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilanex.Tools.ToastUtil;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.TicketUtils;
import com.brilanex.Tools.HttpUtil;
import com.brilanex.bean.Enum.TicketTypeEnum;
import com.brilanex.bean.UserInfo;
import com.brilanex.bean.VipSysBean.VipBirthdayTicketsBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.RenZhengActivity;
import com.brilanex.yutang.adapter.VIPTicketsAdapter;
import com.brilanex.yutang.base.BaseFragment;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;

public class VipBirthdayFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private VIPTicketsAdapter ticketsAdapter;

    private TextView privilegeText;
    private TextView realNameText;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Sent once per fragment instance, not once per view creation.
        loadBirthdayData();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_vip_privileges_birthday, null);
        initViews(inflate);
        setupRealNameEntry();
        // Keeps the list out of nested scrolling with an enclosing scrolling parent.
        recyclerView.setNestedScrollingEnabled(false);
        return inflate;
    }

    private void setupRealNameEntry() {
        UserInfo userInfo = AppUtils2.getUserInfo();
        // age_status 0 or 1 keeps the verification link clickable and any other value hides it;
        // userInfo is dereferenced without a check, so a stored user is required.
        if (userInfo.age_status == 0 || userInfo.age_status == 1) {
            realNameText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ToastUtil.showToast("实名认证");
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setMessage("前往实名认证");
                    builder.setTitle("实名认证");
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            // Only the positive button leaves for RenZhengActivity; the negative
                            // one just dismisses the dialog.
                            startActivity(new Intent(getActivity(), RenZhengActivity.class));
                        }
                    });
                    builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            dialogInterface.dismiss();
                        }
                    });
                    AlertDialog alertDialog = builder.create();
                    alertDialog.show();
                }
            });
        } else {
            realNameText.setVisibility(View.GONE);
        }
    }

    private void initViews(View inflate) {
        recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerView);
        // Set when data arrived during an earlier view's lifetime; the new RecyclerView gets the
        // existing adapter.
        if (ticketsAdapter != null) {
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            recyclerView.setAdapter(ticketsAdapter);
        }
        privilegeText = (TextView) inflate.findViewById(R.id.one);
        privilegeText.setText(Html.fromHtml("仅<b><b>VIP5及以上</b></b>会员专享"));
        realNameText = inflate.findViewById(R.id.shiming);
    }

    /**
     * Grows with each parsed reply and is never cleared, so rows follow the order of the data
     * array.
     */
    private List<String> tickets = new ArrayList<>();

    private void loadBirthdayData() {
        // Captured so the anonymous callback can call the private parse method on this fragment.
        VipBirthdayFragment vipBirthdayFragment = VipBirthdayFragment.this;
        HttpUtil.getWithCallback("http://api.example/app.php/game/get_birthday_level_data",
                new HashMap<>(),
                new com.brilanex.Tools.ResultCallback() {
                    @Override
                    public void success(String result) throws JSONException {
                        vipBirthdayFragment.parseBirthdayTickets(result);
                    }
                });
    }

    private void parseBirthdayTickets(String result) throws JSONException {
        Gson gson = new Gson();
        VipBirthdayTicketsBean vipBirthdayTicketsBean = gson.fromJson(result, VipBirthdayTicketsBean.class);
        // A null bean, as Gson returns for an empty body, skips adapter creation; a null data list
        // still builds an adapter over whatever tickets already holds.
        if (vipBirthdayTicketsBean != null) {
            List<VipBirthdayTicketsBean.DataBean> datas = new ArrayList<>();
            datas = vipBirthdayTicketsBean.getData();
            if (datas != null) {
                for (int i = 0; i < datas.size(); i++) {
                    List<String> tickets1 = new ArrayList<>();
                    tickets1 = datas.get(i).getTickets();

                    List<List<String>> lists = new ArrayList<>();
                    // splitPairs groups the level's flat ticket list into pairs, and
                    // calculateTotal reduces them to one display string of the BIRTHDAY type, so
                    // three data entries give three rows.
                    lists = TicketUtils.splitPairs(tickets1);
                    String result1 = TicketUtils.calculateTotal((Object) lists, TicketTypeEnum.BIRTHDAY);
                    tickets.add(result1);
                }
            }


            ticketsAdapter = new VIPTicketsAdapter(getActivity(), tickets, TicketTypeEnum.BIRTHDAY);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
            // Each reply installs a new layout manager and adapter on the view built in
            // onCreateView.
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(ticketsAdapter);
        }

    }
}
