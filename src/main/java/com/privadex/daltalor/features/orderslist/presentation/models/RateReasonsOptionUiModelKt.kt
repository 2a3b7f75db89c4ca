package com.privadex.daltalor.features.orderslist.presentation.models
