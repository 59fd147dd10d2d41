// Stand-in for com.esafirm.imagepicker.model.Image (the com.esafirm image picker library), which no
// registry here serves. Not the library: a picked image as the app reads it, written from its callers.
package com.esafirm.imagepicker.model

/**
 * One picked image. path is a readable file: the picked file itself, or a copy in the app's cache
 * directory when the chooser returned a content URI.
 */
class Image(
    val id: Long,
    val name: String,
    val path: String
)
