/*
 * Describes one detail row: an optional icon, a LiveData label that can change after display, and
 * a fixed value string; the secondary constructor resolves a drawable resource through
 * ContextCompat.
 */
package org.dorvaren.devcheck.main.projects.description

import android.content.Context
import android.graphics.drawable.Drawable
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil

data class ProjectDescriptionItem(val drawable: Drawable?, val label: LiveData<String>, val value: String) {
    constructor(context: Context, @DrawableRes drawable: Int, label: LiveData<String>, value: String)
            : this(ContextCompat.getDrawable(context, drawable), label, value)

    companion object {
        val diffCallback: DiffUtil.ItemCallback<ProjectDescriptionItem>
            get() = object : DiffUtil.ItemCallback<ProjectDescriptionItem>() {
                // Both checks return false, so DiffUtil treats every old and new pair as different
                // items and a new list replaces each row.
                override fun areItemsTheSame(oldItem: ProjectDescriptionItem, newItem: ProjectDescriptionItem): Boolean = false
                override fun areContentsTheSame(oldItem: ProjectDescriptionItem, newItem: ProjectDescriptionItem): Boolean = false
            }
    }
}
