/*
 * Models a country entry read from JSON by Moshi: a display name, a country code and a list of
 * nested Language entries. Each Language holds an account locale, a label and a value from the
 * pim-locale key. Both classes compare by value over all three of their fields, treating two nulls
 * in the same field as equal. They build hash codes from the same fields, so equal entries hash
 * alike in hash-based collections. toString returns only the country name or the language label,
 * and returns null when that field is missing.
 */
package com.vellavik.apps.consumables.auth;

import com.squareup.moshi.Json;

import java.util.List;

public class VellavikCountry {

  @Json(name = "country")
  private String mCountry;

  @Json(name = "countryCode")
  private String mCountryCode;

  @Json(name = "languages")
  private List<Language> mLanguages;

  @Override
  public boolean equals(Object o) {
    if (this == o) return true;
    if (o == null || getClass() != o.getClass()) return false;

    VellavikCountry that = (VellavikCountry) o;

    if (mCountry != null ? !mCountry.equals(that.mCountry) : that.mCountry != null) return false;
    if (mCountryCode != null
        ? !mCountryCode.equals(that.mCountryCode)
        : that.mCountryCode != null) return false;
    // List.equals compares element by element, so the same languages in a different order make two
    // countries unequal.
    return mLanguages != null ? mLanguages.equals(that.mLanguages) : that.mLanguages == null;
  }

  public String getCountry() {
    return mCountry;
  }

  public String getCountryCode() {
    return mCountryCode;
  }

  public List<Language> getLanguages() {
    // Returns the stored list itself, so any change made through it alters this object's equals
    // and hashCode results.
    return mLanguages;
  }

  @Override
  public int hashCode() {
    // The fields are folded with multiplier 31 in the same order that equals checks them. For
    // example, with only the country name set and hashing to h, the result is 31 × 31 × h, which
    // is 961h.
    int result = mCountry != null ? mCountry.hashCode() : 0;
    result = 31 * result + (mCountryCode != null ? mCountryCode.hashCode() : 0);
    result = 31 * result + (mLanguages != null ? mLanguages.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return mCountry;
  }

  public static class Language {

    @Json(name = "account-locale")
    private String mAccountLocale;

    @Json(name = "label")
    private String mLabel;

    @Json(name = "pim-locale")
    private String mPimLocale;

    @Override
    public boolean equals(Object o) {
      if (this == o) return true;
      if (o == null || getClass() != o.getClass()) return false;

      Language language = (Language) o;

      if (mAccountLocale != null
          ? !mAccountLocale.equals(language.mAccountLocale)
          : language.mAccountLocale != null) return false;
      if (mLabel != null ? !mLabel.equals(language.mLabel) : language.mLabel != null) return false;
      return mPimLocale != null
          ? mPimLocale.equals(language.mPimLocale)
          : language.mPimLocale == null;
    }

    public String getAccountLocale() {
      return mAccountLocale;
    }

    public String getLabel() {
      return mLabel;
    }

    public String getPimLocale() {
      return mPimLocale;
    }

    @Override
    public int hashCode() {
      // Same 31-based folding as the outer class, over account locale, label and pim locale in
      // that order, with null fields contributing 0.
      int result = mAccountLocale != null ? mAccountLocale.hashCode() : 0;
      result = 31 * result + (mLabel != null ? mLabel.hashCode() : 0);
      result = 31 * result + (mPimLocale != null ? mPimLocale.hashCode() : 0);
      return result;
    }

    @Override
    public String toString() {
      return mLabel;
    }
  }
}
