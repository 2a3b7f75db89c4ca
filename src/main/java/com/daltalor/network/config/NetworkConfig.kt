/*
 * Shared network constants: timeout, certificate pin, API and OAuth endpoints, a Retrofit
 * qualifier name, server status codes, and request header names and values.
 */
package com.daltalor.network.config

object NetworkConfig {


    const val TIMEOUT: Long = 1

    /**
     * Pin format is a hash algorithm prefix followed by a Base64 digest.
     */
    const val CERTIFICATE_PIN = "sha256/oLzEqoKjn6pdjZ1G2ydwtLz6aXDcSAfukMttv8DJ8Xs="
    const val HUAWEI_RETROFIT = "huaweiRetrofit"
    /**
     * The trailing slash lets Retrofit resolve relative endpoint paths under v1/.
     */
    const val BASE_URL = "https://api.shop.example/api/buyer/v1/"

    const val OAUTH_LINK = "https://api.shop.example/api/v1/oauth/token"

    object ServerErrorCodes {
        const val BAD_NETWORK_CODE = 300
        const val SUCCESS = 200
        const val UN_AUTHORIZED = 401
        const val FORBIDDEN = 403
        const val NOT_FOUND = 404
        const val INTERNAL_SERVER_ERROR = 500
        const val UN_PROCESSABLE_CONTENT = 422
        const val BAD_REQUEST = 401
    }

    object Headers {
        const val ACCEPT = "Accept"
        const val CONTENT_TYPE = "Content-Type"
        const val APPLICATION_JSON = "application/json"
        const val LOCALE = "x-language"
        const val AUTHORIZATION_HEADER = "Authorization"
        const val BEARER_TOKEN = "Bearer"
        /**
         * Header name whose value is DEVICE_VALUE.
         */
        const val DEVICE_KEY = "X-DEVICE"
        const val DEVICE_VALUE = "android"
    }
}
