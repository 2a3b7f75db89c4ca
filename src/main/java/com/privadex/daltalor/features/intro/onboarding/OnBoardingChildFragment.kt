/*
 * Shows one onboarding page. newInstance stores three resource ids in the fragment arguments, and
 * onViewCreated resolves them into the title, the message and the logo background. The view model
 * comes from Koin and reaches BaseFragment through getViewModel, while reCallApi does nothing.
 */
package com.privadex.daltalor.features.intro.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.core.BaseViewModel
import com.privadex.daltalor.databinding.FragmentOnBoardingChildBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnBoardingChildFragment : BaseFragment() {
    companion object {
        @JvmStatic
        fun newInstance(image_id: Int, title: Int, message: Int): OnBoardingChildFragment {
            val args = Bundle()
            args.putInt("image_id", image_id)
            args.putInt("title", title)
            args.putInt("msg", message)
            val fragment = OnBoardingChildFragment()
            fragment.arguments = args
            return fragment
        }
    }

    private val onBoardingViewModel by viewModel<OnBoardingViewModel>()
    override fun getViewModel(): BaseViewModel<*> = onBoardingViewModel

    override fun inflate(inflater: LayoutInflater): ViewBinding {
        return FragmentOnBoardingChildBinding.inflate(inflater)
    }

    override fun reCallApi() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (binding as FragmentOnBoardingChildBinding).tvTitle.text = arguments?.getInt("title")?.let { getString(it) }
        (binding as FragmentOnBoardingChildBinding).tvMsg.text = arguments?.getInt("msg")?.let { getString(it) }

        // getInt returns 0 for an absent key, so these lets skip only when arguments is null; a
        // fragment built without newInstance would pass 0 as a resource id.
        val imageId = arguments?.getInt("image_id")

        (binding as FragmentOnBoardingChildBinding).ivLogo.background = imageId?.let {
            ContextCompat.getDrawable(requireContext(), it)
        }
    }
}
