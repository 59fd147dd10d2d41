/*
 * boldIf sets the default typeface in bold when true, and in normal style when false or null.
 */
package org.dorvaren.devcheck.utils.databinding

import android.graphics.Typeface
import android.widget.TextView
import androidx.databinding.BindingAdapter

@BindingAdapter("boldIf")
fun TextView.boldIf(value: Boolean?) {
    if (true == value)
        setTypeface(null, Typeface.BOLD)
    else
        setTypeface(null, Typeface.NORMAL)
}
