/*
 * Converts one stored machine between the realtime database and app code in two ways. The Firebase
 * mapper fills and reads it through the annotated getter and setter pairs, while toMap builds the
 * same keys by hand for update calls. The id stays outside the stored data and is computed on its
 * first read, then cached. hasValidData and isRegistrationPending judge a machine from its
 * identity and registration fields. Sorting goes by product name and serial number, while equality
 * goes by id.
 */
package com.vellavik.apps.frameworks.services.mymachines.models;

import androidx.annotation.NonNull;

import com.vellavik.apps.consumables.mymachines.MachineIdProvider;
import com.vellavik.apps.frameworks.services.machine.models.EnclosureDao;
import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;
import com.google.firebase.database.PropertyName;

import java.util.HashMap;
import java.util.Map;

/**
 * A machine of the user as stored under users/<uid>/machines/<id> in the Firebase realtime
 * database (the same keys as machine.models.MachineDao). The id is the node's key and is not
 * stored; without one set, it is derived from the master product id and serial number.
 */
@IgnoreExtraProperties
public class MachineFB implements Comparable<MachineFB> {
    private static final String MASTER_PRODUCT_ID = "masterProductId";
    private static final String SERIAL_NUMBER = "serialNumber";
    private static final String SALES_PRODUCT_NUMBER = "salesProductNumber";
    private static final String MACHINE_TYPE = "machineType";
    private static final String PRODUCT_NAME = "productName";
    private static final String PRODUCT_TYPE_NAME = "productTypeName";
    private static final String PURCHASE_DATE = "purchaseDate";
    private static final String IS_REGISTERED = "isRegistered";
    private static final String REGISTRATION_ID = "registrationId";
    private static final String REGISTRATION_INIT_DATE = "registrationInitDate";
    private static final String APPLICATION_CATEGORY = "applicationCategory";
    private static final String MACHINE_CHAPTER_LINK = "machineChapterLink";
    private static final String WARRANTY_UNTIL_DATE = "warrantyUntilDate";
    private static final String DEALER_ACCOUNT_KEY = "dealerAccountKey";
    private static final String BRAND = "brand";
    private static final String ENCLOSURES = "enclosures";
    private static final String IMAGE_URL = "imageURL";
    private static final String IMAGE_360_URL = "image360URL";
    private static final String BLUETOOTH_INFORMATION = "bluetoothInformation";
    private static final String IS_VISIBLE = "isVisible";

    @Exclude
    private String mId;
    private String mMasterProductId;
    private String mSerialNumber;
    private String mSalesProductNumber;
    private String mMachineType;
    private String mProductName;
    private String mProductTypeName;
    private String mPurchaseDate;
    private boolean mRegistered;
    private String mRegistrationId;
    private String mRegistrationInitDate;
    private String mApplicationCategory;
    private String mMachineChapterLink;
    private String mWarrantyUntilDate;
    private String mDealerAccountKey;
    private String mBrand;
    private Map<String, EnclosureDao> mEnclosures;
    private String mImageUrl;
    private String mImage360Url;
    private BluetoothInformation mBluetoothInformation;
    /**
     * Starts true, and the mapper calls only the setters of keys present, so a node stored without
     * an isVisible key loads as visible.
     */
    private boolean mVisible = true;

    /**
     * The mapper needs this public no-argument constructor to create an instance before it calls
     * the setters.
     */
    public MachineFB() {
    }

    @Exclude
    public String getId() {
        // The id is computed on the first call and then cached. Setting the master product id or
        // serial number afterwards leaves it unchanged, but setId(null) makes the next call derive
        // it again. equals and hashCode depend on this value.
        if (mId == null) {
            mId = MachineIdProvider.INSTANCE.getId(mMasterProductId, mSerialNumber);
        }
        return mId;
    }

    @Exclude
    public void setId(String id) {
        mId = id;
    }

    @PropertyName(MASTER_PRODUCT_ID)
    public String getMasterProductId() { return mMasterProductId; }

    @PropertyName(MASTER_PRODUCT_ID)
    public void setMasterProductId(String masterProductId) { mMasterProductId = masterProductId; }

    @PropertyName(SERIAL_NUMBER)
    public String getSerialNumber() { return mSerialNumber; }

    @PropertyName(SERIAL_NUMBER)
    public void setSerialNumber(String serialNumber) { mSerialNumber = serialNumber; }

    @PropertyName(SALES_PRODUCT_NUMBER)
    public String getSalesProductNumber() { return mSalesProductNumber; }

    @PropertyName(SALES_PRODUCT_NUMBER)
    public void setSalesProductNumber(String salesProductNumber) { mSalesProductNumber = salesProductNumber; }

