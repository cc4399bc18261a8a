/*
 * Builds the H5 home tab: a banner, two horizontal game strips, a recent-game card and a paged
 * ListView of games under pull-to-refresh. Every request is posted with its own Handler. A reply
 * arrives as a Message whose what is 1 on success, with the body as a string in obj, and each
 * handler parses that body and rebuilds its adapter. The shared state is page, appList and
 * gameList; the first load and every refresh start the list at page 1, and load-more moves forward
 * one page at a time. onCreateView must call initViews first, because every handler touches views
 * that initViews looks up.
 */
package com.brilanex.yutang.Fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.bean.AppInfo;
import com.brilanex.bean.TopTu;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.XiaohaoActivity;
import com.brilanex.yutang.activity.four.FiveClassifyActivity;
import com.brilanex.yutang.activity.four.FiveSearchActivity;
import com.brilanex.yutang.activity.four.HClassificationActivit;
import com.brilanex.yutang.activity.four.HGameDetActivity;
import com.brilanex.yutang.activity.four.LoginAccountActivity;
import com.brilanex.yutang.activity.four.RankingActivity;
import com.brilanex.yutang.activity.four.WebGuanWangActivity;
import com.brilanex.yutang.adapter.HtmlFiveGameAdapter;
import com.brilanex.yutang.adapter.QualityAdapter1;
import com.brilanex.yutang.adapter.WeiduanAdapter;
import com.brilanex.yutang.base.BaseFragment;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.mc.developmentkit.callback.IntCallback;
import com.mc.developmentkit.utils.CommonUtils;
import com.brilanex.Tools.ToastUtil;
import com.mc.developmentkit.views.DefaultFooterView;
import com.mc.developmentkit.views.FlashView;
import com.mc.developmentkit.views.SpringHeaderView;
import com.mc.developmentkit.views.SpringView;
import com.weldatra.paysdk.common.Logger;

import http.HttpCom;
import http.HttpUtils;
import http.OkHttp;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.x;

public class HFiveFragment extends BaseFragment {
	private RecyclerView weiduanRecycler;
	private WeiduanAdapter weiduanAdapter;
	private List<AppInfo> weiduanAppList;
	private RelativeLayout recentTitleLayout;
	private RelativeLayout recentGameLayout;
	private List<TopTu> topTuList;
	private TextView recentNameText;
	private ImageView recentIconImage;
	private TextView recentStartText;
	private RecyclerView jpyxRecycler;
	private List<AppInfo> qualityAppList;
	private QualityAdapter1 qualityAdapter;
	private TextView moreClassifyText;
	private ListView fiveListView;
	private List<AppInfo> gameList;
	FloatingActionButton floatButton;
	private RelativeLayout searchLayout;
	private RelativeLayout searchBillLayout;
	private FlashView bannerView;
	private LinearLayout floaterLayout;
	private ImageView touImage;
	private SpringView springView;
	HtmlFiveGameAdapter fiveAdapter;

