// Stand-in for com.esafirm.imagepicker.features.ImagePickerLauncher and registerImagePicker (the
// com.esafirm image picker library), which no registry here serves. Not the library: a small picker
// over the system's image chooser (ACTION_GET_CONTENT, image/*), written from the app's callers.
package com.esafirm.imagepicker.features

import android.app.Activity
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.OpenableColumns
import android.util.Log
import android.webkit.MimeTypeMap
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import com.esafirm.imagepicker.model.Image
import java.io.File
import java.io.FileOutputStream

/**
 * Registers the picker on the fragment. Like any registerForActivityResult call this must happen
 * before the fragment is created (e.g. in a property initializer). The callback gets the picked
 * images, or an empty list when the chooser was cancelled.
 */
fun Fragment.registerImagePicker(callback: (List<Image>) -> Unit): ImagePickerLauncher =
    ImagePickerLauncher(this, callback)

/** Starts the system's image chooser and hands the result to the registered callback. */
class ImagePickerLauncher internal constructor(
    private val fragment: Fragment,
    callback: (List<Image>) -> Unit
) {
    /** The config of the latest launch; a recreated fragment gets the defaults. */
    private var config = ImagePickerConfig()

    private val resultLauncher: ActivityResultLauncher<Intent> =
        fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val uris = if (result.resultCode == Activity.RESULT_OK) pickedUris(result.data) else emptyList()
            callback(toImages(fragment.requireContext(), uris, config))
        }

    fun launch(config: ImagePickerConfig) {
        this.config = config
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply {
            addCategory(Intent.CATEGORY_OPENABLE)
            type = "image/*"
            if (config.limit > 1) {
                putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            }
        }
        resultLauncher.launch(intent)
    }

    /** Several picks arrive in clipData, a single one in data. */
    private fun pickedUris(data: Intent?): List<Uri> {
        if (data == null) return emptyList()
        val clip = data.clipData
        if (clip != null) {
            return (0 until clip.itemCount).mapNotNull { clip.getItemAt(it).uri }
        }
        return listOfNotNull(data.data)
    }

    /** Excluded files are left out, then at most config.limit images are kept. */
    private fun toImages(context: Context, uris: List<Uri>, config: ImagePickerConfig): List<Image> {
        val excluded = config.excludedImages.map { it.absolutePath }.toSet()
        val images = mutableListOf<Image>()
        for (uri in uris) {
            if (images.size >= config.limit) break
            val file = fileFor(context, uri)
            if (file.absolutePath in excluded) continue
            if (uri.scheme != ContentResolver.SCHEME_FILE && !copy(context, uri, file)) continue
            images.add(Image(uri.lastPathSegment?.toLongOrNull() ?: uri.hashCode().toLong(), file.name, file.absolutePath))
        }
        return images
    }

    /**
     * A file URI is its own file. A content URI maps to a copy in the cache directory, one folder
     * per URI, so picking the same image again gives the same path and the copy keeps the
     * chooser's file name (given an extension from the MIME type when it has none).
     */
    private fun fileFor(context: Context, uri: Uri): File {
        if (uri.scheme == ContentResolver.SCHEME_FILE) return File(uri.path.orEmpty())
        var name = (displayName(context, uri) ?: uri.lastPathSegment ?: "image").replace('/', '_')
        if (!name.contains('.')) {
            val type = try { context.contentResolver.getType(uri) } catch (e: Exception) { null }
            name += "." + (type?.let { MimeTypeMap.getSingleton().getExtensionFromMimeType(it) } ?: "jpg")
        }
        val folder = File(context.cacheDir, "image_picker/" + Integer.toHexString(uri.toString().hashCode()))
        return File(folder, name)
    }

    private fun displayName(context: Context, uri: Uri): String? = try {
        context.contentResolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getString(0) else null
        }
    } catch (e: Exception) {
        null
    }

    /** Copies the URI's content into the file; false (and the image is skipped) when it can't be read. */
    private fun copy(context: Context, uri: Uri, file: File): Boolean = try {
        file.parentFile?.mkdirs()
        val input = context.contentResolver.openInputStream(uri) ?: throw IllegalStateException("no stream")
        input.use { source -> FileOutputStream(file).use { source.copyTo(it) } }
        true
    } catch (e: Exception) {
        Log.w("ImagePicker", "cannot copy $uri", e)
        file.delete()
        false
    }
}
