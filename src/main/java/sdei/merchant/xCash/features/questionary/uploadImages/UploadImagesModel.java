/*
 * Gson model of the saved images response: the original logo path, plus a list of cover images
 * that each carry an id and two image paths.
 */
package sdei.merchant.xCash.features.questionary.uploadImages;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UploadImagesModel {

    @SerializedName(value = "cover_image")
    @Expose
    private List<CoverImage> coverImages = null;
    @SerializedName(value = "logo_org")
    @Expose
    private String logoOrg;

    public List<CoverImage> getCoverImages() {
        return coverImages;
    }

    public String getLogoOrg() {
        return logoOrg;
    }

    public class CoverImage{
        @SerializedName(value = "id")
        @Expose
        private Integer imageId;
        @SerializedName(value = "cover_image")
        @Expose
        private String coverImage;
        @SerializedName(value = "cover_image_org")
        @Expose
        private String coverImageOrg;

        public String getCoverImage() {
            // Overwrites coverImage with coverImageOrg first, so this always returns the
            // cover_image_org value and never the cover_image field as parsed.
            coverImage = coverImageOrg;
            return coverImage;
        }

        public Integer getImageId() {
            return imageId;
        }
    }

}
