/*
 * Runs the login screen: it checks the username field and the passcode, then signs in against a
 * credential stored on the device when there is no network, or through the view model's login
 * request when there is. Each request returns LiveData observed on viewLifecycleOwner, and
 * loginInProgress wraps each one by switching the toolbar progress bar on and the login button
 * off. A credential that signs in goes to processAuthData. Online, that step loads translations
 * and then routes to the set-passcode screen, to the consents screen, or ends the host activity
 * with RESULT_OK. Offline, it ends the activity at once.
 */
package org.dorvaren.devcheck.login.login

import android.app.Activity
import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController

import com.google.android.material.snackbar.Snackbar

import java.util.Locale

import org.dorvaren.devcheck.R
import org.dorvaren.devcheck.databinding.FragmentLoginBinding
import org.dorvaren.devcheck.models.Consent
import org.dorvaren.devcheck.models.Credential
import org.dorvaren.devcheck.net.internal.ApiResponse
import org.dorvaren.devcheck.utils.extensions.MessageType
import org.dorvaren.devcheck.utils.extensions.hideKeyboard
import org.dorvaren.devcheck.utils.extensions.isNetworkAvailable
import org.dorvaren.devcheck.utils.extensions.safeNavigate
import org.dorvaren.devcheck.utils.extensions.setTitle
import org.dorvaren.devcheck.utils.extensions.showProgressOnToolbar
import org.dorvaren.devcheck.utils.extensions.snackbar
import org.dorvaren.devcheck.utils.validator.Validator

import org.koin.androidx.viewmodel.ext.android.viewModel

class LoginFragment : Fragment() {

    /**
     * Set in onCreateView, and read by the click listeners, onResume and loginInProgress, so those
     * must not run before the view exists.
     */
    private lateinit var binding: FragmentLoginBinding

    private val viewModel: LoginViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        binding = FragmentLoginBinding.inflate(inflater, container, false)
        // Binds the layout to the view model and lets its LiveData expressions follow the view's
        // lifecycle rather than the fragment's.
        binding.lifecycleOwner = viewLifecycleOwner
        binding.item = viewModel

        // Only the username layout is registered here, with one required rule. The passcode view
        // is checked by hand in the login listener.
        val validator = Validator(viewLifecycleOwner)
        val builder = validator.newFieldBuilder(binding.usernameTextInputLayout)
        builder.watch = true
        builder.addRule(Validator.RequiredRule(viewModel.empty_login_edit_text_error))
        validator.add(builder.build())

        binding.loginButton.setOnClickListener {
            hideKeyboard()
            // This check comes before validate(), so one tap can report both problems: an empty
            // username and an empty passcode show the field error and this snackbar together.
            if (binding.passcodeView.isEmpty()) {
                snackbar(viewLifecycleOwner, viewModel.empty_passcode_error, MessageType.ERROR, Snackbar.LENGTH_LONG)
            }
            if (validator.validate() && !binding.passcodeView.isEmpty()) {
                login()
            }
        }

        binding.forgotPasscodeButton.setOnClickListener {
            hideKeyboard()
            // A reset needs only the username, so an empty passcode does not block it.
            if (validator.validate()) {
                showProgressOnToolbar(R.id.progress_bar, true)
                val username = binding.usernameInputEditText.text.toString()
                viewModel.resetPasscode(username).observe(viewLifecycleOwner, { response ->
                    showProgressOnToolbar(R.id.progress_bar, false)
                    when (response) {
                        is ApiResponse.Success -> {
                            // A success with null data shows no message.
                            response.data?.let {
                                snackbar(it, MessageType.SUCCESS, Snackbar.LENGTH_LONG)
                            }
                        }
                        is ApiResponse.Error -> {
                            snackbar(response.message, MessageType.ERROR, Snackbar.LENGTH_LONG)
                        }
                        is ApiResponse.TranslatableError -> {
                            snackbar(
                                viewLifecycleOwner,
                                viewModel.translate(response.key, response.default),
                                MessageType.ERROR,
                                Snackbar.LENGTH_LONG
                            )
                        }
                        is ApiResponse.TranslatableError2 -> {
                            snackbar(
                                viewLifecycleOwner,
                                viewModel.translate(response.key, response.default),
                                MessageType.ERROR,
                                Snackbar.LENGTH_LONG
                            )
                        }
                    }
                })
            }
        }
        // OR-ing the flag adds the underline and keeps the flags already set.
        binding.forgotPasscodeButton.paintFlags =
            binding.forgotPasscodeButton.paintFlags or Paint.UNDERLINE_TEXT_FLAG

