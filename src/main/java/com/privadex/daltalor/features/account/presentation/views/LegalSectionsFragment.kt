/*
 * Shows one legal text section picked by a string navigation argument. That string is parsed as a
 * LegalSections enum name twice: in onCreate to call viewModel.fetchData, and in onViewCreated to
 * pick the toolbar title. onViewCreated also installs the binding's toolbar as the host activity's
 * support action bar and routes its back arrow to the activity. It then writes each value from the
 * view model's observable into the content view.
 */
package com.privadex.daltalor.features.account.presentation.views

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentLegalSectionsBinding
import com.privadex.daltalor.features.account.domain.LegalSections
import com.privadex.daltalor.features.account.presentation.LegalSectionsViewModel
import com.privadex.daltalor.features.auth.presentation.IntroActivity
import com.privadex.daltalor.features.main.MainActivity
import kotlin.NoWhenBranchMatchedException
import org.koin.androidx.viewmodel.ext.android.viewModel

class LegalSectionsFragment : BaseFragment<FragmentLegalSectionsBinding, LegalSectionsViewModel>() {

    private val args: LegalSectionsFragmentArgs by navArgs()

    override val viewModel: LegalSectionsViewModel by viewModel()

    override fun inflate(inflater: LayoutInflater): FragmentLegalSectionsBinding =
        FragmentLegalSectionsBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // valueOf matches constant names exactly and throws IllegalArgumentException for any other
        // string. Because it sits in onCreate, the fetch runs once per fragment creation, not on
        // every view rebuild.
        viewModel.fetchData(LegalSections.valueOf(args.legalSectionType))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Either host type is accepted. With any other host, activity is null and every action bar
        // step below is skipped through safe calls.
        val activity = activity as? MainActivity ?: activity as? IntroActivity

        clearActionBarReference()
        // _binding is cast to the nullable binding type, so each access here is a safe call and
        // does nothing while no view binding exists.
        activity?.setSupportActionBar((_binding as FragmentLegalSectionsBinding?)?.toolbarLegalSections?.toolbar)
        (_binding as FragmentLegalSectionsBinding?)?.toolbarLegalSections?.appbarLayout?.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                android.R.color.transparent
            )
        )
        (_binding as FragmentLegalSectionsBinding?)?.toolbarLegalSections?.tvTitle?.visibility = View.VISIBLE
        (_binding as FragmentLegalSectionsBinding?)?.toolbarLegalSections?.tvTitle?.textSize = 17f
        (_binding as FragmentLegalSectionsBinding?)?.toolbarLegalSections?.ivSearch?.visibility = View.INVISIBLE

        // This must follow setSupportActionBar so that supportActionBar refers to the toolbar just
        // installed.
        activity?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        activity?.supportActionBar?.setHomeAsUpIndicator(R.drawable.ic_back)
        (_binding as FragmentLegalSectionsBinding?)?.toolbarLegalSections?.toolbar?.setNavigationOnClickListener {
            // Going through the dispatcher means registered back callbacks run exactly as they
            // would for the system back action.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        // Title chosen by the section's position in LegalSections
        (_binding as FragmentLegalSectionsBinding?)?.toolbarLegalSections?.tvTitle?.text = getString(
            when (LegalSections.valueOf(args.legalSectionType).ordinal) {
                // The title depends on declaration order in LegalSections. For example, the second
                // constant (ordinal 1) shows privacy_policy. Reordering the constants changes the
                // titles, and a fifth constant reaches the else branch and throws.
                0 -> R.string.terms_condition
                1 -> R.string.privacy_policy
                2 -> R.string.about_us_card_view_title
                3 -> R.string.delete_title
                else -> throw NoWhenBranchMatchedException()
            }
        )

        // Observing with viewLifecycleOwner stops updates once this view is destroyed.
        viewModel.legalSectionDataObserver.observe(viewLifecycleOwner) { legalSectionData ->
            (_binding as FragmentLegalSectionsBinding?)?.tvContent?.text = legalSectionData
        }
    }
}
