/*
 * Callback for reporting which theme name the user tapped.
 */
package com.melvolio.hafeziquran.utils.theme

interface OnThemeSelectListener {
    fun onSelect(themeName: String)

}
