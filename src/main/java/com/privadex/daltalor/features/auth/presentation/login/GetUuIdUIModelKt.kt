package com.privadex.daltalor.features.auth.presentation.login
