/*
 * Converts repository machine records into Machine objects, both for one-time reads and for
 * observed flows, and sends each one through configureImage. configureImage first stores any image
 * URLs the machine carries in the image cache, keyed by material and serial number. It then reads
 * that cache back. This lets a record without images reuse URLs cached earlier for the same key.
 */
package com.vellavik.multiplatform.service.machine

import com.vellavik.firebase.machine.FirebaseMachineRepository
import com.vellavik.multiplatform.firebase.SharedFirebaseMachineRepository
import com.vellavik.multiplatform.service.machine.image.MachineImageCache
import com.vellavik.multiplatform.service.machine.image.SharedMachineImageCache
import com.vellavik.multiplatform.utils.NativeFlow
import kotlinx.coroutines.flow.map

class DefaultProvideMachineUseCase(
    private val machineRepository: FirebaseMachineRepository = SharedFirebaseMachineRepository,
    private val imageCache: MachineImageCache = SharedMachineImageCache
) : ProvideMachineUseCase {

    override suspend fun getMachine(machineId: String): Machine? {
        // An unknown id returns null, and the cache is left untouched.
        val machineDao = machineRepository.getMachine(machineId) ?: return null
        return configureImage(Machine(machineDao))
    }

    override suspend fun getMachineList(): List<Machine> {
        val machineDaoList = machineRepository.getMachineList()
        val machineList = machineDaoList
            .map { Machine(it) }
        return machineList
            .map { configureImage(it) }
    }

    override fun observeMachine(machineId: String): NativeFlow<Machine?> {
        return NativeFlow(
            machineRepository.observeMachine(machineId)
                .map { machineDao -> machineDao?.let { configureImage(Machine(it)) } }
        )
    }

    override fun observeMachineList(): NativeFlow<List<Machine>> {
        return NativeFlow(
            machineRepository.observeMachineList()
                .map { machineDaoList ->
                    machineDaoList
                        .map { configureImage(Machine(it)) }
                }
        )
    }

    private fun configureImage(machine: Machine): Machine {
        // Writing before reading means a machine's own URLs are cached for later records before
        // the fallback lookup runs.
        addImageToCache(machine)
        return appendCachedImage(machine)
    }

    private fun addImageToCache(machine: Machine) {
        machine.imageUrls?.let {
            imageCache.addImageUrls(machine.machineKey.materialNumber, machine.machineKey.serialNumber, it)
        }
    }

    // Falls back to cached image URLs when the machine itself has none
    private fun appendCachedImage(machine: Machine): Machine {
        val imageUrls = imageCache.getImageUrls(
            machine.machineKey.materialNumber, machine.machineKey.serialNumber
        )

        // For example, if imageUrls is null and the cache holds URLs for the key, a copy is
        // returned; a machine that has its own URLs is returned unchanged.
        return if (machine.imageUrls == null && imageUrls != null) {
            machine.copy(imageUrls = imageUrls)
        } else {
            machine
        }
    }
}
