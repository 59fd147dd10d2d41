/*
 * Classifies a question category by whether its name contains an information or community label,
 * ignoring case. Each label is the translated text when given, otherwise the app's string
 * resource.
 */
package org.dorvaren.devcheck.models

import android.content.Context
import org.dorvaren.devcheck.R
import org.dorvaren.devcheck.models.Project.QuestionCategory

enum class QuestionCategoryType {
  NONE, ACCESS_TO_INFORMATION, ASK_THE_COMMUNITY;

  companion object {
    fun from(context: Context, questionCategory: QuestionCategory?, translatedInformation: String?, translatedCommunity: String?): QuestionCategoryType {
      if (questionCategory != null) {
        val informationLabel = translatedInformation ?: context.getString(R.string.information_label)
        val communityLabel = translatedCommunity ?: context.getString(R.string.community_label)
        // Information is tested first, so a name containing both labels gives
        // ACCESS_TO_INFORMATION; a null category, or one matching neither label, gives NONE.
        when {
          questionCategory.name.contains(informationLabel, true) -> {
            return ACCESS_TO_INFORMATION
          }
          questionCategory.name.contains(communityLabel, true) -> {
            return ASK_THE_COMMUNITY
          }
        }
      }

      return NONE
    }
  }
}
