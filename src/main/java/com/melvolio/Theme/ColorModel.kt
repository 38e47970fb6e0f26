/*
 * Holds one theme's palette as color strings that Gson fills from a JSON object, matching each
 * field by its @SerializedName key rather than by the Kotlin property name. Each property ending
 * in Int turns the matching string into an Android color int through Color.parseColor, parsing
 * again on every read with nothing cached. ColorUtils.getColorModel builds instances with a plain
 * Gson(), so the @Expose marks filter nothing on that path. A key absent from the theme's JSON
 * object leaves its field null.
 */
package com.melvolio.Theme

import android.graphics.Color

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class ColorModel {

    @Expose
    @SerializedName("quran_index_back_color")
    val quranIndexBackgroundColorDark: String? = null

    @Expose
    @SerializedName("quran_index_color")
    val quranIndexBackgroundColor: String? = null

    /**
     * Filled from quran_view_pager_txt_color; renaming the property is harmless, but changing the
     * key string stops Gson from filling it.
     */
    @Expose
    @SerializedName("quran_view_pager_txt_color")
    val quranViewPagerUnselectedTxtColor: String? = null

    @Expose
    @SerializedName("home_screen_header_color")
    val homeScreenHeaderColor: String? = null

    @Expose
    @SerializedName("prayer_time_masjid_color")
    val prayerTimeMasjidColor: String? = null

    @Expose
    @SerializedName("background_color_transparent")
    val backgroundColorTransparent: String? = null

    @Expose
    @SerializedName("prayer_makruh_time_color")
    val prayerMakruhTimeColor: String? = null

    @Expose
    @SerializedName("prayer_time_row_color")
    val prayerTimeRowColor: String? = null

    @Expose
    @SerializedName("error_color")
    val errorColor: String? = null

    @Expose
    @SerializedName("salat_bottom_menu_background")
    val salatBottomMenuBackground: String? = null

    @Expose
    @SerializedName("prayer_name_text_color_bold")
    val prayerNameTextColorBold: String? = null

    @Expose
    @SerializedName("prayer_name_text_color")
    val prayerNameTextColor: String? = null

    @Expose
    @SerializedName("background_title_color_light")
    val backgroundTitleColorLight: String? = null

    @Expose
    @SerializedName("background_title_color_bold")
    val backgroundTitleColorBold: String? = null

    @Expose
    @SerializedName("background_title_color")
    val backgroundTitleColor: String? = null

    @Expose
    @SerializedName("background_colorful_title_color_bold")
    val backgroundColorfulTitleColorBold: String? = null

    @Expose
    @SerializedName("background_colorful_title_color")
    val backgroundColorfulTitleColor: String? = null

    @Expose
    @SerializedName("toolbar_subtitle_color")
    val toolbarSubTitleColor: String? = null

    @Expose
    @SerializedName("toolbar_title_color")
    val toolbarTitleColor: String? = null

    @Expose
    @SerializedName("switch_background_off_color")
    val switchBackgroundOffColor: String? = null

    @Expose
    @SerializedName("switch_background_on_color")
    val switchBackgroundOnColor: String? = null

    @Expose
    @SerializedName("home_menu_color_bold")
    val homeMenuColorBold: String? = null

    @Expose
    @SerializedName("home_menu_color")
    val homeMenuColor: String? = null

    @Expose
    @SerializedName("background_color_quran_dark")
    val backgroundColorQuranDark: String? = null

    @Expose
    @SerializedName("background_color_quran_light")
    val backgroundColorQuranLight: String? = null

    @Expose
    @SerializedName("background_color_selected")
    val backgroundColorSelected: String? = null

    @Expose
    @SerializedName("background_color")
    val backgroundColor: String? = null

    @Expose
    @SerializedName("menu_separator_color")
    val menuSeparatorColor: String? = null

    @Expose
    @SerializedName("accent_color")
    val accentColor: String? = null

    /**
     * These three fields are private, yet Gson still fills them, because it sets fields by
     * reflection regardless of Kotlin visibility.
     */
    @Expose
    @SerializedName("drawer_select_color")
    private val drawerSelectColor: String? = null

    @Expose
    @SerializedName("drawer_pressed_color")
    private val drawerPressedColor: String? = null

    @Expose
    @SerializedName("drawer_color")
    private val drawerColor: String? = null

    @Expose
    @SerializedName("navigation_color_transparent")
    val navigationColorTransparent: String? = null

    @Expose
    @SerializedName("navigation_color")
    val navigationColor: String? = null

    @Expose
    @SerializedName("status_bar_color_transparent")
    val statusBarColorTransparent: String? = null

    @Expose
    @SerializedName("status_bar_color")
    val statusBarColor: String? = null

    @Expose
    @SerializedName("toolbar_color_transparent")
    val toolbarColorTransparent: String? = null

    @Expose
    @SerializedName("toolbar_color")
    val toolbarColor: String? = null

    /**
     * Parsed on each read: "#RRGGBB" gets full alpha, so "#FF0000" gives 0xFFFF0000, while
     * "#AARRGGBB" keeps its own alpha. A string that Color.parseColor cannot parse makes this
     * getter throw IllegalArgumentException rather than return a fallback.
     */
    val toolbarColorInt: Int
        get() = Color.parseColor(toolbarColor)

    /**
     * Transparent variants go through the same parse, so any translucency has to come from the
     * alpha digits of the string; "#80000000" yields 0x80000000, which is black at about half
     * opacity.
     */
    val toolbarColorTransparentInt: Int
        get() = Color.parseColor(toolbarColorTransparent)

    val statusBarColorInt: Int
        get() = Color.parseColor(statusBarColor)

    val statusBarColorTransparentInt: Int
        get() = Color.parseColor(statusBarColorTransparent)

    val navigationColorInt: Int
        get() = Color.parseColor(navigationColor)

    val navigationColorTransparentInt: Int
        get() = Color.parseColor(navigationColorTransparent)

    val accentColorInt: Int
        get() = Color.parseColor(accentColor)

    val menuSeparatorColorInt: Int
        get() = Color.parseColor(menuSeparatorColor)

    val backgroundColorInt: Int
        get() = Color.parseColor(backgroundColor)

    val backgroundColorQuranLightInt: Int
        get() = Color.parseColor(backgroundColorQuranLight)

    val backgroundColorQuranDarkInt: Int
        get() = Color.parseColor(backgroundColorQuranDark)

    val backgroundColorSelectedInt: Int
        get() = Color.parseColor(backgroundColorSelected)

    val homeMenuColorInt: Int
        get() = Color.parseColor(homeMenuColor)

    val homeMenuColorBoldInt: Int
        get() = Color.parseColor(homeMenuColorBold)

    val switchBackgroundOnColorInt: Int
        get() = Color.parseColor(switchBackgroundOnColor)

    val switchBackgroundOffColorInt: Int
        get() = Color.parseColor(switchBackgroundOffColor)

    val toolbarTitleColorInt: Int
        get() = Color.parseColor(toolbarTitleColor)

    val toolbarSubTitleColorInt: Int
        get() = Color.parseColor(toolbarSubTitleColor)

    val backgroundColorfulTitleColorInt: Int
        get() = Color.parseColor(backgroundColorfulTitleColor)

    val backgroundColorfulTitleColorBoldInt: Int
        get() = Color.parseColor(backgroundColorfulTitleColorBold)

    /**
     * The title color getters come in plain, bold and light forms, and each reads only its own
     * field. An entry missing from the theme therefore affects only the getter built on it.
     */
    val backgroundTitleColorInt: Int
        get() = Color.parseColor(backgroundTitleColor)

    val backgroundTitleColorBoldInt: Int
        get() = Color.parseColor(backgroundTitleColorBold)

    val backgroundTitleColorLightInt: Int
        get() = Color.parseColor(backgroundTitleColorLight)

    val prayerNameTextColorInt: Int
        get() = Color.parseColor(prayerNameTextColor)

    val prayerNameTextColorBoldInt: Int
        get() = Color.parseColor(prayerNameTextColorBold)

    val salatBottomMenuBackgroundInt: Int
        get() = Color.parseColor(salatBottomMenuBackground)

    val errorColorInt: Int
        get() = Color.parseColor(errorColor)

    val prayerTimeRowColorInt: Int
        get() = Color.parseColor(prayerTimeRowColor)

    val prayerMakruhTimeColorInt: Int
        get() = Color.parseColor(prayerMakruhTimeColor)

    val backgroundColorTransparentInt: Int
        get() = Color.parseColor(backgroundColorTransparent)

    val prayerTimeMasjidColorInt: Int
        get() = Color.parseColor(prayerTimeMasjidColor)

    val homeScreenHeaderColorInt: Int
        get() = Color.parseColor(homeScreenHeaderColor)

    val quranViewPagerUnselectedTxtColorInt: Int
        get() = Color.parseColor(quranViewPagerUnselectedTxtColor)

    val quranIndexBackgroundColorInt: Int
        get() = Color.parseColor(quranIndexBackgroundColor)

    /**
     * This Dark getter reads quranIndexBackgroundColorDark, which is filled from the
     * quran_index_back_color key, not from quran_index_color.
     */
    val quranIndexBackgroundColorIntDark: Int
        get() = Color.parseColor(quranIndexBackgroundColorDark)
}
