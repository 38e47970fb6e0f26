/*
 * Holds the app's theme colors as hex strings, one field per JSON key, and turns each into a
 * packed ARGB int on request. Most colors have a String getter that returns the raw value and an
 * Int getter that runs Color.parseColor on every call, with no caching. Two Int getters instead
 * derive a translucent variant by adding an alpha to the base status bar or navigation color. The
 * Gson annotations map each JSON key to its field, and a key missing from the parsed JSON leaves
 * its field null.
 */
package com.melvolio.core_module.theme;

import android.graphics.Color;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Has only the implicit no-argument constructor, so every field stays null until Gson or other
 * code fills it.
 */
public class ColorModel {

    @SerializedName("toolbar_color")
    @Expose
    private String toolbarColor;

    /**
     * Read as its own value; it is not derived from toolbarColor.
     */
    @SerializedName("toolbar_color_transparent")
    @Expose
    private String toolbarColorTransparent;

    @SerializedName("status_bar_color")
    @Expose
    private String statusBarColor;

    /**
     * A separate value from the translucent color getStatusBarTransparentColorInt computes, which
     * starts from statusBarColor instead.
     */
    @SerializedName("status_bar_color_transparent")
    @Expose
    private String statusBarColorTransparent;

    @SerializedName("navigation_color")
    @Expose
    private String navigationColor;

    /**
     * Likewise independent of getNavigationTransparentColorInt, which starts from navigationColor.
     */
    @SerializedName("navigation_color_transparent")
    @Expose
    private String navigationColorTransparent;

    @SerializedName("accent_color")
    @Expose
    private String accentColor;

    @SerializedName("menu_separator_color")
    @Expose
    private String menuSeparatorColor;

    @SerializedName("background_color")
    @Expose
    private String backgroundColor;

    @SerializedName("background_color_quran_dark")
    @Expose
    private String backgroundColorQuranDark;

    @SerializedName("background_color_quran_light")
    @Expose
    private String backgroundColorQuranLight;

    @SerializedName("background_color_selected")
    @Expose
    private String backgroundColorSelected;

    @SerializedName("background_color_transparent")
    @Expose
    private String backgroundColorTransparent;

    @SerializedName("home_menu_color")
    @Expose
    private String homeMenuColor;

    @SerializedName("home_menu_color_bold")
    @Expose
    private String homeMenuColorBold;

    @SerializedName("switch_background_on_color")
    @Expose
    private String switchBackgroundOnColor;

    @SerializedName("switch_background_off_color")
    @Expose
    private String switchBackgroundOffColor;

    @SerializedName("toolbar_title_color")
    @Expose
    private String toolbarTitleColor;

    @SerializedName("toolbar_title_color_selector")
    @Expose
    private String toolbarTitleColorSelector;

    @SerializedName("toolbar_subtitle_color")
    @Expose
    private String toolbarSubTitleColor;

    @SerializedName("background_colorful_title_color")
    @Expose
    private String backgroundColorfulTitleColor;

    @SerializedName("background_colorful_title_color_bold")
    @Expose
    private String backgroundColorfulTitleColorBold;

    @SerializedName("background_highlighted_title_color")
    @Expose
    private String backgroundHighlightedTitleColor;

    /**
     * The language screen colors its Cancel and OK text with this; its list uses the bold and
     * light variants for row titles and subtitles.
     */
    @SerializedName("background_title_color")
    @Expose
    private String backgroundTitleColor;

    @SerializedName("background_title_color_bold")
    @Expose
    private String backgroundTitleColorBold;

    @SerializedName("background_title_color_light")
    @Expose
    private String backgroundTitleColorLight;

    @SerializedName("prayer_name_text_color")
    @Expose
    private String prayerNameTextColor;

    @SerializedName("prayer_name_text_color_bold")
    @Expose
    private String prayerNameTextColorBold;

    @SerializedName("salat_bottom_menu_background")
    @Expose
    private String salatBottomMenuBackground;

