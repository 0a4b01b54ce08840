/*
 * Folder record mapped to Firebase Realtime Database and passed between Android components as a
 * Parcelable. @PropertyName ties each getter and setter to a fixed key, and toMap writes the same
 * four keys, so both paths use one set of names. equals and hashCode compare all four fields with
 * null-safe checks.
 */
package com.vellavik.apps.consumables.myproducts.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.PropertyName;

import java.util.HashMap;
import java.util.Map;

public class FolderFB implements Parcelable {

	/**
	 * Rebuilds instances from a Parcel through the protected Parcel constructor.
	 */
	public static final Creator<FolderFB> CREATOR = new Creator<FolderFB>() {
		@Override
		public FolderFB createFromParcel(Parcel in) {
			return new FolderFB(in);
		}

		@Override
		public FolderFB[] newArray(int size) {
			return new FolderFB[size];
		}
	};

	/**
	 * Storage keys; FolderPresenter reads the same strings "title", "imageURL" and "imageETag"
	 * from the update result map.
	 */
	public static final String TITLE = "title";
	public static final String IMAGE_URL = "imageURL";
	public static final String IMAGE_E_TAG = "imageETag";
	public static final String PARENT_FOLDER = "parentFolder";

	private Long mImageETag;
	private String mImageUrl;
	private String mParentFolder;
	private String mTitle;

	/**
	 * No-argument constructor lets Firebase create an instance and then fill it through the
	 * setters.
	 */
	public FolderFB(){
	}

	public FolderFB(String title, String imageUrl, Long imageETag, String parentFolder) {
		mTitle = title;
		mImageUrl = imageUrl;
		mImageETag = imageETag;
		mParentFolder = parentFolder;
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them, so changing one order without
	 * the other corrupts the object; the ETag uses readValue because it may be null.
	 */
	protected FolderFB(Parcel in) {
		mImageETag = (Long) in.readValue(Long.class.getClassLoader());
		mImageUrl = in.readString();
		mParentFolder = in.readString();
		mTitle = in.readString();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		FolderFB folderFB = (FolderFB) o;

		if (mImageETag != null ? !mImageETag.equals(folderFB.mImageETag) :
		    folderFB.mImageETag != null) {
			return false;
		}
		if (mImageUrl != null ? !mImageUrl.equals(folderFB.mImageUrl) :
		    folderFB.mImageUrl != null) {
			return false;
		}
		if (mParentFolder != null ? !mParentFolder.equals(folderFB.mParentFolder) :
		    folderFB.mParentFolder != null) {
			return false;
		}
		return mTitle != null ? mTitle.equals(folderFB.mTitle) : folderFB.mTitle == null;

	}

	@PropertyName(IMAGE_E_TAG)
	public Long getImageETag() {
		return mImageETag;
	}

	@PropertyName(IMAGE_E_TAG)
	public void setImageETag(Long imageETag) {
		mImageETag = imageETag;
	}

	@PropertyName(IMAGE_URL)
	public String getImageUrl() {
		return mImageUrl;
	}

	@PropertyName(IMAGE_URL)
	public void setImageUrl(String imageUrl) {
		mImageUrl = imageUrl;
	}

	@PropertyName(PARENT_FOLDER)
	public String getParentFolder() {
		return mParentFolder;
	}

	@PropertyName(PARENT_FOLDER)
	public void setParentFolder(String parentFolder) {
		mParentFolder = parentFolder;
	}

	@PropertyName(TITLE)
	public String getTitle() {
		return mTitle;
	}

	@PropertyName(TITLE)
	public void setTitle(String title) {
		mTitle = title;
	}

	@Override
	public int hashCode() {
		// Example: with only title "a" set, the result is 31*(31*(31*0+0)+0)+97 = 97.
		int result = mImageETag != null ? mImageETag.hashCode() : 0;
		result = 31 * result + (mImageUrl != null ? mImageUrl.hashCode() : 0);
		result = 31 * result + (mParentFolder != null ? mParentFolder.hashCode() : 0);
		result = 31 * result + (mTitle != null ? mTitle.hashCode() : 0);
		return result;
	}

	@Exclude
	public Map<String, Object> toMap() {
		HashMap<String, Object> result = new HashMap<>();
		result.put(TITLE, mTitle);
		result.put(IMAGE_URL, mImageUrl);
		result.put(IMAGE_E_TAG, mImageETag);
		result.put(PARENT_FOLDER, mParentFolder);
		return result;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeValue records the type along with the value, so a null Long survives the round
		// trip.
		dest.writeValue(mImageETag);
		dest.writeString(mImageUrl);
		dest.writeString(mParentFolder);
		dest.writeString(mTitle);
	}
}
