/*
 * Gson fills the four profile strings from the LinkedIn reply, and the object then moves between
 * screens as a Parcelable. The Parcel constructor reads firstName, lastName, emailAddress and
 * pictureUrl in the order writeToParcel writes them, so changing only one of the two methods
 * shifts every later field.
 */
package com.lorvilia.mobikul.model.customer.signin;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * The LinkedIn member's profile, handed to the sign-up form as the linkedInUserData extra.
 */
public class LinkedinUserData implements Parcelable {

    @SerializedName("firstName")
    @Expose
    private String firstName;

    @SerializedName("lastName")
    @Expose
    private String lastName;

    @SerializedName("emailAddress")
    @Expose
    private String emailAddress;

    @SerializedName("pictureUrl")
    @Expose
    private String pictureUrl;

    /**
     * Rebuilds an instance through the protected Parcel constructor; newArray sizes an array of
     * nulls.
     */
    public static final Creator<LinkedinUserData> CREATOR = new Creator<LinkedinUserData>() {
        @Override
        public LinkedinUserData createFromParcel(Parcel in) {
            return new LinkedinUserData(in);
        }

        @Override
        public LinkedinUserData[] newArray(int size) {
            return new LinkedinUserData[size];
        }
    };

    /**
     * The only constructor needs a Parcel, so Gson creates instances without running any
     * constructor and leaves absent keys null.
     */
    protected LinkedinUserData(Parcel in) {
        firstName = in.readString();
        lastName = in.readString();
        emailAddress = in.readString();
        pictureUrl = in.readString();
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getEmailAddress() {
        return emailAddress;
    }

    public String getPictureUrl() {
        return pictureUrl;
    }

    /**
     * 0: the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(emailAddress);
        dest.writeString(pictureUrl);
    }
}
