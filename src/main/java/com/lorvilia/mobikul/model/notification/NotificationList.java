/*
 * Gson fills one notification, and with no setters it is read-only once parsed. Only some of the
 * product and category fields carry values for a given notificationType, and the rest keep their
 * defaults: 0 for the int ids and null for the strings.
 */
package com.lorvilia.mobikul.model.notification;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One notification. notificationType ("product", "category", "other" or "custom") says which
 * screen a tap opens and which of the other fields it needs. The id is a string, as the read-state
 * store and the push messages keep it.
 */
public class NotificationList {

    /**
     * A String while the product and category ids are ints, so compare it with equals, not as a
     * number.
     */
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("notificationType")
    @Expose
    private String notificationType;

    @SerializedName("title")
    @Expose
    private String title;

    @SerializedName("content")
    @Expose
    private String content;

    @SerializedName("banner")
    @Expose
    private String banner;

    /**
     * 0 when the reply has no productId, as categoryId is 0 without a categoryId, so a
     * notification that is not about a product reads as product 0.
     */
    @SerializedName("productId")
    @Expose
    private int productId;

    @SerializedName("productName")
    @Expose
    private String productName;

    @SerializedName("categoryId")
    @Expose
    private int categoryId;

    @SerializedName("categoryName")
    @Expose
    private String categoryName;

    public String getId() {
        return id;
    }

    public String getNotificationType() {
        return notificationType;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getBanner() {
        return banner;
    }

    public int getProductId() {
        return productId;
    }

    public String getProductName() {
        return productName;
    }

    public int getCategoryId() {
        return categoryId;
    }

    public String getCategoryName() {
        return categoryName;
    }
}
