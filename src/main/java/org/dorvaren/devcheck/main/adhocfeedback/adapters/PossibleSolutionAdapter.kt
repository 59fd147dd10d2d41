/*
 * Shows possible solutions in a RecyclerView where at most one can be selected and the selected
 * one can be turned off again. A row click clears every other selected solution in the shared list
 * and flips the clicked one. It asks RecyclerView to redraw each changed row and then hands the
 * clicked solution to the caller's callback.
 */
package org.dorvaren.devcheck.main.adhocfeedback.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.dorvaren.devcheck.databinding.ItemAdhocFeedbackPossibleSolutionBinding
import org.dorvaren.devcheck.models.AdhocFeedback

class PossibleSolutionAdapter(
    private val items: List<AdhocFeedback.PossibleSolution>,
    private val onItemClick: (AdhocFeedback.PossibleSolution) -> Unit
) : RecyclerView.Adapter<PossibleSolutionAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: ItemAdhocFeedbackPossibleSolutionBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AdhocFeedback.PossibleSolution) {
            binding.item = item
            binding.executePendingBindings()
            with(binding.root) {
                setOnClickListener {
                    // Clear the selection of every other solution, then toggle the clicked one
                    items.forEachIndexed { idx, possibleSolution ->
                        if (possibleSolution != item && possibleSolution.isSelected) {
                            possibleSolution.isSelected = false
                            notifyItemChanged(idx)
                        }
                    }
                    // With A selected, clicking B clears A and selects B; clicking B again sets it
                    // back to false, leaving nothing selected.
                    item.isSelected = !item.isSelected
                    notifyItemChanged(adapterPosition)
                    onItemClick(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemAdhocFeedbackPossibleSolutionBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
    override fun getItemId(position: Int): Long = items[position].id.toLong()


    init {
        // Row ids come from each solution's id, so those ids need to be unique within the list.
        setHasStableIds(true)
    }
}
