/*
 * Screen contract for the revenue range step: show the fetched ranges and move on to the deposit
 * screen.
 */
package sdei.merchant.xCash.features.questionary.revenueRange;

import java.util.List;

import sdei.merchant.xCash.features.base.view.ListView2;

public interface RevenueRangeView extends ListView2<RevenueRangePresenter> {
    void navigateToDeposit();
    void showRevenueRanges(List<RevenueRangeItem> list);
}
