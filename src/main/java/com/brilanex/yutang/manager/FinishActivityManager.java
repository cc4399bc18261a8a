/*
 * Tracks activities in a process-wide stack of weak references so they can be finished one at a
 * time or by class. pushActivity registers an activity and creates the stack on first use.
 * finishActivity and finishActivitiesOf walk the stack, dropping entries whose activity has been
 * collected and removing and finishing the ones that match. The weak references keep the registry
 * from holding activities in memory once nothing else refers to them.
 */
package com.brilanex.yutang.manager;

import android.app.Activity;

import com.brilanex.yutang.base.BaseFragmentActivity;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.Stack;

public class FinishActivityManager extends BaseFragmentActivity {
    @Override
    public void initViews() {

    }


    private static FinishActivityManager instance;
    private Stack<WeakReference<Activity>> activityStack;

    private FinishActivityManager() {
    }

    /**
     * The instance is created on the first call, and the class lock is taken only while it is
     * still null.
     */
    public static FinishActivityManager getInstance() {
        if (instance == null) {
            synchronized (FinishActivityManager.class) {
                if (instance == null) {
                    instance = new FinishActivityManager();
                }
            }
        }
        return instance;
    }

    public void pushActivity(Activity activity) {
        if (activityStack == null) {
            activityStack = new Stack<>();
        }
        activityStack.add(new WeakReference<>(activity));
    }

    /**
     * The given activity is finished even if it was never pushed. Every entry referring to it is
     * removed, so duplicate pushes are all cleared.
     */
    public void finishActivity(Activity activity) {
        if (activity != null && activityStack != null) {
            Iterator<WeakReference<Activity>> iterator = activityStack.iterator();
            while (iterator.hasNext()) {
                Activity act = iterator.next().get();
                if (act == null) {
                    iterator.remove(); // 移除已被回收的 Activity
                } else if (act == activity) {
                    iterator.remove();
                }
            }
            activity.finish();
        }
    }

    /**
     * Matching uses the exact class via equals, so subclasses of activityClass are left running.
     * Nothing happens if no activity was ever pushed.
     */
    public void finishActivitiesOf(Class<?> activityClass) {
        if (activityStack != null) {
            Iterator<WeakReference<Activity>> iterator = activityStack.iterator();
            while (iterator.hasNext()) {
                Activity activity = iterator.next().get();
                if (activity == null) {
                    iterator.remove();
                } else if (activity.getClass().equals(activityClass)) {
                    iterator.remove();
                    activity.finish();
                }
            }
        }
    }

}
