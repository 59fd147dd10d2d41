/*
 * Builds the project progress screen. It creates the view model from the navigation arguments,
 * binds it to the layout, fills the list with its progress items and keeps the toolbar title
 * matched to a translated label, all inside onCreateView each time the view is recreated.
 */
package org.dorvaren.devcheck.main.projects.progress

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import org.dorvaren.devcheck.databinding.FragmentProjectProgressBinding
import org.dorvaren.devcheck.utils.extensions.setTitle
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class ProjectProgressFragment : Fragment() {

    private val args: ProjectProgressFragmentArgs by navArgs()

    /**
     * Koin creates the view model lazily on first access and passes the credentials, then the
     * monitoring details, in that order.
     */
    private val viewModel: ProjectProgressViewModel by viewModel { parametersOf(args.credentials,args.monitoringDetails) }

    private val adapter = ProjectProgressAdapter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentProjectProgressBinding = FragmentProjectProgressBinding.inflate(inflater,container,false)

        //set view model
        binding.item = viewModel

        //set lifecycle owners
        binding.lifecycleOwner = viewLifecycleOwner

        binding.recyclerView.adapter = adapter
        // The list is submitted once each time the view is created, and nothing here submits it
        // again.
        adapter.submitList(viewModel.projectProgressItems)

        viewModel.translatedLabelViewProjectProgress.observe(viewLifecycleOwner) {
            setTitle(it)
        }

        return binding.root
    }
}
