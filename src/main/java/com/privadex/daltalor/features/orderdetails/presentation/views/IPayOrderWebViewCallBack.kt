package com.privadex.daltalor.features.orderdetails.presentation.views

/**
 * Declares no members, so implementing it requires no methods.
 */
interface IPayOrderWebViewCallBack