	@Override
	public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
		View paramLayout = paramLayoutInflater.inflate(R.layout.activity_htmlfive, null);
		initViews(paramLayout);
		// Runs after initViews, so its handler's springView and weiduanRecycler are already set.
		loadQualityGames();
		Logger.d("HFiveFragment", "测试是否进入此fragment");
		return paramLayout;
	}

	/**
	 * Page of the ListView last asked for. loadGames resets it to 1, loadMoreGames raises it
	 * before each request, and loadMoreHandler lowers it again when what is not 1, so a failed
	 * page is requested again. Example: 1, then load more sends p=2, then a failed reply puts it
	 * back to 1.
	 */
	private int page = 1;
	/**
	 * Backs fiveListView; item clicks index into it by position, so it must hold the same rows in
	 * the same order as the adapter.
	 */
	ArrayList<AppInfo> appList = new ArrayList<>();
	/**
	 * Whether the floating panel is open; only floatClickListener reads or flips it.
	 */
	Boolean searchExpanded = false;

	public void initViews(View paramLayout) {
		//App推荐
		weiduanRecycler = (RecyclerView) paramLayout.findViewById(R.id.listView_weiduan);
		//设置布局管理器
		LinearLayoutManager manager = new LinearLayoutManager(getContext());
		// Both game strips scroll sideways; only the managers set here do that.
		manager.setOrientation(LinearLayoutManager.HORIZONTAL);
		weiduanRecycler.setLayoutManager(manager);

		floaterLayout = (LinearLayout) paramLayout.findViewById(R.id.floater);
		searchBillLayout = (RelativeLayout) paramLayout.findViewById(R.id.rlAddBill);
		touImage = (ImageView) paramLayout.findViewById(R.id.tou1);
		springView = (SpringView) paramLayout.findViewById(R.id.springview);
		recentTitleLayout = (RelativeLayout) paramLayout.findViewById(R.id.relativeLayout_to_recent);
		recentGameLayout = (RelativeLayout) paramLayout.findViewById(R.id.recent_game);
		recentNameText = (TextView) paramLayout.findViewById(R.id.tv_recent);
		recentIconImage = (ImageView) paramLayout.findViewById(R.id.tu_recent);
		recentStartText = (TextView) paramLayout.findViewById(R.id.start_game_recent);
		searchLayout = (RelativeLayout) paramLayout.findViewById(R.id.view_search);
		//全部分类
		moreClassifyText = (TextView) paramLayout.findViewById(R.id.tv_more_classify);
		moreClassifyText.setOnClickListener(classifyClickListener);
		//热门新游
		fiveListView = (ListView) paramLayout.findViewById(R.id.listView_five);
		fiveListView.setOnItemClickListener(itemClickListener);

		jpyxRecycler = (RecyclerView) paramLayout.findViewById(R.id.listView_jpyx);
		//设置布局管理器
		LinearLayoutManager managerjpyx = new LinearLayoutManager(getContext());
		managerjpyx.setOrientation(LinearLayoutManager.HORIZONTAL);
		jpyxRecycler.setLayoutManager(managerjpyx);

		floaterLayout.setOnClickListener(classificationClickListener);
		//悬浮按钮
		floatButton = (FloatingActionButton) paramLayout.findViewById(R.id.float_click);
		floatButton.setOnClickListener(floatClickListener);
		searchLayout = (RelativeLayout) paramLayout.findViewById(R.id.view_search);
		// 设置搜索框点击监听
		searchLayout.setOnClickListener(searchClickListener);
		//轮播图
		bannerView = paramLayout.findViewById(R.id.flash_view);
		bannerView.setOnPageClickListener(bannerClickListener);

		// This local looks up the same id as the field above, so the field that the handlers use
		// refers to this same view.
		SpringView springView = (SpringView) paramLayout.findViewById(R.id.springview);
		springView.setType(SpringView.Type.FOLLOW);
		springView.setListener(springListener);
		springView.setHeader(new SpringHeaderView(getActivity()));
		springView.setFooter(new DefaultFooterView(getActivity()));

		// The four requests are in flight together; each handler runs when its own reply arrives,
		// in no fixed order.
		loadBanner();
		loadGames(1);
		loadGames(2);
		loadRecentGame();
	}

	/**
	 * Only a logged-in user gets a lookup; otherwise both recent-game layouts are hidden at once.
	 */
	private void loadRecentGame() {
		if (AppUtils2.getUserInfo() != null) {
			String account = AppUtils2.getUserInfo().account;
			Map<String, String> param = new HashMap<>();
			param.put("username", account);

			OkHttp.httpPost(recentHandler, "http://h5.host.example/api/get_h5_info.php", param);
		} else {
			Logger.d("用户没登录", "");
			recentTitleLayout.setVisibility(View.GONE);
			recentGameLayout.setVisibility(View.GONE);
		}

	}

	Handler recentHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			if (msg.what == 1) {
				Logger.d("HFiveFragment", msg.obj.toString());
				try {
					// optString returns an empty string for a missing key, so a reply without
					// gname falls to the branch that hides the card.
					JSONObject object = new JSONObject(msg.obj.toString());
					String gameShortName = object.optString("gnamejc");
					String gameName = object.optString("gname");
					String gameIcon = object.optString("gico");

					if (gameName != null && !gameName.equals("")) {
						recentTitleLayout.setVisibility(View.VISIBLE);
						recentGameLayout.setVisibility(View.VISIBLE);
						recentNameText.setText(gameName);
						// gico is a path that is appended to the host prefix to form the image
						// address.
						CommonUtils.loadImage(recentIconImage, "http://h5.host.example" + gameIcon);
						recentStartText.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// Login is checked again at click time because the listener can
								// fire long after the reply was handled.
								if (AppUtils2.getUserInfo() == null) {
									Intent intent = new Intent(getActivity(), LoginAccountActivity.class);
									startActivity(intent);
								} else {
									Intent intent = new Intent();
									intent.putExtra("tag", gameShortName + "");
									Logger.d("tag是啥", gameShortName);
									intent.setClass(getActivity(), XiaohaoActivity.class);
									getActivity().startActivity(intent);
								}
							}
						});
					} else {
						recentTitleLayout.setVisibility(View.GONE);
						recentGameLayout.setVisibility(View.GONE);
					}

				} catch (Exception e) {
					// A parse failure is only printed; the layouts keep whatever visibility they
					// had before.
					e.printStackTrace();
				}
			}
		}
	};
	Handler qualityHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Stops the refresh or load indicator before anything else, so it ends even when the
			// reply failed or parsed to null.
			springView.finishRefreshAndLoad();
			// The labeled block lets a failed or null result break out and skip the adapter setup.
			If:
			if (msg.what == 1) {
				qualityAppList = HttpUtils.DNSGameList1(msg.obj.toString());
				if (qualityAppList == null) break If;
				// A new adapter is built for each reply, so the strip shows only the latest list.
				qualityAdapter = new QualityAdapter1(qualityAppList, getContext());
				jpyxRecycler.setAdapter(qualityAdapter);
				qualityAdapter.notifyDataSetChanged();
			}
		}
	};
	SpringView.Listener springListener = new SpringView.Listener() {
		@Override
		public void onRefresh() {
			// A refresh reloads page 1 of both game lists and the recent game. It does not reload
			// the banner or the loadQualityGames strip.
			loadGames(1);
			loadGames(2);
			loadRecentGame();
		}

		@Override
		public void onLoadMore() {
			loadMoreGames();
		}
	};
	Handler loadMoreHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// Called first for the same reason as in qualityHandler.
			springView.finishRefreshAndLoad();
			if (msg.what == 1) {
				Logger.d("HFiveFragment", msg.obj.toString());
				// An empty or null page leaves appList untouched and only shows the end-of-list
				// toast; page keeps its raised value in that case.
				HFiveFragment.this.gameList = HttpUtils.DNSGameList(msg.obj.toString());
				if (gameList != null && gameList.size() != 0) {
					// Appends the new page and then rebuilds the adapter over the whole list, so
					// older rows stay in place.
					appList.addAll(gameList);
					showGameList(appList);
					CommonUtils.setListViewHeightByChildren(fiveListView);
				} else {
					ToastUtil.showToast("已经到底了~");
				}
			} else {
				// Undoes the raise in loadMoreGames so the next load-more asks for the same page
				// again.
				page--;
			}
		}
	};
	//h5轮播click
	IntCallback bannerClickListener = new IntCallback() {
		@Override
		public void onCode(int id) {
			// The callback's id is used as an index into topTuList. This works because
			// bannerHandler builds the images from that same list in the same order.
			Intent intent = new Intent();
			intent.setClass(x.app(), WebGuanWangActivity.class);
			intent.putExtra("url", topTuList.get(id).guan);
			intent.putExtra("name", topTuList.get(id).title);
			startActivity(intent);
		}
	};

	/**
	 * Type 1 sends the reply to the ListView handler and type 2 to the quality strip handler; both
	 * use the same endpoint and parameters. Any other type builds the map but sends nothing.
	 */
	private void loadGames(int type) {
		// Resetting here means every initial load or refresh restarts paging from the first page.
		page = 1;
		Map map = new HashMap();
		map.put("version", "1");
		map.put("p", page + "");

		switch (type) {
			case 1:
				HttpCom.POST(gameListHandler, "http://app.host.example/app.php/Game/get_h5game_lists_by_type", map, false);
				break;
			case 2:
				HttpCom.POST(qualityHandler, "http://app.host.example/app.php/Game/get_h5game_lists_by_type", map, false);
				break;
		}
	}

	/**
	 * Unlike the other handlers, it does not stop the spring indicator.
	 */
	Handler gameListHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			If:
			{
				// Any result other than 1 keeps the current list and visibility as they are.
				if (msg.what != 1) {
					break If;
				}
				gameList = HttpUtils.DNSGameList(msg.obj.toString());
				if (gameList == null) {
					break If;
				}
				springView.setVisibility(View.VISIBLE);
				// Clearing before adding makes a refresh replace the list instead of appending a
				// duplicate first page.
				appList.clear();
				appList.addAll(gameList);
				showGameList(appList);
				CommonUtils.setListViewHeightByChildren(fiveListView);
			}
		}
	};
	//加载更多
	private void loadMoreGames() {
		// page is raised before it is written, so after a first load at page 1 this requests p=2.
		HashMap map = new HashMap();
		page++;
		map.put("version", "1");
		map.put("p", page + "");
		HttpCom.POST(loadMoreHandler, "http://app.host.example/app.php/Game/get_h5game_lists_by_type", map, false);
	}

	//App推荐API
	Handler homeListHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {

			// Stops the indicator whether or not the reply is usable.
			springView.finishRefreshAndLoad();
			If:
			{
				if (msg.what != 1) {
					break If;
				}
				// This reply fills the weiduanRecycler strip, not the quality strip.
				weiduanAppList = HttpUtils.DNSGameListhome(msg.obj.toString());
				if (weiduanAppList == null) {
					break If;
				}
				weiduanAdapter = new WeiduanAdapter(weiduanAppList, getContext());
				weiduanRecycler.setAdapter(weiduanAdapter);
				weiduanAdapter.notifyDataSetChanged();
			}
		}
	};

	private void loadQualityGames() {
		// Fixed parameters; nothing here depends on page.
		Map map = new HashMap();
		map.put("recommend", "6");
		map.put("version", "1");
		HttpCom.POST(homeListHandler, "http://app.host.example/app.php/game/get_game_rank_lists", map, false);
	}

	private void loadBanner() {
		HashMap map = new HashMap();
		HttpCom.POST(bannerHandler, "http://app.host.example/app.php/Adv/get_slider_five", map, false);
	}

	Handler bannerHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				case 1:
					// The banner's image list is built from topTuList in order, which keeps the
					// page indexes valid for bannerClickListener.
					topTuList = HttpUtils.DNSTopTuFive(msg.obj.toString());
					if (topTuList != null) {
						ArrayList<String> imgList = new ArrayList<>();
						// With a null parse result, the previous banner and topTuList values are
						// left in place.
						for (int i = 0; i < topTuList.size(); i++) {
							imgList.add(topTuList.get(i).url);
						}
						bannerView.setImageUris(imgList);
						bannerView.setEffect(2);
					} else {
						Logger.d("当前没有轮播图广告", "true");
					}
					break;
				// what == 2 shows the network-error toast.
				case 2:
					ToastUtil.showToast("网络异常HFiveFragment");
					break;
			}
		}
	};


	//跳转排行榜
	View.OnClickListener rankingClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			Intent intent = new Intent();
			intent.setClass(getActivity(), RankingActivity.class);
			intent.putExtra("type", 3);
			startActivity(intent);
		}
	};

	//点击分类
	View.OnClickListener classifyClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			Intent intent = new Intent(getActivity(), FiveClassifyActivity.class);
			startActivity(intent);
		}
	};
	//搜素
	View.OnClickListener searchClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			Intent intent = new Intent(getActivity(), FiveSearchActivity.class);
			startActivity(intent);
		}
	};

	//浮层点击进入分类
	View.OnClickListener classificationClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			Intent intent = new Intent(getActivity(), HClassificationActivit.class);
			startActivity(intent);
		}
	};

	//悬浮按钮：切换浮层显示
	View.OnClickListener floatClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View view) {
			// Each tap flips between two states: open shows searchBillLayout with one icon, and
			// closed hides it with the other.
			if (!searchExpanded) {
				searchExpanded = true;
				searchBillLayout.setVisibility(View.VISIBLE);
				floatButton.setImageResource(R.drawable.h5ic_3);
			} else {
				searchExpanded = false;
				searchBillLayout.setVisibility(View.GONE);
				floatButton.setImageResource(R.drawable.h5ic_1);
			}
		}
	};

	private AdapterView.OnItemClickListener itemClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> arg0, View v, int i, long arg3) {
			Intent intent = new Intent(getContext(), HGameDetActivity.class);
			// The clicked position i indexes appList, which is the same list passed to the adapter
			// in showGameList.
			intent.putExtra("id", appList.get(i).id + "");
			intent.putExtra("tag", appList.get(i).tag + "");
			HFiveFragment.this.startActivity(intent);
		}
	};

	/**
	 * Builds a fresh adapter on each call, so any previous adapter is replaced instead of updated.
	 */
	public void showGameList(List<AppInfo> appList) {
		this.fiveAdapter = new HtmlFiveGameAdapter(getActivity(), R.layout.htmlfive_list_item, appList);
		this.fiveListView.setAdapter(fiveAdapter);
		fiveAdapter.notifyDataSetChanged();
	}

}
