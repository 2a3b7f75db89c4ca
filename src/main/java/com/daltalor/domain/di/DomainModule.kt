/*
 * Registers the domain layer's use cases with Koin, binding each use-case interface to its
 * implementation. The implementations are built from three dependencies, ISessionService,
 * ISurveyRepo and ISettingsRepo, which this module resolves from the container but does not
 * declare itself.
 */
package com.daltalor.domain.di

import com.data.daltalor.repos.data.settings.ISettingsRepo
import com.data.daltalor.repos.data.survey.ISurveyRepo
import com.daltalor.domain.usecases.app_config.GetAppConfigUseCase
import com.daltalor.domain.usecases.app_config.IGetAppConfigUseCase
import com.daltalor.domain.usecases.app_config.ISetAppConfigUseCase
import com.daltalor.domain.usecases.app_config.SetAppConfigUseCase
import com.daltalor.domain.usecases.order_type.GetOrderTypeUseCase
import com.daltalor.domain.usecases.order_type.IGetOrderTypeUseCase
import com.daltalor.domain.usecases.order_type.ISetOrderTypeUseCase
import com.daltalor.domain.usecases.order_type.SetOrderTypeUseCase
import com.daltalor.domain.usecases.privacy_policy.IShowPrivacyPolicyUseCase
import com.daltalor.domain.usecases.privacy_policy.ISubmitPrivacyPolicyUseCase
import com.daltalor.domain.usecases.privacy_policy.ShowPrivacyPolicyUseCase
import com.daltalor.domain.usecases.privacy_policy.SubmitPrivacyPolicyUseCase
import com.daltalor.domain.usecases.survey.DismissSurveyUseCase
import com.daltalor.domain.usecases.survey.GetSurveyQuestionsUseCase
import com.daltalor.domain.usecases.survey.IDismissSurveyUseCase
import com.daltalor.domain.usecases.survey.IGetSurveyQuestionsUseCase
import com.daltalor.domain.usecases.survey.IShowSurveyUseCase
import com.daltalor.domain.usecases.survey.ISubmitSurveyUseCase
import com.daltalor.domain.usecases.survey.ShowSurveyUseCase
import com.daltalor.domain.usecases.survey.SubmitSurveyUseCase
import com.daltalor.preferences.session.ISessionService
import org.koin.dsl.module

/**
 * Koin fails at resolution time, not at load time, if no other loaded module provides the session
 * service or either repository, so this module must be started together with the modules that
 * declare them.
 */
val domainModule = module {
    // A factory builds a new use-case object on every injection. The binding is keyed by the
    // interface type, so consumers must request the interface, not the concrete class.
    factory<ISetAppConfigUseCase> { SetAppConfigUseCase(sessionService = get<ISessionService>()) }

    factory<IGetAppConfigUseCase> { GetAppConfigUseCase(sessionService = get<ISessionService>()) }

    factory<IGetOrderTypeUseCase> { GetOrderTypeUseCase(sessionService = get<ISessionService>()) }

    factory<ISetOrderTypeUseCase> { SetOrderTypeUseCase(sessionService = get<ISessionService>()) }

    // Question loading is the only survey use case that also needs the session service.
    factory<IGetSurveyQuestionsUseCase> { GetSurveyQuestionsUseCase(surveyRepo = get<ISurveyRepo>(), sessionService = get<ISessionService>()) }

    factory<ISubmitSurveyUseCase> { SubmitSurveyUseCase(surveyRepo = get<ISurveyRepo>()) }

    factory<IShowSurveyUseCase> { ShowSurveyUseCase(surveyRepo = get<ISurveyRepo>()) }

    factory<IDismissSurveyUseCase> { DismissSurveyUseCase(surveyRepo = get<ISurveyRepo>()) }

    // Both privacy-policy use cases depend only on the settings repository.
    factory<IShowPrivacyPolicyUseCase> { ShowPrivacyPolicyUseCase(settingsRepo = get<ISettingsRepo>()) }

    factory<ISubmitPrivacyPolicyUseCase> { SubmitPrivacyPolicyUseCase(settingsRepo = get<ISettingsRepo>()) }
}
