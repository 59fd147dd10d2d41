/*
 * Displays the privacy policy as a list of header and text entries, translating each entry's
 * content, and shows a translated screen title.
 */
package org.dorvaren.devcheck.main.privacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.dorvaren.devcheck.R
import org.dorvaren.devcheck.databinding.FragmentConsentDetailsBinding
import org.dorvaren.devcheck.login.consent.ConsentContentAdapter
import org.dorvaren.devcheck.models.Consent
import org.dorvaren.devcheck.utils.extensions.setTitle
import org.koin.androidx.viewmodel.ext.android.viewModel

class PrivacyFragment : Fragment() {

    private val viewModel by viewModel<PrivacyViewModel>()
    private val data = arrayListOf<Consent.ConsentContent>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        with(FragmentConsentDetailsBinding.inflate(inflater, container, false)) {
            viewModel.privacyPolicy.observe(viewLifecycleOwner) {
                // Each policy emission rebuilds the list from scratch and installs a new adapter,
                // so entries from an earlier emission never linger.
                data.clear()
                it?.consentContent?.forEach { c ->
                    val value = viewModel.translate(c.content, R.string.privacy_policy).value ?: c.content
                    data.add(Consent.ConsentContent(c.isHeader, value))
                }
                recyclerView.adapter = ConsentContentAdapter(data, true)
            }
            viewModel.label_privacy.observe(viewLifecycleOwner) {
                setTitle(it)
            }
            return root
        }
    }
}
