/*
 * Models one shopping list entry in two shapes, Vellavik and other, built through three static
 * factories that all call one positional constructor. The same object is written three ways that
 * carry different fields: the Parcel round-trip keeps all sixteen, Moshi JSON keeps only the
 * non-transient ones, and getContentValues picks columns by type. Equality and hashing cover all
 * sixteen fields. An item decoded from JSON lacks the transient fields, so it does not equal a
 * source item that had any of them set.
 */
package com.vellavik.apps.consumables.shoppinglist.models;

import android.content.ContentValues;
import android.os.Parcel;
import android.os.Parcelable;

import com.squareup.moshi.Json;

/**
 * One list entry of type "vellavik" or "other"; each type fills a disjoint set of fields and leaves
 * the rest null. The Pim fields and the Firebase image URL are transient, so JSON carries only the
 * "other" fields plus the product number.
 */
public class ShoppingListItem implements Parcelable {

    @Json(name = "articleNumber")
    private String mArticleNumber;

    @Json(name = "imageContentType")
    private String mImageContentType;

    @Json(name = "imageHash")
    private String mImageHash;

    @Json(name = "imageUrl")
    private String mImageUrl;

    /**
     * These Pim fields are filled only by the Vellavik factories and the Parcel constructor, never
     * by JSON.
     */
    private transient String mPimApplicationCategory;

    private transient String mPimImageUrl;

    private transient String mPimProductName;

    private transient String mPimProductTypeName;

    /**
     * The one Pim field that JSON carries, under the key "productNumber"; for other items it is
     * null.
     */
    @Json(name = "productNumber")
    private String mPimSalesProductNumber;

    private transient String mPimSirenUrl;

    @Json(name = "productName")
    private String mProductName;

    @Json(name = "quantity")
    private int mQuantity;

    @Json(name = "subtitle")
    private String mSubtitle;

    /**
     * The factories set "vellavik" or "other", but JSON and Parcel input can bring any string,
     * including null.
     */
    @Json(name = "type")
    private String mType;

    @Json(name = "uuid")
    private String mUuid;

    /**
     * Set only by the other-item factory; it travels through the Parcel but not through JSON or
     * getContentValues.
     */
    private transient String mFirebaseImageUrl;

    /**
     * Android looks up this static CREATOR field by name to rebuild items from a Parcel; it hands
     * off to the Parcel constructor.
     */
    public static final Creator<ShoppingListItem> CREATOR = new Creator<ShoppingListItem>() {
        @Override
        public ShoppingListItem createFromParcel(Parcel in) {
            return new ShoppingListItem(in);
        }

        @Override
        public ShoppingListItem[] newArray(int size) {
            // Returns a sized but unfilled array, as Parcelable.Creator requires.
            return new ShoppingListItem[size];
        }
    };

    /**
     * Vellavik entry: product data lives in the Pim fields, while uuid, article number and the
     * plain product fields stay null.
     */
    public static ShoppingListItem createVellavikShoppingListItem(String productNumber, String productName,
                                                                 String subtitle, String imageUrl, String applicationCategory,
                                                                 String sirenUrl, int quantity) {
        // Arguments go in by position: subtitle lands in mPimProductTypeName, imageUrl in
        // mPimImageUrl, applicationCategory in mPimApplicationCategory and sirenUrl in
        // mPimSirenUrl, all under type "vellavik".
        return new ShoppingListItem("vellavik", productNumber, productName,
                subtitle, imageUrl, applicationCategory, sirenUrl,
                null, null, null, null, null,
                null, null, quantity, null);
    }

    public static ShoppingListItem createOtherShoppingListItem(String uuid, String articleNumber, String productName,
                                                               String subtitle, String imageUrl, String imageContentType,
                                                               String imageHash, int quantity, String firebaseImageUrl) {
        // All six Pim slots stay null; under type "other", getContentValues takes its second
        // branch and fills "id" from the uuid.
        return new ShoppingListItem("other", null, null,
                null, null, null, null,
                uuid, articleNumber, productName, subtitle, imageUrl,
                imageContentType, imageHash, quantity, firebaseImageUrl);
    }

    // Item without product data: the product number serves as its name
    public static ShoppingListItem createOutdatedVellavikShoppingListItem(String productNumber, int quantity) {
        // Example: product number "12345" gets the name "Vellavik 12345".
        return new ShoppingListItem("vellavik", productNumber, "Vellavik " + productNumber,
                null, null, null, null,
                null, null, null, null, null,
                null, null, quantity, null);
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order must match the read order in the Parcel constructor exactly: fifteen
        // strings, with the quantity int between productName and subtitle. Unlike JSON, the
        // transient fields are written too, so a Parcel round-trip keeps every field.
        dest.writeString(mArticleNumber);
        dest.writeString(mImageContentType);
        dest.writeString(mImageHash);
        dest.writeString(mImageUrl);
        dest.writeString(mPimApplicationCategory);
        dest.writeString(mPimImageUrl);
        dest.writeString(mPimProductName);
        dest.writeString(mPimProductTypeName);
        dest.writeString(mPimSalesProductNumber);
        dest.writeString(mPimSirenUrl);
        dest.writeString(mProductName);
        dest.writeInt(mQuantity);
        dest.writeString(mSubtitle);
        dest.writeString(mType);
        dest.writeString(mUuid);
        dest.writeString(mFirebaseImageUrl);
    }

