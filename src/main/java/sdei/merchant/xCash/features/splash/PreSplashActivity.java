/*
 * Shows a first splash layout and, once it is laid out, opens the splash screen with a circular
 * reveal animation that starts from the content view.
 */
package sdei.merchant.xCash.features.splash;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.LinearContentBinding;
import sdei.merchant.xCash.features.base.BaseActivity;
import sdei.merchant.xCash.utilsG.Anim.CircularReveal.CircularRevealActivity;

public class PreSplashActivity extends BaseActivity<LinearContentBinding> {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_pre_splash;
    }

    @Override
    protected void setupViews() {
        // Posting defers the reveal until after layout, when the view has a size to start the
        // animation from.
        getBinding().contentLayout.post(new Runnable() {
            @Override
            public void run() {
                CircularRevealActivity.startReveal(PreSplashActivity.this, SplashActivity.newIntent(PreSplashActivity.this), getBinding().contentLayout);
            }
        });
    }
}
