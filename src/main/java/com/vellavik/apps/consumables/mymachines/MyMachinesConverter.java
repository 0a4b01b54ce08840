/*
 * Turns the machine list from the service into lists of MyMachinesItem view models, dropping
 * machines without a chapter link and Bluetooth-capable machines that are not registered. Each
 * method emits one sorted list per input list. toSortedList without a comparator uses natural
 * order, so MyMachinesItem has to be Comparable.
 */
package com.vellavik.apps.consumables.mymachines;

import com.vellavik.apps.consumables.mymachines.viewmodels.MyMachinesItem;
import com.vellavik.apps.frameworks.services.mymachines.models.MachineFB;

import io.reactivex.Flowable;
import io.reactivex.Single;

import java.util.List;

public class MyMachinesConverter {
    public static Flowable<List<MyMachinesItem>> filterBluetoothMachines(final List<MachineFB> pFavoriteFBList) {
        return Flowable.fromIterable(pFavoriteFBList)
                .filter(machineFB -> filterMachine(machineFB))
                .flatMapSingle(machineFB ->
                        Single.just(new MyMachinesItem(machineFB)))
                .toSortedList()
                .toFlowable();
    }

    /**
     * Also drops registered machines that are not visible; unregistered machines pass this extra
     * test.
     */
    public static Flowable<List<MyMachinesItem>> filterBluetoothAndNotVisibleMachines(final List<MachineFB> pFavoriteFBList) {
        return Flowable.fromIterable(pFavoriteFBList)
                .filter(machineFB -> filterMachine(machineFB) && (!machineFB.isRegistered() || machineFB.isVisible()))
                .flatMapSingle(machineFB ->
                        Single.just(new MyMachinesItem(machineFB)))
                .toSortedList()
                .toFlowable();
    }

    /**
     * Example: a machine with a chapter link, Bluetooth support and no registration is dropped;
     * the same machine once registered is kept, and any machine with a null link is dropped.
     */
    private static boolean filterMachine(final MachineFB pMachineFB) {
        return pMachineFB.getMachineChapterLink() != null && !(pMachineFB.hasBluetoothSupport() && !pMachineFB.isRegistered());
    }
}
