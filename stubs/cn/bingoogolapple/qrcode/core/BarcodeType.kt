// Stand-in for BGAQRCode's BarcodeType (not served here): which barcode formats the scanner view decodes.
package cn.bingoogolapple.qrcode.core

/**
 * The library's enum also has narrower types, among them ONLY_QR_CODE and CUSTOM.
 */
enum class BarcodeType { ALL }
