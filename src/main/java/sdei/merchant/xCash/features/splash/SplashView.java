/*
 * Navigation and timing callbacks the splash presenter needs from its screen.
 */
package sdei.merchant.xCash.features.splash;

import sdei.merchant.xCash.features.base.view.ListView2;

public interface SplashView extends ListView2<SplashPresenter> {
       void openMainTabs();


    void openLogin();

    void openSetNewPassword();

    long getSplashDelay();
}
