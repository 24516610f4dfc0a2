/*
 * The product page reply as Gson reads it: top-level fields for the product, its prices and its
 * reviews, plus nested types for each product type's options. Most list and object fields start
 * non-null, so a missing key yields an empty part. configurableData.attributes, links.linkData and
 * seller have no initializer, so they stay null unless the reply sends them. qty is the one
 * observable field: setQty notifies bound views through BR.qty.
 */
package com.lorvilia.mobikul.model.catalog;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.lorvilia.mobikul.BR;
import com.lorvilia.mobikul.model.BaseModel;
import com.lorvilia.mobikul.model.product.AdditionalInformationData;
import com.lorvilia.mobikul.model.product.ImageGalleryData;
import com.lorvilia.mobikul.model.product.ProductCustomOptionValues;
import com.lorvilia.mobikul.model.product.ProductRatingData;
import com.lorvilia.mobikul.model.product.ProductReviewData;
import com.lorvilia.mobikul.model.product.RatingFormData;

import java.util.ArrayList;
import java.util.List;

/**
 * The product page: the product, its prices and pictures, the options its type offers (custom
 * options, configurable attributes, bundle options, grouped products, downloadable links and
 * samples), tier prices, reviews, the rating form, related products and, in the marketplace, its
 * seller. The option parts a type does not use stay empty: no configurable attributes (null),
 * no link data (null), no bundle options.
 */
public class CatalogSingleProductData extends BaseModel {

    @SerializedName("id")
    @Expose
    private int id;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Decides which option parts carry data; for example, a configurable product fills
     * configurableData.attributes, while the other types leave it null.
     */
    @SerializedName("typeId")
    @Expose
    private String typeId;

    @SerializedName("isAvailable")
    @Expose
    private boolean isAvailable;

    @SerializedName("availability")
    @Expose
    private String availability;

    /**
     * isInWishlist and itemId have setters, so both can change after parsing; itemId starts as ""
     * rather than null.
     */
    @SerializedName("isInWishlist")
    @Expose
    private boolean isInWishlist;

    @SerializedName("itemId")
    @Expose
    private String itemId = "";

    /**
     * The quantity to add to the cart, as the quantity field shows it.
     */
    @SerializedName("qty")
    @Expose
    private String qty = "1";

    @SerializedName("formattedPrice")
    @Expose
    private String formattedPrice;

    @SerializedName("formattedFinalPrice")
    @Expose
    private String formattedFinalPrice;

    /**
     * The number that percent custom option prices are taken from: a 10 percent option on a
     * finalPrice of 80.0 adds 8.0.
     */
    @SerializedName("finalPrice")
    @Expose
    private double finalPrice;

    @SerializedName("hasSpecialPrice")
    @Expose
    private boolean hasSpecialPrice;

    /**
     * Bundles: "0" when the price is the sum of the chosen options, "1" when it is fixed.
     */
    @SerializedName("priceType")
    @Expose
    private String priceType = "";

    /**
     * Starts with pattern "%s" and precision 2, so prices can be written even when the reply omits
     * priceFormat; an explicit null in the reply replaces it.
     */
    @SerializedName("priceFormat")
    @Expose
    private PriceFormat priceFormat = new PriceFormat();

    @SerializedName("shortDescription")
    @Expose
    private String shortDescription;

    @SerializedName("description")
    @Expose
    private String description;

    /**
     * Starts empty, so a product without extra attributes shows no rows instead of failing on
     * null.
     */
    @SerializedName("additionalInformation")
    @Expose
    private List<AdditionalInformationData> additionalInformation = new ArrayList<>();

    /**
     * Starts empty, so a product without pictures iterates nothing.
     */
    @SerializedName("imageGallery")
    @Expose
    private List<ImageGalleryData> imageGallery = new ArrayList<>();

    /**
     * rating and reviewCount are separate fields from reviewList, so the count need not equal the
     * size of the list.
     */
    @SerializedName("rating")
    @Expose
    private float rating;

    @SerializedName("reviewCount")
    @Expose
    private int reviewCount;

    @SerializedName("reviewList")
    @Expose
    private ArrayList<ProductReviewData> reviewList = new ArrayList<>();

    /**
     * Starts empty when the reply has no rating rows for the review form.
     */
    @SerializedName("ratingFormData")
    @Expose
    private ArrayList<RatingFormData> ratingFormData = new ArrayList<>();

