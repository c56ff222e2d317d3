package sdei.merchant.xCash.features.questionary.uploadImages;

import android.net.Uri;

import sdei.merchant.xCash.features.base.view.ListView2;

public interface UploadImagesView extends ListView2<UploadImagesPresenter> {

    /**
     * Local cropped Uri shown in the logo preview.
     */
    void showLogoImage(Uri uri);

    void showCoverImageUrl(String coverImage);

    /**
     * Remote URL shown in the same preview.
     */
    void showLogoImageUrl(String logoOrg);

}
