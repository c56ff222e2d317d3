/*
 * Holds a promotion or ad read from JSON and turns its raw fields into display values. Several
 * getters merge two sources: name, message, start date and end date prefer one field and fall back
 * to a second one. Image and video names get the orgPath prefix, and the status code maps to a
 * label and to the active, draft and showStatus checks. showPaidBy combines the status label with
 * the day count from DateFormatter to fill a text view.
 */
package sdei.merchant.xCash.web.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import merchant.dlc.xcashshop.R;

import sdei.merchant.xCash.utilsG.DateFormatter;
import sdei.merchant.xCash.widgets.CustomTextView;

public class PromotionListModel implements Serializable {
    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("campaign_name")
    @Expose
    private String campaignName;
    @SerializedName("merchant_id")
    @Expose
    private String merchantId;
    @SerializedName("branch_name")
    @Expose
    private String branch_name;
    @SerializedName("branch_id")
    @Expose
    private String branchId;
    @SerializedName("key_message")
    @Expose
    private String keyMessage;
    @SerializedName("promotion_details")
    @Expose
    private String promotionDetails;
    @SerializedName("promotion_start_date")
    @Expose
    private String promotionStartDate;
    @SerializedName("promotion_end_date")
    @Expose
    private String promotionEndDate;
    @SerializedName("medium_path")
    @Expose
    private String mediumPath;
    @SerializedName("org_path")
    @Expose
    private String orgPath;
    @SerializedName("thumb_path")
    @Expose
    private String thumbPath;
    @SerializedName("status")
    @Expose
    private String status;
    @SerializedName("created_at")
    @Expose
    private String createdAt;
    @SerializedName("updated_at")
    @Expose
    private String updatedAt;
    @SerializedName("deleted_at")
    @Expose
    private String deletedAt;
    @SerializedName("image")
    @Expose
    private List<String> imageList = null;
    @SerializedName("video")
    @Expose
    private String video;
    private String name;
    private String ad_details;
    private String plan_id;
    private String message;
    private String start_date;
    private String end_date;
    private String transaction_id;

    /**
     * Shows the status label when the status is not "1"; otherwise it shows the expired text when
     * the day count contains "-", or the expires_in text formatted with the count.
     */
    public static void showPaidBy(CustomTextView textView, PromotionListModel model) {
        // Declared outside the try with "" so the catch block can reuse it; if expiringIn throws,
        // it stays "" and the fallback formats expires_in with an empty count.
        String expiryStatus = "";
        try {
            expiryStatus = model.expiringIn();
            String txt = model.showStatus() ? model.getStatus() : expiryStatus.contains("-") ? textView.getContext().getString(R.string.expired) : String.format(textView.getContext().getString(R.string.expires_in), expiryStatus);
            // Cuts the text at its last capital S, dropping that S and everything after it: with a
            // count of "1", "1 DAYS" becomes "1 DAY". A lower-case s is not matched.
            if (expiryStatus.equals("1") && txt.contains("S")) {   // if plural remove s
                txt = txt.substring(0, txt.lastIndexOf("S"));
            }
            textView.setText(txt);
        } catch (Exception e) {
            e.printStackTrace();
            // Rebuilds the same text as the try block, but without the plural trim.
            textView.setText(model.showStatus() ? model.getStatus() : expiryStatus.contains("-") ? textView.getContext().getString(R.string.expired) : String.format(textView.getContext().getString(R.string.expires_in), expiryStatus));
        }
    }

    public String expiringIn() {
        // Goes through getEndDate, so promotion_end_date wins over end_date when both are present.
        return DateFormatter.getInstance().daysFromToday(getEndDate());
    }

    public String getAd_details() {
        return ad_details;
    }

    public String getBranchId() {
        return branchId;
    }

