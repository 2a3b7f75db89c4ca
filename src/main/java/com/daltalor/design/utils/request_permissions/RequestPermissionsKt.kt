package com.daltalor.design.utils.request_permissions
