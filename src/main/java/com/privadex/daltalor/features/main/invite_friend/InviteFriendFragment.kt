/*
 * Shows the invite-a-friend screen: it asks the view model for invitation data in onCreate, then
 * renders each result that the invitationData LiveData emits. onViewCreated sets up the toolbar,
 * starts observing and builds the collapsible terms section, in that order. Each result bolds and
 * enlarges the cashback amount inside the description, reveals the content and binds the share
 * button, which copies the referral code and opens a share dialog. The expanded state of the terms
 * lives in a fragment field that the setup code and the click listener share.
 */
package com.privadex.daltalor.features.main.invite_friend

import android.graphics.Typeface
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentInviteFriendBinding
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.main.invite_friend.model.InviteFriendUI
import com.privadex.daltalor.utils.CustomTypefaceSpan
import com.privadex.daltalor.utils.UrlUtil
import com.privadex.daltalor.utils.extensions.copyText
import org.koin.androidx.viewmodel.ext.android.viewModel

class InviteFriendFragment :
    BaseFragment<FragmentInviteFriendBinding, InviteFriendViewModel>() {

    /**
     * Supplied by Koin and exposed to BaseFragment through the viewModel override below.
     */
    private val inviteFriendViewModel: InviteFriendViewModel by viewModel()

    override fun inflate(inflater: LayoutInflater) = FragmentInviteFriendBinding.inflate(inflater)

    override val viewModel: InviteFriendViewModel
        get() = inviteFriendViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // onCreate runs once per fragment instance, so the request is not repeated each time the
        // view is recreated from the back stack.
        inviteFriendViewModel.getInvitationData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupToolbar()
        observeOnLiveData()
        setupTermsAndConditionsTitle()
    }

    /**
     * Repeats the same request that onCreate made.
     */
    override fun reCallApi() {
        inviteFriendViewModel.getInvitationData()
    }

    private fun observeOnLiveData() {
        // Tied to viewLifecycleOwner, so the observer is removed with the view, and a recreated
        // view gets the latest stored value when it starts observing.
        inviteFriendViewModel.invitationData.observe(viewLifecycleOwner) {
            handleInviteFriendResult(it)
        }
    }

    private fun handleInviteFriendResult(result: InviteFriendUI) {
        // Formatted on its own so the same text can be found inside the description; the spans
        // depend on an exact substring match.
        val cashbackAmount = getString(R.string.cashback_amount, result.cashbackAmount)

        val scriptCashbackAmountDescription =
            getString(R.string.scripts_invite_friend, result.cashbackAmount)

        // Highlight the cashback amount inside the description
        binding.tvInviteFriendDescription.text = scriptCashbackAmountDescription.run {
            val font = ResourcesCompat.getFont(requireContext(), R.font.roboto)
            val spannableString = SpannableString(this)
            // For example, if the description is "Get 20 back" and the amount is "20", then
            // startIndex is 4 and endIndex is 6, so the spans cover exactly "20".
            val startIndex = indexOf(cashbackAmount)
            val endIndex = startIndex + cashbackAmount.length
            spannableString.setSpan(
                StyleSpan(Typeface.BOLD),
                startIndex,
                endIndex,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // The true flag makes 18 a size in dip rather than in pixels.
            spannableString.setSpan(
                AbsoluteSizeSpan(18, true),
                startIndex,
                endIndex,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableString.setSpan(
                CustomTypefaceSpan(font!!),
                startIndex,
                endIndex,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spannableString
        }

        // The content becomes visible only once a result has arrived.
        binding.llInviteFriendContent.isVisible = true

        binding.btShareDaltalorApp.setOnClickListener {
            // The placeholders are replaced as plain literal text, not as format arguments.
            val shareContent = getString(R.string.share_daltalor_description)
                .replace("referral_code", result.referralCode)
                .replace("download_link", "https://app-download.example/invite")

            // The code goes on the clipboard before the share dialog opens.
            requireContext().copyText(result.referralCode)

            UrlUtil.shareContent(
                context = requireContext(),
                shareContent,
                title = getString(R.string.invite_friends)
            )
        }
    }

    /**
     * Kept on the fragment rather than the binding, so it outlasts view recreation while the
     * instance lives; it is not written to savedInstanceState.
     */
    private var isTermsAndConditionsExpanded = false

    private fun setupTermsAndConditionsTitle() {
        // Puts the icon in the end slot, so it appears on the left in right-to-left layouts.
        fun collapseExpandTermsAndConditions(isExpanded: Boolean) {
            binding.tvTermsAndConditionsTitle.setCompoundDrawablesRelativeWithIntrinsicBounds(
                null,
                null,
                ContextCompat.getDrawable(
                    requireContext(),
                    if (isExpanded) R.drawable.ic_collapse else R.drawable.ic_expand
                ),
                null
            )

            binding.tvTermsAndConditionsDescription.isVisible = isExpanded
        }

        // Applies the current state before any click, so a recreated view matches the flag.
        collapseExpandTermsAndConditions(isTermsAndConditionsExpanded)

        binding.tvTermsAndConditionsTitle.setOnClickListener {
            isTermsAndConditionsExpanded = !isTermsAndConditionsExpanded
            collapseExpandTermsAndConditions(isTermsAndConditionsExpanded)
        }
    }

    private fun setupToolbar() {
        clearActionBarReference()

        (activity as MainActivity).setSupportActionBar(binding.toolbarInviteFriend.toolbar)
        binding.toolbarInviteFriend.appbarLayout.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                android.R.color.transparent
            )
        )

        binding.toolbarInviteFriend.tvTitle.isVisible = true
        // isInvisible keeps the icon's layout space, unlike setting isVisible to false.
        binding.toolbarInviteFriend.ivSearch.isInvisible = true

        binding.toolbarInviteFriend.tvTitle.text = getString(R.string.invite_friends)

        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as MainActivity).supportActionBar?.`setHomeAsUpIndicator$1`()
    }
}
