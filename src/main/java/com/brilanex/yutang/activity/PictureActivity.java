/*
 * Full-screen viewer that shows the image named by the "url" Intent extra through
 * AppUtils2.showImage and closes when that image is tapped.
 */
package com.brilanex.yutang.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseActivity;

public class PictureActivity extends BaseActivity {

    private ImageView pictureView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.pic_list_item);
        String url = getIntent().getStringExtra("url");
        pictureView = findViewById(R.id.vp_item);
        AppUtils2.showImage(pictureView,url);
        // Tapping the image finishes the activity and returns to the previous screen.
        pictureView.setOnClickListener( vi -> PictureActivity.this.finish());
    }

}
