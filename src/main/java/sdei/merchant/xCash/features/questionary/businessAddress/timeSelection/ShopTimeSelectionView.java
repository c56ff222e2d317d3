/*
 * Contract between the shop-hours screen and its presenter: refreshing the slot list and handing
 * slots on for submission.
 */
package sdei.merchant.xCash.features.questionary.businessAddress.timeSelection;

import java.util.List;

import sdei.merchant.xCash.features.base.view.ListView2;
import sdei.merchant.xCash.features.questionary.buisnessProfile.operationalHours.TimeSlotModel;

public interface ShopTimeSelectionView extends ListView2<ShopTimeSelectionPresenter> {
    void showTimeSlots(List<TimeSlotModel> timeSlotModels);

    void submitTimeSlots(List<TimeSlotModel> timeSlots);
}
