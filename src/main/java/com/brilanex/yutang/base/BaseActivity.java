/*
 * Activity base that, during creation, stores a reference to itself in a private field.
 */
package com.brilanex.yutang.base;

import android.app.Activity;
import android.os.Bundle;

public class BaseActivity extends Activity {
    private Activity activity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
        activity =this;

    }


}
