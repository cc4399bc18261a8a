package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import com.brilanex.yutang.R;
import com.tencent.smtt.sdk.WebView;

public class JiFenguideActivity_ViewBinding implements Unbinder {
  private JiFenguideActivity target;

  private View backView;

  public JiFenguideActivity_ViewBinding(final JiFenguideActivity target, View source) {
    this.target = target;

    View view;
    target.tou = b_2.a(source, R.id.tou, "field 'tou'", ImageView.class);
    view = b_2.a(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = b_2.b(view, R.id.back, "field 'back'", RelativeLayout.class);
    backView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onClick();
      }
    });
    target.title = b_2.a(source, R.id.title, "field 'title'", TextView.class);
    target.webview = b_2.a(source, R.id.webview, "field 'webview'", WebView.class);
  }
}
