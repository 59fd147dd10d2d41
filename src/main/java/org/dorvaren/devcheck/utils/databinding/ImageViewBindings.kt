/*
 * Data-binding adapters for ImageView: imageUrl loads a URL with Glide, and questionCategoryIcon
 * picks a drawable by question category.
 */
package org.dorvaren.devcheck.utils.databinding

import android.widget.ImageView
import androidx.databinding.BindingAdapter
import com.bumptech.glide.Glide
import org.dorvaren.devcheck.R
import org.dorvaren.devcheck.models.QuestionCategoryType

@BindingAdapter("imageUrl")
fun ImageView.imageUrl(url: String?) {
    // A null or empty URL leaves the current image untouched, so a recycled view keeps whatever it
    // showed before.
    if (!url.isNullOrEmpty()) {
        Glide.with(this@imageUrl)
            .load(url)
            .into(this@imageUrl)
    }
}

@BindingAdapter("questionCategoryIcon")
fun ImageView.setQuestionCategoryIcon(categoryType: QuestionCategoryType?) {
    setImageResource(
        when (categoryType) {
            QuestionCategoryType.ACCESS_TO_INFORMATION -> R.drawable.ic_question_category_info
            QuestionCategoryType.ASK_THE_COMMUNITY -> R.drawable.ic_question_category_community
            else -> R.drawable.ic_question_category_generic
        })
}
