/*
 * Shows one game's icon and name with a single confirm view. The caller fills the views through a
 * GameInfoBinder and receives the tap through a ConfirmListener. The binder is used during
 * onCreate, so setGameInfoBinder must be called before the dialog is first shown.
 */
package com.brilanex.yutang.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.brilanex.yutang.R;

public class AppointmentGameDialog extends Dialog {
    private ImageView iconView;
    private TextView gameNameView;
    private TextView confirmView;
    private GameInfoBinder gameInfoBinder;
    private ConfirmListener confirmListener;


    public AppointmentGameDialog(Context context) {
        super(context, R.style.tools_dialog);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_appointment_game);
        // An outside tap does not close this dialog, and the confirm handler does not dismiss it
        // either, so closing is left to the listener or the back key.
        setCanceledOnTouchOutside(false);
        initViews();
    }

    private void initViews() {
        iconView=(ImageView)findViewById(R.id.icon);
        gameNameView=(TextView)findViewById(R.id.game_name);
        confirmView=(TextView)findViewById(R.id.confirm);

        // The binder writes straight into the freshly found views; the dialog keeps no game data
        // of its own.
        gameInfoBinder.bindIcon(iconView);
        gameInfoBinder.bindName(gameNameView);

        confirmView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmListener.onConfirm();
            }
        });
    }

    public void setGameInfoBinder(GameInfoBinder gameInfoBinder){
        this.gameInfoBinder=gameInfoBinder;
    }

    public void setConfirmListener(ConfirmListener confirmListener){
        this.confirmListener=confirmListener;
    }

    public interface ConfirmListener{
        void onConfirm();
    }

    /**
     * Lets the caller decide how the icon and the name are loaded into the given views.
     */
    public interface GameInfoBinder{
        void bindIcon(ImageView iconView);
        void bindName(TextView nameView);
    }
}
