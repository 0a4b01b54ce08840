/*
 * Holds an optional label and value that Gson fills from the JSON keys "label" and "value", and
 * that can travel between Android components as a Parcelable. No setters exist, so the fields are
 * set only by Gson's reflective filling or by the parcel constructor; the no-arg constructor
 * leaves both null.
 */
package com.vellavik.apps.consumables.services.pim.sirenmodels;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.gson.annotations.SerializedName;

public class PimKeyValuePair implements Parcelable {

    /**
     * Rebuilds instances from a parcel through the protected constructor.
     */
    public static final Creator<PimKeyValuePair> CREATOR = new Creator<PimKeyValuePair>() {
        @Override
        public PimKeyValuePair createFromParcel(Parcel in) {
            return new PimKeyValuePair(in);
        }

        @Override
        public PimKeyValuePair[] newArray(int size) {
            return new PimKeyValuePair[size];
        }
    };

    @Nullable
    @SerializedName("label")
    private String mLabel;
    @Nullable
    @SerializedName("value")
    private String mValue;

    public PimKeyValuePair() {}

    /**
     * Reads in the same order writeToParcel writes, label then value; changing either order swaps
     * the two strings.
     */
    protected PimKeyValuePair(Parcel in) {
        mLabel = in.readString();
        mValue = in.readString();
    }

    @Nullable
    public String getLabel() {
        return mLabel;
    }

    @Nullable
    public String getValue() {
        return mValue;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(mLabel);
        dest.writeString(mValue);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        PimKeyValuePair that = (PimKeyValuePair) o;

        // Null-aware comparison: two pairs whose labels are both null count as equal on that
        // field.
        if (mLabel != null ? !mLabel.equals(that.mLabel) : that.mLabel != null) return false;
        return mValue != null ? mValue.equals(that.mValue) : that.mValue == null;
    }

    @Override
    public int hashCode() {
        // Null fields count as 0. For example, a null label with value "x" gives 31*0 + 120 = 120.
        int result = mLabel != null ? mLabel.hashCode() : 0;
        result = 31 * result + (mValue != null ? mValue.hashCode() : 0);
        return result;
    }
}