        // The title comes from view model LiveData, so the toolbar follows any later change to
        // that value.
        viewModel.login_toolbar_title.observe(viewLifecycleOwner, {
            setTitle(it)
        })

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Focused once the fragment's view is shown: hiding it during the fragment's start would
        // take the focus away again, and the watched username field would show its error.
        binding.usernameInputEditText.requestFocus()
        // Clear any previous passcode at the end of onResume.
        binding.passcodeView.clearTextInputEditTexts()
    }

    private fun login() {
        loginInProgress(true)

        // The username is lowercased before both the offline lookup and the online login, so
        // "Anna" and "anna" name the same stored credential.
        val username = binding.usernameInputEditText.text.toString().lowercase(Locale.getDefault())
        val passcode = binding.passcodeView.getPasscode()

        // Offline, the passcode is compared on the device against the stored credential's
        // passcode.
        if (!isNetworkAvailable()) {
            viewModel.getCredentialByUsername(username).observe(viewLifecycleOwner, {
                loginInProgress(false)
                when {
                    // Null means no credential for this username is stored on the device.
                    it == null -> {
                        snackbar(viewLifecycleOwner, viewModel.user_not_recognized, MessageType.ERROR, Snackbar.LENGTH_LONG)
                    }
                    it.passcode != passcode -> {
                        snackbar(viewLifecycleOwner, viewModel.invalid_passcode, MessageType.ERROR, Snackbar.LENGTH_LONG)
                    }
                    else -> {
                        // Passing false makes processAuthData skip translations and consents and
                        // finish straight away.
                        processAuthData(it, false)
                    }
                }
            })
        } else {
            viewModel.login(username, passcode).observe(viewLifecycleOwner, {
                loginInProgress(false)
                when (it) {
                    is ApiResponse.Success -> {
                        // A success with null data turns the progress off and does nothing more,
                        // so the user stays on this screen.
                        it.data?.let { credential ->
                            processAuthData(credential, true)
                        }
                    }
                    is ApiResponse.Error -> {
                        snackbar(it.message, MessageType.ERROR, Snackbar.LENGTH_LONG)
                    }
                    is ApiResponse.TranslatableError -> {
                        snackbar(
                            viewLifecycleOwner,
                            viewModel.translate(it.key, it.default),
                            MessageType.ERROR,
                            Snackbar.LENGTH_LONG
                        )
                    }
                    is ApiResponse.TranslatableError2 -> {
                        snackbar(
                            viewLifecycleOwner,
                            viewModel.translate(it.key, it.default),
                            MessageType.ERROR,
                            Snackbar.LENGTH_LONG
                        )
                    }
                }
            })
        }
    }

    private fun processAuthData(credential: Credential, hasNetwork: Boolean) {
        // The credential is handed to the view model on both the offline and the online path,
        // before any navigation.
        viewModel.login(credential)
        if (hasNetwork) {
            viewModel.getTranslations(credential.languageIsoCode)
            // A credential whose PIN has never been changed is sent to set a passcode before
            // consents are checked.
            if (!credential.pinHasBeenChanged) {
                findNavController().safeNavigate(LoginFragmentDirections.actionToSetPasscode())
            } else {
                // This is a second request, so progress is shown again after the login response
                // cleared it.
                loginInProgress(true)
                viewModel.getConsents().observe(viewLifecycleOwner, {
                    loginInProgress(false)
                    // Any response that is not a success still completes the login instead of
                    // blocking the user.
                    if (it is ApiResponse.Success) {
                        processConsents(credential, it.data)
                    } else {
                        loginAndFinishActivity()
                    }
                })
            }
        } else {
            loginAndFinishActivity()
        }
    }

    private fun processConsents(
        credential: Credential,
        consentsList: List<Consent>?
    ) {
        if (shouldShowConsents(credential, consentsList)) {
            findNavController().safeNavigate(LoginFragmentDirections.actionToConsents())
        } else {
            loginAndFinishActivity()
        }
    }

    private fun loginAndFinishActivity() {
        loginInProgress(false)
        // activity is null once the fragment is detached, and then both calls are skipped.
        activity?.setResult(Activity.RESULT_OK)
        activity?.finish()
    }

    private fun loginInProgress(inProgress: Boolean) {
        showProgressOnToolbar(R.id.progress_bar, inProgress)
        // Disabling the button stops a second tap from starting a parallel request while one is
        // running.
        binding.loginButton.isEnabled = !inProgress
    }

    private fun shouldShowConsents(
        credential: Credential,
        consentsList: List<Consent>?
    ): Boolean {
        // Worked example: stored versions are terms 2 and privacy 3, and the list has terms 3 and
        // privacy 3. Terms gives 3 > 2, so the result is true; privacy gives 3 > 3, which is false
        // and leaves it unchanged.
        var result = false
        // A zero version for either document forces the consents screen, even when the list is
        // null or empty.
        if (credential.termsAndConditionsVersion == 0 || credential.privacyPolicyVersion == 0) {
            result = true
        }
        consentsList?.let {
            // A document type missing from the list cannot set the result. With a null list, only
            // the zero check above applies.
            val termsAndConditionsConsent = Consent.findByType(it, "termsAndConditions")
            if (termsAndConditionsConsent != null) {
                if (termsAndConditionsConsent.version > credential.termsAndConditionsVersion) {
                    result = true
                }
            }
            val privacyPolicyConsent = Consent.findByType(it, "privacyPolicy")
            if (privacyPolicyConsent != null) {
                if (privacyPolicyConsent.version > credential.privacyPolicyVersion) {
                    result = true
                }
            }
        }
        return result
    }
}
