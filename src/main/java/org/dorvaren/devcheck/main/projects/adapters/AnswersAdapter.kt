/*
 * Lists answers and keeps at most one selected by remembering the adapter position of the last
 * click in currentSelection. A click clears the flag at that stored position, toggles the clicked
 * answer, stores its position and then calls onItemClick.
 */
package org.dorvaren.devcheck.main.projects.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import org.dorvaren.devcheck.databinding.ItemProjectAnswerBinding
import org.dorvaren.devcheck.models.Project

/**
 * The adapter to show a list of answers.
 * It handles configuring listeners to them and enables selecting only one answer at the time
 */
class AnswersAdapter(
    private val items: List<Project.Answer>,
    private var currentSelection: Int? = RecyclerView.NO_POSITION,
    private val onItemClick: (Project.Answer) -> Unit
) : RecyclerView.Adapter<AnswersAdapter.ViewHolder>() {
    init {
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemProjectAnswerBinding.inflate(LayoutInflater.from(parent.context), parent, false)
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

    inner class ViewHolder(private val binding: ItemProjectAnswerBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: Project.Answer) {
            binding.item = item
            binding.executePendingBindings()
            binding.root.setOnClickListener {
                // A null or NO_POSITION value means there is no earlier selection to clear; any
                // other value must be a valid index into items.
                currentSelection?.let { current ->
                    if (current != RecyclerView.NO_POSITION) {
                        // If the clicked row is already the selected one, say position 2, this
                        // sets it false and the toggle below flips it back to true, so it stays
                        // selected.
                        items[current].isSelected = false
                        notifyItemChanged(current)
                    }
                }
                item.isSelected = !item.isSelected
                notifyItemChanged(adapterPosition)
                currentSelection = adapterPosition

                onItemClick(item)
            }
        }
    }
}
