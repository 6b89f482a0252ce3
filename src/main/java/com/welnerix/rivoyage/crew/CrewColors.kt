package com.welnerix.rivoyage.crew

import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.graphics.Color

/** The crew app's Material 3 colour scheme: river blue, with a clear red for refusals and missing guests. */
val CrewColors = lightColorScheme(
    primary = Color(0xFF0B4F71),
    onPrimary = Color.White,
    primaryContainer = Color(0xFFC9E6F5),
    onPrimaryContainer = Color(0xFF002233),
    secondary = Color(0xFF3E6373),
    onSecondary = Color.White,
    tertiary = Color(0xFF8A5A00),
    onTertiary = Color.White,
    error = Color(0xFFB3261E),
    onError = Color.White,
    errorContainer = Color(0xFFF9DEDC),
    onErrorContainer = Color(0xFF410E0B),
)
