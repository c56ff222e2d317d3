/*
 * Shows a full-screen intro pager built on AppIntro2 with five slides and the skip button hidden.
 * Each slide is a SlideFragment holding one drawable. Pressing done clears the first-login flag in
 * AppPreferences, opens ContinueLoginSignupActivity and closes the intro.
 */
package sdei.merchant.xCash.features.intro;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro2;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.loginRegistration.continueLoginSignup.ContinueLoginSignupActivity;
import sdei.merchant.xCash.utilsG.AppPreferences;

public class AppIntroActivity extends AppIntro2 {

    public static void start(Context context) {
        context.startActivity(new Intent(context, AppIntroActivity.class));
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // The no-title feature and fullscreen flag are set before super.onCreate. Android accepts
        // requestWindowFeature only before content is set, and AppIntro2 sets its layout in
        // onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);
        // Slides appear in the order they are added, intro1 through intro5.
        addSlide(SlideFragment.newInstance(R.drawable.intro1));
        addSlide(SlideFragment.newInstance(R.drawable.intro2));
        addSlide(SlideFragment.newInstance(R.drawable.intro3));
        addSlide(SlideFragment.newInstance(R.drawable.intro4));
        addSlide(SlideFragment.newInstance(R.drawable.intro5));
        setIndicatorColor(ContextCompat.getColor(this, R.color.colorAccent), ContextCompat.getColor(this, R.color.whiteAccent));
        showSkipButton(false);
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        AppPreferences.getInstance(this).clearFirstLogin(this);
        ContinueLoginSignupActivity.start(this);
        // finish() keeps the intro off the back stack, so pressing back on the sign-up screen does
        // not return here.
        finish();
    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        // This only delegates; showSkipButton(false) hides the skip button in onCreate.
        super.onSkipPressed(currentFragment);
    }

    @Override
    public void onSlideChanged(@Nullable Fragment oldFragment, @Nullable Fragment newFragment) {
        super.onSlideChanged(oldFragment, newFragment);
    }
}
