/*
 * Runs a circular reveal on a view that a subclass supplies. show grows a circle from zero to the
 * view's diagonal and hide shrinks it from the diagonal to zero; both call onRevealFinished when
 * the 700 ms animation ends. The centre comes from getRevealLocation, or from the view's own
 * screen position when that returns null, shifted by 80 and 50 pixels. Before Lollipop no
 * animation runs and onRevealFinished is called at once.
 */
package sdei.merchant.xCash.utilsG.Anim.CircularReveal;

import android.animation.Animator;
import android.os.Build;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.animation.AccelerateDecelerateInterpolator;

public abstract class RevealAnimator {
    private int[] location;
    protected abstract void onRevealFinished();
    protected abstract int[] getRevealLocation();
    protected abstract View getRevealView();

    private void revealIn(final View view, int x, int y) {
        // The diagonal is the smallest radius that covers the whole view from a corner; for a
        // 1080×1920 view it is about 2203 px.
        float finalRadius = (float) Math.hypot(view.getWidth(), view.getHeight());
        Animator animator =
                ViewAnimationUtils.createCircularReveal(view, x, y, 0, finalRadius);
        view.setVisibility(View.VISIBLE);
        animator.setDuration(700);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
        // The listener is attached right after start(), and only onAnimationEnd does work. That
        // event arrives when the animation completes, and Animator also delivers it after a
        // cancel, so onRevealFinished runs in both cases.
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                onRevealFinished();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    private void revealOut(final View view, int x, int y) {
        float startRadius = (float) Math.hypot(view.getWidth(), view.getHeight());
        Animator animator =
                ViewAnimationUtils.createCircularReveal(view, x, y, startRadius, 0);
        // The view is made visible first so the shrinking circle can be seen from its full size.
        view.setVisibility(View.VISIBLE);
        animator.setDuration(700);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.start();
        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                onRevealFinished();
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });
    }

    public void show(){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            onRevealFinished();
        } else {
            location = new int[2];
            // A non-null result replaces the freshly allocated array; otherwise the view's own
            // screen position fills it.
            if (getRevealLocation() == null){
                getRevealView().getLocationOnScreen(location);
            } else {
                location = getRevealLocation();
            }
            // Reveal centre is offset from the stored screen location
            revealIn(getRevealView(), location[0] + 80, location[1] + 50);
        }
    }

    public void hide(){
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            onRevealFinished();
        } else {
            location = new int[2];
            if (getRevealLocation() == null){
                getRevealView().getLocationOnScreen(location);
            } else {
                location = getRevealLocation();
            }
            // For a stored location of (100, 300) the circle centres on (180, 350).
            revealOut(getRevealView(), location[0] + 80, location[1] + 50);
        }
    }
}
