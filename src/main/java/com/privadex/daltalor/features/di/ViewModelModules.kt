/*
 * Koin module list that supplies OnBoardingViewModel, whose OnBoardingRepo is built from an
 * ApiFactory, a NetworkFactory over the Android context and one more resolved dependency; each
 * get() fails at injection unless Koin holds a matching definition.
 */
package com.privadex.daltalor.features.di

import com.privadex.daltalor.data.network.apis.ApiFactory
import com.privadex.daltalor.data.network.networkfactory.NetworkFactory
import com.privadex.daltalor.data.repos.intro.OnBoardingRepo
import com.privadex.daltalor.features.intro.onboarding.OnBoardingViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.core.module.Module
import org.koin.dsl.module

val viewModelModules: List<Module> = listOf(module {
    viewModel { OnBoardingViewModel(OnBoardingRepo(ApiFactory(get()), get(), NetworkFactory(androidContext()))) }
})
