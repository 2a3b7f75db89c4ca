package com.daltalor.design.utils.extensions
