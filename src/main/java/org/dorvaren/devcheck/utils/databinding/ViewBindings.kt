/*
 * Binding adapters that set a view's visibility, enabled and selected state from a nullable
 * Boolean, where null counts as false.
 */
package org.dorvaren.devcheck.utils.databinding

import android.view.View
import androidx.databinding.BindingAdapter

/**
 * GONE takes the view out of layout, while the invisible variants below keep its space.
 */
@BindingAdapter("goneIf")
fun View.goneIf(value: Boolean?) { visibility = if (value == true) View.GONE else View.VISIBLE }

@BindingAdapter("goneUnless")
fun View.goneUnless(value: Boolean?) { visibility = if (value == true) View.VISIBLE else View.GONE }

@BindingAdapter("invisibleIf")
fun View.invisibleIf(value: Boolean?) { visibility = if (value == true) View.INVISIBLE else View.VISIBLE }

@BindingAdapter("invisibleUnless")
fun View.invisibleUnless(value: Boolean?) { visibility = if (value == true) View.VISIBLE else View.INVISIBLE }

/**
 * In the Unless forms null enables or selects the view, since only true turns the state off.
 */
@BindingAdapter("enabledIf")
fun View.enabledIf(value: Boolean?) { isEnabled = value == true }

@BindingAdapter("enabledUnless")
fun View.enabledUnless(value: Boolean?) { isEnabled = value != true }

@BindingAdapter("selectedIf")
fun View.selectedIf(value: Boolean?) { isSelected = value == true }

@BindingAdapter("selectedUnless")
fun View.selectedUnless(value: Boolean?) { isSelected = value != true }
