/*
 * Holds a theme name, defaulting to the light theme constant.
 */
package com.melvolio.core_module.theme

data class ThemeModel(val theme: String = DEFAULT_THEME)
