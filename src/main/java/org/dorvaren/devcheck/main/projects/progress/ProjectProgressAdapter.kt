/*
 * Shows project progress rows in a RecyclerView, with one data-bound row for each
 * ProjectProgressItem, compared through the item's diff callback.
 */
package org.dorvaren.devcheck.main.projects.progress

import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import org.dorvaren.devcheck.databinding.ItemProjectProgressBinding

class ProjectProgressAdapter(
    private val fragment: Fragment
) : ListAdapter<ProjectProgressItem, ProjectProgressAdapter.ViewHolder>(ProjectProgressItem.diffCallback) {

    /**
     * The row binding uses the fragment's view lifecycle so its LiveData labels update and stop
     * with the view; viewLifecycleOwner throws if the fragment has no view at that moment.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemProjectProgressBinding.inflate(fragment.layoutInflater, parent, false)
        binding.lifecycleOwner = fragment.viewLifecycleOwner
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.binding.item = item
    }

    class ViewHolder(val binding: ItemProjectProgressBinding) : RecyclerView.ViewHolder(binding.root)
}
