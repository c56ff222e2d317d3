package sdei.merchant.xCash.dev;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Looper;
import android.os.SystemClock;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import sdei.merchant.xCash.ApplicationClass;
import sdei.merchant.xCash.utilsG.AppPreferences;

/**
 * Hosts the app under Robolectric the way Android would: starts the manifest's launcher activity,
 * runs the main looper while the app's calls to the server are answered, and keeps a back stack:
 * each activity started is resolved through the package manager and built on top, a finished one
 * is dropped and hands its result to the one below, which resumes; one declared noHistory ends
 * when another starts over it. Intents for other apps (browser, store, gallery) start nothing
 * here; they are kept for the run to read and answer.
 */
public final class AppHost {

    private static final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private static final Map<Activity, Integer> requestCodes = new HashMap<>();
    private static final List<Intent> outgoing = new ArrayList<>();
    /**
     * The app's background work still running: its server calls (on Rx's io scheduler), Rx's new
     * threads and AsyncTasks.
     */
    private static final AtomicInteger running = new AtomicInteger();
    private static ExecutorService io;
    private static Application bound;

    private AppHost() {
    }

    /**
     * Starts the app from its launcher, as after the process was started anew, and returns the
     * activity it settles on.
     */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        return launch(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
    }

    /**
     * Starts the app at the activity of this intent, as after the process was started anew (under
     * native graphics, which cannot finish the launcher's reveal animation), and returns the
     * activity it settles on.
     */
    public static Activity launch(Intent intent) {
        prefs();
        for (ActivityController<? extends Activity> controller : stack) {
            if (!controller.get().isDestroyed()) {
                try {
                    controller.pause().stop().destroy();
                } catch (IllegalStateException e) {
                    // destroyed; under native graphics its window's pending traversal went with an
                    // earlier test's looper, so the window can't be unscheduled
                }
            }
        }
        stack.clear();
        requestCodes.clear();
        outgoing.clear();
        ApplicationClass.setAccessToken("");
        ApplicationClass.setMerchantId(null);
        ApplicationClass.setShopId("");
        ApplicationClass.clearRetrofit();
        if (io == null) {
            io = Executors.newCachedThreadPool();
        }
        Executor tracked = command -> {
            running.incrementAndGet();
            io.execute(() -> {
                try {
                    command.run();
                } finally {
                    running.decrementAndGet();
                }
            });
        };
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.from(tracked));
        RxJavaPlugins.setNewThreadSchedulerHandler(scheduler -> Schedulers.from(tracked));
        ShadowPausedAsyncTask.overrideExecutor(tracked);
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        push(intent, -1);
        return follow();
    }

    /**
     * Starts one of the app's activities by its intent on top of the back stack, as for a screen
     * that nothing in the app starts, and returns the activity it settles on.
     */
    public static Activity start(Intent intent) {
        push(intent, -1);
        return follow();
    }

    /**
     * The app's preferences. The app keeps them in a static field, which outlives a test in the
     * sandbox: they are bound again to each test's application, as a new process would.
     */
    public static AppPreferences prefs() {
        Application app = RuntimeEnvironment.getApplication();
        if (bound != app) {
            new AppPreferences(app);
            bound = app;
        }
        return AppPreferences.getInstance(app);
    }

    /** The activity on top. */
    public static Activity top() {
        return stack.get(stack.size() - 1).get();
    }

    /**
     * Runs the looper, waiting for the server's answers, and follows started and finished
     * activities; the clock moves on to tasks due within 2.5 seconds (a splash, a done screen), up
     * to 6 seconds in all, so that a message shown stays. Fails when activities keep starting one
     * another.
     */
    public static Activity follow() {
        int started = 0;
        long moved = 0;
        while (true) {
            settle();
            // Robolectric hands the activities started last first: they are built in start order
            List<ShadowActivity.IntentForResult> next = new ArrayList<>();
            for (ShadowActivity.IntentForResult one; (one = shadowOf(top()).getNextStartedActivityForResult()) != null; ) {
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                next.add(0, one);
            }
            if (!next.isEmpty()) {
                for (ShadowActivity.IntentForResult one : next) {
                    if (++started > 10) {
                        throw new IllegalStateException("Activities keep starting, last " + one.intent);
                    }
                    push(one.intent, one.requestCode);
                }
            } else if (top().isFinishing() && stack.size() > 1) {
                pop();
            } else {
                long due = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis()
                        - SystemClock.uptimeMillis();
                if (due <= 0 || due > 2500 || moved + due > 6000) {
                    return top();
                }
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(due));
                moved += due;
            }
        }
    }

    /**
     * Runs the main looper until no server call is on its way and nothing is left to run now;
     * fails after 30 seconds.
     */
    public static void settle() {
        for (int wait = 0; wait < 3000; wait++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (running.get() == 0 && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        throw new IllegalStateException("The app's background work did not end");
    }

    /**
     * Allows the permissions that the top activity asked for last, as the user would in Android's
     * dialog, and hands it the result.
     */
    public static Activity grantPermissions() {
        ShadowActivity.PermissionsRequest request = shadowOf(top()).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        top().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        return follow();
    }

    /** The next intent the app sent to another app, or null. */
    public static Intent nextOutgoing() {
        return outgoing.isEmpty() ? null : outgoing.remove(0);
    }

    /** Answers an intent that the top activity sent to another app for a result. */
    public static Activity answer(Intent request, int resultCode, Intent data) {
        shadowOf(top()).receiveResult(request, resultCode, data);
        return follow();
    }

    /**
     * Answers the top activity's last permission request (the system's dialog, not another app) as
     * a user who allows all it asks.
     */
    public static Activity allow() {
        outgoing.removeIf(intent -> PackageManager.ACTION_REQUEST_PERMISSIONS.equals(intent.getAction()));
        ShadowActivity.PermissionsRequest request = shadowOf(top()).getLastRequestedPermission();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(request.requestedPermissions);
        top().onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[request.requestedPermissions.length]);
        return follow();
    }

    /**
     * Resolves the intent through the package manager, as Android does, and builds its activity on
     * top; the one below pauses and stops, or ends when it is finishing. Returns false for another
     * app's intent, which is kept in outgoing.
     */
    private static boolean push(Intent intent, int requestCode) {
        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo info = app.getPackageManager().resolveActivity(intent, 0);
        if (info == null || !app.getPackageName().equals(info.activityInfo.packageName)) {
            if (intent.getComponent() != null && app.getPackageName().equals(intent.getComponent().getPackageName())) {
                throw new IllegalStateException("No activity declared for " + intent);
            }
            outgoing.add(intent);
            return false;
        }
        ActivityController<? extends Activity> below = stack.isEmpty() ? null : stack.get(stack.size() - 1);
        if (below != null) {
            below.pause();
        }
        try {
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(
                    Class.forName(info.activityInfo.name).asSubclass(Activity.class), intent);
            stack.add(controller);
            requestCodes.put(controller.get(), requestCode);
            controller.setup();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("No activity for " + intent, e);
        }
        if (below != null) {
            below.stop();
            if (below.get().isFinishing() || noHistory(below.get())) {
                below.destroy();
                stack.remove(below);
            }
        }
        return true;
    }

    /** Whether the manifest declares the activity noHistory: Android ends it once another starts over it. */
    private static boolean noHistory(Activity activity) {
        try {
            return (activity.getPackageManager().getActivityInfo(activity.getComponentName(), 0).flags
                    & ActivityInfo.FLAG_NO_HISTORY) != 0;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Ends the finished top activity; the one below gets its result when it asked for one, and resumes. */
    private static void pop() {
        ActivityController<? extends Activity> finished = stack.remove(stack.size() - 1);
        finished.pause();
        ActivityController<? extends Activity> below = stack.get(stack.size() - 1);
        // One that finished while covered ends unseen, as on Android: the result meant for it is
        // lost, and its own goes on to the one below it.
        while (below.get().isFinishing() && stack.size() > 1) {
            requestCodes.remove(finished.get());
            finished.stop().destroy();
            finished = stack.remove(stack.size() - 1);
            below = stack.get(stack.size() - 1);
        }
        Activity activity = finished.get();
        below.restart();
        if (requestCodes.remove(activity) >= 0) {
            shadowOf(below.get()).receiveResult(activity.getIntent(), shadowOf(activity).getResultCode(),
                    shadowOf(activity).getResultIntent());
        }
        below.resume();
        finished.stop().destroy();
        if (below.get().isFinishing() && stack.size() > 1) {
            pop();
        }
    }
}
