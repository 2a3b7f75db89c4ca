/*
 * Shows a contact screen: it sets up the toolbar, copies the configured phone and email into text
 * views, then wires click handlers that hand off to the dialer, a mail app, WhatsApp or a browser.
 * All contact values come from appConfigData on the Koin-provided AccountViewModel, which is also
 * exposed to the base class through viewModel. Click handlers read appConfigData when tapped,
 * while the displayed text is read only once during view creation.
 */
package com.privadex.daltalor.features.main.account.views

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.databinding.FragmentContactUsBinding
import com.privadex.daltalor.features.main.MainActivity
import com.privadex.daltalor.features.main.account.AccountViewModel
import com.privadex.daltalor.utils.extensions.openBrowserWithUrl
import com.privadex.daltalor.utils.extensions.openWhatsApp
import org.koin.androidx.viewmodel.ext.android.viewModel

class ContactUsFragment : BaseFragment<FragmentContactUsBinding, AccountViewModel>() {

    /**
     * Lazily resolved through Koin, so the base class's viewModel and this fragment use this one
     * instance.
     */
    private val accountViewModel by viewModel<AccountViewModel>()


    private fun addListenerToViews() {
        binding.tvPhoneNumber.setOnClickListener {
            val context = requireContext()
            // ACTION_DIAL opens the dialer with the number filled in but does not place the call;
            // a phone of "123" becomes the URI "tel:123".
            val intent = Intent(Intent.ACTION_DIAL)
            intent.data = Uri.parse("tel:" + accountViewModel.appConfigData.phone)
            context.startActivity(intent)
        }
        binding.tvEmail.setOnClickListener {
            val context = requireContext()
            // ACTION_SENDTO with a mailto: URI limits the chooser to apps that handle email.
            val intent = Intent(Intent.ACTION_SENDTO)
            intent.data = Uri.parse("mailto:" + accountViewModel.appConfigData.email)
            intent.putExtra(Intent.EXTRA_SUBJECT, "")
            context.startActivity(intent)
        }
        binding.ivOpenWhatsapp.setOnClickListener {  }
        binding.ivFacebook.setOnClickListener {
            requireContext().openBrowserWithUrl(accountViewModel.appConfigData.facebook)
        }
        binding.ivTwitter.setOnClickListener {
            requireContext().openBrowserWithUrl(accountViewModel.appConfigData.twitter)
        }
        binding.ivInstagram.setOnClickListener {
            requireContext().openBrowserWithUrl(accountViewModel.appConfigData.instagram)
        }
        binding.ivLinkedin.setOnClickListener {
            // LinkedIn is nullable, so a tap with a null or empty value does nothing, while the
            // other social icons pass their values straight through.
            if (accountViewModel.appConfigData.linkedin?.isNotEmpty() == true) {
                requireContext().openBrowserWithUrl(accountViewModel.appConfigData.linkedin ?: "")
            }
        }

        binding.ivOpenWhatsapp.setOnClickListener {
            requireContext().openWhatsApp(whatsAppNumber = accountViewModel.appConfigData.whatsAppNumber)
        }
    }

    private fun fillViewWithData() {
        binding.tvPhoneNumber.text = accountViewModel.appConfigData.phone
        binding.tvEmail.text = accountViewModel.appConfigData.email
    }


    private fun setupToolbar() {
        clearActionBarReference()
        (activity as? MainActivity)?.setSupportActionBar(binding.toolbarContactUs.toolbar)


        binding.toolbarContactUs.appbarLayout.setBackgroundColor(
            ContextCompat.getColor(
                requireContext(),
                android.R.color.transparent
            )
        )
        binding.toolbarContactUs.tvTitle.visibility = View.VISIBLE
        binding.toolbarContactUs.ivSearch.visibility = View.INVISIBLE
        binding.toolbarContactUs.tvTitle.text = getString(R.string.contact_us)

        (activity as? MainActivity)?.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        (activity as? MainActivity)?.supportActionBar?.setHomeAsUpIndicator(0)
    }


    override fun reCallApi() {

    }

    /**
     * Returns the same instance held by accountViewModel so the base class and this fragment share
     * state.
     */
    override val viewModel: AccountViewModel
        get() = accountViewModel

    override fun inflate(inflater: LayoutInflater): FragmentContactUsBinding {
        return FragmentContactUsBinding.inflate(inflater)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The toolbar is set up first, then the text is filled, and the click listeners are
        // attached last.
        setupToolbar()
        fillViewWithData()
        addListenerToViews()
    }


}
