/*
 * Receives the three parts of a loaded page: its title, its HTML content and its unformatted
 * update date.
 */
package sdei.merchant.xCash.features.loginRegistration.terms;

import sdei.merchant.xCash.features.base.view.ListView2;

public interface TermsAndConditionsView extends ListView2<TermsAndConditionsPresenter> {

    void showTitle(String title);

    void showContent(String content );

    void showUpdatedDate(String updated_at);
}
