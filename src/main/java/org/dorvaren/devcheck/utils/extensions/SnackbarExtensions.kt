package org.dorvaren.devcheck.utils.extensions

import android.view.View
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.google.android.material.snackbar.Snackbar

/**
 * Display a snackbar with the message of the specified string resource.
 *
 * @param resId The string resource ID of the message.
 * @param type The <code>MessageType</code> for determining the snackbar
 * color to be display.  'MessageType.ERROR', 'MessageType.SUCCESS', etc.
 * @param duration The <code>Snackbar</code> duration.
 */
fun View.snackbar(@StringRes resId: Int,
                  type: MessageType,
                  duration: Int) {
    // Resolves the text with this view's context before delegating.
    snackbar(context.getString(resId), type, duration)
}

/**
 * Display a snackbar with the specified <code>String</code> message.
 *
 * @param msg The message to be displayed in the <code>Snackbar</code>.
 * @param type The <code>MessageType</code> for determining the snackbar
 * color to be display.  'MessageType.ERROR', 'MessageType.SUCCESS', etc.
 * @param duration The <code>Snackbar</code> duration.
 */
fun View.snackbar(msg: String,
                  type: MessageType,
                  duration: Int) {
    // Snackbar.make throws if no suitable parent is found above this view.
    Snackbar.make(this, msg, duration).also { snack ->
        if (type.color != 0) snack.view.setBackgroundColor(snack.context.getColorCompat(type.color))
        snack.show()
    }
}

/**
 * Display a snackbar with the first non-null <code>String</code>
 * message from a live data; the observer is removed afterwards.
 *
 * @param lifecycleOwner The <code>LifecycleOwner</code>
 * @param livedata The <code>LiveData</code> containing the <code>String</code>
 * message to be displayed in the <code>Snackbar</code>.
 * @param type The <code>MessageType</code> for determining the snackbar
 * color to be display.  'MessageType.ERROR', 'MessageType.SUCCESS', etc.
 * @param duration The <code>Snackbar</code> duration.
 */
fun View.snackbar(lifecycleOwner: LifecycleOwner,
                  livedata: LiveData<out String?>,
                  type: MessageType,
                  duration: Int) {
    // Delivery follows lifecycleOwner: a value already held is delivered once the owner is active,
    // and nothing arrives while it is inactive.
    livedata.observe(lifecycleOwner, object : Observer<String?> {
        override fun onChanged(t: String?) {
            // Null values are skipped and the observer stays registered. The first non-null value
            // removes it, so each call shows at most one snackbar.
            t?.let {
                livedata.removeObserver(this)
                snackbar(it, type, duration)
            }
        }
    })
}

/**
 * Display a snackbar on the fragment's view with the message of the
 * specified string resource, if the view exists.
 *
 * @param resId The string resource ID of the message.
 * @param type The <code>MessageType</code> for determining the snackbar
 * color to be display.  'MessageType.ERROR', 'MessageType.SUCCESS', etc.
 * @param duration The <code>Snackbar</code> duration.
 */
fun Fragment.snackbar(@StringRes resId: Int, type: MessageType, duration: Int) {
    // Does nothing when the fragment has no view, either before it is created or after it is
    // destroyed.
    view?.snackbar(resId, type, duration)
}

/**
 * Display a snackbar on the fragment's view with the specified
 * <code>String</code> message, if the view exists.
 *
 * @param msg The message to be displayed in the <code>Snackbar</code>.
 * @param type The <code>MessageType</code> for determining the snackbar
 * color to be display.  'MessageType.ERROR', 'MessageType.SUCCESS', etc.
 * @param duration The <code>Snackbar</code> duration.
 */
fun Fragment.snackbar(msg: String, type: MessageType, duration: Int) {
    view?.snackbar(msg, type, duration)
}

/**
 * Display a snackbar on the fragment's view with the first non-null
 * <code>String</code> message from a live data, if the view exists.
 *
 * @param lifecycleOwner The <code>LifecycleOwner</code>
 * @param livedata The <code>LiveData</code> containing the <code>String</code>
 * message to be displayed in the <code>Snackbar</code>.
 * @param type The <code>MessageType</code> for determining the snackbar
 * color to be display.  'MessageType.ERROR', 'MessageType.SUCCESS', etc.
 * @param duration The <code>Snackbar</code> duration.
 */
fun Fragment.snackbar(lifecycleOwner: LifecycleOwner,
                      livedata: LiveData<out String?>,
                      type: MessageType,
                      duration: Int) {
    // With no view, livedata is never observed, so a message posted later shows nothing.
    view?.snackbar(lifecycleOwner, livedata, type, duration)
}
