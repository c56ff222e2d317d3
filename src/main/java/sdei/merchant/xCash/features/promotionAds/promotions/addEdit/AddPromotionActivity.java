/*
 * Screen for creating a promotion, driven by an AddEditPromotionPresenter that initInjection
 * creates and binds to this view before calling its getDisposable. Set-up happens in showLoading:
 * it asks the presenter for contact info, binds the presenter as the layout's view model, and
 * passes the promotion from the launching intent to the presenter. The lead and details inputs
 * don't take typing; tapping one hands the field to the presenter and opens the full-screen text
 * editor, whose result returns through onActivityResult to the presenter. The presenter reports
 * back through showImages and the two error methods.
 */
package sdei.merchant.xCash.features.promotionAds.promotions.addEdit;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.binding.AddEditPromotionBinding;
import sdei.merchant.xCash.features.ScreenCallbacks;
import sdei.merchant.xCash.features.base.DataBindingActivity;
import sdei.merchant.xCash.features.longTextEditor.TextEditorActivity;
import sdei.merchant.xCash.utilsG.PermissionHelper;
import sdei.merchant.xCash.utilsG.ResultCallback;
import sdei.merchant.xCash.utilsG.image.ImagePickerUtils;
import sdei.merchant.xCash.web.model.PromotionListModel;

public class AddPromotionActivity extends DataBindingActivity<AddEditPromotionBinding, AddEditPromotionPresenter> implements AddEditPromotionView, ScreenCallbacks {

    /**
     * Puts the promotion under the key "data"; showLoading reads it back with the same key, so the
     * two must stay in step.
     */
    public static void start(Context context, PromotionListModel promotions) {
        Intent starter = new Intent(context, AddPromotionActivity.class);
        starter.putExtra("data", promotions);
        context.startActivity(starter);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void showLoading() {
        getPresenter().fetchContactInfo();
        getBinding().setViewModel(getPresenter());
        getBinding().toolbar.setViewModel(this);
        getBinding().toolbar.cashView.setVisibility(View.GONE);
        PromotionListModel promotions = (PromotionListModel) getIntent().getSerializableExtra("data");
        getPresenter().setPromotion(promotions);
        // Text fields are edited in a separate full-screen editor
        getBinding().leadInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Reacts only on ACTION_UP, so one tap opens the editor once; returning false
                // leaves the event to the view's own handling.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // The presenter is given the field before the editor starts; the editor's
                    // result later reaches the presenter through onActivityResult.
                    getPresenter().setEditText(getBinding().leadInput);
                    TextEditorActivity.start(getContext(), getString(R.string.lead), getBinding().leadInput.getText().toString(), 1000);
                }
                return false;
            }
        });
        getBinding().descriptionInput.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    getPresenter().setEditText(getBinding().descriptionInput);
                    TextEditorActivity.start(getContext(), getString(R.string.promotion_details), getBinding().descriptionInput.getText().toString(), 5000);
                }
                return false;
            }
        });
        // Deleting an image in the pager hands the removed entry to the presenter, which owns the
        // image list.
        getBinding().imagePager.setDeleteCallBackG(new ResultCallback<Object>() {

            @Override
            public void onResult(Object url) {
                getPresenter().removeImage(url);
            }
        });

    }

    @Override
    public void backPressed(View view) {
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void showNameError(String message) {
        // Errors go on the campaign-name layout here and on the lead layout in showMessageError; focus
        // moves to the field in error.
        getBinding().nameLayout.setError(message);
        getBinding().nameLayout.requestFocus();
    }

    @Override
    public void showImages(List<String> images) {
        // The image card becomes visible only once the presenter supplies images.
        getBinding().imageVideoCard.setVisibility(View.VISIBLE);
        // The pager needs the activity's fragment manager because it hosts its pages as fragments.
        getBinding().imagePager.bindData(getSupportFragmentManager(), images);
    }


    @Override
    public String getScreenTitle() {
        return getString(R.string.create_promotion);
    }

    @Override
    public void showMessageError(String message) {
        getBinding().leadLayout.setError(message);
        getBinding().leadLayout.requestFocus();
    }


    /**
     * Always reports false.
     */
    @Override
    public boolean isActive() {
        return false;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Calls super first, then forwards every result to the presenter, including the text
        // editor's.
        getPresenter().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // With both storage and camera permissions the image picker opens; otherwise permission is
        // requested again after the rationale.
        if (PermissionHelper.getInstance().hasStorageAndCameraPermissions(getContext())) {
            ImagePickerUtils.openImagePicker(getContext(), null);
        } else {
            PermissionHelper.getInstance().requestStorageAfterRationale(getContext());
        }
    }

    @Override
    protected void initInjection() {
        // The presenter must exist and hold this view before getDisposable is called on it.
        setPresenter(new AddEditPromotionPresenter());
        getPresenter().setView(this);
        getPresenter().getDisposable();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_promotion;
    }

}
