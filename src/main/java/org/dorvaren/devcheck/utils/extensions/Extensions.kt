/*
 * Miscellaneous helpers: update a list by predicate, check connectivity, and toggle a toolbar
 * progress bar from an activity or fragment, plus a file MIME lookup marked deprecated.
 */
package org.dorvaren.devcheck.utils.extensions

import android.content.Context
import android.net.ConnectivityManager
import android.webkit.MimeTypeMap
import android.widget.ProgressBar
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import java.io.File
import org.dorvaren.devcheck.utils.databinding.invisibleUnless

@Deprecated("Avoid, due to unexpected return values")
fun File.getMimeType(fallback: String = "*/*"): String {
    return MimeTypeMap.getFileExtensionFromUrl(toString())
        ?.apply {
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(toLowerCase())
        }
        ?: fallback // You might set it to */* or text/plain
}

/**
 * Puts newValue in place of the first element matching predicate, otherwise appends it; for
 * example, [a, b, c] with b matched becomes [a, new, c].
 */
fun <T> MutableList<T>.addOrReplace(newValue: T, predicate: (T) -> Boolean) {
    val existing = firstOrNull(predicate)
    if (existing == null) {
        add(newValue)
    } else {
        val index = indexOf(existing)
        remove(existing)
        add(index, newValue)
    }
}

/**
 * Index-based variant that overwrites the first match in one set call, otherwise appends.
 */
fun <T> MutableList<T>.setOrAdd(newValue: T, predicate: (T) -> Boolean) {
    val index = indexOfFirst(predicate)
    if (index != -1) {
        set(index, newValue)
    } else {
        add(newValue)
    }
}

/**
 * Returns true if network is up
 */
fun Fragment.isNetworkAvailable(): Boolean {
    // Yields false when the fragment has no activity, the service is unavailable or there is no
    // active network.
    val connectivityManager = activity?.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
    val networkInfo = connectivityManager?.activeNetworkInfo
    return networkInfo != null && networkInfo.isConnected
}

fun FragmentActivity.showProgressOnToolbar(@IdRes id: Int, show: Boolean) {
    // Does nothing when no view with that id is found; the fragment overload also does nothing
    // when detached.
    findViewById<ProgressBar?>(id)?.invisibleUnless(show)
}

fun Fragment.showProgressOnToolbar(@IdRes id: Int, show: Boolean) =
    activity?.showProgressOnToolbar(id, show)
