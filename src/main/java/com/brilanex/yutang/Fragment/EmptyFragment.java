/*
 * Supplies a fragment whose whole view is the inflated empty layout, with no state or behaviour.
 */
package com.brilanex.yutang.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.brilanex.yutang.R;
import com.brilanex.yutang.base.BaseFragment;

public class EmptyFragment extends BaseFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing a null root means the layout is not attached and no parent layout params are
        // applied.
        View view = inflater.inflate(R.layout.fragment_empty, null);
        return view;

    }
}
