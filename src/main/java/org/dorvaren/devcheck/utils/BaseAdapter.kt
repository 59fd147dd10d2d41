/*
 * Shows a list in a RecyclerView through data binding: the view type reported for each position
 * doubles as the layout resource to inflate, and each row's binding gets its item in the layout
 * variable named item. A ViewTypeProvider picks the layout per position, while
 * SimpleViewTypeProvider gives every row the same layout.
 */
package org.dorvaren.devcheck.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import org.dorvaren.devcheck.BR

/**
 * Base adapter class that only populate data in items.
 */
open class BaseAdapter<T>(private val items: List<T>, private val viewTypeProvider: ViewTypeProvider, private val lifecycleOwner: LifecycleOwner? = null)
    : RecyclerView.Adapter<BaseAdapter.ViewHolder<T>>() {

    interface ViewTypeProvider {
        fun getItemViewType(position: Int): Int
    }

    constructor(items: List<T>, id: Int, lifecycleOwner: LifecycleOwner?) : this(items, SimpleViewTypeProvider(id), lifecycleOwner)

    class SimpleViewTypeProvider(private val id: Int): ViewTypeProvider {
        override fun getItemViewType(position: Int) = id
    }

    class ViewHolder<T>(private val binding: ViewDataBinding, lifecycleOwner: LifecycleOwner?): RecyclerView.ViewHolder(binding.root) {

        init {
            binding.lifecycleOwner = lifecycleOwner
        }

        fun bind(item: T) {
            binding.setVariable(BR.item, item)
            // Runs the binding at once instead of on the next frame, so a recycled row does not
            // briefly show its previous item.
            binding.executePendingBindings()
        }

    }

    /**
     * viewType goes to inflate as a layout id, so any provider must return layout resources rather
     * than arbitrary numbers.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolder<T> = ViewHolder(DataBindingUtil
        .inflate(
            LayoutInflater.from(parent.context),
            viewType,
            parent,
            false)!!,
            lifecycleOwner)

    override fun onBindViewHolder(holder: ViewHolder<T>, position: Int) = holder.bind(items[position])

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int) = viewTypeProvider.getItemViewType(position)
}
