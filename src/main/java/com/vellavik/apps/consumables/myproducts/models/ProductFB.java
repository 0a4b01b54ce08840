/*
 * Product record mapped to Firebase Realtime Database and passed between Android components as a
 * Parcelable. Each of the seven fields has a getter and setter bound by @PropertyName to a key
 * constant, and toMap writes the same seven keys. equals and hashCode compare every field with
 * null-safe checks, so two products are equal only when all values match, nulls included. The
 * Parcel constructor and writeToParcel share a fixed field order of their own, which differs from
 * the order of the constructor's arguments.
 */
package com.vellavik.apps.consumables.myproducts.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.PropertyName;

import java.util.HashMap;
import java.util.Map;

public class ProductFB implements Parcelable {

	/**
	 * Rebuilds instances from a Parcel through the protected Parcel constructor.
	 */
	public static final Creator<ProductFB> CREATOR = new Creator<ProductFB>() {
		@Override
		public ProductFB createFromParcel(Parcel in) {
			return new ProductFB(in);
		}

		@Override
		public ProductFB[] newArray(int size) {
			return new ProductFB[size];
		}
	};

	public static final String NAME = "name";
	public static final String SUBTITLE = "subtitle";
	public static final String ORDERNUMBER = "orderNumber";
	public static final String IMAGE_URL = "imageURL";
	public static final String IMAGE_E_TAG = "imageETag";
	public static final String VELLAVIK_UID = "vellavikUID";
	public static final String VELLAVIK_CATEGORY = "vellavikCategory";

	private String mVellavikCategory;
	private String mVellavikUid;
	private Long mImageETag;
	private String mImageUrl;
	private String mName;
	private String mOrderNumber;
	private String mSubtitle;

	/**
	 * No-argument constructor lets Firebase create an instance and then fill it through the
	 * setters.
	 */
	public ProductFB(){
	}

	/**
	 * Argument order is name, subtitle, orderNumber, imageUrl, imageETag, vellavikUid,
	 * vellavikCategory, and it does not match the parcel order.
	 */
	public ProductFB(String name,
	                 String subtitle,
	                 String orderNumber,
	                 String imageUrl,
	                 Long imageETag,
	                 String vellavikUid,
	                 String vellavikCategory) {
		mName = name;
		mSubtitle = subtitle;
		mOrderNumber = orderNumber;
		mImageUrl = imageUrl;
		mImageETag = imageETag;
		mVellavikUid = vellavikUid;
		mVellavikCategory = vellavikCategory;
	}

	/**
	 * Reads category, UID, ETag, URL, name, order number, subtitle, the same order writeToParcel
	 * uses; any mismatch shifts every later field. The ETag uses readValue because it may be null.
	 */
	protected ProductFB(Parcel in) {
		mVellavikCategory = in.readString();
		mVellavikUid = in.readString();
		mImageETag = (Long) in.readValue(Long.class.getClassLoader());
		mImageUrl = in.readString();
		mName = in.readString();
		mOrderNumber = in.readString();
		mSubtitle = in.readString();
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}

		ProductFB product = (ProductFB) o;

		// Each check treats two nulls as equal and a null against a non-null as different.
		if (mVellavikCategory != null ? !mVellavikCategory.equals(product.mVellavikCategory) :
		    product.mVellavikCategory != null) {
			return false;
		}
		if (mVellavikUid != null ? !mVellavikUid.equals(product.mVellavikUid) :
		    product.mVellavikUid != null) {
			return false;
		}
		if (mImageETag != null ? !mImageETag.equals(product.mImageETag) :
		    product.mImageETag != null) {
			return false;
		}
		if (mImageUrl != null ? !mImageUrl.equals(product.mImageUrl) :
		    product.mImageUrl != null) {
			return false;
		}
		if (mName != null ? !mName.equals(product.mName) : product.mName != null) {
			return false;
		}
		if (mOrderNumber != null ? !mOrderNumber.equals(product.mOrderNumber) :
		    product.mOrderNumber != null) {
			return false;
		}
		return mSubtitle != null ? mSubtitle.equals(product.mSubtitle) :
				product.mSubtitle == null;

	}

	@PropertyName(VELLAVIK_CATEGORY)
	public String getVellavikCategory() {
		return mVellavikCategory;
	}

	@PropertyName(VELLAVIK_CATEGORY)
	public void setVellavikCategory(String vellavikCategory) {
		mVellavikCategory = vellavikCategory;
	}

	@PropertyName(VELLAVIK_UID)
	public String getVellavikUid() {
		return mVellavikUid;
	}

	@PropertyName(VELLAVIK_UID)
	public void setVellavikUid(String vellavikUid) {
		mVellavikUid = vellavikUid;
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

	@PropertyName(NAME)
	public String getName() {
		return mName;
	}

	@PropertyName(NAME)
	public void setName(String name) {
		mName = name;
	}

	@PropertyName(ORDERNUMBER)
	public String getOrderNumber() {
		return mOrderNumber;
	}

	@PropertyName(ORDERNUMBER)
	public void setOrderNumber(String orderNumber) {
		mOrderNumber = orderNumber;
	}

	@PropertyName(SUBTITLE)
	public String getSubtitle() {
		return mSubtitle;
	}

	@PropertyName(SUBTITLE)
	public void setSubtitle(String subtitle) {
		mSubtitle = subtitle;
	}

	@Override
	public int hashCode() {
		// Example: with only subtitle "a" set, the first six steps stay 0 and the last gives
		// 31*0+97 = 97.
		int result = mVellavikCategory != null ? mVellavikCategory.hashCode() : 0;
		result = 31 * result + (mVellavikUid != null ? mVellavikUid.hashCode() : 0);
		result = 31 * result + (mImageETag != null ? mImageETag.hashCode() : 0);
		result = 31 * result + (mImageUrl != null ? mImageUrl.hashCode() : 0);
		result = 31 * result + (mName != null ? mName.hashCode() : 0);
		result = 31 * result + (mOrderNumber != null ? mOrderNumber.hashCode() : 0);
		result = 31 * result + (mSubtitle != null ? mSubtitle.hashCode() : 0);
		return result;
	}

	@Exclude
	public Map<String, Object> toMap() {
		HashMap<String, Object> result = new HashMap<>();
		result.put(NAME, mName);
		result.put(SUBTITLE, mSubtitle);
		result.put(IMAGE_URL, mImageUrl);
		result.put(IMAGE_E_TAG, mImageETag);
		result.put(ORDERNUMBER, mOrderNumber);
		result.put(VELLAVIK_UID, mVellavikUid);
		result.put(VELLAVIK_CATEGORY, mVellavikCategory);
		return result;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Order must stay in step with the Parcel constructor; writeValue lets a null Long be written.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(mVellavikCategory);
		dest.writeString(mVellavikUid);
		dest.writeValue(mImageETag);
		dest.writeString(mImageUrl);
		dest.writeString(mName);
		dest.writeString(mOrderNumber);
		dest.writeString(mSubtitle);
	}
}
