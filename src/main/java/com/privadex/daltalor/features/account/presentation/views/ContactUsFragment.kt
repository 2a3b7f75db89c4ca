/*
 * Shows a contact screen with a transparent toolbar, a title and a back arrow. It fills the phone
 * and email labels from the view model's app config when the view is created. Taps open the
 * dialer, an email composer, the browser or WhatsApp. Each click handler calls getAppConfigData()
 * again when tapped, so it uses the config as it is at tap time, not a saved copy.
 */
package com.privadex.daltalor.features.account.presentation.views

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentContactUsBinding
import com.privadex.daltalor.features.account.presentation.AccountViewModel
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.utils.extensions.openBrowserWithUrl
import com.privadex.daltalor.utils.extensions.openWhatsApp
import org.koin.androidx.viewmodel.ext.android.viewModel

class ContactUsFragment : BaseFragment<FragmentContactUsBinding, AccountViewModel>() {

    /**
     * Koin's viewModel delegate resolves the AccountViewModel lazily, on first access, scoped to
     * this fragment.
     */
    override val viewModel by viewModel<AccountViewModel>()

    override fun inflate(layoutInflater: LayoutInflater): FragmentContactUsBinding {
        return FragmentContactUsBinding.inflate(layoutInflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        clearActionBarReference()
        (activity as? MainActivity)?.setSupportActionBar(binding?.toolbarContactUs?.toolbar)
        binding?.toolbarContactUs?.appbarLayout?.setBackgroundColor(
            ContextCompat.getColor(requireContext(), android.R.color.transparent)
        )
        binding?.toolbarContactUs?.tvTitle?.isVisible = true
        // isInvisible hides the search icon but keeps its layout space, so the title does not
        // shift the way it would with GONE.
        binding?.toolbarContactUs?.ivSearch?.isInvisible = true
        binding?.toolbarContactUs?.tvTitle?.text =
            getString(R.string.contact_us)
        (activity as? MainActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as? MainActivity)?.supportActionBar?.setHomeAsUpIndicator(R.drawable.arrow_back)
        binding?.tvPhoneNumber?.text = viewModel.getAppConfigData().phone
        binding?.tvEmail?.text = viewModel.getAppConfigData().email
        binding?.tvPhoneNumber?.setOnClickListener {
            val context = requireContext()
            val phoneNumber = viewModel.getAppConfigData().phone
            val intent = Intent(Intent.ACTION_DIAL)
            // ACTION_DIAL only opens the dialer with the number filled in; the user still places
            // the call, so no call permission is involved.
            intent.data = Uri.parse("tel:$phoneNumber")
            context.startActivity(intent)
        }
        binding?.tvEmail?.setOnClickListener {
            val context = requireContext()
            val addresses = viewModel.getAppConfigData().email
            val intent = Intent(Intent.ACTION_SENDTO)
            // ACTION_SENDTO with a mailto URI limits the chooser to email apps, and the address
            // from the config becomes the recipient.
            intent.data = Uri.parse("mailto:$addresses")
            intent.putExtra(Intent.EXTRA_SUBJECT, "")
            context.startActivity(intent)
        }
        binding?.ivOpenWhatsapp?.setOnClickListener {
        }
        binding?.ivFacebook?.setOnClickListener {
            openBrowserWithUrl(requireContext(), viewModel.getAppConfigData().facebook)
        }
        binding?.ivTwitter?.setOnClickListener {
            openBrowserWithUrl(requireContext(), viewModel.getAppConfigData().twitter)
        }
        binding?.ivInstagram?.setOnClickListener {
            openBrowserWithUrl(requireContext(), viewModel.getAppConfigData().instagram)
        }
        binding?.ivLinkedin?.setOnClickListener {
            // linkedin is nullable, so the page opens only when it is non-null and non-empty; the
            // fallback below only satisfies the type.
            if (viewModel.getAppConfigData().linkedin?.isNotEmpty() == true) {
                openBrowserWithUrl(
                    requireContext(),
                    viewModel.getAppConfigData().linkedin ?: ""
                )
            }
        }
        // A view holds one click listener, so this one replaces the handler set earlier on
        // ivOpenWhatsapp.
        binding?.ivOpenWhatsapp?.setOnClickListener {
            openWhatsApp(requireContext(), viewModel.getAppConfigData().whatsAppNumber)
        }
    }
}
