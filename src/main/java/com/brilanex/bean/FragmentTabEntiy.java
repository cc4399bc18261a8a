package com.brilanex.bean;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * 只有标题、没有图标的 Tab
 */
public class FragmentTabEntiy implements CustomTabEntity {
    private final String title;

    public FragmentTabEntiy(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
