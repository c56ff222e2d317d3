package sdei.merchant.xCash.features.questionary.buisnessProfile.operationalHours;

import sdei.merchant.xCash.features.base.view.ListView2;

public interface OperationalHoursView extends ListView2<OperationalHoursPresenter> {
    /**
     * Returns the current address text. The presenter treats an empty string as not filled in.
     */
    String getAddressText();
}
