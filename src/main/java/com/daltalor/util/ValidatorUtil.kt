package com.daltalor.util
