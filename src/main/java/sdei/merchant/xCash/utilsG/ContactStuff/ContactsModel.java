/*
 * Carries one contact's name, phone, email, address and a selected flag between Android
 * components, writing them into a Parcel and rebuilding them from it through CREATOR.
 */
package sdei.merchant.xCash.utilsG.ContactStuff;

import android.os.Parcel;
import android.os.Parcelable;

public class ContactsModel implements Parcelable {
    private String name;
    private String phone;
    private boolean selected;
    private String email;
    private String address;

    public static final Creator<ContactsModel> CREATOR = new Creator<ContactsModel>() {
        @Override
        public ContactsModel createFromParcel(Parcel in) {
            return new ContactsModel(in);
        }

        @Override
        public ContactsModel[] newArray(int size) {
            return new ContactsModel[size];
        }
    };


    public ContactsModel() {

    }

    /**
     * Fields are read in the exact order writeToParcel writes them; changing one order without the
     * other scrambles the fields.
     */
    protected ContactsModel(Parcel in) {

        name = in.readString();
        phone = in.readString();
        email = in.readString();
        address = in.readString();
        // The boolean travels as a byte, 1 for true and 0 for false.
        selected = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeString(phone);
        dest.writeString(email);
        dest.writeString(address);
        dest.writeByte((byte) (selected ? 1 : 0));
    }

}
