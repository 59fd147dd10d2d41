/*
 * Gives each answer builder its own SubmissionHelper, so its timestamps and ids come from one user
 * name, one date and one counter.
 */
package org.dorvaren.devcheck.models.helpers

import java.util.Date

abstract class AbstractAnswersBuilder(
    userName: String,
    date: Date
) {
    private val submissionHelper = SubmissionHelper(
        userName = userName,
        date = date
    )

    protected
    fun submittedAt() = submissionHelper.submittedAt()

    protected
    fun submissionId() = submissionHelper.submissionId()
}
