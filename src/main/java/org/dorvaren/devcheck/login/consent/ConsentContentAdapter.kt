/*
 * Lists consent content items through BaseAdapter, using the dark item layout only when
 * isDarkTheme is true. The provider sits in the companion because it is evaluated in the
 * superclass constructor call, before any instance exists.
 */
package org.dorvaren.devcheck.login.consent

import org.dorvaren.devcheck.R
import org.dorvaren.devcheck.models.Consent
import org.dorvaren.devcheck.utils.BaseAdapter

class ConsentContentAdapter(
        dataSet: List<Consent.ConsentContent>,
        isDarkTheme: Boolean = false
) : BaseAdapter<Consent.ConsentContent>(
        dataSet, viewTypeProvider(isDarkTheme)
) {
    companion object {
        private fun viewTypeProvider(isDarkTheme: Boolean): SimpleViewTypeProvider =
                SimpleViewTypeProvider(
                        when (isDarkTheme) {
                            true -> R.layout.item_consent_content_dark
                            else -> R.layout.item_consent_content
                        }
                )
    }
}
