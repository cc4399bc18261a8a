/*
 * Shows a promotional image as a full-width, untitled dialog with a transparent background, built
 * from the arguments bundle. Tapping the image opens a game page chosen by which of game_id and
 * tag are present, then closes the dialog. The no-remind button stores false under the "start" key
 * in the "start" preferences file before closing, and the close button just dismisses.
 */
package com.brilanex.yutang.Fragment;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.text.TextUtils;

import androidx.fragment.app.DialogFragment;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.ImageLoader2;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.game.CoupleRedPacketsActivity;
import com.brilanex.yutang.activity.game.GameDescribeActivity;
import com.brilanex.yutang.activity.game.H5GameDescribeActivity;
import com.weldatra.paysdk.common.Logger;

public class PublicityDialogFragment extends DialogFragment implements View.OnClickListener {

    private ImageView publicityImage;
    private ImageView noRemindImage;
    private ImageView closeImage;
    private String imageUrl;
    private String gameId;
    private String gameTag;
    private String gameType;
    private String gameCategory;
    private SharedPreferences prefs;
    /**
     * Created from prefs in onCreateView; the no-remind branch writes through it.
     */
    SharedPreferences.Editor editor;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        DisplayMetrics dm = new DisplayMetrics();
        getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
        // Widens the window to the screen width and keeps its current height.
        getDialog().getWindow().setLayout(dm.widthPixels, getDialog().getWindow().getAttributes().height);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Touches outside the dialog do not close it, so the dialog is closed from its buttons.
        getDialog().setCanceledOnTouchOutside(false);
        View view = inflater.inflate(R.layout.dialog_publicity, null);
        prefs = AppUtils2.getAppContext().getSharedPreferences(
                "start", Activity.MODE_PRIVATE);
        editor = prefs.edit();
        publicityImage = view.findViewById(R.id.iv_publicity);
        noRemindImage = view.findViewById(R.id.iv_no_remind);
        closeImage = view.findViewById(R.id.iv_close);

        Bundle bundle = this.getArguments();
        // Without arguments no image is loaded and no click listeners are attached, so the buttons
        // do nothing.
        if (null != bundle) {
            imageUrl = bundle.getString("data");
            gameId = bundle.getString("game_id");
            gameTag = bundle.getString("tag");
            gameType = bundle.getString("type");
            gameCategory = bundle.getString("category");
            // Loads the image with rounded corners of radius 5.
            ImageLoader2.loadRounded(requireContext(), imageUrl, publicityImage,5);
            closeImage.setOnClickListener(this);
            noRemindImage.setOnClickListener(this);
            publicityImage.setOnClickListener(this);
        }
        Logger.d("PublicityDialogFragment", "type:" + gameType + " ;tag:" + gameTag);

        return view;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_publicity: {
                // No game_id opens CoupleRedPacketsActivity with no extras; a game_id with no tag
                // opens GameDescribeActivity with id and category; both present open
                // H5GameDescribeActivity with id, tag and category. TextUtils.isEmpty treats null
                // and "" alike.
                if (TextUtils.isEmpty(gameId)) {
                    startActivity(new Intent(requireContext(), CoupleRedPacketsActivity.class));
                    AppUtils2.enterFromRight(requireActivity());
                } else if (TextUtils.isEmpty(gameTag)) {
                    Intent intent = new Intent(requireContext(), GameDescribeActivity.class);
                    intent.putExtra("id", gameId);
                    intent.putExtra("category", gameCategory);
                    startActivity(intent);
                    AppUtils2.enterFromRight(requireActivity());
                } else {
                    Intent intent = new Intent(requireContext(), H5GameDescribeActivity.class);
                    intent.putExtra("id", gameId);
                    intent.putExtra("tag", gameTag);
                    intent.putExtra("category", gameCategory);
                    startActivity(intent);
                    AppUtils2.enterFromRight(requireActivity());
                }
                // The dialog closes after whichever page was started.
                dismiss();
            }
            break;
            case R.id.iv_no_remind: {
                editor.putBoolean("start", false);
                // apply updates the in-memory preferences at once and writes to disk later, so the
                // log line below already reads false.
                editor.apply();
                Logger.d("PublicityDialogFragment", "FLAG_start:" + prefs.getBoolean("start", true));
                dismiss();
            }
            break;
            case R.id.iv_close: {
                dismiss();
            }
            break;
        }
    }
}
