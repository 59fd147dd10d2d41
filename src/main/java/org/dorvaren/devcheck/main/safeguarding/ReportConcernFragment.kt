/*
 * Shows the report-concern screen by binding its layout to ReportConcernViewModel, so the layout
 * reads the translated strings from it. Clicking next opens the details destination, and the
 * screen title follows the translated incident label.
 */
package org.dorvaren.devcheck.main.safeguarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import org.dorvaren.devcheck.databinding.FragmentReportConcernBinding
import org.dorvaren.devcheck.utils.extensions.safeNavigate
import org.dorvaren.devcheck.utils.extensions.setTitle
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReportConcernFragment : Fragment() {

    private val viewModel: ReportConcernViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentReportConcernBinding.inflate(inflater, container, false)
        // Without a lifecycle owner, observable values bound in the layout would not update when
        // translations arrive.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.item = viewModel
        binding.actionNext.setOnClickListener {
            findNavController().safeNavigate(ReportConcernFragmentDirections.actionToReportConcernDetails())
        }
        // Tied to the view lifecycle, so the title observer goes away with the view and not only
        // with the fragment.
        viewModel.label_report_incident.observe(viewLifecycleOwner) { setTitle(it) }
        return binding.root
    }

}
