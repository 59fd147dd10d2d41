/*
 * Merges two, three or four LiveData sources into one MediatorLiveData whose value is recomputed
 * by the map function whenever any source emits. Each recomputation reads the latest value of
 * every source, not only the one that changed.
 */
package org.dorvaren.devcheck.utils.lifecycle

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

fun <T1, T2, R> combine(trigger1: LiveData<T1>, trigger2: LiveData<T2>, map: (T1, T2) -> R): LiveData<R> {
    val data = MediatorLiveData<R>()
    // These casts are unchecked for generic types, so a source that has not emitted yet passes
    // null into map.
    val function = {
        map(trigger1.value as T1, trigger2.value as T2)
    }
    // Every source shares the same recompute lambda, and the mediator only forwards source changes
    // while it is active.
    data.addSource(trigger1) { data.value = function() }
    data.addSource(trigger2) { data.value = function() }
    return data
}

fun <T1, T2, T3, R> combine(trigger1: LiveData<T1>, trigger2: LiveData<T2>, trigger3: LiveData<T3>, map: (T1, T2,T3) -> R): LiveData<R> {
    val data = MediatorLiveData<R>()
    val function = {
        map(trigger1.value as T1, trigger2.value as T2, trigger3.value as T3)
    }
    data.addSource(trigger1) { data.value = function() }
    data.addSource(trigger2) { data.value = function() }
    data.addSource(trigger3) { data.value = function() }
    return data
}

fun <T1, T2, T3, T4, R> combine(trigger1: LiveData<T1>, trigger2: LiveData<T2>, trigger3: LiveData<T3>, trigger4: LiveData<T4>, map: (T1, T2,T3,T4) -> R): LiveData<R> {
    val data = MediatorLiveData<R>()
    val function = {
        map(trigger1.value as T1, trigger2.value as T2, trigger3.value as T3, trigger4.value as T4)
    }
    data.addSource(trigger1) { data.value = function() }
    data.addSource(trigger2) { data.value = function() }
    data.addSource(trigger3) { data.value = function() }
    data.addSource(trigger4) { data.value = function() }
    return data
}
