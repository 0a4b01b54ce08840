/*
 * Defines the analytics events for the EXO machine: arm-support and rest-mode selections, error
 * and warning reports, and a pneumatic repair request. Each nested abstract class fixes
 * BluetoothType.EXO and passes its subclasses' fixed action, error or warning string to the
 * matching tool event base. The caller supplies only the sales product number. SelectExoMode is
 * the entry point for mode changes, turning an ExoMode into one of the four selection events.
 */
package com.vellavik.multiplatform.feature.tool

import com.vellavik.multiplatform.service.analytics.Event
import com.vellavik.multiplatform.service.machine.BluetoothType
import com.vellavik.multiplatform.utils.ExoMode

object ExoEvent {

    /**
     * The private constructor limits subclasses to the nested data classes, so action names stay
     * within the fixed set below.
     */
    abstract class SelectArmSupport private constructor(
        actionName: String,
        salesProductNumber: String?,
    ) : ToolActionEvent(
        actionName = actionName,
        bluetoothType = BluetoothType.EXO,
        salesProductNumber = salesProductNumber,
    ) {
        /**
         * As a data class, equality and hashing compare only salesProductNumber within the same
         * subclass, since the action name is fixed by the type.
         */
        data class Left(
            private val salesProductNumber: String?,
        ) : SelectArmSupport(
            actionName = "arm_left",
            salesProductNumber = salesProductNumber,
        )

        data class Right(
            private val salesProductNumber: String?,
        ) : SelectArmSupport(
            actionName = "arm_right",
            salesProductNumber = salesProductNumber,
        )
    }

    abstract class SelectRestMode private constructor(
        actionName: String,
        salesProductNumber: String?,
    ) : ToolActionEvent(
        actionName = actionName,
        bluetoothType = BluetoothType.EXO,
        salesProductNumber = salesProductNumber,
    ) {
        data class Fix(
            private val salesProductNumber: String?,
        ) : SelectRestMode(
            actionName = "restmode_fix",
            salesProductNumber = salesProductNumber,
        )

        data class Flex(
            private val salesProductNumber: String?,
        ) : SelectRestMode(
            actionName = "restmode_flex",
            salesProductNumber = salesProductNumber,
        )
    }

    /**
     * Follows the same closed pattern as SelectArmSupport but feeds an error type into
     * ToolErrorEvent; note that Electronics sends the string electronic.
     */
    abstract class Error private constructor(
        errorType: String,
        salesProductNumber: String?,
    ) : ToolErrorEvent(
        errorType = errorType,
        bluetoothType = BluetoothType.EXO,
        salesProductNumber = salesProductNumber,
    ) {
        data class Compressor(
            private val salesProductNumber: String?,
        ) : Error(
            errorType = "compressor",
            salesProductNumber = salesProductNumber,
        )

        data class Pneumatic(
            private val salesProductNumber: String?,
        ) : Error(
            errorType = "pneumatic",
            salesProductNumber = salesProductNumber,
        )

        data class Motor(
            private val salesProductNumber: String?,
        ) : Error(
            errorType = "motor",
            salesProductNumber = salesProductNumber,
        )

        data class Electronics(
            private val salesProductNumber: String?,
        ) : Error(
            errorType = "electronic",
            salesProductNumber = salesProductNumber,
        )

        data class BatteryOverheated(
            private val salesProductNumber: String?,
        ) : Error(
            errorType = "battery_overheated",
            salesProductNumber = salesProductNumber,
        )

        data class BatteryCold(
            private val salesProductNumber: String?,
        ) : Error(
            errorType = "battery_cold",
            salesProductNumber = salesProductNumber,
        )
    }

    /**
     * BatteryLow is the only warning, so adding one means another nested data class with its own
     * warningType string.
     */
    abstract class Warning private constructor(
        warningType: String,
        salesProductNumber: String?,
    ) : ToolWarningEvent(
        warningType = warningType,
        bluetoothType = BluetoothType.EXO,
        salesProductNumber = salesProductNumber,
    ) {
        data class BatteryLow(
            private val salesProductNumber: String?,
        ) : Warning(
            warningType = "battery_low",
            salesProductNumber = salesProductNumber,
        )
    }

    /**
     * This is not a subclass of Error: it goes through ToolRepairRequestEvent with origin error
     * and the same pneumatic errorType string used by Error.Pneumatic.
     */
    data class PneumaticErrorRepairRequest(
        private val salesProductNumber: String?,
    ) : ToolRepairRequestEvent(
        origin = "error",
        bluetoothType = BluetoothType.EXO,
        salesProductNumber = salesProductNumber,
        errorType = "pneumatic"
    )

    /**
     * For example, FlexRest with a null salesProductNumber yields SelectRestMode.Flex, sent with
     * action name restmode_flex and a null item id. The when has no else, so a new ExoMode case
     * fails to compile until a branch is added here.
     */
    fun SelectExoMode(exoMode: ExoMode, salesProductNumber: String?): Event = when (exoMode) {
        ExoMode.LeftArmSupport -> SelectArmSupport.Left(
            salesProductNumber = salesProductNumber,
        )
        ExoMode.RightArmSupport -> SelectArmSupport.Right(
            salesProductNumber = salesProductNumber,
        )
        ExoMode.FlexRest -> SelectRestMode.Flex(
            salesProductNumber = salesProductNumber,
        )
        ExoMode.FixRest -> SelectRestMode.Fix(
            salesProductNumber = salesProductNumber,
        )
    }
}
