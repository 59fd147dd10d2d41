package org.dorvaren.devcheck.main.projects.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide

import java.io.File

import org.dorvaren.devcheck.R
import org.dorvaren.devcheck.databinding.ListItemImageAttachmentBinding

/**
 * The adapter used to show a list of image attachments to a question. Empty items are shown as an
 * upload placeholder, other items show the image loaded from their file path. Clicks on the image
 * or on its remove button are passed to the listener.
 */
class ImageAttachmentsAdapter(
    private val items: List<String>,
    private val onItemClick: (View, String, Int) -> Unit
) : RecyclerView.Adapter<ImageAttachmentsAdapter.ViewHolder>() {

    /**
     * Only applied to the remove button of placeholder rows.
     */
    var removeImageTranslation = ""

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ListItemImageAttachmentBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        val emptyItems = items.filter { it.isEmpty() }
        // If more than half the items are empty, only the first half is shown. For example, 6
        // items with 4 empty show 3, 6 items with 3 empty show all 6, and 5 items with 3 empty
        // show 2.
        return if (emptyItems.count() > items.count() / 2) items.count() / 2 else items.count()
    }

    inner class ViewHolder(private val binding: ListItemImageAttachmentBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: String) {
            binding.item = item
            binding.executePendingBindings()

            if (item.isNotEmpty()) {
                // A non-empty item is a local file path. The upload icon shows while it loads.
                Glide
                    .with(binding.ivAttachment)
                    .load(File(item))
                    .centerCrop()
                    .placeholder(R.drawable.ic_upload_image)
                    .into(binding.ivAttachment)
                // Real images are announced by file name, while placeholders are hidden from
                // accessibility services.
                binding.ivAttachment.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_YES
                binding.ivAttachment.contentDescription = item.fileNameFromPath()
            } else {
                // A load still pending from the row's earlier item would overwrite the placeholder.
                Glide.with(binding.ivAttachment).clear(binding.ivAttachment)
                binding.ivAttachment.setImageDrawable(
                    ContextCompat.getDrawable(binding.ivAttachment.context, R.drawable.ic_upload_image)
                )
                binding.ivAttachment.importantForAccessibility = View.IMPORTANT_FOR_ACCESSIBILITY_NO
                binding.ivRemoveAttachment.contentDescription = removeImageTranslation
            }

            // The position is read at click time. Both views share one callback, so the listener
            // tells them apart by the View.
            binding.ivAttachment.setOnClickListener { v -> onItemClick(v, item, adapterPosition) }
            binding.ivRemoveAttachment.setOnClickListener { v -> onItemClick(v, item, adapterPosition) }
        }
    }

    /**
     * For example, "a/b/photo.jpg" gives "photo.jpg". A path with no slash is returned whole.
     */
    fun String.fileNameFromPath(): String {
        return substringAfterLast("/")
    }
}
