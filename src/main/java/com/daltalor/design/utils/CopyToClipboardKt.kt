package com.daltalor.design.utils
