/*
 * Lists members as rows whose additional-monitor flag toggles on tap. A tap flips
 * isAdditionalMonitor on the Member object in items, refreshes the selector image's content
 * description from the two description strings, reports the id and new state to memberSelected,
 * and rebinds every row. The description strings start empty and are read only at bind or tap
 * time, so changing them does not update rows already shown. The holder also exposes ItemDetails
 * keyed by the stable member id for selection lookup.
 */
package org.dorvaren.devcheck.main.projects.monitors

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView
import org.dorvaren.devcheck.BR
import org.dorvaren.devcheck.R
import org.dorvaren.devcheck.databinding.ListItemAdditionalMonitorBinding
import org.dorvaren.devcheck.models.Member

class AdditionalMonitorsAdapter(
    public var items: List<Member>,
    var memberSelected: ((Int, Boolean) -> Unit)?
) : RecyclerView.Adapter<AdditionalMonitorsAdapter.ViewHolder>() {

    /**
     * Read when a row is bound or tapped; rows already bound keep the text they had until they are
     * rebound.
     */
    var monitorSelectedDescription = ""
    var monitorNotSelectedDescription = ""

    init {
        // Ids come from Member.id, so selection keys and row identity follow members rather than
        // positions.
        setHasStableIds(true)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ListItemAdditionalMonitorBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        ))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return  items.size
    }

    override fun getItemId(position: Int): Long {
        return items[position].id.toLong()
    }

    inner class ViewHolder(private val dataBinding: ViewDataBinding) : RecyclerView.ViewHolder(dataBinding.root){

        fun bind(item: Member) {
            with(dataBinding.root) {
                dataBinding.setVariable(BR.item, item)
                dataBinding.executePendingBindings()
                val bottomView: View = findViewById(R.id.list_item_bottom_view)
                // Only the last row shows the bottom view. For example, with 4 items only position
                // 3 shows it. It is set on every bind so recycled rows never keep a stale
                // visibility.
                if (adapterPosition == itemCount - 1) { bottomView.visibility = View.VISIBLE } else { bottomView.visibility = View.GONE }

                //Set Multiselector
                val multiSelector = findViewById<ImageView>(R.id.multiSelectorImageView)
                multiSelector.descriptionFromItem(item)

                //Set Checkbox Selector
                findViewById<ConstraintLayout>(R.id.item_layout).setOnClickListener {
                    // Mutates the Member inside items directly, so the new state survives
                    // rebinding without a separate selection store.
                    item.isAdditionalMonitor = !item.isAdditionalMonitor
                    findViewById<ImageView>(R.id.multiSelectorImageView).descriptionFromItem(item)
                    memberSelected?.invoke(item.id, item.isAdditionalMonitor)
                    // Rebinds every row rather than only the tapped one, so each row is redrawn
                    // from its Member's current flag.
                    notifyDataSetChanged()
                }
            }
        }

        /**
         * Scoped to the holder so it can read the adapter's current description strings at the
         * moment it is called.
         */
        fun ImageView.descriptionFromItem(item: Member) {
            contentDescription = if (item.isAdditionalMonitor) {
                /* Selected */
                monitorSelectedDescription
            } else {
                /* Not Selected */
                monitorNotSelectedDescription
            }
        }

        fun getItemDetails(): ItemDetailsLookup.ItemDetails<Long> {
            return object : ItemDetailsLookup.ItemDetails<Long>() {
                /**
                 * itemId is the stable id from getItemId, which is the member id.
                 */
                override fun getSelectionKey(): Long = itemId
                override fun getPosition(): Int = adapterPosition
            }
        }
    }
}
