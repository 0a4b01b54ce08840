/*
 * Reads, observes, writes and deletes machine records under the 'machines' node reached through
 * firebaseUserRepository, resolving that node afresh for every operation. MachineDao turns a
 * snapshot into a machine and throws unless it passes both ValidMachineFilter.AnyMachine and the
 * provider's current filter, while list reads skip failing children instead. observeMachine chains
 * ObserveMachineFilterFlow and ObserveMachineMapFlow. deleteMachines fills deletionMachineSet
 * during its write so that chain drops those machines' events. Write failures are logged, not
 * thrown.
 */
package com.vellavik.firebase.machine

import com.vellavik.firebase.DatabaseReferenceWrapper
import com.vellavik.firebase.FirebaseException
import com.vellavik.firebase.FirebaseMapFlattener
import com.vellavik.firebase.FirebaseUserRepository
import com.vellavik.firebase.SharedFirebaseUserRepository
import com.vellavik.firebase.utils.takeUntil
import dev.gitlive.firebase.decode
import dev.gitlive.firebase.encode
import dev.gitlive.firebase.database.DataSnapshot
import dev.gitlive.firebase.database.DatabaseReference
import io.github.aakira.napier.Napier
import io.ktor.util.collections.ConcurrentSet
import kotlinx.coroutines.flow.Flow

/**
 * Machines
 *
 * ```
 * └──machines
 *     ├── {machine ID}
 *     ├── ...
 *     └── {machine ID}
 * ```
 *
 * See [com.vellavik.firebase.machine.ValidMachineFilter] for filtering.
 */
