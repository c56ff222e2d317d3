/*
 * Drives the add-or-edit promotion screen: bindable text fields hold the campaign name, key
 * message, details, date labels and a branch summary, while imageList holds media paths or URLs
 * with a picked video kept at index 0. Media arrives through onActivityResult. Picker results are
 * cropped by UCrop to 750x350 and come back as REQUEST_CROP. Videos are checked for 5 MB and 15
 * seconds before joining the list. Branch choice needs businessAddresses, which getDisposable
 * loads. setPromotion fills everything for an edit, and removeImage records removed server media
 * in deletedImageIds and videoUpdated. Validated submits send one multipart request, and the
 * preview path builds a PromotionListModel instead.
 */
package sdei.merchant.xCash.features.promotionAds.promotions.addEdit;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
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
import android.widget.DatePicker;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.ObservableField;

import com.yalantis.ucrop.UCrop;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import merchant.dlc.xcashshop.R;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import sdei.merchant.xCash.features.base.BasePresenter;
import sdei.merchant.xCash.features.promotionAds.preview.PreviewPromotionAdsActivity;
import sdei.merchant.xCash.features.questionary.businessAddress.BusinessAddressModel;
import sdei.merchant.xCash.utilsG.AppUtils;
import sdei.merchant.xCash.utilsG.DateFormatter;
import sdei.merchant.xCash.utilsG.image.ImagePickerUtils;
import sdei.merchant.xCash.utilsG.PermissionHelper;
import sdei.merchant.xCash.web.ApiCallBack;
import sdei.merchant.xCash.web.apiInterface.AdsPromotionAPI;
import sdei.merchant.xCash.web.apiInterface.QuestionaryAPI;
import sdei.merchant.xCash.web.model.BaseModel;
import sdei.merchant.xCash.web.model.PromotionListModel;
import sdei.merchant.xCash.widgets.CustomEditText;

/**
 * The handler getters map to fields whose names differ: getTitleField is keyMessage,
 * getDescriptionField is campaignName, getStartDateField is participatedBranches, getEndDateField
 * is promotionDetails, getPhoneField is startDate and getUrlField is endDate.
 */
public class AddEditPromotionPresenter extends BasePresenter<AddEditPromotionView> implements PromotionEditHandler {
    /**
     * Checked with isEmpty before preview or submit, so it must never hold null.
     */
    public ObservableField<String> campaignName = new ObservableField<>();
    public ObservableField<String> keyMessage = new ObservableField<>();
    public ObservableField<String> promotionDetails = new ObservableField<>();
    /**
     * Display text only, either a formatted date or a placeholder label. The request takes its
     * dates from startCalendar and endCalendar, and a cancelled picker parses this text back into
     * startCalendar.
     */
    public ObservableField<String> startDate = new ObservableField<>();
    public ObservableField<String> endDate = new ObservableField<>();
    /**
     * Holds the comma-joined shop names of selectedBranches, or a placeholder when none are
     * chosen.
     */
    public ObservableField<String> participatedBranches = new ObservableField<>();

    /**
     * Receives the text returned for request code 66 and is used without a null check, so
     * setEditText must run before such a result arrives.
     */
    private CustomEditText editText;
    /**
     * Its date is what gets submitted. It keeps the current time until setPromotion, a picker or
     * onDeleteClick changes it.
     */
    private Calendar startCalendar = Calendar.getInstance();
    private Calendar endCalendar = Calendar.getInstance();
    /**
     * Non-empty only when setPromotion ran before businessAddresses loaded. It tells
     * getDisposable's success handler to rebuild the branch selection.
     */
    String pendingBranchIds = "";
    /**
     * Ids of removed server images, each followed by a comma, e.g. "5,9,".
     */
    private String deletedImageIds = "";
    /**
     * Local path of a newly picked video, also stored at imageList index 0. It is null when none
     * is picked or after it is removed.
     */
    private String currentVideoPath;
    /**
     * Stays "" until the promotion's existing video is removed or replaced, then becomes "1". It
     * is sent to the server as it stands.
     */
    private String videoUpdated = "";
    /**
     * Null until getDisposable succeeds; showBranchDialog reads it without a null check.
     */
    private List<BusinessAddressModel> businessAddresses;
    /**
     * Edited live by the branch dialog's clicks; its cancel paths restore a snapshot.
     */
    private List<BusinessAddressModel> selectedBranches = new ArrayList<>();
    /**
     * Mixes local file paths and server URLs, with the video first when present. onImageClick caps
     * picking at four entries.
     */
    private List<String> imageList;
    /**
     * Null while adding a promotion. Once set, its id is sent on submit and its media lists are
     * used to find deleted ids.
     */
    private PromotionListModel promotion;

