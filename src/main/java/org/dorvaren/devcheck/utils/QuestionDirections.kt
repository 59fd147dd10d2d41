/*
 * Outcomes of a question step: cancel, done, or go to a question with an offset.
 */
package org.dorvaren.devcheck.utils

sealed class QuestionDirections {
    class Cancel : QuestionDirections()
    class Done : QuestionDirections()
    class Next(val questionId: Int, val offset: Int) : QuestionDirections()
}
