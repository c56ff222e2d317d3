/*
 * Calls the cover-image presenter makes on its screen: draw the server's images into the cover
 * slots, and close the step successfully.
 */
package sdei.merchant.xCash.features.questionary.uploadImages.coverImages;

import java.util.List;

import sdei.merchant.xCash.features.base.view.ListView2;
import sdei.merchant.xCash.features.questionary.uploadImages.UploadImagesModel.CoverImage;

public interface UploadCoverView extends ListView2<UploadCoverPresenter> {
    void showCoverImages(List<CoverImage> coverImages);

    void finishWithSuccess();
}
