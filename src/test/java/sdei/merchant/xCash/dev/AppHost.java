package sdei.merchant.xCash.dev;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * Hosts the app under Robolectric the way Android would: starts the manifest's launcher activity,
 * runs the main looper, and builds each activity that the current one starts, until the screen
 * settles.
 */
public final class AppHost {

    private AppHost() {
    }

    /** Starts the app from its launcher and returns the activity it settles on. */
    public static Activity launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return follow(start(intent));
    }

    /**
     * Runs the looper and follows started activities until none starts for a few seconds; fails
     * when they keep starting one another.
     */
    public static Activity follow(Activity current) {
        Application app = RuntimeEnvironment.getApplication();
        int started = 0;
        for (int quiet = 0; quiet < 6; quiet++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null) {
                if (++started > 10) {
                    throw new IllegalStateException("Activities keep starting, last " + next);
                }
                current = start(next);
                quiet = 0;
            }
        }
        return current;
    }

    /** Resolves the intent through the package manager, as Android does, and builds its activity. */
    private static Activity start(Intent intent) {
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0);
        if (info == null) {
            throw new IllegalStateException("No activity declared for " + intent);
        }
        try {
            Class<? extends Activity> type = Class.forName(info.activityInfo.name).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException("No activity for " + intent, e);
        }
    }
}
