/*
 * Holds the home screen's two-page ViewPager and a RadioGroup that stays in step with it both
 * ways. A tab check moves the pager, and a page swipe checks the matching button. The header icons
 * open downloads, switch the host's mine tab, or open messages, which first requires login. The
 * downloading-count badge is refreshed on creation and on every resume, and it is also updated
 * through the DownloadCountListener callback from DownloadManager. Both count TextViews are
 * static, so they point at the views from the most recent inflation.
 */
package com.brilanex.yutang.Fragment.home;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.MainActivity;
import com.brilanex.yutang.activity.four.DownloadActivity;
import com.brilanex.yutang.activity.four.LoginAccountActivity;
import com.brilanex.yutang.activity.four.MessageActivity;
import com.brilanex.yutang.activity.four.MyMessageActivity;
import com.brilanex.yutang.adapter.HomePagerAdapter;
import com.brilanex.yutang.base.BaseFragment;
import com.brilanex.yutang.manager.DownloadCountListener;
import com.brilanex.yutang.manager.DownloadManager;
import com.brilanex.yutang.manager.ValueListener;

public class HomeH5 extends BaseFragment implements DownloadCountListener, ValueListener {
	private ImageView myInfoIcon;
	private ImageView downloadIcon;
	private ImageView messageIcon;
	private ViewPager contentPager;
	private RadioGroup tabRadioGroup;
	private RadioButton homeRadioButton;
	private RadioButton h5RadioButton;
	/**
	 * Static, so other classes can reach the badge views; each initViews call replaces them.
	 */
	public static TextView downloadingCountText;
	public static TextView messageCountText;
	private HomePagerAdapter pagerAdapter;
	private MessageActivity messageActivity;
	private ImageView avatarImage;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.homeh5, null);

		initViews(view);

		return view;
	}

	public void initViews(View view) {
		avatarImage = view.findViewById(R.id.tou1);
		AppUtils2.setStatusBarHeight(getActivity(), avatarImage);
		myInfoIcon = view.findViewById(R.id.my_info);
		downloadIcon = view.findViewById(R.id.title_download);
		messageIcon = view.findViewById(R.id.message);
		messageCountText = view.findViewById(R.id.message_count);
		messageIcon.setOnClickListener(clickListener);
		myInfoIcon.setOnClickListener(clickListener);
		downloadIcon.setOnClickListener(clickListener);

		contentPager = view.findViewById(R.id.content);
		tabRadioGroup = view.findViewById(R.id.radio_group);
		homeRadioButton = view.findViewById(R.id.radio_button_home);
		h5RadioButton = view.findViewById(R.id.radio_button_h5);
		downloadingCountText = view.findViewById(R.id.downloading_count);

		// Uses the child fragment manager because the pages are nested inside this fragment; the
		// fragment itself is also passed to the adapter.
		pagerAdapter = new HomePagerAdapter(getChildFragmentManager(), this);
		contentPager.setAdapter(pagerAdapter);
		// Keeps up to two pages on each side alive, so switching tabs does not recreate them.
		contentPager.setOffscreenPageLimit(2);
		// Both listeners are attached before setChecked below, so the initial check runs selectTab
		// and moves the pager to page 0.
		contentPager.setOnPageChangeListener(pageChangeListener);
		tabRadioGroup.setOnCheckedChangeListener(checkedChangeListener);

		homeRadioButton.setChecked(true);

		updateDownloadCount();
	}

	private View.OnClickListener clickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent();
			// Chooses the action by the id of the clicked header icon.
			switch (v.getId()) {
				case R.id.title_download:
					startActivity(new Intent(getActivity(), DownloadActivity.class));
					break;

				// Casts the host to MainActivity, so this branch only works when the fragment
				// lives in that activity.
				case R.id.my_info:
					((MainActivity) getActivity()).mineTab.setChecked(true);
					break;

				case R.id.message:
					// A user who is not logged in is sent to the login screen instead of the
					// messages screen.
					startActivity(new Intent(getActivity(), AppUtils2.getUserInfo() == null ? LoginAccountActivity.class : MyMessageActivity.class));
					break;
			}
		}
	};

	ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageScrolled(int i, float v, int i1) {
		}

		@Override
		public void onPageSelected(int i) {
			switch (i) {
				case 0:
					homeRadioButton.setChecked(true);
					break;
				case 1:
					h5RadioButton.setChecked(true);
					break;
			}
		}

		@Override
		public void onPageScrollStateChanged(int i) {
		}
	};

	RadioGroup.OnCheckedChangeListener checkedChangeListener = new RadioGroup.OnCheckedChangeListener() {
		@Override
		public void onCheckedChanged(RadioGroup radioGroup, int i) {
			selectTab(i);
		}
	};

	private void selectTab(int id) {
		switch (id) {
			case R.id.radio_button_home:
				// false jumps to the page without a smooth scroll.
				contentPager.setCurrentItem(0, false);
				break;
			case R.id.radio_button_h5:
				contentPager.setCurrentItem(1, false);
				break;
		}
	}

	private void updateDownloadCount() {
		// Registers this fragment with DownloadManager so that onDownloadingCountChanged is called
		// for it; this runs on every call.
		DownloadManager.getInstance().addProgressListener(this);
		int count = DownloadManager.getInstance().countDownloading();
		// A count of 0 hides the badge and clears its text; 3, for example, shows "3".
		if (count == 0) {
			downloadingCountText.setVisibility(View.GONE);
			downloadingCountText.setText("");
		} else {
			downloadingCountText.setVisibility(View.VISIBLE);
			downloadingCountText.setText("" + count);
		}
	}

	private void requestMessageCount() {
		// Passes this fragment to MessageActivity as the target for the unread-count report.
		MessageActivity.reportUnreadCount(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		updateDownloadCount();
		requestMessageCount();
	}

	@Override
	public void onDownloadingCountChanged(int count) {
		// Here a count of 0 only hides the badge and leaves the old text in place, unlike
		// updateDownloadCount.
		if (count == 0) {
			downloadingCountText.setVisibility(View.GONE);
		} else {
			downloadingCountText.setVisibility(View.VISIBLE);
			downloadingCountText.setText("" + count);
		}
	}


	@Override
	public void onValueChanged(int value) {
	}
}
