/*
 * Takes a Consent from the navigation args and translates each content entry through the view
 * model. It then lists the entries with ConsentContentAdapter. Finally it passes the consent to
 * the view model, whose title LiveData sets the screen title.
 */
package org.dorvaren.devcheck.login.consent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import org.dorvaren.devcheck.R
import org.dorvaren.devcheck.databinding.FragmentConsentDetailsBinding
import org.dorvaren.devcheck.models.Consent
import org.dorvaren.devcheck.utils.extensions.setTitle
import org.koin.androidx.viewmodel.ext.android.viewModel

class ConsentDetailsFragment : Fragment() {
    private val args: ConsentDetailsFragmentArgs by navArgs()
    private val viewModel: ConsentDetailsViewModel by viewModel()

    private val data = mutableListOf<Consent.ConsentContent>()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val binding = FragmentConsentDetailsBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        // Falls back to the untranslated text when no translation is available
        args.consent.consentContent?.forEach {
            // Reads `.value` at once without observing, so only a value the LiveData already holds
            // is used. The entry's own text serves as the translation key.
            val value = viewModel.translate(it.content, R.string.terms_and_conditions).value
            data.add(Consent.ConsentContent(it.isHeader, value ?: it.content))
        }
        binding.recyclerView.adapter = ConsentContentAdapter(data)

        // Setting consent drives the title switchMap. The observer attached next receives the
        // mapped title once the view lifecycle is active.
        viewModel.consent.value = args.consent
        viewModel.title.observe(viewLifecycleOwner) {
            setTitle(it)
        }
        return binding.root
    }
}
