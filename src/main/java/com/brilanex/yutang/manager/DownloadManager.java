/*
 * Runs APK downloads through the xUtils HTTP client, saves every AppInfo state change to the
 * xUtils database, and pushes each change to AppInfoListener observers. It also sends the number
 * of rows with zhong 1 to DownloadCountListener listeners. getInstance must run before any other
 * member, because it fills the static db that every query and save uses. startDownload stores each
 * task's cancel handle in downloadInfos by app id, and pauseDownload and cancelDownload look it up
 * there. refreshAppStatus, installApp and handleOpenApp bring btnStatus in line with the APK on
 * disk, the installed packages and settings row 1.
 */
package com.brilanex.yutang.manager;

import com.brilanex.Tools.AppUtils2;
import com.brilanex.Tools.DbHelper;
import com.brilanex.Tools.StorageUtils;
import com.brilanex.bean.AppInfo;
import com.brilanex.bean.DownloadInfo;
import com.brilanex.bean.SettingInfo;
import com.weldatra.paysdk.common.Logger;

import java.io.File;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.Executor;

import org.xutils.DbManager;
import org.xutils.common.Callback;
import org.xutils.common.task.PriorityExecutor;
import org.xutils.ex.DbException;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class DownloadManager {
    private static DownloadManager instance;
    private static DbManager db;
    //单线程的下载线程池
    private final Executor executor = new PriorityExecutor(1, true);
    /**
     * completedApps：数据库中 Status 为 2 的应用列表。
     * observers：存储 AppInfoListener 的观察者列表，用于在应用信息发生变化时通知观察者。
     * progressListeners：存储 DownloadCountListener 的监听器列表，用于在下载中的数量变化时通知监听器。
     * downloadInfos：按应用 id 存储下载信息（DownloadInfo），用于取消下载。
     */
    private static List<AppInfo> completedApps;
    /**
     * Static, so every caller of getInstance shares one observer list; addObserver skips
     * duplicates.
     */
    private static List<AppInfoListener> observers = new LinkedList<>();
    private static List<DownloadCountListener> progressListeners = new LinkedList<>();
    /**
     * Keyed by String.valueOf(appInfo.id), the same key that startDownload writes and
     * pauseDownload reads.
     */
    private static Map<String, DownloadInfo> downloadInfos = new HashMap<>();

    // 获取 DownloadManager 的实例，并获取数据库
    public static DownloadManager getInstance() {
        if (instance == null) {
            instance = new DownloadManager();
        }
        // db is checked on its own, so each call tries DbHelper.getDb() again while db is still
        // null.
        if (db == null) {
            db = DbHelper.getDb();
        }
        return instance;
    }
    //从数据库中查询 Status 为 2 的应用
    public static List loadCompletedApps() {
        try {
            // Any exception is caught and turned into a null return, including the
            // NullPointerException thrown when getInstance has not yet set db.
            completedApps = db.selector(AppInfo.class).where("Status", "=", 2).findAll();
            return completedApps;
        } catch (Exception e) {
            e.printStackTrace();
            return null;  }
    }
    //专门返回apk文件地址下载任务的目标文件地址
    public File getApkFile(String packageName) {
        String storagePath = StorageUtils.getDownloadDir().getAbsolutePath();
        // Callers in this class pass String.valueOf(appInfo.id), not a package name, so app id 42
        // maps to <download dir>/42.apk.
        return new File(storagePath, packageName + ".apk");
    }
//专门返回下载临时文件地址

    public File getTempFile(String packageName) {
        String storagePath = StorageUtils.getDownloadDir().getAbsolutePath();
        // Same naming as getApkFile plus a .tmp suffix, so id 42 gives <download dir>/42.apk.tmp;
        // refreshAppStatus and cancelDownload check this path.
        return new File(storagePath, packageName + ".apk.tmp");
    }
    // 启动 apk 的下载任务
    public void startDownload(AppInfo appInfo) {
        RequestParams params = new RequestParams(appInfo.url);
        // Lets xUtils continue from the bytes already saved, so a task started again after
        // pauseDownload need not begin from zero.
        params.setAutoResume(true);
        //下载过程是否中断和继续
        params.setAutoRename(false);
        // Keeps the file at the exact save path set below, because getApkFile, installApp and
        // refreshAppStatus look for it there; cancelFast makes cancel() from pauseDownload take
        // effect quickly.
        params.setCancelFast(true);
        // The executor has a single worker, so downloads transfer one at a time and later ones
        // queue behind the running one.
        params.setExecutor(executor);
        params.setSaveFilePath(getApkFile(String.valueOf(appInfo.id)).getAbsolutePath());
        // The callbacks set btnStatus (1 waiting, 2 loading, 3 done, 4 error) and zhong (1 counted
        // as downloading, 3 done, 0 error), save the row and notify observers; the returned handle
        // is what pauseDownload cancels.
        Callback.Cancelable cancelable = x.http().<File>get(params, new Callback.ProgressCallback<File>() {
            @Override
            public void onWaiting() {
                appInfo.btnStatus = 1;
                appInfo.zhong = 1;//表示下载等待
                notifyObservers(appInfo);
                try {
                    // The row is saved with zhong 1 before refreshDownloadingCount runs, so the
                    // queued app is included in the count it sends.
                    db.saveOrUpdate(appInfo);
                    refreshDownloadingCount();

                } catch (DbException e) {
                    e.printStackTrace();
                }

            }
            @Override
            public void onSuccess(File file) {
                appInfo.zhong = 3;
                appInfo.btnStatus = 3;//表示下载成功
                Logger.d("下载成功++++++++", "下载成功++++++++");
                try {
                    db.saveOrUpdate(appInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                notifyObservers(appInfo);
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {//下载失败
                appInfo.btnStatus = 4;
                appInfo.zhong = 0;
                notifyObservers(appInfo);

                Logger.d("下载失败原因", ex.toString()); // 输出异常信息
                try {
                    db.saveOrUpdate(appInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onLoading(long total, long current, boolean isDownloading) {
                // Runs on each progress tick and saves the row every time, so the stored progress
                // and zsize follow the transfer.
                appInfo.progress = current;  //该应用下载进度
                appInfo.zsize = total;  //文件总大小
                appInfo.zhong = 1;//表示下载中
                appInfo.spent = AppUtils2.formatSpeed(current);//下载速度
                appInfo.btnStatus = 2;
                Logger.d("改变状态", String.valueOf(appInfo.btnStatus));
                notifyObservers(appInfo);
                try {
                    db.saveOrUpdate(appInfo);
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onCancelled(CancelledException e) {
            }
            //开始下载
            @Override
            public void onStarted() {
                // Only zhong changes here; btnStatus keeps the value from onWaiting until
                // onLoading sets 2.
                appInfo.zhong = 1;//表示下载中
                try {
                    db.saveOrUpdate(appInfo);
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onFinished() {

                Logger.d("下载完成++++++++", "下载完成++++++++");
                // xUtils calls onFinished after success, error or cancel, so the count is rebuilt
                // from the saved zhong values however the task ended.
                refreshDownloadingCount();
            }


        });
        //保存可取消的下载任务
        DownloadInfo downloadInfo = new DownloadInfo();
        downloadInfo.setCancelable(cancelable);
        // Stores the handle under the app id so pauseDownload can stop this exact task.
        downloadInfos.put(String.valueOf(appInfo.id), downloadInfo);
    }


    /**
     * Opens the system installer for the downloaded APK; if the file is missing, it resets the row
     * to btnStatus 0 and notifies observers instead.
     */
    public void installApp(AppInfo appInfo) {
        try {
            //找下载安装包文件对象
            File apkFile = getApkFile(String.valueOf(appInfo.id));
            //下载文件是否存在，如果不存在更新该app数据和面板
            if (!apkFile.exists()) {
                Logger.d("文件不存在", "文件不存在");
                appInfo.btnStatus = 0;
                db.saveOrUpdate(appInfo);
                notifyObservers(appInfo);
                return;
            }
            Logger.d("DownloadManager", "install: " + apkFile);
            //调用install安装文件
            AppUtils2.installApk(AppUtils2.getAppContext(), apkFile);
            //获取apk文件的包名
            String storagePath = StorageUtils.getDownloadDir().getAbsolutePath();
            // Reads the package name from the same path that getApkFile built, so refreshAppStatus
            // and handleOpenApp can later ask whether that package is installed.
            String packageName = AppUtils2.getApkPackageName(x.app(), storagePath+"/"+appInfo.id+".apk");
            Logger.d("DownloadManager", "install: " + storagePath);
            Logger.d("DownloadManager", "install: " + packageName);
            //更新该应用数据，listener，面板
            appInfo.packname = packageName;
            // btnStatus 5 is saved as soon as the installer opens, before the user finishes;
            // refreshAppStatus later checks the real installed state.
            appInfo.btnStatus = 5;
            db.saveOrUpdate(appInfo);
            notifyObservers(appInfo);


        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    /**
     * 根据app的包名、下载文件和设置情况，来调整按钮状态。
     */
    public void refreshAppStatus(AppInfo appInfo) {
        try {
            File apkFile = getApkFile(String.valueOf(appInfo.id));
            File tempfile = getTempFile(String.valueOf(appInfo.id));
            //找到数据库中的设置
            SettingInfo settingInfo = db.findById(SettingInfo.class, 1);
            //看包是否在设备中安装
            if (AppUtils2.isPackageInstalled(AppUtils2.getAppContext(), appInfo.packname)) {
                appInfo.btnStatus = 5;
                notifyObservers(appInfo);
                db.saveOrUpdate(appInfo);
                //删除（设置）执行
                if(settingInfo!=null) {
                    // With delete 1 the APK is removed once the app is installed, and zhong and
                    // zsize are zeroed and saved before the file is deleted.
                    if (settingInfo.delete == 1) {
                        //删除存在文件
                        Logger.d("执行了删除", "执行了删除");
                        if (apkFile.exists()) {
                            appInfo.zhong = 0;
                            //下载大小为0
                            appInfo.zsize = 0;
                            //保存
                            db.saveOrUpdate(appInfo);
                            //删除文件
                            apkFile.delete();
                        }
                    }
                }
            } else {
                //检查apk下载文件是否存在
                if (apkFile.exists()) {
                    if (settingInfo!=null&&settingInfo.tan == 1) {
                        // tishi 5 records that auto-install already ran, so with tan 1 the
                        // installer opens once per download; e.g. tishi 0 becomes 5 and installApp
                        // runs, and the next refresh with the same file falls through to btnStatus
                        // 3.
                        if (appInfo.tishi != 5) {
                            Logger.d("bean", ""+appInfo.tishi);
                            Logger.d("bean", appInfo.toString());
                            appInfo.tishi = 5;
                            db.saveOrUpdate(appInfo);
                            installApp(appInfo);
                        } else {
                            appInfo.btnStatus = 3;
                            notifyObservers(appInfo);
                            db.saveOrUpdate(appInfo);
                        }
                    } else {
                        appInfo.btnStatus = 3;
                        notifyObservers(appInfo);
                        db.saveOrUpdate(appInfo);
                    }
                } else if (tempfile.exists()) {
                    // A partial file changes nothing unless the row is paused (btnStatus 6); in
                    // that case zhong stays 1 so the app is still counted, and zsize is zeroed.
                    if (appInfo.btnStatus == 6) {
                        appInfo.zhong = 1;
                        appInfo.zsize = 0;
                        appInfo.btnStatus = 6;
                        notifyObservers(appInfo);
                        db.saveOrUpdate(appInfo);
                    }
                } else {
                    // Not installed and no file at all: the row returns to its initial state,
                    // including tishi, so a new download can auto-install again.
                    appInfo.zhong = 0;
                    appInfo.zsize = 0;
                    appInfo.tishi = 0;
                    appInfo.btnStatus = 0;
                    notifyObservers(appInfo);
                    db.saveOrUpdate(appInfo);
                }
            }

        } catch (DbException e) {
            e.printStackTrace();
        }
    }
    /**
     * 启动应用
     * @param appInfo
     */
    public void handleOpenApp(AppInfo appInfo) {
        File apkFile = getApkFile(String.valueOf(appInfo.id));
        String storagePath = StorageUtils.getDownloadDir().getAbsolutePath();
        //判断是否安装
        if (AppUtils2.isPackageInstalled(AppUtils2.getAppContext(), appInfo.packname)) {
            AppUtils2.launchApp(AppUtils2.getAppContext(), appInfo.packname);
        } else {
            //判断是否下载完成
            if (apkFile.exists()) {
                appInfo.lishi = 1;
                appInfo.btnStatus=3;
                Logger.d("未安装应用","未安装应用");
                notifyObservers(appInfo);
                try {
                    db.saveOrUpdate(appInfo);
                } catch (DbException e) {
                    e.printStackTrace();
                }
            } else {
                AppUtils2.showToast("应用不存在");
                appInfo.lishi = 0;
                appInfo.zhong = 0;
                appInfo.zsize = 0;
                appInfo.btnStatus = 0;
                notifyObservers(appInfo);
                try {
                    db.saveOrUpdate(appInfo);
                } catch (DbException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /**
     *  方法中通过数据库查询 zhong 字段值为 1 的记录数量，并将这个数量传递给 notifyProgressListeners 方法进行监听器的通知。
     *  如果查询结果为空，会通知监听器下载数量为 0，否则会通知监听器当前下载数量。
     * @return 下载中的数量
     */
    public int countDownloading() {
        try {
            // 查询 AppInfo 中 zhong 字段为 1 的记录数量
            List<AppInfo> downloadingApps = db.selector(AppInfo.class).where("zhong", "=", 1).findAll();
            if (downloadingApps == null) {
                notifyProgressListeners(0);
                return 0;
            }
            notifyProgressListeners(downloadingApps.size());
            // 返回数量
            return downloadingApps.size();
        } catch (DbException e) {
            // On a DbException no listener is notified and 0 is returned.
            e.printStackTrace();
        }
        return 0;
    }

    //通知监听器当前下载中的数量
    public void refreshDownloadingCount() {
        try {
            // 查询 AppInfo 中 zhong 字段为 1 的记录数量
            List<AppInfo> downloadingApps = db.selector(AppInfo.class).where("zhong", "=", 1).findAll();
            if (downloadingApps == null) {
                notifyProgressListeners(0);
            } else {
                notifyProgressListeners(downloadingApps.size());
            }
        } catch (DbException e) {
            e.printStackTrace();
        }
    }

    //暂停下载任务
    public void pauseDownload(AppInfo appInfo) {
        //先获取DownloadInfo，取消对应的下载任务
        DownloadInfo downloadInfo = downloadInfos.get(String.valueOf(appInfo.id));
        Logger.d("暂停下载", "暂停下载");
        if (downloadInfo != null) {
            // downloadInfos lives only in memory, so a task not started in this process has no
            // handle; the cancel is skipped but the row is still marked paused.
            downloadInfo.getCancelable().cancel();
        }
        appInfo.btnStatus=6;
        // zhong stays 1 while paused, so paused apps still count in countDownloading and
        // refreshDownloadingCount.
        appInfo.zhong = 1;
        notifyObservers(appInfo);
        try {
            db.saveOrUpdate(appInfo);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
//取消下载，并删除下载文件和临时文件
    public void cancelDownload(AppInfo appInfo) {
        // Pausing first cancels the transfer before its files are deleted.
        pauseDownload(appInfo);
        try {
            File apkFile = getApkFile(String.valueOf(appInfo.id));
            File tempfile = getTempFile(String.valueOf(appInfo.id));
            if (apkFile.exists()) {
                apkFile.delete();

            }
            if (tempfile.exists()) {
                tempfile.delete();
            }
            appInfo.zhong = 0;
            appInfo.zsize = 0;
            appInfo.btnStatus = 0;
            notifyObservers(appInfo);
            db.saveOrUpdate(appInfo);
            // zhong is now 0, so the count sent here no longer includes this app.
            refreshDownloadingCount();
        } catch (DbException e) {
            e.printStackTrace();
        }
    }


    /**
     * 添加到LIST里，再进行更新，这里使用了观察者设计模式
     * */
    public void addProgressListener(DownloadCountListener observer) {
        // Null listeners are rejected at once; duplicates are ignored, so registering twice still
        // gives one callback per change.
        if (observer == null) {
            throw new NullPointerException("observer == null");
        }

        synchronized (this) {
            if (!progressListeners.contains(observer)) {
                progressListeners.add(observer);
            }
        }
    }
    public void addObserver(AppInfoListener observer) {
        if (observer == null) {
            throw new NullPointerException("observer == null");
        }
        // synchronized (this) { 这里面的东西每一次只能被一个线程执行

        synchronized (this) {
            if (!observers.contains(observer)) {
                observers.add(observer);
            }
        }
    }

    public synchronized void removeObserver(AppInfoListener observer) {
        observers.remove(observer);
    }

    public synchronized void removeProgressListener(DownloadCountListener observer) {
        progressListeners.remove(observer);
    }
    /**
     *用来更新界面上view的函数调用关键函数
     * @param appInfo（新更新的appInfo）
     * */
    public void notifyObservers(AppInfo appInfo) {
        // Calls each registered observer in list order on the calling thread, passing this manager
        // and the changed row.
        ListIterator<AppInfoListener> it = observers.listIterator();
        while (it.hasNext()) {
            it.next().onAppInfoChanged(this, appInfo);
        }
    }

    public void notifyProgressListeners(int count) {
        // Sends the same count to each DownloadCountListener in the order they were registered.
        ListIterator<DownloadCountListener> it = progressListeners.listIterator();
        while (it.hasNext()) {
            it.next().onDownloadingCountChanged(count);
        }
    }
}
