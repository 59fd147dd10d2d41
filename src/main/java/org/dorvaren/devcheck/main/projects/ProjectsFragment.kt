/*
 * Lists projects from a view model shared with other screens, and opens the details screen when a
 * project is tapped. The title and the list both follow LiveData tied to the view lifecycle. A tap
 * stores the chosen project in the shared view model, then navigates.
 */
package org.dorvaren.devcheck.main.projects

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import org.dorvaren.devcheck.databinding.FragmentProjectsBinding
import org.dorvaren.devcheck.models.Project
import org.dorvaren.devcheck.utils.extensions.safeNavigate
import org.dorvaren.devcheck.utils.extensions.setTitle
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class ProjectsFragment : Fragment() {

    private val projectsViewModel: ProjectsViewModel by sharedViewModel()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentProjectsBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.item = projectsViewModel

        projectsViewModel.label_projects.observe(viewLifecycleOwner) {
            setTitle(it)
        }

        // Each emission replaces the whole adapter, and a null list shows as empty.
        projectsViewModel.projectItems.observe(viewLifecycleOwner) { items ->
            binding.recyclerView.adapter =
                ProjectsAdapter(items ?: emptyList(), viewLifecycleOwner) { item ->
                    onProjectClick(item.project)
                }
        }

        return binding.root
    }

    private fun onProjectClick(project: Project) {
        // Set before navigating, so the details screen, which uses the same shared view model,
        // finds the selection.
        projectsViewModel.selectedProject.value = project
        findNavController().safeNavigate(
            ProjectsFragmentDirections.actionToProjectDetails()
        )
    }
}
