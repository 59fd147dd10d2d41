/*
 * Converts single objects and lists to and from JSON with Moshi, taking the element class from
 * each call's reified type parameter.
 */
package org.dorvaren.devcheck.utils

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

object Converters {
    /**
     * Builds a new Moshi with only its built-in adapters on every call, so no custom adapters are
     * registered.
     */
    inline fun <T> getAdapter(clazz: Class<T>): JsonAdapter<T> = Moshi.Builder()
        .build()
        .adapter(clazz)

    /**
     * A null value gives null; it is not handed to Moshi, which rejects an empty document.
     */
    inline fun <reified T> fromJson(value: String?): T? = value?.let { getAdapter(T::class.java).fromJson(it) }

    inline fun <reified T> toJson(value: T): String = getAdapter(T::class.java).toJson(value)

    /**
     * Wraps the class in List<T> so Moshi reads and writes a JSON array of that element type.
     */
    inline fun <T> getListAdapter(clazz: Class<T>): JsonAdapter<List<T>> = Moshi.Builder()
        .build()
        .adapter(Types.newParameterizedType(List::class.java, clazz))

    inline fun <reified T> listFromJson(value: String?): List<T>? = value?.let { getListAdapter(T::class.java).fromJson(it) }

    inline fun <reified T> listToJson(value: List<T>): String = getListAdapter(T::class.java).toJson(value)
}
