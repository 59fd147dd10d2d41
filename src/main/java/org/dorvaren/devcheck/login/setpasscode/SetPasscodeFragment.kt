/*
 * Lets the user enter and submit a new passcode. The layout is data-bound to SetPasscodeViewModel,
 * so its labels come from that view model's translated strings. Pressing the button with an empty
 * passcode field only shows the translated error. Otherwise it calls setNewPasscode and observes
 * the result against the view lifecycle. On success it shows the returned message, if there is
 * one, and navigates to the consents screen. Each error variant shows an error snackbar, and keyed
 * errors are translated through the view model first.
 */
package org.dorvaren.devcheck.login.setpasscode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import org.dorvaren.devcheck.databinding.FragmentSetPasscodeBinding
import org.dorvaren.devcheck.net.internal.ApiResponse
import org.dorvaren.devcheck.utils.extensions.MessageType
import org.dorvaren.devcheck.utils.extensions.safeNavigate
import org.dorvaren.devcheck.utils.extensions.snackbar
import org.koin.androidx.viewmodel.ext.android.viewModel

class SetPasscodeFragment : Fragment() {

    private val viewModel: SetPasscodeViewModel by viewModel()


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        
        val binding = FragmentSetPasscodeBinding.inflate(inflater, container, false)
        // Binding to the view's lifecycle, not the fragment's, keeps bound values from updating a
        // destroyed view.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.item = viewModel

        binding.passcodeView.showPasscode()

        binding.actionSetPasscode.setOnClickListener {
            if (binding.passcodeView.isEmpty()) {
                snackbar(viewLifecycleOwner, viewModel.empty_passcode_error, MessageType.ERROR, Snackbar.LENGTH_LONG)
            } else {
                val passcode = binding.passcodeView.getPasscode()

                // Each press starts a new request and adds a new observer. Observers end when the
                // view lifecycle is destroyed.
                viewModel.setNewPasscode(passcode).observe(viewLifecycleOwner) { response ->
                    when (response) {
                        is ApiResponse.Success -> {
                            // The success payload may be null, and then no success message is
                            // shown, but navigation still happens.
                            response.data?.also { snackbar(it, MessageType.SUCCESS, Snackbar.LENGTH_LONG) }
                            findNavController().safeNavigate(SetPasscodeFragmentDirections.actionToConsents())
                        }
                        is ApiResponse.Error -> snackbar(response.message, MessageType.ERROR, Snackbar.LENGTH_LONG)
                        is ApiResponse.TranslatableError -> snackbar(
                            viewLifecycleOwner,
                            viewModel.translate(response.key, response.default),
                            MessageType.ERROR,
                            Snackbar.LENGTH_LONG
                        )
                        is ApiResponse.TranslatableError2 -> snackbar(
                            viewLifecycleOwner,
                            viewModel.translate(response.key, response.default),
                            MessageType.ERROR,
                            Snackbar.LENGTH_LONG
                        )
                    }
                }
            }
        }

        return binding.root

    }

}
