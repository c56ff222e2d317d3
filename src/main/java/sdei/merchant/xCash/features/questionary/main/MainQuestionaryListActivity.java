/*
 * Screen that lists the onboarding questionnaire, with a progress bar and a button that applies
 * for xCash services once confirmed. It forwards setup, returned results and the apply action to
 * MainQuestionaryPresenter. It then renders what comes back: the list, the progress count and the
 * completed state. When the merchant has already applied, every item is shown as saved and the
 * content layout is hidden.
 */
package sdei.merchant.xCash.features.questionary.main;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.RecyclerScreenBinding;
import sdei.merchant.xCash.features.base.DataBindingActivity;
import sdei.merchant.xCash.features.mainTabs.MainTabsActivity;
import sdei.merchant.xCash.utilsG.DialogHelper;
import sdei.merchant.xCash.utilsG.ResultCallback;
import sdei.merchant.xCash.web.model.MainQuestionaryModel;

public class MainQuestionaryListActivity extends DataBindingActivity<RecyclerScreenBinding, MainQuestionaryPresenter> implements MainQuestionaryView {

    private MainQuestionaryAdapter questionaryAdapter;

    /**
     * Replaces the up arrow with a close icon.
     */
    @Override
    public void setupToolbar(String title) {
        super.setupToolbar(title);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_close_white);
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, MainQuestionaryListActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void navigateToMainTabs() {
        // Marks the application as sent in the dialog helper, then opens the main tabs and closes
        // this screen.
        getDialogHelper().setAppliedForXCashServices("1");
        MainTabsActivity.start(getContext());
        finish();
    }

    /**
     * Fills the progress bar. The content layout stays visible only while the merchant has not yet
     * applied.
     */
    @Override
    public void showCompletedProgress() {
        getBinding().contentLayout.setVisibility(View.VISIBLE);
        getBinding().loadingProgress.setProgress(100);
        if (getDialogHelper().isXCashServiceApplied()) {
            getBinding().contentLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showLoading() {
        setupToolbar("");
        // The refresh button asks for confirmation first. The application is sent only when its
        // callback fires.
        getBinding().refreshButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DialogHelper.getInstance().showConfirmDialog(getContext(), new ResultCallback() {
                    @Override
                    public void onResult(Object result) {
                        getPresenter().getDisposable();
                    }
                });
            }
        });
        getPresenter().loadQuestionaries();
    }

    @Override
    public void showQuestionaries(List<MainQuestionaryModel> questionaries) {
        // Once the merchant has applied, every item counts as saved, which also enables every row.
        if (getDialogHelper().isXCashServiceApplied()) {
            for (MainQuestionaryModel questionary : questionaries) {
                questionary.setSaved(true);
            }
        }
        questionaryAdapter = new MainQuestionaryAdapter(questionaries, getPresenter());
        questionaryAdapter.setLoadMoreEnabled(false);
        getBinding().itemList.setLayoutManager(new LinearLayoutManager(getContext()));
        getBinding().itemList.setAdapter(questionaryAdapter);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result goes to the presenter, which ignores any result that is not RESULT_OK.
        getPresenter().handleActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void refreshProgress(List<MainQuestionaryModel> questionaries) {
        // Each saved item adds 11 percent, so 4 saved items give 44. When the last item in the
        // list is saved, showCompletedProgress sets the bar to 100. Errors, such as the index
        // error an empty list raises on the last-item lookup, are printed and ignored.
        try {
            int completed = 0;
            for (MainQuestionaryModel questionary : questionaries) {
                if (questionary.isSaved()) {
                    completed++;
                }
            }
            getBinding().loadingProgress.setProgress(completed * 11);
            if (questionaryAdapter != null)
                questionaryAdapter.notifyDataSetChanged();
            if (questionaries.get(questionaries.size() - 1).isSaved()) {
                showCompletedProgress();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initInjection() {
        setPresenter(new MainQuestionaryPresenter());
        getPresenter().setView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main_questionary_list;
    }
}
