/*
 * Runs the onboarding pager: a ViewPager2 of child-fragment pages with a dots indicator and Skip,
 * Next and language buttons. When a page is selected, the callback switches btNext between a round
 * chevron icon and a full-width text button, and isIcon records the current shape so the icon is
 * only restored when needed. Finishing or skipping saves the "on_boarding" preference flag as
 * true, pops this screen and opens the login screen. The page callback, click listeners and
 * initial icon shape are all set up in onViewCreated.
 */
package com.privadex.daltalor.features.intro.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.findNavController
import androidx.viewbinding.ViewBinding
import androidx.viewpager2.widget.ViewPager2
import com.dd.morphingbutton.MorphingButton
import com.privadex.daltalor.R
import com.privadex.daltalor.core.BaseFragment
import com.privadex.daltalor.core.BaseViewModel
import com.privadex.daltalor.databinding.FragmentOnBoardingBinding
import com.privadex.daltalor.features.intro.onboarding.adapters.OnBoardingPagerAdapter
import com.privadex.daltalor.utils.extensions.dimen
import com.privadex.daltalor.utils.extensions.setUpLanguage
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnBoardingContainerFragment: BaseFragment() {


    /**
     * Koin creates this lazily on first access, and the listeners below use its repo's shared
     * preference directly.
     */
    private val onBoardingViewModel : OnBoardingViewModel by viewModel()

    /**
     * true while btNext is morphed into the round icon button,
     * false while it is morphed into the full-width text button
     * */
    var isIcon = true

    /**
     * The cast holds because inflate always creates a FragmentOnBoardingBinding.
     */
    private val onBoardingBinding: FragmentOnBoardingBinding
        get() = binding as FragmentOnBoardingBinding



    override fun getViewModel(): BaseViewModel<*> {
        return onBoardingViewModel
    }

    override fun inflate(inflater: LayoutInflater): ViewBinding {
        return FragmentOnBoardingBinding.inflate(inflater)
    }

    override fun reCallApi() {

    }

    /**
     * Lazy, so one adapter is built per fragment instance and reused if the view is recreated; it
     * depends on childFragmentManager and the fragment lifecycle, not the view's.
     */
    private val adapter by lazy {
        OnBoardingPagerAdapter(childFragmentManager, lifecycle)
    }


    /**
     * Width, height and corner radius all use dp_60, so the button becomes a circle showing the
     * chevron icon; a duration of 0 applies the change without animation.
     */
    fun morphToIcon(duration: Int) {
        val circle = MorphingButton.Params().apply {
            this.duration = duration
            cornerRadius = requireContext().resources.getDimension(R.dimen.dp_60).toInt()
            cornerRadius = requireContext().resources.getDimension(R.dimen.dp_60).toInt()
            width = requireContext().resources.getDimension(R.dimen.dp_60).toInt()
            height = requireContext().resources.getDimension(R.dimen.dp_60).toInt()
            color = ContextCompat.getColor(requireContext(), R.color.main_blue)
            colorPressed = ContextCompat.getColor(requireContext(), R.color.main_blue)
            icon = R.drawable.white_double_chevron_right_icon

        }
        // Recording the shape after morphing lets the page callback undo a text-button morph
        // later.
        onBoardingBinding.btNext.morph(circle)
        isIcon = true
    }


    override fun onDestroyView() {
        // The lazy adapter outlives the view, so the pager's reference to it is cleared here.
        onBoardingBinding.viewPager.adapter = null // Detach the adapter
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        onBoardingBinding.viewPager.adapter = adapter

        onBoardingBinding.viewPager.offscreenPageLimit = ViewPager2.OFFSCREEN_PAGE_LIMIT_DEFAULT

        onBoardingBinding.dotsIndicator.setViewPager2(onBoardingBinding.viewPager)

        onBoardingBinding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                with(onBoardingBinding.viewPager) {
                    // With 3 pages, position 2 is the last one: Skip is hidden and btNext widens
                    // into the text button, while positions 0 and 1 show Skip again.
                    if (this.adapter != null && position == this.adapter!!.itemCount - 1) {
                        // Last item
                        onBoardingBinding.btSkip.visibility = View.GONE
                        onBoardingBinding.btNext.morph(MorphingButton.Params().apply {
                            duration=500
                            cornerRadius = R.dimen.dp_16.dimen(requireContext())
                            width=-1
                            height=R.dimen.dp_50.dimen(requireContext())
                            color= ContextCompat.getColor(requireContext(),R.color.main_blue)
                            colorPressed= ContextCompat.getColor(requireContext(),R.color.main_blue)
                            text=getString(R.string.txt_start_for_free)

                        })
                        this@OnBoardingContainerFragment.isIcon = false
                    } else {
                        onBoardingBinding.btSkip.visibility = View.VISIBLE
                        // Only morphs back when the text shape is showing, so paging between
                        // earlier pages does not replay the animation.
                        if (!this@OnBoardingContainerFragment.isIcon)
                            morphToIcon(500)


                    }

                }
            }
        })

        onBoardingBinding.btNext.setOnClickListener {

            val pagerAdapter = onBoardingBinding.viewPager.adapter
            // This is the same last-page test as the callback; on earlier pages Next advances one
            // page, which triggers onPageSelected and updates the button.
            if (pagerAdapter != null && onBoardingBinding.viewPager.currentItem == pagerAdapter.itemCount - 1) {
                onBoardingViewModel.onBoardingRepo.sharedPreference.saveBoolean("on_boarding", true)
                // Popping before navigating keeps Back from returning to onboarding after login
                // opens.
                findNavController().popBackStack()
                navigateWithAnimation(R.id.loginFragment)

            } else {
                onBoardingBinding.viewPager.setCurrentItem(onBoardingBinding.viewPager.currentItem + 1)

            }


        }
        onBoardingBinding.btSkip.setOnClickListener {
            findNavController().popBackStack()
            onBoardingViewModel.onBoardingRepo.sharedPreference.saveBoolean("on_boarding", true)
            navigateWithAnimation(R.id.loginFragment)
        }


        onBoardingBinding.btLanguage.setOnClickListener {
            // Any stored value other than "ar", including none, switches the app to Arabic.
            if (onBoardingViewModel.onBoardingRepo.sharedPreference.getString("language")== "ar")
            {
                onBoardingViewModel.onBoardingRepo.sharedPreference.saveString("language", "en")
                // When the fragment is detached, activity is null and the language is saved
                // without being applied.
                activity?.let { setUpLanguage(it,"en",true) }

            }else
            {
                onBoardingViewModel.onBoardingRepo.sharedPreference.saveString("language", "ar")
                activity?.let { setUpLanguage(it,"ar",true) }
            }


        }


        // Sets the starting icon shape instantly, which matches isIcon's initial true.
        morphToIcon(0)

    }



}
