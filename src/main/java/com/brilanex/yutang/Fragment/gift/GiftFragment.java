/*
 * Shows a searchable, paged list of game gift packs, loaded from the server when the view is
 * created. loadGifts and RefreshListener.onRefresh reset to page 1 and post to searchHandler,
 * which replaces the shared gifts list. onLoadmore advances page and posts to loadMoreHandler,
 * which appends to that same list. The keyword field carries the last search text, so refresh and
 * load-more repeat the same filter until the search button is pressed again. Every handler calls
 * springview.onFinishFreshAndLoad before branching, so the pull animation stops whatever the
 * outcome.
 */
package com.brilanex.yutang.Fragment.gift;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.GiftInfo;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.GiftAdapter;
import com.brilanex.yutang.base.BaseFragment;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.weldatra.paysdk.common.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class GiftFragment extends BaseFragment {

    /**
     * Backing list shared by both handlers and handed to the adapter; searchHandler clears it and
     * loadMoreHandler only appends to it.
     */
    List<GiftInfo> gifts = new ArrayList<>();
    private GiftAdapter giftAdapter;
    private View rootView;
    /**
     * Page number of the last requested page; loadGifts sets it to 1 and onLoadmore increments it
     * before posting.
     */
    private int page = 1;
    /**
     * Last search text, set only by onClick; an empty string means no game_name filter is sent.
     */
    private String keyword = "";

    @BindView(R.id.tou1)
    ImageView tou1;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.sreach)
    ImageView sreach;
    @BindView(R.id.giftList)
    ListView giftList;
    @BindView(R.id.springview)
    SpringView springview;
    @BindView(R.id.error_text)
    TextView errorText;
    @BindView(R.id.error_layout)
    RelativeLayout errorLayout;
    @BindView(R.id.game_name)
    EditText gameName;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached in rootView and reused when the fragment's view is created
        // again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_gift, null);
        }
        // A reused rootView may still be attached to its previous container, and Android refuses
        // to add a view that already has a parent, so it is detached first.
        ViewGroup parent = (ViewGroup) rootView.getParent();
        if (parent != null) {
            parent.removeView(rootView);
        }
        // Binding runs on every creation, so the view fields point at rootView's children each
        // time.
        ButterKnife.bind(this, rootView);
        AppUtils2.setStatusBarHeight(getActivity(), tou1);
        title.setText("游戏礼包");
        initViews();
        // First load has no filter; onClick and onRefresh later pass the keyword.
        loadGifts(null);
        return rootView;
    }

    /**
     * The parameter shadows the gameName EditText field; here it is the search text, or null for
     * the unfiltered list.
     */
    private void loadGifts(String gameName) {
        // Every search or refresh restarts paging, so a later load-more asks for page 2.
        page = 1;

        HashMap<String, String> map = new HashMap<>();
        // Both branches post to the same endpoint; the only difference is whether game_name is
        // sent.
        if (gameName != null) {
            map.put("game_name", gameName);
            map.put("version", "1");
            map.put("p", "" + page);
            HttpCom.POST(searchHandler, "http://appserver.example/app.php/Gift/gift_lists_num", map, false);

        } else {
            map.put("p", "" + page);
            map.put("version", "1");
            HttpCom.POST(searchHandler, "http://appserver.example/app.php/Gift/gift_lists_num", map, false);

        }

    }

    /**
     * Result of a first-page load: what 1 carries the response text in obj, and what 2 is treated
     * as a network failure.
     */
    Handler searchHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    // A null result from the parser is shown as "no data found", not as an empty
                    // list.
                    List<GiftInfo> dnsFragmentGiftList = HttpUtils.DNSFragmentGiftList(msg.obj.toString());
                    if (dnsFragmentGiftList != null) {
                        // Clearing before adding makes a refresh or new search replace the old
                        // rows instead of stacking on them.
                        gifts.clear();
                        springview.setVisibility(View.VISIBLE);
                        errorLayout.setVisibility(View.GONE);
                        gifts.addAll(dnsFragmentGiftList);
                        giftAdapter.setGifts(gifts);
                    } else {
                        springview.setVisibility(View.GONE);
                        errorLayout.setVisibility(View.VISIBLE);
                        errorText.setText("未搜索到数据");
                    }
                    break;
                case 2:
                    springview.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText("网络异常");
                    break;


            }
        }

        ;
    };

    /**
     * Sets up pull-to-refresh with a header and footer and attaches an empty adapter; handlers
     * fill the adapter later through setGifts.
     */
    private void initViews() {
        springview.setType(SpringView.Type.FOLLOW);
        springview.setListener(new RefreshListener());
        springview.setHeader(new DefaultHeader(getActivity()));
        springview.setFooter(new DefaultFooter(getActivity()));
        giftAdapter = new GiftAdapter(getActivity());
        giftList.setAdapter(giftAdapter);
    }

    @OnClick(R.id.sreach)
    public void onClick() {
        // Storing the text in keyword lets later refreshes and load-mores reuse this search.
        keyword = gameName.getText().toString();
        if (keyword.equals("")) {
            loadGifts(null);
        } else {
            loadGifts(keyword);
        }

    }

    class RefreshListener implements SpringView.OnFreshListener {

        // refresh: reload the first page
        @Override
        public void onRefresh() {
            // Same choice as onClick: a non-empty keyword filters by game name, otherwise the full
            // list loads.
            if (keyword != null && !keyword.equals("")) {
                loadGifts(keyword);
            } else {
                loadGifts(null);
            }

        }

        // load more: request the next page
        @Override
        public void onLoadmore() {
            // Page is advanced before the request, so after a first load (page 1) the first
            // load-more asks for p=2.
            page = page + 1;
            HashMap<String, String> map = new HashMap<>();
            map.put("p", "" + page);
            map.put("version", "1");
            // The filter is sent only when a search is active, so paging stays on the same result
            // set.
            if (keyword != null && !keyword.equals("")) {
                map.put("game_name", keyword);
            }
            HttpCom.POST(loadMoreHandler, "http://appserver.example/app.php/Gift/gift_lists_num", map, false);

        }

    }

    /**
     * Result of a next-page request; unlike searchHandler it never clears gifts.
     */
    Handler loadMoreHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            springview.onFinishFreshAndLoad();
            switch (msg.what) {
                case 1:
                    List<GiftInfo> dnsFragmentGiftList = HttpUtils.DNSFragmentGiftList(msg.obj.toString());
                    if (dnsFragmentGiftList != null) {
                        // Appending keeps the earlier pages in the list, so the list grows with
                        // each successful page.
                        gifts.addAll(dnsFragmentGiftList);
                        giftAdapter.setGifts(gifts);
                    } else {

                        // A null parse result here is read as the end of the list, shown as a
                        // short toast.
                        ToastUtil.showMessage(getContext(), "已经到底了~");
                    }
                    break;
                case 2:
                    springview.setVisibility(View.GONE);
                    errorLayout.setVisibility(View.VISIBLE);
                    errorText.setText("网络异常");
                    break;


            }
        }

        ;
    };

}
