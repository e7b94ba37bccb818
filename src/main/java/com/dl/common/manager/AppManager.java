package com.dl.common.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The open screens, in the order they were created; BaseActivity adds and removes itself.
 */
public class AppManager {
    private static final AppManager INSTANCE = new AppManager();

    /**
     * Holds each screen from onCreate to onDestroy. remove drops only the first occurrence of a
     * screen added twice.
     */
    private final List<Activity> mActivities = new ArrayList<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        return INSTANCE;
    }

    public void addActivity(Activity activity) {
        mActivities.add(activity);
    }

    public void removeActivity(Activity activity) {
        mActivities.remove(activity);
    }

    /** Finishes every open screen. */
    public void finishAllActivity() {
        // Iterates over a copy, so a removeActivity during the loop cannot disturb it. Screens
        // already finishing are skipped.
        for (Activity activity : new ArrayList<>(mActivities)) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        // Screens that later reach onDestroy then remove themselves from an empty list, which does
        // nothing.
        mActivities.clear();
    }
}
