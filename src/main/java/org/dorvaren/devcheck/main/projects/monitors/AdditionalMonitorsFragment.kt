/*
 * Lets the user pick additional monitors for a project. The fragment loads members for the ids
 * passed in navigation args and feeds them to the adapter. Each toggle adds or removes the id in
 * the view model's selectedMembers. Continue hands that collection to the activity-shared
 * ProjectsViewModel and pops back. The title and the selector accessibility texts come from view
 * model LiveData.
 */
package org.dorvaren.devcheck.main.projects.monitors

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import org.dorvaren.devcheck.databinding.FragmentAdditionalMonitorsBinding
import org.dorvaren.devcheck.main.projects.ProjectsViewModel
import org.dorvaren.devcheck.models.Member
import org.dorvaren.devcheck.utils.extensions.setTitle
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class AdditionalMonitorsFragment: Fragment() {

    private val args: AdditionalMonitorsFragmentArgs by navArgs()
    private val viewModel: AdditionalMonitorsViewModel by viewModel()
    private val projectsViewModel: ProjectsViewModel by sharedViewModel()

    /**
     * Built once per fragment instance, so it outlives view re-creation and keeps its items
     * between views.
     */
    private val additionalMonitorsAdapter = AdditionalMonitorsAdapter(mutableListOf<Member>()) { id, isSelected ->
        if (isSelected) {
            viewModel.selectedMembers.add(id)
        } else {
            viewModel.selectedMembers.remove(id)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val bind = FragmentAdditionalMonitorsBinding.inflate(inflater, container, false).apply {
            lifecycleOwner = viewLifecycleOwner
        }

        /* Observers */
        viewModel.getMembersByIds(args.monitors.toList()).observe(viewLifecycleOwner, {
            // A null result is ignored, leaving the adapter's previous list in place.
            if (it != null) {
                additionalMonitorsAdapter.items = it
                additionalMonitorsAdapter.notifyDataSetChanged()
            }
        })
        viewModel.label_additional_monitors.observe(viewLifecycleOwner, {
            setTitle(it)
        })
        // If these texts arrive after the member list, rows already bound keep empty descriptions
        // until the next rebind, such as after a tap.
        viewModel.monitorSelectedDescription.observe(viewLifecycleOwner, {
            additionalMonitorsAdapter.monitorSelectedDescription = it
        })
        viewModel.monitorNotSelectedDescription.observe(viewLifecycleOwner, {
            additionalMonitorsAdapter.monitorNotSelectedDescription = it
        })

        bind.item = viewModel

        with(bind.addMonitorsRecyclerView) {
            setHasFixedSize(true)
            adapter = additionalMonitorsAdapter
            /* RemoveDefaultBackground */
            background = null
        }

        bind.continueButton.setOnClickListener {
            // Hands over the ids before popping, so the previous screen can read them from the
            // shared view model.
            projectsViewModel.additionalMonitorForProject(viewModel.selectedMembers)
            findNavController().popBackStack()
        }

        return bind.root
    }


}
