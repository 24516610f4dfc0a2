// Stands in for the BR class the data-binding compiler would generate for this app; no compiler runs here.
package com.lorvilia.mobikul;

/**
 * Data-binding property and variable ids, one per name the code reads. _all (0) means "every
 * property". The marketplace code writes the same ids as literals, so these agree with it:
 * handler = 1, data (each binding's main variable) = 53, displayError = 73. No literal fixes the
 * other names; they take distinct values from 135 up, above every literal the marketplace uses.
 */
public final class BR {
    /**
     * 0 stands for a whole-object change, and the review form binding maps it to the same refresh
     * as setting a new customer.
     */
    public static final int _all = 0;
    /**
     * The review form binding switches on 121, 123 and 133. Every name from here on is 135 or
     * more, so none of them can hit those cases.
     */
    public static final int agreeToGDPRAgreement = 135;
    public static final int billingCity = 136;
    public static final int billingCityValidated = 137;
    public static final int billingDobValidated = 138;
    public static final int billingDobValue = 139;
    public static final int billingEmailvalidated = 140;
    public static final int billingFirstNameValidated = 141;
    public static final int billingLastNameValidated = 142;
    public static final int billingPostCode = 143;
    public static final int billingPostCodeValidated = 144;
    public static final int billingPrefixValidated = 145;
    public static final int billingStateValidated = 146;
    public static final int billingStateValue = 147;
    public static final int billingSuffixValidated = 148;
    public static final int billingTaxValidated = 149;
    public static final int billingTaxValue = 150;
    public static final int billingTelephoneValidated = 151;
    public static final int checked = 152;
    /**
     * comment (153), nickName (159), summary (200) and rating (164) are not among the ids the
     * review form binding reacts to, so notifying them there has no effect.
     */
    public static final int comment = 153;
    /**
     * setCustomer in the review form binding notifies this id after storing a new customer.
     */
    public static final int data = 53;
    /**
     * In the review form binding this id sets bit 0x8, which reapplies all three error texts.
     */
    public static final int displayError = 73;
    /**
     * setHandler notifies this id after storing a new submitter.
     */
    public static final int handler = 1;
    /**
     * Counting resumes at 154 after the three fixed ids above, so the sequence from 135 has no
     * gaps up to 222.
     */
    public static final int hasBillingStateData = 154;
    public static final int hasShippingStateData = 155;
    public static final int hasStateData = 156;
    public static final int isVirtual = 157;
    public static final int lazyLoading = 158;
    public static final int nickName = 159;
    public static final int orderReviewClickable = 160;
    public static final int passwordError = 161;
    public static final int passwordValidated = 162;
    public static final int paymentMethodClickable = 163;
    public static final int rating = 164;
    public static final int selectedBillingAddressPosition = 165;
    public static final int selectedBillingCountryPosition = 166;
    public static final int selectedCountryPosition = 167;
    public static final int selectedShippingAddressPosition = 168;
    public static final int selectedShippingCountryPosition = 169;
    public static final int shippingCity = 170;
    public static final int shippingCityValidated = 171;
    public static final int shippingCompany = 172;
    public static final int shippingDobValidated = 173;
    public static final int shippingDobValue = 174;
    public static final int shippingEmailValidated = 175;
    public static final int shippingFax = 176;
    public static final int shippingFirstName = 177;
    public static final int shippingFirstNameValidated = 178;
    public static final int shippingLastName = 179;
    public static final int shippingLastNameValidated = 180;
    public static final int shippingMethodClickable = 181;
    public static final int shippingMiddleName = 182;
    public static final int shippingPostCode = 183;
    public static final int shippingPostCodeValidated = 184;
    public static final int shippingPrefixValidated = 185;
    public static final int shippingStateValidated = 186;
    public static final int shippingStateValue = 187;
    public static final int shippingStreetAddressValidated = 188;
    public static final int shippingSuffixValidated = 189;
    public static final int shippingSuffixValue = 190;
    public static final int shippingTaxValidated = 191;
    public static final int shippingTaxValue = 192;
    public static final int shippingTelephone = 193;
    public static final int shippingTelephoneValidated = 194;
    public static final int shipToDifferentAddress = 195;
    public static final int showNewAddressBillingForm = 196;
    public static final int showNewAddressShippingForm = 197;
    public static final int signUpAsSeller = 198;
    public static final int streetValidated = 199;
    public static final int summary = 200;
    public static final int useBillingAddress = 201;
    public static final int usernameError = 202;
    public static final int verified = 203;
    /**
     * From orderDetail on, the names leave alphabetical order but keep counting up by one, from
     * 204 through 222.
     */
    public static final int orderDetail = 204;
    public static final int incrementId = 205;
    public static final int actions = 206;
    public static final int orderId = 207;
    public static final int reviewDetails = 208;
    public static final int loaded = 209;
    public static final int emptyState = 210;
    public static final int isRead = 211;
    public static final int imageWidth = 212;
    public static final int notificationData = 213;
    public static final int cmsPage = 214;
    public static final int item = 215;
    public static final int isSelected = 216;
    public static final int position = 217;
    public static final int loading = 218;
    public static final int networkAvailable = 219;
    public static final int productData = 220;
    public static final int filterLabel = 221;
    /**
     * 222 is the highest id in use; a new name needs a value not already taken, such as 223, to
     * stay distinct from all above.
     */
    public static final int qty = 222;
}
