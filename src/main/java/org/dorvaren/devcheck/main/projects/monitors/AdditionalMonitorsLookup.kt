/*
 * Maps a touch point to the ItemDetails of the monitor row under it for RecyclerView selection, or
 * returns null when no row is there.
 */
package org.dorvaren.devcheck.main.projects.monitors

import android.view.MotionEvent
import androidx.recyclerview.selection.ItemDetailsLookup
import androidx.recyclerview.widget.RecyclerView

class AdditionalMonitorsLookup(private val recyclerView: RecyclerView) : ItemDetailsLookup<Long>() {

    override fun getItemDetails(e: MotionEvent): ItemDetails<Long>? {
        val view = recyclerView.findChildViewUnder(e.x, e.y)
        return if (view != null) {
            // Requires the list to use AdditionalMonitorsAdapter, since the holder is cast to its
            // ViewHolder.
            val holder = recyclerView.getChildViewHolder(view)
            (holder as AdditionalMonitorsAdapter.ViewHolder).getItemDetails()
        } else null
    }
}
