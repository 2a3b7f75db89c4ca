package com.daltalor.navigation.compose
