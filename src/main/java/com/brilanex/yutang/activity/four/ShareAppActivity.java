/*
 * Shows the same share sheet as ShareActivity, plus a copy-link target and a QR code image for the
 * user's share link. onCreate sends a POST carrying the user's token, and the answer arrives
 * through the handler field. On status 1 the handler stores the returned link in
 * shareInfo.shareUrl and draws a QR code for it with the app icon in the centre. It saves that
 * code as a JPEG in the storage save directory and shows the file in erweima. onClick sets the
 * static ShareHelper.shareType and then shares or copies, finishing the activity on each tap;
 * createQrCode and overlayLogo are static and touch no activity state.
 */
package com.brilanex.yutang.activity.four;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.ShareHelper;
import com.brilanex.Tools.StorageUtils;
import com.brilanex.bean.ShareInfo;
import com.brilanex.yutang.R;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.brilanex.Tools.ToastUtil;
import com.weldatra.paysdk.common.Logger;

import http.HttpCom;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.x;

public class ShareAppActivity extends Activity {
    private int shareType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_TRANSLUCENT_STATUS first exists at API 19, so older devices skip it.
        if (Build.VERSION.SDK_INT >= 19) {
            //透明式状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        setContentView(R.layout.activity_share_app);
        // Binding must follow setContentView, because the bound views come from the inflated
        // layout.
        ButterKnife.bind(this);
        HashMap<String, String> mp = new HashMap<>();
        mp.put("token", AppUtils2.getUserInfo().token);
        // The request goes out before shareInfo is read from the Intent, so the handler checks
        // shareInfo for null before using it.
        HttpCom.POST(handler, "https://games.example/app.php/Share/get_share_url", mp, false);
        shareInfo = (ShareInfo) getIntent().getSerializableExtra("shareInfo");
        shareType = getIntent().getIntExtra("name", 0);
    }

    /**
     * Created by the no-argument constructor in a field initializer, so it is tied to the looper
     * of the thread that constructs the activity, and its callbacks update views on that thread.
     * Only what == 1 is handled; any other message is ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {
                Logger.d("获取分享json", msg.obj.toString());
                try {
                    JSONObject jo = new JSONObject(msg.obj.toString());
                    // getInt and getString throw JSONException when a key is absent or has the
                    // wrong type; the catch below then leaves the screen without a QR code.
                    int status = jo.getInt("status");
                    if (status == 1) {
                        String data = jo.getString("data");
                        if (shareInfo != null) {
                            // Overwrites any link that came with the Intent, so once this runs the
                            // share and copy targets use the server's link.
                            shareInfo.shareUrl = data;
                            Bitmap logo = BitmapFactory.decodeResource(x.app().getResources(), R.mipmap.icon_app);
                            //生成二维码的地址
                            int qrCodeSize = AppUtils2.dpToPxDefault(120);
                            // The path is the same on every response, so each new code overwrites
                            // the previous image.
                            String savePath = StorageUtils.getSaveDir().getAbsolutePath() + "/二维码.jpg";
                            //生成二维码
                            boolean b = createQrCode(shareInfo.shareUrl, qrCodeSize, qrCodeSize, logo, savePath);
                            // If writing fails, erweima keeps what the layout shows, but the
                            // long-click listener below is still set.
                            if (b) {
                                Bitmap bitmap = BitmapFactory.decodeFile(savePath);
                                erweima.setImageBitmap(bitmap);
                            }
                            erweima.setOnLongClickListener(new View.OnLongClickListener() {
                                @Override
                                public boolean onLongClick(View v) {
                                    ToastUtil.showToast(getResources().getString(R.string.save_picture_success, StorageUtils.getSaveDir().getAbsolutePath()));
                                    // Returning false leaves the long press unconsumed; the toast
                                    // names the save directory whether or not the write succeeded.
                                    return false;
                                }
                            });
                        }
                    } else {
                        // A missing return_code throws JSONException here, which the catch below
                        // handles.
                        Logger.d("分享链接返回码", jo.getString("return_code"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    @OnClick({R.id.weixin, R.id.pyq, R.id.qq, R.id.kongjian, R.id.xlwb, R.id.txwb, R.id.facebool, R.id.twitter, R.id.fuzhi})
    public void onClick(View view) {
        // Set before the share call so that ShareHelper reads this screen's type.
        ShareHelper.shareType = shareType;
        switch (view.getId()) {
            case R.id.weixin:
                ShareHelper.shareToWechat(x.app(), shareInfo);
                break;
            case R.id.pyq:
                //微信朋友圈
                ShareHelper.shareToWechatMoments(x.app(), shareInfo);
                break;
            case R.id.qq:
                ShareHelper.shareToQQ(x.app(), shareInfo);
                break;
            case R.id.kongjian:
                //QQ空间
                ShareHelper.shareToQZone(x.app(), shareInfo);
                break;
            case R.id.xlwb:
                //新浪微博
                ShareHelper.shareToSinaWeibo(x.app(), shareInfo);
                break;
            case R.id.txwb:
                //腾讯微博
                ShareHelper.shareToTencentWeibo(x.app(), shareInfo);
                break;
            case R.id.facebool:
                ShareHelper.shareToFacebook(x.app(), shareInfo);
                break;
            case R.id.twitter:
                ShareHelper.shareToTwitter(x.app(), shareInfo);
                break;
            // Copies shareUrl as it stands at tap time: the server link if the response has
            // arrived, otherwise the link from the Intent.
            case R.id.fuzhi:
                ClipboardManager cmb = (ClipboardManager) x.app().getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setText(shareInfo.shareUrl);
                ToastUtil.showToast("复制完成");
                break;
        }
        // Runs after every case, including the copy, so the sheet closes on each tap handled here.
        finish();
    }


    /**
     * 生成二维码
     */
    public static boolean createQrCode(String content, int widthPix, int heightPix, Bitmap logoBm, String filePath) {
        // Returns true only when the JPEG was written. It returns false for null or empty content,
        // for an encoding or file error, or when overlayLogo returns null.
        try {
            //配置参数
            if (content == null || "".equals(content)) {
                return false;
            }
            Map<EncodeHintType, Object> hints = new HashMap<>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            //纠错
            hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
            // A one-module quiet zone replaces the encoder's wider default, so more of the fixed
            // size goes to the code itself.
            hints.put(EncodeHintType.MARGIN, 1);
            //设置图片的长宽
            BitMatrix bitMatrix = new com.google.zxing.qrcode.QRCodeWriter().encode(content,
                    com.google.zxing.BarcodeFormat.QR_CODE, widthPix, heightPix, hints);
            // Row-major ARGB buffer, where pixel (x1, y) sits at y * widthPix + x1; with widthPix
            // 120, the point (5, 2) is index 245. Set modules become opaque black and all others
            // opaque white.
            int[] pixels = new int[widthPix * heightPix];
            for (int y = 0; y < heightPix; y++) {
                for (int x1 = 0; x1 < widthPix; x1++) {
                    if (bitMatrix.get(x1, y)) {
                        pixels[y * widthPix + x1] = 0xff000000;
                    } else {
                        pixels[y * widthPix + x1] = 0xffffffff;
                    }
                }
            }
            // ARGB_8888 matches the packed ints written above.
            Bitmap bitmap = Bitmap.createBitmap(widthPix, heightPix,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, widthPix, 0, 0, widthPix, heightPix);
            //二维码logo
            if (logoBm != null) {
                bitmap = overlayLogo(bitmap, logoBm);
            }
            //保存
            if (bitmap == null) {
                return false;
            }
            // FileOutputStream creates or truncates the file at filePath, and the finally closes
            // it even if compress throws.
            FileOutputStream out = new FileOutputStream(filePath);
            try {
                // Quality 100 gives the least JPEG loss; the method returns compress's own success
                // flag.
                return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } finally {
                out.close();
            }
        } catch (WriterException | IOException e) {
            e.printStackTrace();
            Logger.d("创建二维码异常", e.toString());
        }
        return false;
    }

