/*
 * Shows the business category step of the questionnaire as a cloud of chips and lets the user pick
 * one. showLoading does the screen setup: it reads the profile from the "data" extra and hands it
 * to the presenter, which fetches categories and calls showCategories with the result.
 * showCategories turns the list into labels in the same order, and populateChips builds the chips,
 * forwarding each chip's position to the presenter and preselecting the category already stored in
 * the profile. Chip positions must match list positions because the presenter indexes its own copy
 * of the list with them. The activity listens on the default EventBus from onStart to onDestroy
 * and closes itself when a BusinessProfileModel event arrives.
 */
package sdei.merchant.xCash.features.questionary.buisnessProfile.categorySelection;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;

import androidx.core.content.ContextCompat;

import com.adroitandroid.chipcloud.ChipCloud;
import com.adroitandroid.chipcloud.FlowLayout;

import java.util.List;

import merchant.dlc.xcashshop.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sdei.merchant.xCash.binding.QuestionaryBinding;
import sdei.merchant.xCash.features.base.DataBindingActivity;
import sdei.merchant.xCash.web.model.BusinessProfileModel;
import sdei.merchant.xCash.web.model.CategoryModel;

public class CategoriesSelectionActivity extends DataBindingActivity<QuestionaryBinding, CategoriesSelectionPresenter> implements CategoriesSelectionView {

    /**
     * Profile read from the intent; only used here to find which chip to preselect by comparing
     * getCategoryIds() with each category id.
     */
    private BusinessProfileModel businessProfile;

    /**
     * The profile goes under the key "data", the same key showLoading reads it back with through
     * getSerializableExtra.
     */
    public static void start(Context context, BusinessProfileModel data) {
        Intent intent = new Intent(context, CategoriesSelectionActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }


    /**
     * mLabelList and data must have the same length and order, since chip i stands for data.get(i)
     * here and for categories.get(i) in the presenter.
     */
    private void populateChips(String[] mLabelList, List<CategoryModel> data) {
        ChipCloud.Configure builder = new ChipCloud.Configure();
        builder.chipCloud(getBinding().chipCloud)
                .selectedColor(ContextCompat.getColor(this, R.color.colorAccent))
                .selectedFontColor(ContextCompat.getColor(this, R.color.white))
                .deselectedColor(Color.parseColor("#e1e1e1"))
                .deselectedFontColor(Color.parseColor("#333333"))
                .selectTransitionMS(500)
                .deselectTransitionMS(250)
                .labels(mLabelList)
                .mode(ChipCloud.Mode.REQUIRED)
                .allCaps(false)
                .gravity(FlowLayout.Gravity.LEFT)
                .textSize(getResources().getDimensionPixelSize(R.dimen.default_textsize))
                .verticalSpacing(getResources().getDimensionPixelSize(R.dimen.vertical_spacing))
                .minHorizontalSpacing(getResources().getDimensionPixelSize(R.dimen.min_horizontal_spacing))
                .typeface(Typeface.createFromAsset(getAssets(), "fonts/lato_bold.ttf"))
                .chipListener(new com.adroitandroid.chipcloud.ChipListener() {
                    @Override
                    public void chipDeselected(int i) {
                        // Both listener methods pass the raw chip position on, so the presenter
                        // resolves it against its category list.
                        getPresenter().onChipDeselected(i);
                    }

                    @Override
                    public void chipSelected(int i) {
                        getPresenter().onChipSelected(i);
                    }
                })
                .build();

        // A failure while preselecting is only printed and leaves the chips unselected; the loop
        // returns on the first match, so at most one chip is preselected, e.g. a stored id equal
        // to data.get(2).getId() selects chip 2 and stops.
        try {
            // preselect the chip of the category already stored in the profile
            if (businessProfile != null && businessProfile.getCategoryIds() != null) {
                for (int i = 0; i < data.size(); i++) {
                    if (businessProfile.getCategoryIds().equals(data.get(i).getId())) {
                        getBinding().chipCloud.setSelectedChip(i);
                        return;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showLoading() {
        getBinding().setViewModel(getPresenter());

        setupToolbar("");
        // The extra must be present, because loadCategories reads the organisation type from this
        // profile straight away.
        businessProfile = (BusinessProfileModel) getIntent().getSerializableExtra("data");

        getPresenter().loadCategories(businessProfile);
    }

    @Override
    public void showCategories(List<CategoryModel> categories) {

        // Labels keep the list order so that chip index i maps back to categories.get(i).
        String[] mLabelList = new String[categories.size()];
        for (int i = 0; i < categories.size(); i++) {
            mLabelList[i] = categories.get(i).getName();
        }

        populateChips(mLabelList, categories);
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onStart so the destroyed activity no longer receives
        // events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Any BusinessProfileModel posted on the default bus closes this screen, whatever its
     * contents.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusinessProfileModel address) {

        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs every time the screen returns to the foreground, and EventBus refuses to
        // register the same subscriber twice, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    protected void initInjection() {
        // The presenter and its view link are set up here so that getPresenter() is usable when
        // showLoading runs.
        setPresenter(new CategoriesSelectionPresenter());
        getPresenter().setView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_categories_selection;
    }
}
