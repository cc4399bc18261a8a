/*
 * FragmentActivity base that looks up the support FragmentManager at creation and keeps it in a
 * private field.
 */
package com.brilanex.yutang.base;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

public class BaseTitleFragmentActivity extends FragmentActivity {
	private FragmentManager fragmentManager;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		fragmentManager = this.getSupportFragmentManager();
	}
	

}