    @SerializedName("error_color")
    @Expose
    private String errorColor;

    @SerializedName("prayer_time_row_color")
    @Expose
    private String prayerTimeRowColor;

    @SerializedName("prayer_makruh_time_color")
    @Expose
    private String prayerMakruhTimeColor;

    @SerializedName("prayer_time_masjid_color")
    @Expose
    private String prayerTimeMasjidColor;

    @SerializedName("home_screen_header_color")
    @Expose
    private String homeScreenHeaderColor;

    /**
     * The Java names differ from the keys: this field is read from quran_index_color and the next
     * from quran_index_back_color, and renaming a field does not change the key read.
     */
    @SerializedName("quran_index_color")
    @Expose
    private String quranIndexBackgroundColor;

    @SerializedName("quran_index_back_color")
    @Expose
    private String quranIndexBackgroundColorDark;

    @SerializedName("drawer_color")
    @Expose
    private String drawerColor;

    @SerializedName("drawer_select_color")
    @Expose
    private String drawerSelectColor;

    @SerializedName("drawer_pressed_color")
    @Expose
    private String drawerPressedColor;

    @SerializedName("home_header_back_color")
    @Expose
    private String homeHeaderBackgroundColor;

    @SerializedName("quran_view_pager_txt_color")
    @Expose
    private String quranViewPagerTxtColor;


    /**
     * Each color has this pair: the String getter returns the raw value and the Int getter parses
     * it.
     */
    public String getToolbarColor() {
        return toolbarColor;
    }

    /**
     * Color.parseColor accepts #RRGGBB, #AARRGGBB and a few color names, and throws
     * IllegalArgumentException for anything else; it parses again on every call, since nothing is
     * cached.
     */
    public int getToolbarColorInt(){
        return Color.parseColor(toolbarColor);
    }

    public String getToolbarColorTransparent() {
        return toolbarColorTransparent;
    }

    public int getToolbarColorTransparentInt(){
        // Parses the stored toolbar_color_transparent value as written; no alpha is added here,
        // unlike the two derived getters.
        return Color.parseColor(toolbarColorTransparent);
    }

    public String getStatusBarColor() {
        return statusBarColor;
    }

    public int getStatusBarColorInt(){
        return Color.parseColor(statusBarColor);
    }

    /**
     * Builds a translucent status bar color from statusBarColor rather than from the
     * status_bar_color_transparent key.
     */
    public int getStatusBarTransparentColorInt(){
        // For #RRGGBB values, prepend an alpha of 0xbb
        if(statusBarColor.length() == 7){
            // For example, #1A2B3C becomes #bb1A2B3C, whose alpha 0xbb is 187 of 255, about 73
            // percent opaque.
            String color = statusBarColor.replace("#", "#bb");
            return Color.parseColor(color);
        } else {
            // Any other length, such as a 9-character #AARRGGBB value, keeps its own alpha, and a
            // color name is parsed unchanged.
            return getStatusBarColorInt();
        }
    }

    public String getStatusBarColorTransparent() {
        return statusBarColorTransparent;
    }

    public int getStatusBarColorTransparentInt(){
        // The key's value is parsed as is, so any translucency must already be in its #AARRGGBB
        // form.
        return Color.parseColor(statusBarColorTransparent);
    }

    public String getNavigationColor() {
        return navigationColor;
    }

    public int getNavigationColorInt(){
        return Color.parseColor(navigationColor);
    }

    /**
     * Same rule as the status bar variant, applied to navigationColor.
     */
    public int getNavigationTransparentColorInt(){
        // For #RRGGBB values, prepend an alpha of 0xbb
        if(navigationColor.length() == 7){
            // A value such as #000000 becomes #bb000000, a translucent black.
            String color = navigationColor.replace("#", "#bb");
            return Color.parseColor(color);
        } else {
            // Values of any other length come back as parsed, with their own alpha.
            return getNavigationColorInt();
        }
    }