    /**
     * Text fields start as "" so validation can call isEmpty. The date and branch labels are
     * filled later by fetchContactInfo or setPromotion.
     */
    public AddEditPromotionPresenter() {
        campaignName.set("");
        keyMessage.set("");
        promotionDetails.set("");
        imageList = new ArrayList<>();
    }

    // Builds a multipart file part, or null when the path is missing or the file does not exist
    public static MultipartBody.Part createFilePart(String key, String path) {
        // A null part here lets submitPromotion pass positions past the end of imageList.
        if (path == null) return null;
        MultipartBody.Part body = null;
        try {
            File file = new File(path);
            // A file that does not exist, or any exception while reading it, also yields null.
            if(file.exists()) {
                RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
                body = MultipartBody.Part.createFormData(key, file.getName(), requestFile);
            }
        }catch (Exception e){}
        return body;
    }

    /**
     * Builds one savePromotion call from the current state. isDraft is "0" from onDescriptionClick
     * and "1" from onSaveClick. With no branch selected it only shows a toast.
     */
    private void submitPromotion(final String isDraft) {
        // For branches with ids 3 and 7 this builds "3,7,". A length above 1 therefore means at
        // least one branch was appended.
        StringBuilder branchIds = new StringBuilder();
        for (BusinessAddressModel branchId : selectedBranches) {
            branchIds.append(branchId.getId()).append(",");
        }
        if (branchIds.length() > 1) {
            // Drops the trailing comma, e.g. "3,7," becomes "3,7".
            String branchIdsData = (String) branchIds.subSequence(0, branchIds.length() - 1);
            // An empty id is sent for a new promotion.
            String promId = promotion != null ? promotion.getId() : "";

            // removeImage appends a comma after every id, so "5,9," is sent as "5,9". The stored
            // string keeps its comma for the ids that a later remove appends.
            String deletedIds = deletedImageIds;
            if (deletedIds.endsWith(",")) {
                deletedIds = deletedIds.substring(0, deletedIds.length() - 1);
            }

            // The video is taken out so that image[0] to image[3] carry only images, and the view
            // is redrawn without it. onFailure puts it back at index 0.
            if (currentVideoPath != null) {
                imageList.remove(currentVideoPath);
                getView().showImages(imageList);
            }

            getView().showEmptyState();
            // Arguments follow the interface's positional order: id, campaign name, key message,
            // details, the formatted start and end calendars, branch ids, four image parts from
            // imageList positions 0 to 3, the video part, deleted ids, the video flag and isDraft.
            subscribeApi(createApi(AdsPromotionAPI.class).savePromotion(toTextRequestBody(promId),
                    toTextRequestBody(getDescriptionField().get()),
                    toTextRequestBody(getTitleField().get()),
                    toTextRequestBody(promotionDetails.get()),
                    toTextRequestBody(DateFormatter.getInstance().formatDate(startCalendar)),
                    toTextRequestBody(DateFormatter.getInstance().formatDate(endCalendar)),
                    toTextRequestBody(branchIdsData),
                    createFilePart("image[0]", getImageAt(0)),
                    createFilePart("image[1]", getImageAt(1)),
                    createFilePart("image[2]", getImageAt(2)),
                    createFilePart("image[3]", getImageAt(3)),
                    createFilePart("video", currentVideoPath),
                    toTextRequestBody(deletedIds),
                    toTextRequestBody(videoUpdated),
                    toTextRequestBody(isDraft)
            ), new ApiCallBack<BaseModel<Object>>() {
                @Override
                public void onSuccess(BaseModel<Object> model) {
                    getView().hideLoading();
                    // A new promotion still posts a fresh model, so subscribers get an event
                    // whether adding or editing. The activity is then closed.
                    if (promotion == null) {
                        promotion = new PromotionListModel();
                    }
                    EventBus.getDefault().post(promotion);
                    AppUtils.showToast(model.getMessage(), getView().getContext(), true);
                    ((Activity) getView().getContext()).finish();
                }

                @Override
                public void onFailure(String message) {
                    // Restores the video at index 0 only if it is absent, so repeated failures do
                    // not duplicate it.
                    if (currentVideoPath != null && !imageList.contains(currentVideoPath)) {
                        imageList.add(0, currentVideoPath);
                        getView().showImages(imageList);
                    }
                    getView().showMessage(message);
                }
            });
        } else {
            AppUtils.showToast(getView().getContext().getString(R.string.please_select_branches_for_promotion), getView().getContext(), true);
        }
    }

