/*
 * Maps the answerType string of either answer model to an enum value, with NONE for null or
 * unknown strings.
 */
package org.dorvaren.devcheck.models

enum class AnswerType {
	NONE,
	IS_PROBLEM,
	IS_SOLUTION;

	companion object {
		fun from(answer: AdhocFeedback.Answer?) = from(answer?.answerType)
		fun from(answer: Project.Answer?) = from(answer?.answerType)

		private fun from(answerType: String?) = when (answerType) {
			"IsProblem" -> IS_PROBLEM
			"IsSolution" -> IS_SOLUTION
			else -> NONE
		}
	}
}
