package com.daltalor.network.di.factory

import com.daltalor.network.config.NetworkConfig

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.HttpsURLConnection
import javax.net.ssl.SSLSession

/**
 * The host must be a case-sensitive substring of BASE_URL, for example "api.shop.example".
 */
class HttpClientHostnameVerifier : HostnameVerifier {
    // only the API host is allowed, and its certificate must still match the host name
    override fun verify(name: String, session: SSLSession?) =
        NetworkConfig.BASE_URL.contains(name, false) &&
            session != null &&
            HttpsURLConnection.getDefaultHostnameVerifier().verify(name, session)
}
