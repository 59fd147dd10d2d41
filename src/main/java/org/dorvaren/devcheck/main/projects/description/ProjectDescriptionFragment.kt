package org.dorvaren.devcheck.main.projects.description

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import org.dorvaren.devcheck.databinding.FragmentProjectDescriptionBinding
import org.dorvaren.devcheck.utils.extensions.setTitle
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ProjectDescriptionFragment : Fragment() {
    private val args by navArgs<ProjectDescriptionFragmentArgs>()
    /**
     * Built lazily, so the navigation arguments are first read in onCreateView. The project is
     * passed to the ViewModel through Koin.
     */
    private val viewModel by viewModel<ProjectDescriptionViewModel> { parametersOf(args.project) }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val binding = FragmentProjectDescriptionBinding.inflate(inflater, container, false)
        binding.item = viewModel
        binding.lifecycleOwner = viewLifecycleOwner
        // One adapter per view, so a destroyed view's list is not kept by the fragment. The
        // fragment is only used by the adapter once rows are created, after the view exists.
        val adapter = ProjectDescriptionAdapter(this)
        binding.recyclerView.adapter = adapter
        // Submitted once. The item list is fixed for the ViewModel's lifetime, and only the labels
        // change through LiveData.
        adapter.submitList(viewModel.projectDescriptionItems)

        // The title follows the translated label and stops updating when the view is destroyed.
        viewModel.label_project_details.observe(viewLifecycleOwner) {
            setTitle(it)
        }

        return binding.root
    }
}
