package sdei.merchant.xCash.dev;

import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.junit.runner.notification.Failure;

/**
 * Entry point of the README's start command: starts the stand-in server, runs StartApp's two steps
 * in Robolectric sandboxes, and stops the server when it exits.
 */
public final class Start {

    public static void main(String[] args) {
        if (System.getProperty("robolectric.usePreinstrumentedJars") == null) {
            System.setProperty("robolectric.usePreinstrumentedJars", "false");
        }
        StandInServer.start();
        boolean ok = true;
        for (String step : new String[] {"flow", "shot"}) {
            Result result = new JUnitCore().run(Request.method(StartApp.class, step));
            for (Failure failure : result.getFailures()) {
                System.out.println(failure.getTrace());
            }
            ok = ok && result.wasSuccessful();
        }
        System.exit(ok ? 0 : 1);
    }
}
