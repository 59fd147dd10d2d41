/*
 * Shows a reminder dialog before attaching photos or files, and reports the user's choice through
 * two SingleEmitLiveData fields that the host observes. The mode comes from the isImagePicker
 * argument set by newInstance. In image-picker mode only a Continue button is shown, and it
 * requests images; otherwise separate attach-images and attach-files buttons are shown. Each click
 * posts true, and dismissing the dialog sets both fields to false.
 */
package org.dorvaren.devcheck.main.projects.questions

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import org.dorvaren.devcheck.R
import org.dorvaren.devcheck.databinding.DialogQuestionPhotoReminderBinding
import org.dorvaren.devcheck.utils.lifecycle.SingleEmitLiveData
import org.koin.androidx.viewmodel.ext.android.viewModel

class QuestionPhotoReminderDialog : DialogFragment() {
     companion object {
         /**
          * Keeping the flag in the arguments bundle lets it survive fragment recreation. Creating
          * the dialog without newInstance makes isImagePicker throw, since requireArguments fails
          * when no arguments are set.
          */
         fun newInstance(isImagePicker:Boolean): QuestionPhotoReminderDialog {
             return QuestionPhotoReminderDialog().apply { arguments = bundleOf("isImagePicker" to isImagePicker) }
         }
     }

    val isImagePicker get() = requireArguments().getBoolean("isImagePicker")

    private val reminderViewModel: QuestionPhotoReminderViewModel by viewModel()

    val requestAttachFiles = SingleEmitLiveData<Boolean>()
    val requestAttachImages = SingleEmitLiveData<Boolean>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle must run before the dialog is created, and onCreate comes early enough for
        // that.
        setStyle(STYLE_NO_FRAME, R.style.Theme_App_Dialog_Rounded)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = DialogQuestionPhotoReminderBinding.inflate(inflater, container, false).apply {
            // Tying the binding to the view lifecycle stops observation when the view is
            // destroyed, even while the fragment itself lives on.
            lifecycleOwner = viewLifecycleOwner
            viewModel = reminderViewModel
            if(!isImagePicker){
                actionAttachFiles.visibility = View.VISIBLE
                actionAttachImages.visibility = View.VISIBLE
                actionContinue.visibility = View.GONE
                actionAttachImages.setOnClickListener { requestAttachImages.postValue(true) }
                actionAttachFiles.setOnClickListener { requestAttachFiles.postValue(true) }
            }else{
                actionContinue.setOnClickListener { requestAttachImages.postValue(true) }
                actionAttachFiles.visibility = View.GONE
                actionAttachImages.visibility = View.GONE
                actionContinue.visibility = View.VISIBLE
            }
        }
        return binding.root
    }

    override fun onDismiss(dialog: DialogInterface) {
        // Assigning value updates synchronously on the main thread, where onDismiss runs, unlike
        // the posted clicks.
        requestAttachImages.value=false
        requestAttachFiles.value=false
        super.onDismiss(dialog)
    }
}