    @PropertyName(MACHINE_TYPE)
    public String getMachineType() { return mMachineType; }

    @PropertyName(MACHINE_TYPE)
    public void setMachineType(String machineType) { mMachineType = machineType; }

    @PropertyName(PRODUCT_NAME)
    public String getProductName() { return mProductName; }

    @PropertyName(PRODUCT_NAME)
    public void setProductName(String productName) { mProductName = productName; }

    @PropertyName(PRODUCT_TYPE_NAME)
    public String getProductTypeName() { return mProductTypeName; }

    @PropertyName(PRODUCT_TYPE_NAME)
    public void setProductTypeName(String productTypeName) { mProductTypeName = productTypeName; }

    @PropertyName(PURCHASE_DATE)
    public String getPurchaseDate() { return mPurchaseDate; }

    @PropertyName(PURCHASE_DATE)
    public void setPurchaseDate(String purchaseDate) { mPurchaseDate = purchaseDate; }

    @PropertyName(IS_REGISTERED)
    public boolean isRegistered() { return mRegistered; }

    @PropertyName(IS_REGISTERED)
    public void setRegistered(boolean registered) { mRegistered = registered; }

    @PropertyName(REGISTRATION_ID)
    public String getRegistrationId() { return mRegistrationId; }

    @PropertyName(REGISTRATION_ID)
    public void setRegistrationId(String registrationId) { mRegistrationId = registrationId; }

    @PropertyName(REGISTRATION_INIT_DATE)
    public String getRegistrationInitDate() { return mRegistrationInitDate; }

    @PropertyName(REGISTRATION_INIT_DATE)
    public void setRegistrationInitDate(String registrationInitDate) { mRegistrationInitDate = registrationInitDate; }

    @PropertyName(APPLICATION_CATEGORY)
    public String getApplicationCategory() { return mApplicationCategory; }

    @PropertyName(APPLICATION_CATEGORY)
    public void setApplicationCategory(String applicationCategory) { mApplicationCategory = applicationCategory; }

    @PropertyName(MACHINE_CHAPTER_LINK)
    public String getMachineChapterLink() { return mMachineChapterLink; }

    @PropertyName(MACHINE_CHAPTER_LINK)
    public void setMachineChapterLink(String machineChapterLink) { mMachineChapterLink = machineChapterLink; }

    @PropertyName(WARRANTY_UNTIL_DATE)
    public String getWarrantyUntilDate() { return mWarrantyUntilDate; }

    @PropertyName(WARRANTY_UNTIL_DATE)
    public void setWarrantyUntilDate(String warrantyUntilDate) { mWarrantyUntilDate = warrantyUntilDate; }

    @PropertyName(DEALER_ACCOUNT_KEY)
    public String getDealerAccountKey() { return mDealerAccountKey; }

    @PropertyName(DEALER_ACCOUNT_KEY)
    public void setDealerAccountKey(String dealerAccountKey) { mDealerAccountKey = dealerAccountKey; }

    @PropertyName(BRAND)
    public String getBrand() { return mBrand; }

    @PropertyName(BRAND)
    public void setBrand(String brand) { mBrand = brand; }

    @PropertyName(ENCLOSURES)
    public Map<String, EnclosureDao> getEnclosures() { return mEnclosures; }

    @PropertyName(ENCLOSURES)
    public void setEnclosures(Map<String, EnclosureDao> enclosures) { mEnclosures = enclosures; }

    @PropertyName(IMAGE_URL)
    public String getImageURL() { return mImageUrl; }

    @PropertyName(IMAGE_URL)
    public void setImageUrl(String imageUrl) { mImageUrl = imageUrl; }

    @PropertyName(IMAGE_360_URL)
    public String getImage360URL() { return mImage360Url; }

    @PropertyName(IMAGE_360_URL)
    public void setImage360URL(String image360Url) { mImage360Url = image360Url; }

    @PropertyName(BLUETOOTH_INFORMATION)
    public BluetoothInformation getBluetoothInformation() { return mBluetoothInformation; }

    @PropertyName(BLUETOOTH_INFORMATION)
    public void setBluetoothInformation(BluetoothInformation bluetoothInformation) { mBluetoothInformation = bluetoothInformation; }

    /**
     * As with isRegistered, the annotation keeps the key "isVisible" rather than the derived
     * "visible".
     */
    @PropertyName(IS_VISIBLE)
    public boolean isVisible() { return mVisible; }

    @PropertyName(IS_VISIBLE)
    public void setVisible(boolean visible) { mVisible = visible; }

