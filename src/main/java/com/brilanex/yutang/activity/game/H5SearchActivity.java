/*
 * Runs a search screen for H5 games with two panels: a history grid filled from SreachBean rows in
 * the local database, and a result list fed by paged POST requests. Typing, history taps and the
 * search button switch between the panels, and a button search also stores the name unless an
 * equal one is already in history. Replies reach two Handlers: the first-page one replaces the
 * shared games list, the more-page one appends to it, and p tracks the page last asked for.
 */
package com.brilanex.yutang.activity.game;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DbHelper;
import com.brilanex.bean.AppInfo;
import com.brilanex.bean.SreachBean;
import com.brilanex.yutang.R;
import com.brilanex.yutang.adapter.H5GameAdapter;
import com.brilanex.yutang.adapter.H5SearchAdapter;
import com.brilanex.yutang.base.BaseFragmentActivity;
import com.liaoinstan.springview.container.DefaultFooter;
import com.liaoinstan.springview.container.DefaultHeader;
import com.liaoinstan.springview.widget.SpringView;
import com.weldatra.paysdk.common.Logger;
import com.weldatra.paysdk.common.ToastUtil;

import http.HttpCom;
import http.HttpUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.DbManager;
import org.xutils.ex.DbException;

public class H5SearchActivity extends BaseFragmentActivity {
	@BindView(R.id.status_bar)
	ImageView status_bar;
	@BindView(R.id.delete)
	TextView delete;
	@BindView(R.id.game_name)
	EditText game_name;
	@BindView(R.id.delete_edit)
	RelativeLayout delete_edit;
	@BindView(R.id.gridview)
	GridView gridView;
	@BindView(R.id.listview)
	ListView listView;
	@BindView(R.id.before_search)
	LinearLayout before_search;
	@BindView(R.id.after_search)
	LinearLayout after_search;
	@BindView(R.id.springview)
	SpringView springView;
	private H5SearchAdapter historyAdapter;
	private H5GameAdapter resultAdapter;
	/**
	 * Single list shared with resultAdapter; both handlers edit it in place and pass it back to
	 * the adapter.
	 */
	private List<AppInfo> games = new ArrayList<>();
	/**
	 * Search history as last read from the database; grid taps index into it by position.
	 */
	private List<SreachBean> sreachBeanList;
	/**
	 * Page last requested: reset to 1 by searchFirstPage, raised by searchNextPage, and lowered
	 * again only on a network error in morePageHandler.
	 */
	private int p = 1;
	private DbManager db;
	/**
	 * Scratch flag for the duplicate check in onClick; it is reset to false after each check so
	 * the next search starts clean.
	 */
	private boolean ifExist;
	@Override
	public void initViews() {
		// The layout must be set before ButterKnife.bind, and binding must finish before initData
		// and initSpringView touch the bound views.
		setContentView(R.layout.activity_h5search);
		ButterKnife.bind(this);
		AppUtils2.setStatusBarHeight(this, status_bar);
		initData();
		initSpringView();
	}

	private void initData() {
		if (db == null) {
			db = DbHelper.getDb();
		}
		try {
			// orderBy with true sorts by id descending, so the row with the highest id comes
			// first.
			sreachBeanList = db.selector(SreachBean.class).orderBy("id", true).findAll();
			// Empty or null history leaves historyAdapter null, which the search branch of onClick
			// checks for.
			if (sreachBeanList != null && sreachBeanList.size() != 0) {
				historyAdapter = new H5SearchAdapter(this);
				historyAdapter.setItems(sreachBeanList);
				gridView.setAdapter(historyAdapter);
			}
		} catch (DbException e) {
			e.printStackTrace();
		}


		game_name.addTextChangedListener(gameNameWatcher);
		gridView.setOnItemClickListener(historyClickListener);
	}

