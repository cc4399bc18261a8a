/*
 * Shows one coupon row and, when its method area is tapped, a detail dialog. createView inflates
 * the row, binds views through MyGiftTicketHolder_ViewBinding (which also routes clicks on
 * R.id.method to OnClick) and sets daijin's degrees once. onBind casts the item to GiftTicket and
 * stores it along with the activity. OnClick reads both, so it depends on a bind having happened
 * first. From the dialog the user can close it or open GameDescribeActivity for the coupon's game.
 */
package com.brilanex.yutang.holder;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.RotateTextView;
import com.brilanex.bean.GiftTicket;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.game.GameDescribeActivity;
import com.brilanex.yutang.base.BaseViewHolder2;
import com.mc.developmentkit.utils.CommonUtils;

import org.xutils.x;

public class MyGiftTicketHolder extends BaseViewHolder2 {
    @BindView(R.id.reduction)
    TextView reduction;

    @BindView(R.id.full)
    TextView full;

    @BindView(R.id.introduce)
    TextView introduce;

    @BindView(R.id.etime)
    TextView etime;

    @BindView(R.id.gname)
    TextView gname;

    @BindView(R.id.method)
    RelativeLayout method;

    @BindView(R.id.daijin)
    RotateTextView daijin;

    /**
     * Set by each bind or by setTicket; both OnClick and the dialog's button listener read it.
     */
    private GiftTicket ticket;
    /**
     * Context for the dialog and for starting the game screen; it is null until the first bind.
     */
    private Activity activity;

    @Override
    protected void onBind(Object item, int index, Activity activity) {
        fillTicket((GiftTicket) item, index, activity);
    }

    protected void fillTicket(GiftTicket item, int index, Activity activity) {
        this.activity = activity;
        this.ticket = item;
        // Appending an empty string forces the CharSequence overload of setText. A numeric value
        // passed alone to setText(int) would be looked up as a string resource id.
        reduction.setText(item.reduction + "");
        full.setText(item.full + "");
        introduce.setText(item.user_introduce);
        // The row and the dialog both format etime with CommonUtils.formatDateTime, so they show
        // the same text.
        String etimeStr = CommonUtils.formatDateTime(item.etime);
        etime.setText(etimeStr);
        gname.setText(item.gname);
    }


    @Override
    protected View createView() {
        final View view = LinearLayout.inflate(x.app(), R.layout.listview_mygift_ticket, null);
        ButterKnife.bind(this, view);
        // The degrees are set here once at creation rather than on each bind, since they do not
        // depend on the item.
        daijin.setDegrees(45);
        view.setTag(this);
        return view;
    }


    @OnClick(R.id.method)
    public void OnClick() {
        // The builder uses the activity stored by the last bind, so a click before any bind would
        // pass null.
        final AlertDialog dialog = new AlertDialog.Builder(activity).create();
        // show() comes before setContentView because the dialog installs its own layout when it is
        // first shown. Replacing the window content afterwards keeps myticket_dialog in place.
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.myticket_dialog);
        TextView gameNameView = (TextView) window.findViewById(R.id.gname);
        TextView wasteDateView = (TextView) window.findViewById(R.id.etime);
        TextView fullView = (TextView) window.findViewById(R.id.full);
        TextView jieshaoView1 = (TextView) window.findViewById(R.id.jieshao1);
        TextView jieshaoView2 = (TextView) window.findViewById(R.id.jieshao2);
        TextView jieshaoView3 = (TextView) window.findViewById(R.id.jieshao3);
        TextView tubiaoView1 = (TextView) window.findViewById(R.id.tubiao1);
        TextView tubiaoView2 = (TextView) window.findViewById(R.id.tubiao2);
        TextView tubiaoView3 = (TextView) window.findViewById(R.id.tubiao3);
        String jieshaoCount = getTicket().user_method;
        gameNameView.setText(getTicket().gname);
        wasteDateView.setText(CommonUtils.formatDateTime(getTicket().etime));
        fullView.setText(getTicket().full + "");
        // Clicking this view only dismisses the dialog.
        TextView wozhidao = (TextView) window.findViewById(R.id.wozhidaol);
        wozhidao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        TextView youxixiangqing = (TextView) window.findViewById(R.id.youxixiangqing);
        youxixiangqing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // The game id is sent as a string extra under the key id.
                intent.putExtra("id", "" + ticket.game_id);
                intent.setClass(activity, GameDescribeActivity.class);
                activity.startActivity(intent);
                // enterFromRight is called on the same activity right after startActivity.
                AppUtils2.enterFromRight(activity);
            }
        });
    }

    /**
     * Replaces the ticket that OnClick and the dialog read; the row's text views are not refreshed
     * by this.
     */
    public void setTicket(GiftTicket ticket) {
        this.ticket = ticket;
    }

    public GiftTicket getTicket() {
        return ticket;
    }
}
