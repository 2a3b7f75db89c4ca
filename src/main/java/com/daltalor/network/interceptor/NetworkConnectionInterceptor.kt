/*
 * Every request is checked for connectivity first and passes on unchanged if a network is
 * connected.
 */
package com.daltalor.network.interceptor

import android.content.Context
import android.net.ConnectivityManager
import com.daltalor.network.error.NoConnectionException
import okhttp3.Interceptor
import okhttp3.Response

// Fails a call at once with NoConnectionException when the device has no connected network.
class NetworkConnectionInterceptor(private val context: Context) : Interceptor {
    /**
     * activeNetworkInfo and isConnected are deprecated platform calls; the suppression silences
     * only those warnings.
     */
    @Suppress("DEPRECATION")
    override fun intercept(chain: Interceptor.Chain): Response {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // A null activeNetworkInfo also counts as offline, because only a true isConnected lets
        // the call proceed.
        if (manager.activeNetworkInfo?.isConnected != true) throw NoConnectionException()
        return chain.proceed(chain.request())
    }
}
