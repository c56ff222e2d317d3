package sdei.merchant.xCash.features.warningFragment;

import androidx.fragment.app.FragmentActivity;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.WarningFragmentBinding;
import sdei.merchant.xCash.features.base.BaseFragment;
import sdei.merchant.xCash.utilsG.AppPreferences;
import sdei.merchant.xCash.utilsG.FragmentHelper;

/**
 * Banner shown in place of a tab's content while the account is not active (approval statuses 3,
 * 4 and 5 are active).
 */
public class WarningBanner extends BaseFragment<WarningFragmentBinding> {

    public static WarningBanner newInstance() {
        return new WarningBanner();
    }

    /**
     * Puts a banner into the given container of the activity.
     */
    public static void show(FragmentActivity activity, int containerId) {
        new FragmentHelper().replaceFragment(activity, containerId, newInstance());
    }

    /**
     * Status "2" counts as active too: the pages' own checks open scan, present, promotions and ads
     * at status "2".
     */
    public static boolean isWarningEnabled(AppPreferences prefs) {
        return !prefs.isStatusActive() && !prefs.getApprovalStatus().equals("2");
    }

    /**
     * The home tab follows the same rule as the other tabs.
     */
    public static boolean shouldShow(AppPreferences prefs) {
        return isWarningEnabled(prefs);
    }

    public static boolean isAccountSuspended(AppPreferences prefs) {
        return prefs.getApprovalStatus().equals("6");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_warning_alert;
    }

    @Override
    protected void initViews() {
        getBinding().setViewModel(new WarningFragmentViewModel(getActivityContext(), getSessionManager()));
    }
}
