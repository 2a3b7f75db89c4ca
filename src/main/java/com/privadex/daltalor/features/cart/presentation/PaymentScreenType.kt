package com.privadex.daltalor.features.cart.presentation

// Screen the checkout (payment) screen was opened from.
enum class PaymentScreenType { CART }