    /**
     * The rule of ValidMachineFilter.AnyMachine: a machine with its type, master product id and
     * serial number, or an unregistered one added from the catalog with its product name.
     */
    public boolean hasValidData() {
        // Example: type, master product id and serial number all set gives true whatever the
        // registration state. Only a product name with registered false gives true, and the same
        // machine with registered true gives false.
        final boolean conventionalMachine =
                mMachineType != null && mMasterProductId != null && mSerialNumber != null;
        return conventionalMachine || (!mRegistered && mProductName != null);
    }

    /**
     * Not registered yet, but a registration was started (a placeholder waiting for the host).
     */
    @Exclude
    public boolean isRegistrationPending() {
        // @Exclude stops the mapper from storing this "is" getter as a registrationPending key.
        // Example: registered false with an init date gives true, but once registered is true the
        // date no longer matters.
        return !mRegistered && mRegistrationInitDate != null;
    }

    public boolean hasBluetoothSupport() {
        // True as soon as a bluetoothInformation node exists, even one whose fields are all null.
        return mBluetoothInformation != null;
    }

    /**
     * The stored form for a multi-path update; values that are null are left out.
     */
    @Exclude
    public Map<String, Object> toMap() {
        // The id is not part of the map, and null fields get no key, so the update carries only
        // the values that are set.
        Map<String, Object> result = new HashMap<>();
        putNonNull(result, MASTER_PRODUCT_ID, mMasterProductId);
        putNonNull(result, SERIAL_NUMBER, mSerialNumber);
        putNonNull(result, SALES_PRODUCT_NUMBER, mSalesProductNumber);
        putNonNull(result, MACHINE_TYPE, mMachineType);
        putNonNull(result, PRODUCT_NAME, mProductName);
        putNonNull(result, PRODUCT_TYPE_NAME, mProductTypeName);
        putNonNull(result, PURCHASE_DATE, mPurchaseDate);
        // The two booleans are primitives, so they are always present in the result, false
        // included.
        result.put(IS_REGISTERED, mRegistered);
        putNonNull(result, REGISTRATION_ID, mRegistrationId);
        putNonNull(result, REGISTRATION_INIT_DATE, mRegistrationInitDate);
        putNonNull(result, APPLICATION_CATEGORY, mApplicationCategory);
        putNonNull(result, MACHINE_CHAPTER_LINK, mMachineChapterLink);
        putNonNull(result, WARRANTY_UNTIL_DATE, mWarrantyUntilDate);
        putNonNull(result, DEALER_ACCOUNT_KEY, mDealerAccountKey);
        putNonNull(result, BRAND, mBrand);
        if (mEnclosures != null) {
            Map<String, Object> enclosures = new HashMap<>();
            // Each enclosure becomes its own map under its original key, so the result holds only
            // maps and plain values.
            for (Map.Entry<String, EnclosureDao> entry : mEnclosures.entrySet()) {
                enclosures.put(entry.getKey(), entry.getValue().toMap());
            }
            result.put(ENCLOSURES, enclosures);
        }
        putNonNull(result, IMAGE_URL, mImageUrl);
        putNonNull(result, IMAGE_360_URL, mImage360Url);
        if (mBluetoothInformation != null) {
            // The nested map comes from BluetoothInformation.toMap, which also leaves out its null
            // fields.
            result.put(BLUETOOTH_INFORMATION, mBluetoothInformation.toMap());
        }
        result.put(IS_VISIBLE, mVisible);
        return result;
    }

    private static void putNonNull(Map<String, Object> map, String key, Object value) {
        if (value != null) {
            map.put(key, value);
        }
    }

    /**
     * Equal when the ids are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        // Machines of the same class with equal ids are equal even when other fields differ, and
        // the getClass check keeps subclass instances unequal. Calling getId here may derive and
        // cache either id.
        return getId().equals(((MachineFB) o).getId());
    }

    @Override
    public int hashCode() {
        // The hash comes from the same id as equals, so changing the id with setId after the
        // machine is put in a hash set or used as a map key breaks lookups.
        return getId().hashCode();
    }

    /**
     * Sorted by product name (case-insensitive, machines without one last), then serial number.
     */
    @Override
    public int compareTo(@NonNull MachineFB other) {
        // Example: "drill" against "Saw" compares 'd' before 's', ignoring case, so the drill
        // comes first. "Drill" against "drill" ties, and then the serial numbers decide.
        int byName = compareNullsLast(mProductName, other.mProductName);
        return byName != 0 ? byName : compareNullsLast(mSerialNumber, other.mSerialNumber);
    }

    private static int compareNullsLast(String a, String b) {
        // Nulls sort after any string: (null, "A") gives 1, ("A", null) gives -1, and two nulls
        // tie.
        if (a == null) return b == null ? 0 : 1;
        if (b == null) return -1;
        return a.compareToIgnoreCase(b);
    }
}
