/*
 * Holds a user's account details as read by Moshi from the JSON keys communicationLanguageKey,
 * countryKey, email, firstName and lastName, with a plain setter for each. The email and name
 * getters turn a missing or null value into an empty string. The language and country getters can
 * still return null.
 */
package com.vellavik.apps.consumables.auth;

import com.squareup.moshi.Json;

public class UserAccount {

  /**
   * Moshi matches the JSON key named in the annotation, not the m-prefixed field name.
   */
  @Json(name = "communicationLanguageKey")
  private String mCommunicationLanguageKey;

  @Json(name = "countryKey")
  private String mCountryKey;

  @Json(name = "email")
  private String mEmail;

  @Json(name = "firstName")
  private String mFirstName;

  @Json(name = "lastName")
  private String mLastName;

  public String getCommunicationLanguageKey() {
    return mCommunicationLanguageKey;
  }

  public String getCountryKey() {
    return mCountryKey;
  }

  public String getEmail() {
    return mEmail == null ? "" : mEmail;
  }

  public String getFirstName() {
    return mFirstName == null ? "" : mFirstName;
  }

  public String getLastName() {
    return mLastName == null ? "" : mLastName;
  }

  public void setCommunicationLanguageKey(String communicationLanguageKey) {
    mCommunicationLanguageKey = communicationLanguageKey;
  }

  public void setCountryKey(String countryKey) {
    this.mCountryKey = countryKey;
  }

  public void setEmail(String email) {
    this.mEmail = email;
  }

  public void setFirstName(String firstName) {
    this.mFirstName = firstName;
  }

  public void setLastName(String lastName) {
    this.mLastName = lastName;
  }
}
