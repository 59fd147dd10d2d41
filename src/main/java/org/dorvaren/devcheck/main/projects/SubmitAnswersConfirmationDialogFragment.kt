/*
 * Shows a frameless confirmation dialog whose layout binds to SubmitAnswersConfirmationViewModel
 * and signals its closing through action. The continue button only dismisses; the emission comes
 * from onDismiss, so an observer of action learns of the close however the dialog was dismissed.
 */
package org.dorvaren.devcheck.main.projects

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import org.dorvaren.devcheck.R
import org.dorvaren.devcheck.databinding.DialogSubmitAnswersConfirmationBinding
import org.dorvaren.devcheck.utils.lifecycle.SingleEmitLiveData
import org.koin.androidx.viewmodel.ext.android.viewModel

class SubmitAnswersConfirmationDialogFragment : DialogFragment() {
    private val viewModel: SubmitAnswersConfirmationViewModel by viewModel()

    val action = SingleEmitLiveData<Unit>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is created, which is why it sits in onCreate and
        // not in onCreateView.
        setStyle(STYLE_NO_FRAME, R.style.Theme_App_Dialog_Rounded)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogSubmitAnswersConfirmationBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.item = viewModel

        // dismissAllowingStateLoss avoids an exception if the click lands after the fragment's
        // state has been saved.
        binding.actionContinue.setOnClickListener { dismissAllowingStateLoss() }

        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        action.value = Unit
        super.onDismiss(dialog)
    }

    companion object {
        fun newInstance() = SubmitAnswersConfirmationDialogFragment()
    }
}
