package com.brilanex.yutang.activity.four;

import android.app.AlertDialog;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilanex.Tools.HttpUtil;
import com.brilanex.Tools.ResultCallback;
import com.brilanex.Tools.ToastUtil;
import com.brilanex.bean.FAQBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.AutoHelperAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 常见问题（客服帮助）：列出所有问答的问题，点一条弹出回答；底部可转人工客服。
 */
public class MyKfHelpActivity extends BaseFragmentActivity {
    private final List<FAQBean.DataBean.QaBean> questions = new ArrayList<>();
    private AutoHelperAdapter adapter;

    @Override
    public void initViews() {
        setContentView(R.layout.activity_kf_help);
        ((TextView) findViewById(R.id.title)).setText("常见问题");
        RelativeLayout back = (RelativeLayout) findViewById(R.id.back);
        back.setVisibility(View.VISIBLE);
        back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AutoHelperAdapter(R.layout.item_question, questions);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> a, @NonNull View view, int position) {
                FAQBean.DataBean.QaBean qa = questions.get(position);
                new AlertDialog.Builder(MyKfHelpActivity.this)
                        .setTitle(qa.getZititle())
                        .setMessage(qa.getContent())
                        .setPositiveButton("知道了", null)
                        .show();
            }
        });
        recyclerView.setAdapter(adapter);
        findViewById(R.id.staff_service).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new android.content.Intent(MyKfHelpActivity.this, StaffServiceActivity.class));
            }
        });
        loadQuestions();
    }

    private void loadQuestions() {
        HttpUtil.postWithCallback("http://app.example/app.php/Service/getFaq", new HashMap<String, String>(), new ResultCallback() {
            @Override
            public void success(String result) {
                FAQBean bean = new Gson().fromJson(result, FAQBean.class);
                if (bean == null || bean.getStatus() != 1 || bean.getData() == null) {
                    ToastUtil.showToast("常见问题获取失败");
                    return;
                }
                questions.clear();
                for (FAQBean.DataBean group : bean.getData()) {
                    if (group.getQa() != null) {
                        questions.addAll(group.getQa());
                    }
                }
                adapter.notifyDataSetChanged();
            }
        });
    }
}
