/*
 * Shows the confirmation after a report is sent as a frameless, rounded dialog bound to its own
 * view model, and reports its closing through a signal. Tapping the button dismisses the dialog,
 * and any dismissal goes through onDismiss, which sets action for the hosting fragment to observe.
 */
package org.dorvaren.devcheck.main.safeguarding

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import org.dorvaren.devcheck.R
import org.dorvaren.devcheck.databinding.DialogReportConcernConfirmationBinding
import org.dorvaren.devcheck.utils.lifecycle.SingleEmitLiveData
import org.koin.androidx.viewmodel.ext.android.viewModel

class ReportConcernConfirmationDialogFragment : DialogFragment() {

    companion object {
        fun newInstance(): ReportConcernConfirmationDialogFragment =
            ReportConcernConfirmationDialogFragment()
    }

    private val viewModel: ReportConcernConfirmationViewModel by viewModel()

    /**
     * Set to Unit in onDismiss; the host observes it to learn that the dialog has closed.
     */
    val action = SingleEmitLiveData<Unit>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.Theme_App_Dialog_Rounded)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding =
            DialogReportConcernConfirmationBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.item = viewModel
        binding.actionToProject.setOnClickListener {
            // Allowing state loss lets the dismissal go through even after the host's state has
            // been saved.
            dismissAllowingStateLoss()
        }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        action.value = Unit
        super.onDismiss(dialog)
    }
}
