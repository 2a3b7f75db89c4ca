/*
 * Displays the FAQ list under a toolbar, using an AccountViewModel supplied by Koin. When the view
 * is created, it sets up the toolbar, attaches the FaqAdapter and starts observing
 * faqQuestionsListObserver with the view lifecycle. Only then does it ask the view model to load
 * the questions, so the observer is in place before the request. Each non-empty result is changed
 * to expand one answer before it is handed to the adapter.
 */
package com.privadex.daltalor.features.main.faqquestions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentFaqQuestionsBinding
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.main.account.AccountViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

class FaqQuestionsFragment : BaseFragment<FragmentFaqQuestionsBinding, AccountViewModel>() {
    private val accountViewModel: AccountViewModel by viewModel()

    private val faqQuestionsAdapter: FaqAdapter by lazy {
        FaqAdapter()
    }

    private fun handleFaqQuestionsResult(result: List<FaqQuestionsUiModel>) {
        // An empty result is ignored, so the previously shown list stays on screen.
        if (result.isNotEmpty()) {
            // Expand the first question of the first category
            result.first().questionsList?.firstOrNull()?.showAnswer = true
            faqQuestionsAdapter.submitList(result)
        }
    }

    private fun observeOnLiveData() {
        // Observing with viewLifecycleOwner stops delivery once the view is destroyed, so updates
        // do not reach a binding that has been released.
        accountViewModel.faqQuestionsListObserver.observe(viewLifecycleOwner) {
            handleFaqQuestionsResult(it)
        }
    }

    private fun setUpRecyclerView() {
        binding.rvFaqs.apply {
            adapter = faqQuestionsAdapter
        }
    }

    private fun setupToolbar() {
        clearActionBarReference()
        (activity as? MainActivity)?.setSupportActionBar(binding.toolbarContactUs.toolbar)
        binding.toolbarContactUs.run {
            appbarLayout.setBackgroundColor(
                ContextCompat.getColor(
                    requireContext(),
                    android.R.color.transparent
                )
            )
            tvTitle.visibility = View.VISIBLE
            ivSearch.visibility = View.INVISIBLE
            tvTitle.text = getString(R.string.faq)
        }

        (activity as? MainActivity)?.supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
        }
        (activity as? MainActivity)?.supportActionBar?.setHomeAsUpIndicator(null)
    }

    override fun onDestroyView() {
        // Detaching the adapter lets the RecyclerView release its holders. The fragment-scoped
        // adapter outlives the view and is reattached on the next onViewCreated.
        binding.rvFaqs.adapter = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar()
        setUpRecyclerView()
        observeOnLiveData()
        accountViewModel.getFaqQuestions()
    }

    /**
     * Nothing is re-requested here; the list loads once each time the view is created.
     */
    override fun reCallApi() {}

    override fun inflate(inflater: LayoutInflater): FragmentFaqQuestionsBinding =
        FragmentFaqQuestionsBinding.inflate(inflater)

    override val viewModel: AccountViewModel
        get() = accountViewModel
}
