/*
 * Supplies the bodies of Koin definitions as one callable per id. An instance keeps its classId,
 * and each time Koin calls invoke with a scope it returns the object for that id, building it from
 * the scope's definitions where it has constructor arguments. Every branch returns a non-null
 * object even though the declared type is Any?. For example, an instance made with id 6 asks the
 * scope for a Context and returns a new CheckoutDateHandler built from it, while one made with id
 * 4 needs nothing from the scope and returns a new LoadingHandler.
 */
package com.privadex.daltalor.di

import android.content.Context

import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.remoteConfigSettings
import com.privadex.daltalor.R
import com.privadex.daltalor.config.AppUriNavigator
import com.privadex.daltalor.core.delegates.LoadingHandler
import com.privadex.daltalor.core.error.ErrorHandler
import com.privadex.daltalor.data.prefs.SharedPreference
import com.privadex.daltalor.domain.interactors.CacheLocationUseCase
import com.privadex.daltalor.domain.interactors.CacheProductUseCase
import com.privadex.daltalor.domain.interactors.GetCachedProductsUseCase
import com.privadex.daltalor.domain.interactors.GetOrderTypeUseCase
import com.privadex.daltalor.domain.interactors.GetSyncedLanguageUseCase
import com.privadex.daltalor.domain.interactors.ISaveCartTotalItemsCountUseCae
import com.privadex.daltalor.domain.interactors.IUpdateCurrentLanguageUseCase
import com.privadex.daltalor.domain.interactors.SaveCartTotalItemsCountUseCae
import com.privadex.daltalor.domain.interactors.SetOrderTypeUseCase
import com.privadex.daltalor.domain.interactors.UpdateCurrentLanguageUseCase
import com.privadex.daltalor.features.address.domain.AddressRepo
import com.privadex.daltalor.features.appconfig.domain.GetApiConfigUseCase
import com.privadex.daltalor.features.appconfig.domain.IGetApiConfigUseCase
import com.privadex.daltalor.features.appconfig.domain.SetApiConfigUseCase
import com.privadex.daltalor.features.auth.presentation.token.GenerateNewTokenUseCase
import com.privadex.daltalor.features.auth.presentation.verification.domain.CacheProductsListUseCase
import com.privadex.daltalor.features.cart.domain.ClearCartCachedItemsUseCase
import com.privadex.daltalor.features.cart.domain.GetCartCachedItemsCountUseCase
import com.privadex.daltalor.features.checkout.CheckoutDateHandler
import com.privadex.daltalor.features.home.data.HomeRepo
import com.privadex.daltalor.features.location.domain.CheckLocationSupportUseCase
import com.privadex.daltalor.features.products.data.ProductsRepo
import com.privadex.daltalor.features.settings.domain.ISettingsRepo
import com.privadex.daltalor.features.settings.domain.ShowPrivacyPolicyUseCase
import com.privadex.daltalor.features.settings.domain.SubmitPrivacyPolicyUseCase
import com.privadex.daltalor.features.splash.data.SplashRepo
import com.privadex.daltalor.features.splash.domain.GetAppConfigUseCase
import com.privadex.daltalor.features.survey.domain.DismissSurveyUseCase
import com.privadex.daltalor.features.survey.domain.GetSurveyQuestionsUseCase
import com.privadex.daltalor.features.survey.domain.ISurveyRepo
import com.privadex.daltalor.features.survey.domain.ShowSurveyUseCase
import com.privadex.daltalor.features.survey.domain.SubmitSurveyUseCase
import com.daltalor.navigation.Navigator
import com.daltalor.preferences.session.SessionService

import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Builds every definition of appModule, delegateModules, featureRelatedModules and useCaseModules,
 * and classId picks which one. Ids 0–3 belong to appModule, 4–5 to delegateModules, 6 to
 * featureRelatedModules and the rest to useCaseModules.
 */
