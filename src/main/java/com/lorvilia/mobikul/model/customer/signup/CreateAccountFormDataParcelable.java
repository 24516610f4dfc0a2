/*
 * Carries the sign-up form's starting values between screens as a Parcelable. The caller fills it
 * through the setters, then writeToParcel and the Parcel constructor copy the seven strings in one
 * fixed order. Every field has an initial value, so the getters of a fresh instance never return
 * null. With no serialization annotations, nothing here is read by Gson.
 */
package com.lorvilia.mobikul.model.customer.signup;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * What a social sign-in (Google, LinkedIn, Facebook) hands to the sign-up form: the profile and a
 * generated password.
 */
public class CreateAccountFormDataParcelable implements Parcelable {

    private String loginFrom = "";
    private String firstName = "";
    private String lastName = "";
    private String emailAddr = "";
    private String pictureURL = "";
    private String password = "";
    private String gender = "";

    public static final Creator<CreateAccountFormDataParcelable> CREATOR = new Creator<CreateAccountFormDataParcelable>() {
        @Override
        public CreateAccountFormDataParcelable createFromParcel(Parcel in) {
            return new CreateAccountFormDataParcelable(in);
        }

        @Override
        public CreateAccountFormDataParcelable[] newArray(int size) {
            return new CreateAccountFormDataParcelable[size];
        }
    };

    public CreateAccountFormDataParcelable() {
    }

    /**
     * Reads in the order writeToParcel writes: loginFrom, firstName, lastName, emailAddr,
     * pictureURL, password, gender. A setter given null writes null, which reads back as null and
     * replaces the initial value.
     */
    protected CreateAccountFormDataParcelable(Parcel in) {
        loginFrom = in.readString();
        firstName = in.readString();
        lastName = in.readString();
        emailAddr = in.readString();
        pictureURL = in.readString();
        password = in.readString();
        gender = in.readString();
    }

    /**
     * A free string; nothing here checks it against a fixed set of sources.
     */
    public String getLoginFrom() {
        return loginFrom;
    }

    public void setLoginFrom(String loginFrom) {
        this.loginFrom = loginFrom;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmailAddr() {
        return emailAddr;
    }

    public void setEmailAddr(String emailAddr) {
        this.emailAddr = emailAddr;
    }

    public String getPictureURL() {
        return pictureURL;
    }

    public void setPictureURL(String pictureURL) {
        this.pictureURL = pictureURL;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    /**
     * 0: no file descriptors in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Keep this order in step with the Parcel constructor; a field inserted in only one of the two
     * shifts every field after it.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(loginFrom);
        dest.writeString(firstName);
        dest.writeString(lastName);
        dest.writeString(emailAddr);
        dest.writeString(pictureURL);
        dest.writeString(password);
        dest.writeString(gender);
    }
}
