/*
 * Shared constants: a directory name, a request code, a photo limit, network timeouts in seconds,
 * and string keys naming upload work tags and their input and output data.
 */
package org.dorvaren.devcheck.utils

object Constant {
    const val COMPRESSED_IMAGES_DIR = "compressed_images"
    const val RC_CAMERA_AND_STORAGE = 777
    const val MAX_COUNT_PHOTOS = 6

    const val DOWNLOAD_TIMEOUT_SECONDS = 25L

    const val UPLOAD_TIMEOUT_SECONDS = 30L

    const val UPLOAD_FILES_WORK_TAG = "upload_files_work_tag"
    const val UPLOAD_ANSWERS_WORK_TAG = "upload_answers_work_tag"
    const val UPLOAD_IMAGES_WORK_TAG = "upload_images_work_tag"

    const val KEY_FILES_UPLOAD_PATHS = "files_paths_key"

    const val KEY_FILES_UPLOAD_UUIDS = "files_uuids_key"

    const val PROJECT_ANSWERS_UPLOAD_KEY = "project_answers_upload_key"

    const val PROJECT_ANSWERS_ID_UPLOAD_OUTPUT_KEY = "project_answers_id_upload_output_key"
}
