package com.daltalor.util.navigation