    public String getNavigationColorTransparent() {
        return navigationColorTransparent;
    }

    public int getNavigationColorTransparentInt(){
        // Also parsed as is; compare getNavigationTransparentColorInt, which adds alpha itself.
        return Color.parseColor(navigationColorTransparent);
    }

    public String getAccentColor() {
        return accentColor;
    }

    public int getAccentColorInt(){
        return Color.parseColor(accentColor);
    }

    public String getMenuSeparatorColor() {
        return menuSeparatorColor;
    }

    public int getMenuSeparatorColorInt(){
        return Color.parseColor(menuSeparatorColor);
    }

    public String getBackgroundColor() {
        return backgroundColor;
    }

    /**
     * Used by the language screen for its root layout background.
     */
    public int getBackgroundColorInt(){
        return Color.parseColor(backgroundColor);
    }

    public String getBackgroundColorQuranLight() {
        return backgroundColorQuranLight;
    }

    /**
     * The light and dark Quran backgrounds are separate keys; nothing here picks between them.
     */
    public int getBackgroundColorQuranLightInt(){
        return Color.parseColor(backgroundColorQuranLight);
    }

    public String getBackgroundColorQuranDark() {
        return backgroundColorQuranDark;
    }

    public int getBackgroundColorQuranDarkInt(){
        return Color.parseColor(backgroundColorQuranDark);
    }

    public String getBackgroundColorSelected() {
        return backgroundColorSelected;
    }

    public int getBackgroundColorSelectedInt(){
        return Color.parseColor(backgroundColorSelected);
    }

    public String getHomeMenuColor() {
        return homeMenuColor;
    }

    /**
     * The language list tints its check mark with this value.
     */
    public int getHomeMenuColorInt(){
        return Color.parseColor(homeMenuColor);
    }

    public String getHomeMenuColorBold() {
        return homeMenuColorBold;
    }

    public int getHomeMenuColorBoldInt(){
        // Bold variant read from home_menu_color_bold; it is not computed from homeMenuColor.
        return Color.parseColor(homeMenuColorBold);
    }

    public String getSwitchBackgroundOnColor() {
        return switchBackgroundOnColor;
    }

    public int getSwitchBackgroundOnColorInt(){
        return Color.parseColor(switchBackgroundOnColor);
    }

    public String getSwitchBackgroundOffColor() {
        return switchBackgroundOffColor;
    }

    public int getSwitchBackgroundOffColorInt(){
        return Color.parseColor(switchBackgroundOffColor);
    }

    public String getToolbarTitleColor() {
        return toolbarTitleColor;
    }

    /**
     * Colors the whole language screen title through a foreground span.
     */
    public int getToolbarTitleColorInt(){
        return Color.parseColor(toolbarTitleColor);
    }

    public String getToolbarTitleColorSelector() {
        return toolbarTitleColorSelector;
    }

    public int getToolbarTitleColorSelectorInt(){
        return Color.parseColor(toolbarTitleColorSelector);
    }

    public String getToolbarSubTitleColor() {
        return toolbarSubTitleColor;
    }

    public int getToolbarSubTitleColorInt(){
        return Color.parseColor(toolbarSubTitleColor);
    }

    public String getBackgroundColorfulTitleColor() {
        return backgroundColorfulTitleColor;
    }

    public int getBackgroundColorfulTitleColorInt(){
        return Color.parseColor(backgroundColorfulTitleColor);
    }

    public String getBackgroundColorfulTitleColorBold() {
        return backgroundColorfulTitleColorBold;
    }

    public int getBackgroundColorfulTitleColorBoldInt(){
        return Color.parseColor(backgroundColorfulTitleColorBold);
    }

    public String getBackgroundHighlightedTitleColor() {
        return backgroundHighlightedTitleColor;
    }

