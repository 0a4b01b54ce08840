/*
 * Maps CSC Bluetooth information between the domain class and its DAO in both directions. The
 * integer fields are copied unchanged. The two favorites objects go through their own
 * constructor-style converters, and a null favorites value skips its converter and stays null.
 */
@file:JvmName("CscBluetoothInformationKt")

package com.vellavik.multiplatform.service.machine.bluetooth.csc

import com.vellavik.firebase.machine.bluetooth.csc.CscBluetoothInformationDao
import com.vellavik.multiplatform.service.machine.bluetooth.csc.favorites.CscFavoritesInch
import com.vellavik.firebase.settings.csc.favorites.CscFavoritesInchDao
import com.vellavik.multiplatform.service.machine.bluetooth.csc.favorites.CscFavoritesInchDao
import com.vellavik.multiplatform.service.machine.bluetooth.csc.favorites.CscFavoritesMillimeter
import com.vellavik.firebase.settings.csc.favorites.CscFavoritesMillimeterDao
import com.vellavik.multiplatform.service.machine.bluetooth.csc.favorites.CscFavoritesMillimeterDao

/**
 * run makes the DAO the receiver, so each bare name on the right of an argument reads the DAO's
 * property.
 */
fun CscBluetoothInformation(dao: CscBluetoothInformationDao) =
    dao.run {
        // ?.let calls the converter only for a non-null value. For example, a null favoritesInch
        // yields null, not an empty favorites object.
        CscBluetoothInformation(
            operatingCycles = operatingCycles,
            autoPowerOffTime = autoPowerOffTime,
            favoritesMillimeter = favoritesMillimeter?.let(::CscFavoritesMillimeter),
            favoritesInch = favoritesInch?.let(::CscFavoritesInch)
        )
    }
/**
 * Reverse of the function above. The domain object is the receiver, and each favorites value is
 * turned into its DAO form.
 */
fun CscBluetoothInformationDao(information: CscBluetoothInformation) =
    information.run {
        CscBluetoothInformationDao(
            operatingCycles = operatingCycles,
            autoPowerOffTime = autoPowerOffTime,
            favoritesMillimeter = favoritesMillimeter?.let(::CscFavoritesMillimeterDao),
            favoritesInch = favoritesInch?.let(::CscFavoritesInchDao)
        )
    }
