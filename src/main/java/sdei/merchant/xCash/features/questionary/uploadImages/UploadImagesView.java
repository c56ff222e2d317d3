package sdei.merchant.xCash.features.questionary.uploadImages;

import android.net.Uri;

import sdei.merchant.xCash.features.base.view.ListView2;

public interface UploadImagesView extends ListView2<UploadImagesPresenter> {

    /**
     * Local cropped Uri shown in the cover preview.
     */
    void showImage(Uri uri);

    void showLabel(String coverImage);

    /**
     * Remote URL shown in the same preview.
     */
    void showImageUrl(String logoOrg);

}
