/*
 * Inflates the fragment_campagin_4 layout as a fixed page, and initViews has nothing to set up.
 */
package com.brilanex.yutang.Fragment.campaign;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragment;

public class FourthFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_campagin_4, null);
        initViews(rootView);
        return rootView;
    }

    @Override
    public void onCreate( Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Empty, so the layout is shown exactly as inflated.
     */
    void initViews(View view){
    }

}
