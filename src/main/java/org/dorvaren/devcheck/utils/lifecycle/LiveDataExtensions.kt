/*
 * Adds observer helpers that forward only non-null LiveData values and detach after a set number
 * of them.
 */
package org.dorvaren.devcheck.utils.lifecycle

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer

import java.util.concurrent.atomic.AtomicInteger

fun <T> LiveData<T>.observeNonNullOnce(owner: LifecycleOwner, observer: Observer<T>) {
    observeNonNullWithCounter(owner, 1, observer)
}

// Delivers at most `count` non-null values to the observer, then detaches itself.
fun <T> LiveData<T>.observeNonNullWithCounter(owner: LifecycleOwner, count: Int, observer: Observer<T>) {
    observe(owner, object : Observer<T> {
        val counter = AtomicInteger(count)
        override fun onChanged(t: T) {
            if (t != null) {
                // With count 1, the first non-null value drops the counter to 0, removes the
                // wrapper and is still delivered; a later value would reach -1 and be dropped.
                val remaining = counter.decrementAndGet()
                if (remaining <= 0) {
                    removeObserver(this)
                }
                if (remaining >= 0) {
                    observer.onChanged(t)
                }
            }
        }
    })
}
