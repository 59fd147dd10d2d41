/*
 * Shows a fixed list of project items in a RecyclerView through data binding and passes taps to
 * the caller's callback. The list is taken once at construction, so showing new data needs a new
 * adapter.
 */
package org.dorvaren.devcheck.main.projects

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import org.dorvaren.devcheck.databinding.ItemProjectBinding
import org.dorvaren.devcheck.main.projects.ProjectsViewModel.ProjectItem

class ProjectsAdapter(
    private val items: List<ProjectItem>,
    private val viewLifecycleOwner: LifecycleOwner,
    private val onItemClick: (ProjectItem) -> Unit
) : RecyclerView.Adapter<ProjectsAdapter.ViewHolder>() {

    init {
        // Stable ids let RecyclerView match rows by project id rather than by position, which
        // holds only while ids are unique in the list.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemProjectBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size

    override fun getItemId(position: Int): Long {
        return items[position].project.id.toLong()
    }


    inner class ViewHolder(
        private val binding: ItemProjectBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        init {
            // Lets LiveData inside a bound item refresh the row while the fragment's view is
            // alive.
            binding.lifecycleOwner = viewLifecycleOwner
        }

        fun bind(item: ProjectItem) {
            binding.item = item
            // Applies the new item at once, so a recycled row does not briefly show the previous
            // item.
            binding.executePendingBindings()
            // Reset on each bind, so the listener reports the item currently shown.
            binding.root.setOnClickListener { onItemClick(item) }
        }
    }
}
