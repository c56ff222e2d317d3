/*
 * Gson-mapped notification entry. All fields are public, and the class is Serializable.
 */
package sdei.merchant.xCash.features.notifications;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class NotificationListModel implements Serializable {

    @SerializedName("message")
    @Expose
    public String message;
    @SerializedName("subject")
    @Expose
    public String subject;
    @SerializedName("created")
    @Expose
    public String created;
    @SerializedName("status")
    @Expose
    public String status;
    @SerializedName("transaction_id")
    @Expose
    public String transactionId;
    @SerializedName("id")
    @Expose
    public Integer id;

    /**
     * A notification counts as read only when status is exactly the string "1". Any other value,
     * for example "0" or "2", reads as unread.
     */
    public boolean isRead(){
      return   status.equals("1");
    }


}
