package com.wangjing.utilslibrary;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds the application context and the started activities, in start order, through the
 * application's activity lifecycle callbacks.
 */
public class AppContextHolder {

    private static Context context;
    /**
     * Activities are kept in creation order, so the top activity is the last entry. Lifecycle
     * callbacks change the list on the main thread.
     */
    private static final List<Activity> activities = new ArrayList<>();

    public static void init(Application application) {
        context = application;
        // a new application has no activities yet (under Robolectric, each test makes one)
        activities.clear();
        application.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                // Adding on create and removing on destroy keeps exactly the created, not yet
                // destroyed activities.
                activities.add(activity);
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

            @Override
            public void onActivityDestroyed(Activity activity) {
                activities.remove(activity);
            }
        });
    }

    public static Context getContext() {
        return context;
    }

    /** The activity started last that is still alive, or null. */
    public static Activity getTopActivity() {
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            // A finishing activity stays listed until it is destroyed, so it is skipped here.
            if (!activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    /** The live activity of the given class, or null. */
    public static Activity getActivity(Class<?> cls) {
        for (Activity activity : activities) {
            // The class must match exactly; subclasses do not count.
            if (activity.getClass() == cls && !activity.isFinishing()) {
                return activity;
            }
        }
        return null;
    }

    public static void finishActivity(Class<?> cls) {
        // This iterates over a copy, so the list can change while activities finish.
        for (Activity activity : new ArrayList<>(activities)) {
            if (activity.getClass() == cls) {
                activity.finish();
            }
        }
    }

    public static int getActivityCount() {
        return activities.size();
    }

    /** True when the closing screen is the last one, so that leaving it would leave the app. */
    public static boolean needLaunchMain() {
        // Finishing activities count too. With 0 or 1 listed, the closing screen is the only one.
        return activities.size() <= 1;
    }
}
