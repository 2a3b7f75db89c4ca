package com.privadex.daltalor.features.checkout.models