    protected ShoppingListItem(Parcel in) {
        // Reads in the same order that writeToParcel wrote. Moving or adding a field on one side
        // only shifts every later value into the wrong field.
        mArticleNumber = in.readString();
        mImageContentType = in.readString();
        mImageHash = in.readString();
        mImageUrl = in.readString();
        mPimApplicationCategory = in.readString();
        mPimImageUrl = in.readString();
        mPimProductName = in.readString();
        mPimProductTypeName = in.readString();
        mPimSalesProductNumber = in.readString();
        mPimSirenUrl = in.readString();
        mProductName = in.readString();
        mQuantity = in.readInt();
        mSubtitle = in.readString();
        mType = in.readString();
        mUuid = in.readString();
        mFirebaseImageUrl = in.readString();
    }

    /**
     * Leaves every field null and quantity at 0. It is reachable only by reflection, as in JSON
     * adapters, and then the transient fields stay null.
     */
    private ShoppingListItem() {
    }

    /**
     * Parameter order is type, six Pim values, uuid, article number, product name, subtitle, three
     * image values, quantity and the Firebase URL. The factories pass all sixteen by position, so
     * reordering parameters silently swaps strings of the same type.
     */
    private ShoppingListItem(String type, String pimProductNumber, String pimProductName,
                             String pimProductTypeName, String pimImageUrl, String pimApplicationCategory,
                             String pimSirenUrl, String uuid, String articleNumber, String productName,
                             String subtitle, String imageUrl, String imageContentType, String imageHash,
                             int quantity, String firebaseImageUrl) {
        mType = type;
        mPimSalesProductNumber = pimProductNumber;
        mPimProductName = pimProductName;
        mPimProductTypeName = pimProductTypeName;
        mPimImageUrl = pimImageUrl;
        mPimApplicationCategory = pimApplicationCategory;
        mPimSirenUrl = pimSirenUrl;
        mUuid = uuid;
        mArticleNumber = articleNumber;
        mProductName = productName;
        mSubtitle = subtitle;
        mImageUrl = imageUrl;
        mImageContentType = imageContentType;
        mImageHash = imageHash;
        mQuantity = quantity;
        mFirebaseImageUrl = firebaseImageUrl;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Uses getClass rather than instanceof, so only exact ShoppingListItem instances can be
        // equal.
        if (o == null || getClass() != o.getClass()) return false;

        ShoppingListItem that = (ShoppingListItem) o;

        // Every field counts, the transient ones included, so two items for the same product with
        // different quantities or image URLs are not equal.
        if (mQuantity != that.mQuantity) return false;
        if (mArticleNumber != null ? !mArticleNumber.equals(that.mArticleNumber) : that.mArticleNumber != null)
            return false;
        if (mFirebaseImageUrl != null ? !mFirebaseImageUrl.equals(that.mFirebaseImageUrl) : that.mFirebaseImageUrl != null)
            return false;
        if (mImageContentType != null ? !mImageContentType.equals(that.mImageContentType) : that.mImageContentType != null)
            return false;
        if (mImageHash != null ? !mImageHash.equals(that.mImageHash) : that.mImageHash != null)
            return false;
        if (mImageUrl != null ? !mImageUrl.equals(that.mImageUrl) : that.mImageUrl != null)
            return false;
        if (mPimApplicationCategory != null ? !mPimApplicationCategory.equals(that.mPimApplicationCategory) : that.mPimApplicationCategory != null)
            return false;
        if (mPimImageUrl != null ? !mPimImageUrl.equals(that.mPimImageUrl) : that.mPimImageUrl != null)
            return false;
        if (mPimProductName != null ? !mPimProductName.equals(that.mPimProductName) : that.mPimProductName != null)
            return false;
        if (mPimProductTypeName != null ? !mPimProductTypeName.equals(that.mPimProductTypeName) : that.mPimProductTypeName != null)
            return false;
        if (mPimSalesProductNumber != null ? !mPimSalesProductNumber.equals(that.mPimSalesProductNumber) : that.mPimSalesProductNumber != null)
            return false;
        if (mPimSirenUrl != null ? !mPimSirenUrl.equals(that.mPimSirenUrl) : that.mPimSirenUrl != null)
            return false;
        if (mProductName != null ? !mProductName.equals(that.mProductName) : that.mProductName != null)
            return false;
        if (mSubtitle != null ? !mSubtitle.equals(that.mSubtitle) : that.mSubtitle != null)
            return false;
        if (mType != null ? !mType.equals(that.mType) : that.mType != null) return false;
        return mUuid != null ? mUuid.equals(that.mUuid) : that.mUuid == null;
    }

