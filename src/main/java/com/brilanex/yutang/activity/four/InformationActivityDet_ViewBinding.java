package com.brilanex.yutang.activity.four;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.a.a_2;
import butterknife.a.b_2;

import com.brilanex.yutang.R;
import com.tencent.smtt.sdk.WebView;

public class InformationActivityDet_ViewBinding implements Unbinder {
  private InformationActivityDet target;

  private View backView;

  private View shareView;

  public InformationActivityDet_ViewBinding(final InformationActivityDet target, View source) {
    this.target = target;

    View view;
    target.status_bar = b_2.a(source, R.id.status_bar, "field 'status_bar'", ImageView.class);
    view = b_2.a(source, R.id.back, "field 'back' and method 'onClick'");
    target.back = b_2.b(view, R.id.back, "field 'back'", ImageView.class);
    backView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    view = b_2.a(source, R.id.share, "field 'share' and method 'onClick'");
    target.share = b_2.b(view, R.id.share, "field 'share'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new a_2() {
      @Override
      public void a(View v) {
        target.onClick(v);
      }
    });
    target.informationWebview = b_2.a(source, R.id.information_webview, "field 'informationWebview'", WebView.class);
    target.con = b_2.a(source, R.id.con, "field 'con'", RelativeLayout.class);
  }
}
