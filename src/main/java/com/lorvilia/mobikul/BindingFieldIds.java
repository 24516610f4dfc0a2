// Stands in for part of the data-binding compiler's generated output; no compiler runs here.
package com.lorvilia.mobikul;

/**
 * The BR ids under the second name some of the code reads them by. Each is the same value as in BR.
 */
public final class BindingFieldIds {
    /**
     * Each value is read from BR, so the two classes can never disagree; _all is 0 under either
     * name.
     */
    public static final int _all = BR._all;
    public static final int agreeToGDPRAgreement = BR.agreeToGDPRAgreement;
    public static final int checked = BR.checked;
    public static final int comment = BR.comment;
    /**
     * data (53) and handler (1) are the ids the review form binding notifies from setCustomer and
     * setHandler.
     */
    public static final int data = BR.data;
    public static final int handler = BR.handler;
    public static final int isVirtual = BR.isVirtual;
    public static final int lazyLoading = BR.lazyLoading;
    public static final int nickName = BR.nickName;
    public static final int orderReviewClickable = BR.orderReviewClickable;
    public static final int passwordError = BR.passwordError;
    public static final int passwordValidated = BR.passwordValidated;
    public static final int paymentMethodClickable = BR.paymentMethodClickable;
    public static final int rating = BR.rating;
    public static final int shippingMethodClickable = BR.shippingMethodClickable;
    public static final int signUpAsSeller = BR.signUpAsSeller;
    /**
     * Only these names have an alias here; any other BR id must still be read through BR.
     */
    public static final int summary = BR.summary;
    public static final int usernameError = BR.usernameError;
    public static final int verified = BR.verified;
}