    public String getArticleNumber() {
        return mArticleNumber;
    }

    /**
     * Builds a database row whose "id" column holds the product number for Vellavik entries and the
     * uuid otherwise; the two types share the productName, subtitle and imageUrl columns but fill
     * them from different fields. A null type throws here, and any type other than "vellavik" takes
     * the second branch.
     */
    public ContentValues getContentValues() {
        ContentValues values = new ContentValues();
        if (mType.equals("vellavik")) {
            // For example, a Vellavik item with product number "12345", product type name "Box"
            // and quantity 2 gives id "12345", subtitle "Box", quantity 2 and type "vellavik".
            // This branch never puts article number or image hash columns.
            values.put("id", mPimSalesProductNumber);
            values.put("productName", mPimProductName);
            values.put("subtitle", mPimProductTypeName);
            values.put("imageUrl", mPimImageUrl);
            values.put("applicationCategory", mPimApplicationCategory);
            values.put("sirenUrl", mPimSirenUrl);
            values.put("quantity", mQuantity);
            values.put("type", mType);
        } else {
            // Other items write no applicationCategory or sirenUrl columns, and neither branch
            // stores the Firebase image URL.
            values.put("id", mUuid);
            values.put("articleNumber", mArticleNumber);
            values.put("productName", mProductName);
            values.put("subtitle", mSubtitle);
            values.put("imageContentType", mImageContentType);
            values.put("imageHash", mImageHash);
            values.put("imageUrl", mImageUrl);
            values.put("quantity", mQuantity);
            values.put("type", mType);
        }
        return values;
    }

    public String getFirebaseImageUrl() {
        return mFirebaseImageUrl;
    }

    public String getImageContentType() {
        return mImageContentType;
    }

    public String getImageHash() {
        return mImageHash;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public String getPimApplicationCategory() {
        return mPimApplicationCategory;
    }

    public String getPimImageUrl() {
        return mPimImageUrl;
    }

    public String getPimProductName() {
        return mPimProductName;
    }

    public String getPimProductTypeName() {
        return mPimProductTypeName;
    }

    public String getPimSalesProductNumber() {
        return mPimSalesProductNumber;
    }

    public String getPimSirenUrl() {
        return mPimSirenUrl;
    }

    public String getProductName() {
        return mProductName;
    }

    public int getQuantity() {
        return mQuantity;
    }

    public String getSubtitle() {
        return mSubtitle;
    }

    public String getType() {
        return mType;
    }

    public String getUuid() {
        return mUuid;
    }

    @Override
    public int hashCode() {
        // Combines the same sixteen fields as equals with 31 * result + field and 0 for nulls,
        // which keeps it consistent with equals. For example, quantity 2 with every string null
        // gives 2 after the quantity step, then 62, 1922 and 59582 after subtitle, type and uuid.
        int result = mArticleNumber != null ? mArticleNumber.hashCode() : 0;
        result = 31 * result + (mFirebaseImageUrl != null ? mFirebaseImageUrl.hashCode() : 0);
        result = 31 * result + (mImageContentType != null ? mImageContentType.hashCode() : 0);
        result = 31 * result + (mImageHash != null ? mImageHash.hashCode() : 0);
        result = 31 * result + (mImageUrl != null ? mImageUrl.hashCode() : 0);
        result = 31 * result + (mPimApplicationCategory != null ? mPimApplicationCategory.hashCode() : 0);
        result = 31 * result + (mPimImageUrl != null ? mPimImageUrl.hashCode() : 0);
        result = 31 * result + (mPimProductName != null ? mPimProductName.hashCode() : 0);
        result = 31 * result + (mPimProductTypeName != null ? mPimProductTypeName.hashCode() : 0);
        result = 31 * result + (mPimSalesProductNumber != null ? mPimSalesProductNumber.hashCode() : 0);
        result = 31 * result + (mPimSirenUrl != null ? mPimSirenUrl.hashCode() : 0);
        result = 31 * result + (mProductName != null ? mProductName.hashCode() : 0);
        result = 31 * result + mQuantity;
        result = 31 * result + (mSubtitle != null ? mSubtitle.hashCode() : 0);
        result = 31 * result + (mType != null ? mType.hashCode() : 0);
        result = 31 * result + (mUuid != null ? mUuid.hashCode() : 0);
        return result;
    }
}
