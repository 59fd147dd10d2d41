package org.dorvaren.devcheck.main.projects.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import org.dorvaren.devcheck.databinding.ListQuestionDocsBinding

/**
 * The adapter used to show a list of doc attachments to a question. Clicking a row removes it
 * from the list and notifies the listener with the removed item and its position
 */
class DocsAdapter(
    private val items: MutableList<String>,
    private val onItemClick: (String, Int) -> Unit
) : RecyclerView.Adapter<DocsAdapter.ViewHolder>() {

    /**
     * Read at bind time, so rows already bound keep the old text until they are rebound.
     */
    var removeDocumentTranslation = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListQuestionDocsBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], position)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    fun addItem(item: String) {
        items.add(item)
        // Items are appended, so only the last position is inserted.
        notifyItemInserted(items.size - 1)
    }

    inner class ViewHolder(private val binding: ListQuestionDocsBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: String, position: Int) {
            binding.item = item
            binding.executePendingBindings()

            binding.ivDeleteRow.contentDescription = removeDocumentTranslation

            binding.root.setOnClickListener {
                // The position is captured at bind time. Rebinding every row keeps each captured
                // position in line with the shortened list.
                items.removeAt(position)
                notifyDataSetChanged()
                // Receives the index the item had before removal.
                onItemClick(item, position)
            }
        }
    }
}
