/*
 * Runs the consent screen. It loads the consent list, lets the user open the terms-and-conditions
 * or privacy-policy details, and on acceptance records the version of each consent for the current
 * user before closing the activity with an OK result. The loaded list is kept in consentsData, and
 * every click handler reads it, so those handlers depend on a successful load having stored it
 * first.
 */
package org.dorvaren.devcheck.login.consent

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar

import org.koin.androidx.viewmodel.ext.android.getViewModel

import org.dorvaren.devcheck.databinding.FragmentConsentsBinding
import org.dorvaren.devcheck.models.Consent
import org.dorvaren.devcheck.net.internal.ApiResponse
import org.dorvaren.devcheck.utils.extensions.MessageType
import org.dorvaren.devcheck.utils.extensions.safeNavigate
import org.dorvaren.devcheck.utils.extensions.setTitle
import org.dorvaren.devcheck.utils.extensions.snackbar

class ConsentsFragment : Fragment() {
    /**
     * Built on first use. No locking is needed because it is only touched from lifecycle callbacks
     * and click listeners, which run on the main thread.
     */
    private val viewModel: ConsentsViewModel by lazy(LazyThreadSafetyMode.NONE) { getViewModel<ConsentsViewModel>() }
    /**
     * Stays null until the first ApiResponse.Success arrives, and each later Success replaces it.
     * Error responses leave whatever was stored before.
     */
    private var consentsData: List<Consent>? = null

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?): View {

        val binding = FragmentConsentsBinding.inflate(inflater, container, false)

        // Setting the lifecycle owner lets the layout's bindings to the view model's LiveData
        // strings refresh when new translations arrive.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.item = viewModel

        // The observer is tied to the view lifecycle, so it stops when the view is destroyed. A
        // plain Error shows its message as is. Both translatable variants look up their key with a
        // fallback default and are handled the same way.
        viewModel.getConsents().observe(viewLifecycleOwner, { response ->
            if (response is ApiResponse.Success) {
                consentsData = response.data
            }
            else if (response is ApiResponse.Error) {
                snackbar(response.message, MessageType.ERROR, Snackbar.LENGTH_LONG)
            }
            else if (response is ApiResponse.TranslatableError) {
                snackbar(viewLifecycleOwner, viewModel.translate(response.key, response.default), MessageType.ERROR, Snackbar.LENGTH_LONG)
            }
            else if (response is ApiResponse.TranslatableError2) {
                snackbar(viewLifecycleOwner, viewModel.translate(response.key, response.default), MessageType.ERROR, Snackbar.LENGTH_LONG)
            }
        })

        binding.termsAndConditionsLayout.setOnClickListener {
            // Looks the consent up by its type string in the last loaded list. When nothing is
            // found, the user gets the not-retrieved message instead of navigating.
            val termsAndConditions = Consent.findByType(consentsData, "termsAndConditions")
            if (termsAndConditions != null) {
                findNavController().safeNavigate(
                    ConsentsFragmentDirections.actionToTermsDetails(
                        termsAndConditions
                    )
                )
            }
            else {
                snackbar(viewLifecycleOwner, viewModel.consents_not_retrieved, MessageType.ERROR, Snackbar.LENGTH_LONG)
            }
        }

        binding.privacyPolicyLayout.setOnClickListener {
            val privacyPolicy = Consent.findByType(consentsData, "privacyPolicy")
            if (privacyPolicy != null) {
                findNavController().safeNavigate(
                    ConsentsFragmentDirections.actionToPrivacyDetails(
                        privacyPolicy
                    )
                )
            }
            else {
                snackbar(viewLifecycleOwner, viewModel.consents_not_retrieved, MessageType.ERROR, Snackbar.LENGTH_LONG)
            }
        }

        // Both version updates are sent before the activity is finished. A consent that isn't
        // found in consentsData is skipped without any message. The safe calls do nothing if the
        // fragment is no longer attached to an activity.
        binding.acceptConsentsButton.setOnClickListener {
            acceptTermsAndConditions()
            acceptPrivacyPolicy()
            activity?.setResult(Activity.RESULT_OK)
            activity?.finish()
        }

        // The toolbar title is observed rather than read once, so a translation that arrives later
        // replaces the fallback text.
        viewModel.consents_toolbar_title.observe(viewLifecycleOwner, {
            setTitle(it)
        })

        return binding.root
    }

    /**
     * Sends the version number carried by the loaded consent, so the recorded version is whatever
     * the server last returned.
     */
    private fun acceptTermsAndConditions() {
        val termsAndConditions = Consent.findByType(consentsData, "termsAndConditions")
        if (termsAndConditions != null) {
            viewModel.updateTermsAndConditionsVersionForUserId(termsAndConditions.version)
        }
    }

    private fun acceptPrivacyPolicy() {
        val privacyPolicy = Consent.findByType(consentsData, "privacyPolicy")
        if (privacyPolicy != null) {
            viewModel.updatePrivacyPolicyVersionForUserId(privacyPolicy.version)
        }
    }
}
