/*
 * Inflates the third campaign tab's layout and returns it. setupView receives the root view before
 * it is returned.
 */
package com.brilanex.yutang.Fragment.campaign;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragment;

public class ThirdFragment extends BaseFragment {

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View rootView = layoutInflater.inflate(R.layout.fragment_campagin_3, null);
        setupView(rootView);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Empty, so the inflated layout is shown without any wiring.
     */
    void setupView(View rootView){

    }
}
