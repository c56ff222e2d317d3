/*
 * Checks the first-run flow against later launches: the first launch opens the intro, whose slides
 * are stepped through and finished to reach the login-or-signup choice, while the next launch goes
 * straight to that choice, and pressing Back there finishes it instead of returning to an earlier
 * screen.
 */
package sdei.merchant.xCash.features.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.dev.AppHost;
import sdei.merchant.xCash.features.intro.AppIntroActivity;
import sdei.merchant.xCash.features.loginRegistration.continueLoginSignup.ContinueLoginSignupActivity;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    @Test
    public void firstLaunchShowsIntroThenChoiceAndLaterLaunchesGoStraightToChoice() {
        Activity intro = AppHost.launch();
        assertEquals(AppIntroActivity.class, intro.getClass());

        // Four Next taps move from the first slide to the fifth, where Done is tapped.
        for (int slide = 1; slide < 5; slide++) {
            intro.findViewById(R.id.next).performClick();
        }
        intro.findViewById(R.id.done).performClick();
        // follow returns the activity the last action started, here the choice screen.
        assertEquals(ContinueLoginSignupActivity.class, AppHost.follow().getClass());

        Activity choice = AppHost.launch();
        assertEquals(ContinueLoginSignupActivity.class, choice.getClass());
        // the splash screens are gone: Back leaves the app
        choice.onBackPressed();
        // follow returning the same activity shows that Back started nothing new and only finished
        // the choice screen.
        assertEquals(choice, AppHost.follow());
        assertTrue(choice.isFinishing());
    }
}
