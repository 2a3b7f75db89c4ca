/*
 * Supplies the four onboarding pages to a ViewPager2. The pager reads the page count from
 * getItemCount and then asks createFragment for each position it shows. Each page is an
 * OnBoardingChildFragment built from one drawable and a title and content string pair.
 * FragmentStateAdapter keeps those fragments tied to the given FragmentManager and Lifecycle, so
 * pages can be destroyed and restored as the user swipes.
 */
package com.privadex.daltalor.features.intro.onboarding.adapters

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import com.privadex.daltalor.features.intro.onboarding.OnBoardingChildFragment

/**
 * The FragmentManager and Lifecycle go straight to FragmentStateAdapter, which uses them to add,
 * remove and restore page fragments.
 */
class OnBoardingPagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {
    /**
     * This fixed count must match the branches in createFragment: positions 0 to 3 each get their
     * own page.
     */
    override fun getItemCount(): Int {
        return 4
    }

    /**
     * Builds a new fragment on each call. Positions 0, 1 and 2 pick their resources explicitly.
     */
    override fun createFragment(pos: Int): Fragment {
        val fragment: Fragment
        // The when is exhaustive because of the else branch, so fragment is always assigned before
        // the return.
        when (pos) {
            0 -> {
                fragment = OnBoardingChildFragment.newInstance(
                    com.privadex.daltalor.R.drawable.on_boarding_icon,
                    com.privadex.daltalor.R.string.onBoarding1Title,
                    com.privadex.daltalor.R.string.onBoarding1Content
                )
            }
            1 -> {
                fragment = OnBoardingChildFragment.newInstance(
                    com.privadex.daltalor.R.drawable.on_boarding_gear_icon,
                    com.privadex.daltalor.R.string.onBoarding02Title,
                    com.privadex.daltalor.R.string.onBoarding02Content
                )
            }
            2 -> {
                fragment = OnBoardingChildFragment.newInstance(
                    com.privadex.daltalor.R.drawable.on_boarding_moon_icon,
                    com.privadex.daltalor.R.string.onBoarding03Title,
                    com.privadex.daltalor.R.string.onBoarding03Content
                )
            }
            else -> {
                // Any position other than 0, 1 or 2 lands here. That is 3 in normal use, but an
                // out-of-range value such as 7 would also get this last page.
                fragment = OnBoardingChildFragment.newInstance(
                    com.privadex.daltalor.R.drawable.on_boarding_spark_icon,
                    com.privadex.daltalor.R.string.onBoarding04Title,
                    com.privadex.daltalor.R.string.onBoarding04Content
                )
            }
        }

        return fragment
    }
}
