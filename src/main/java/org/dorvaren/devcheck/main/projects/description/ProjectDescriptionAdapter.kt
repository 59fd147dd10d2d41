/*
 * Turns ProjectDescriptionItem values into RecyclerView rows: each row inflates a data-binding
 * layout, and binding only sets the item, leaving the layout to display its fields.
 */
package org.dorvaren.devcheck.main.projects.description

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.dorvaren.devcheck.databinding.ItemProjectDescriptionBinding

class ProjectDescriptionAdapter(
        private val fragment: Fragment
) : ListAdapter<ProjectDescriptionItem, ProjectDescriptionAdapter.ViewHolder>(ProjectDescriptionItem.diffCallback) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemProjectDescriptionBinding.inflate(fragment.layoutInflater, parent, false)
        // Needed for the binding to observe the item's LiveData label; viewLifecycleOwner is read
        // only while the fragment's view exists.
        binding.lifecycleOwner = fragment.viewLifecycleOwner
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.item = item
    }

    class ViewHolder(val binding: ItemProjectDescriptionBinding) : RecyclerView.ViewHolder(binding.root)
}
