/*
 * Lists ranked games from the fourth entry onward, leaving the first three out of the count and
 * offsetting every lookup by 3. Each new PaihangHolder is recorded so that onAppInfoChanged can
 * pass download updates from the DownloadManager singleton to every row. registerListener and
 * unregisterListener attach this adapter to the manager and detach it. setAppList notifies the
 * view and then calls cancelTask on all recorded holders.
 */
package com.brilanex.yutang.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.brilanex.bean.AppInfo;
import com.brilanex.yutang.holder.PaihangHolder;
import com.brilanex.yutang.manager.AppInfoListener;
import com.brilanex.yutang.manager.DownloadManager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;

public class PaihangAdapter extends BaseAdapter implements AppInfoListener {
    private Activity activity;
    /**
     * Grows by one for each row view created; nothing here removes entries.
     */
    private List<PaihangHolder> holders = new LinkedList<>();
    private List<AppInfo> appList = new ArrayList<>();

    public PaihangAdapter(Activity a) {
        activity = a;
    }

    @Override
    public int getCount() {
        // The first three entries are shown elsewhere
        if (appList.size() <= 3){
            return 0;
        }
        // Example: 10 apps give 7 rows, with positions 0 to 6 mapping to apps 3 to 9.
        return appList.size() - 3;
    }

    @Override
    public Object getItem(int position) {
        // Uses the same offset of 3 as getCount and getView.
        return appList.get(position + 3);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PaihangHolder holder = null;
        if (convertView == null) {
            holder = new PaihangHolder();
            holders.add(holder);
        } else {
            holder = (PaihangHolder) convertView.getTag();
        }
        // position+3 selects the app, but the unshifted position is passed to the holder.
        holder.updateView(appList.get(position+3),position, activity);
        return holder.getView();
    }

    @Override
    public void onAppInfoChanged(DownloadManager manager, AppInfo info) {
        ListIterator<PaihangHolder> iterator = holders.listIterator();
        while (iterator.hasNext()) {
            PaihangHolder holder = iterator.next();
            holder.refreshIfCurrent(info);
        }
    }

    public void setAppList(List<AppInfo> appList) {
        this.appList = appList;
        notifyDataSetChanged();
        // Runs after notifyDataSetChanged, so every recorded holder's task is cancelled when the
        // list is swapped.
        refreshHolders();
    }

    public List<AppInfo> getAppList() {
        return appList;
    }

    public void registerListener() {
        DownloadManager.getInstance().addObserver(this);
    }

    public void unregisterListener() {
        DownloadManager.getInstance().removeObserver(this);
    }

    /**
     * Calls cancelTask on every holder created so far, including holders whose rows are currently
     * off-screen.
     */
    public void refreshHolders() {
        ListIterator<PaihangHolder> iterator = holders.listIterator();
        while (iterator.hasNext()) {
            PaihangHolder holder = iterator.next();
            holder.cancelTask();
        }
    }
}
