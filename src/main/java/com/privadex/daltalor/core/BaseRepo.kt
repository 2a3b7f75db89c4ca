/*
 * Holds the API factory, preferences and network factory shared by repositories, and exposes three
 * event holders that report request failures. Each request is wrapped in a
 * NetworkBoundFileResource with the NETWORK_ONLY strategy and no file manager, and is returned as
 * a flow. The response text is parsed with Gson into the response type. Failures go to
 * handlingGeneralException, which turns the status code into a posted event.
 */
package com.privadex.daltalor.core

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.privadex.daltalor.data.DataStrategy
import com.privadex.daltalor.data.DaltalorExceptions
import com.privadex.daltalor.data.models.responses.CartCountItemsRemoteResponse
import com.privadex.daltalor.data.models.responses.LocationSupportResponseRemote
import com.privadex.daltalor.data.network.NetworkBoundFileResource
import com.privadex.daltalor.data.network.apis.ApiFactory
import com.privadex.daltalor.data.network.networkfactory.NetworkFactoryInterface
import com.privadex.daltalor.data.prefs.SharedPreference
import com.privadex.daltalor.utils.SingleLiveEvent
import kotlinx.coroutines.flow.Flow

open class BaseRepo constructor(
  val apiFactory: ApiFactory,
  val sharedPreference: SharedPreference,
  val networkFactory: NetworkFactoryInterface
) {

  /**
   * Receives the exception's own message when neither a known status code nor the handling flags
   * route it elsewhere.
   */
  val exceptionMessage = SingleLiveEvent<Any>()
  /**
   * The first value is true for codes 100 and 300 and false on reset; the second is the
   * handlingStatusCode100 flag.
   */
  val noNetworkConnectionObserver = SingleLiveEvent<Pair<Boolean, Boolean>>()
  val serverErrorObserver = SingleLiveEvent<Pair<Boolean, Boolean>>()

  fun checkLocationSupport(latitude: String?, longitude: String?, region: String?): Flow<*>? =
    object : NetworkBoundFileResource<LocationSupportResponseRemote>(
      networkFactory = networkFactory,
      strategy = DataStrategy.Strategies.NETWORK_ONLY,
      fileManager = null,
      call = suspend { apiFactory.addressApis.checkLocationSupport(latitude, longitude, region) }
    ) {
      override fun String.convert(): LocationSupportResponseRemote =
        Gson().fromJson(this, object : TypeToken<LocationSupportResponseRemote?>() {}.type)

      // Qualified with this@BaseRepo to reach the repository method from inside the anonymous
      // object.
      override fun onFetchFailed(exception: DaltalorExceptions) =
        this@BaseRepo.handlingGeneralException(exception)

    }.asFlow()

  /**
   * Callers pass false for either flag to mute that path; in the fallback branch both flags false
   * means no event is posted at all.
   */
  fun handlingGeneralException(
    exception: DaltalorExceptions,
    handlingStatusCode100: Boolean = true,
    handlingStatusCode500: Boolean = true
  ) {
    // Status codes without a branch fall through to the generic message / server error handling
    when (exception.statusCode) {
      // Codes 300 and 100 post the same no-connection pair, e.g. (true, true) with default flags.
      300 -> {
        noNetworkConnectionObserver.postValue(Pair(true, handlingStatusCode100))
      }
      100 -> {
        noNetworkConnectionObserver.postValue(Pair(true, handlingStatusCode100))
      }
      // No observer is updated for 403, 422 or 901.
      403 -> {

      }
      422 -> {

      }
      500 -> {
        serverErrorObserver.value = Pair(handlingStatusCode500, handlingStatusCode100)
      }
      502 -> {
        serverErrorObserver.value = Pair(handlingStatusCode500, handlingStatusCode100)
      }
      901 -> {

      }
      // Code 0 clears both observers to (false, false).
      0 -> {
        noNetworkConnectionObserver.value = Pair(false, false)
        serverErrorObserver.value = Pair(false, false)
      }
      else -> {
        val x = exception.exception

        // For example, status 404 with a message of "Not found" and default flags sets
        // exceptionMessage to "Not found"; a null or empty message instead gives
        // serverErrorObserver the pair (true, true).
        if (x?.isEmpty() == false && handlingStatusCode100)
          exceptionMessage.value = x
        else if (handlingStatusCode500)
          serverErrorObserver.value = Pair(true, handlingStatusCode100)
      }
    }
  }

  fun getTotalItemsCount() = TotalItemsCountFetcher(this, networkFactory, TotalItemsCountRequest(this)).asFlow()

  /**
   * Wraps the cart-count call so that a method reference can be passed as the resource's call.
   */
  class TotalItemsCountRequest(private val repo: BaseRepo) {

    suspend operator fun invoke() =
      repo.apiFactory.homeApis.getTotalItemsInCart()
  }

  class TotalItemsCountFetcher(
    private val repo: BaseRepo,
    networkFactory: NetworkFactoryInterface,
    request: TotalItemsCountRequest
  ) : NetworkBoundFileResource<CartCountItemsRemoteResponse>(
    networkFactory,
    strategy = DataStrategy.Strategies.NETWORK_ONLY,
    fileManager = null,
    call = request::invoke
  ) {

    override fun String.convert(): CartCountItemsRemoteResponse =
      Gson().fromJson(this, object : TypeToken<CartCountItemsRemoteResponse>() {}.type)

    /**
     * Sends the failure to the same shared handling as checkLocationSupport.
     */
    override fun onFetchFailed(exception: DaltalorExceptions) {
      repo.handlingGeneralException(exception)

    }
  }

  companion object
}
