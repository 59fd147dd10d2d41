/*
 * Classifies a feedback question by its answers' names: IS_RATINGS only for exactly "1" to "5" in
 * that order, otherwise NONE, including null.
 */
package org.dorvaren.devcheck.models

enum class QuestionType {
    NONE,
    IS_RATINGS;

    companion object {
        fun from(question: AdhocFeedback.Question?): QuestionType {
            return when {
                (question?.answers?.map { it.name } == listOf("1", "2", "3", "4", "5")) -> {
                    IS_RATINGS
                }
                else -> NONE
            }
        }
    }
}
