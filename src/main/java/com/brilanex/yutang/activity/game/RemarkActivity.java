/*
 * Lets the user write a comment on a game and post it. The submit click rejects empty text, then
 * posts the text with the game id from the intent and the current user's token. On a what 1 reply,
 * commentHandler passes the reply to HttpUtils.DNSPiNGLUN and clears the text and the rating. The
 * rating bar's value is only logged and is not part of the request.
 */
package com.brilanex.yutang.activity.game;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.ToastUtil;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseCommonActivity;
import com.weldatra.paysdk.common.Logger;

import http.HttpCom;
import http.HttpUtils;

import java.util.HashMap;

public class RemarkActivity extends BaseCommonActivity {
    private TextView submitButton;
    private EditText remarkInput;
    private RecyclerView recyclerView;
    private RatingBar ratingBar;

    private String gameId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentLayout(R.layout.activity_remark);
        setTitleText("评论");
        setMoreVisible(false);
        gameId = getIntent().getStringExtra("game_id");
        initViews();
    }

    private void initViews() {
        remarkInput = findViewById(R.id.remark);
        submitButton = findViewById(R.id.submit);
        ratingBar = findViewById(R.id.ratingbar);
        recyclerView = findViewById(R.id.recyclerView);
        submitButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String remark = remarkInput.getText().toString();
                // Only an exactly empty string is rejected; text made only of spaces is still
                // posted.
                if (remark.equals("")) {
                    ToastUtil.showToast("评论不能为空");
                    return;
                }
                HashMap<String, String> params = new HashMap<>();
                params.put("comment", remark);
                params.put("game_id", gameId);
                // The token is read from AppUtils2.getUserInfo on each tap rather than stored in a
                // field.
                params.put("token", AppUtils2.getUserInfo().token);
                HttpCom.POST(commentHandler, "https://games.example/app.php/comment/add_comment", params, false);
            }
        });

        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                Logger.b("RemarkActivity", "onRatingChanged:float: " + v);
            }
        });
    }

    Handler commentHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only what 1 is handled; on any other code the typed text and rating stay in place.
            switch (msg.what) {
                case 1:
                    HttpUtils.DNSPiNGLUN(msg.obj.toString());
                    remarkInput.setText("");
                    ratingBar.setRating(0);
                    break;
            }
        }
    };
}
