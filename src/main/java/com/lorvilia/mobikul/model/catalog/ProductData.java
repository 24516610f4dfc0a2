/*
 * Holds one listed product as Gson reads it, and carries it between screens either as a Parcelable
 * or through Java serialization. writeToParcel writes id, name, formattedPrice, thumbNail, the
 * wishlist flag as a byte, itemId and productPosition, and the Parcel constructor reads them back
 * in that order. The wishlist state and the display row are the only mutable parts, changed
 * through their setters.
 */
package com.lorvilia.mobikul.model.catalog;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A product in a list (hot deals, catalog pages, wishlist).
 */
public class ProductData implements Parcelable, Serializable {

    public static final Creator<ProductData> CREATOR = new Creator<ProductData>() {
        @Override
        public ProductData createFromParcel(Parcel in) {
            return new ProductData(in);
        }

        @Override
        public ProductData[] newArray(int size) {
            return new ProductData[size];
        }
    };

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("formattedPrice")
    @Expose
    private String formattedPrice;

    @SerializedName("thumbNail")
    @Expose
    private String thumbNail;

    @SerializedName("isInWishlist")
    @Expose
    private boolean isInWishlist;

    /**
     * The wishlist item holding this product, "" when it is not in the wishlist.
     */
    @SerializedName("itemId")
    @Expose
    private String itemId = "";

    /**
     * The row the product was last shown in.
     */
    private int productPosition;

    /**
     * Public no-arg constructor, so Gson runs the field initializers and an absent itemId key
     * keeps its default.
     */
    public ProductData() {
    }

    protected ProductData(Parcel in) {
        id = in.readInt();
        name = in.readString();
        formattedPrice = in.readString();
        thumbNail = in.readString();
        // The flag travels as one byte, 1 for true and 0 for false, and any nonzero byte reads
        // back as true.
        isInWishlist = in.readByte() != 0;
        itemId = in.readString();
        productPosition = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeString(formattedPrice);
        dest.writeString(thumbNail);
        dest.writeByte((byte) (isInWishlist ? 1 : 0));
        dest.writeString(itemId);
        dest.writeInt(productPosition);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getFormattedPrice() {
        return formattedPrice;
    }

    public String getThumbNail() {
        return thumbNail;
    }

    public boolean isInWishlist() {
        return isInWishlist;
    }

    /**
     * Changes only the flag; itemId is set separately through setItemId.
     */
    public void setInWishlist(boolean inWishlist) {
        isInWishlist = inWishlist;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public int getProductPosition() {
        return productPosition;
    }

    /**
     * productPosition has no JSON key annotation; it is set here and is carried through a Parcel
     * round trip and Java serialization.
     */
    public void setProductPosition(int productPosition) {
        this.productPosition = productPosition;
    }
}
