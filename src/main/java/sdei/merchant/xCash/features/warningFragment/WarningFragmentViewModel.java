package sdei.merchant.xCash.features.warningFragment;

import android.content.Context;
import android.view.View;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.features.more.contactUs.ContactUsActivity;
import sdei.merchant.xCash.features.questionary.main.MainQuestionaryListActivity;
import sdei.merchant.xCash.utilsG.AppPreferences;

/**
 * What the warning banner says for the stored account state: a suspended account, a merchant who
 * has not yet applied for the xCash service (the action opens the questionary), or one waiting for
 * approval (the action opens contact us).
 */
public class WarningFragmentViewModel {

    private final Context context;
    private final AppPreferences prefs;

    public WarningFragmentViewModel(Context context, AppPreferences prefs) {
        this.context = context;
        this.prefs = prefs;
    }

    public String getTitle() {
        if (WarningBanner.isAccountSuspended(prefs))
            return context.getString(R.string.account_suspended_msg);
        if (!prefs.isXCashServiceApplied())
            return context.getString(R.string.complete_your_profile);
        return context.getString(R.string.please_wait_account_not_approved);
    }

    public String getSubtitle() {
        if (!WarningBanner.isAccountSuspended(prefs) && !prefs.isXCashServiceApplied())
            return context.getString(R.string.let_s_get_you_ready_to_become_our_partner);
        return null;
    }

    public boolean isActionVisible() {
        return !WarningBanner.isAccountSuspended(prefs);
    }

    public String getButtonText() {
        return context.getString(prefs.isXCashServiceApplied() ? R.string.contact_us : R.string.review_and_apply);
    }

    public void onActionClick(View view) {
        if (prefs.isXCashServiceApplied())
            ContactUsActivity.start(view.getContext());
        else
            MainQuestionaryListActivity.start(view.getContext());
    }
}
