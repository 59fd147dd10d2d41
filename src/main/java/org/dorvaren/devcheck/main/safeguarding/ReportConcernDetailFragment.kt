/*
 * Screen where the user describes a concern, with the form bound to ReportConcernDetailViewModel
 * and submission gated by a validator. The concern field has a required rule that is watched as
 * the text changes. Only when validation passes does the send button submit the report and open
 * the confirmation dialog. When that dialog closes, the fragment pops the back stack through the
 * safeguarding graph, and the screen title follows the translated label.
 */
package org.dorvaren.devcheck.main.safeguarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import org.dorvaren.devcheck.R
import org.dorvaren.devcheck.databinding.FragmentReportConcernDetailsBinding
import org.dorvaren.devcheck.utils.extensions.setTitle
import org.dorvaren.devcheck.utils.validator.Validator
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReportConcernDetailFragment : Fragment() {

    private val viewModel by viewModel<ReportConcernDetailViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentReportConcernDetailsBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.item = viewModel

        // Tied to the view lifecycle, like the observers registered below.
        val validator = Validator(viewLifecycleOwner)

        val builder = validator.newFieldBuilder(binding.reportConcernDetailsLayout)
        builder.watch = true
        builder.addRule(Validator.RequiredRule(viewModel.empty_login_edit_text_error))
        validator.add(builder.build())

        binding.actionSendReport.setOnClickListener {
            // The dialog opens as soon as submitReport returns, without waiting for any result
            // from the repository.
            if(validator.validate()){
                viewModel.submitReport()
                showConfirmationDialog()
            }
        }

        viewModel.label_report_incident.observe(viewLifecycleOwner) { title ->
            setTitle(title)
        }

        return binding.root
    }

    private fun showConfirmationDialog(){
        val dialog = ReportConcernConfirmationDialogFragment.newInstance()
        // Leave the safeguarding flow once the confirmation is dismissed
        dialog.action.observe(viewLifecycleOwner) {
            // Passing true also removes the graph's own destination, so the user leaves the whole
            // flow.
            findNavController().popBackStack(R.id.graph_safeguarding, true)
        }
        dialog.show(parentFragmentManager, null)
    }
}
