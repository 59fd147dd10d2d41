/*
 * Supplies the additional monitors screen with translated labels, lookups of members by id, and a
 * mutable list of selected member ids. Each label is a LiveData fetched once, when the view model
 * is built, from the translation repo using a string key plus a fallback string resource id.
 */
package org.dorvaren.devcheck.main.projects.monitors

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import org.dorvaren.devcheck.R
import org.dorvaren.devcheck.models.Member
import org.dorvaren.devcheck.repos.MembersRepo
import org.dorvaren.devcheck.repos.TranslationRepo

class AdditionalMonitorsViewModel(
    private val translationRepo: TranslationRepo,
    private val membersRepo: MembersRepo,
    var selectedMembers: MutableList<Int> = mutableListOf()
) : ViewModel() {

    /**
     * Delegates straight to the members repo and returns a new LiveData on every call, so repeated
     * calls are not shared.
     */
    fun getMembersByIds(ids: List<Int>): LiveData<List<Member>> = membersRepo.getByIdsAsLiveData(ids)

    val label_additional_monitors = translate("label_additional_monitors", R.string.label_additional_monitors)
    val update_string = translate("update_string", R.string.update_string)
    val monitorSelectedDescription = translate("monitor_selected", R.string.monitor_selected)
    val monitorNotSelectedDescription = translate("monitor_not_selected", R.string.monitor_not_selected)

    private fun translate(key: String, default: Int): LiveData<String> {
        return translationRepo.getTranslation(key, default)
    }

}
