/*
 * Extensions that resolve colors and drawables through ContextCompat, and set a fragment's action
 * bar title through its host activity cast to AppCompatActivity.
 */
package org.dorvaren.devcheck.utils.extensions

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * Provides a compatible version of Context.getColor.
 */
fun Context.getColorCompat(@ColorRes id: Int): Int =
    ContextCompat.getColor(this, id)

/**
 * Provides a compatible version of Context.getDrawable.
 */
fun Context.getDrawableCompat(@DrawableRes id: Int): Drawable? =
    ContextCompat.getDrawable(this, id)

fun Fragment.setTitle(@StringRes resId: Int) {
    // Resolves the resource to text first, then defers to the CharSequence overload.
    setTitle(getString(resId))
}

fun Fragment.setTitle(title: CharSequence) {
    // Nothing happens when the fragment is detached or no support action bar is set, but a host
    // that is not an AppCompatActivity throws at the cast.
    activity?.asAppCompat()?.supportActionBar?.title = title
}

@Suppress("warnings")
fun Activity.asAppCompat(): AppCompatActivity = this as AppCompatActivity
