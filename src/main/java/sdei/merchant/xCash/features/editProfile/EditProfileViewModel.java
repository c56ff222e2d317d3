package sdei.merchant.xCash.features.editProfile;

import android.view.View;

import androidx.databinding.ObservableField;

import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.features.base.view.ListView2;
import sdei.merchant.xCash.web.ApiCallBack;
import sdei.merchant.xCash.web.apiInterface.ProfileAPI;
import sdei.merchant.xCash.web.model.BaseModel;
import sdei.merchant.xCash.web.model.UserModel;

/**
 * The profile form: the four fields start from the stored profile, and submit sends them and
 * stores the profile the server returns.
 */
public class EditProfileViewModel extends BasePresenter<ListView2> {
    public ObservableField<String> firstName = new ObservableField<>();
    public ObservableField<String> lastName = new ObservableField<>();
    public ObservableField<String> email = new ObservableField<>();
    public ObservableField<String> phoneNumber = new ObservableField<>();

    @Override
    public void setView(ListView2 view) {
        super.setView(view);
        firstName.set(view.getDialogHelper().getFirstName());
        lastName.set(view.getDialogHelper().getLastName());
        email.set(view.getDialogHelper().getEmail());
        phoneNumber.set(view.getDialogHelper().getPhoneNumber());
    }

    public void onQuestionaryClicked(View view) {
        getView().showEmptyState();
        subscribeApi(createApi(ProfileAPI.class).editProfile(firstName.get(), lastName.get(), email.get(), phoneNumber.get()), new ApiCallBack<BaseModel<UserModel>>() {
            @Override
            public void onSuccess(BaseModel<UserModel> model) {
                getView().getDialogHelper().saveUser(model.getData());
                getView().showMessage(model.getMessage());
            }

            @Override
            public void onFailure(String message) {
                getView().showMessage(message);
            }
        });
    }
}
