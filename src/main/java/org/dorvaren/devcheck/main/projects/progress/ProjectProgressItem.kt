/*
 * Holds one progress row: a translated label and a value for the total, and the same pair for the
 * monitor.
 */
package org.dorvaren.devcheck.main.projects.progress

import androidx.lifecycle.LiveData
import androidx.recyclerview.widget.DiffUtil

data class ProjectProgressItem(
    val totalLabel: LiveData<String>,
    val totalValue: String,
    val monitorLabel: LiveData<String>,
    val monitorValue: String
) {
    companion object {
        val diffCallback: DiffUtil.ItemCallback<ProjectProgressItem>
            get() = object : DiffUtil.ItemCallback<ProjectProgressItem>() {
            // Returning false makes DiffUtil treat every row as new, so each submitted list
            // replaces all rows and areContentsTheSame is never reached.
            override fun areItemsTheSame(oldItem: ProjectProgressItem, newItem: ProjectProgressItem): Boolean {
                return false
            }

            override fun areContentsTheSame(oldItem: ProjectProgressItem, newItem: ProjectProgressItem): Boolean {
                return false
            }
        }

    }
}
