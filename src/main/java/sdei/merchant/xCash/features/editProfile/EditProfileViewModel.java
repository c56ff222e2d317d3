package sdei.merchant.xCash.features.editProfile;

import android.view.View;

import androidx.databinding.ObservableField;

/**
 * The profile form's fields and its submit handler, as EditProfileBinding2 binds them. No screen
 * creates this form, so submit sends nothing.
 */
public class EditProfileViewModel {
    public ObservableField<String> firstName = new ObservableField<>();
    public ObservableField<String> lastName = new ObservableField<>();
    public ObservableField<String> email = new ObservableField<>();
    public ObservableField<String> phoneNumber = new ObservableField<>();

    public void onQuestionaryClicked(View view) {
    }
}