    public List<String> getBranchName() {
        List<String> branches = new ArrayList<>();
        if (branch_name != null) {
            // Splits on commas with no trimming, and Java's split drops trailing empty parts: "A,
            // B," gives "A" and " B". Both null and "" give an empty list.
            if (branch_name.contains(","))
                branches.addAll(Arrays.asList(branch_name.split(",")));
            else if (!branch_name.isEmpty())
                branches.add(branch_name);
        }
        return branches;
    }

    public String getEndDate() {
        return promotionEndDate == null ? end_date : promotionEndDate;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        // Uses only the first image, prefixed with orgPath; a null or empty list gives "" rather
        // than null.
        return (imageList == null || imageList.isEmpty()) ? "" : orgPath + imageList.get(0);
    }

    /**
     * @return unmodified image list
     */
    public List<String> getImageListNormal() {
        // Unlike getImageList, this is the stored list itself, with no prefix, and it may be null.
        return imageList;
    }

    public String getMessage() {
        return message == null ? keyMessage : message;
    }

    public String getName() {
        return campaignName == null ? name : campaignName;
    }

    public String getPlan_id() {
        return plan_id;
    }

    public String getPromotionDetails() {
        return promotionDetails;
    }

    public String getPromotionEndDate() {
        return promotionEndDate;
    }

    public String getPromotionStartDate() {
        return promotionStartDate;
    }

    public String getStartDate() {
        return promotionStartDate == null ? start_date : promotionStartDate;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getStatus() {
        // Maps "0" to "In Active" and "2" to "Under Review"; every other code, "1" included, gives
        // "". A null status throws NullPointerException from the switch.
        switch (status) {
            case "0":
                return "In Active";
            case "2":
                return "Under Review";
            default:
                return "";
        }
    }

    public String getTransactionId() {
        return transaction_id;
    }

    public String getVideo() {
        // Returns null, not "", when there is no video, unlike getImage.
        return video == null || video.isEmpty() ? null : orgPath + video;
    }

    public boolean isActive() {
        // "1" is active and "0" is draft; other codes are neither, yet showStatus is true for
        // them.
        return status.equals("1");
    }

    public boolean isDraft() {
        return status.equals("0");
    }

    public boolean isPromotionStarted() {
        try {
            // Started when the day count to start_date is below 1, that is 0 or less; this reads
            // the plain start_date field, not promotionStartDate. A count that does not parse as
            // an int counts as started.
            return Integer.parseInt(DateFormatter.getInstance().daysFromToday(start_date)) < 1;
        } catch (NumberFormatException ignore) {
            ignore.printStackTrace();
            return true;
        }
    }

    public void setBranchName(String branch_name) {
        this.branch_name = branch_name;
    }

    public void setEndDate(String end_date) {
        this.end_date = end_date;
    }

    public void setImageList(List<String> imageList) {
        this.imageList = imageList;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setName(String age_range) {
        // Writes campaignName, which getName prefers over name.
        this.campaignName = age_range;
    }

    public void setPromotionDetails(String promotionDetails) {
        this.promotionDetails = promotionDetails;
    }

    public void setPromotionEndDate(String promotionEndDate) {
        this.promotionEndDate = promotionEndDate;
    }

    public void setPromotionStartDate(String promotionStartDate) {
        this.promotionStartDate = promotionStartDate;
    }

    public void setStartDate(String start_date) {
        this.start_date = start_date;
    }

    public boolean showStatus() {
        // True for every status except "1", so showPaidBy shows the status label instead of the
        // expiry text for them.
        return !status.equals("1");
    }

    public List<String> getImageList() {
        // Always returns a new list; entries that already contain "http" are kept as they are and
        // the rest get orgPath in front, so with orgPath "media/" the entry "a.jpg" becomes
        // "media/a.jpg". A null imageList gives an empty list.
        List<String> newList = new ArrayList<>();
        if (imageList != null) {
            for (String string : imageList) {
                if (!string.contains("http")) {
                    string = orgPath + string;
                }
                newList.add(string);
            }
        }
        return newList;
    }
}
