/*
 * Base view model that holds a repository and exposes loading, error and cart-count events, saving
 * session data to shared preferences. generateNewToken builds an OAuth client, shows the loading
 * flag around the token request, and stores the access and refresh tokens before calling the
 * optional callback. getTotalItemsCount collects the cart count from the repository and clears the
 * cached cart when the count is zero. saveDataLocal stores the chosen location's identifiers and
 * flags.
 */
package com.privadex.daltalor.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import ca.zaltavan.oauth2library.OAuth2Client
import ca.zaltavan.oauth2library.OAuthResponse
import com.privadex.daltalor.features.location.presentation.chooselocation.LocationSupportUIModel
import com.privadex.daltalor.utils.SingleLiveEvent
import com.daltalor.model.data.AppConfig
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import timber.log.Timber
import java.util.concurrent.TimeUnit
import kotlin.Unit

open class BaseViewModel<D : BaseRepo>(val dataResources: D) : ViewModel() {
    var isLoading: SingleLiveEvent<Boolean> = SingleLiveEvent()
    var isLoadingWhiteBg: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val cartTotalItemsObserver = SingleLiveEvent<Int>()

    var errorObserver: SingleLiveEvent<String> = SingleLiveEvent()

    fun clearCachedProducts() {
        dataResources.sharedPreference.saveString("cart_items", "")
    }

    fun generateNewToken(
        appConfig: AppConfig,
        uuId: String,
        successCallBack: ((OAuthResponse) -> Unit)? = null
    ) {
        val serverUrl: String = appConfig.authBaseUrl
        val okHttpClientBuilder: OkHttpClient.Builder = OkHttpClient().newBuilder()
        okHttpClientBuilder.connectTimeout(1, TimeUnit.MINUTES)
        okHttpClientBuilder.readTimeout(1, TimeUnit.MINUTES)
        val okHttpClient = okHttpClientBuilder.build()
        // Loading is switched on here and switched off only inside the token callback, whatever
        // the response.
        isLoading.postValue(true)
        // The same uuId is passed as both of the first two builder arguments.
        val builder = OAuth2Client.Builder(uuId, uuId, serverUrl).okHttpClient(
            okHttpClient
        )

        val oAuthClient = builder!!.build()
        oAuthClient.requestAccessToken { response ->
            isLoading.postValue(false)
            // On failure nothing is stored and successCallBack is not called, so callers only see
            // loading turn off.
            if (response.isSuccessful) {
                Timber.d("token received")
                dataResources.sharedPreference.saveString("ACCESS_TOKEN", response.accessToken)
                dataResources.sharedPreference.saveString("REFRESH_TOKEN", response.refreshToken)
                successCallBack?.invoke(response)
            }
        }
    }

    fun getTotalItemsCount() {
        viewModelScope.launch {
            dataResources.getTotalItemsCount()
                // Failures are ignored; the observer keeps its last value.
                .catch { }
                .collect { response ->
                    response?.let {
                        val totalItem = it.totalItem
                        // A zero count empties the "cart_items" preference before the count is
                        // posted.
                        if (totalItem == 0)
                            clearCachedProducts()
                        cartTotalItemsObserver.postValue(totalItem)
                    }
                }
        }
    }

    fun saveDataLocal(response: LocationSupportUIModel?, latitude: String, longitude: String) {
        // The string template turns a null response or field into the text "null", which is what
        // gets saved.
        dataResources.sharedPreference.saveString("USER_UUID", "${response?.uuId}")
        dataResources.sharedPreference.saveString("STORE_ID", "${response?.storeId}")
        dataResources.sharedPreference.saveString("CITY_ID", "${response?.cityId}")
        dataResources.sharedPreference.saveString("LAST_LATITUDE", latitude)
        dataResources.sharedPreference.saveString("LAST_LONGITUDE", longitude)
        // A null response or null inRegion stores false.
        dataResources.sharedPreference.saveBoolean("STORE_IN_REGION", response?.inRegion ?: false)
        // Comparing with true maps a null storeOnDemand to false as well.
        dataResources.sharedPreference.saveBoolean("IS_STORE_ON_Demand", response?.storeOnDemand == true)
    }

    fun setIsLoading(loading: Boolean) {
        isLoading.postValue(loading)
    }

    fun setIsWhiteLoading(loading: Boolean) {
        isLoadingWhiteBg.postValue(loading)
    }
}
