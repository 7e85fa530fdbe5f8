/*
 * Starts Sugar ORM through its parent, exposes the running instance statically, and keeps an
 * in-memory map of values shared between screens, such as the sport type the countdown reads.
 */
package com.base.app;

import com.orm.SugarApp;

import java.util.HashMap;
import java.util.Map;

public class BaseApplicatiom extends SugarApp {
    public static BaseApplicatiom mApplication;
    private final Map<String, Object> mGloabData = new HashMap<>();

    @Override
    public void onCreate() {
        // SugarApp.onCreate starts Sugar ORM.
        super.onCreate();
        mApplication = this;
    }

    public void saveGloabData(String key, Object value) {
        mGloabData.put(key, value);
    }

    public Object getGloabData(String key) {
        return mGloabData.get(key);
    }
}
