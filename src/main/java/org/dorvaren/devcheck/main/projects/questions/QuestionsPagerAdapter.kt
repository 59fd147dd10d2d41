/*
 * Supplies one pager page per question in the given list. The page count follows the list size,
 * and BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT lets only the visible page reach the resumed state.
 */
package org.dorvaren.devcheck.main.projects.questions

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import org.dorvaren.devcheck.models.Project

class QuestionsPagerAdapter(
    fragmentManager: FragmentManager,
    private val dataSet: List<Project.Question>
) : FragmentStatePagerAdapter(fragmentManager, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getItem(position: Int): QuestionFragment {
        return QuestionFragment()
    }

    override fun getCount(): Int {
        return dataSet.size
    }
}
