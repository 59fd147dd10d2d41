/*
 * Shows one project's details. The layout is data-bound to ProjectDetailsViewModel, and the
 * fragment copies the project selected in the shared ProjectsViewModel into that local model.
 * Buttons open the description, progress, a browser page, or submit the answers. Submitting shows
 * a confirmation dialog whose action looks up unanswered ad hoc feedback. The options menu title
 * comes from label_additional_monitors, and category clicks store the chosen set in the shared
 * model before navigating to the question pager.
 */
package org.dorvaren.devcheck.main.projects.details

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import org.dorvaren.devcheck.R
import org.dorvaren.devcheck.databinding.FragmentProjectDetailsBinding
import org.dorvaren.devcheck.main.adhocfeedback.AdhocFeedbacksDialogFragment
import org.dorvaren.devcheck.main.projects.ProjectsViewModel
import org.dorvaren.devcheck.main.projects.SubmitAnswersConfirmationDialogFragment
import org.dorvaren.devcheck.main.projects.details.ProjectDetailsViewModel.QuestionCategoryItem
import org.dorvaren.devcheck.repos.PreferencesService
import org.dorvaren.devcheck.utils.Diagnostics
import org.dorvaren.devcheck.utils.extensions.MessageType
import org.dorvaren.devcheck.utils.extensions.safeNavigate
import org.dorvaren.devcheck.utils.extensions.setTitle
import org.dorvaren.devcheck.utils.extensions.snackbar
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

internal class ProjectDetailsFragment : Fragment() {

