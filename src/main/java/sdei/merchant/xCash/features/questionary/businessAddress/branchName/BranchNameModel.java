/*
 * Observable form state for the branch name screen: each setter stores its value and calls
 * notifyPropertyChanged so data binding refreshes views bound to the matching Bindable getter.
 */
package sdei.merchant.xCash.features.questionary.businessAddress.branchName;

import android.view.View;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

public class BranchNameModel extends BaseObservable {
    private boolean nextEnabled;
    private String  shopName,partnerBranchId;

    /**
     * Does nothing here; BranchNameQuesActivity overrides it in an anonymous subclass to move to
     * the next step.
     */
    public void onNextClick(View view) {

    }


    public void setPartnerBranchId(String partnerBranchId) {
        this.partnerBranchId = partnerBranchId;
        notifyPropertyChanged(32);
    }

    public void setNextEnabled(boolean nextEnabled) {
        this.nextEnabled = nextEnabled;
        notifyPropertyChanged(14);
    }

    public void setShopName(String shopName) {
        this.shopName = shopName;
        notifyPropertyChanged(7);
    }

    @Bindable
    public String getPartnerBranchId() {
        return partnerBranchId;
    }

    @Bindable
    public String getShopName() {
        return shopName;
    }

    @Bindable
    public boolean isNextEnabled() {
        return nextEnabled;
    }
}
