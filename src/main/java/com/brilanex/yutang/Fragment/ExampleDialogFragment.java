/*
 * Provides a swipe-to-dismiss dialog fragment whose dialog is built by a DialogType chosen at
 * creation. newInstance stores the type and an optional game card in the arguments bundle.
 * onCreateDialog reads both back and picks the data-driven builder when a card is present,
 * otherwise the plain one. Neither the fragment nor the enum keeps any other shared state; all
 * inputs travel through the serialized arguments.
 */
package com.brilanex.yutang.Fragment;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDialog;

import com.bumptech.glide.Glide;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.game.GameDescribeActivity;
import com.brilanex.yutang.model.DialogDataHolder;
import com.labo.kaji.swipeawaydialog.support.v4.SwipeAwayDialogFragment;

import java.util.Random;

/**
 * Use {@link ExampleDialogFragment.DialogType#createDialog}
 * if you want to create a classes of {@link Dialog}
 */
public class ExampleDialogFragment extends SwipeAwayDialogFragment {

    private static final Random random = new Random();

    /**
     * The type and card are serialized into the arguments so they survive the fragment being
     * recreated; passing a null card makes onCreateDialog fall back to createDialog.
     */
    public static ExampleDialogFragment newInstance(DialogType type,DialogDataHolder.GameCardInfo list) {
        ExampleDialogFragment f = new ExampleDialogFragment();
        Bundle b = new Bundle();
        b.putSerializable("type", type);
        b.putSerializable("list",list);
        f.setArguments(b);
        return f;
    }

    /**
     * Each constant implements both factory methods, so onCreateDialog can call either one without
     * checking which constant it holds.
     */
    public enum DialogType implements DialogFactory {
        /**
         * Builds a standard alert dialog with fixed text; its buttons have null listeners, so
         * pressing either only dismisses the dialog.
         */
        APPCOMPAT {
            @Override
            public Dialog createDialog(Context context, ExampleDialogFragment self) {
                return new AlertDialog.Builder(context)
                        .setTitle("Title")
                        .setMessage("Message")
                        .setIcon(R.mipmap.ic_launcher)
                        .setPositiveButton("OK", null)
                        .setNegativeButton("Cancel", null)
                        .create();
            }

            @Override
            public Dialog createDialogWithData(Context context, ExampleDialogFragment self, DialogDataHolder.GameCardInfo gameCard) {
                return null;
            }
        },
        /**
         * Builds the dialog from the custom layout, which must contain views with ids bt1 and
         * customdialog_image, or the lookups return null.
         */
        CUSTOM {
            @Override
            public Dialog createDialog(Context context, ExampleDialogFragment self) {
                AppCompatDialog dialog = new AppCompatDialog(context);
                dialog.setContentView(R.layout.dialog_custom);
                dialog.findViewById(R.id.bt1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
                ImageView imageView=(ImageView)dialog.findViewById(R.id.customdialog_image);
                Glide.with(context).load("http://games.example//Uploads/Picture/2019-07-25/5d3910ceb42aa.png").into(imageView);
                return dialog;
            }

            // Fills the custom layout from the card: its title becomes the dialog title, its image
            // URL is loaded into the image view, and the button opens the game's detail screen.
            @Override
            public Dialog createDialogWithData(Context context, ExampleDialogFragment self, final DialogDataHolder.GameCardInfo gameCard) {
                AppCompatDialog dialog = new AppCompatDialog(context);
                dialog.setContentView(R.layout.dialog_custom);
                dialog.setTitle(gameCard.getTitle());
                dialog.findViewById(R.id.bt1).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The card's id and tag are passed as the "id" and "tag" extras the detail
                        // activity receives; the dialog is dismissed after the activity starts.
                        String id =gameCard.getId();
                        String tag=gameCard.getTag();
                        Intent intent = new Intent(context, GameDescribeActivity.class);
                        intent.putExtra("id", id);
                        intent.putExtra("tag", tag);
                        context.startActivity(intent);
                        dialog.dismiss();
                    }
                });
                ImageView imageView=(ImageView)dialog.findViewById(R.id.customdialog_image);
                // Glide loads the image asynchronously, so the dialog can be returned and shown
                // before the picture arrives.
                Glide.with(context).load(gameCard.getImageUrl()).into(imageView);
                return dialog;
            }
        };

    }

    /**
     * Declares the two builders every DialogType must provide: one without data and one driven by
     * a game card.
     */
    private interface DialogFactory {
        /**
         * @param context context of {@link SwipeAwayDialogFragment#getActivity()}
         * @param self    self fragment.
         */
        Dialog createDialog(Context context, ExampleDialogFragment self);
        Dialog createDialogWithData(Context context, ExampleDialogFragment self,
                                    DialogDataHolder.GameCardInfo gameCard);
    }
    
    /**
     * Runs when the fragment needs its dialog; both arguments were written by newInstance, and the
     * type must be non-null because it is dereferenced below.
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        DialogType type = (DialogType) getArguments().getSerializable("type");
        DialogDataHolder.GameCardInfo list =(DialogDataHolder.GameCardInfo) getArguments().getSerializable("list");

        // A non-null card selects the data-driven builder; for example, a CUSTOM type with a card
        // produces the titled dialog whose button opens that game.
        if(list!=null){
            return type.createDialogWithData(getActivity(),this,list);
        }else{
            return type.createDialog(getActivity(), this);
        }
    }
}