    public int getBackgroundHighlightedTitleColorInt(){
        return Color.parseColor(backgroundHighlightedTitleColor);
    }

    public String getBackgroundTitleColor() {
        return backgroundTitleColor;
    }

    public int getBackgroundTitleColorInt(){
        // Parsed anew for each of the two buttons the language screen colors with it.
        return Color.parseColor(backgroundTitleColor);
    }

    public String getBackgroundTitleColorBold() {
        return backgroundTitleColorBold;
    }

    /**
     * Row titles in the language list use this color.
     */
    public int getBackgroundTitleColorBoldInt(){
        return Color.parseColor(backgroundTitleColorBold);
    }

    public String getBackgroundTitleColorLight() {
        return backgroundTitleColorLight;
    }

    /**
     * Row subtitles in the language list use this color.
     */
    public int getBackgroundTitleColorLightInt(){
        return Color.parseColor(backgroundTitleColorLight);
    }

    public String getPrayerNameTextColor() {
        return prayerNameTextColor;
    }

    public int getPrayerNameTextColorInt(){
        return Color.parseColor(prayerNameTextColor);
    }

    public String getPrayerNameTextColorBold() {
        return prayerNameTextColorBold;
    }

    public int getPrayerNameTextColorBoldInt(){
        return Color.parseColor(prayerNameTextColorBold);
    }

    public String getSalatBottomMenuBackground() {
        return salatBottomMenuBackground;
    }

    public int getSalatBottomMenuBackgroundInt(){
        return Color.parseColor(salatBottomMenuBackground);
    }

    public String getErrorColor() {
        return errorColor;
    }

    public int getErrorColorInt(){
        return Color.parseColor(errorColor);
    }

    public String getPrayerTimeRowColor() {
        return prayerTimeRowColor;
    }

    public int getPrayerTimeRowColorInt(){
        return Color.parseColor(prayerTimeRowColor);
    }

    public String getPrayerMakruhTimeColor() {
        return prayerMakruhTimeColor;
    }

    public int getPrayerMakruhTimeColorInt(){
        return Color.parseColor(prayerMakruhTimeColor);
    }

    public String getBackgroundColorTransparent() {
        return backgroundColorTransparent;
    }

    public int getBackgroundColorTransparentInt(){
        // Read from background_color_transparent, not derived from backgroundColor.
        return Color.parseColor(backgroundColorTransparent);
    }

    public String getPrayerTimeMasjidColor() {
        return prayerTimeMasjidColor;
    }

    public int getPrayerTimeMasjidColorInt(){
        return Color.parseColor(prayerTimeMasjidColor);
    }

    public String getHomeScreenHeaderColor() {
        return homeScreenHeaderColor;
    }

    public int getHomeScreenHeaderColorInt(){
        return Color.parseColor(homeScreenHeaderColor);
    }

    /**
     * Parses the value read from the quran_index_color key.
     */
    public int getQuranIndexBackgroundColorInt(){
        return Color.parseColor(quranIndexBackgroundColor);
    }

    public String getQuranIndexBackgroundColorDark() {
        return quranIndexBackgroundColorDark;
    }

    /**
     * Parses the value read from the quran_index_back_color key.
     */
    public int getQuranIndexBackgroundColorIntDark(){
        return Color.parseColor(quranIndexBackgroundColorDark);
    }

    public String getHomeHeaderBackgroundColor() {
        return homeHeaderBackgroundColor;
    }

    public int getHomeHeaderBackgroundColorInt(){
        // Parses the value read from the home_header_back_color key.
        return Color.parseColor(homeHeaderBackgroundColor);
    }

    public String getQuranViewPagerTxtColor() {
        return quranViewPagerTxtColor;
    }

    /**
     * Like every other Int getter, throws IllegalArgumentException when the stored string is not a
     * color parseColor understands.
     */
    public int getQuranViewPagerTxtColorInt(){
        return Color.parseColor(quranViewPagerTxtColor);
    }
}
