/*
 * Wraps either a folder or a product as one row of a products list, with a checked flag that can
 * be toggled after construction. The constructor used fixes the kind: the folder form leaves the
 * product null and the product form leaves the folder null. getTitle, getImageUrl and getImageETag
 * branch on mIsFolder to read from whichever one is present. Items sort by title, and the
 * product-only getters assume a product item.
 */
package com.vellavik.apps.consumables.myproducts.viewmodels;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.vellavik.apps.consumables.myproducts.models.FolderFB;
import com.vellavik.apps.consumables.myproducts.models.ProductFB;

public class MyProductsItem implements Comparable<MyProductsItem> {

    private final String mId;
    private final boolean mIsFolder;
    private final boolean mIsOtherProduct;
    @Nullable
    private final FolderFB mFolderFB;
    @Nullable
    private final ProductFB mProductFB;
    /**
     * Starts false for both kinds of item and changes only through toggleCheckedState.
     */
    private boolean mIsChecked;

    public MyProductsItem(String id, FolderFB folderFB) {
        mId = id;
        mFolderFB = folderFB;

        mProductFB = null;
        mIsFolder = true;
        mIsOtherProduct = false;
    }

    public MyProductsItem(String id, ProductFB productFB) {
        mId = id;
        mFolderFB = null;
        mProductFB = productFB;

        mIsFolder = false;
        // A product with no vellavik uid counts as an "other" product; this is fixed at
        // construction.
        mIsOtherProduct = productFB.getVellavikUid() == null;
    }

    /**
     * Orders by plain case-sensitive String comparison of titles, so "Zebra" sorts before "apple";
     * a null title on this item throws NullPointerException.
     */
    @Override
    public int compareTo(@NonNull MyProductsItem otherItem) {
        String title = getTitle();
        String otherTitle = otherItem.getTitle();
        return title.compareTo(otherTitle);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MyProductsItem item = (MyProductsItem) o;

        if (mIsFolder != item.mIsFolder) return false;
        if (mIsOtherProduct != item.mIsOtherProduct) return false;
        if (mFolderFB != null ? !mFolderFB.equals(item.mFolderFB) : item.mFolderFB != null)
            return false;
        if (mId != null ? !mId.equals(item.mId) : item.mId != null) return false;
        return mProductFB != null ? mProductFB.equals(item.mProductFB) : item.mProductFB == null;
    }

    /**
     * Reads only the product, so on a folder item, where mProductFB is null, this throws
     * NullPointerException; the same holds for getVellavikId, getSalesProductNumber and
     * getSubtitle.
     */
    public String getVellavikCategory() {
        return mProductFB.getVellavikCategory();
    }

    public String getVellavikId() {
        return mProductFB.getVellavikUid();
    }

    @Nullable
    public FolderFB getFolderFB() {
        return mFolderFB;
    }

    public String getId() {
        return mId;
    }

    @Nullable
    public Long getImageETag() {
        if (mIsFolder) {
            return mFolderFB.getImageETag();
        } else {
            return mProductFB.getImageETag();
        }
    }

    @Nullable
    public String getImageUrl() {
        if (mIsFolder) {
            return mFolderFB.getImageUrl();
        } else {
            return mProductFB.getImageUrl();
        }
    }

    /**
     * Reads only the folder, so calling it on a product item throws NullPointerException.
     */
    @Nullable
    public String getParentFolderId() {
        return mFolderFB.getParentFolder();
    }

    @Nullable
    public ProductFB getProductFB() {
        return mProductFB;
    }

    @Nullable
    public String getSalesProductNumber() {
        return mProductFB.getOrderNumber();
    }

    @Nullable
    public String getSubtitle() {
        return mProductFB.getSubtitle();
    }

    public String getTitle() {
        if (mIsFolder) {
            return mFolderFB.getTitle();
        } else {
            return mProductFB.getName();
        }
    }

    @Override
    public int hashCode() {
        int result = mFolderFB != null ? mFolderFB.hashCode() : 0;
        result = 31 * result + (mId != null ? mId.hashCode() : 0);
        result = 31 * result + (mIsChecked ? 1 : 0);
        result = 31 * result + (mIsFolder ? 1 : 0);
        result = 31 * result + (mIsOtherProduct ? 1 : 0);
        result = 31 * result + (mProductFB != null ? mProductFB.hashCode() : 0);
        return result;
    }

    public boolean isChecked() {
        return mIsChecked;
    }

    public boolean isFolder() {
        return mIsFolder;
    }

    public boolean isOtherProduct() {
        return mIsOtherProduct;
    }

    public void toggleCheckedState() {
        mIsChecked = !mIsChecked;
    }
}