class DefaultFirebaseMachineRepository(
    private val validMachineFilterProvider: ValidMachineFilter.Provider,
    private val firebaseMapFlattener: FirebaseMapFlattener = FirebaseMapFlattener,
    private val firebaseUserRepository: FirebaseUserRepository = SharedFirebaseUserRepository
) : FirebaseMachineRepository {
    // IDs of machines being deleted; observeMachine drops their events meanwhile
    internal val deletionMachineSet: MutableSet<FirebaseMachineId> = ConcurrentSet()

    private fun getUserMachineReference(): DatabaseReference =
        firebaseUserRepository.customOperation("Could not load 'machines' path", UserMachineReference)

    /**
     * Runs withReference on a wrapper around the machines node. A failure, including one from
     * resolving the node, is logged at verbose level with errorMessage and then rethrown.
     */
    override suspend fun <T> customOperation(
        errorMessage: String,
        withReference: suspend (DatabaseReferenceWrapper) -> T
    ) = runCatching { withReference(DatabaseReferenceWrapper(getUserMachineReference())) }.onFailure {
        Napier.v(
            errorMessage,
            it
        )
    }.getOrThrow()

    /**
     * The snapshot obtained through takeUntil(collectTimeoutMs) goes straight to MachineDao, so an
     * empty, unconvertible or filtered-out machine surfaces as a FirebaseException to the caller.
     */
    override suspend fun getMachine(
        machineId: FirebaseMachineId,
        collectTimeoutMs: Long
    ): MachineDao? = getUserMachineReference().child(machineId)
        .valueEvents
        .takeUntil(collectTimeoutMs)
        .let { MachineDao(it) }

    override suspend fun getMachineList(collectTimeoutMs: Long): List<MachineDao> =
        getUserMachineReference()
            .valueEvents
            .takeUntil(collectTimeoutMs)
            .let { MachineDaoList(it) }

    /**
     * The reference is resolved when this is called, not when the flow is collected. Deletion
     * filtering runs before conversion, so a snapshot for a machine being deleted never reaches
     * MachineDao.
     */
    override fun observeMachine(machineId: FirebaseMachineId): Flow<MachineDao> =
        ObserveMachineMapFlow(
            ObserveMachineFilterFlow(
                getUserMachineReference().child(machineId).valueEvents,
                this,
                machineId
            ),
            this
        )

    /**
     * There is no deletion filtering here, and invalid children are dropped from each list rather
     * than ending the flow.
     */
    override fun observeMachineList(): Flow<List<MachineDao>> =
        ObserveMachineListMapFlow(
            getUserMachineReference().valueEvents,
            this
        )

    override suspend fun addMachines(machineList: List<MachineDao>) {
        // Machines failing the filter are logged and left out. The rest go through updateMachines
        // with withDefaults left at its default.
        if (machineList.isEmpty())
            return

        val validMachineFilter = validMachineFilterProvider.validMachineFilter
        val (validMachineList, invalidMachineList) = machineList.partition {
            validMachineFilter.isValid(it)
        }

        invalidMachineList.forEach {
            Napier.e("Could not add machine $it to Firebase. Did not pass filter: $validMachineFilter")
        }

        if (validMachineList.isNotEmpty()) {
            updateMachines(validMachineList)
        }
    }

    override suspend fun deleteMachines(machineIdList: List<FirebaseMachineId>) {
        if (machineIdList.isEmpty())
            return

        // IDs are registered before the write so observeMachine drops the snapshots this deletion
        // produces. The finally block empties the whole set even if the write fails.
        deletionMachineSet.addAll(machineIdList)
        // Writing null to a child removes it, so ids [a, b] become {a=null, b=null} and both
        // machines are removed in one update.
        val machineIdListMap: Map<FirebaseMachineId, Any?> = machineIdList.associateWith { null }
        try {
            kotlin.runCatching {
                getUserMachineReference().nativeReference.updateEncodedChildren(
                    encode(machineIdListMap)
                )
            }.onFailure {
                Napier.e("Could not delete machines in Firebase: $machineIdListMap", it)
            }
        } finally {
            deletionMachineSet.clear()
        }
    }

    /**
     * Builds one map keyed by machine id, where a later machine with a duplicate id replaces an
     * earlier one. Each machine is converted with toMap(withDefaults), and the map is flattened
     * and written with a single updateEncodedChildren call. Failures are logged and not rethrown.
     */
    override suspend fun updateMachines(machineList: List<MachineDao>, withDefaults: Boolean) {
        machineList.associateBy { it.id }
            .run { mapValues { it.value.toMap(withDefaults) } }
            .let { firebaseMapFlattener.flatten(null, it) }
            .also {
                kotlin.runCatching {
                    getUserMachineReference().nativeReference.updateEncodedChildren(
                        encode(it)
                    )
                }.onFailure { exception ->
                    Napier.e("Could not write machine properties to Firebase: $it", exception)
                }
            }
    }

    internal fun MachineDao(dataSnapshot: DataSnapshot): MachineDao {
        val validMachineFilter = validMachineFilterProvider.validMachineFilter
        // Decoding is tried first. On failure, a snapshot with no children is reported as
        // EmptyDataException and any other as ConversionException.
        val machineDao = try {
            decode(MachineDao.serializer(), dataSnapshot.android.value)
        } catch (e: Throwable) {
            if (dataSnapshot.children.toList().isEmpty())
                throw FirebaseException.EmptyDataException(MachineDao::class)
            throw FirebaseException.ConversionException(dataSnapshot::class, MachineDao::class)
        }
        // The broad AnyMachine check runs before the provider's current filter, separating
        // malformed machines (InvalidMachine) from merely irrelevant ones (IrrelevantMachine).
        if (!ValidMachineFilter.AnyMachine.isValid(machineDao))
            throw FirebaseException.InvalidMachine("Machine does not match any filter machine: $machineDao")
        if (!validMachineFilter.isValid(machineDao))
            throw FirebaseException.IrrelevantMachine("Machine does not match filter: $validMachineFilter machine: $machineDao")
        // The id comes from the snapshot key, overwriting whatever decoding set, and is assigned
        // only after both filter checks.
        machineDao.id = dataSnapshot.key
            ?: throw FirebaseException.MissingField("Data snapshot key during conversion")
        return machineDao
    }

    // Children that cannot be converted are skipped
    internal fun MachineDaoList(dataSnapshot: DataSnapshot): List<MachineDao> =
        dataSnapshot.children.mapNotNull { runCatching { MachineDao(it) }.getOrNull() }
}