    @SerializedName("guestCanReview")
    @Expose
    private boolean guestCanReview;

    @SerializedName("gdprEnable")
    @Expose
    private boolean gdprEnable;

    @SerializedName("gdprDisplayOnReviewPages")
    @Expose
    private boolean gdprDisplayOnReviewPages;

    /**
     * Stays null when the reply omits it, even if gdprEnable is true.
     */
    @SerializedName("gdprReviewInformationData")
    @Expose
    private String gdprReviewInformationData;

    /**
     * Any product type may carry custom options; starts empty when the reply has none.
     */
    @SerializedName("customOptions")
    @Expose
    private List<CustomOption> customOptions = new ArrayList<>();

    /**
     * Non-null when the key is absent, but its attributes list is null then, so check
     * getAttributes() before iterating.
     */
    @SerializedName("configurableData")
    @Expose
    private ConfigurableData configurableData = new ConfigurableData();

    /**
     * Starts empty, so non-bundle products iterate no bundle options.
     */
    @SerializedName("bundleOptions")
    @Expose
    private List<BundleOption> bundleOptions = new ArrayList<>();

    /**
     * Starts empty, so products that are not grouped show no grouped rows.
     */
    @SerializedName("groupedData")
    @Expose
    private List<GroupedData> groupedData = new ArrayList<>();

    /**
     * links starts non-null but its linkData is null unless sent, whereas samples starts with an
     * empty linkSampleData list.
     */
    @SerializedName("links")
    @Expose
    private Links links = new Links();

    @SerializedName("samples")
    @Expose
    private Samples samples = new Samples();

    /**
     * Starts empty, so a product without tier prices lists none.
     */
    @SerializedName("tierPrices")
    @Expose
    private List<TierPrice> tierPrices = new ArrayList<>();

    /**
     * Read from the key relatedProductList and returned by getRelatedProductListData.
     */
    @SerializedName("relatedProductList")
    @Expose
    private ArrayList<ProductData> relatedProductListData = new ArrayList<>();

    /**
     * Has no initializer, so it is null for a product the reply sends without a seller.
     */
    @SerializedName("seller")
    @Expose
    private Seller seller;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getTypeId() {
        return typeId;
    }

    public boolean getIsAvailable() {
        return isAvailable;
    }

    public String getAvailability() {
        return availability;
    }

    public boolean getIsInWishlist() {
        return isInWishlist;
    }

    /**
     * Unlike setQty, this setter sends no property change, so views bound to it do not refresh
     * from this call alone.
     */
    public void setIsInWishlist(boolean isInWishlist) {
        this.isInWishlist = isInWishlist;
    }

    public String getItemId() {
        return itemId;
    }

    public void setItemId(String itemId) {
        this.itemId = itemId;
    }

    public String getQty() {
        return qty;
    }

    public void setQty(String qty) {
        this.qty = qty;
        // Data-bound views re-read getQty after this call, so setQty("2") makes a bound quantity
        // field show "2".
        notifyPropertyChanged(BR.qty);
    }

    public String getFormattedPrice() {
        return formattedPrice;
    }

    public String getFormattedFinalPrice() {
        // formattedFinalPrice is display text; finalPrice holds the same price as a number to
        // compute with.
        return formattedFinalPrice;
    }

    public double getFinalPrice() {
        return finalPrice;
    }

    public boolean isHasSpecialPrice() {
        return hasSpecialPrice;
    }

    public String getPriceType() {
        return priceType;
    }

