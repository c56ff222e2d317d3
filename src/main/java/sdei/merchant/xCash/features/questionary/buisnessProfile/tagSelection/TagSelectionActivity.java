/*
 * Screen where the user picks hashtags for a business profile before the story and tag-line step.
 * It reads the profile from its intent, asks TagSelectionPresenter for the tags of the profile's
 * categories, and draws them as a multi-select chip cloud whose select and deselect events go back
 * to the presenter by index. It stays registered on the default EventBus from onStart until
 * onDestroy. It is therefore still listening while the next step is on top, and it finishes when
 * that step posts the saved profile.
 */
package sdei.merchant.xCash.features.questionary.buisnessProfile.tagSelection;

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

public class TagSelectionActivity extends DataBindingActivity<QuestionaryBinding, TagSelectionPresenter> implements TagSelectionView {

    private BusinessProfileModel data;

    public static void start(Context context, BusinessProfileModel data) {
        Intent intent = new Intent(context, TagSelectionActivity.class);
        intent.putExtra("data", data);
        context.startActivity(intent);
    }


    /**
     * Chip positions match list positions because chips is built from list in the same order; the
     * presenter relies on this when it maps a chip index back to a category.
     */
    private void showTags(String[] chips, List<CategoryModel> list) {
        ChipCloud.Configure builder = new ChipCloud.Configure();
        builder.chipCloud(getBinding().chipCloud);

        builder.selectedColor(ContextCompat.getColor(this, R.color.colorAccent));
        builder.selectedFontColor(ContextCompat.getColor(this, R.color.white));
        builder.deselectedColor(Color.parseColor("#e1e1e1"));
        builder.deselectedFontColor(Color.parseColor("#333333"));
        builder.selectTransitionMS(500);
        builder.deselectTransitionMS(250);

        builder.labels(chips);
        // MULTI mode lets any number of chips be selected at once.
        builder.mode(ChipCloud.Mode.MULTI);

        builder.allCaps(false);
        builder.gravity(FlowLayout.Gravity.LEFT);

        builder.textSize(getResources().getDimensionPixelSize(R.dimen.default_textsize));
        builder.verticalSpacing(getResources().getDimensionPixelSize(R.dimen.vertical_spacing));
        builder.minHorizontalSpacing(getResources().getDimensionPixelSize(R.dimen.min_horizontal_spacing));
        builder.typeface(Typeface.createFromAsset(getAssets(), "fonts/lato_bold.ttf"));
        builder.chipListener(new com.adroitandroid.chipcloud.ChipListener() {
            @Override
            public void chipDeselected(int index) {
                getPresenter().deselectTag(index);
            }

            @Override
            public void chipSelected(int index) {
                getPresenter().selectTag(index);
            }
        });

        builder.build();

        // Pre-select the chips of tags already stored in the profile
        if (data != null && data.getTag_ids() != null) {
            // Stored ids are comma separated. For example, "3,7" marks the chip of every category
            // whose id string equals "3" or "7", and the inner break stops at the first match.
            String[] tag_ids = data.getTag_ids().split(",");


            for (int i = 0; i < list.size(); i++) {
                for (String tag_id : tag_ids) {
                    if (tag_id.equals(list.get(i).getId())) {
                        getBinding().chipCloud.setSelectedChip(i);
                        break;
                    }
                }

            }


        }

    }


    @Override
    public void showLoading() {
        getBinding().setViewModel(getPresenter());
        setupToolbar("");
        // The profile is kept in a field so showTags can pre-select its stored tags once the
        // categories arrive.
        data = (BusinessProfileModel) getIntent().getSerializableExtra("data");
        getPresenter().loadCategories(data);
        getBinding().titleView.setText(R.string.please_select_hashtags);
    }

    @Override
    public void showCategories(List<CategoryModel> categories) {

        // Names already carry the "#" prefix added by the presenter.
        String[] strings = new String[categories.size()];

        for (int i = 0; i < categories.size(); i++) {
            strings[i] = categories.get(i).getName();
        }

        showTags(strings, categories);

    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    // Closes this screen once the saved profile is posted
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusinessProfileModel saved) {
        finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check prevents registering twice when the screen is started again.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);

    }

    @Override
    protected void initInjection() {
        setPresenter(new TagSelectionPresenter());
        getPresenter().setView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_categories_selection;
    }
}
