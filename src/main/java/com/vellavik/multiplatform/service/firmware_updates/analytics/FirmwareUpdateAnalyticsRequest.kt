/*
 * Defines the field-name keys for firmware-update analytics: machine and device identity, transfer
 * statistics, component versions before and after the update, timing, return code and outcome.
 */
package com.vellavik.multiplatform.service.firmware_updates.analytics

const val ANALYTICS_NAME_BYTES_TRANSMITTED = "bytesTransmitted"

const val ANALYTICS_NAME_MACHINE_SERIAL_NUMBER = "machineSerialNumber"

const val ANALYTICS_NAME_MACHINE_MATERIAL_NUMBER = "machineMaterialNumber"

const val ANALYTICS_NAME_SOFTWARE_PART_NUMBER = "softwarePartNumber"

const val ANALYTICS_NAME_UPDATE_FILE = "updateFile"

const val ANALYTICS_NAME_DEVICE_OS = "operatingSystem"

const val ANALYTICS_NAME_DEVICE_OS_VERSION = "operatingSystemVersion"

const val ANALYTICS_NAME_DEVICE_VENDOR = "deviceVendor"

const val ANALYTICS_NAME_DEVICE_MODEL = "deviceModel"

const val ANALYTICS_NAME_ERROR_MESSAGE = "errorMessage"

const val ANALYTICS_NAME_AVERAGE_THROUGHPUT = "averageThroughput"

const val ANALYTICS_NAME_FIRMWARE_VERSION_ID = "firmwareVersionId"

/**
 * Pairs with the post-update soft device key, and both values spell "Softdevice" as one word,
 * unlike the constant names.
 */
const val ANALYTICS_NAME_PRE_UPDATE_SOFT_DEVICE_VERSION = "preUpdateSoftdeviceVersion"

const val ANALYTICS_NAME_PRE_UPDATE_BOOTLOADER_VERSION = "preUpdateBootloaderVersion"

const val ANALYTICS_NAME_POST_UPDATE_SOFT_DEVICE_VERSION = "postUpdateSoftdeviceVersion"

const val ANALYTICS_NAME_POST_UPDATE_BOOTLOADER_VERSION = "postUpdateBootloaderVersion"

/**
 * The application version keys put Pre or Post after "Update" in the constant name, but before it
 * in the value.
 */
const val ANALYTICS_NAME_UPDATE_VERSION_PRE_APPLICATION = "preUpdateApplicationVersion"

const val ANALYTICS_NAME_UPDATE_VERSION_POST_APPLICATION = "postUpdateApplicationVersion"

const val ANALYTICS_NAME_RETURN_CODE = "returnCode"

/**
 * The begin and finish timestamps go under separate keys, next to updateSuccess for the outcome.
 */
const val ANALYTICS_NAME_UPDATE_TIMESTAMP_BEGIN = "updateTimestampBegin"

const val ANALYTICS_NAME_UPDATE_TIMESTAMP_FINISH = "updateTimestampFinish"

const val ANALYTICS_NAME_UPDATE_SUCCESS = "updateSuccess"
