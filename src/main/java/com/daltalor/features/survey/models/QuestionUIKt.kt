package com.daltalor.features.survey.models
