/*
 * Shows the questions of one category of an ad hoc feedback as a non-cancelable dialog, one
 * AdhocFeedbackFragment page per question index in a ViewPager2. The view model is built through
 * Koin from the navigation arguments and bound to the layout. Its itemCount sets how many pages
 * the adapter holds. When its feedbackEvent fires, the event is passed on through dismissEvent and
 * the dialog closes itself.
 */
package org.dorvaren.devcheck.main.adhocfeedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import org.dorvaren.devcheck.R
import org.dorvaren.devcheck.databinding.FragmentAdhocFeedbacksBinding
import org.dorvaren.devcheck.main.adhocfeedback.AdhocFeedbacksViewModel.FeedBackEvent
import org.dorvaren.devcheck.utils.lifecycle.SingleEmitLiveData
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.parameter.parametersOf

class AdhocFeedbacksDialogFragment : DialogFragment() {
    init {
        // Back presses and outside touches cannot close the dialog, so it closes only on a view
        // model event.
        isCancelable = false
    }


    private val args: AdhocFeedbacksDialogFragmentArgs by navArgs()
    /**
     * The view model reads the navigation arguments, so it must not be created before the
     * arguments are set; it is first touched in onCreateView.
     */
    private val viewModel: AdhocFeedbacksViewModel by lazy(LazyThreadSafetyMode.NONE) {
        getViewModel {
            parametersOf(args.userId, args.feedbackId, args.categoryId)
        }
    }

    companion object {
        fun newInstance(
            userId: Int,
            feedbackId: Int,
            categoryId: Int
        ): AdhocFeedbacksDialogFragment {
            return AdhocFeedbacksDialogFragment().apply {
                // Packs the three ids into the same bundle layout that navArgs reads back.
                arguments = AdhocFeedbacksDialogFragmentArgs.Builder(userId, feedbackId, categoryId).build().toBundle()
            }
        }
    }

    /**
     * Lets the owner learn whether the dialog ended by cancel or done; the value is posted before
     * the dismissal.
     */
    val dismissEvent = SingleEmitLiveData<FeedBackEvent>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding = FragmentAdhocFeedbacksBinding.inflate(inflater, container, false)
        binding.lifecycleOwner = viewLifecycleOwner
        binding.item = viewModel

        // The skip item's title follows the translated text. A click cancels through the view
        // model, whose CANCEL event then closes the dialog.
        binding.toolbar.menu.findItem(R.id.action_skip)?.let { item ->
            viewModel.action_skip.observe(viewLifecycleOwner) {
                item.title = it
            }
            item.setOnMenuItemClickListener {
                viewModel.onDirectionCancel()
                true
            }
        }


        val viewPager = binding.viewPager
        // Swiping is off, so users cannot move between questions by hand.
        viewPager.isUserInputEnabled = false

        // Re-measure a page once it becomes the centred one so the pager adapts to its height
        var cur: View? = null
        viewPager.setPageTransformer { page, position ->
            if(0.25f >= position && position >= -0.25f && cur != page) {
                cur = page
                page.requestLayout()
            }
        }

        viewModel.feedbackEvent.observe(viewLifecycleOwner) { event ->
            if (event != null) {
                dismissEvent.postValue(event)
                // Allows the dialog to close even if the fragment state has already been saved.
                dismissAllowingStateLoss()
            }
        }

        viewModel.itemCount.observe(viewLifecycleOwner) {
            // A new adapter is set on every count change, and its pages are recreated. A null
            // count gives zero pages.
            viewPager.adapter = Adapter(it ?: 0)
        }

        return binding.root
    }

    private inner class Adapter(private val count: Int) :
        FragmentStateAdapter(this@AdhocFeedbacksDialogFragment) {
        override fun createFragment(position: Int): AdhocFeedbackFragment {
            return AdhocFeedbackFragment.newInstance(position)
        }

        override fun getItemCount(): Int {
            return count
        }

    }


}
