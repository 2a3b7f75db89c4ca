/*
 * Koin definitions that build the settings and survey repositories, each given an API proxy
 * created from the container's Retrofit instance.
 */
package com.data.daltalor.repos.di

import com.data.daltalor.repos.data.settings.ISettingsApi
import com.data.daltalor.repos.data.settings.SettingsRepo
import com.data.daltalor.repos.data.survey.ISurveyApi
import com.data.daltalor.repos.data.survey.SurveyRepo
import org.koin.dsl.module
import retrofit2.Retrofit

val reposModule= module {
    // As a factory, every injection builds a new repo and API proxy; Koin fails here unless a
    // Retrofit definition is registered.
    factory { SettingsRepo(settingsApi = get<Retrofit>().create(ISettingsApi::class.java)) }

    factory { SurveyRepo(surveyApi = get<Retrofit>().create(ISurveyApi::class.java)) }
}
