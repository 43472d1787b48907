/*
 * Tracks open activities through lifecycle callbacks. Each created activity is added to one shared
 * list and removed again when it is destroyed. exit() finishes every activity still in the list.
 * Only activities created while the single instance is receiving callbacks are tracked.
 */
package com.pribenex.thermometer.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the open activities, so that exit() can finish them all.
 */
public class HYLifecycleHandle implements Application.ActivityLifecycleCallbacks {

    private static final HYLifecycleHandle INSTANCE = new HYLifecycleHandle();
    private final List<Activity> activities = new ArrayList<>();

    static HYLifecycleHandle getInstance() {
        return INSTANCE;
    }

    public static void exit() {
        // Iterates over a copy, so a removal from the list during the loop cannot break the
        // iteration.
        for (Activity activity : new ArrayList<>(INSTANCE.activities)) {
            activity.finish();
        }
        // Empties the list at once instead of waiting for an onActivityDestroyed removal for each
        // activity.
        INSTANCE.activities.clear();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
        activities.add(activity);
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
        activities.remove(activity);
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }
}