    /**
     * Null becomes "", so every text part is always present, e.g. the empty id of a new promotion.
     */
    public static RequestBody toTextRequestBody(String value) {
        if (value == null)
            value = "";
        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), value);
        return body;
    }

    /**
     * Sets the placeholder labels for dates and branches. setPromotion overwrites them when
     * editing.
     */
    public void fetchContactInfo() {
        startDate.set(getView().getContext().getString(R.string.start_date));
        endDate.set(getView().getContext().getString(R.string.end_date));
        participatedBranches.set(getView().getContext().getString(R.string.participated_branches));
    }

    /**
     * Returns null past the end of the list, which createFilePart turns into a null part.
     */
    private String getImageAt(int index) {
        if (imageList.size() > index)
            return imageList.get(index);
        return null;
    }

    /**
     * Opens the picker only when both permissions are already granted. The picked image returns
     * through the last branch of onActivityResult.
     */
    private void openImagePicker() {
        if (PermissionHelper.getInstance().checkStorageAndCameraPermissions(getView().getContext())) {
            ImagePickerUtils.showPickerDialog(getView().getContext(), null);
        }
    }

    /**
     * Row 0 is "All" and branch i sits at row i+1. previousBranches is a snapshot taken because
     * the click listener changes selectedBranches directly.
     */
    private void showBranchDialog() {
        final CharSequence[] items = new CharSequence[businessAddresses.size() + 1];
        final boolean[] itemsSelected = new boolean[items.length];
        final List<BusinessAddressModel> previousBranches = new ArrayList<>(selectedBranches);

        items[0] = "All";
        itemsSelected[0] = false;
        for (int i = 0; i < businessAddresses.size(); i++) {
            items[i + 1] = businessAddresses.get(i).getShopName();
            itemsSelected[i + 1] = false;
            // A row starts checked when any selected branch has the same id.
            for (BusinessAddressModel address : selectedBranches) {
                if (address.getId().equals(businessAddresses.get(i).getId())) {
                    itemsSelected[i + 1] = true;
                    break;
                }
            }
        }

        // "All" starts checked when the counts match, e.g. 3 addresses and 3 selected.
        if (businessAddresses.size() == selectedBranches.size())
            itemsSelected[0] = true;


        //Create the dialog
        AlertDialog.Builder builder = new AlertDialog.Builder(getView().getContext());

        //Set the dialog title
        builder.setTitle(R.string.select_shops);

        //Specify the list items, their checked states and the listener for selection updates
        builder.setMultiChoiceItems(items, itemsSelected, new DialogInterface.OnMultiChoiceClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which,
                                boolean isChecked) {

                try {
                    //Update the current focused item's checked status
                    ListView lv = ((AlertDialog) dialogInterface).getListView();
                    // Checking "All" clears and then re-adds every branch, so no branch is listed
                    // twice. Unchecking it leaves the selection empty.
                    if (which == 0) {
                        selectedBranches.clear();
                        if (isChecked) {
                            for (int i = 0; i < businessAddresses.size(); i++) {
                                // Both the visible row and itemsSelected are updated, so the list
                                // and the builder's array stay in step.
                                lv.setItemChecked(i + 1, true);
                                itemsSelected[i + 1] = true;
                                selectedBranches.add(businessAddresses.get(i));
                            }
                        } else {
                            for (int i = 0; i < businessAddresses.size(); i++) {
                                itemsSelected[i + 1] = false;
                                lv.setItemChecked(i + 1, false);
                            }
                        }
                        lv.invalidate();
                    } else {
                        // Row which maps to businessAddresses[which - 1]. Unchecking any single
                        // branch also unticks "All".
                        if (isChecked) {
                            selectedBranches.add(businessAddresses.get(which - 1));
                        } else {
                            selectedBranches.remove(businessAddresses.get(which - 1));
                            lv.setItemChecked(0, false);
                        }
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        //Set the action buttons
        builder.setPositiveButton(getView().getContext().getString(R.string.ok), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {

                // The selection was already applied by the clicks. OK only writes the summary,
                // e.g. "Shop A,Shop B", through getStartDateField into participatedBranches.
                AlertDialog alert = (AlertDialog) dialogInterface;
                ListView lv = alert.getListView();

                //Create a string that will store the selected branch names
                StringBuilder summaryText = new StringBuilder();
                for (BusinessAddressModel address : selectedBranches) {
                    summaryText.append(address.getShopName())
                            .append(",");
                }

                String message;

                // With nothing selected the builder is empty, and the placeholder label is used
                // instead.
                if (summaryText.length() > 1)
                    message = (String) summaryText.subSequence(0, summaryText.length() - 1);
                else
                    message = getView().getContext().getString(R.string.participated_branches);

                getStartDateField().set(message);
            }
        });

        builder.setNegativeButton(getView().getContext().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Cancel undoes the live edits by restoring the snapshot.
                selectedBranches.clear();
                selectedBranches.addAll(previousBranches);
            }
        });

        builder.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                // Back press or tapping outside also restores the snapshot, the same as Cancel.
                selectedBranches.clear();
                selectedBranches.addAll(previousBranches);
            }
        });

        //Create and show the dialog
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Runs the same checks as submit (name, then message, then media) after clearing old errors.
     * It then opens a preview instead of sending. When editing, the values are written into the
     * existing promotion object itself.
     */
    @Override
    public void onTitleClick(View view) {
        getView().showNameError((String) null);
        getView().showMessageError(null);

        if (getDescriptionField().get().isEmpty())
            getView().showNameError(getView().getContext().getString(R.string.please_enter_campaign_name));
        else if (getTitleField().get().isEmpty()) {
            getView().showMessageError(getView().getContext().getString(R.string.please_enter_key_message));
        } else if (imageList.isEmpty()) {
            AppUtils.showToast(getView().getContext().getString(R.string.at_least_1_image_or_video_15_sec_is_required), getView().getContext(), true);
        } else {
            PromotionListModel model = this.promotion;
            if (model == null) {
                model = new PromotionListModel();
            }
            if (!imageList.isEmpty()) {
                model.setImageList(imageList);
            }
            model.setName(getDescriptionField().get());
            model.setMessage(getTitleField().get());
            // getEndDateField returns promotionDetails.
            model.setPromotionDetails(getEndDateField().get());
            // Names are joined with commas and no trailing comma. With no branch selected, the
            // model's branch name is left as it was.
            if (!selectedBranches.isEmpty()) {
                StringBuilder sb = new StringBuilder();
                for (BusinessAddressModel addressModel : selectedBranches) {
                    if (!sb.toString().isEmpty()) {
                        sb.append(",");
                    }
                    sb.append(addressModel.getShopName());
                }
                model.setBranchName(sb.toString());
            }
            // These are the display strings from startDate and endDate, so they may still be
            // placeholder labels.
            model.setPromotionStartDate(getPhoneField().get());
            model.setPromotionEndDate(getUrlField().get());
            PreviewPromotionAdsActivity.start(getView().getContext(),model
            );
        }
    }

    @Override
    public ObservableField<String> getTitleField() {
        return keyMessage;
    }

    /**
     * Same validation order as onTitleClick, then submits with the flag "0".
     */
    @Override
    public void onDescriptionClick(View view) {
        getView().showNameError((String) null);
        getView().showMessageError(null);

        if (getDescriptionField().get().isEmpty())
            getView().showNameError(getView().getContext().getString(R.string.please_enter_campaign_name));
        else if (getTitleField().get().isEmpty()) {
            getView().showMessageError(getView().getContext().getString(R.string.please_enter_key_message));
        } else if (imageList.isEmpty()) {
            AppUtils.showToast(getView().getContext().getString(R.string.at_least_1_image_or_video_15_sec_is_required), getView().getContext(), true);
        } else {
            submitPromotion("0");
        }
    }

    @Override
    public ObservableField<String> getDescriptionField() {
        return campaignName;
    }

    /**
     * Reads the provider's SIZE column and accepts up to 5 * 1024 * 1024 = 5,242,880 bytes. Any
     * exception or error, including a null cursor, falls through and returns true, so the video is
     * accepted.
     */
    private boolean isVideoSizeValid(Uri uri) {
        try {
            Cursor returnCursor =
                    getView().getContext().getContentResolver().query(uri, null, null, null, null);

            try {
                returnCursor.moveToFirst();
                long sizeIndex = returnCursor.getLong(returnCursor.getColumnIndex(OpenableColumns.SIZE));
                return 5 * 1024 * 1024 >= sizeIndex;// 5 MB
            } finally {
                returnCursor.close();
            }
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * For a document URI whose id has the form "type:number", it looks up that number's DATA
     * column in the MediaStore video table, e.g. "video:42" is looked up as _ID 42. Anything else
     * returns null.
     */
    @TargetApi(Build.VERSION_CODES.KITKAT)
    private String getDocumentFilePath(Uri uri, Context ctx) {
        if (DocumentsContract.isDocumentUri(ctx, uri)) {
            String wholeID = DocumentsContract.getDocumentId(uri);

            // Split at colon, use second item in the array
            String[] split = wholeID.split(":");
            // An id with no colon returns null, so resolveFilePath tries its other lookups.
            if (split.length < 2) return null;
            String id = split[1];

            String[] column = {MediaStore.Video.Media.DATA};

            // where id is equal to
            String sel = MediaStore.Video.Media._ID + "=?";

            Cursor cursor = ctx.getContentResolver().
                    query(android.provider.MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            column, sel, new String[]{id}, null);

            String filePath = null;

            int columnIndex = cursor.getColumnIndex(column[0]);

            if (cursor.moveToFirst()) {
                filePath = cursor.getString(columnIndex);
            }
            cursor.close();
            return filePath;
        } else {
            return null;
        }
    }

    /**
     * Tries three sources in order: the document lookup, then the DATA column of the URI itself,
     * then the URI's own path.
     */
    public String resolveFilePath(Uri data, Context context) {
        String path = null;
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        if (isKitKat) {
            path = getDocumentFilePath(data, context);
        }
        if (path != null) {
            return path;
        }

        Cursor cursor = context.getContentResolver().query(data, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                // MediaStore's image and video DATA constants name the same column, so the query
                // and this lookup match.
                int columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Video.VideoColumns.DATA);
                path = cursor.getString(columnIndex);
            }
            cursor.close();
        }
        // Falls back to the URI path when no column gave a path.
        return (path == null) ? data.getPath() : path;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // picked video: at most 5 MB and 15 seconds
        if (requestCode == 200 && resultCode == Activity.RESULT_OK) {
            try {
                if (!isVideoSizeValid(data.getData())) {
                    AppUtils.showToast("Video size can not exceed 5 MB.", getView().getContext(), true);
                    return;
                } else {
                    MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                    try {
                        mediaMetadataRetriever.setDataSource(getView().getContext(), data.getData());
                        // Duration is in milliseconds: 16000 is over 15 * 1000 and is rejected,
                        // while 15000 is accepted.
                        String time = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
                        long timeInMilliseconds = Long.parseLong(time);
                        if (timeInMilliseconds > 15 * 1000) {
                            AppUtils.showToast("Video can be upto 15sec", getView().getContext(), true);
                        } else {
                            String path = resolveFilePath(data.getData(), getView().getContext());
                            // Replaces any earlier local video. Removing a null path is a no-op,
                            // and the new path goes to index 0.
                            imageList.remove(currentVideoPath);
                            currentVideoPath = path;
                            imageList.add(0, currentVideoPath);
                        }
                    } finally {
                        mediaMetadataRetriever.release();
                    }
                }
            } catch (Exception e) {
                // If reading metadata fails, the video is still accepted, with no duration check.
                imageList.remove(currentVideoPath);
                currentVideoPath = resolveFilePath(data.getData(), getView().getContext());
                imageList.add(0, currentVideoPath);
                e.printStackTrace();
            }

            // When editing, a newly added video displaces the server video. videoUpdated becomes
            // "1" only if that URL was still in the list; removeImage sets the flag when it was
            // removed there.
            if (promotion != null && promotion.getVideo() != null && imageList.contains(currentVideoPath)) {
                if (imageList.remove(promotion.getVideo())) {
                    videoUpdated = "1";
                }
            }

        } else if (requestCode == UCrop.REQUEST_CROP) {
            // With four entries, the first server URL (any entry containing "http") is dropped. If
            // none exists, index 0 is dropped, and the crop goes in at the front. E.g.
            // ["a","http…b","c","d"] becomes ["new","a","c","d"]. Below four, the crop is
            // appended.
            if (resultCode == Activity.RESULT_OK) {
                Uri uri = UCrop.getOutput(data);
                if (imageList.size() >= 4) {
                    for (String imagePath : imageList) {
                        if (imagePath.contains("http")) {
                            imageList.remove(imagePath);
                            break;
                        }
                    }
                    if (imageList.size() >= 4) {
                        imageList.remove(0);
                    }
                    imageList.add(0, uri.getPath());
                } else {
                    imageList.add(uri.getPath());
                }
            } else {
                // A cancelled crop returns without redrawing.
                return;
            }

        } else if (requestCode == 66 && resultCode == Activity.RESULT_OK) {
            // text returned for the edit field
            editText.setText(data.getStringExtra("data"));
            return;
        } else {
            // Any other code is handed to the image picker helper. A picked image is cropped into
            // a cache file named by the current millis and returns as REQUEST_CROP.
            Uri uri = ImagePickerUtils.getPickedImageUri(getView().getContext(), requestCode, resultCode, data);
            if (uri != null) {
                UCrop crop = UCrop.of(uri, Uri.fromFile(new File(getView().getContext().getCacheDir(), System.currentTimeMillis() + ".jpg")));
                crop.withOptions(ImagePickerUtils.getCropOptions(getView().getContext(), false));
                crop.withAspectRatio(750.0F, 350.0F);
                crop.withMaxResultSize(750, 350);
                crop.start((AppCompatActivity) getView().getContext());
            }
            return;
        }

        // Reached only after the video branch or a successful crop.
        getView().showImages(imageList);
    }

    /**
     * When editing, a match on the server video sets videoUpdated. A match in the server image
     * list records the id at the same index of getImageListNormal, so the two lists must line up.
     * The item is then removed and the view redrawn.
     */
    public void removeImage(Object object) {
        if (promotion != null) {
            for (int i = 0; i < promotion.getImageList().size(); i++) {
                if (promotion.getVideo() != null) {
                    if (promotion.getVideo().equals(object.toString())) {
                        videoUpdated = "1";
                        break;
                    }
                }
                if (promotion.getImageList().get(i).equals(object)) {
                    deletedImageIds += promotion.getImageListNormal().get(i) + ",";
                    break;
                }
            }
        }
        // Clearing the path keeps submit from re-sending a removed local video.
        if (object.toString().equals(currentVideoPath))
            currentVideoPath = null;
        imageList.remove(object.toString());
        getView().showImages(imageList);
    }

    /**
     * A null model is ignored. Dates are shown as received and parsed into the calendars, and an
     * unparseable date leaves the calendar as it was. The video goes to index 0 of the list.
     */
    public void setPromotion(PromotionListModel promotionListModel) {
        if(promotionListModel!=null){
            promotion = promotionListModel;

            startDate.set(promotionListModel.getPromotionStartDate());
            endDate.set(promotionListModel.getPromotionEndDate());

            Date date = DateFormatter.getInstance().parseDate(promotionListModel.getPromotionStartDate());
            if(date!=null)
                startCalendar.setTimeInMillis(date.getTime());
            date = DateFormatter.getInstance().parseDate(promotionListModel.getPromotionEndDate());
            if(date!=null)
                endCalendar.setTimeInMillis(date.getTime());

            participatedBranches.set(getView().getContext().getString(R.string.select_participated_branches));

            campaignName.set(promotionListModel.getName());
            keyMessage.set(promotionListModel.getMessage());
            promotionDetails.set(promotionListModel.getPromotionDetails());
            List<String> images = promotionListModel.getImageList();

            if (promotionListModel.getVideo() != null)
                images.add(0, promotionListModel.getVideo());

            imageList = images;
            getView().showImages(imageList);
            if (businessAddresses != null) {
                selectedBranches.clear();
                for (BusinessAddressModel addressModel : businessAddresses) {
                    // branchId is split on commas, e.g. "3,7" selects the addresses with ids 3 and
                    // 7, in businessAddresses order.
                    for (String s : promotionListModel.getBranchId().split(",")) {
                        if (addressModel.getId().equals(s)) {
                            selectedBranches.add(addressModel);
                        }
                    }
                }

                StringBuilder summaryText = new StringBuilder();
                for (BusinessAddressModel address : selectedBranches) {
                    summaryText.append(address.getShopName())
                            .append(",");
                }
                String message;
                if (summaryText.length() > 1)
                    message = (String) summaryText.subSequence(0, summaryText.length() - 1);
                else
                    message = getView().getContext().getString(R.string.select_participated_branches);
                getStartDateField().set(message);
            } else {
                // branches are matched once the business addresses are loaded
                pendingBranchIds = promotionListModel.getBranchId();
            }
        }
    }

    public void setEditText(CustomEditText editText) {
        this.editText = editText;
    }

    /**
     * The video counts toward the four entries.
     */
    @Override
    public void onImageClick(View view) {
        if (imageList.size() >= 4)
            getView().showMessage(getView().getContext().getString(R.string.max_4_images_allowed));
        else
            openImagePicker();
    }

    /**
     * When addresses are not loaded, the click only fetches them; the success handler does not
     * open the dialog, so a later click does.
     */
    @Override
    public void onDateClick(View view) {
        if(businessAddresses==null){
            getDisposable();
        }else{
            showBranchDialog();
        }
    }

    /**
     * Same validation as the other actions, then submits with the flag "1".
     */
    @Override
    public void onSaveClick(View view) {
        getView().showNameError((String) null);
        getView().showMessageError(null);

        if (getDescriptionField().get().isEmpty())
            getView().showNameError(getView().getContext().getString(R.string.please_enter_campaign_name));
        else if (getTitleField().get().isEmpty()) {
            getView().showMessageError(getView().getContext().getString(R.string.please_enter_key_message));
        } else if (imageList.isEmpty()) {
            AppUtils.showToast(getView().getContext().getString(R.string.at_least_1_image_or_video_15_sec_is_required), getView().getContext(), true);
        } else {
            submitPromotion("1");
        }
    }

    @Override
    public ObservableField<String> getStartDateField() {
        return participatedBranches;
    }

    @Override
    public ObservableField<String> getEndDateField() {
        return promotionDetails;
    }

    @Override
    public ObservableField<String> getUrlField() {
        return endDate;
    }

    @Override
    public ObservableField<String> getPhoneField() {
        return startDate;
    }

    /**
     * Loads business addresses. If an edit is waiting, it rebuilds selectedBranches from the
     * promotion's branch ids and writes the summary. onFailure does nothing, so businessAddresses
     * stays null and the next onDateClick tries again.
     */
    public void getDisposable() {

        subscribeApi(createApi(QuestionaryAPI.class).getBUSINESS_ADDRESSES(), new ApiCallBack<BaseModel<List<BusinessAddressModel>>>() {
            @Override
            public void onSuccess(BaseModel<List<BusinessAddressModel>> model) {
                businessAddresses = model.getData();
                if(!pendingBranchIds.isEmpty()){
                    selectedBranches.clear();
                    for (BusinessAddressModel addressModel : businessAddresses) {
                        for (String s : promotion.getBranchId().split(",")) {
                            if (addressModel.getId().equals(s)) {
                                selectedBranches.add(addressModel);
                            }
                        }
                    }
                    StringBuilder summaryText = new StringBuilder();
                    for (BusinessAddressModel address : selectedBranches) {
                        summaryText.append(address.getShopName())
                                .append(",");
                    }
                    String message;
                    if (summaryText.length() > 1)
                        message = (String) summaryText.subSequence(0, summaryText.length() - 1);
                    else
                        message = getView().getContext().getString(R.string.participated_branches);
                    getStartDateField().set(message);
                }
            }

            @Override
            public void onFailure(String message) {
            }
        });
    }

    /**
     * Choosing a start date opens the end picker straight away. Both labels change only once the
     * end date is set. DatePicker and Calendar both count months from 0, so monthOfYear is stored
     * as it stands.
     */
    private void showDatePicker(boolean isStartDate) {
        DatePickerDialog picker = new DatePickerDialog(getView().getContext(), R.style.DialogCalender, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year,
                                  int monthOfYear, int dayOfMonth) {
                if (isStartDate) {
                    startCalendar.set(Calendar.YEAR, year);
                    startCalendar.set(Calendar.MONTH, monthOfYear);
                    startCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    // the end date is picked right after the start date
                    showDatePicker(false);
                } else {
                    endCalendar.set(Calendar.YEAR, year);
                    endCalendar.set(Calendar.MONTH, monthOfYear);
                    endCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                    startDate.set(DateFormatter.getInstance().formatDate(startCalendar));
                    endDate.set(DateFormatter.getInstance().formatDate(endCalendar));
                }
            }
        }, startCalendar.get(Calendar.YEAR), startCalendar.get(Calendar.MONTH), startCalendar.get(Calendar.DAY_OF_MONTH));
        // Both pickers open at startCalendar and cannot go earlier, so the end date cannot come
        // before the start.
        picker.getDatePicker().setMinDate(startCalendar.getTimeInMillis());
        picker.setTitle(isStartDate ? getView().getContext().getString(R.string.start_date) : getView().getContext().getString(R.string.end_date));
        // A cancelled pick puts back the dates that the fields show, which are the dates saved.
        picker.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                Date date = DateFormatter.getInstance().parseDate(startDate.get());
                if(date!=null)
                    startCalendar.setTimeInMillis(date.getTime());
                date = DateFormatter.getInstance().parseDate(endDate.get());
                if(date!=null)
                    endCalendar.setTimeInMillis(date.getTime());
            }
        });
        picker.show();
    }

    /**
     * The start label resets both calendars to now, so the start cannot be in the past, and then
     * chains to the end picker. The end label opens only the end picker. Any other view does
     * nothing.
     */
    @Override
    public void onDeleteClick(View view) {
        int resId = view.getId();
        boolean isStartDate = false;
        switch (resId) {
            case R.id.tvStartTime:
                isStartDate = true;
                startCalendar.setTimeInMillis(System.currentTimeMillis());
                endCalendar.setTimeInMillis(System.currentTimeMillis());
                break;
            case R.id.tvEndTime:
                isStartDate = false;
                break;
            default:
                return;
        }
        showDatePicker(isStartDate);
    }
}