    private val viewModel by viewModel<ProjectDetailsViewModel>()
    /**
     * Shared with the hosting activity, so the selection, credentials and user id set by other
     * screens are read here.
     */
    private val projectsViewModel by sharedViewModel<ProjectsViewModel>()
    private val preferenceService by inject<PreferencesService>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu and onPrepareOptionsMenu are never called for this
        // fragment.
        this.setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentProjectDetailsBinding.inflate(inflater, container, false)
        binding.apply {
            // Needed so the layout's LiveData bindings refresh. Using the view's lifecycle stops
            // updates once the view is destroyed.
            lifecycleOwner = viewLifecycleOwner
            item = viewModel
            actionViewProjectDetails.setOnClickListener {
                // The !! throws if no project has been selected yet.
                findNavController().safeNavigate(
                    ProjectDetailsFragmentDirections.actionToProjectDescription(
                        projectsViewModel.selectedProject.value!!
                    )
                )
            }
            actionViewProjectProgress.setOnClickListener {
                // Credentials must already be set, or the !! throws. Monitoring details may be
                // null and are passed on as they are.
                findNavController().safeNavigate(
                    ProjectDetailsFragmentDirections.actionFragmentToProjectProgress(
                        projectsViewModel.credentials.value!!,
                        projectsViewModel.selectedProject.value?.monitoringDetails
                    )
                )
            }
            actionOpenBrowser.setOnClickListener {
                // The host depends on training mode. For project id 42 the built link is the base
                // URL followed by devcheck/detail/42/pr.
                val baseUrl =
                    when (preferenceService.isTrainingMode) {
                        true -> "https://training.devportal.example/"
                        false -> "https://www.devportal.example/"
                    }
                startActivity(
                    Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse(baseUrl)
                            .buildUpon()
                            .appendPath("devcheck")
                            .appendPath("detail")
                            .appendPath(viewModel.project.value!!.id.toString())
                            .appendPath("pr")
                            .build()
                    )
                )
            }
            submitQuestionSetButton.setOnClickListener {
                if (projectsViewModel.canSubmitProjectAnswers()) {
                    // Answers are submitted before the dialog appears. The dialog only reports
                    // what the user does afterwards.
                    projectsViewModel.submitProjectAnswers(projectsViewModel.selectedProject.value!!)
                    val dialogFragment = SubmitAnswersConfirmationDialogFragment.newInstance()
                    // Observed with the view lifecycle, so the feedback lookup runs only while
                    // this view exists.
                    dialogFragment.action.observe(viewLifecycleOwner, {
                        showAdhocFeedback(projectsViewModel.userId.value!!)
                    })
                    dialogFragment.show(parentFragmentManager, null)
                } else {
                    snackbar(viewLifecycleOwner, viewModel.cannot_submit_answers, MessageType.WARNING, Snackbar.LENGTH_LONG)
                }
            }
        }

        viewModel.label_project_details.observe(viewLifecycleOwner, { setTitle(it) })
        // Invalidating the menu makes onPrepareOptionsMenu run again, which copies the new label
        // into the menu item.
        viewModel.label_additional_monitors.observe(
            viewLifecycleOwner,
            { activity?.invalidateOptionsMenu() })

        projectsViewModel.selectedProject.observe(viewLifecycleOwner, {
            // The bound views read from the local model, so each new selection is copied there.
            // The project id is also recorded for diagnostics.
            viewModel.project.value = it
            Diagnostics.setProjectId(it.id)
        })
        viewModel.categoryItems.observe(viewLifecycleOwner, {
            // A new adapter is built on each emission. A null list becomes an empty one.
            binding.questionSetRecyclerView.adapter =
                QuestionCategoriesAdapter(it ?: listOf(), viewLifecycleOwner) {
                    onQuestionCategoryClick(it)
                }
        })
        return binding.root
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.fragment_project_details, menu)
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)

        // Until the label has a value, the title is set from null.
        menu.findItem(R.id.fragment_additional_monitors)
            .setTitle(viewModel.label_additional_monitors.value)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {

        return when (item.itemId) {
            R.id.fragment_additional_monitors -> {
                // An empty id list shows a snackbar instead of navigating. Both paths return true,
                // so the menu event is consumed.
                val monitorIds =
                    projectsViewModel.getAdditionalMonitorsId(projectsViewModel.selectedProject.value!!)
                if (monitorIds.isNotEmpty()) {
                    findNavController().safeNavigate(
                        ProjectDetailsFragmentDirections.actionToAdditionalMonitors(monitorIds)
                    )
                } else {
                    snackbar(
                        viewLifecycleOwner,
                        viewModel.project_without_additional_monitors,
                        MessageType.NOTIFICATION,
                        Snackbar.LENGTH_LONG
                    )
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    internal fun onQuestionCategoryClick(item: QuestionCategoryItem) {
        val questionCategory = item.category
        // Stored first because the validity check and the question pager work from the shared
        // model's current set.
        projectsViewModel.setQuestionSet(questionCategory)

        when {
            !projectsViewModel.isQuestionValid() -> snackbar(
                viewLifecycleOwner,
                viewModel.no_questions,
                MessageType.ERROR,
                Snackbar.LENGTH_SHORT
            )
            // A null completion flag counts as not complete, so that category opens normally.
            item.isComplete.value == true -> snackbar(
                viewLifecycleOwner,
                viewModel.question_set_completed,
                MessageType.NOTIFICATION,
                Snackbar.LENGTH_SHORT
            )
            else -> {
                // progress is used as the index of the next question. For example, progress 2
                // selects questions[2], the third question.
                projectsViewModel.setNextQuestion(questionCategory.questions[questionCategory.progress])
                findNavController().safeNavigate(
                    ProjectDetailsFragmentDirections.actionToQuestionsPager()
                )
            }
        }
    }

    private fun showAdhocFeedback(userId: Int) {
        // The lookup may return null, and then nothing is shown. The dialog opens only when both
        // the feedback id and the category id are present.
        viewModel.findUnansweredFeedbackIds(userId)?.observe(viewLifecycleOwner) { unansweredIds ->
            if (unansweredIds?.adhocFeedbackId != null && unansweredIds.categoryId != null) {
                AdhocFeedbacksDialogFragment.newInstance(
                    unansweredIds.userId,
                    unansweredIds.adhocFeedbackId,
                    unansweredIds.categoryId
                ).show(parentFragmentManager, null)
            }
        }
    }
}
