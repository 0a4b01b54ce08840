/*
 * Holds the part number, serial number and type of a stored machine's Bluetooth node and turns
 * them into a map for database writes. The Firebase mapper reads and fills the object through its
 * getters and setters. @IgnoreExtraProperties makes it skip the readings stored beside these keys,
 * so loading such a node doesn't fail.
 */
package com.vellavik.apps.frameworks.services.mymachines.models;

import com.google.firebase.database.Exclude;
import com.google.firebase.database.IgnoreExtraProperties;

import java.util.HashMap;
import java.util.Map;

/**
 * The Bluetooth part of a stored machine (users/<uid>/machines/<id>/bluetoothInformation) as the
 * machine list first writes it: the part and serial number and the BLE type string (the "type" key
 * that machine.models.BluetoothInformationDao reads). The device connection adds its readings
 * beside these keys later.
 */
@IgnoreExtraProperties
public class BluetoothInformation {
    /**
     * The key names match what the mapper derives from the getters (getPartNumber gives
     * partNumber), so toMap writes the same keys the mapper reads.
     */
    private static final String PART_NUMBER = "partNumber";
    private static final String SERIAL_NUMBER = "serialNumber";
    private static final String TYPE = "type";

    private String mPartNumber;
    private String mSerialNumber;
    private String mType;

    public String getPartNumber() { return mPartNumber; }

    public void setPartNumber(String partNumber) { mPartNumber = partNumber; }

    public String getSerialNumber() { return mSerialNumber; }

    public void setSerialNumber(String serialNumber) { mSerialNumber = serialNumber; }

    public String getType() { return mType; }

    public void setType(String type) { mType = type; }

    @Exclude
    public Map<String, Object> toMap() {
        // A field left null gets no key, so a new object gives an empty map and a fully set one
        // gives three entries.
        Map<String, Object> result = new HashMap<>();
        if (mPartNumber != null) result.put(PART_NUMBER, mPartNumber);
        if (mSerialNumber != null) result.put(SERIAL_NUMBER, mSerialNumber);
        if (mType != null) result.put(TYPE, mType);
        return result;
    }
}
