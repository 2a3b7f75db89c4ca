/*
 * Handles up navigation for the survey fragment through a nav controller looked up with the
 * finishedSurveyFragment id; a null lookup skips navigation.
 */
package com.privadex.daltalor.navigators

import com.privadex.daltalor.R
import com.privadex.daltalor.utils.findNavControllerSafely
import com.daltalor.features.survey.ISurveyFragmentNavigator
import com.daltalor.features.survey.SurveyFragment

class SurveyFragmentNavigator : ISurveyFragmentNavigator {

    override fun navigateUp(fragment: SurveyFragment) {
        fragment.findNavControllerSafely(R.id.finishedSurveyFragment)?.navigateUp()
    }
}
