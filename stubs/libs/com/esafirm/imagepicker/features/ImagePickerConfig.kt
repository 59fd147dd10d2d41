// Stand-in for com.esafirm.imagepicker.features.ImagePickerConfig (the com.esafirm image picker
// library), which no registry here serves. Not the library: only the fields the app sets.
package com.esafirm.imagepicker.features

import java.io.File

/** What the picker is launched with. */
class ImagePickerConfig {
    /**
     * Style resource for the picker's screens. The stand-in hands the choice to the system's
     * chooser, which has its own look, so this is kept but not applied.
     */
    var theme: Int = 0

    /** The most images one pick returns; further ones are dropped. */
    var limit: Int = MAX_LIMIT

    /** Files that are left out of the result. */
    var excludedImages: List<File> = emptyList()

    companion object {
        const val MAX_LIMIT = 999
    }
}

/** Builds a config: ImagePickerConfig { limit = 3 }. */
fun ImagePickerConfig(builder: ImagePickerConfig.() -> Unit): ImagePickerConfig =
    ImagePickerConfig().apply(builder)