    public PriceFormat getPriceFormat() {
        return priceFormat;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getDescription() {
        return description;
    }

    public List<AdditionalInformationData> getAdditionalInformation() {
        return additionalInformation;
    }

    public List<ImageGalleryData> getImageGallery() {
        return imageGallery;
    }

    public float getRating() {
        return rating;
    }

    public int getReviewCount() {
        return reviewCount;
    }

    public ArrayList<ProductReviewData> getReviewList() {
        return reviewList;
    }

    public ArrayList<RatingFormData> getRatingFormData() {
        return ratingFormData;
    }

    public boolean isGuestCanReview() {
        return guestCanReview;
    }

    public boolean isGdprEnable() {
        return gdprEnable;
    }

    public boolean isGdprDisplayOnReviewPages() {
        return gdprDisplayOnReviewPages;
    }

    public String getGdprReviewInformationData() {
        return gdprReviewInformationData;
    }

    public List<CustomOption> getCustomOptions() {
        return customOptions;
    }

    public ConfigurableData getConfigurableData() {
        return configurableData;
    }

    public List<BundleOption> getBundleOptions() {
        return bundleOptions;
    }

    public List<GroupedData> getGroupedData() {
        return groupedData;
    }

    public Links getLinks() {
        return links;
    }

    public Samples getSamples() {
        return samples;
    }

    public List<TierPrice> getTierPrices() {
        return tierPrices;
    }

    public ArrayList<ProductData> getRelatedProductListData() {
        return relatedProductListData;
    }

    public Seller getSeller() {
        return seller;
    }

    /**
     * How prices are written: pattern holds "%s" where the amount goes, with precision decimals.
     */
    public static class PriceFormat {

        /**
         * With the defaults, 12.5 written to 2 decimals is "12.50", and the pattern "%s" leaves it
         * unchanged.
         */
        @SerializedName("pattern")
        @Expose
        private String pattern = "%s";

        @SerializedName("precision")
        @Expose
        private int precision = 2;

        public String getPattern() {
            return pattern;
        }

        public int getPrecision() {
            return precision;
        }
    }

    /**
     * A custom option: its input type (field, area, file, date, time, date_time, drop_down, radio,
     * checkbox, multiple), whether it is required (1) and its price, fixed or a percent of the
     * final price.
     */
    public static class CustomOption {

        @SerializedName("optionId")
        @Expose
        private String optionId;

        @SerializedName("title")
        @Expose
        private String title;

        @SerializedName("type")
        @Expose
        private String type;

        /**
         * 1 marks the option as required; the default 0, used when the key is absent, marks it
         * optional.
         */
        @SerializedName("isRequire")
        @Expose
        private int isRequire;

        /**
         * Defaults to "fixed" when absent; for a percent price, defaultPrice is taken as a share
         * of the product's finalPrice.
         */
        @SerializedName("priceType")
        @Expose
        private String priceType = "fixed";

        @SerializedName("defaultPrice")
        @Expose
        private double defaultPrice;

        @SerializedName("formatedDefaultPrice")
        @Expose
        private String formatedDefaultPrice;

        /**
         * maxCharacters, imageSizeX and imageSizeY are strings that default to "0", so parse them
         * before comparing them as numbers.
         */
        @SerializedName("maxCharacters")
        @Expose
        private String maxCharacters = "0";

        @SerializedName("fileExtension")
        @Expose
        private String fileExtension = "null";

        @SerializedName("imageSizeX")
        @Expose
        private String imageSizeX = "0";

        @SerializedName("imageSizeY")
        @Expose
        private String imageSizeY = "0";

        /**
         * Starts empty, so an option without choices iterates nothing.
         */
        @SerializedName("optionValues")
        @Expose
        private List<ProductCustomOptionValues> optionValues = new ArrayList<>();

        public String getOptionId() {
            return optionId;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public int getIsRequire() {
            return isRequire;
        }

        public String getPriceType() {
            return priceType;
        }

        /**
         * Returns the same field as getUnformatedDefaultPrice.
         */
        public double getDefaultPrice() {
            return defaultPrice;
        }

        /**
         * The option's own price before formatting; the title line shows it when it is not 0.
         */
        public double getUnformatedDefaultPrice() {
            return defaultPrice;
        }

        public String getFormatedDefaultPrice() {
            return formatedDefaultPrice;
        }

        public String getMaxCharacters() {
            return maxCharacters;
        }

        public String getFileExtension() {
            return fileExtension;
        }

        public String getImageSizeX() {
            return imageSizeX;
        }

        public String getImageSizeY() {
            return imageSizeY;
        }

        public List<ProductCustomOptionValues> getOptionValues() {
            return optionValues;
        }
    }

    /**
     * Configurable products: the attributes to choose (size, colour), each option listing the
     * simple products that have it. attributes is null for other types.
     */
    public static class ConfigurableData {

        /**
         * Stays null when the reply omits it.
         */
        @SerializedName("chooseText")
        @Expose
        private String chooseText;

        @SerializedName("attributes")
        @Expose
        private List<Attribute> attributes;

        public String getChooseText() {
            return chooseText;
        }

        public List<Attribute> getAttributes() {
            return attributes;
        }
    }

    /**
     * One choosable attribute of a configurable product, with its id, label and the values a
     * shopper can pick.
     */
    public static class Attribute {

        @SerializedName("id")
        @Expose
        private String id;

        @SerializedName("label")
        @Expose
        private String label;

        @SerializedName("options")
        @Expose
        private List<AttributeOption> options = new ArrayList<>();

        public String getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public List<AttributeOption> getOptions() {
            return options;
        }
    }

    /**
     * One value of an attribute; products lists the ids of the simple products that have this
     * value. If size M lists "11" and "12" and colour red lists "12" and "13", the only product
     * that has both M and red is "12".
     */
    public static class AttributeOption {

        @SerializedName("id")
        @Expose
        private String id;

        @SerializedName("label")
        @Expose
        private String label;

        /**
         * price is a number; formatedPrice is its display text from the reply.
         */
        @SerializedName("price")
        @Expose
        private double price;

        @SerializedName("formatedPrice")
        @Expose
        private String formatedPrice;

        @SerializedName("products")
        @Expose
        private List<String> products = new ArrayList<>();

        public String getId() {
            return id;
        }

        public String getLabel() {
            return label;
        }

        public double getPrice() {
            return price;
        }

        public String getFormatedPrice() {
            return formatedPrice;
        }

        public List<String> getProducts() {
            return products;
        }
    }

    /**
     * A bundle option: its input type (radio, select, checkbox, multi), whether it is required
     * (1) and the products it offers.
     */
    public static class BundleOption {

        @SerializedName("optionId")
        @Expose
        private String optionId;

        @SerializedName("title")
        @Expose
        private String title;

        @SerializedName("type")
        @Expose
        private String type;

        /**
         * 1 when a choice is required; the default 0, used when the key is absent, means optional.
         */
        @SerializedName("required")
        @Expose
        private int required;

        /**
         * Starts empty, so an option without products iterates nothing.
         */
        @SerializedName("optionValues")
        @Expose
        private List<BundleOptionValue> optionValues = new ArrayList<>();

        public String getOptionId() {
            return optionId;
        }

        public String getTitle() {
            return title;
        }

        public String getType() {
            return type;
        }

        public int getRequired() {
            return required;
        }

        public List<BundleOptionValue> getOptionValues() {
            return optionValues;
        }
    }

    /**
     * One product offered by a bundle option; optionId repeats the parent option's id, so a chosen
     * value carries both ids without a lookup of its BundleOption.
     */
    public static class BundleOptionValue {

        @SerializedName("optionId")
        @Expose
        private String optionId;

        @SerializedName("optionValueId")
        @Expose
        private String optionValueId;

        @SerializedName("title")
        @Expose
        private String title;

        /**
         * When the bundle's priceType is "0", the chosen values' prices add up: values at 4.0 and
         * 6.5 give 10.5.
         */
        @SerializedName("price")
        @Expose
        private double price;

        /**
         * A string rather than a boolean; defaults to "0" when the reply omits it.
         */
        @SerializedName("isDefault")
        @Expose
        private String isDefault = "0";

        /**
         * Starts at 1 when the reply omits it.
         */
        @SerializedName("defaultQty")
        @Expose
        private int defaultQty = 1;

        public String getOptionValueId() {
            return optionValueId;
        }

        /**
         * The bundle option this value belongs to.
         */
        public String getOptionId() {
            return optionId;
        }

        public String getTitle() {
            return title;
        }

        public double getPrice() {
            return price;
        }

        public String getIsDefault() {
            return isDefault;
        }

        public int getDefaultQty() {
            return defaultQty;
        }
    }

    /**
     * One product of a grouped product, with its own quantity.
     */
    public static class GroupedData {

        @SerializedName("id")
        @Expose
        private String id;

        @SerializedName("name")
        @Expose
        private String name;

        @SerializedName("price")
        @Expose
        private double price;

        @SerializedName("foramtedPrice")
        @Expose
        private String foramtedPrice;

        /**
         * Stays 0 when the reply omits it, as it is a primitive double.
         */
        @SerializedName("specialPrice")
        @Expose
        private double specialPrice;

        @SerializedName("formattedSpecialPrice")
        @Expose
        private String formattedSpecialPrice;

        /**
         * A double here, while BundleOptionValue.defaultQty is an int, so String.valueOf of a
         * quantity of 1 gives "1.0".
         */
        @SerializedName("defaultQty")
        @Expose
        private double defaultQty;

        @SerializedName("isAvailable")
        @Expose
        private boolean isAvailable;

        @SerializedName("thumbNail")
        @Expose
        private String thumbNail;

        /**
         * Has the form ImageLoader.loadImage takes as dominantColor; there a null, empty or
         * unparsable value just leaves the view without a colour placeholder.
         */
        @SerializedName("thumbNailDominantColor")
        @Expose
        private String thumbNailDominantColor;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public double getPrice() {
            return price;
        }

        public String getForamtedPrice() {
            return foramtedPrice;
        }

        public double getSpecialPrice() {
            return specialPrice;
        }

        public String getFormattedSpecialPrice() {
            return formattedSpecialPrice;
        }

        public double getDefaultQty() {
            return defaultQty;
        }

        public boolean isIsAvailable() {
            return isAvailable;
        }

        public String getThumbNail() {
            return thumbNail;
        }

        public String getThumbNailDominantColor() {
            return thumbNailDominantColor;
        }
    }

    /**
     * Downloadable links; linksPurchasedSeparately is 1 when each link is bought on its own.
     * linkData is null for other types.
     */
    public static class Links {

        /**
         * Heading text for the link list; null when the reply omits it.
         */
        @SerializedName("title")
        @Expose
        private String title;

        @SerializedName("linksPurchasedSeparately")
        @Expose
        private int linksPurchasedSeparately;

        @SerializedName("linkData")
        @Expose
        private List<LinkData> linkData;

        public String getTitle() {
            return title;
        }

        public int getLinksPurchasedSeparately() {
            return linksPurchasedSeparately;
        }

        public List<LinkData> getLinkData() {
            return linkData;
        }
    }

    /**
     * One downloadable link: getPrice returns the number and getFormatedPrice the text for
     * display.
     */
    public static class LinkData {

        @SerializedName("id")
        @Expose
        private String id;

        @SerializedName("linkTitle")
        @Expose
        private String linkTitle;

        @SerializedName("price")
        @Expose
        private double price;

        @SerializedName("formatedPrice")
        @Expose
        private String formatedPrice;

        public String getId() {
            return id;
        }

        public String getLinkTitle() {
            return linkTitle;
        }

        public double getPrice() {
            return price;
        }

        public String getFormatedPrice() {
            return formatedPrice;
        }
    }

    /**
     * Free samples of a downloadable product.
     */
    public static class Samples {

        @SerializedName("title")
        @Expose
        private String title;

        /**
         * A separate flag from the list: a reply that sets hasSample without sending
         * linkSampleData still leaves an empty list to iterate.
         */
        @SerializedName("hasSample")
        @Expose
        private boolean hasSample;

        @SerializedName("linkSampleData")
        @Expose
        private List<LinkSampleData> linkSampleData = new ArrayList<>();

        public String getTitle() {
            return title;
        }

        public boolean isHasSample() {
            return hasSample;
        }

        public List<LinkSampleData> getLinkSampleData() {
            return linkSampleData;
        }
    }

    /**
     * Carries only a sample's title.
     */
    public static class LinkSampleData {

        @SerializedName("sampleTitle")
        @Expose
        private String sampleTitle;

        public String getSampleTitle() {
            return sampleTitle;
        }
    }

    /**
     * A lower price from a quantity on.
     */
    public static class TierPrice {

        /**
         * The quantity from which formattedPrice applies; qty 5 means buying 5 or more.
         */
        @SerializedName("qty")
        @Expose
        private int qty;

        @SerializedName("formattedPrice")
        @Expose
        private String formattedPrice;

        public int getQty() {
            return qty;
        }

        public String getFormattedPrice() {
            return formattedPrice;
        }
    }

    /**
     * The marketplace seller of the product and the seller's average ratings.
     */
    public static class Seller {

        /**
         * Stays 0 when the reply omits it, as it is a primitive int.
         */
        @SerializedName("sellerId")
        @Expose
        private int sellerId;

        @SerializedName("shopTitle")
        @Expose
        private String shopTitle;

        /**
         * Starts empty when the seller object arrives without ratings; each entry is a
         * ProductRatingData.
         */
        @SerializedName("averageRating")
        @Expose
        private List<ProductRatingData> averageRating = new ArrayList<>();

        public int getSellerId() {
            return sellerId;
        }

        public String getShopTitle() {
            return shopTitle;
        }

        public List<ProductRatingData> getAverageRating() {
            return averageRating;
        }
    }
}
