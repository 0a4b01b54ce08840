/*
 * Brings the stored machine records in line with a fresh machine list in three ordered steps:
 * merge and write the fresh machines, delete stored records missing from the fresh list, then
 * recompute a firmware-check flag on basic Bluetooth machines. updateFirebaseMachines runs these
 * steps in that order, and the flag pass reads the machine list from the repository only after the
 * add and delete have run. Each fresh machine is matched to a stored record by id, or to an empty
 * MachineDao when none matches, and is then copied over field by field.
 */
package com.vellavik.multiplatform.service.machine

import com.vellavik.firebase.machine.FirebaseMachineRepository
import com.vellavik.firebase.machine.MachineDao
import com.vellavik.firebase.machine.bluetooth.BluetoothInformationDao
import com.vellavik.firebase.product.enclosure.EnclosureIdProvider
import com.vellavik.firebase.utils.FirebaseBoolean
import com.vellavik.multiplatform.firebase.SharedFirebaseMachineRepository
import com.vellavik.multiplatform.service.machine.fitting_guide.ExoFittingGuideDataDao
import com.vellavik.multiplatform.service.machine.tutorial.TutorialDao
import com.vellavik.firebase.product.enclosure.EnclosureDao
import com.vellavik.firebase.product.image.ImageUrlsDao
import com.vellavik.multiplatform.service.product.enclosure.EnclosureDao
import com.vellavik.multiplatform.service.product.image.ImageUrlsDao

class DefaultSynchronizeMachinesUpdateUseCase(
  private val machineRepository: FirebaseMachineRepository = SharedFirebaseMachineRepository,
) : SynchronizeMachinesUpdateUseCase {

  override suspend fun updateFirebaseMachines(freshMachineList: List<Machine>, firebaseMachineList: List<MachineDao>) {
    addOrUpdateNewMachines(freshMachineList = freshMachineList, firebaseMachineList = firebaseMachineList)
    deleteNonRecordedFirebaseMachine(freshMachineList = freshMachineList, firebaseMachineList = firebaseMachineList)
    appendForceFirmwareUpdateCheck()
  }

  private suspend fun addOrUpdateNewMachines(freshMachineList: List<Machine>, firebaseMachineList: List<MachineDao>) {
    // Every fresh machine is written, even if nothing changed. For example, with fresh ids A and B
    // and stored id A, A is built on its stored record and B on a new MachineDao. addMachines is
    // called even when the fresh list is empty.
    freshMachineList
      .map { freshMachine ->
        (firebaseMachineList.firstOrNull { firebaseMachine ->
          firebaseMachine.id == freshMachine.id
        } ?: MachineDao()).let {
          updateWithFreshMachine(machineDao = it, machine = freshMachine)
        }
      }.also {
        machineRepository.addMachines(it)
      }
  }

  /**
   * Fields not named in this copy keep the values of the matched stored record.
   */
  private fun updateWithFreshMachine(machineDao: MachineDao, machine: Machine): MachineDao =
    machineDao.copy(
      materialNumber = machine.materialNumberSanitized,
      serialNumber = machine.serialNumberSanitized,
      salesProductNumber = machine.salesProductNumber,
      nickname = machine.nickname,
      machineType = machine.machineType,
      productName = machine.productName,
      productTypeName = machine.productTypeName,
      purchaseDate = machine.purchaseDate,
      recordType = machine.recordType.name,
      referenceNumber = machine.referenceNumber,
      validForSaiRegistration = machine.validForSaiRegistration?.let { FirebaseBoolean(it) },
      applicationCategory = machine.applicationCategory,
      machineChapterLink = machine.machineChapterLink,
      warrantyUntilDate = machine.warrantyUntilDate,
      dealerAccountKey = machine.dealerAccountKey,
      brand = machine.brand,
      enclosures = machine.enclosureList?.run {
        // A null enclosure list keeps the stored map, but an empty list yields an empty map.
        map {
          EnclosureDao(it)
        }.associateBy {
          // associateBy keeps the last enclosure for a given key, so two enclosures with the same
          // url and title collapse into one entry.
          EnclosureIdProvider.getId(it.url, it.title)
        }
      } ?: machineDao.enclosures,
      bluetoothInformationDao = machine.bluetoothType.let { freshType ->
        machineDao.bluetoothInformationDao?.let {
          if (BluetoothType.fromString(it.typeString) == BluetoothType.NotSupported) {
            // A stored unsupported type is replaced by the fresh machine's type
            it.copy(typeString = freshType.typeString)
          } else {
            it
          }
        } ?: freshType.takeIf { it != BluetoothType.NotSupported }?.let {
          BluetoothInformationDao(typeString = freshType.typeString)
        }
      },
      imageUrls = machine.imageUrls?.let { ImageUrlsDao(it) },
      tutorials = machine.tutorialList.map { TutorialDao(it) },
      dustClass = machine.dustClass,
      createdAt = machine.createdAt,
      exoFittingGuideDataDao = machine.exoFittingGuideData?.let { ExoFittingGuideDataDao(it) },
    )

  private suspend fun deleteNonRecordedFirebaseMachine(freshMachineList: List<Machine>, firebaseMachineList: List<MachineDao>) {
    // The result is a list of ids to delete, and deleteMachines receives it even when it is empty.
    firebaseMachineList.mapNotNull {
      val freshMachineExists = freshMachineList.any { machine ->
        machine.id == it.id
      }

      val recordType = MachineRecordType.fromString(it.recordType)
      // Only Registered or Added records that are absent from the fresh list are deleted, so
      // records of any other type survive even when missing from the list.
      if (freshMachineExists || (recordType != MachineRecordType.Registered && recordType != MachineRecordType.Added)) {
        // Either the fresh machine exists or the record type is neither Registered nor Added
        // Therefore no delete required
        null
      } else {
        it.id
      }
    }.also { machineRepository.deleteMachines(it) }
  }

  /**
   * Sets the forceFirmwareUpdateCheck flag of all basic machines; the flag is true when no machine controller number is known.
   */
  private suspend fun appendForceFirmwareUpdateCheck() {
    machineRepository.getMachineList().mapNotNull {
      val bluetoothInformationDao = it.bluetoothInformationDao
      // Reading the property into a local val lets it be used as non-null in the pair below.
      if (bluetoothInformationDao != null && BluetoothType.fromString(it.bluetoothInformationDao?.typeString).isBasicMachine) {
        it to bluetoothInformationDao
      } else {
        null
      }
    }.map { (machineDao, infoDao) ->
      machineDao.copy(
        bluetoothInformationDao = infoDao.copy(
          forceFirmwareCheck = FirebaseBoolean(infoDao.firmwareInformationDao?.machineController?.number == null),
        ),
      )
    }.takeIf { it.isNotEmpty() }?.also {
      machineRepository.updateMachines(it)
    }
  }
}
