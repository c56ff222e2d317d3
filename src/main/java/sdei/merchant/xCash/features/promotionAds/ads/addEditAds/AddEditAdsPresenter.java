/*
 * Drives an add-or-edit ad form: it holds the text fields, the branch selection, two date
 * calendars and a media list of up to four entries, and sends them to the server as one multipart
 * request. onSubmitClick validates the form, then either calls submitAds directly or, when a
 * package is being bought, opens the purchase overlay, whose result (request 901) comes back
 * through onActivityResult to submitAds. If the save fails, the user can confirm a retry through
 * saveAdTemp, and its success opens payment selection. Picked videos, cropped images and editor
 * text also arrive through onActivityResult. setPromotion and fetchBusinessAddresses share
 * pendingBranchIds, so a saved branch selection is resolved whichever of the two finishes last.
 */
package sdei.merchant.xCash.features.promotionAds.ads.addEditAds;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableField;

import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import merchant.dlc.xcashshop.R;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.features.home.deposit.newDeposit.deposit123.PaymentMethodSelection123Activity;
import sdei.merchant.xCash.features.mainTabs.MainTabsActivity;
import sdei.merchant.xCash.features.promotionAds.ads.promoCodeAndPurchase.PromoCodeModel;
import sdei.merchant.xCash.features.promotionAds.ads.promoCodeAndPurchase.PurchaseAdOverlayActivity;
import sdei.merchant.xCash.features.promotionAds.ads.transactionComplete.TransactionCompleteActivity;
import sdei.merchant.xCash.features.questionary.businessAddress.BusinessAddressModel;
import sdei.merchant.xCash.utilsG.AppUtils;
import sdei.merchant.xCash.utilsG.DateFormatter;
import sdei.merchant.xCash.utilsG.DialogHelper;
import sdei.merchant.xCash.utilsG.PermissionHelper;
import sdei.merchant.xCash.utilsG.ResultCallback;
import sdei.merchant.xCash.utilsG.image.ImagePickerUtils;
import sdei.merchant.xCash.web.ApiCallBack;
import sdei.merchant.xCash.web.apiInterface.AdsPromotionAPI;
import sdei.merchant.xCash.web.apiInterface.QuestionaryAPI;
import sdei.merchant.xCash.web.model.AdsPackagesModel;
import sdei.merchant.xCash.web.model.BaseModel;
import sdei.merchant.xCash.web.model.PromotionListModel;
import sdei.merchant.xCash.widgets.CustomEditText;

/**
 * Exposes the form state through the ObservableField getters that AdsFormHandler requires, and
 * reports errors and the media list back through AddEditAdsView.
 */
