package com.daltalor.util.extensions
