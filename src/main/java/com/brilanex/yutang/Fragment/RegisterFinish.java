/*
 * Final registration screen that shows the stored user's nickname, account and sex, and either
 * opens the change-password screen or closes the host activity.
 */
package com.brilanex.yutang.Fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.UserInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.ModifyPassWord;

public class RegisterFinish extends Fragment {
    @BindView(R.id.nickname)
    TextView nickname;
    @BindView(R.id.phone)
    TextView phone;
    @BindView(R.id.xingbie)
    TextView xingbie;
    @BindView(R.id.chagePass)
    LinearLayout chagePass;
    @BindView(R.id.next)
    TextView next;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_register_finish, null);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Reads UserInfo on every resume, so values saved while another screen was on top appear on
     * return. A sex of 0 shows 男; any other value shows 女.
     */
    @Override
    public void onResume() {
        super.onResume();
        UserInfo userInfo = AppUtils2.getUserInfo();
        nickname.setText(userInfo.nickname);
        phone.setText(userInfo.account);
        if (userInfo.sex == 0) {
            xingbie.setText("男");
        } else {
            xingbie.setText("女");
        }
    }

    /**
     * Both buttons finish the host activity; chagePass first starts ModifyPassWord, so the user
     * lands there.
     */
    @OnClick({R.id.chagePass, R.id.next})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.chagePass:
                startActivity(new Intent(getActivity(), ModifyPassWord.class));
                getActivity().finish();
                break;
            case R.id.next:
                getActivity().finish();
                break;
        }
    }
}
