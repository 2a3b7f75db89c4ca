/*
 * Shows the frequently asked questions screen. It makes the included toolbar the activity's
 * support action bar, with a transparent background, a visible title and a hidden search icon. It
 * then attaches a fragment-held adapter to the recycler view, observes the view model's FAQ list,
 * and requests it. Each non-empty result marks the first question of the first category expanded
 * before it is submitted to the adapter.
 */
package com.privadex.daltalor.features.faqquestions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentFaqQuestionsBinding
import com.privadex.daltalor.features.account.presentation.AccountViewModel
import com.privadex.daltalor.features.main.MainActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class FaqQuestionsFragment : BaseFragment<FragmentFaqQuestionsBinding, AccountViewModel>() {

    /**
     * The adapter is created lazily and kept by the fragment, so the same instance is reattached
     * each time the view is recreated.
     */
    private val faqQuestionsAdapter: FaqAdapter by lazy { FaqAdapter() }
    override val viewModel: AccountViewModel by viewModel()

    override fun onDestroyView() {
        (_binding as FragmentFaqQuestionsBinding?)?.rvFaqs?.adapter = null
        super.onDestroyView()
    }

    override fun inflate(inflater: LayoutInflater): FragmentFaqQuestionsBinding {
        return FragmentFaqQuestionsBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        clearActionBarReference()
        // With the safe cast, a host other than MainActivity gives null, and every action bar step
        // below is skipped.
        val mainActivity = activity as? MainActivity?
        val binding = _binding as FragmentFaqQuestionsBinding?
        mainActivity?.setSupportActionBar(binding?.toolbarContactUs?.toolbar)
        binding?.toolbarContactUs?.apply {
            appbarLayout?.setBackgroundColor(
                    ContextCompat.getColor(
                            requireContext(),
                            android.R.color.transparent
                    )
            )
            tvTitle?.visibility = View.VISIBLE
            ivSearch?.visibility = View.INVISIBLE
            tvTitle?.text = getString(R.string.general_label_frequently_asked_questions)
        }
        mainActivity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // Passing null restores the theme's default up indicator.
        mainActivity?.supportActionBar?.setHomeAsUpIndicator(null)
        binding?.rvFaqs?.adapter = faqQuestionsAdapter
        // The observer is tied to viewLifecycleOwner, so results stop arriving after this view is
        // destroyed.
        viewModel.faqQuestionsListObserver.observe(viewLifecycleOwner, ::handleFaqQuestionsResult)
        viewModel.getFaqQuestions()
    }

    private fun handleFaqQuestionsResult(list: List<FaqQuestionsUiModel>) {
        // An empty list is ignored, so whatever the adapter already shows stays unchanged.
        if (list.isNotEmpty()) {
            // Expand the first question of the first category
            val questions = list.first().questionsList
            // Only the first question of the first category is marked; if that category has no
            // questions, nothing is expanded.
            questions?.firstOrNull()?.showAnswer = true
            faqQuestionsAdapter.submitList(list)
        }
    }
}
