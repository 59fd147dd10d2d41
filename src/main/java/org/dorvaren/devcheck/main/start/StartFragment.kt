/*
 * Acts as a blank routing screen. Once the shared ProjectsViewModel yields a user id, it asks
 * StartViewModel for unanswered ad hoc feedback and shows a feedback dialog when there is one.
 * After that dialog is dismissed, or when there is nothing to show, it routes by the shared
 * project list and sets selectedProject before each navigation.
 */
package org.dorvaren.devcheck.main.start

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import org.dorvaren.devcheck.R
import org.dorvaren.devcheck.main.adhocfeedback.AdhocFeedbacksDialogFragment
import org.dorvaren.devcheck.main.projects.ProjectsViewModel
import org.dorvaren.devcheck.utils.extensions.safeNavigate
import org.dorvaren.devcheck.utils.lifecycle.observeNonNullOnce
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class StartFragment : Fragment() {

    private val viewModel: StartViewModel by viewModel()
    private val sharedViewModel: ProjectsViewModel by sharedViewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        sharedViewModel.userId.observeNonNullOnce(viewLifecycleOwner) { userId ->
            showAdhocFeedback(userId)
        }
        return inflater.inflate(R.layout.fragment_blank, container, false)
    }

    private fun showAdhocFeedback(userId: Int) {
        val liveIds = viewModel.findUnansweredFeedbackIds(userId)
        // Null means StartViewModel chose not to fetch feedback in this phase, so routing happens
        // at once.
        if (liveIds != null)
            liveIds.observeNonNullOnce(viewLifecycleOwner) { ids ->
                if (ids.adhocFeedbackId != null && ids.categoryId != null) {
                    val dialog = AdhocFeedbacksDialogFragment.newInstance(
                        ids.userId, ids.adhocFeedbackId, ids.categoryId
                    )
                    dialog.dismissEvent.observe(viewLifecycleOwner) { navigateToProjects() }
                    dialog.show(parentFragmentManager, null)
                } else navigateToProjects()
            }
        else navigateToProjects()
    }

    private fun navigateToProjects() {
        // A null list is ignored, so the user stays here until a non-null list arrives. Exactly
        // one project skips the list, and any other count clears the selection.
        sharedViewModel.projects.observe(viewLifecycleOwner) { projects ->
            if (projects != null) {
                // Auto-select if only one project
                if (projects.size == 1) {
                    sharedViewModel.selectedProject.value = projects.firstOrNull()
                    findNavController().safeNavigate(StartFragmentDirections.actionToProject())
                } else {
                    sharedViewModel.selectedProject.value = null
                    findNavController().safeNavigate(StartFragmentDirections.actionToProjects())
                }
            }
        }
    }

}