	// 游戏名称监听
	private TextWatcher gameNameWatcher = new TextWatcher() {
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			// Any non-empty text shows the clear button; emptying the field also hides results and
			// brings back the history panel.
			if (!"".equals(game_name.getText().toString())) {
				delete_edit.setVisibility(View.VISIBLE);
			} else {
				delete_edit.setVisibility(View.GONE);
				before_search.setVisibility(View.VISIBLE);
				after_search.setVisibility(View.GONE);
			}
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {

		}

		@Override
		public void afterTextChanged(Editable s) {

		}
	};

	// 历史纪录点击监听
	private AdapterView.OnItemClickListener historyClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			before_search.setVisibility(View.GONE);
			after_search.setVisibility(View.VISIBLE);
			// Runs the search with the tapped name; setText then fills the box, which makes the
			// watcher show the clear button.
			searchFirstPage(sreachBeanList.get(position).name);
			game_name.setText(sreachBeanList.get(position).name);
		}
	};

	// 结果点击监听
	AdapterView.OnItemClickListener resultClickListener = new AdapterView.OnItemClickListener() {
		@Override
		public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			Intent intent = new Intent(H5SearchActivity.this, H5GameDescribeActivity.class);
			// position indexes games directly, which holds because resultAdapter is given this
			// same list.
			intent.putExtra("id",""+games.get(position).id);
			intent.putExtra("tag",""+games.get(position).tag);
			startActivity(intent);
		}
	};

	@OnClick({R.id.back, R.id.delete_edit, R.id.delete, R.id.search})
	public void onClick(View view) {
		switch (view.getId()) {
			case R.id.back:
				finish();
				overridePendingTransition(android.R.anim.slide_in_left, android.R.anim.slide_out_right);
				break;
			case R.id.delete: // 删除历史搜索记录
				try {
					// Deletes every SreachBean row, then empties the in-memory list and refreshes
					// the grid so it matches.
					db.delete(SreachBean.class);
					if (sreachBeanList != null) {
						sreachBeanList.clear();
					}
					if (historyAdapter != null) {
						historyAdapter.setItems(sreachBeanList);
						historyAdapter.notifyDataSetChanged();
					}

				} catch (DbException e) {
					e.printStackTrace();
				}
				break;
			case R.id.delete_edit: // 删除输入框文字
				game_name.setText("");
				before_search.setVisibility(View.VISIBLE);
				after_search.setVisibility(View.GONE);
				break;
			case R.id.search: // 游戏名称搜索
				String name = game_name.getText().toString();
				if (!"".equals(name)) {
					// The request goes out before the history write, so results still load if the
					// database step fails.
					searchFirstPage(name);
					SreachBean sreachBean = new SreachBean();
					sreachBean.name = name;
					try {
						if (sreachBeanList != null && sreachBeanList.size() != 0) {
							// Example: with history [abc, xyz], name xyz sets ifExist and nothing
							// is saved; name def leaves it false and def is stored.
							for (int i = 0; i < sreachBeanList.size(); i++) {
								if (name.equals(sreachBeanList.get(i).name)) {
									ifExist = true;
								}
							}
							Logger.d("H5SearchActivity", "测试ifExist的值" + ifExist);
							if (!ifExist) {
								db.saveOrUpdate(sreachBean);
							}
							ifExist = false;
						} else {
							// With no history loaded there is nothing to compare against, so the
							// name is saved directly.
							db.saveOrUpdate(sreachBean);
						}
						sreachBeanList = db.selector(SreachBean.class).orderBy("id", true).findAll();
						// the history grid gets its adapter on the first saved search
						if (historyAdapter == null) {
							historyAdapter = new H5SearchAdapter(this);
							historyAdapter.setItems(sreachBeanList);
							gridView.setAdapter(historyAdapter);
						} else {
							historyAdapter.setItems(sreachBeanList);
							historyAdapter.notifyDataSetChanged();
						}
						before_search.setVisibility(View.GONE);
						after_search.setVisibility(View.VISIBLE);
					} catch (DbException e) {
						e.printStackTrace();
					}
				} else {
					ToastUtil.showMessage(this, "游戏名称不能为空");
				}
				break;
		}
	}

	/*Springview与List的设置*/
	private void initSpringView() {
		// Pull-down calls onRefresh and repeats page one; pull-up calls onLoadmore for the next
		// page; both need a non-empty name in the box.
		springView.setHeader(new DefaultHeader(this));
		springView.setFooter(new DefaultFooter(this));
		springView.setListener(new SpringView.OnFreshListener() {
			@Override
			public void onRefresh() {
				String name = game_name.getText().toString();
				if (!"".equals(name)) {
					searchFirstPage(name);
				} else {
					ToastUtil.showMessage(H5SearchActivity.this, "游戏名不能为空");
				}
			}

			@Override
			public void onLoadmore() {
				String name = game_name.getText().toString();
				if (!"".equals(name)) {
					searchNextPage(name);
				} else {
					ToastUtil.showMessage(H5SearchActivity.this, "游戏名不能为空");
				}
			}
		});

		resultAdapter = new H5GameAdapter(H5SearchActivity.this);
		listView.setAdapter(resultAdapter);
		listView.setOnItemClickListener(resultClickListener);
	}

	// 第一页
	private void searchFirstPage(String name) {
		// A new first-page search restarts paging, e.g. after pages 1 to 3 were loaded p goes back
		// to 1.
		p = 1;
		Map<String, String> params = new HashMap<>();
		params.put("name", name);
		params.put("version", "1");
		params.put("p", p + "");
		// The reply arrives on firstPageHandler; as that handler reads it, what 1 carries the
		// response text in obj and what 2 is a network error.
		HttpCom.POST(firstPageHandler, "http://games.example/app.php/Game/get_h5game_lists_by_name", params, false);
	}

	// 搜索下一页
	private void searchNextPage(String name) {
		// Raised before the request, so if p is 1 this asks for page 2; morePageHandler lowers it
		// again when the request fails.
		p++;
		Map<String, String> params = new HashMap<>();
		params.put("name", name);
		params.put("p", p + "");
		params.put("version", "1");
		HttpCom.POST(morePageHandler, "http://games.example/app.php/Game/get_h5game_lists_by_name", params, false);
	}

	// 第一页处理
	Handler firstPageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			springView.onFinishFreshAndLoad();
			switch (msg.what) {
				case 1:
					List<AppInfo> data = HttpUtils.DNSGameList(msg.obj.toString());
					// A non-empty page replaces the results; an empty or null list clears them and
					// shows a toast.
					if (data != null && data.size() != 0) {
						games.clear();
						games.addAll(data);
						resultAdapter.setGames(games);
						resultAdapter.notifyDataSetChanged();
					} else {
						games.clear();
						resultAdapter.setGames(games);
						resultAdapter.notifyDataSetChanged();
						ToastUtil.showMessage(H5SearchActivity.this, "暂时还有您要搜索的游戏");
					}
					break;
				case 2:
					Logger.d("H5SearchActivity", "handleMessage: 网络错误");
					break;
			}
		}
	};

	// 更多页处理
	Handler morePageHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			springView.onFinishFreshAndLoad();
			switch (msg.what) {
				case 1:
					// Appends the page to the existing results instead of replacing them.
					ArrayList<AppInfo> data = HttpUtils.DNSMoreSearch(msg.obj.toString());
					if (data != null && data.size() != 0) {
						games.addAll(data);
						resultAdapter.setGames(games);
						resultAdapter.notifyDataSetChanged();
						
					} else {
						// An empty page leaves p raised, so after an empty page 4 the next pull-up
						// asks for page 5.
						ToastUtil.showMessage(H5SearchActivity.this,"已经加载到底了");
					}
					break;
				// On a network error the page counter steps back so the next pull-up asks again.
				case 2:
					p--;
					break;
			}
		}
	};

}
