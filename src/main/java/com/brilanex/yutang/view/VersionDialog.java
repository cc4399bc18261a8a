/*
 * Shows an update prompt with the text passed to the constructor. When the upgrade button is
 * tapped, it reads the first stored AboutUs record and downloads the package at its versionUrl
 * with xUtils. Progress appears in the bar and the percent label, and the saved file is then
 * handed to the installer. Views are inflated in the constructor but bound only in onCreate, so
 * every view field is null until the dialog is first shown. A missing record, an empty URL or a
 * failed download ends the process with System.exit(0).
 */
package com.brilanex.yutang.view;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.akexorcist.roundcornerprogressbar.RoundCornerProgressBar;
import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DbHelper;
import com.brilanex.bean.AboutUs;
import com.brilanex.yutang.R;
import com.weldatra.paysdk.common.Logger;
import com.brilanex.Tools.ToastUtil;

import java.io.File;

import org.xutils.DbManager;
import org.xutils.common.Callback;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class VersionDialog extends Dialog {

    @BindView(R.id.progressbar)
    RoundCornerProgressBar progressbar;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.percent)
    TextView percent;
    @BindView(R.id.upgrade)
    TextView upgrade;
    @BindView(R.id.btn_close)
    Button btn_close;
    private View contentView;
    private String content;
    /**
     * Used only to decide whether the close button is visible; the value -1 shows it.
     */
    private int type;
    private boolean enabled = true;

    public VersionDialog(Context context, int themeResId, String content, int type) {
        super(context, themeResId);
        // Inflated with a null parent so the whole tree can be handed to setContentView in
        // onCreate.
        contentView = LinearLayout.inflate(context, R.layout.dialog_version1, null);
        this.content = content;
        this.type = type;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {//4.4及以上使用透明状态栏
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        this.setContentView(contentView);
        // Must come after setContentView, because binding looks the ids up in the dialog's window;
        // the text and visibility calls below need the bound fields.
        ButterKnife.bind(this);

        tvContent.setText(content);
        Logger.d("测试更新内容",content);
        Logger.i("VersionDialog","VersionDialog" + type);
        // 仅当 type 为 -1 时显示关闭按钮
        if (type == -1) {
            btn_close.setVisibility(View.VISIBLE);
        } else {
            btn_close.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.btn_close, R.id.upgrade})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_close:
                Logger.d("VersionDialog", "vDialog_close");
                dismiss();
                break;
            case R.id.upgrade:
                // Replaces the upgrade button with the progress views before any lookup, so the
                // button cannot be tapped a second time.
                progressbar.setVisibility(View.VISIBLE);
                percent.setVisibility(View.VISIBLE);
                upgrade.setVisibility(View.GONE);
                DbManager db = DbHelper.getDb();
                try {
                    // Only the first AboutUs row is read; its versionUrl decides between
                    // downloading and exiting the process.
                    AboutUs aboutUs = db.findFirst(AboutUs.class);
                    if (aboutUs != null) {
                        if (aboutUs.versionUrl != null && !aboutUs.versionUrl.equals("")) {
                            downloadUpdate(aboutUs.versionUrl);
                            Logger.d("down", aboutUs.versionUrl);
                        } else {
                            Logger.d("下载链接为空", "下载链接为空");
                            System.exit(0);
                        }
                    } else {
                        Logger.d("更新失败", "更新失败");
                        System.exit(0);
                    }
                } catch (DbException e) {
                    e.printStackTrace();
                    Logger.d("更新失败", e.toString());
                }
                break;
            default:
                break;
        }

    }

    /**
     * 更新apk
     *
     * @param apkurl 下载地址
     */
    protected void downloadUpdate(String apkurl) {
        RequestParams params = new RequestParams(apkurl);
        // Auto resume lets an interrupted download continue into the existing file, and turning
        // off rename keeps the exact save path so onSuccess can find the file again.
        params.setAutoResume(true);
        params.setAutoRename(false); // 不自动对下载的文件重命名
        params.setCancelFast(true);
        params.setSaveFilePath(AppUtils2.getApkFile(String.valueOf(3))
                .getAbsolutePath());// 设置保存的文件路径.
        x.http().get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onSuccess(File result) {
                // Rebuilds the path from the same argument given to setSaveFilePath instead of
                // using result, so the two calls must stay in step.
                File newFile = AppUtils2.getApkFile(String.valueOf(3));
                AppUtils2.installApk(AppUtils2.getAppContext(), newFile);// 安装新版本
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ToastUtil.showToast("下载失败");
                System.exit(0);
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
            }

            @Override
            public void onWaiting() {
                percent.setText(0 + "%");//重新设置界面状态
                progressbar.setProgress(0);
            }


            @Override
            public void onStarted() {
            }

            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                // A non-positive total means the length is unknown, and returning early also
                // avoids dividing by zero.
                if (total <= 0) {
                    return;
                }
                // Adding 0.5 before the int cast rounds to the nearest percent: 333 of 1000 gives
                // 33.3 + 0.5 = 33.8, shown as 33; 1995 of 2000 gives 99.75 + 0.5 = 100.25, shown
                // as 100.
                int result = (int) (current * 100.0f / total + 0.5f);
                percent.setText(result + "%");
                progressbar.setProgress(result);
            }
        });
    }
}
