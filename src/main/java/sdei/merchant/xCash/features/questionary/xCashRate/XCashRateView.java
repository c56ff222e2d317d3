/*
 * Calls the cashback-rate presenter makes on its screen: build the rate options, fill the header,
 * and close the step.
 */
package sdei.merchant.xCash.features.questionary.xCashRate;

import java.util.List;

import sdei.merchant.xCash.features.base.view.ListView2;
import sdei.merchant.xCash.web.model.HtmlPagesModel;

public interface XCashRateView extends ListView2<XCashRatePresenter> {
    void finishWithSuccess();

    void showRateOptions(List<XcashRateListModel> data);

    void showPageDetails(HtmlPagesModel data);
}
