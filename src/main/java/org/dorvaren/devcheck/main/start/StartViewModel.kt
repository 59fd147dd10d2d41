/*
 * Decides whether unanswered ad hoc feedback is fetched at startup, based on a display counter
 * kept in PreferencesService.
 */
package org.dorvaren.devcheck.main.start

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import org.dorvaren.devcheck.models.AdhocFeedback
import org.dorvaren.devcheck.repos.AdhocFeedbackRepo
import org.dorvaren.devcheck.repos.PreferencesService

class StartViewModel(
    private val preferencesService: PreferencesService,
    private val adhocFeedbackRepo: AdhocFeedbackRepo
) : ViewModel() {

    fun findUnansweredFeedbackIds(userId: Int): LiveData<AdhocFeedbackRepo.UnansweredIds>? {
        // The lookup runs only when the counter equals the post-login phase. The increment moves
        // it past that value, so a repeated call returns null unless the counter is reset.
        if (preferencesService.adhocFeedbackDisplayCount == AdhocFeedback.SESSION_DISPLAY_PHASE_POST_LOGIN) {
            preferencesService.adhocFeedbackDisplayCount++
            return adhocFeedbackRepo.findUnansweredFeedbackIds(userId)
        }
        return null
    }

}
