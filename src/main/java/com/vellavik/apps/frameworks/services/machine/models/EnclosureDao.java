/*
 * Holds an enclosure's title, URL and type in the shape the Firebase Realtime Database maps. The
 * @PropertyName accessors map the keys "title", "URL" and "type", and the type is stored as a
 * string through getTypeString and setTypeString while the enum accessors are excluded. The id is
 * excluded from storage and derived on first request from an MD5 of URL plus title. toMap writes
 * the same three keys.
 */
package com.vellavik.apps.frameworks.services.machine.models;

import com.vellavik.multiplatform.service.product.enclosure.EnclosureType;
import com.google.firebase.database.Exclude;
import com.google.firebase.database.PropertyName;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import timber.log.Timber;

public class EnclosureDao {
    private static final String TITLE = "title";
    private static final String URL = "URL";
    private static final String TYPE = "type";

    private String mTitle;
    private String mUrl;
    /**
     * Not persisted; filled lazily by getId or set explicitly with setId.
     */
    @Exclude
    private String mId;
    private EnclosureType mType = EnclosureType.Unknown;

    /**
     * Firebase needs a no-argument constructor to build the object before calling the setters.
     */
    public EnclosureDao() {
    }

    public EnclosureDao(String title, String url, EnclosureType type) {
        mTitle = title;
        mUrl = url;
        if (type == null) {
            type = EnclosureType.Unknown;
        }
        mType = type;
    }

    @Exclude
    public String getId() {
        // Computed once and cached, so a later setUrl or setTitle does not change an id already
        // read.
        if (mId == null) {
            mId = generateEnclosureId(mUrl, mTitle);
        }
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    @PropertyName(TITLE)
    public String getTitle() {
        return mTitle;
    }

    @PropertyName(TITLE)
    public void setTitle(String title) {
        mTitle = title;
    }

    @Exclude
    public EnclosureType getType() {
        return mType == null ? EnclosureType.Unknown : mType;
    }

    @Exclude
    public void setType(EnclosureType type) {
        if (type == null) {
            type = EnclosureType.Unknown;
        }
        mType = type;
    }

    @PropertyName(TYPE)
    public String getTypeString() {
        return getType().toString();
    }

    @PropertyName(TYPE)
    public void setTypeString(String typeString) {
        // getType still maps a null result here to Unknown when it is read.
        mType = EnclosureType.Companion.fromString(typeString);
    }

    @PropertyName(URL)
    public String getUrl() {
        return mUrl;
    }

    @PropertyName(URL)
    public void setUrl(String url) {
        mUrl = url;
    }

    @Exclude
    public Map<String, Object> toMap() {
        HashMap<String, Object> result = new HashMap<>();
        result.put(TITLE, mTitle);
        result.put(URL, mUrl);
        result.put(TYPE, getTypeString());

        return result;
    }

    private String generateEnclosureId(String url, String title) {
        if (!isEmptyString(url)) {
            MessageDigest md = null;
            try {
                md = MessageDigest.getInstance("MD5");
                // A null title counts as empty, so the id depends on the URL alone in that case.
                String content = url + (title == null ? "" : title);
                md.update(content.getBytes());
                byte[] digest = md.digest();
                // Signum 1 keeps the 16-byte digest positive, so toString(16) has no minus sign
                // but drops leading zeros. A digest starting with 0x0f gives 31 hex digits, and
                // the loop pads it to 32.
                BigInteger bi = new BigInteger(1, digest);
                String hashtext = bi.toString(16);
                while (hashtext.length() < 32) {
                    hashtext = "0" + hashtext;
                }

                return hashtext;
            } catch (NoSuchAlgorithmException e) {
                // Only logs the error and falls through to the random UUID below.
                Timber.d(e);
            }
        }

        // fallback to UUID for invalid url or in case the MessageDigest isn't available at all
        return UUID.randomUUID().toString();
    }

    private boolean isEmptyString(String value) {
        return value == null || value.length() < 1;
    }
}
