/*
 * A promo dialog that downloads one image on a background thread and shows it. The worker thread
 * posts the bitmap to imageHandler, which sets it on the mm view and makes that view open the game
 * detail screen. The del view closes the dialog through this class's onClick.
 */
package com.brilanex.yutang.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.brilanex.Tools.ImageLoader;
import com.brilanex.yutang.R;
import com.brilanex.yutang.activity.four.GameDetActivity;

public class PromoDialog extends Dialog implements View.OnClickListener {
    private Context context;
    /**
     * Created without an explicit Looper, so messages run on the thread that constructs the
     * dialog; that must be a thread with a Looper, normally the main thread, for the view updates
     * to be allowed.
     */
    Handler imageHandler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            // The what value is not checked; every message is treated as a loaded image.
            ImageView mm=(ImageView)findViewById(R.id.mm);
            mm.setImageBitmap((Bitmap)msg.obj);

            mm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent i=new Intent();
                    // The detail screen always receives the fixed id "340", whichever image was
                    // loaded.
                    i.putExtra("id","340");
                    i.setClass( context, GameDetActivity.class);
                    context.startActivity(i);
                }
            });
        }
    };

    public PromoDialog(Context context) {
        super(context, R.style.LocatonDialogStyle);
        this.context = context;
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView; Android rejects window features
        // requested after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.view_location_dialog_dong);
        ((ImageView)findViewById(R.id.del)).setOnClickListener(this);
        loadImage(imageHandler);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.alpha = 1.0F;
        this.getWindow().setAttributes(lp);
    }

    private void loadImage(final Handler handler) {
        new Thread(new Runnable() {
            public void run() {
                // The download runs on this worker thread because network access on the main
                // thread is not allowed; the result is passed on as is.
                Bitmap bitmap = ImageLoader.loadBitmap("http://cdn.example/Public/App/start.png");
                Message message = new Message();
                message.obj = bitmap;
                message.what = 1;
                handler.sendMessage(message);
            }
        }).start();
    }

    @Override
    public void onClick(View view) {
        // Only the del view is registered with this listener, so this is the close action.
        dismiss();
    }
}
