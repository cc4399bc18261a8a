/*
 * Shows one image loaded from a fixed remote address into the pic_list_item layout, with no
 * arguments or saved state.
 */
package com.brilanex.yutang.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.yutang.R;

public class PicFragment extends Fragment{

    private ImageView imageView ;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.pic_list_item,null);
        imageView = view.findViewById(R.id.vp_item);
        // AppUtils2.showImage loads the picture again each time the view is created.
        AppUtils2.showImage(imageView,"http://pic250.quanjing.com/imageclk007/ic01704768.jpg");
        return view;
    }
}
