/*
 * View contract for the get-started card, receiving the questionnaire completion percentage.
 */
package sdei.merchant.xCash.features.more.getStarted;

import sdei.merchant.xCash.features.base.view.ListView2;

public interface GetStartedView extends ListView2<GetStartedViewModel> {
    void setProgress(int progress);
}
