/*
 * Shows a list of answers in a RecyclerView and, after any click, leaves exactly the clicked
 * answer marked selected. Each row's click handler clears the selection flag on every answer in
 * the shared list and redraws those rows. It then sets the clicked answer, redraws its row and
 * passes that answer to the caller's callback.
 */
package org.dorvaren.devcheck.main.adhocfeedback.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import org.dorvaren.devcheck.databinding.ItemAdhocFeedbackAnswerBinding
import org.dorvaren.devcheck.models.AdhocFeedback

class AnswersAdapter(
        private val items: List<AdhocFeedback.Answer>,
        private val onItemClick: (AdhocFeedback.Answer) -> Unit
) : RecyclerView.Adapter<AnswersAdapter.ViewHolder>() {

    inner class ViewHolder(private val binding: ItemAdhocFeedbackAnswerBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: AdhocFeedback.Answer) {
            binding.item = item
            // Applies the new item to the views at once, so a recycled row does not briefly show
            // the previous answer.
            binding.executePendingBindings()
            with(binding.root) {
                setOnClickListener {
                    // Clear every current selection, then toggle the clicked answer
                    items.forEachIndexed { idx, answer ->
                        if (answer.isSelected) {
                            answer.isSelected = false
                            notifyItemChanged(idx)
                        }
                    }
                    // If the clicked answer was selected, the loop above already cleared it, so
                    // this flip always yields true. Clicking an already selected answer therefore
                    // leaves it selected rather than turning it off.
                    item.isSelected = !item.isSelected
                    notifyItemChanged(adapterPosition)
                    onItemClick(item)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemAdhocFeedbackAnswerBinding.inflate(inflater, parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun getItemCount(): Int = items.size
    override fun getItemId(position: Int) = items[position].id.toLong()

    init {
        // Row ids come from each answer's id, so those ids need to be unique within the list.
        setHasStableIds(true)
    }
}
