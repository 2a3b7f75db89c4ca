/*
 * Shows the invite-a-friend screen, starting the referral data load when the fragment is created
 * and rendering the result once the view exists. When the view model's LiveData emits,
 * handleInviteFriendResult builds a description with the cashback amount highlighted, reveals the
 * content and wires the share button to a system share chooser. A terms-and-conditions section
 * toggles between collapsed and expanded. Its flag lives on the fragment instance, so it outlives
 * the view.
 */
package com.privadex.daltalor.features.invite_friend

import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.StyleSpan
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentInviteFriendBinding
import com.privadex.daltalor.features.invite_friend.model.InviteFriendUI
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.utils.CustomTypefaceSpan
import org.koin.androidx.viewmodel.ext.android.viewModel

class InviteFriendFragment : BaseFragment<FragmentInviteFriendBinding, InviteFriendViewModel>() {

    override val viewModel: InviteFriendViewModel by viewModel()

    override fun inflate(inflater: LayoutInflater) = FragmentInviteFriendBinding.inflate(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The load is requested in onCreate rather than onViewCreated, so recreating only the view
        // does not repeat it. The view model also skips the request when data is already present.
        viewModel.getInvitationData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The casts below require the host activity to be MainActivity; any other host throws
        // ClassCastException.
        clearActionBarReference()

        (activity as MainActivity).setSupportActionBar(
            binding?.toolbarInviteFriend?.toolbar
        )

        binding?.toolbarInviteFriend?.appbarLayout?.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                android.R.color.transparent
            )
        )
        binding?.toolbarInviteFriend?.tvTitle?.visibility = View.VISIBLE
        binding?.toolbarInviteFriend?.ivSearch?.visibility = View.INVISIBLE
        // Passing null to setHomeAsUpIndicator below falls back to the theme's default up
        // indicator.
        binding?.toolbarInviteFriend?.tvTitle?.text = getString(R.string.invite_friend)
        (activity as MainActivity).supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as MainActivity).supportActionBar?.setHomeAsUpIndicator(null)

        // Observing with viewLifecycleOwner stops callbacks when the view is destroyed. A newly
        // created view gets the last value again from LiveData, so the content redraws without a
        // new request.
        viewModel.invitationData.observe(viewLifecycleOwner, ::handleInviteFriendResult)

        // Applies the stored flag to the newly inflated view, so a returning view shows the
        // section the way the user left it.
        collapseExpandTermsAndConditions(isTermsAndConditionsExpanded)

        binding?.tvTermsAndConditionsTitle?.setOnClickListener {
            isTermsAndConditionsExpanded = !isTermsAndConditionsExpanded
            collapseExpandTermsAndConditions(isTermsAndConditionsExpanded)
        }
    }

    /**
     * When expanded, the description is shown and the title gets an up arrow at its end. When
     * collapsed, the description is set to GONE so it takes no space, and the arrow points down.
     */
    fun collapseExpandTermsAndConditions(isExpanded: Boolean) {
        binding?.tvTermsAndConditionsTitle?.setCompoundDrawablesRelativeWithIntrinsicBounds(
            null,
            null,
            ContextCompat.getDrawable(
                requireContext(),
                if (isExpanded) R.drawable.ic_arrow_up else R.drawable.ic_arrow_down
            ),
            null
        )

        binding?.tvTermsAndConditionsDescription?.visibility =
            if (isExpanded) View.VISIBLE else View.GONE
    }

    private fun handleInviteFriendResult(inviteFriendUI: InviteFriendUI) {
        val cashbackString = getString(
            R.string.invite_friend_cashback_amount,
            inviteFriendUI.cashbackAmount,
        )

        val customMessage = getString(
            R.string.invite_friend_description,
            inviteFriendUI.cashbackAmount
        )

        binding?.tvInviteFriendDescription?.apply {
            val typeFace = ResourcesCompat.getFont(requireContext(), R.font.montserrat_semibold)
            val spannableText = SpannableString(customMessage)
            // Highlight the formatted cashback amount inside the description
            val start = customMessage.indexOf(cashbackString)
            // The spans cover the first occurrence of the formatted amount, which must appear in
            // the description for start to be a valid index. For example, if the amount starts at
            // index 10 and is 4 characters long, end is 14 and characters 10 to 13 are styled.
            val end = start + cashbackString.length

            spannableText.setSpan(
                StyleSpan(Typeface.BOLD),
                start,
                end,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
            )

            // The second argument, true, makes 18 a size in dp rather than pixels.
            spannableText.setSpan(
                AbsoluteSizeSpan(
                    18,
                    true
                ),
                start,
                end,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE,
            )

            spannableText.setSpan(
                CustomTypefaceSpan(typeFace!!),
                start,
                end,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )

            text = spannableText
        }

        // The content is made visible only once data has arrived.
        binding?.llInviteFriendContent?.visibility = View.VISIBLE
        // Each new emission replaces the click listener, so the share message always carries the
        // latest cashback amount.
        binding?.btShareDaltalorApp?.setOnClickListener {
            val shareMessage = getString(
                R.string.invite_friend_share_message,
                inviteFriendUI.cashbackAmount,
            )
            val shareIntent = Intent().apply {
                action = Intent.ACTION_SEND
                type = "text/plain"
                putExtra(Intent.EXTRA_TEXT, shareMessage)
            }
            // createChooser shows the system app picker with the title "Share via" instead of
            // sending straight to a default target.
            val chooser = Intent.createChooser(shareIntent, "Share via")
            if (activity != null) {
                startActivity(chooser)
            }
        }
    }

    /**
     * The flag is kept on the fragment rather than in the view or saved state. It survives view
     * recreation on the back stack but resets when the fragment itself is recreated.
     */
    var isTermsAndConditionsExpanded = false
}
