/*
 * Lists possible solutions and keeps at most one selected by scanning the whole list on each
 * click, not by storing a position. Other selected items are cleared and redrawn, then the clicked
 * item is toggled and onItemClick receives it.
 */
package org.dorvaren.devcheck.main.projects.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import org.dorvaren.devcheck.databinding.ItemProjectPossibleSolutionBinding
import org.dorvaren.devcheck.models.Project

/**
 * The adapter used to show a list of possible solutions.
 * Selecting a solution deselects any other selected one, so only one stays selected at the time
 */
class PossibleSolutionAdapter(
    private val items: List<Project.PossibleSolution>,
    private val onItemClick: (Project.PossibleSolution) -> Unit
) : RecyclerView.Adapter<PossibleSolutionAdapter.ViewHolder>() {
    init {
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemProjectPossibleSolutionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return items[position].id.toLong()
    }

    inner class ViewHolder(private val binding: ItemProjectPossibleSolutionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Project.PossibleSolution) {
            binding.item = item
            binding.executePendingBindings()

            binding.root.setOnClickListener {
                // The check uses != and so equals, not identity, to skip the clicked item; only
                // items that were actually selected get a notifyItemChanged.
                items.forEachIndexed { index, possibleSolution ->
                    if (possibleSolution != item && possibleSolution.isSelected) {
                        possibleSolution.isSelected = false
                        notifyItemChanged(index)
                    }
                }
                // Clicking an already selected solution turns it off and leaves none selected,
                // since the loop above skipped it; onItemClick then sees the new isSelected value.
                item.isSelected = !item.isSelected
                notifyItemChanged(adapterPosition)

                onItemClick(item)
            }
        }
    }
}
