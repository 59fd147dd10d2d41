/*
 * Maps RecyclerView positions to selection keys through the adapter's item ids, and maps keys back
 * through the view holder found for that id.
 */
package org.dorvaren.devcheck.utils

import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.widget.RecyclerView

class ItemIdKeyProvider(private val recyclerView: RecyclerView) : ItemKeyProvider<Long>(
    /**
     * The scope of this key provider, either SCOPE_MAPPED or SCOPE_CACHED
     */
    SCOPE_MAPPED) {

    override fun getKey(position: Int): Long? = recyclerView.adapter?.getItemId(position)

    /**
     * Only holders currently laid out are found, so a key for any other item gives NO_POSITION.
     */
    override fun getPosition(key: Long): Int = recyclerView.findViewHolderForItemId(key)?.layoutPosition ?: RecyclerView.NO_POSITION
}
