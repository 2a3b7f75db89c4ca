/*
 * Shows one legal text, picked by the string navigation argument legalSectionType, which
 * LegalSections.valueOf turns into an enum constant; valueOf throws IllegalArgumentException
 * unless the string matches a constant name exactly. onCreate asks the view model to load that
 * section. onViewCreated sets up the toolbar and then copies each value from the view model's
 * observable into tvContent. The same argument decides both the fetched content and the toolbar
 * title.
 */
package com.privadex.daltalor.features.main.account.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentLegalSectionsBinding
import com.privadex.daltalor.features.auth.IntroActivity
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.main.account.LegalSectionsViewModel
import com.privadex.daltalor.features.main.account.model.LegalSections
import org.koin.androidx.viewmodel.ext.android.viewModel

class LegalSectionsFragment : BaseFragment<FragmentLegalSectionsBinding, LegalSectionsViewModel>() {
	override fun getViewModel(): LegalSectionsViewModel {
		return legalSectionsViewModel
	}

	override fun reCallApi() {

	}

	private val legalSectionsViewModel by viewModel<LegalSectionsViewModel>()
	/**
	 * Read lazily from the fragment's arguments bundle through
	 * LegalSectionsFragmentArgs.fromBundle on first access.
	 */
	private val args: LegalSectionsFragmentArgs by navArgs<LegalSectionsFragmentArgs>()
	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)
		// The fetch is made here rather than in onViewCreated, so it runs once per fragment
		// instance and not again when only the view is rebuilt.
		legalSectionsViewModel.fetchData(LegalSections.valueOf(args.legalSectionType))
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		setupToolbar()
		// Observing with viewLifecycleOwner drops the observer when the view is destroyed, so the
		// callback never touches a binding from an old view.
		legalSectionsViewModel.legalSectionDataObserver.observe(viewLifecycleOwner) { data ->
			binding.tvContent.text = data
		}

	}

	private fun setupToolbar() {
		// The fragment can be hosted by either the main or the intro flow
		val activity: AppCompatActivity? =
			(activity as? MainActivity) ?: (activity as? IntroActivity)

		clearActionBarReference()
		activity?.setSupportActionBar(binding.toolbarLegalSections.toolbar)
		binding.toolbarLegalSections.appbarLayout.setBackgroundColor(
			ContextCompat.getColor(requireContext(), android.R.color.transparent)
		)
		binding.toolbarLegalSections.tvTitle.visibility = View.VISIBLE
		binding.toolbarLegalSections.tvTitle.textSize = 17F
		binding.toolbarLegalSections.ivSearch.visibility = View.INVISIBLE
		activity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
		activity?.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
		binding.toolbarLegalSections.toolbar.setNavigationOnClickListener {
			// Going through the dispatcher lets any registered back callbacks run before the
			// default back handling.
			activity?.onBackPressedDispatcher?.onBackPressed()
		}

		// The when is exhaustive over LegalSections with no else branch, so adding an enum
		// constant will not compile until a title is mapped here.
		binding.toolbarLegalSections.tvTitle.text = when (LegalSections.valueOf(args.legalSectionType)) {
			LegalSections.TERMS_AND_CONDITIONS -> getString(R.string.term_conditions)
			LegalSections.PRIVACY_POLICY -> getString(R.string.privacy_policy)
			LegalSections.RETURN_POLICY -> getString(R.string.return_policy)
			LegalSections.VAT_REGISTRATION -> getString(R.string.vat_registration_number)
		}
	}

	override fun inflate(inflater: LayoutInflater): FragmentLegalSectionsBinding {
		return FragmentLegalSectionsBinding.inflate(inflater)
	}

}