public class AddEditAdsPresenter extends BasePresenter<AddEditAdsView> implements
        AdsFormHandler {
    /**
     * Returns null for a null path, for a path to a missing file unless the key is "video", or
     * when building the part throws. Request slots with nothing to send therefore receive null
     * instead of a part.
     */
    public static MultipartBody.Part createFilePart(String key, String path) {
        if (path == null)
            return null;
        File file = null;
        try {
            file = new File(path);
            // The "video" key skips the existence check, so a video path that does not name a
            // local file still produces a part built from that File.
            if (!file.exists() && !key.equals("video"))
                return null;
            RequestBody requestFile =
                    RequestBody.create(MediaType.parse("multipart/form-data"), file);
            return MultipartBody.Part.createFormData(key, file.getName(), requestFile);
        } catch (Exception e) {
        }
        return null;
    }
    /**
     * A null value becomes the empty string, so every text field of the request gets a part, even
     * when it has no content.
     */
    public static RequestBody createTextPart(String val) {
        if (val == null)
            val = "";
        return RequestBody.create(MediaType.parse("multipart/form-data"), val);
    }
    public ObservableField<String> nameField = new ObservableField<>();
    public ObservableField<String> messageField = new ObservableField<>();
    public ObservableField<String> adDetailsField = new ObservableField<>();
    public ObservableField<String> selectedBranchesField = new ObservableField<>();
    public ObservableField<String> startDateField = new ObservableField<>();
    public ObservableField<String> endDateField = new ObservableField<>();
    PromotionListModel promotion;
    AdsPackagesModel adsPackage;
    /**
     * The ordered media list shown to the user. It may mix local paths with server URLs from an
     * edited promotion, and index 0 holds the video while one is set. The first four entries
     * become image[0] to image[3], which is why submitAds takes the video out before sending.
     */
    private List<String> imagePaths;
    /**
     * Comma-separated entries from the promotion's getImageListNormal, one for each server image
     * the user removed, each followed by a comma. submitAds trims the last comma, and the result
     * is sent as a text part.
     */
    private String imageListNormal = "";
    private List<BusinessAddressModel> businessAddresses;
    /**
     * Branch ids from setPromotion that are waiting for the address list. fetchBusinessAddresses
     * resolves them only when this string is not empty.
     */
    String pendingBranchIds = "";
    /**
     * These default to the current time and are overwritten by setAdsPackage or setPromotion
     * whenever their date strings parse. They are formatted through DateFormatter when a request
     * is sent.
     */
    private Calendar startCalendar = Calendar.getInstance(), endCalendar =
            Calendar.getInstance();
    /**
     * The branch dialog edits this list while it is open. The Cancel button and cancelling the
     * dialog restore it from a snapshot.
     */
    private List<BusinessAddressModel> selectedBranches = new ArrayList<>();
    private String videoPath;
    /**
     * Set through setEditorInput. It receives the text returned with request code 66, so that
     * result needs this to be set beforehand.
     */
    private CustomEditText editorInput;
    /**
     * Both text fields start as empty strings, so the isEmpty checks in onSubmitClick work before
     * the user types anything.
     */
    public AddEditAdsPresenter() {
        nameField.set("");
        messageField.set("");
        startDateField.set("");
        endDateField.set("");
        // Starts empty so the size checks in onAddPhotoClick and onSubmitClick work before anything
        // is picked.
        imagePaths = new ArrayList<>();
    }

    /**
     * Builds the comma-joined branch id list and trims imageListNormal before sending. For
     * example, ids 3 and 7 give "3,7,", which is trimmed to "3,7", and no branches give "". The
     * video is removed from imagePaths so that the four image slots carry only images. The video
     * travels in its own "video" part, and onFailure puts it back at the front.
     */
    private void submitAds(PromoCodeModel promoCode) {
        StringBuilder builder = new StringBuilder();
        for (BusinessAddressModel address : selectedBranches) {
            builder.append(address.getId() + ",");
        }
        String branchIds;
        // A single id such as "5," has length 2 and becomes "5". An empty builder leaves the list
        // empty.
        if (builder.length() > 1)
            branchIds = (String) builder.subSequence(0, builder.length() - 1);
        else
            branchIds = "";

        if (imageListNormal.endsWith(","))
            imageListNormal =
                    imageListNormal.substring(0, imageListNormal.length() - 1);

        if (videoPath != null) {
            imagePaths.remove(videoPath);
            getView().showImages(imagePaths);
        }
        submitAdsRequest(promoCode, branchIds);
    }

    /**
     * Hides the form content and sends the saveAds call. The second callback decides what happens
     * after the server answers.
     */
    private void submitAdsRequest(PromoCodeModel promoCode, String branchIds) {
        getView().showEmptyState();
        // Parts in order: promotion id, plan id, title, key message, ad details, branch ids, start
        // date, end date, four image slots, video, the removed-image list, a fixed "1", promo code
        // and discount. Without a promo code, the last two parts are empty strings.
        subscribeApi(createApi(AdsPromotionAPI.class).saveAds(createTextPart(getView().getPromotionId()), createTextPart(getView().getPlanId()), createTextPart(getTitleField().get()), createTextPart(getLeadField().get()), createTextPart(getAdDetailsField().get()), createTextPart(branchIds), createTextPart(DateFormatter.getInstance().formatDate(startCalendar)), createTextPart(DateFormatter.getInstance().formatDate(endCalendar)), createFilePart("image[0]", getImageUrlAt(0)), createFilePart("image[1]", getImageUrlAt(1)), createFilePart("image[2]", getImageUrlAt(2)), createFilePart("image[3]", getImageUrlAt(3)), createFilePart("video", videoPath), createTextPart(imageListNormal), createTextPart("1"), createTextPart(promoCode != null ? promoCode.getCode() : ""),
                createTextPart(promoCode != null ? promoCode.getDiscount() : "")),
                new ApiCallBack<BaseModel<PromotionListModel>>() {
            @Override
            public void onSuccess(BaseModel<PromotionListModel> model) {
                // Calls fetchMerchantDetails and posts the promotion on EventBus, or a new empty
                // one when creating an ad. With a package, it opens the main tabs and then the
                // transaction-complete screen with the package amount and the returned transaction
                // id. Without a package, it only finishes this screen.
                fetchMerchantDetails();
                if (promotion == null)
                    promotion = new PromotionListModel();
                EventBus.getDefault().post(promotion);
                getView().hideLoading();
                if (adsPackage != null) {
                    MainTabsActivity.start(getView().getContext());
                    TransactionCompleteActivity.start(getView().getContext(),
                            adsPackage.getAmount(),
                            model.getData().getTransactionId());
                }
                else {
                    ((Activity) getView().getContext()).finish();
                }
            }

            @Override
            public void onFailure(String message) {
                // Puts the video back at index 0 if submitAds took it out. For a new ad or a
                // package purchase, an OK/Cancel dialog shows the message, and its callback
                // retries the save as saveAdTemp. When editing without a package, nothing further
                // happens here.
                if (videoPath != null && !imagePaths.contains(videoPath)) {
                    imagePaths.add(0, videoPath);
                    getView().showImages(imagePaths);
                }
                if (promotion == null || adsPackage != null) {
                    DialogHelper.getInstance().showOkCancelDialog(getView().getContext(), message, new ResultCallback() {
                        @Override
                        public void onResult(Object object) {
                            submitAdTempRequest(promoCode, branchIds);
                        }
                    });
                }
            }
        });
    }

    /**
     * Reads the OpenableColumns.SIZE column of the content URI and accepts files of up to 5 * 1024
     * * 1024 = 5,242,880 bytes, so a 6,000,000-byte file fails. Any exception or error during the
     * query, such as a null cursor or a missing column, returns true and lets the file through.
     */
    private boolean isWithinSizeLimit(Uri data) {
        try {
            Cursor returnCursor =
                    getView().getContext().getContentResolver().query(data,
                            null, null, null, null);
            try {
                returnCursor.moveToFirst();
                long sizeIndex =
                        returnCursor.getLong(returnCursor.getColumnIndex(OpenableColumns.SIZE));
                return sizeIndex <= 5 * 1024 * 1024;
            } finally {
                returnCursor.close();
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
            return true;
        }
    }

    /**
     * For a document URI, it takes the part of the document id after the first colon as a
     * MediaStore row id. For example, "video:42" selects _id=42 in external videos and reads that
     * row's DATA column. It returns null for non-document URIs, for ids without a colon, and when
     * no row matches.
     */
    @TargetApi(19)
    private String getDocumentPath(final Uri uri, final Context context) {
        String path = null;
        if (DocumentsContract.isDocumentUri(context, uri)) {
            final String docId = DocumentsContract.getDocumentId(uri);
            final String[] split = docId.split(":");
            if (split.length < 2) return null;
            String selection = "_id=?";
            final String[] selectionArgs = new String[]{split[1]};
            final String[] column = {MediaStore.Video.Media.DATA};
            Cursor cursor = context.getContentResolver()
                    .query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            column, selection, selectionArgs, null);
            final int columnIndex =
                    cursor.getColumnIndex(column[0]);
            if (cursor.moveToFirst()) {
                path = cursor.getString(columnIndex);
            }

            cursor.close();
        }
        return path;
    }

    /**
     * Sends the same fields as submitAdsRequest, except that imageListNormal goes out twice, to
     * the saveAdTemp endpoint.
     */
    private void submitAdTempRequest(PromoCodeModel promoCode,
                                     String branchIds) {
        getView().showEmptyState();
        subscribeApi(createApi(AdsPromotionAPI.class).saveAdTemp(createTextPart(getView().getPromotionId()), createTextPart(getView().getPlanId()), createTextPart(getTitleField().get()), createTextPart(getLeadField().get()), createTextPart(getAdDetailsField().get()), createTextPart(branchIds), createTextPart(DateFormatter.getInstance().formatDate(startCalendar)), createTextPart(DateFormatter.getInstance().formatDate(endCalendar)), createFilePart("image[0]", getImageUrlAt(0)), createFilePart("image[1]", getImageUrlAt(1)), createFilePart("image[2]", getImageUrlAt(2)), createFilePart("image[3]", getImageUrlAt(3)), createFilePart("video", videoPath), createTextPart(imageListNormal), createTextPart(imageListNormal), createTextPart("1"), createTextPart(promoCode != null ? promoCode.getCode() : ""),
                createTextPart(promoCode != null ? promoCode.getDiscount() : "")),
                new ApiCallBack<BaseModel<PromotionListModel>>() {
                    @Override
                    public void onSuccess(BaseModel<PromotionListModel> model) {
                        getView().hideLoading();
                        // The amount starts as the package amount, and a promo discount is
                        // subtracted as floats. For example, "100" minus "20" gives "80.0", which
                        // goes to the payment screen with the returned transaction id and record
                        // id.
                        String amount = adsPackage.getAmount();
                        if (promoCode != null)
                            amount =
                                    Float.parseFloat(adsPackage.getAmount()) - Float.parseFloat(promoCode.getDiscount()) + "";
                        PaymentMethodSelection123Activity.start(getView().getContext(),
                                amount,
                                model.getData().getTransactionId(),
                                model.getData().getId());
                    }

                    @Override
                    public void onFailure(String message) {
                        getView().showMessage(message);
                    }
                });
    }

    /**
     * Returns null past the end of the list. With two entries, slots 2 and 3 get null, and
     * createFilePart then returns null for them.
     */
    private String getImageUrlAt(int pos) {
        if (imagePaths.size() > pos)
            return imagePaths.get(pos);
        return null;
    }

    /**
     * Opens the picker only when the storage and camera permission check passes. The picked image
     * returns through the final branch of onActivityResult.
     */
    private void pickImage() {
        if (PermissionHelper.getInstance().checkStorageAndCameraPermissions(getView().getContext())) {
            ImagePickerUtils.openImagePicker(getView().getContext(), null);
        }
    }

    /**
     * Builds a multi-choice list with "All" at index 0 and one row per address, so address i sits
     * at row i + 1. Rows are pre-checked from selectedBranches by id. The current selection is
     * copied first so that the cancel paths can restore it.
     */
    private void showBranchSelector() {
        final CharSequence[] items =
                new CharSequence[businessAddresses.size() + 1];
        boolean[] checkedItems = new boolean[items.length];
        final List<BusinessAddressModel> previousBranches = new ArrayList<>(selectedBranches);
        items[0] = "All";
        checkedItems[0] = false;
        for (int i = 0; i < businessAddresses.size(); i++) {
            BusinessAddressModel model = businessAddresses.get(i);
            items[i + 1] = model.getShopName();
            checkedItems[i + 1] = false;
            for (BusinessAddressModel selectedModel : selectedBranches) {
                if (selectedModel.getId().equals(model.getId())) {
                    checkedItems[i + 1] = true;
                    break;
                }
            }
        }

        // "All" starts checked only when the number of selected branches equals the number of
        // addresses.
        if (businessAddresses.size() == selectedBranches.size()) {
            checkedItems[0] = true;
        }

//Create sequence of items
        final CharSequence[] Animals = items;
        AlertDialog.Builder dialogBuilder =
                new AlertDialog.Builder(getView().getContext());
        dialogBuilder.setTitle(R.string.select_shops);
        dialogBuilder.setMultiChoiceItems(Animals, checkedItems,
                new DialogInterface.OnMultiChoiceClickListener() {
                    @Override
                    public void onClick(final DialogInterface dialog,
                                        int position, final boolean isChecked) {
                        // Changes apply to selectedBranches as they are clicked; Cancel puts
                        // back the earlier selection.
                        try {
                            AlertDialog dialog1 = (AlertDialog) dialog;
                            ListView listView = dialog1.getListView();

                            // Row 0 clears the selection first, then adds every address when it is
                            // checked, so re-checking "All" never adds an address twice.
                            // Unchecking it clears every row.
                            if (position == 0) {
                                selectedBranches.clear();
                                if (isChecked) {
                                    for (int i = 0; i < businessAddresses.size();
                                         i++) {
                                        checkedItems[i + 1] = true;
                                        listView.setItemChecked(i + 1, true);
                                        selectedBranches.add(businessAddresses.get(i));
                                    }
                                }
                                else {
                                    for (int i = 0; i < businessAddresses.size();
                                         i++) {
                                        checkedItems[i + 1] = false;
                                        listView.setItemChecked(i + 1, false);
                                    }
                                }
                                listView.invalidate();
                            }
                            else {
                                if (isChecked) {
                                    selectedBranches.add(businessAddresses.get(position - 1));
                                }
                                else {
                                    // Removes the matching address object and unticks "All",
                                    // because not every branch is selected any more.
                                    selectedBranches.remove(businessAddresses.get(position - 1));
                                    listView.setItemChecked(0, false);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
// OK Button
        dialogBuilder.setPositiveButton(getView().getContext().getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {


                ListView listView = ((AlertDialog) dialog).getListView();

                // Joins the selected shop names with commas into the branches field. With nothing
                // selected, the field shows the participated_branches text instead.
                StringBuilder builder = new StringBuilder();
                for (BusinessAddressModel address : selectedBranches) {
                    builder.append(address.getShopName() + ",");
                }

                String selectedItems;
                if (builder.length() > 1)
                    selectedItems =
                            (String) builder.subSequence(0,
                                    builder.length() - 1);
                else
                    selectedItems =
                            getView().getContext().getString(R.string.participated_branches);

                getBranchesField().set(selectedItems);

            }


        });

// Cancel Button
        dialogBuilder.setNegativeButton(getView().getContext().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int whichButton) {
                // Both the Cancel button and dismissing the dialog restore the snapshot taken when
                // the dialog opened.
                selectedBranches.clear();
                selectedBranches.addAll(previousBranches);
            }
        });
        dialogBuilder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                selectedBranches.clear();
                selectedBranches.addAll(previousBranches);
            }
        });

//Creating dialog
        AlertDialog dialog = dialogBuilder.create();
        dialog.show();

    }

    /**
     * Tries three sources in order: the MediaStore video lookup for document URIs on API 19 and
     * later, then the images DATA column, and finally the URI's own path.
     */
    public String getRealPathFromUri(Uri contentUri, Context context) {
        String result = null;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            result = getDocumentPath(contentUri, context);
        }

        if (result != null)
            return result;
        Cursor cursor =
                context.getContentResolver().query(contentUri, new String[]{MediaStore.Images.Media.DATA}, null, null, null);
        if (cursor != null) {
            int column_index;
            if (cursor.moveToFirst()) {
                column_index =
                        cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
                result = cursor.getString(column_index);
            }
            cursor.close();
        }

        if (result == null) {
            result = contentUri.getPath();
        }
        return result;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 200 is a picked video. It must be no larger than 5 MB and no longer than 15 *
        // 1000 = 15000 ms, so a 16000 ms clip is rejected with a toast. An accepted clip replaces
        // any earlier video at index 0.
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            try {
                if (!isWithinSizeLimit(data.getData())) {
                    AppUtils.showToast("Video size can not exceed 5 MB.",
                            getView().getContext(), true);
                    return;
                }

                MediaMetadataRetriever retriever =
                        new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(getView().getContext(), data.getData());
                    String time =
                            retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                    long timeInMillisec = Long.parseLong(time);
                    if (timeInMillisec > 15 * 1000) {
                        AppUtils.showToast("Video can be upto 15sec",
                                getView().getContext(), true);
                    }
                    else {
                        String path = getRealPathFromUri(data.getData(), getView().getContext());
                        imagePaths.remove(videoPath);
                        videoPath = path;
                        imagePaths.add(0, videoPath);
                    }
                } finally {
                    retriever.release();
                }
            } catch (Exception e) {
                imagePaths.remove(videoPath);
                videoPath = getRealPathFromUri(data.getData(), getView().getContext());
                imagePaths.add(0, videoPath);
                e.printStackTrace();
            }
            // Once a newly picked video is in the list, the promotion's server video is taken out,
            // so only one video remains.
            if (promotion != null && promotion.getVideo() != null && imagePaths.contains(videoPath)) {
                imagePaths.remove(promotion.getVideo());
            }
        }
        else if (requestCode == UCrop.REQUEST_CROP) {
            if (resultCode == Activity.RESULT_OK) {
                final Uri resultUri = UCrop.getOutput(data);
                if (imagePaths.size() >= 4) {
                    for (String s : imagePaths) {
                        if (s.contains("http")) {
                            imagePaths.remove(s);
                            break;
                        }
                    }
                    if (imagePaths.size() >= 4) {
                        imagePaths.remove(0);
                    }
                    imagePaths.add(0, resultUri.getPath());
                }
                else {
                    imagePaths.add(resultUri.getPath());
                }
            }
            else {
                // A cancelled crop returns without refreshing the shown list.
                return;
            }
        }
        else if (requestCode == 901 && resultCode == Activity.RESULT_OK) {
            // The purchase overlay returns the chosen promo code under "data". submitAds and the
            // request builders treat a null code as no promo.
            submitAds((PromoCodeModel) data.getSerializableExtra("data"));
            return;
        }
        else if (requestCode == 66 && resultCode == Activity.RESULT_OK) {
            editorInput.setText(data.getStringExtra("data"));
            return;
        }
        else {
            final Uri selectedUri =
                    ImagePickerUtils.getPickedImageUri(getView().getContext(),
                            requestCode,
                            resultCode, data);
            if (selectedUri != null) {
                Uri destinationUri =
                        Uri.fromFile(new File(getView().getContext().getCacheDir(), System.currentTimeMillis() + ".jpg"));
                UCrop uCrop = UCrop.of(selectedUri, destinationUri);
                uCrop.withOptions(ImagePickerUtils.getCropOptions(getView().getContext(),
                        false));
                uCrop.withAspectRatio(750f, 350f);
                uCrop.withMaxResultSize(750, 350);
                uCrop.start((AppCompatActivity) getView().getContext());
            }
            return;
        }

        // Only the video and successful crop branches reach this refresh. Every other branch
        // returns earlier.
        getView().showImages(imagePaths);
    }

    /**
     * When editing, it looks for o among the promotion's image URLs and appends the
     * getImageListNormal entry at the same index to imageListNormal. For example, removing the
     * second URL appends entry 1 and a comma. The loop stops without recording anything if o is
     * the promotion's video. The entry is then removed from the list, and videoPath is cleared if
     * it matched.
     */
    public void removeImage(Object o) {
        if (promotion != null) {
            int i = 0;
            for (String url : promotion.getImageList()) {
                if (promotion.getVideo() != null && promotion.getVideo().equals(o.toString())) {
                    break;
                }
                if (url.equals(o)) {
                    imageListNormal += promotion.getImageListNormal().get(i) + ",";
                    break;
                }
                i++;
            }
        }

        if (o.toString().equals(videoPath))
            videoPath = null;
        imagePaths.remove(o.toString());
        getView().showImages(imagePaths);
    }

    /**
     * Copies the package's dates into the fields and the calendars. A date that does not parse
     * leaves its calendar unchanged, and the branches label is reset to its default text.
     */
    public void setAdsPackage(AdsPackagesModel adsPackage) {
        this.adsPackage = adsPackage;
        getStartDateField().set(adsPackage.getStart_date());
        getEndDateField().set(adsPackage.getEnd_date());
        Date date =
                DateFormatter.getInstance().parseDate(adsPackage.getStart_date());
        if (date != null)
            startCalendar.setTimeInMillis(date.getTime());
        date =
                DateFormatter.getInstance().parseDate(adsPackage.getEnd_date());
        if (date != null)
            endCalendar.setTimeInMillis(date.getTime());
        selectedBranchesField.set(getView().getContext().getString(R.string.participated_branches));
    }

    /**
     * A null promotion is ignored. Otherwise the promotion's image list becomes imagePaths, with
     * its video inserted at the front.
     */
    public void setPromotion(PromotionListModel promotion) {
        if (promotion == null)
            return;
        this.promotion = promotion;
        nameField.set(promotion.getName());
        messageField.set(promotion.getMessage());
        List<String> imagePath = promotion.getImageList();
        if (promotion.getVideo() != null) {
            imagePath.add(0, promotion.getVideo());
        }
        imagePaths = imagePath;
        getView().showImages(imagePaths);


        getStartDateField().set(promotion.getStart_date());
        getEndDateField().set(promotion.getEndDate());
        Date date =
                DateFormatter.getInstance().parseDate(promotion.getStart_date());
        if (date != null)
            startCalendar.setTimeInMillis(date.getTime());
        date = DateFormatter.getInstance().parseDate(promotion.getEndDate());
        if (date != null)
            endCalendar.setTimeInMillis(date.getTime());
        getAdDetailsField().set(promotion.getAd_details());

        // Branch ids can only be matched once the addresses are loaded. Until then they wait in
        // pendingBranchIds for fetchBusinessAddresses.
        if (businessAddresses != null) {
            selectedBranches.clear();
            for (BusinessAddressModel address : businessAddresses) {
                // Matching goes over the addresses and then over the ids, so the selection keeps
                // the address list's order. For example, "7,3" with addresses [3, 7] gives [3, 7].
                for (String branchId : promotion.getBranchId().split(",")) {
                    if (address.getId().equals(branchId))
                        selectedBranches.add(address);
                }
            }
            StringBuilder builder = new StringBuilder();
            for (BusinessAddressModel address : selectedBranches) {
                builder.append(address.getShopName() + ",");
            }
            String selectedItems;
            if (builder.length() > 1)
                selectedItems =
                        (String) builder.subSequence(0, builder.length() - 1);
            else
                selectedItems =
                        getView().getContext().getString(R.string.select_participated_branches);

            getBranchesField().set(selectedItems);
        }
        else {
            pendingBranchIds = promotion.getBranchId();
        }
    }

    public void setEditorInput(CustomEditText editorInput2) {
        editorInput = editorInput2;
    }

    @Override
    public void onAddPhotoClick(View view) {

        // The limit of four counts the video as well, because the video occupies an entry in the
        // same list.
        if (imagePaths.size() >= 4) {
            getView().showMessage(getView().getContext().getString(R.string.max_4_images_allowed));
        }
        else {
            pickImage();
        }
    }

    @Override
    public ObservableField<String> getTitleField() {
        return nameField;
    }

    @Override
    public void onBranchesClick(View view) {
        // The first click only loads the addresses. The dialog opens on a later click once
        // businessAddresses is set.
        if (businessAddresses == null)
            fetchBusinessAddresses();
        else
            showBranchSelector();
    }

    @Override
    public void onSubmitClick(View view) {
        // Clears old errors, then checks the name, the message and the media in that order, and
        // stops at the first failure. With a package, it opens the purchase overlay, whose result
        // returns as request 901. Without a package, it submits directly with no promo code.
        getView().showNameError(null);
        getView().showMessageError(null);
        if (getTitleField().get().isEmpty()) {
            getView().showNameError(getView().getContext().getString(R.string.please_enter_campaign_name));
        }
        else if (getLeadField().get().isEmpty()) {
            getView().showMessageError(getView().getContext().getString(R.string.please_enter_key_message));
        }
        else if (imagePaths.isEmpty()) {
            AppUtils.showToast(getView().getContext().getString(R.string.at_least_1_image_or_video_15_sec_is_required),
                    getView().getContext(), true);
        }
        else if (adsPackage != null) {
            PurchaseAdOverlayActivity.startForResult(getView().getContext(), adsPackage);
        }
        else {
            submitAds(null);
        }
    }

    @Override
    public ObservableField<String> getLeadField() {
        return messageField;
    }

    @Override
    public ObservableField<String> getBranchesField() {
        return selectedBranchesField;
    }

    @Override
    public ObservableField<String> getAdDetailsField() {
        return adDetailsField;
    }

    @Override
    public ObservableField<String> getEndDateField() {
        return endDateField;
    }

    @Override
    public ObservableField<String> getStartDateField() {
        return startDateField;
    }

    /**
     * Loads the business addresses and resolves any branch ids saved by setPromotion. On failure
     * the addresses stay null, so the next branches click asks again.
     */
    public void fetchBusinessAddresses() {
        subscribeApi(createApi(QuestionaryAPI.class).getBUSINESS_ADDRESSES(),
                new ApiCallBack<BaseModel<List<BusinessAddressModel>>>() {
                    @Override
                    public void onSuccess(BaseModel<List<BusinessAddressModel>> model) {
                        businessAddresses = model.getData();
                        if (pendingBranchIds == null)
                            pendingBranchIds = "";
                        // Resolution reads the ids again from promotion.getBranchId().
                        // pendingBranchIds only becomes non-empty inside setPromotion, after
                        // promotion has been set. When no ids are pending, the branches field
                        // keeps its current text.
                        if (!pendingBranchIds.isEmpty()) {
                            selectedBranches.clear();
                            for (BusinessAddressModel address : businessAddresses) {
                                for (String branchId : promotion.getBranchId().split(",")) {
                                    if (address.getId().equals(branchId))
                                        selectedBranches.add(address);
                                }
                            }
                            StringBuilder builder = new StringBuilder();
                            for (BusinessAddressModel address : selectedBranches) {
                                builder.append(address.getShopName() + ",");
                            }
                            String selectedItems;
                            if (builder.length() > 1)
                                selectedItems =
                                        (String) builder.subSequence(0,
                                                builder.length() - 1);
                            else
                                selectedItems =
                                        getView().getContext().getString(R.string.participated_branches);

                            getBranchesField().set(selectedItems);
                        }
                    }

                    @Override
                    public void onFailure(String message) {

                    }
                });
    }
}
