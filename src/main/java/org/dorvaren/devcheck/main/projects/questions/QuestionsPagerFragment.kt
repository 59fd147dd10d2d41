/*
 * Hosts the question pager and keeps it in step with ProjectsViewModel, which is shared at
 * activity scope. Each emitted category retitles the screen and installs a new adapter for its
 * questions. Each emitted position hides the keyboard and scrolls the pager to that page.
 */
package org.dorvaren.devcheck.main.projects.questions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import org.dorvaren.devcheck.databinding.FragmentQuestionsPagerBinding
import org.dorvaren.devcheck.main.projects.ProjectsViewModel
import org.dorvaren.devcheck.utils.extensions.hideKeyboard
import org.dorvaren.devcheck.utils.extensions.setTitle
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

class QuestionsPagerFragment : Fragment() {
    private val projectsViewModel: ProjectsViewModel by sharedViewModel()

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        val binding = FragmentQuestionsPagerBinding.inflate(inflater, container, false)
        projectsViewModel.questionCategory.observe(viewLifecycleOwner) { category ->
            setTitle(category.name)
            // A new adapter is set on every category emission, so the pages always match the
            // latest category's question list.
            binding.viewPager.adapter = QuestionsPagerAdapter(childFragmentManager, category.questions)
        }
        projectsViewModel.currentPosition.observe(viewLifecycleOwner) {
            // The keyboard is hidden before the page changes, and the scroll to the new page is
            // animated.
            hideKeyboard()
            binding.viewPager.setCurrentItem(it, true)
        }
        return binding.root
    }

}
