package com.vellavik.multiplatform.service.machine

import android.util.Base64
import com.vellavik.firebase.FirebaseToken
import com.vellavik.firebase.InternalFirebaseLoginUseCase
import com.vellavik.firebase.external.ExternalApi
import com.vellavik.firebase.machine.InternalFirebaseMachineRepository
import com.vellavik.firebase.machine.MachineDao
import com.vellavik.firebase.machine.ValidMachineFilter
import com.vellavik.firebase.product.image.ImageUrlsDao
import com.vellavik.multiplatform.service.machine.bluetooth.FirmwareInformation
import com.vellavik.multiplatform.service.machine.image.MachineImageCache
import com.vellavik.multiplatform.service.machine.last_maintenance.DefaultLastMaintenanceUseCase
import com.vellavik.multiplatform.service.product.image.ImageUrls
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The machine use cases over the Firebase stand-in, signed in as a guest. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MachineJobsTest {

    private val tokenApi = object : ExternalApi {
        override suspend fun authFirebaseToken(): FirebaseToken {
            val payload = Base64.encodeToString(
                """{"uid":"user-7"}""".toByteArray(),
                Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP
            )
            return FirebaseToken("eyJhbGciOiJSUzI1NiJ9.$payload.signature")
        }
    }

    private val repository = InternalFirebaseMachineRepository(object : ValidMachineFilter.Provider {
        override val validMachineFilter = ValidMachineFilter.AnyMachine
    })

    private val sander = MachineDao(materialNumber = "576500", serialNumber = "10001", machineType = "Sander")

    @Before
    fun signInWithOneMachine() = runBlocking {
        InternalFirebaseLoginUseCase(tokenApi).loginAsGuest()
        repository.addMachines(listOf(sander))
    }

    @Test
    fun provideMachineReadsTheStoredMachineAndFallsBackToCachedImages() = runBlocking {
        val cache = object : MachineImageCache {
            val urls = mutableMapOf<String, ImageUrls>()
            override fun addImageUrls(materialNumber: String, serialNumber: String, imageUrls: ImageUrls?) {
                imageUrls?.let { urls["$materialNumber/$serialNumber"] = it }
            }
            override fun getImageUrls(materialNumber: String, serialNumber: String) = urls["$materialNumber/$serialNumber"]
        }
        val useCase = DefaultProvideMachineUseCase(repository, cache)
        val withImage = MachineDao(
            materialNumber = "577000", serialNumber = "20002", machineType = "Saw",
            imageUrls = ImageUrlsDao(default = "https://images.example/saw.png"),
        )
        repository.addMachines(listOf(withImage))

        val machine = useCase.getMachine(sander.id)!!
        assertEquals(MachineKey("576500", "10001", BluetoothType.NotSupported), machine.machineKey)
        assertEquals(2, useCase.getMachineList().size)

        // The same tool stored again without images gets the URLs cached from the first read.
        repository.deleteMachines(listOf(withImage.id))
        repository.addMachines(listOf(withImage.copy(imageUrls = null)))
        assertEquals("https://images.example/saw.png", useCase.getMachine(withImage.id)!!.imageUrls?.default)
    }

    @Test
    fun lastMaintenanceTimesAreWrittenUnderTheMachinesBluetoothInformation() = runBlocking {
        val useCase = DefaultLastMaintenanceUseCase(repository)

        useCase.updateLastMaintenanceTime(sander.id, 1700)
        useCase.updateLastMaintenanceDelayTime(sander.id, 30)
        assertEquals(30, repository.getMachine(sander.id)!!.bluetoothInformationDao!!.lastMaintenanceDelayTime)

        useCase.removeLastMaintenanceDelayTime(sander.id)
        val information = repository.getMachine(sander.id)!!.bluetoothInformationDao!!
        assertEquals(1700, information.lastMaintenanceTime)
        assertNull(information.lastMaintenanceDelayTime)
    }

    @Test
    fun firmwareInformationV1IsClearedOnlyOnceV2InformationIsStored() = runBlocking {
        val useCase = DefaultUpdateBluetoothMachineUseCase(repository)

        useCase.updateMachineFirmwareInfoFmpV1(sander.id, firmwarePartNumber = 4711, applicationVersion = 3)
        useCase.removeMachineFirmwareInfoFmpV1(sander.id, forced = false)
        assertEquals(4711, repository.getMachine(sander.id)!!.bluetoothInformationDao!!.firmwarePartNumber)

        useCase.updateMachineFirmwareInfoFmpV2(sander.id, FirmwareInformation(mainSoftwareConfigurationNumber = 12))
        useCase.removeMachineFirmwareInfoFmpV1(sander.id, forced = false)
        val information = repository.getMachine(sander.id)!!.bluetoothInformationDao!!
        assertNull(information.firmwarePartNumber)
        assertNull(information.applicationVersion)
        assertEquals(12, information.firmwareInformationDao!!.mainSoftwareConfigurationNumber)
    }
}
