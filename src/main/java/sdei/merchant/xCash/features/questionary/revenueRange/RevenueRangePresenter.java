/*
 * Drives the revenue range step. getDisposable loads the ranges with depositSlab, keeps them in
 * ranges and passes them to the view. The first radio check enables Next, and Next sends the
 * checked id to updateDepositSlab. On success the matching range's amount is copied into the
 * dialog helper as the admin minimum deposit, and the deposit screen opens.
 */
package sdei.merchant.xCash.features.questionary.revenueRange;

import android.view.View;
import android.widget.RadioGroup;

import androidx.databinding.ObservableField;

import java.util.List;

import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.features.questionary.QuestionaryStepView;
import sdei.merchant.xCash.web.ApiCallBack;
import sdei.merchant.xCash.web.apiInterface.QuestionaryAPI;
import sdei.merchant.xCash.web.model.BaseModel;

public class RevenueRangePresenter extends BasePresenter<RevenueRangeView> implements QuestionaryStepView {

    private ObservableField<Boolean> enabled = new ObservableField<>();
    /**
     * Set by setRadioGroup from the activity. nextClicked reads the selection from it, so it must
     * be set before Next is used.
     */
    private RadioGroup radioGroup;
    private List<RevenueRangeItem> ranges;

    public RevenueRangePresenter(){
        enabled.set(false);
    }

    private void updateSlab(String slabId){
        getView().showEmptyState();
        subscribeApi(createApi(QuestionaryAPI.class).updateDepositSlab(slabId), new ApiCallBack<BaseModel<Object>>() {
            @Override
            public void onSuccess(BaseModel<Object> model) {
                // Relies on ranges having been loaded by getDisposable. Every match is written, so
                // with duplicate ids the last one wins; if nothing matches, the stored minimum
                // stays unchanged.
                for(RevenueRangeItem revenueRangeItem: ranges){
                    if(revenueRangeItem.getRangeId().equals(slabId)){
                        getView().getDialogHelper().setAdminMinDeposit(revenueRangeItem.getAmount());
                    }
                }
                getView().hideLoading();
                getView().navigateToDeposit();
            }

            @Override
            public void onFailure(String message) {
                getView().showMessage(message);
            }
        });
    }

    public void setRadioGroup(RadioGroup radioGroup) {
        this.radioGroup = radioGroup;
        this.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
               // Only ever sets true, so once any button is checked Next stays enabled.
               isEnabled().set(true);
            }
        });
    }

    @Override
    public int getProgress() {
        return 0;
    }

    @Override
    public ObservableField<Boolean> isEnabled() {
        return enabled;
    }

    public void getDisposable(){
        getView().showEmptyState();
        subscribeApi(createApi(QuestionaryAPI.class).depositSlab(), new ApiCallBack<BaseModel<List<RevenueRangeItem>>>() {
            @Override
            public void onSuccess(BaseModel<List<RevenueRangeItem>> model) {
                getView().hideLoading();
                ranges = model.getData();
                getView().showRevenueRanges(ranges);
            }

            @Override
            public void onFailure(String message) {
                getView().showMessage(message);
            }
        });
    }

    // Radio button ids are the range ids
    @Override
    public void nextClicked(View view) {
        // Before any check, RadioGroup reports -1. Until a check happens, the enabled field stays
        // false.
        updateSlab(String.valueOf(radioGroup.getCheckedRadioButtonId()));
    }
}
