/*
 * Hosts the citizen ID step. start passes the business profile in the "data" extra, and the setup
 * in showLoading binds it to AddPhotoIdPresenter and sets the prompt texts before attaching the
 * presenter as the view model. Activity results and permission results are passed to the
 * presenter's pick-then-crop flow. The activity also listens on EventBus for the saved profile, so
 * it closes once the billing step finishes.
 */
package sdei.merchant.xCash.features.questionary.buisnessProfile.addPhotoID;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.NonNull;

import merchant.dlc.xcashshop.R;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import sdei.merchant.xCash.binding.AddPhotoIdBinding;
import sdei.merchant.xCash.features.base.DataBindingActivity;
import sdei.merchant.xCash.utilsG.PermissionHelper;
import sdei.merchant.xCash.utilsG.image.ImageLoader;
import sdei.merchant.xCash.utilsG.image.ImagePickerUtils;
import sdei.merchant.xCash.web.model.BusinessProfileModel;

public class AddPhotoQuesActivity extends DataBindingActivity<AddPhotoIdBinding, AddPhotoIdPresenter> implements AddPhotoIdView {

    /**
     * The model must be Serializable to fit in the extra.
     */
    public static void start(Context context, BusinessProfileModel model) {
        Intent intent = new Intent(context, AddPhotoQuesActivity.class);
        intent.putExtra("data", model);
        context.startActivity(intent);
    }

    @Override
    public void showLoading() {
        setupToolbar("");

        BusinessProfileModel model = (BusinessProfileModel) getIntent().getSerializableExtra("data");
        // Binding may call loadIdPhoto, which uses the binding, so the binding must already be
        // inflated at this point.
        getPresenter().bindBusinessProfile(model);

        // Here errorText is filled with the citizen-id question prompt.
        getPresenter().setErrorText(getString(R.string.whats_citizen_id));
        getPresenter().setHintText(getString(R.string.take_photo_of_id_card));
        getBinding().setViewModel(getPresenter());
    }


    // the billing step posts the profile once it is saved, which closes this step too
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BusinessProfileModel businessProfile) {
        finish();
    }

    @Override
    public void showIdPhoto(Uri idPhotoUri) {
        getBinding().photoImage.setImageURI(idPhotoUri);
    }


    @Override
    public void loadIdPhoto(String imageUrl) {
        // Remote card photos load through ImageLoader; local cropped ones come through showIdPhoto
        // instead.
        ImageLoader.loadHttpThumbnail(getBinding().photoImage, imageUrl);
    }

    @Override
    public void showCitizenIdError(String error) {
        // A null error clears the message on the input layout.
        getBinding().nameLayout.setError(error);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // super runs first, then every result goes to the presenter, which ignores results that
        // are not OK.
        getPresenter().onPhotoResult(requestCode, resultCode, data);
    }


    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check stops repeated onStart calls from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only on destroy keeps the activity listening while it is stopped behind
        // the billing screen, which is when the profile is posted.
        EventBus.getDefault().unregister(this);
    }



    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // For any request code, the picker opens once both permissions are held; otherwise the
        // request after the rationale runs again.
        if (PermissionHelper.getInstance().hasStorageAndCameraPermissions(getContext())) {
            ImagePickerUtils.openImagePicker(getContext(), null);
        } else {
            PermissionHelper.getInstance().requestStorageAfterRationale(getContext());
        }
    }

    @Override
    public Context getContext() {
        return this;
    }


    @Override
    protected void initInjection() {
        // The presenter is built from the binding's input, so the binding must exist before
        // initInjection runs.
        setPresenter(new AddPhotoIdPresenter(getBinding().nameInput));
        getPresenter().setView(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_addphoto_ques;
    }


}
