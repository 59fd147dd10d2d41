/*
 * Shows one feedback question, chosen by the position argument from the parent fragment's question
 * category. The binding gets this page's own view model, and its three answer controls call that
 * model's submit methods. Navigation events from the page model are passed to the parent's shared
 * view model. The question is filled in from the parent's category rather than loaded here.
 */
package org.dorvaren.devcheck.main.adhocfeedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.navArgs
import org.dorvaren.devcheck.databinding.FragmentAdhocFeedbackBinding
import org.dorvaren.devcheck.utils.lifecycle.observeNonNullOnce
import org.koin.androidx.viewmodel.ext.android.getViewModel

class AdhocFeedbackFragment : Fragment() {

    private val args : AdhocFeedbackFragmentArgs by navArgs()

    /**
     * Created without synchronization; it is read from onCreateView and the listeners set there,
     * which run on the main thread.
     */
    private val viewModel : AdhocFeedbackViewModel by lazy(LazyThreadSafetyMode.NONE) {
         getViewModel<AdhocFeedbackViewModel>()
    }

    private val sharedViewModel by lazy {
         // Scoped to the parent fragment, so every page under the same parent shares this
         // instance; requireParentFragment throws if there is no parent.
         requireParentFragment().getViewModel<AdhocFeedbacksViewModel>()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentAdhocFeedbackBinding.inflate(inflater, container, false)


        binding.apply {
            // Lets binding expressions observe LiveData exposed by the view model.
            lifecycleOwner = viewLifecycleOwner
            item = viewModel
            openAnswer.setOnEditorActionListener { _, _, _ ->
                viewModel.submitOpenAnswer()
                // Returning true marks the editor action as handled.
                true
            }
            ratingsAnswer.setOnClickListener {
                viewModel.submitRatingsAnswer()
            }
            noAnswers.setOnClickListener {
                viewModel.submitNoAnswers()
            }
        }

        viewModel.navigationEvent.observe(viewLifecycleOwner) { directions ->
            directions?.let {
                sharedViewModel.navigate(it)
            }
        }

        sharedViewModel.questionCategory.observeNonNullOnce(viewLifecycleOwner) { category ->
            viewModel.question.value = category?.questions?.getOrNull(args.position)
        }

        return binding.root
    }

    companion object {
        /**
         * Stores the position in the arguments Bundle, where navArgs reads it back.
         */
        fun newInstance(position: Int) = AdhocFeedbackFragment().also {
            it.arguments = AdhocFeedbackFragmentArgs.Builder(position)
                .build().toBundle()
        }

    }

}
