/*
 * Supplies the translated title, message and three button labels for the photo reminder dialog.
 * Each is computed once at construction by passing a key and an R.string id to TranslationRepo.
 */
package org.dorvaren.devcheck.main.projects.questions

import androidx.lifecycle.ViewModel
import org.dorvaren.devcheck.R
import org.dorvaren.devcheck.repos.TranslationRepo

class QuestionPhotoReminderViewModel (
    private val translationRepo: TranslationRepo
): ViewModel() {
    val photo_face_reminder_title= translate("photo_face_reminder_title", R.string.photo_face_reminder_title)
    val photo_face_reminder= translate("photo_face_reminder", R.string.photo_face_reminder)
    val btn_continue= translate("btn_continue", R.string.btn_continue)
    val btn_attach_files= translate("btn_attach_files", R.string.btn_attach_file)
    val btn_attach_images= translate("btn_attach_images", R.string.btn_attach_image)

    /**
     * No caller here passes a transform, so every label keeps the identity default.
     */
    private fun translate(key: String, resId: Int, transform: (String) -> String = {it})=
        translationRepo.getTranslation(key, resId, transform)
}
