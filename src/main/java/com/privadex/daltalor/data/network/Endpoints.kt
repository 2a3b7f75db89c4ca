/*
 * Holds the relative request paths of the backend API as compile-time string constants, one per
 * operation, loosely grouped by area such as products, cart, orders, wallet and client account.
 * Because each is a const val, its value is inlined wherever it is used, so a changed path takes
 * effect only after dependent code is recompiled. Many paths carry a version suffix such as V2,
 * -v2 or -v5 that is part of the literal string, so the exact constant chosen decides which
 * endpoint is called. No path starts with a slash, and new ones should keep that form.
 */
package com.privadex.daltalor.data.network

const val GET_CATEGORIES_LIST = "categoryV2"
const val CHECK_AUTH = "client/check-authV2"


const val HOME_PAGE = "homepageV2"

const val CUSTOM_PAGE = "custompage"
/**
 * PRODUCT_IN_LIST further down is the same path without the -v2 suffix; the two are separate
 * constants and cannot be swapped for each other.
 */
const val GET_PRODUCT_IN_LIST = "client/list/product-v2"
const val GET_PRODUCTS = "products/list"
const val NOTIFIED_PRODUCTS = "products/notified-products"
const val RECOMMENDED_PRODUCTS = "products/recommended"
const val GET_PRICES_RANGE = "products/price-range"

const val SEARCH = "search"

const val LISTS = "client/list"
const val PRODUCT_IN_LIST = "client/list/product"
const val ADD_LIST_PRODUCTS_TO_CART = "client/list/add-products-to-cart"
/**
 * The save-v5 segment is part of the literal path, so changing it redirects every request built
 * from this constant.
 */
const val ADD_TO_CART = "cart/save-v5"
const val NOTIFY = "client/notifyV2"

const val LIST_ITEMS_IN_CART = "customer/products-sync"
const val CART_ITEMS_LIST_URL = "cart/list/items-with-summary"
const val CHECK_COUPON = "cart/couponV2"
const val CART_SUMMARY = "cart/summary"


const val CLEAR_CART = "cart"
const val CANCEL_ORDER = "order"
const val PAST_ORDERS = "order/historyV2"
const val CURRENT_ORDERS = "order/current"

const val APPROVE_ORDER_REPLACEMENT = "order/approve-replacementV2"

const val CITIES = "cities"
const val ORDER_DETAILS = "order/details-information"
const val ORDER_NOTE = "order/note"
const val SEARCH_INFO = "search-info"
const val SEARCH_BY_BARCODE = "products/search-by-barcode"
const val GET_PRODUCTS_COUNT = "products/count"

const val REGISTER = "client/create"

const val CHECK_OTP = "client/check-otp"

const val UPDATE_FCM_TOKEN = "client/device/update"
const val GET_UUID = "client/get-uuid"
const val GET_WALLET_BALANCE = "wallet/balance"
const val GET_WALLET_LOGS_BALANCE = "wallet/logs"


const val COUPONS_LIST = "order/coupons"
const val DELIVERY_TIMES_LIST = "order/time-slot-list"


const val CREATE_ORDER = "order/storeV2"
const val SCHEDULED_ORDERS = "order/scheduledV2"

const val PRODUCTS_DETAILS_V2 = "products/detailsV2"
const val PRODUCTS_DETAILS_COUNT_VIEW = "products/product-count-view"
const val EDIT_ORDER_PRODUCTS_QUANTITY = "edit-cart/save-v1"
const val CANCEL_EDIT_ORDER = "order/cancelEdit"
const val GET_ORDER_PRODUCTS = "order/editV2"
const val EDIT_ORDER = "order/update"
const val GET_ORDER_SUMMARY_AFTER_UPDATE = "edit-cart/summary"
const val SHOW_ORDER_PRODUCTS = "order/products"

const val REMOVE_GUEST_USER = "client/remove-guest-user"

const val CART_PRICES_CHANGED = "cart/change-price/customer-notified"

const val UPDATE_IF_PRODUCTS_OUT_OF_STOCK = "cart/call/update"

const val DELETE_ACCOUNT = "client/delete"

/**
 * The {id} segment is a placeholder that must be replaced with a product group id before the
 * request is sent; the two paths below need the same substitution.
 */
const val PRODUCT_GROUP_PRODUCTS = "product-group/{id}/products"
const val PRODUCT_GROUP_BRANDS = "product-group/{id}/brands"
const val PRODUCT_GROUP_CATEGORIES = "product-group/{id}/categories"

/**
 * These two constants have similar names but different paths; only the second one points at the
 * OTP verification path.
 */
const val CHANGE_PHONE_NUMBER = "client/change-mobile"
const val CHANGE_MOBILE_NUMBER = "client/change-mobile-verify-otp"


const val RESEND_OTP = "client/reSend-otp"

const val BRAND_LIST = "brandpage"

const val BRAND_CATEGORIES = "get-categories-by-brand"

const val DEVICE_INFO = "order/device"

const val MINUMUM_AMOUNT = "order/checkOutV2"

/**
 * LogOut and CheckLocation break the upper-case naming of the other constants, so references must
 * use these exact spellings.
 */
const val LogOut = "client/logoutV2"


const val EDIT_DELIVERY_DATE = "order/delivery"

const val RE_ORDER = "order/reorder"


const val GET_PROFILE_INFO = "client/personal-information"


const val ADDRESS = "client/addressV2"


const val INVITE_FRIEND = "client/referral"

const val FAQ_QUESTIONS = "faq-questions"


const val ORDER_REPLACEMENT = "order/replacementsV2"


/**
 * {refund_id} must be replaced with a refund id before use; ORDER_REFUNDS_LIST below is the same
 * path without that segment.
 */
const val GET_REFUND_DETAILS = "order/refunds/{refund_id}"

const val GET_BRANDS_BY_SUB_CATEGORY = "get-brands-by-category"
const val BRAND_NAME = "get-brand"
const val SHOW_ORDER_OUT_OF_STOCK_PRODUCTS = "order/out-of-stock-products"

const val FAVORITE_PRODUCT = "client/favorite"

const val GET_FAVORITE_PRODUCTS = "client/favorite-v2"

const val ORDER_VAT_INVOICE = "order/vat-invoice"

const val ORDER_REFUNDS_LIST = "order/refunds"

const val GENERATE_INVOICE_PDF_URL = "order/download-invoice"

const val GENERATE_TAMARA_PAYMENT_URL = "order/generate-tamara-payment-url"

const val CHECK_OFFERS = "check-offer-days"

const val PRODUCTS_NOTIFY_ME = "products/notify-me"

const val CONFIG = "config"
const val RATE_ORDER = "order/rate"
const val RATING_REASONS = "order/rate/list"

const val CANCELLATION_REASONS = "order/cancellation-reasons"


const val SCALES_GROUP = "scales-group"

const val SEARCH_HISTORY = "search-history"

const val UPDATE_CLIENT_LANGUAGE = "client/language"


const val SET_VIEW_EVENT = "banner/increase-event"
const val OFFERS_PAGE_URL = "offerspage"

const val COUNT_ITEMS_IN_CART = "cart/count-items"

const val CheckLocation = "client/check-location"
