/*
 * Shows a fixed list of question category items in a RecyclerView and forwards row taps to the
 * given callback. The list is taken once in the constructor and never replaced, so the count and
 * ids stay in step with it. Each holder binds to the supplied lifecycle owner so the row's binding
 * expressions can observe live data.
 */
package org.dorvaren.devcheck.main.projects.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import org.dorvaren.devcheck.databinding.ItemQuestionCategoryBinding

class QuestionCategoriesAdapter (
    private val items: List<ProjectDetailsViewModel.QuestionCategoryItem>,
    private val viewLifecycleOwner: LifecycleOwner,
    private val onItemClick: (ProjectDetailsViewModel.QuestionCategoryItem) -> Unit
) : RecyclerView.Adapter<QuestionCategoriesAdapter.ViewHolder>() {

    init {
        // Stable ids let RecyclerView match rows by id. They come from the category id, so two
        // items sharing a category id would be treated as the same row.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemQuestionCategoryBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemId(position: Int): Long {
        return items[position].category.id.toLong()
    }

    inner class ViewHolder(private val binding: ItemQuestionCategoryBinding) :
        RecyclerView.ViewHolder(binding.root) {

        init {
            // Set once per holder, since the owner is the same for every item it will show.
            binding.lifecycleOwner = viewLifecycleOwner
        }

        fun bind(item: ProjectDetailsViewModel.QuestionCategoryItem) {
            binding.item = item
            // Applies the item at once rather than on the next frame, so a recycled row never
            // shows the previous item's values.
            binding.executePendingBindings()
            // The listener is replaced on every bind so it captures the item now shown, not one
            // the holder showed before recycling.
            binding.root.setOnClickListener { onItemClick(item) }
        }
    }
}
