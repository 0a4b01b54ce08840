/*
 * Backs a Subject's value property with a StateFlow, either a plain MutableStateFlow or one from a
 * SavedStateHandle when a KeyedStateSaver is given. Each write updates that store and then
 * notifies the Subject's observers in list order.
 */
package com.vellavik.multiplatform.mvvm

import com.vellavik.multiplatform.utils.DeveloperException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.update
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

internal class ObservableValue<T : Any>(
    initialValue: T,
    private val observerList: List<Observer<T>>,
    private val stateSaver: KeyedStateSaver?
) : ReadWriteProperty<Subject<T>, T> {
    /**
     * Only read here; writes go through MutableStateFlow.update or the saved state handle, whose
     * getStateFlow result reflects values set for the key.
     */
    private val flow: StateFlow<T>

    init {
        flow = stateSaver?.let {
            it.actual.createFlow(initialValue, it.key)
        } ?: MutableStateFlow(initialValue)
    }

    /**
     * Throws if the flow holds null.
     */
    override fun getValue(thisRef: Subject<T>, property: KProperty<*>): T =
        flow.value ?: throw DeveloperException.DoubleBangAssertion("")

    override fun setValue(thisRef: Subject<T>, property: KProperty<*>, value: T) {
        if (stateSaver == null) {
            // Without a state saver the flow is always the MutableStateFlow created in init
            val mflow = flow as MutableStateFlow<T>
            mflow.update { value }
        } else {
            stateSaver.actual.set(stateSaver.key, value)
        }
        observerList.forEach { it.onChange(value) }
    }
}
