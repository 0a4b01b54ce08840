/*
 * Groups product list items under a titled section and orders sections so the folder section comes
 * first, then any other section, then titled sections alphabetically by title. The two flags
 * decide placement before titles are looked at, and getSortTitle supplies the key for the final
 * comparison.
 */
package com.vellavik.apps.consumables.myproducts.viewmodels;

import androidx.annotation.NonNull;

import java.util.List;

public class MyProductsSection implements Comparable<MyProductsSection> {

    /**
     * Fixed sort keys: since the flags already separate these groups, two folder sections, or two
     * other sections, compare equal through these constants whatever their titles.
     */
    private static final String FOLDERSECTIONTITLE = "folder";
    private static final String OTHERSECTIONTITLE = "other";

    private final boolean mIsFolderSection;
    private final boolean mIsOtherSection;

    private final List<MyProductsItem> mItems;
    private final String mTitle;

    public MyProductsSection(String title, List<MyProductsItem> items, boolean isFolder, boolean isOtherSection) {
        mTitle = title;
        mItems = items;
        mIsFolderSection = isFolder;
        mIsOtherSection = isOtherSection;
    }

    @Override
    public int compareTo(@NonNull MyProductsSection o) {
        if (isFolderSection() && !o.isFolderSection())
            return -1;
        if (!isFolderSection() && o.isFolderSection())
            return 1;

        // Example: folder against "Alpha" returns -1 at the first check; other against "Alpha"
        // passes both folder checks and returns -1 here; "Alpha" against "Beta" reaches the title
        // comparison and gives a negative value.
        if (isOtherSection() && !o.isOtherSection())
            return -1;
        if (!isOtherSection() && o.isOtherSection())
            return 1;

        return getSortTitle().compareTo(o.getSortTitle());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        MyProductsSection that = (MyProductsSection) o;

        if (mIsFolderSection != that.mIsFolderSection) return false;
        if (mIsOtherSection != that.mIsOtherSection) return false;
        if (mItems != null ? !mItems.equals(that.mItems) : that.mItems != null) return false;
        return mTitle != null ? mTitle.equals(that.mTitle) : that.mTitle == null;
    }

    public List<MyProductsItem> getItems() {
        return mItems;
    }

    public String getSortTitle() {
        if (mIsFolderSection) {
            return FOLDERSECTIONTITLE;
        } else if (mIsOtherSection) {
            return OTHERSECTIONTITLE;
        } else {
            // A null title sorts as the empty string, ahead of any non-empty title.
            return mTitle != null ? mTitle : "";
        }
    }

    public String getTitle() {
        return mTitle;
    }

    @Override
    public int hashCode() {
        int result = (mIsFolderSection ? 1 : 0);
        result = 31 * result + (mItems != null ? mItems.hashCode() : 0);
        result = 31 * result + (mTitle != null ? mTitle.hashCode() : 0);
        result = 31 * result + (mIsOtherSection ? 1 : 0);
        return result;
    }

    public boolean isFolderSection() {
        return mIsFolderSection;
    }

    public boolean isOtherSection() {
        return mIsOtherSection;
    }
}
