/*
 * Wraps a folder record with what the picker needs: its id, nesting depth, a sort prefix, whether
 * the chosen products may be dropped there, and a mutable checked flag. Title and image data are
 * read through from the folder record. Ordering compares prefix plus title, and equality covers
 * every field, including the checked flag.
 */
package com.vellavik.apps.consumables.myproducts.choosefolder;

import com.vellavik.apps.consumables.myproducts.models.FolderFB;

public class ChooseFolderItem implements Comparable<ChooseFolderItem> {

    private final String mId;
    private final int mDepth;
    private final String mSortPrefix; //used for sorting
    private final boolean mIsAllowed; //is allowed to drop the selected products here?
    private final FolderFB mFolderFB;
    /**
     * The only mutable field; starts false and is set by the presenter as the selection moves.
     */
    private boolean mIsChecked;

    public ChooseFolderItem(String id,
                            int depth,
                            String sortPrefix,
                            boolean isAllowed,
                            FolderFB folderFB) {
        mId = id;
        mDepth = depth;
        mSortPrefix = sortPrefix;
        mIsAllowed = isAllowed;
        mFolderFB = folderFB;
        mIsChecked = false;
    }

    @Override
    public int compareTo(ChooseFolderItem other) {
        // Orders by prefix followed by title; for example, prefix "0/1/" and title "Tools" sort as
        // "0/1/Tools".
        return this.getFullName().compareTo(other.getFullName());
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ChooseFolderItem that = (ChooseFolderItem) o;

        // The checked flag is part of equality, so an item's equality and hash change when
        // setChecked is called; hashCode uses the same six fields, keeping the two consistent.
        if (mDepth != that.mDepth) return false;
        if (mIsAllowed != that.mIsAllowed) return false;
        if (mIsChecked != that.mIsChecked) return false;
        if (mFolderFB != null ? !mFolderFB.equals(that.mFolderFB) : that.mFolderFB != null)
            return false;
        if (mId != null ? !mId.equals(that.mId) : that.mId != null) return false;
        return mSortPrefix != null ? mSortPrefix.equals(that.mSortPrefix) : that.mSortPrefix == null;
    }

    public int getDepth() {
        return mDepth;
    }

    public String getFullName() {
        return mSortPrefix + getTitle();
    }

    public String getId() {
        return mId;
    }

    /**
     * This is the folder image etag
     * @return Long etag
     */
    public Long getImageETag() {
        // The three folder getters read the wrapped record and need it to be non-null.
        return mFolderFB.getImageETag();
    }

    public String getImageUrl() {
        return mFolderFB.getImageUrl();
    }

    public String getTitle() {
        return mFolderFB.getTitle();
    }

    @Override
    public int hashCode() {
        int result = mDepth;
        result = 31 * result + (mFolderFB != null ? mFolderFB.hashCode() : 0);
        result = 31 * result + (mId != null ? mId.hashCode() : 0);
        result = 31 * result + (mIsAllowed ? 1 : 0);
        result = 31 * result + (mIsChecked ? 1 : 0);
        result = 31 * result + (mSortPrefix != null ? mSortPrefix.hashCode() : 0);
        return result;
    }

    public boolean isAllowed() {
        return mIsAllowed;
    }

    public boolean isChecked() {
        return mIsChecked;
    }

    public void setChecked(boolean checked) {
        mIsChecked = checked;
    }
}