class AppModuleDefinitions(private val classId: Int) : Function2<Scope, ParametersHolder, Any?> {
	/**
	 * holder is never read, so parameters passed at injection time are ignored.
	 */
	override fun invoke(scope: Scope, holder: ParametersHolder): Any? {
		// Dependencies are resolved through scope.get on each call. A type with no definition
		// throws here, when the object is requested.
		when (classId) {
			// Only id 0 of the appModule ids reads other definitions; ids 1 to 3 never touch the
			// scope.
			0 -> {
				 val appModule = com.privadex.daltalor.di.appModule
				// Requires Navigator and HomeRepo to be resolvable from the same scope.
				return AppUriNavigator(navigator = scope.get<Navigator>(), homeRepo = scope.get<HomeRepo>())
			}
			// Ids 1 and 2 return the same literal strings that appModule registers.
			1 -> {
				 val appModule = com.privadex.daltalor.di.appModule
				return "pref_key"
			}
			2 -> {
				 val appModule = com.privadex.daltalor.di.appModule
				return "BuildConfig.DatabaseName"
			}
			3 -> {
				 val appModule = com.privadex.daltalor.di.appModule
				// Must match the settings in appModule: a zero fetch interval and
				// R.xml.remote_config defaults, both applied without waiting.
				return FirebaseRemoteConfig.getInstance().apply {
                    setConfigSettingsAsync(
                        remoteConfigSettings {
                            // With a zero minimum interval, cached config counts as stale at once,
                            // so each fetch may go to the Remote Config backend.
                            minimumFetchIntervalInSeconds = 0
                        })
                    // Keys read before fetched values are activated fall back to the values in
                    // this XML resource.
                    setDefaultsAsync(R.xml.remote_config)
                }
			}
			4 -> {
				 val delegateModules = com.privadex.daltalor.di.delegateModules
				// There are no constructor arguments, so nothing is resolved. Each invoke makes a
				// fresh handler, and whether callers share one depends on whether the registration
				// is single or factory. The same holds for id 5.
				return LoadingHandler()
			}
			5 -> {
				 val delegateModules = com.privadex.daltalor.di.delegateModules
				return ErrorHandler()
			}
			6 -> {
				 val featureRelatedModules = com.privadex.daltalor.di.featureRelatedModules
				// Context is resolved like any other definition, so one must be registered, for
				// instance by passing androidContext when Koin is started.
				return CheckoutDateHandler(scope.get<Context>())
			}
			7 -> {
				 val useCaseModules = com.privadex.daltalor.di.useCaseModules
				// Ids 7 and 18 both take ProductsRepo by its concrete type. Whether they get the
				// same repo instance is decided by that repo's registration, not here.
				return CacheProductUseCase(scope.get<ProductsRepo>())
			}
			8 -> {
				 val useCaseModules = com.privadex.daltalor.di.useCaseModules
				// Ids 8 to 11 resolve ISurveyRepo by interface, so the survey repo has to be
				// registered under that interface type, not only its class.
				return GetSurveyQuestionsUseCase(scope.get<ISurveyRepo>())
			}
			9 -> {
				 val useCaseModules = com.privadex.daltalor.di.useCaseModules
				return SubmitSurveyUseCase(scope.get<ISurveyRepo>())
			}
			10 -> {
				 val useCaseModules = com.privadex.daltalor.di.useCaseModules
				return DismissSurveyUseCase(scope.get<ISurveyRepo>())
			}
			11 -> {
				 val useCaseModules = com.privadex.daltalor.di.useCaseModules
				return ShowSurveyUseCase(scope.get<ISurveyRepo>())
			}
			12 -> {
				 val useCaseModules = com.privadex.daltalor.di.useCaseModules
				// Ids 12–15 and 25–26 each take the shared SessionService.
				return SetApiConfigUseCase(scope.get<SessionService>())
			}
			13 -> {
				 val useCaseModules = com.privadex.daltalor.di.useCaseModules
				return GetApiConfigUseCase(scope.get<SessionService>())
			}
			14 -> {
				 val useCaseModules = com.privadex.daltalor.di.useCaseModules
				return GetOrderTypeUseCase(scope.get<SessionService>())
			}
			15 -> {
				 val useCaseModules = com.privadex.daltalor.di.useCaseModules
				return SetOrderTypeUseCase(scope.get<SessionService>())
			}
			16 -> {
				 val useCaseModules = com.privadex.daltalor.di.useCaseModules
				// Ids 16 and 17 likewise need a definition bound to ISettingsRepo.
				return ShowPrivacyPolicyUseCase(scope.get<ISettingsRepo>())
			}
			17 -> {
				 val useCaseModules = com.privadex.daltalor.di.useCaseModules
				return SubmitPrivacyPolicyUseCase(scope.get<ISettingsRepo>())
			}
			18 -> {
				 val useCaseModules = com.privadex.daltalor.di.useCaseModules
				return GetCachedProductsUseCase(scope.get<ProductsRepo>())
			}
			19 -> {
				 val useCaseModules = com.privadex.daltalor.di.useCaseModules
				// Ids 19, 21–23 and 27 depend on the SharedPreference interface, so an
				// implementation such as AppSharedPreference must be registered.
				return CacheProductsListUseCase(scope.get<SharedPreference>())
			}
			20 -> {
				 val useCaseModules = com.privadex.daltalor.di.useCaseModules
				// AddressRepo is requested by its class, so a definition bound only to an
				// interface it implements would not satisfy this lookup.
				return CheckLocationSupportUseCase(scope.get<AddressRepo>())
			}
			21 -> {
				 val useCaseModules = com.privadex.daltalor.di.useCaseModules
				// Resolves the interface IUpdateCurrentLanguageUseCase rather than id 22 directly,
				// so a definition must be bound to that type.
				return GetSyncedLanguageUseCase(scope.get<SharedPreference>(),scope.get<IUpdateCurrentLanguageUseCase>())
			}
			22 -> {
				 val useCaseModules = com.privadex.daltalor.di.useCaseModules
				// Takes only SharedPreference, while id 21 wraps an IUpdateCurrentLanguageUseCase
				// together with its own SharedPreference lookup.
				return UpdateCurrentLanguageUseCase(scope.get<SharedPreference>())
			}
			23 -> {
				 val useCaseModules = com.privadex.daltalor.di.useCaseModules
				// Arguments resolve left to right: SharedPreference first, then SessionService. A
				// failure on the first means the second is never looked up.
				return  CacheLocationUseCase(scope.get<SharedPreference>(),scope.get<SessionService>())
			}

			24 -> {
				 val useCaseModules = com.privadex.daltalor.di.useCaseModules
				// SplashRepo is resolved by its concrete class, imported from the splash feature's
				// data package.
				return GetAppConfigUseCase(scope.get<SplashRepo>())
			}
			25 -> {
				 val useCaseModules = com.privadex.daltalor.di.useCaseModules
				// Ids 25 and 26 differ only in the class built; both get their single argument
				// from SessionService.
				return GetCartCachedItemsCountUseCase(scope.get<SessionService>())
			}
			26 -> {
				 val useCaseModules = com.privadex.daltalor.di.useCaseModules
				return SaveCartTotalItemsCountUseCae(scope.get<SessionService>())
			}
			27 -> {
				 val useCaseModules = com.privadex.daltalor.di.useCaseModules
				// Likewise needs a definition bound to ISaveCartTotalItemsCountUseCae, while id 26
				// builds the concrete class.
				return ClearCartCachedItemsUseCase(scope.get<SharedPreference>(),scope.get<ISaveCartTotalItemsCountUseCae>())
			}
			else -> {
				 // Any id other than 0–27, including negatives, lands here and builds
				 // GenerateNewTokenUseCase.
				 val useCaseModules = com.privadex.daltalor.di.useCaseModules
				// Needs a definition bound to IGetApiConfigUseCase, while id 13 builds the
				// concrete GetApiConfigUseCase.
				return GenerateNewTokenUseCase(scope.get<IGetApiConfigUseCase>(),scope.get<SessionService>())
			}
		}
	}
}
