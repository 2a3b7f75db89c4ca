/*
 * Lets the survey fragment leave its screen through an injected implementation.
 */
package com.daltalor.features.survey

internal interface ISurveyFragmentNavigator {
    fun navigateUp(fragment: SurveyFragment)
}
