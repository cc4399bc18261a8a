/*
 * Shows one server-opening row for a game. createView inflates the layout and binds five views
 * through KaifuHolder_ViewBinding. onBind casts the item to Kaifu, loads the icon, builds a
 * display name from gname and game_suffix, and writes the time and server text. The item, the
 * activity and the built name stay in fields after each bind.
 */
package com.brilanex.yutang.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.ImageLoader2;
import com.brilanex.bean.Kaifu;
import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseViewHolder2;

import org.xutils.x;

public class KaifuHolder extends BaseViewHolder2 {
    @BindView(R.id.img)
    ImageView img;

    @BindView(R.id.game_name)
    TextView game_name;

    @BindView(R.id.interval)
    TextView time;

    @BindView(R.id.qufu)
    TextView qufu;

    @BindView(R.id.start_game)
    TextView start_game;

    private Kaifu kaifu;
    private String displayName;
    private Activity activity;

    @Override
    protected void onBind(Object item, int index, Activity activity) {
        fillKaifu((Kaifu) item, index, activity);
    }

    protected void fillKaifu(Kaifu item, int index, Activity activity) {
        this.activity = activity;
        this.kaifu = item;
        String strimgurl = item.gico;
        // Loads gico into img through ImageLoader2.loadRounded with the activity as context; the
        // last argument is passed as 0.
        ImageLoader2.loadRounded(activity, strimgurl, img, 0);

        // The name goes through stripParenthetical first and appendParenthetical with game_suffix
        // second, and displayName keeps the result.
        String shortName = AppUtils2.stripParenthetical(item.gname);
        displayName = AppUtils2.appendParenthetical(shortName, item.game_suffix);
        game_name.setText(displayName);
        // resetTextView runs after setText, so it acts on a view that already holds the new name.
        AppUtils2.resetTextView(game_name);
        // The time text is a fixed prefix followed by AppUtils2.formatHourMinute(item.time); no
        // date part is shown.
        time.setText("今日-" + AppUtils2.formatHourMinute(item.time));
        qufu.setText(item.qufu);
    }

    @Override
    protected View createView() {
        final View view = LinearLayout.inflate(x.app(), R.layout.holder_kaifu, null);
        ButterKnife.bind(this, view);
        view.setTag(this);
        return view;
    }

}
