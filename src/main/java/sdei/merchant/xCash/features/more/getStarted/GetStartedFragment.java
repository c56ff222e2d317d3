/*
 * Shows how far the merchant has got through the questionnaires, with a button that opens the
 * questionnaire list. The presenter fetches the completion percentage and sends it back through
 * setProgress. The fragment is registered on EventBus from onStart to onDestroy, and each
 * MainQuestionaryModel event reruns the setup to refresh the figures.
 */
package sdei.merchant.xCash.features.more.getStarted;

import android.view.View;

import merchant.dlc.xcashshop.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sdei.merchant.xCash.binding.ProgressButtonBinding;
import sdei.merchant.xCash.features.base.DataBindingFragment;
import sdei.merchant.xCash.features.questionary.main.MainQuestionaryListActivity;
import sdei.merchant.xCash.web.model.MainQuestionaryModel;

public class GetStartedFragment extends DataBindingFragment<ProgressButtonBinding, GetStartedViewModel> implements GetStartedView {
    public static GetStartedFragment newInstance() {
        return new GetStartedFragment();
    }

    /**
     * Sets the button action, resets the headline and subtitle, starts a fresh progress request,
     * then binds the presenter so its text fields show.
     */
    @Override
    public void showLoading() {
        getBinding().actionButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MainQuestionaryListActivity.start(getContext());
            }
        });
        getPresenter().setHeadlineAndRefresh(getString(R.string.complete_your_profile));
        getBinding().setMoreItem(getPresenter());
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_get_started;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void initInjection() {
        setPresenter(new GetStartedViewModel());
        getPresenter().setView(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainQuestionaryModel task) {
        showLoading();
    }

    /**
     * onStart can run many times for one instance, and EventBus throws if an object registers
     * twice, so registration is guarded.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    /**
     * Above 95 the button text changes to the review prompt: 96 switches it, while 95 leaves it
     * unchanged.
     */
    @Override
    public void setProgress(int progress) {
        getBinding().progress.setProgress(progress);
        if (progress > 95)
            getBinding().actionButton.setText(R.string.review_and_apply);
    }
}
