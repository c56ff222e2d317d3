/*
 * Plays a full-screen circular reveal before opening another screen. startReveal launches this
 * activity and parks the target intent and an optional screen position in static fields. onCreate
 * waits for the layout to be measured, then runReveal hands the view to a RevealAnimator, whose
 * completion starts the parked intent. Below Lollipop the reveal is skipped and the intent is
 * started directly.
 */
package sdei.merchant.xCash.utilsG.Anim.CircularReveal;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import merchant.dlc.xcashshop.R;

public class CircularRevealActivity extends AppCompatActivity {

    /**
     * Set by startReveal and read when the animation ends; each call overwrites the value from the
     * previous one.
     */
    private static Intent pendingIntent;
    private static int[] revealLocation;
    private static boolean useRevealLocation;

    public static void startReveal(Context context, Intent intent, View targetView){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Intent startIntent = new Intent(context, CircularRevealActivity.class);
            context.startActivity(startIntent);
            // These fields are assigned after startActivity returns, but the new activity's
            // onCreate runs later on the main thread, so runReveal still sees them. A null
            // targetView leaves revealLocation as an earlier call set it (null before any call),
            // and a null location makes the animator centre on the reveal view itself.
            pendingIntent = intent;
            if (targetView != null){
                int[] targetLocation = new int[2];
                targetView.getLocationOnScreen(targetLocation);
                revealLocation = targetLocation;
            }
            useRevealLocation = false;
        } else {
            context.startActivity(intent);
        }
    }

    private void runReveal(final View view) {
        // startReveal only ever sets this flag to false, so after it the expanding show branch
        // runs; the hide branch contracts the circle instead.
        if (useRevealLocation){
            new RevealAnimator() {
                @Override
                protected void onRevealFinished() {
                    if(pendingIntent != null){
                        startActivity(pendingIntent);
                    } else {
                        finish();
                    }
                }

                @Override
                protected int[] getRevealLocation() {
                    return revealLocation;
                }

                @Override
                protected View getRevealView() {
                    return view;
                }
            }.hide();
        } else {
            new RevealAnimator() {
                @Override
                protected void onRevealFinished() {
                    if(pendingIntent != null){
                        startActivity(pendingIntent);
                    } else {
                        finish();
                    }
                }

                @Override
                protected int[] getRevealLocation() {
                    return revealLocation;
                }

                @Override
                protected View getRevealView() {
                    return view;
                }
            }.show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circular_reveal);
        final View view = findViewById(R.id.circularReveal);

        // Posting defers the reveal until after layout, because the radius is computed from the
        // view's width and height, which are zero before measuring.
        view.post(new Runnable() {
            @Override
            public void run() {
                runReveal(view);
            }
        });
    }
}