    /**
     * Returns a new bitmap with logoBm drawn centred over bm1 at one fifth of bm1's width. It
     * returns bm1 itself when the logo is null or has zero size, and null when bm1 is null or
     * empty or when drawing fails.
     */
    private static Bitmap overlayLogo(Bitmap bm1, Bitmap logoBm) {
        if (bm1 == null) {
            return null;
        }
        if (logoBm == null) {
            return bm1;
        }
        int bmWidth = bm1.getWidth();
        int bmHeight = bm1.getHeight();
        int logoWidth = logoBm.getWidth();
        int logoHeight = logoBm.getHeight();
        if (bmWidth == 0 || bmHeight == 0) {
            return null;
        }
        if (logoWidth == 0 || logoHeight == 0) {
            return bm1;
        }
        //logo大小为二维码整体大小的1/5
        float scaleFactor = bmWidth * 1.0f / 5 / logoWidth;
        Bitmap newBitmap = Bitmap.createBitmap(bmWidth, bmHeight, Bitmap.Config.ARGB_8888);
        try {
            Canvas canvas = new Canvas(newBitmap);
            canvas.drawBitmap(bm1, 0, 0, null);
            // Scaling about the centre and then drawing at the unscaled centred offset keeps the
            // logo centred. In the example the logo starts at (360 - 144) / 2 = 108, its midpoint
            // 180 is the pivot, and it ends up 72 px wide.
            canvas.scale(scaleFactor, scaleFactor, bmWidth / 2, bmHeight / 2);
            canvas.drawBitmap(logoBm, (bmWidth - logoWidth) / 2, (bmHeight - logoHeight) / 2, null);
            canvas.save();
            canvas.restore();
        } catch (Exception e) {
            // Any drawing failure yields null, which createQrCode turns into false.
            newBitmap = null;
            e.getStackTrace();
        }
        return newBitmap;
    }

    @BindView(R.id.weixin)
    RelativeLayout weixin;
    @BindView(R.id.pyq)
    LinearLayout pyq;
    @BindView(R.id.qq)
    RelativeLayout qq;
    @BindView(R.id.kongjian)
    RelativeLayout kongjian;
    @BindView(R.id.xlwb)
    RelativeLayout xlwb;
    @BindView(R.id.txwb)
    RelativeLayout txwb;
    @BindView(R.id.facebool)
    RelativeLayout facebool;
    @BindView(R.id.twitter)
    RelativeLayout twitter;
    @BindView(R.id.fuzhi)
    RelativeLayout fuzhi;
    /**
     * Shows the saved QR code; it gets its long-click listener only once a status 1 response has
     * been handled.
     */
    @BindView(R.id.erweima)
    ImageView erweima;

    /**
     * Null when the Intent has no shareInfo extra, in which case the handler skips the QR code
     * entirely.
     */
    private ShareInfo shareInfo;
}
