/*
 * Holds fixed link strings in three nested enums, and each constant exposes its target through
 * link. App holds store pages for Android and iOS. The other two enums map the same section names
 * to each of two websites.
 */
package com.melvolio.hafeziquran.activity

class TosLinks {
    enum class App(val link: String) {
        MUSLIM_BANGLA_ANDROID("https://play.google.com/store/apps/details?id=com.melvolio.namajtime"), MUSLIM_DAWAH_ANDROID(
            "https://play.google.com/store/apps/details?id=com.melvolio.quran"
        ),
        MUSLIM_BANGLA_IOS("https://apps.apple.com/app/id878084956"), MUSLIM_DAWAH_IOS("https://apps.apple.com/app/id1086314191");
    }

    enum class MuslimBangla(val link: String) {
        /**
         * Every web link here carries the same type query parameter.
         */
        QURAN("https://site-a.example/quran/?type=hafizi_android"), HADITH("https://hadith.site-a.example/?type=hafizi_android"), DUA(
            "https://site-a.example/dua-categories/?type=hafizi_android"
        ),
        /**
         * PRAYER_TIME loads a bundled HTML asset instead of a web page, with a separate asset
         * folder for each enum.
         */
        PRAYER_TIME("file:///android_asset/prayer_time_bangla/index.html"), HOME("https://site-a.example"), BOOKS(
            "https://app.site-b.example/en/kitabs/?type=hafizi_android"
        );
    }

    enum class MuslimDawah(val link: String) {
        QURAN("https://site-b.example/quran/?type=hafizi_android"), HADITH("https://app.site-b.example/en/hadiths/?type=hafizi_android"), DUA(
            "https://app.site-b.example/en/duas/?type=hafizi_android"
        ),
        /**
         * BOOKS has the same URL in both this enum and MuslimBangla.
         */
        PRAYER_TIME("file:///android_asset/prayer_time_dawah/index.html"), HOME("https://site-b.example"), BOOKS(
            "https://app.site-b.example/en/kitabs/?type=hafizi_android"
        );
    }
}
