/*
 * Maps one JSON object of text entries onto fields through Gson reflection: each key fills the
 * field bound to it by @SerializedName or, without that annotation, by the field's own name. Gson
 * builds the instance through the implicit no-argument constructor, so every field starts null and
 * stays null unless the JSON carries its key or a setter runs. Callers read values through
 * getters, and some fields also have setters that overwrite the loaded value in place. Three
 * fields hold nested model objects and two hold string lists; the rest are strings. The only
 * ordering need is that a value is loaded or set before it is read.
 */
package com.melvolio.core_module.localization.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * Carries no constructor, validation or default text, so an entry the JSON lacks reads back as
 * null and each caller chooses its own fallback. equals, hashCode and toString are not overridden,
 * so two instances loaded from identical JSON compare unequal. Adding a field whose key equals an
 * existing one's makes Gson throw IllegalArgumentException when it first builds this class's
 * adapter. Accessors are plain unsynchronized field reads and writes, so a value set on one thread
 * needs outside ordering to be seen on another.
 */
public class LocalizedString {

    /**
     * The key carries a leading underscore, "_comment", so a JSON entry named "comment" is skipped
     * as unknown; getComment and setComment further down reach this field.
     */
    @SerializedName("_comment")
    @Expose
    private String comment;
    /**
     * Unannotated, so under Gson's default naming the JSON key must match the field name exactly,
     * for example "feature"; a Gson instance built with excludeFieldsWithoutExposeAnnotation skips
     * these fields, leaving them null whatever the JSON holds.
     */
    private String feature;
    private String view;
    private String delete;
    @SerializedName("website")
    @Expose
    private String website;

    /**
     * No setters exist for these two, so deserialization is the only way they receive a value; the
     * same unannotated-key rule as for feature applies.
     */
    private String jawwal ;
    private String awwabin ;

    /**
     * Returns the stored reference as it is, null when the JSON had no matching key or gave it an
     * explicit null; concatenating a null result yields the literal text "null", so "A " + null
     * gives "A null".
     */
    public String getJawwal() {
        return jawwal;
    }

    public String getAwwabin() {
        return awwabin;
    }

    public String getWebsite() {
        return website;
    }

    @SerializedName("website_short")
    @Expose
    private String websiteShort;
    /**
     * Three separate search keys; a JSON that gives "sura_search" but not "sura_search_hint"
     * leaves the hint null, since nothing here copies one entry into another.
     */
    @SerializedName("sura_search")
    @Expose
    private String suraSearch;
    @SerializedName("sura_search_hint")
    @Expose
    private String suraSearchHint;

    /**
     * Its getter and setter sit far below among the playback strings; neither Java nor Gson
     * depends on member order, so the spread has no effect on behaviour.
     */
    @SerializedName("arabic_search")
    @Expose
    private String arabicSearch;

    /**
     * Read-only after load: neither suraSearchHint nor verseSearchHint has a setter, so their text
     * comes from the JSON alone.
     */
    public String getSuraSearchHint() {
        return suraSearchHint;
    }

    public String getVerseSearchHint() {
        return verseSearchHint;
    }

    /**
     * Declared after its getter; field order within the class matters neither to the compiler nor
     * to Gson's key matching.
     */
    @SerializedName("verse_search_hint")
    @Expose
    private String verseSearchHint;

    /**
     * delete has only this getter, so like feature and view its text comes solely from a JSON key
     * spelled "delete".
     */
    public String getDelete() {
        return delete;
    }

    /**
     * Returns the "website_short" entry; the "website" entry is a separate field and neither is
     * derived from the other here.
     */
    public String getWebsiteShort() {
        return websiteShort;
    }

    public String getSuraSearch() {
        return suraSearch;
    }

    /**
     * These four getters read fields declared further down; each of those fields also has a
     * setter, so the text returned can differ from what the JSON held if a caller replaced it.
     */
    public String getFullSuraAudioNotFound() {
        return fullSuraAudioNotFound;
    }

    public String getAyatAyatAudioNotFound() {
        return ayatAyatAudioNotFound;
    }

    public String getFullSuraAudioNotFoundHafizi() {
        return fullSuraAudioNotFoundHafizi;
    }

    public String getAyatAyatAudioNotFoundHafizi() {
        return ayatAyatAudioNotFoundHafizi;
    }

    /**
     * Stores the given reference as is, including null, and the next getSuraSearchAlertMessage
     * call returns it; no copy or trimming is done.
     */
    public void setSuraSearchAlertMessage(String suraSearchAlertMessage) {
        this.suraSearchAlertMessage = suraSearchAlertMessage;
    }

    /**
     * Bound to "sura_search_alert_message"; the searchAlertMessage field further down uses
     * "search_alert_message", so the two keys fill different fields and neither falls back to the
     * other.
     */
    @SerializedName("sura_search_alert_message")
    @Expose
    private String suraSearchAlertMessage;
    public String getSuraSearchAlertMessage() {
        return suraSearchAlertMessage;
    }

    /**
     * The plain and "_hafizi" variants of each audio message are four distinct keys; supplying
     * only one of them in the JSON leaves the others null rather than sharing text.
     */
    @SerializedName("full_sura_audio_not_found")
    @Expose
    private String fullSuraAudioNotFound;

    public void setFullSuraAudioNotFound(String fullSuraAudioNotFound) {
        this.fullSuraAudioNotFound = fullSuraAudioNotFound;
    }

    @SerializedName("ayat_ayat_audio_not_found")
    @Expose
    private String ayatAyatAudioNotFound;

    /**
     * Like the other audio setters, this assigns the reference given without checking it, so
     * passing null makes later getter calls return null.
     */
    public void setAyatAyatAudioNotFound(String ayatAyatAudioNotFound) {
        this.ayatAyatAudioNotFound = ayatAyatAudioNotFound;
    }

    @SerializedName("full_sura_audio_not_found_hafizi")
    @Expose
    private String fullSuraAudioNotFoundHafizi;

    public void setFullSuraAudioNotFoundHafizi(String fullSuraAudioNotFoundHafizi) {
        this.fullSuraAudioNotFoundHafizi = fullSuraAudioNotFoundHafizi;
    }

    @SerializedName("ayat_ayat_audio_not_found_hafizi")
    @Expose
    private String ayatAyatAudioNotFoundHafizi;

    public void setAyatAyatAudioNotFoundHafizi(String ayatAyatAudioNotFoundHafizi) {
        this.ayatAyatAudioNotFoundHafizi = ayatAyatAudioNotFoundHafizi;
    }

    /**
     * The field name keeps the JSON key's underscore form, and its accessors are spelled
     * getGoogle_login_dialog_message and setGoogle_login_dialog_message to match.
     */
    @SerializedName("google_login_dialog_message")
    @Expose
    private String google_login_dialog_message;

    /**
     * These version strings are held as text; a JSON number such as 2.5 is still accepted, since
     * Gson's String adapter reads a number token as its literal text "2.5".
     */
    @SerializedName("app_version")
    @Expose
    private String appVersion;
    @SerializedName("app_version_short")
    @Expose
    private String appVersionShort;
    /**
     * "iphone_version" and "iphone_version_short" are separate keys from "app_version" and
     * "app_version_short"; all four fields are getter-only.
     */
    @SerializedName("iphone_version")
    @Expose
    private String iphoneVersion;
    @SerializedName("iphone_version_short")
    @Expose
    private String iphoneVersionShort;
    /**
     * moderator is bound to "moderator" and is getter-only, like its short form declared below.
     */
    @SerializedName("moderator")
    @Expose
    private String moderator;
    /**
     * goToGroup and goToGroupShort each have a getter and setter, so callers may replace either
     * after load.
     */
    @SerializedName("go_to_group")
    @Expose
    private String goToGroup;

    @SerializedName("go_to_group_short")
    @Expose
    private String goToGroupShort;

    public String getGoToGroupShort() {
        return goToGroupShort;
    }

    public void setGoToGroupShort(String goToGroupShort) {
        this.goToGroupShort = goToGroupShort;
    }

    /**
     * The key here is spelled in camel case, "moderatorShort", unlike its neighbours, so the JSON
     * must use exactly that spelling; an entry "moderator_short" is skipped as unknown.
     */
    @SerializedName("moderatorShort")
    @Expose
    private String moderatorShort;

    public String getAppVersion() {
        return appVersion;
    }

    public String getAppVersionShort() {
        return appVersionShort;
    }

    public String getIphoneVersion() {
        return iphoneVersion;
    }

    public String getIphoneVersionShort() {
        return iphoneVersionShort;
    }

    public String getModerator() {
        return moderator;
    }

    public String getModeratorShort() {
        return moderatorShort;
    }

    public String getGoToGroup() {
        return goToGroup;
    }

    public void setGoToGroup(String goToGroup) {
        this.goToGroup = goToGroup;
    }

    /**
     * "article", "article_full" and "m_article" are three independent keys; getArticle,
     * getArticleFull and getMArticle return whichever of them the JSON supplied, with no fallback
     * between them.
     */
    @SerializedName("article")
    @Expose
    private String article;

    @SerializedName("article_full")
    @Expose
    private String articleFull;

    public String getArticle() {
        return article;
    }

    public String getArticleFull() {
        return articleFull;
    }

    public String getMArticle() {
        return mArticle;
    }

    @SerializedName("m_article")
    @Expose
    private String mArticle;
    public String getGoogle_login_dialog_message() {
        return google_login_dialog_message;
    }

    /**
     * Setting this replaces the dialog text only on this instance; nothing in this class writes it
     * back to JSON or to storage.
     */
    public void setGoogle_login_dialog_message(String google_login_dialog_message) {
        this.google_login_dialog_message = google_login_dialog_message;
    }

    /**
     * The translation and tafsir warning keys are independent and getter-only, so each toast text
     * comes straight from its own JSON entry.
     */
    @SerializedName("translation_selection_warning_toast")
    @Expose
    private String translationSelectionWarningToast;

    @SerializedName("tafsir_selection_warning_toast")
    @Expose
    private String tafsirSelectionWarningToast;

    public String getTranslationSelectionWarningToast() {
        return translationSelectionWarningToast;
    }

    public String getTafsirSelectionWarningToast() {
        return tafsirSelectionWarningToast;
    }

    @SerializedName("auto_scroll")
    @Expose
    private String auto_scroll;

    public String getAuto_scroll() {
        return auto_scroll;
    }

    public void setAuto_scroll(String auto_scroll) {
        this.auto_scroll = auto_scroll;
    }

    /**
     * "list_mode", "page_mode" and "view_mode" are separate entries; only viewMode has a setter,
     * while listMode and pageMode are read-only after load.
     */
    @SerializedName("list_mode")
    @Expose
    private String listMode;
    @SerializedName("page_mode")
    @Expose
    private String pageMode;
    @SerializedName("view_mode")
    @Expose
    private String viewMode;
    /**
     * withArabic and withoutArabic are independent strings with getters and setters; the class
     * keeps no flag choosing between them.
     */
    @SerializedName("with_arabic")
    @Expose
    private String withArabic;
    @SerializedName("without_arabic")
    @Expose
    private String withoutArabic;
    /**
     * Nested object bound to "in_app_purchase", built by Gson from a JSON object using that type's
     * own field mapping; if the key is absent the field is null, so reading through
     * getInAppPurchase needs a null check first.
     */
    @SerializedName("in_app_purchase")
    @Expose
    private InAppPurchase inAppPurchase;
    /**
     * donation and donationShort have setters, while donationHistory and noDonationHistoryFound
     * have getters only and so are set solely by deserialization.
     */
    @SerializedName("donation")
    @Expose
    private String donation;
    @SerializedName("donation_short")
    @Expose
    private String donationShort;

    @SerializedName("donation_history")
    @Expose
    private String donationHistory;
    @SerializedName("no_donation_history_found")
    @Expose
    private String noDonationHistoryFound;

    public String getListMode() {
        return listMode;
    }

    public String getPageMode() {
        return pageMode;
    }

    public String getViewMode() {
        return viewMode;
    }

    public void setViewMode(String viewMode) {
        this.viewMode = viewMode;
    }

    public String getWithArabic() {
        return withArabic;
    }

    public void setWithArabic(String withArabic) {
        this.withArabic = withArabic;
    }

    public String getWithoutArabic() {
        return withoutArabic;
    }

    public void setWithoutArabic(String withoutArabic) {
        this.withoutArabic = withoutArabic;
    }

    public String getDonation() {
        return donation;
    }

    public void setDonation(String donation) {
        this.donation = donation;
    }

    public String getDonationShort() {
        return donationShort;
    }

    public void setDonationShort(String donationShort) {
        this.donationShort = donationShort;
    }

    public String getDonationHistory() {
        return donationHistory;
    }

    public String getNoDonationHistoryFound() {
        return noDonationHistoryFound;
    }

    /**
     * Both FAQ labels have getters and setters; a JSON empty string is stored as "" rather than
     * null, so a null check and an isEmpty check catch different gaps.
     */
    @SerializedName("frequently_ask_question")
    @Expose
    private String frequentlyAskQuestion;

    @SerializedName("frequently_ask_question_short")
    @Expose
    private String frequentlyAskQuestionShort;

    public String getFrequentlyAskQuestionShort() {
        return frequentlyAskQuestionShort;
    }

    public void setFrequentlyAskQuestionShort(String frequentlyAskQuestionShort) {
        this.frequentlyAskQuestionShort = frequentlyAskQuestionShort;
    }

    public void setFrequentlyAskQuestion(String frequentlyAskQuestion) {
        this.frequentlyAskQuestion = frequentlyAskQuestion;
    }

    public String getFrequentlyAskQuestion() {
        return frequentlyAskQuestion;
    }

    /**
     * "auto_location_mode_short" is a separate key from "auto_location_mode", which fills
     * autoLocationMode; each getter returns only its own entry.
     */
    @SerializedName("auto_location_mode_short")
    @Expose
    private String autoLocationModeShort;

    public String getAutoLocationModeShort() {
        return autoLocationModeShort;
    }

    public void setAutoLocationModeShort(String autoLocationModeShort) {
        this.autoLocationModeShort = autoLocationModeShort;
    }

    /**
     * "account_short" is separate from "account", which fills the getter-only account field
     * further down; accountShort itself also has a setter.
     */
    @SerializedName("account_short")
    @Expose
    private String accountShort;

    public String getAccountShort() {
        return accountShort;
    }

    /**
     * These short labels each have a getter and setter; searchResultNotFound, declared with them,
     * has its accessors among the search strings further down.
     */
    @SerializedName("rate_app_short")
    @Expose
    private String rateAppShort;
    @SerializedName("share_app_short")
    @Expose
    private String shareAppShort;
    @SerializedName("send_feedback_short")
    @Expose
    private String sendFeedbackShort;
    @SerializedName("other_apps_short")
    @Expose
    private String otherAppsShort;
    @SerializedName("search_result_not_found")
    @Expose
    private String searchResultNotFound;

    public void setAccountShort(String accountShort) {
        this.accountShort = accountShort;
    }

    @SerializedName("remove_ads_short")
    @Expose
    private String removeAdsShort;

    public String getRemoveAdsShort() {
        return removeAdsShort;
    }

    public void setRemoveAdsShort(String removeAdsShort) {
        this.removeAdsShort = removeAdsShort;
    }

    /**
     * Of these four short labels, tutorialShort has only a getter, at the very end of the class;
     * the other three also have setters.
     */
    @SerializedName("salat_time_settings_short")
    @Expose
    private String salatTimeSettingsShort;
    @SerializedName("change_language_short")
    @Expose
    private String changeLanguageShort;
    @SerializedName("change_theme_short")
    @Expose
    private String changeThemeShort;
    @SerializedName("tutorial_short")
    @Expose
    private String tutorialShort;

    public String getSalatTimeSettingsShort() {
        return salatTimeSettingsShort;
    }

    public String getChangeThemeShort() {
        return changeThemeShort;
    }

    public void setSalatTimeSettingsShort(String salatTimeSettingsShort) {
        this.salatTimeSettingsShort = salatTimeSettingsShort;
    }

    public String getChangeLanguageShort() {
        return changeLanguageShort;
    }

    public void setChangeLanguageShort(String changeLanguageShort) {
        this.changeLanguageShort = changeLanguageShort;
    }

    public void setChangeThemeShort(String changeThemeShort) {
        this.changeThemeShort = changeThemeShort;
    }

    public String getShareAppShort() {
        return shareAppShort;
    }

    public void setShareAppShort(String shareAppShort) {
        this.shareAppShort = shareAppShort;
    }

    public String getRateAppShort() {
        return rateAppShort;
    }

    public void setRateAppShort(String rateAppShort) {
        this.rateAppShort = rateAppShort;
    }

    public String getSendFeedbackShort() {
        return sendFeedbackShort;
    }

    public void setSendFeedbackShort(String sendFeedbackShort) {
        this.sendFeedbackShort = sendFeedbackShort;
    }

    public String getOtherAppsShort() {
        return otherAppsShort;
    }

    public void setOtherAppsShort(String otherAppsShort) {
        this.otherAppsShort = otherAppsShort;
    }

    /**
     * Accessors for noMasayelFound and noHadithFound, whose fields bound to "no_masayel_found" and
     * "no_hadith_found" are declared much further down.
     */
    public String getNoMasayelFound() {
        return noMasayelFound;
    }

    public void setNoMasayelFound(String noMasayelFound) {
        this.noMasayelFound = noMasayelFound;
    }

    public String getNoHadithFound() {
        return noHadithFound;
    }

    public void setNoHadithFound(String noHadithFound) {
        this.noHadithFound = noHadithFound;
    }

    /**
     * columnSurahName and columnSurahNameMeaning get getters and setters further down; the
     * word-by-word and method labels after them are getter-only.
     */
    @SerializedName("column_surah_name")
    @Expose
    private String columnSurahName;
    @SerializedName("column_surah_name_meaning")
    @Expose
    private String columnSurahNameMeaning;
    @SerializedName("with_word_by_word_quran")
    @Expose
    private String withWordByWordQuran;
    @SerializedName("without_word_by_word_quran")
    @Expose
    private String withoutWordByWordQuran;
    /**
     * calculationMethod's getter sits far below next to defaultValue; its key is separate from
     * "change_calculation_method" and "salat_time_method".
     */
    @SerializedName("calculation_method")
    @Expose
    private String calculationMethod;
    @SerializedName("salat_time_method")
    @Expose
    private String salatTimeMethod;
    @SerializedName("salat_time_settings")
    @Expose
    private String salatTimeSettings;
    /**
     * "method_hanafi_shafii" is its own key and is not composed from "method_hanafi" and
     * "method_shafii"; a JSON lacking it yields null even when both single-method entries are
     * present.
     */
    @SerializedName("method_shafii")
    @Expose
    private String methodShafii;
    @SerializedName("method_hanafi")
    @Expose
    private String methodHanafi;
    @SerializedName("method_hanafi_shafii")
    @Expose
    private String methodHanafiShafii;
    @SerializedName("asr_calc_method")
    @Expose
    private String asrCalcMethod;

    /**
     * "method_normal" and "method_islamic_foundation" are two more independent labels; any choice
     * among calculation methods happens outside this class, which only stores text.
     */
    @SerializedName("method_normal")
    @Expose
    private String methodNormal;
    @SerializedName("method_islamic_foundation")
    @Expose
    private String methodIslamicFoundation;

    public String getWithWordByWordQuran() {
        return withWordByWordQuran;
    }

    public String getWithoutWordByWordQuran() {
        return withoutWordByWordQuran;
    }

    public String getAsrCalcMethod() {
        return asrCalcMethod;
    }

    public String getMethodHanafiShafii() {
        return methodHanafiShafii;
    }

    public String getMethodHanafi() {
        return methodHanafi;
    }

    public String getMethodShafii() {
        return methodShafii;
    }

    public String getSalatTimeSettings() {
        return salatTimeSettings;
    }

    public String getSalatTimeMethod() {
        return salatTimeMethod;
    }

    public String getMethodNormal() {
        return methodNormal;
    }

    public String getMethodIslamicFoundation() {
        return methodIslamicFoundation;
    }

    /**
     * Title and message for each permission are separate keys, all getter-only; a title present
     * with its message absent leaves the message null.
     */
    @SerializedName("auto_start_permission_title")
    @Expose
    private String autoStartPermissionTitle;
    @SerializedName("auto_start_permission_msg")
    @Expose
    private String autoStartPermissionMsg;
    @SerializedName("lock_screen_permission_title")
    @Expose
    private String lockScreenPermissionTitle;
    @SerializedName("lock_screen_permission_msg")
    @Expose
    private String lockScreenPermissionMsg;

    public String getAutoStartPermissionTitle() {
        return autoStartPermissionTitle;
    }

    public String getAutoStartPermissionMsg() {
        return autoStartPermissionMsg;
    }

    public String getLockScreenPermissionTitle() {
        return lockScreenPermissionTitle;
    }

    public String getLockScreenPermissionMsg() {
        return lockScreenPermissionMsg;
    }

    /**
     * enable and notEnable are two independent strings, not a flag; a JSON boolean under either
     * key is read by Gson's String adapter as the text "true" or "false".
     */
    @SerializedName("enable")
    @Expose
    private String enable;

    @SerializedName("not_enable")
    @Expose
    private String notEnable;

    public String getEnable() {
        return enable;
    }

    public void setEnable(String enable) {
        this.enable = enable;
    }

    public String getNotEnable() {
        return notEnable;
    }

    public void setNotEnable(String notEnable) {
        this.notEnable = notEnable;
    }

    /**
     * Nested object under "rating"; unlike inAppPurchase it has no setter, so its value comes only
     * from deserialization and is null when the key is absent.
     */
    @SerializedName("rating")
    @Expose
    private Rating rating;

    public Rating getRating() {
        return rating;
    }

    /**
     * getmMasayala and setmMasayala use a lower-case m after get and set, unlike getMArticle, so
     * callers must use this exact spelling.
     */
    public String getmMasayala() {
        return mMasayala;
    }

    public void setmMasayala(String mMasayala) {
        this.mMasayala = mMasayala;
    }

    @SerializedName("m_masayala")
    @Expose
    private String mMasayala;

    /**
     * feature and view have getters only and no annotation, so under an expose-only Gson they
     * cannot be filled at all.
     */
    public String getFeature() {
        return feature;
    }

    public String getView() {
        return view;
    }

    /**
     * "auto_salam", "topic_select_max_toast", "translator", "do_search" and
     * "bangla_arabic_type_hint" each fill a field with a getter and no setter.
     */
    @SerializedName("auto_salam")
    @Expose
    private String autoSalam;

    public String getAutoSalam() {
        return autoSalam;
    }

    /**
     * JSON escapes such as \n are decoded by Gson while reading, so a stored string holds an
     * actual line break rather than a backslash followed by n.
     */
    @SerializedName("topic_select_max_toast")
    @Expose
    private String topicSelectMaxToast;

    public String getTopicSelectMaxToast() {
        return topicSelectMaxToast;
    }

    @SerializedName("translator")
    @Expose
    private String translator;

    public String getTranslator() {
        return translator;
    }

    @SerializedName("do_search")
    @Expose
    private String doSearch;

    public String getDoSearch() {
        return doSearch;
    }

    @SerializedName("bangla_arabic_type_hint")
    @Expose
    private String banglaArabicTypeHint;

    public String getBanglaArabicTypeHint() {
        return banglaArabicTypeHint;
    }

    /**
     * The field name drops the prefix its key carries: JSON "m_ramadan" fills ramadan, and a key
     * spelled "ramadan" is skipped as unknown.
     */
    @SerializedName("m_ramadan")
    @Expose
    private String ramadan;

    public String getRamadan() {
        return ramadan;
    }

    public void setRamadan(String ramadan) {
        this.ramadan = ramadan;
    }

    /**
     * Distinct from the calendar field bound to "calendar" further down; getMCalendar and
     * getCalendar return separate entries.
     */
    @SerializedName("m_calendar")
    @Expose
    private String mCalendar;

    public String getMCalendar() {
        return mCalendar;
    }

    public void setMCalendar(String mCalendar) {
        this.mCalendar = mCalendar;
    }

    /**
     * JSON "m_hajj" fills mhajj; its accessors are getMhajj and setMhajj with that exact casing.
     */
    @SerializedName("m_hajj")
    @Expose
    private String mhajj;

    public String getMhajj() {
        return mhajj;
    }

    public void setMhajj(String mhajj) {
        this.mhajj = mhajj;
    }

    /**
     * Returns whatever the "_comment" key held; setComment replaces it on this instance only.
     */
    public String getComment() {
        return comment;
    }

    public void setComment(String comment) {
        this.comment = comment;
    }

    /**
     * Both keys end in an underscore, "advantages_" and "disadvantages_", and are separate from
     * "advantages_disadvantages", which fills advantagesDisadvantages further down.
     */
    @SerializedName("advantages_")
    @Expose
    private String advantages_;
    @SerializedName("disadvantages_")
    @Expose
    private String disadvantages_;

    /**
     * These location fields keep snake_case names equal to their keys and have getters only,
     * grouped further down, so a caller cannot overwrite them.
     */
    @SerializedName("your_location")
    @Expose
    private String your_location;
    @SerializedName("location_auto")
    @Expose
    private String location_auto;
    @SerializedName("location_manual")
    @Expose
    private String location_manual;
    @SerializedName("location_permission_title")
    @Expose
    private String location_permission_title;
    @SerializedName("location_network")
    @Expose
    private String location_network;
    @SerializedName("location_gps")
    @Expose
    private String location_gps;

    public String getAdvantages_() {
        return advantages_;
    }

    public String getDisadvantages_() {
        return disadvantages_;
    }

    /**
     * "language_name" has a getter and setter; the separate "language" key fills the language
     * field, so the two labels are independent.
     */
    @SerializedName("language_name")
    @Expose
    private String languageName;

    public String getLanguageName() {
        return languageName;
    }

    public void setLanguageName(String languageName) {
        this.languageName = languageName;
    }

    /**
     * Unannotated, so it is read from a JSON key named exactly "muslim_dawah" under default
     * naming, and skipped entirely by an expose-only Gson.
     */
    private String muslim_dawah;

    public String getMuslim_dawah() {
        return muslim_dawah;
    }

    /**
     * "localized_quran_sharif", "chapter" and "surah" each fill a field with a getter and setter,
     * letting a caller replace the loaded text after parsing.
     */
    @SerializedName("localized_quran_sharif")
    @Expose
    private String localizedQuranSharif;

    public String getLocalizedQuranSharif() {
        return localizedQuranSharif;
    }

    public void setLocalizedQuranSharif(String localizedQuranSharif) {
        this.localizedQuranSharif = localizedQuranSharif;
    }

    @SerializedName("chapter")
    @Expose
    private String chapter;

    public String getChapter() {
        return chapter;
    }

    public void setChapter(String chapter) {
        this.chapter = chapter;
    }

    @SerializedName("surah")
    @Expose
    private String surah;

    public String getSurah() {
        return surah;
    }

    public void setSurah(String surah) {
        this.surah = surah;
    }

    /**
     * The plain and Arabic placeholder keys are separate; a JSON giving only one leaves the other
     * null.
     */
    @SerializedName("topic_search_placeholder")
    @Expose
    private String topicSearchPlaceholder;

    public String getTopicSearchPlaceholder() {
        return topicSearchPlaceholder;
    }

    public void setTopicSearchPlaceholder(String topicSearchPlaceholder) {
        this.topicSearchPlaceholder = topicSearchPlaceholder;
    }

    @SerializedName("topic_search_placeholder_arabic")
    @Expose
    private String topicSearchPlaceholderArabic;

    public String getTopicSearchPlaceholderArabic() {
        return topicSearchPlaceholderArabic;
    }

    public void setTopicSearchPlaceholderArabic(String topicSearchPlaceholderArabic) {
        this.topicSearchPlaceholderArabic = topicSearchPlaceholderArabic;
    }

    /**
     * "arabic_keyboard_prompt" is separate from "localized_keyboard_prompt", which fills
     * localizedKeyboardPrompt further down.
     */
    @SerializedName("arabic_keyboard_prompt")
    @Expose
    private String arabicKeyboardPrompt;

    public String getArabicKeyboardPrompt() {
        return arabicKeyboardPrompt;
    }

    public void setArabicKeyboardPrompt(String arabicKeyboardPrompt) {
        this.arabicKeyboardPrompt = arabicKeyboardPrompt;
    }

    @SerializedName("topic_search_result_title")
    @Expose
    private String topicSearchResultTitle;

    public String getTopicSearchResultTitle() {
        return topicSearchResultTitle;
    }

    public void setTopicSearchResultTitle(String topicSearchResultTitle) {
        this.topicSearchResultTitle = topicSearchResultTitle;
    }

    /**
     * "translated_in" is distinct from "translation_by", which fills translationBy; both fields
     * have setters.
     */
    @SerializedName("translated_in")
    @Expose
    private String translatedIn;

    public String getTranslatedIn() {
        return translatedIn;
    }

    public void setTranslatedIn(String translatedIn) {
        this.translatedIn = translatedIn;
    }

    /**
     * Held as plain text; this class does no URL parsing, validation or joining with a path, so a
     * malformed or empty value reaches the caller unchanged.
     */
    @SerializedName("translated_audio_base_url")
    @Expose
    private String translatedAudioBaseUrl;

    public String getTranslatedAudioBaseUrl() {
        return translatedAudioBaseUrl;
    }

    public void setTranslatedAudioBaseUrl(String translatedAudioBaseUrl) {
        this.translatedAudioBaseUrl = translatedAudioBaseUrl;
    }

    /**
     * Has a getter and setter like its neighbours; the setter stores the reference as given.
     */
    @SerializedName("need_oju")
    @Expose
    private String needOju;

    public String getNeedOju() {
        return needOju;
    }

    public void setNeedOju(String needOju) {
        this.needOju = needOju;
    }

    /**
     * Accessors for the two column labels declared much earlier; both can be replaced after load.
     */
    public String getColumnSurahName() {
        return columnSurahName;
    }

    public void setColumnSurahName(String columnSurahName) {
        this.columnSurahName = columnSurahName;
    }

    public String getColumnSurahNameMeaning() {
        return columnSurahNameMeaning;
    }

    public void setColumnSurahNameMeaning(String columnSurahNameMeaning) {
        this.columnSurahNameMeaning = columnSurahNameMeaning;
    }

    /**
     * Short dialog words, each with a getter and setter; setting one replaces it for every later
     * reader of this same instance.
     */
    @SerializedName("ok")
    @Expose
    private String ok;
    @SerializedName("cancel")
    @Expose
    private String cancel;
    @SerializedName("cancelled")
    @Expose
    private String cancelled;
    @SerializedName("yes")
    @Expose
    private String yes;
    @SerializedName("no")
    @Expose
    private String no;
    @SerializedName("from")
    @Expose
    private String from;
    @SerializedName("to")
    @Expose
    private String to;

    public String getOk() {
        return ok;
    }

    public void setOk(String ok) {
        this.ok = ok;
    }

    public String getCancel() {
        return cancel;
    }

    public void setCancel(String cancel) {
        this.cancel = cancel;
    }

    public String getCancelled() {
        return cancelled;
    }

    public void setCancelled(String cancelled) {
        this.cancelled = cancelled;
    }

    public String getYes() {
        return yes;
    }

    public void setYes(String yes) {
        this.yes = yes;
    }

    public String getNo() {
        return no;
    }

    public void setNo(String no) {
        this.no = no;
    }

    public String getFrom() {
        return from;
    }

    public void setFrom(String from) {
        this.from = from;
    }

    public String getTo() {
        return to;
    }

    public void setTo(String to) {
        this.to = to;
    }

    /**
     * "warning", "error", "q_want_to_download", "downloading", "dl_audio_needs_internet" and
     * "check_internet" each get a getter and a setter below, in the same order.
     */
    @SerializedName("warning")
    @Expose
    private String warning;
    @SerializedName("error")
    @Expose
    private String error;
    /**
     * The key begins with "q_" and the field with a lower-case q, while the accessors are
     * getQWantToDownload and setQWantToDownload with a capital Q.
     */
    @SerializedName("q_want_to_download")
    @Expose
    private String qWantToDownload;
    @SerializedName("downloading")
    @Expose
    private String downloading;
    @SerializedName("dl_audio_needs_internet")
    @Expose
    private String dlAudioNeedsInternet;
    @SerializedName("check_internet")
    @Expose
    private String checkInternet;

    public String getWarning() {
        return warning;
    }

    public void setWarning(String warning) {
        this.warning = warning;
    }

    public String getError() {
        return error;
    }

    public void setError(String error) {
        this.error = error;
    }

    public String getQWantToDownload() {
        return qWantToDownload;
    }

    public void setQWantToDownload(String qWantToDownload) {
        this.qWantToDownload = qWantToDownload;
    }

    public String getDownloading() {
        return downloading;
    }

    public void setDownloading(String downloading) {
        this.downloading = downloading;
    }

    public String getDlAudioNeedsInternet() {
        return dlAudioNeedsInternet;
    }

    public void setDlAudioNeedsInternet(String dlAudioNeedsInternet) {
        this.dlAudioNeedsInternet = dlAudioNeedsInternet;
    }

    public String getCheckInternet() {
        return checkInternet;
    }

    public void setCheckInternet(String checkInternet) {
        this.checkInternet = checkInternet;
    }

    /**
     * reciter has only a getter, while selectReciter and changeReciter also have setters.
     */
    @SerializedName("reciter")
    @Expose
    private String reciter;

    @SerializedName("select_reciter")
    @Expose
    private String selectReciter;

    public String getReciter() {
        return reciter;
    }

    public String getSelectReciter() {
        return selectReciter;
    }

    public void setSelectReciter(String selectReciter) {
        this.selectReciter = selectReciter;
    }

    @SerializedName("change_reciter")
    @Expose
    private String changeReciter;
    /**
     * changeTranslator, downloadTranslator and the selection strings declared after them have
     * getters only.
     */
    @SerializedName("change_translator")
    @Expose
    private String changeTranslator;
    @SerializedName("download_translator")
    @Expose
    private String downloadTranslator;

    public String getChangeReciter() {
        return changeReciter;
    }

    public void setChangeReciter(String changeReciter) {
        this.changeReciter = changeReciter;
    }
    @SerializedName("select_translator")
    @Expose
    private String selectTranslator;

    @SerializedName("select_tafsir")
    @Expose
    private String selectTafsir;
    @SerializedName("no_tafsir")
    @Expose
    private String noTafsir;

    @SerializedName("no_translator_selected")
    @Expose
    private String noTranslatorSelected;

    public String getChangeTranslator() {
        return changeTranslator;
    }

    public String getDownloadTranslator() {
        return downloadTranslator;
    }

    public String getSelectTranslator() {
        return selectTranslator;
    }

    public String getSelectTafsir() {
        return selectTafsir;
    }

    public String getNoTafsir() {
        return noTafsir;
    }

    public String getNoTranslatorSelected() {
        return noTranslatorSelected;
    }

    /**
     * These five fields all have getters and setters; the enable and disable background texts are
     * independent, not derived from one boolean.
     */
    @SerializedName("enable_background_play")
    @Expose
    private String enableBackgroundPlay;
    @SerializedName("disable_background_play")
    @Expose
    private String disableBackgroundPlay;
    @SerializedName("rate_app")
    @Expose
    private String rateApp;

    @SerializedName("feedback")
    @Expose
    private String feedback;
    @SerializedName("send_feedback")
    @Expose
    private String sendFeedback;

    public String getEnableBackgroundPlay() {
        return enableBackgroundPlay;
    }

    public void setEnableBackgroundPlay(String enableBackgroundPlay) {
        this.enableBackgroundPlay = enableBackgroundPlay;
    }

    public String getDisableBackgroundPlay() {
        return disableBackgroundPlay;
    }

    public void setDisableBackgroundPlay(String disableBackgroundPlay) {
        this.disableBackgroundPlay = disableBackgroundPlay;
    }

    public String getRateApp() {
        return rateApp;
    }

    public void setRateApp(String rateApp) {
        this.rateApp = rateApp;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }

    public String getSendFeedback() {
        return sendFeedback;
    }

    public void setSendFeedback(String sendFeedback) {
        this.sendFeedback = sendFeedback;
    }

    /**
     * Unannotated and getter-only; the key must be "feedback_to_whatsapp_group" under default
     * naming. The three feedback fields after it are annotated and also getter-only.
     */
    private String feedback_to_whatsapp_group;
    @SerializedName("feedback_send_fb_group")
    @Expose
    private String feedbackSendFbGroup;
    @SerializedName("feedback_send_personally")
    @Expose
    private String feedbackSendPersonally;
    @SerializedName("feedback_send_personally_warning")
    @Expose
    private String feedbackSendPersonallyWarning;
    @SerializedName("account")
    @Expose
    private String account;

    /**
     * autoLocationMode and account have getters only, while autoLocationModeShort and accountShort
     * declared earlier also have setters.
     */
    @SerializedName("auto_location_mode")
    @Expose
    private String autoLocationMode;

    public String getAccount() {
        return account;
    }

    public String getAutoLocationMode() {
        return autoLocationMode;
    }

    public String getAdvantagesDisadvantages() {
        return advantagesDisadvantages;
    }

    /**
     * getAdvantagesDisadvantages reads this field; it is declared after its getter, which Java
     * permits.
     */
    @SerializedName("advantages_disadvantages")
    @Expose
    private String advantagesDisadvantages;

    public String getFeedback_to_whatsapp_group() {
        return feedback_to_whatsapp_group;
    }

    public String getFeedbackSendFbGroup() {
        return feedbackSendFbGroup;
    }

    public String getFeedbackSendPersonally() {
        return feedbackSendPersonally;
    }

    public String getFeedbackSendPersonallyWarning() {
        return feedbackSendPersonallyWarning;
    }

    /**
     * moreApps ("more_apps") and otherApps ("other_apps") are separate keys, and otherAppsShort
     * uses a third key, "other_apps_short".
     */
    @SerializedName("share_app")
    @Expose
    private String shareApp;
    @SerializedName("more_apps")
    @Expose
    private String moreApps;
    @SerializedName("other_apps")
    @Expose
    private String otherApps;
    /**
     * buyAdFree and restorePurchase have getters and setters; tutorial, declared after them, has
     * only a getter at the end of the class.
     */
    @SerializedName("buy_ad_free")
    @Expose
    private String buyAdFree;
    @SerializedName("restore_purchase")
    @Expose
    private String restorePurchase;
    @SerializedName("tutorial")
    @Expose
    private String tutorial;

    public String getShareApp() {
        return shareApp;
    }

    public void setShareApp(String shareApp) {
        this.shareApp = shareApp;
    }

    public String getBuyAdFree() {
        return buyAdFree;
    }

    public void setBuyAdFree(String buyAdFree) {
        this.buyAdFree = buyAdFree;
    }

    public String getRestorePurchase() {
        return restorePurchase;
    }

    public void setRestorePurchase(String restorePurchase) {
        this.restorePurchase = restorePurchase;
    }

    public String getMoreApps() {
        return moreApps;
    }

    public void setMoreApps(String moreApps) {
        this.moreApps = moreApps;
    }

    public String getOtherApps() {
        return otherApps;
    }

    public void setOtherApps(String otherApps) {
        this.otherApps = otherApps;
    }

    /**
     * Apart from off, on and settings, which have getters only, each field in this run gets a
     * getter and a setter further down, so a caller can swap any of them after load.
     */
    @SerializedName("select_surah")
    @Expose
    private String selectSurah;
    @SerializedName("play_with_bismillah")
    @Expose
    private String playWithBismillah;
    @SerializedName("play_without_bismillah")
    @Expose
    private String playWithoutBismillah;
    @SerializedName("select_range")
    @Expose
    private String selectRange;
    @SerializedName("play_audio")
    @Expose
    private String playAudio;
    @SerializedName("repeat_verses")
    @Expose
    private String repeatVerses;
    @SerializedName("play_verse_by_verse")
    @Expose
    private String playVerseByVerse;
    /**
     * pause has both accessors; it is a separate key from "play", which fills the getter-only play
     * field far below.
     */
    @SerializedName("pause")
    @Expose
    private String pause;
    @SerializedName("play_with_translation")
    @Expose
    private String playWithTranslation;
    /**
     * "increase_font_size", "decrease_font_size" and "restore_font_size" are distinct from the
     * shorter "increase" and "decrease" keys declared later, which have getters only.
     */
    @SerializedName("increase_font_size")
    @Expose
    private String increaseFontSize;
    @SerializedName("decrease_font_size")
    @Expose
    private String decreaseFontSize;
    @SerializedName("restore_font_size")
    @Expose
    private String restoreFontSize;
    @SerializedName("jumped_page")
    @Expose
    private String jumpedPage;
    /**
     * Max and min volume messages are separate keys; the class holds no volume level or limit,
     * only the text.
     */
    @SerializedName("max_volume_reached")
    @Expose
    private String maxVolumeReached;
    @SerializedName("min_volume_reached")
    @Expose
    private String minVolumeReached;
    /**
     * "added_to_bookmark" and "removed_from_bookmark" are separate from the unannotated bookmark
     * field further down.
     */
    @SerializedName("added_to_bookmark")
    @Expose
    private String addedToBookmark;
    @SerializedName("removed_from_bookmark")
    @Expose
    private String removedFromBookmark;
    @SerializedName("share_with")
    @Expose
    private String shareWith;
    /**
     * Each service has a pair of keys, for example "no_facebook" and "enable_facebook"; both
     * halves of a pair must be in the JSON, since an absent one reads back as null.
     */
    @SerializedName("no_facebook")
    @Expose
    private String noFacebook;
    @SerializedName("enable_facebook")
    @Expose
    private String enableFacebook;
    @SerializedName("no_twitter")
    @Expose
    private String noTwitter;
    @SerializedName("enable_twitter")
    @Expose
    private String enableTwitter;
    @SerializedName("cannot_mail")
    @Expose
    private String cannotMail;
    @SerializedName("no_mail_alert")
    @Expose
    private String noMailAlert;
    @SerializedName("cannot_message")
    @Expose
    private String cannotMessage;
    @SerializedName("no_messaging_alert")
    @Expose
    private String noMessagingAlert;
    @SerializedName("no_whatsapp")
    @Expose
    private String noWhatsapp;
    @SerializedName("no_whatsapp_alert")
    @Expose
    private String noWhatsappAlert;
    /**
     * "something_is_wrong" is a standalone string; "error" and "warning" are other keys and none
     * is a fallback for the rest.
     */
    @SerializedName("something_is_wrong")
    @Expose
    private String somethingIsWrong;
    @SerializedName("restored")
    @Expose
    private String restored;
    @SerializedName("pre_ad_prompt")
    @Expose
    private String preAdPrompt;
    @SerializedName("times_in")
    @Expose
    private String timesIn;
    @SerializedName("translation_by")
    @Expose
    private String translationBy;
    @SerializedName("no_translator_result_found")
    @Expose
    private String noTranslatorResultFound;
    @SerializedName("localized_letter")
    @Expose
    private String localizedLetter;
    @SerializedName("localized_keyboard_prompt")
    @Expose
    private String localizedKeyboardPrompt;
    @SerializedName("play_without_translation")
    @Expose
    private String playWithoutTranslation;
    /**
     * "tilawat_mode" and "translation_mode" are two labels with setters; the mode itself is not
     * stored in this class.
     */
    @SerializedName("tilawat_mode")
    @Expose
    private String tilawatMode;
    @SerializedName("translation_mode")
    @Expose
    private String translationMode;
    @SerializedName("do_not_show_again")
    @Expose
    private String doNotShowAgain;
    @SerializedName("increase_decrease_font")
    @Expose
    private String increaseDecreaseFont;
    /**
     * "native_font" and "arabic_font" are text labels only; no font size or file is held here.
     */
    @SerializedName("native_font")
    @Expose
    private String nativeFont;
    @SerializedName("arabic_font")
    @Expose
    private String arabicFont;
    /**
     * "select_language", "please_select_language" and "change_language" are three separate keys,
     * and "change_language_short" fills a fourth field, changeLanguageShort.
     */
    @SerializedName("select_language")
    @Expose
    private String selectLanguage;
    @SerializedName("please_select_language")
    @Expose
    private String pleaseSelectLanguage;
    @SerializedName("change_language")
    @Expose
    private String changeLanguage;
    /**
     * off and on are text labels with getters only; nothing here maps them to a boolean state.
     */
    @SerializedName("off")
    @Expose
    private String off;
    @SerializedName("on")
    @Expose
    private String on;
    @SerializedName("settings")
    @Expose
    private String settings;
    /**
     * "message_rating_request" is plain text with a getter and setter; the nested object under
     * "rating" is a separate field.
     */
    @SerializedName("message_rating_request")
    @Expose
    private String messageRatingRequest;

    /**
     * salatTime and search both have setters; searchResultNotFound's accessors follow search's,
     * though its field is declared earlier.
     */
    @SerializedName("salat_time")
    @Expose
    private String salatTime;

    @SerializedName("search")
    @Expose
    private String search;

    /**
     * These compass-screen keys each have a getter and setter below; cityToKaabaDistance and the
     * others are text labels, and this class computes no distance or bearing.
     */
    @SerializedName("qibla_compass")
    @Expose
    private String qiblaCompass;
    @SerializedName("city_to_kaaba_distance")
    @Expose
    private String cityToKaabaDistance;
    @SerializedName("qibla_direction_from_north")
    @Expose
    private String qiblaDirectionFromNorth;
    @SerializedName("qibla_nb")
    @Expose
    private String qiblaNb;
    @SerializedName("no_compass_found")
    @Expose
    private String noCompassFound;
    @SerializedName("compass_info")
    @Expose
    private String compassInfo;
    /**
     * duaDurood, details and copyPasteMessage each have a getter and setter.
     */
    @SerializedName("dua_durood")
    @Expose
    private String duaDurood;

    @SerializedName("details")
    @Expose
    private String details;
    @SerializedName("copy_paste_message")
    @Expose
    private String copyPasteMessage;
    /**
     * "important_days" and "important_days_full" are separate keys from "m_important_days", which
     * fills mImportantDays later.
     */
    @SerializedName("important_days")
    @Expose
    private String importantDays;
    @SerializedName("important_days_full")
    @Expose
    private String importantDaysFull;
    @SerializedName("holidays")
    @Expose
    private String holidays;
    /**
     * alarm, alarmToastMessage and setAlarmMessage read three separate keys; alarmToastMessage's
     * accessors sit near the tasbih ones rather than with the other alarm strings.
     */
    @SerializedName("alarm")
    @Expose
    private String alarm;
    @SerializedName("alarm_toast_message")
    @Expose
    private String alarmToastMessage;

    @SerializedName("set_alarm_message")
    @Expose
    private String setAlarmMessage;
    @SerializedName("see_alarm")
    @Expose
    private String seeAlarm;
    @SerializedName("set_alarm")
    @Expose
    private String setAlarm;
    /**
     * timeTable, selectCountry, download and downloadQuran each have a getter and setter;
     * download_audio, declared after them, does not.
     */
    @SerializedName("time_table")
    @Expose
    private String timeTable;
    @SerializedName("select_country")
    @Expose
    private String selectCountry;
    @SerializedName("download")
    @Expose
    private String download;
    @SerializedName("download_quran")
    @Expose
    private String downloadQuran;
    /**
     * Unannotated, getter-only, and read from the key "download_audio" under default naming; it
     * shares no key with the annotated download fields around it.
     */
    private String download_audio;
    /**
     * digits is held as text with a getter and setter; no digit conversion happens in this class.
     */
    @SerializedName("digits")
    @Expose
    private String digits;

    /**
     * "add_custom_tasbih" and "vibration_settings" fill fields with setters; "tasbih" and
     * "m_tasbih" fill two more, unrelated fields.
     */
    @SerializedName("add_custom_tasbih")
    @Expose
    private String addCustomTasbih;

    @SerializedName("vibration_settings")
    @Expose
    private String vibrationSettings;
    @SerializedName("calendar")
    @Expose
    private String calendar;

    /**
     * Unannotated and getter-only; getSahri is the only way to read it, and it is distinct from
     * tahajjud_sahri declared among the prayer names.
     */
    private String sahri;

    @SerializedName("choose_options")
    @Expose
    private String chooseOptions;

    @SerializedName("select_theme")
    @Expose
    private String selectTheme;

    /**
     * quran ("quran") and mQuran ("m_quran") are two separate entries; getQuran and getMQuran do
     * not fall back to each other.
     */
    @SerializedName("quran")
    @Expose
    private String quran;
    @SerializedName("salat")
    @Expose
    private String salat;
    @SerializedName("compass")
    @Expose
    private String compass;
    @SerializedName("tasbih")
    @Expose
    private String tasbih;
    /**
     * "islamic_days" is separate from "important_days" and "m_important_days"; each key fills only
     * its own field.
     */
    @SerializedName("islamic_days")
    @Expose
    private String islamicDays;

    /**
     * language, changeCity, changeTheme and updateHijriDate have setters; "change_theme" is a
     * separate key from "change_theme_short".
     */
    @SerializedName("language")
    @Expose
    private String language;
    @SerializedName("change_city")
    @Expose
    private String changeCity;
    @SerializedName("change_theme")
    @Expose
    private String changeTheme;
    @SerializedName("update_hijri_date")
    @Expose
    private String updateHijriDate;
    /**
     * "page_number" and "found_word" hold text labels, not numbers; a JSON number under
     * "page_number" is still accepted and stored as its literal text, so 12 becomes "12".
     */
    @SerializedName("page_number")
    @Expose
    private String pageNumber;

    @SerializedName("found_word")
    @Expose
    private String foundWord;
    @SerializedName("verse")
    @Expose
    private String verse;
    /**
     * goToVerse has a getter only, unlike verse and foundWord just above it.
     */
    @SerializedName("go_to_verse")
    @Expose
    private String goToVerse;
    /**
     * all_tafsir, tafsir and bookmark carry no annotation, so each is read from a key equal to its
     * field name and skipped under an expose-only Gson; bookmark alone has a setter.
     */
    private String all_tafsir;
    public String getAll_tafsir() {
        return all_tafsir;
    }
    private String tafsir;

    private String bookmark;

    public String getBookmark() {
        return bookmark;
    }

    public void setBookmark(String bookmark) {
        this.bookmark = bookmark;
    }


    public String getTafsir() {
        return tafsir;
    }

    public String getArabicSearch() {
        return arabicSearch;
    }

    public void setArabicSearch(String arabicSearch) {
        this.arabicSearch = arabicSearch;
    }

    public String getSelectSurah() {
        return selectSurah;
    }

    public void setSelectSurah(String selectSurah) {
        this.selectSurah = selectSurah;
    }

    public String getPlayWithBismillah() {
        return playWithBismillah;
    }

    public void setPlayWithBismillah(String playWithBismillah) {
        this.playWithBismillah = playWithBismillah;
    }

    public String getPlayWithoutBismillah() {
        return playWithoutBismillah;
    }

    public void setPlayWithoutBismillah(String playWithoutBismillah) {
        this.playWithoutBismillah = playWithoutBismillah;
    }

    public String getSelectRange() {
        return selectRange;
    }

    public void setSelectRange(String selectRange) {
        this.selectRange = selectRange;
    }

    public String getPlayAudio() {
        return playAudio;
    }

    public void setPlayAudio(String playAudio) {
        this.playAudio = playAudio;
    }

    public String getRepeatVerses() {
        return repeatVerses;
    }

    public void setRepeatVerses(String repeatVerses) {
        this.repeatVerses = repeatVerses;
    }

    public String getPlayVerseByVerse() {
        return playVerseByVerse;
    }

    public void setPlayVerseByVerse(String playVerseByVerse) {
        this.playVerseByVerse = playVerseByVerse;
    }

    public String getPause() {
        return pause;
    }

    public void setPause(String pause) {
        this.pause = pause;
    }

    public String getPlayWithTranslation() {
        return playWithTranslation;
    }

    public void setPlayWithTranslation(String playWithTranslation) {
        this.playWithTranslation = playWithTranslation;
    }

    public String getIncreaseFontSize() {
        return increaseFontSize;
    }

    public void setIncreaseFontSize(String increaseFontSize) {
        this.increaseFontSize = increaseFontSize;
    }

    public String getDecreaseFontSize() {
        return decreaseFontSize;
    }

    public void setDecreaseFontSize(String decreaseFontSize) {
        this.decreaseFontSize = decreaseFontSize;
    }

    public String getRestoreFontSize() {
        return restoreFontSize;
    }

    public void setRestoreFontSize(String restoreFontSize) {
        this.restoreFontSize = restoreFontSize;
    }

    public String getJumpedPage() {
        return jumpedPage;
    }

    public void setJumpedPage(String jumpedPage) {
        this.jumpedPage = jumpedPage;
    }

    public String getMaxVolumeReached() {
        return maxVolumeReached;
    }

    public void setMaxVolumeReached(String maxVolumeReached) {
        this.maxVolumeReached = maxVolumeReached;
    }

    public String getMinVolumeReached() {
        return minVolumeReached;
    }

    public void setMinVolumeReached(String minVolumeReached) {
        this.minVolumeReached = minVolumeReached;
    }

    public String getAddedToBookmark() {
        return addedToBookmark;
    }

    public void setAddedToBookmark(String addedToBookmark) {
        this.addedToBookmark = addedToBookmark;
    }

    public String getRemovedFromBookmark() {
        return removedFromBookmark;
    }

    public void setRemovedFromBookmark(String removedFromBookmark) {
        this.removedFromBookmark = removedFromBookmark;
    }

    public String getShareWith() {
        return shareWith;
    }

    public void setShareWith(String shareWith) {
        this.shareWith = shareWith;
    }

    public String getNoFacebook() {
        return noFacebook;
    }

    public void setNoFacebook(String noFacebook) {
        this.noFacebook = noFacebook;
    }

    public String getEnableFacebook() {
        return enableFacebook;
    }

    public void setEnableFacebook(String enableFacebook) {
        this.enableFacebook = enableFacebook;
    }

    public String getNoTwitter() {
        return noTwitter;
    }

    public void setNoTwitter(String noTwitter) {
        this.noTwitter = noTwitter;
    }

    public String getEnableTwitter() {
        return enableTwitter;
    }

    public void setEnableTwitter(String enableTwitter) {
        this.enableTwitter = enableTwitter;
    }

    public String getCannotMail() {
        return cannotMail;
    }

    public void setCannotMail(String cannotMail) {
        this.cannotMail = cannotMail;
    }

    public String getNoMailAlert() {
        return noMailAlert;
    }

    public void setNoMailAlert(String noMailAlert) {
        this.noMailAlert = noMailAlert;
    }

    public String getCannotMessage() {
        return cannotMessage;
    }

    public void setCannotMessage(String cannotMessage) {
        this.cannotMessage = cannotMessage;
    }

    public String getNoMessagingAlert() {
        return noMessagingAlert;
    }

    public void setNoMessagingAlert(String noMessagingAlert) {
        this.noMessagingAlert = noMessagingAlert;
    }

    public String getNoWhatsapp() {
        return noWhatsapp;
    }

    public void setNoWhatsapp(String noWhatsapp) {
        this.noWhatsapp = noWhatsapp;
    }

    public String getNoWhatsappAlert() {
        return noWhatsappAlert;
    }

    public void setNoWhatsappAlert(String noWhatsappAlert) {
        this.noWhatsappAlert = noWhatsappAlert;
    }

    public String getSomethingIsWrong() {
        return somethingIsWrong;
    }

    public void setSomethingIsWrong(String somethingIsWrong) {
        this.somethingIsWrong = somethingIsWrong;
    }

    public String getRestored() {
        return restored;
    }

    public void setRestored(String restored) {
        this.restored = restored;
    }

    public String getPreAdPrompt() {
        return preAdPrompt;
    }

    public void setPreAdPrompt(String preAdPrompt) {
        this.preAdPrompt = preAdPrompt;
    }

    public String getTimesIn() {
        return timesIn;
    }

    public void setTimesIn(String timesIn) {
        this.timesIn = timesIn;
    }

    public String getTranslationBy() {
        return translationBy;
    }

    public void setTranslationBy(String translationBy) {
        this.translationBy = translationBy;
    }

    public String getNoTranslatorResultFound() {
        return noTranslatorResultFound;
    }

    public void setNoTranslatorResultFound(String noTranslatorResultFound) {
        this.noTranslatorResultFound = noTranslatorResultFound;
    }

    public String getLocalizedLetter() {
        return localizedLetter;
    }

    public void setLocalizedLetter(String localizedLetter) {
        this.localizedLetter = localizedLetter;
    }

    public String getLocalizedKeyboardPrompt() {
        return localizedKeyboardPrompt;
    }

    public void setLocalizedKeyboardPrompt(String localizedKeyboardPrompt) {
        this.localizedKeyboardPrompt = localizedKeyboardPrompt;
    }

    public String getPlayWithoutTranslation() {
        return playWithoutTranslation;
    }

    public void setPlayWithoutTranslation(String playWithoutTranslation) {
        this.playWithoutTranslation = playWithoutTranslation;
    }

    public String getTilawatMode() {
        return tilawatMode;
    }

    public void setTilawatMode(String tilawatMode) {
        this.tilawatMode = tilawatMode;
    }

    public String getTranslationMode() {
        return translationMode;
    }

    public void setTranslationMode(String translationMode) {
        this.translationMode = translationMode;
    }

    public String getDoNotShowAgain() {
        return doNotShowAgain;
    }

    public void setDoNotShowAgain(String doNotShowAgain) {
        this.doNotShowAgain = doNotShowAgain;
    }

    public String getIncreaseDecreaseFont() {
        return increaseDecreaseFont;
    }

    public void setIncreaseDecreaseFont(String increaseDecreaseFont) {
        this.increaseDecreaseFont = increaseDecreaseFont;
    }

    public String getNativeFont() {
        return nativeFont;
    }

    public void setNativeFont(String nativeFont) {
        this.nativeFont = nativeFont;
    }

    public String getArabicFont() {
        return arabicFont;
    }

    public void setArabicFont(String arabicFont) {
        this.arabicFont = arabicFont;
    }

    public String getSelectLanguage() {
        return selectLanguage;
    }

    public void setSelectLanguage(String selectLanguage) {
        this.selectLanguage = selectLanguage;
    }

    public String getPleaseSelectLanguage() {
        return pleaseSelectLanguage;
    }

    public void setPleaseSelectLanguage(String pleaseSelectLanguage) {
        this.pleaseSelectLanguage = pleaseSelectLanguage;
    }

    public String getChangeLanguage() {
        return changeLanguage;
    }

    public void setChangeLanguage(String changeLanguage) {
        this.changeLanguage = changeLanguage;
    }

    public String getOff() {
        return off;
    }

    public String getOn() {
        return on;
    }

    public String getSettings() {
        return settings;
    }

    public String getMessageRatingRequest() {
        return messageRatingRequest;
    }

    public void setMessageRatingRequest(String messageRatingRequest) {
        this.messageRatingRequest = messageRatingRequest;
    }

    public String getSalatTime() {
        return salatTime;
    }

    public void setSalatTime(String salatTime) {
        this.salatTime = salatTime;
    }

    public String getSearch() {
        return search;
    }

    public void setSearch(String search) {
        this.search = search;
    }

    public String getSearchResultNotFound() {
        return searchResultNotFound;
    }

    public void setSearchResultNotFound(String searchResultNotFound) {
        this.searchResultNotFound = searchResultNotFound;
    }

    public String getQiblaCompass() {
        return qiblaCompass;
    }

    public void setQiblaCompass(String qiblaCompass) {
        this.qiblaCompass = qiblaCompass;
    }

    public String getCityToKaabaDistance() {
        return cityToKaabaDistance;
    }

    public void setCityToKaabaDistance(String cityToKaabaDistance) {
        this.cityToKaabaDistance = cityToKaabaDistance;
    }

    public String getQiblaDirectionFromNorth() {
        return qiblaDirectionFromNorth;
    }

    public void setQiblaDirectionFromNorth(String qiblaDirectionFromNorth) {
        this.qiblaDirectionFromNorth = qiblaDirectionFromNorth;
    }

    public String getQiblaNb() {
        return qiblaNb;
    }

    public void setQiblaNb(String qiblaNb) {
        this.qiblaNb = qiblaNb;
    }

    public String getNoCompassFound() {
        return noCompassFound;
    }

    public void setNoCompassFound(String noCompassFound) {
        this.noCompassFound = noCompassFound;
    }

    public String getCompassInfo() {
        return compassInfo;
    }

    public void setCompassInfo(String compassInfo) {
        this.compassInfo = compassInfo;
    }

    public String getDuaDurood() {
        return duaDurood;
    }

    public void setDuaDurood(String duaDurood) {
        this.duaDurood = duaDurood;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getCopyPasteMessage() {
        return copyPasteMessage;
    }

    public void setCopyPasteMessage(String copyPasteMessage) {
        this.copyPasteMessage = copyPasteMessage;
    }

    public String getImportantDays() {
        return importantDays;
    }

    public void setImportantDays(String importantDays) {
        this.importantDays = importantDays;
    }

    public String getImportantDaysFull() {
        return importantDaysFull;
    }

    public void setImportantDaysFull(String importantDaysFull) {
        this.importantDaysFull = importantDaysFull;
    }

    public String getHolidays() {
        return holidays;
    }

    public void setHolidays(String holidays) {
        this.holidays = holidays;
    }

    public String getAlarm() {
        return alarm;
    }

    public void setAlarm(String alarm) {
        this.alarm = alarm;
    }

    public String getSetAlarmMessage() {
        return setAlarmMessage;
    }

    public void setSetAlarmMessage(String setAlarmMessage) {
        this.setAlarmMessage = setAlarmMessage;
    }

    public String getSeeAlarm() {
        return seeAlarm;
    }

    public void setSeeAlarm(String seeAlarm) {
        this.seeAlarm = seeAlarm;
    }

    public String getSetAlarm() {
        return setAlarm;
    }

    public void setSetAlarm(String setAlarm) {
        this.setAlarm = setAlarm;
    }

    public String getTimeTable() {
        return timeTable;
    }

    public void setTimeTable(String timeTable) {
        this.timeTable = timeTable;
    }

    public String getSelectCountry() {
        return selectCountry;
    }

    public void setSelectCountry(String selectCountry) {
        this.selectCountry = selectCountry;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public String getDownloadQuran() {
        return downloadQuran;
    }

    public void setDownloadQuran(String downloadQuran) {
        this.downloadQuran = downloadQuran;
    }

    /**
     * download_audio has no setter, so its value is fixed by deserialization and read only through
     * this underscore-named getter.
     */
    public String getDownload_audio() {
        return download_audio;
    }

    public String getDigits() {
        return digits;
    }

    public void setDigits(String digits) {
        this.digits = digits;
    }

    public String getAlarmToastMessage() {
        return alarmToastMessage;
    }

    public void setAlarmToastMessage(String alarmToastMessage) {
        this.alarmToastMessage = alarmToastMessage;
    }

    public String getAddCustomTasbih() {
        return addCustomTasbih;
    }

    public void setAddCustomTasbih(String addCustomTasbih) {
        this.addCustomTasbih = addCustomTasbih;
    }

    public String getVibrationSettings() {
        return vibrationSettings;
    }

    public void setVibrationSettings(String vibrationSettings) {
        this.vibrationSettings = vibrationSettings;
    }

    public String getCalendar() {
        return calendar;
    }

    public void setCalendar(String calendar) {
        this.calendar = calendar;
    }

    public String getChooseOptions() {
        return chooseOptions;
    }

    public void setChooseOptions(String chooseOptions) {
        this.chooseOptions = chooseOptions;
    }

    public String getSelectTheme() {
        return selectTheme;
    }

    public void setSelectTheme(String selectTheme) {
        this.selectTheme = selectTheme;
    }

    public String getQuran() {
        return quran;
    }

    public void setQuran(String quran) {
        this.quran = quran;
    }

    public String getSalat() {
        return salat;
    }

    public void setSalat(String salat) {
        this.salat = salat;
    }

    public String getCompass() {
        return compass;
    }

    public void setCompass(String compass) {
        this.compass = compass;
    }

    public String getTasbih() {
        return tasbih;
    }

    public void setTasbih(String tasbih) {
        this.tasbih = tasbih;
    }

    public String getIslamicDays() {
        return islamicDays;
    }

    public void setIslamicDays(String islamicDays) {
        this.islamicDays = islamicDays;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public String getChangeCity() {
        return changeCity;
    }

    public void setChangeCity(String changeCity) {
        this.changeCity = changeCity;
    }

    public String getChangeTheme() {
        return changeTheme;
    }

    public void setChangeTheme(String changeTheme) {
        this.changeTheme = changeTheme;
    }

    public String getUpdateHijriDate() {
        return updateHijriDate;
    }

    public void setUpdateHijriDate(String updateHijriDate) {
        this.updateHijriDate = updateHijriDate;
    }

    public String getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(String pageNumber) {
        this.pageNumber = pageNumber;
    }

    public String getFoundWord() {
        return foundWord;
    }

    public void setFoundWord(String foundWord) {
        this.foundWord = foundWord;
    }

    public String getVerse() {
        return verse;
    }

    public void setVerse(String verse) {
        this.verse = verse;
    }

    public String getGoToVerse() {
        return goToVerse;
    }

    /**
     * The "m_" keys map to fields with an m prefix; most accessors use getM and setM, but
     * getmNames99, setmNames99, getmIslamicLive, setmBoyan, getmDonate and setmDonate use a
     * lower-case m, so callers must match each spelling as written.
     */
    @SerializedName("m_quran")
    @Expose
    private String mQuran;
    @SerializedName("m_printed_quran")
    @Expose
    private String mPrintedQuran;
    @SerializedName("m_salat")
    @Expose
    private String mSalat;
    @SerializedName("m_dua")
    @Expose
    private String mDua;
    @SerializedName("m_qibla")
    @Expose
    private String mQibla;
    @SerializedName("m_learn_quran")
    @Expose
    private String mLearnQuran;
    @SerializedName("m_tasbih")
    @Expose
    private String mTasbih;
    @SerializedName("m_zakat")
    @Expose
    private String mZakat;
    @SerializedName("m_mosque")
    @Expose
    private String mMosque;
    @SerializedName("m_kitab")
    @Expose
    private String mKitab;
    /**
     * The key "m_names_99" ends in digits; the field mNames99 and its accessors keep the
     * lower-case m.
     */
    @SerializedName("m_namaz_shikkha")
    @Expose
    private String mNamazShikkha;
    @SerializedName("m_names_99")
    @Expose
    private String mNames99;
    @SerializedName("m_islamic_live")
    @Expose
    private String mIslamicLive;

    public String getMQuran() {
        return mQuran;
    }

    public void setMQuran(String mQuran) {
        this.mQuran = mQuran;
    }

    public String getMPrintedQuran() {
        return mPrintedQuran;
    }

    public void setMPrintedQuran(String mPrintedQuran) {
        this.mPrintedQuran = mPrintedQuran;
    }

    public String getMSalat() {
        return mSalat;
    }

    public void setMSalat(String mSalat) {
        this.mSalat = mSalat;
    }

    public String getMDua() {
        return mDua;
    }

    public void setMDua(String mDua) {
        this.mDua = mDua;
    }

    public String getMQibla() {
        return mQibla;
    }

    public void setMQibla(String mQibla) {
        this.mQibla = mQibla;
    }

    public String getMLearnQuran() {
        return mLearnQuran;
    }

    public void setMLearnQuran(String mLearnQuran) {
        this.mLearnQuran = mLearnQuran;
    }

    public String getMTasbih() {
        return mTasbih;
    }

    public void setMTasbih(String mTasbih) {
        this.mTasbih = mTasbih;
    }

    public String getMZakat() {
        return mZakat;
    }

    public void setMZakat(String mZakat) {
        this.mZakat = mZakat;
    }

    public String getMMosque() {
        return mMosque;
    }

    public void setMMosque(String mMosque) {
        this.mMosque = mMosque;
    }

    public String getMKitab() {
        return mKitab;
    }

    public void setMKitab(String mKitab) {
        this.mKitab = mKitab;
    }

    public String getMNamazShikkha() {
        return mNamazShikkha;
    }

    public void setMNamazShikkha(String mNamazShikkha) {
        this.mNamazShikkha = mNamazShikkha;
    }

    public String getmNames99() {
        return mNames99;
    }

    public void setmNames99(String mNames99) {
        this.mNames99 = mNames99;
    }

    /**
     * mIslamicLive has this getter only; no setter exists for it.
     */
    public String getmIslamicLive() {
        return mIslamicLive;
    }

    /**
     * mImportantDays, mHadith and mOther have getters and setters spelled with a capital M.
     */
    @SerializedName("m_important_days")
    @Expose
    private String mImportantDays;

    public String getMImportantDays() {
        return mImportantDays;
    }

    public void setMImportantDays(String mImportantDays) {
        this.mImportantDays = mImportantDays;
    }

    @SerializedName("m_hadith")
    @Expose
    private String mHadith;

    public String getMHadith() {
        return mHadith;
    }

    public void setMHadith(String mHadith) {
        this.mHadith = mHadith;
    }

    /**
     * Read through getMBoyan but written through setmBoyan; both spellings must be used as they
     * stand.
     */
    @SerializedName("m_boyan")
    @Expose
    private String mBoyan;

    public String getMBoyan() {
        return mBoyan;
    }

    public void setmBoyan(String mBoyan) {
        this.mBoyan = mBoyan;
    }

    @SerializedName("m_other")
    @Expose
    private String mOther;

    public String getMOther() {
        return mOther;
    }

    public void setMOther(String mOther) {
        this.mOther = mOther;
    }

    /**
     * "m_donate" is separate from "donation", "donation_short" and the unannotated give_donation
     * field; its accessors are getmDonate and setmDonate.
     */
    @SerializedName("m_donate")
    @Expose
    private String mDonate;

    public String getmDonate() {
        return mDonate;
    }

    public void setmDonate(String mDonate) {
        this.mDonate = mDonate;
    }

    /**
     * Nested object under "quran_types", built by Gson from a JSON object with that type's own
     * mapping; an absent key leaves it null, and setQuranTypes can replace it with any reference,
     * null included.
     */
    @SerializedName("quran_types")
    @Expose
    private QuranTypes quranTypes;

    public QuranTypes getQuranTypes() {
        return quranTypes;
    }

    public void setQuranTypes(QuranTypes quranTypes) {
        this.quranTypes = quranTypes;
    }

    /**
     * Returns the held nested reference, not a copy.
     */
    public InAppPurchase getInAppPurchase() {
        return inAppPurchase;
    }

    public void setInAppPurchase(InAppPurchase inAppPurchase) {
        this.inAppPurchase = inAppPurchase;
    }

    /**
     * Each title and author is a separate key with its own getter and setter; none is derived from
     * another.
     */
    @SerializedName("quran_hafizi_title")
    @Expose
    private String quranHafiziTitle;
    @SerializedName("quran_hafizi_author")
    @Expose
    private String quranHafiziAuthor;
    @SerializedName("quran_hafizi_emdadia_title")
    @Expose
    private String quranHafiziEmdadiaTitle;
    @SerializedName("quran_hafizi_emdadia_author")
    @Expose
    private String quranHafiziEmdadiaAuthor;
    @SerializedName("quran_nurani_title")
    @Expose
    private String quranNuraniTitle;
    @SerializedName("quran_nurani_author")
    @Expose
    private String quranNuraniAuthor;
    @SerializedName("quran_madani_title")
    @Expose
    private String quranMadaniTitle;
    @SerializedName("quran_madani_author")
    @Expose
    private String quranMadaniAuthor;
    @SerializedName("quran_tajweed_author")
    @Expose
    private String quranTajweedAuthor;
    @SerializedName("quran_color_hafizi_title")
    @Expose
    private String quranColorHafiziTitle;
    @SerializedName("quran_color_hafizi_author")
    @Expose
    private String quranColorHafiziAuthor;

    public String getQuranHafiziTitle() {
        return quranHafiziTitle;
    }

    public void setQuranHafiziTitle(String quranHafiziTitle) {
        this.quranHafiziTitle = quranHafiziTitle;
    }

    public String getQuranHafiziAuthor() {
        return quranHafiziAuthor;
    }

    public void setQuranHafiziAuthor(String quranHafiziAuthor) {
        this.quranHafiziAuthor = quranHafiziAuthor;
    }

    public String getQuranHafiziEmdadiaTitle() {
        return quranHafiziEmdadiaTitle;
    }

    public void setQuranHafiziEmdadiaTitle(String quranHafiziEmdadiaTitle) {
        this.quranHafiziEmdadiaTitle = quranHafiziEmdadiaTitle;
    }

    public String getQuranHafiziEmdadiaAuthor() {
        return quranHafiziEmdadiaAuthor;
    }

    public void setQuranHafiziEmdadiaAuthor(String quranHafiziEmdadiaAuthor) {
        this.quranHafiziEmdadiaAuthor = quranHafiziEmdadiaAuthor;
    }

    public String getQuranNuraniTitle() {
        return quranNuraniTitle;
    }

    public void setQuranNuraniTitle(String quranNuraniTitle) {
        this.quranNuraniTitle = quranNuraniTitle;
    }

    public String getQuranNuraniAuthor() {
        return quranNuraniAuthor;
    }

    public void setQuranNuraniAuthor(String quranNuraniAuthor) {
        this.quranNuraniAuthor = quranNuraniAuthor;
    }

    public String getQuranMadaniTitle() {
        return quranMadaniTitle;
    }

    public void setQuranMadaniTitle(String quranMadaniTitle) {
        this.quranMadaniTitle = quranMadaniTitle;
    }

    public String getQuranMadaniAuthor() {
        return quranMadaniAuthor;
    }

    public void setQuranMadaniAuthor(String quranMadaniAuthor) {
        this.quranMadaniAuthor = quranMadaniAuthor;
    }

    public String getQuranTajweedAuthor() {
        return quranTajweedAuthor;
    }

    public void setQuranTajweedAuthor(String quranTajweedAuthor) {
        this.quranTajweedAuthor = quranTajweedAuthor;
    }

    public String getQuranColorHafiziTitle() {
        return quranColorHafiziTitle;
    }

    public void setQuranColorHafiziTitle(String quranColorHafiziTitle) {
        this.quranColorHafiziTitle = quranColorHafiziTitle;
    }

    public String getQuranColorHafiziAuthor() {
        return quranColorHafiziAuthor;
    }

    public void setQuranColorHafiziAuthor(String quranColorHafiziAuthor) {
        this.quranColorHafiziAuthor = quranColorHafiziAuthor;
    }

    public String getLocation_permission_title() {
        return location_permission_title;
    }

    public String getLocation_network() {
        return location_network;
    }

    public String getLocation_gps() {
        return location_gps;
    }

    public String getLocation_manual() {
        return location_manual;
    }

    /**
     * location_set and location_failed_to_set read separate keys and have getters only.
     */
    @SerializedName("location_set")
    @Expose
    private String location_set;

    public String getLocation_set() {
        return location_set;
    }

    public String getYour_location() {
        return your_location;
    }

    public String getLocation_auto() {
        return location_auto;
    }

    @SerializedName("location_failed_to_set")
    @Expose
    private String location_failed_to_set;

    public String getLocation_failed_to_set() {
        return location_failed_to_set;
    }

    /**
     * interstitialAdWillShowNow and updatedDatabaseMsg have getters only, declared just below.
     */
    @SerializedName("interstitial_ad_will_show_now")
    @Expose
    private String interstitialAdWillShowNow;

    @SerializedName("updated_database_msg")
    @Expose
    private String updatedDatabaseMsg;

    /**
     * These two back getNoHadithFound and getNoMasayelFound, whose accessors, with setters, appear
     * much earlier in the class.
     */
    @SerializedName("no_hadith_found")
    @Expose
    private String noHadithFound;
    @SerializedName("no_masayel_found")
    @Expose
    private String noMasayelFound;

    public String getInterstitialAdWillShowNow() {
        return interstitialAdWillShowNow;
    }

    public String getUpdatedDatabaseMsg() {
        return updatedDatabaseMsg;
    }

    /**
     * "saved_dua", "saved_dua_added" and "saved_dua_removed" are three independent keys, all
     * getter-only.
     */
    @SerializedName("saved_dua")
    @Expose
    private String savedDua;
    @SerializedName("saved_dua_added")
    @Expose
    private String savedDuaAdded;
    @SerializedName("saved_dua_removed")
    @Expose
    private String savedDuaRemoved;

    public String getSavedDua() {
        return savedDua;
    }

    public String getSavedDuaAdded() {
        return savedDuaAdded;
    }

    public String getSavedDuaRemoved() {
        return savedDuaRemoved;
    }

    /**
     * seeMenuClick and makkahMadinaLive are getter-only; "makkah_madina_live" is separate from the
     * unannotated makkah_live and madinah_live fields near the end.
     */
    @SerializedName("see_menu_click")
    @Expose
    private String seeMenuClick;

    public String getSeeMenuClick() {
        return seeMenuClick;
    }

    @SerializedName("makkah_madina_live")
    @Expose
    private String makkahMadinaLive;

    public String getMakkahMadinaLive() {
        return makkahMadinaLive;
    }

    /**
     * copy, share, textShare and imageShare are annotated getter-only fields.
     */
    @SerializedName("copy")
    @Expose
    private String copy;

    @SerializedName("share")
    @Expose
    private String share;

    @SerializedName("text_share")
    @Expose
    private String textShare;

    @SerializedName("image_share")
    @Expose
    private String imageShare;

    /**
     * Unannotated, getter-only, and read from the key "report" under default naming.
     */
    private String report;


    public String getCopy() {
        return copy;
    }

    public String getShare() {
        return share;
    }

    public String getTextShare() {
        return textShare;
    }

    public String getImageShare() {
        return imageShare;
    }

    public String getReport() {
        return report;
    }

    /**
     * increase and decrease are getter-only and independent of the font-size keys declared
     * earlier.
     */
    @SerializedName("increase")
    @Expose
    private String increase;

    @SerializedName("decrease")
    @Expose
    private String decrease;
    public String getIncrease() {
        return increase;
    }

    public String getDecrease() {
        return decrease;
    }

    /**
     * play is getter-only and separate from "play_audio", "play_verse_by_verse" and the other play
     * keys, which fill their own fields.
     */
    @SerializedName("play")
    @Expose
    private String play;


    public String getPlay() {
        return play;
    }


    /**
     * Each with/without pair is two independent keys; the class does not choose between them, so a
     * caller holding a flag must pick the getter itself.
     */
    @SerializedName("with_tajweed")
    @Expose
    private String withTajweed;

    @SerializedName("without_tajweed")
    @Expose
    private String withoutTajweed;

    @SerializedName("with_details")
    @Expose
    private String withDetails;

    @SerializedName("without_details")
    @Expose
    private String withoutDetails;

    public String getWithTajweed() {
        return withTajweed;
    }

    public String getWithoutTajweed() {
        return withoutTajweed;
    }

    public String getWithDetails() {
        return withDetails;
    }

    public String getWithoutDetails() {
        return withoutDetails;
    }

    /**
     * These six labels are getter-only; the class holds no file path or download state.
     */
    @SerializedName("downloaded")
    @Expose
    private String downloaded;

    @SerializedName("folder")
    @Expose
    private String folder;

    @SerializedName("verses")
    @Expose
    private String verses;

    /**
     * "full_sura" is distinct from "full_sura_audio_not_found", which fills fullSuraAudioNotFound
     * near the top.
     */
    @SerializedName("full_sura")
    @Expose
    private String fullSura;

    @SerializedName("full_sura_with_translation")
    @Expose
    private String fullSuraWithTranslation;

    @SerializedName("downloaded_file_not_found")
    @Expose
    private String downloadedFileNotFound;

    /**
     * next_prayer is a label only; the class computes no prayer time or order.
     */
    @SerializedName("next_prayer")
    @Expose
    private String nextPrayer;

    /**
     * am and pm are text held as given; nothing here formats a clock time with them.
     */
    @SerializedName("am")
    @Expose
    private String am;
    @SerializedName("pm")
    @Expose
    private String pm;
    @SerializedName("fajr")
    @Expose
    private String fajr;
    @SerializedName("juhr")
    @Expose
    private String juhr;
    /**
     * asar, asarHanafi and asarShafii read three independent keys, so the Hanafi and Shafii
     * variants do not default to the plain asar text.
     */
    @SerializedName("asar")
    @Expose
    private String asar;
    @SerializedName("asar_hanafi")
    @Expose
    private String asarHanafi;
    @SerializedName("asar_shafii")
    @Expose
    private String asarShafii;
    @SerializedName("magrib")
    @Expose
    private String magrib;
    /**
     * Unannotated, so read from "iftar" under default naming; getIftar is its only accessor.
     */
    private String iftar;
    @SerializedName("isha")
    @Expose
    private String isha;
    @SerializedName("nafal")
    @Expose
    private String nafal;
    @SerializedName("tahajjud")
    @Expose
    private String tahajjud;
    /**
     * Unannotated field read from the key "tahajjud_sahri", separate from "tahajjud"; its getter
     * is spelled getTahajjudSahri although the field keeps underscores.
     */
    private String tahajjud_sahri;

    /**
     * ishraq, chasht, sunrise, noon, prohibited, faraj and sunset are annotated and getter-only;
     * their getters appear below in a different order, which has no effect.
     */
    @SerializedName("ishraq")
    @Expose
    private String ishraq;
    @SerializedName("chasht")
    @Expose
    private String chasht;

    @SerializedName("sunrise")
    @Expose
    private String sunrise;

    @SerializedName("noon")
    @Expose
    private String noon;

    @SerializedName("prohibited")
    @Expose
    private String prohibited;

    @SerializedName("faraj")
    @Expose
    private String faraj;

    @SerializedName("sunset")
    @Expose
    private String sunset;

    /**
     * Both titles are getter-only; "download_word_by_word_quran_title" is separate from the with
     * and without word-by-word keys declared near the calculation methods.
     */
    @SerializedName("download_asma_title")
    @Expose
    private String downloadAsmaTitle;

    @SerializedName("download_word_by_word_quran_title")
    @Expose
    private String downloadWordByWordQuranTitle;

    /**
     * Field and key are both "download_message", read through getDownload_message;
     * extra_alarm_toast below follows the same pattern and also has a setter.
     */
    @SerializedName("download_message")
    @Expose
    private String download_message;

    @SerializedName("extra_alarm_toast")
    @Expose
    private String extra_alarm_toast;

    /**
     * total, passed and remaining are labels stored as strings; no count or arithmetic is done
     * here.
     */
    @SerializedName("total")
    @Expose
    private String total;

    @SerializedName("passed")
    @Expose
    private String passed;

    @SerializedName("remaining")
    @Expose

    private String remaining;

    /**
     * turnOffAlarm, searchAlertMessage and anotherFileDownloadingWait are getter-only.
     */
    @SerializedName("turn_off_alarm")
    @Expose
    private String turnOffAlarm;

    /**
     * Bound to "search_alert_message", not to "sura_search_alert_message", which fills
     * suraSearchAlertMessage.
     */
    @SerializedName("search_alert_message")
    @Expose
    private String searchAlertMessage;

    @SerializedName("another_file_downloading_wait")
    @Expose
    private String anotherFileDownloadingWait;

    public String getRemaining() {
        return remaining;
    }

    public String getTurnOffAlarm() {
        return turnOffAlarm;
    }

    public String getSearchAlertMessage() {
        return searchAlertMessage;
    }

    public String getAnotherFileDownloadingWait() {
        return anotherFileDownloadingWait;
    }

    public String getTotal() {
        return total;
    }

    public String getPassed() {
        return passed;
    }

    public String getExtra_alarm_toast() {
        return extra_alarm_toast;
    }

    public void setExtra_alarm_toast(String extra_alarm_toast) {
        this.extra_alarm_toast = extra_alarm_toast;
    }

    public String getDownload_message() {
        return download_message;
    }

    public String getDownloadWordByWordQuranTitle() {
        return downloadWordByWordQuranTitle;
    }

    public String getDownloadAsmaTitle() {
        return downloadAsmaTitle;
    }

    public String getTahajjud() {
        return tahajjud;
    }

    /**
     * Reads the underscore-named tahajjud_sahri field despite the camel-case method name.
     */
    public String getTahajjudSahri() {
        return tahajjud_sahri;
    }

    public String getChasht() {
        return chasht;
    }

    public String getSahri() {
        return sahri;
    }

    public String getIshraq() {
        return ishraq;
    }

    public String getFaraj() {
        return faraj;
    }

    public String getSunrise() {
        return sunrise;
    }

    public String getNoon() {
        return noon;
    }

    public String getProhibited() {
        return prohibited;
    }

    public String getSunset() {
        return sunset;
    }

    public String getNextPrayer() {
        return nextPrayer;
    }

    public String getAm() {
        return am;
    }

    public String getPm() {
        return pm;
    }

    public String getFajr() {
        return fajr;
    }

    public String getJuhr() {
        return juhr;
    }

    public String getAsar() {
        return asar;
    }
    public String getAsarHanafi() {
        return asarHanafi;
    }
    public String getAsarShafii() {
        return asarShafii;
    }
    public String getMagrib() {
        return magrib;
    }
    /**
     * iftar is unannotated while magrib is annotated; both read keys equal to their names under
     * default naming, but only magrib survives an expose-only Gson.
     */
    public String getIftar() {
        return iftar;
    }
    public String getIsha() {
        return isha;
    }
    public String getNafal() {
        return nafal;
    }


    public String getDownloaded() {
        return downloaded;
    }


    public String getFolder() {
        return folder;
    }

    public String getVerses() {
        return verses;
    }

    public String getFullSura() {
        return fullSura;
    }

    public String getFullSuraWithTranslation() {
        return fullSuraWithTranslation;
    }

    public String getDownloadedFileNotFound() {
        return downloadedFileNotFound;
    }

    /**
     * searchType, searchWithWord and quickLinks are getter-only; their getters sit below the
     * calculation-method accessors.
     */
    @SerializedName("search_type")
    @Expose
    private String searchType;

    @SerializedName("search_with_word")
    @Expose
    private String searchWithWord;

    @SerializedName("quick_links")
    @Expose
    private String quickLinks;


    /**
     * Getter declared before its field; changeCalculationMethod is bound to
     * "change_calculation_method" and is separate from calculationMethod.
     */
    public String getChangeCalculationMethod() {
        return changeCalculationMethod;
    }
    @SerializedName("change_calculation_method")
    @Expose
    private String changeCalculationMethod;

    /**
     * Unannotated, read from "mosque_mode" under default naming, but exposed through the
     * camel-case getMosqueMode.
     */
    private String mosque_mode;

    public String getMosqueMode() {
        return mosque_mode;
    }

    /**
     * Four unannotated fields whose keys are their exact snake_case names; their getters, further
     * down, use camel-case names such as getAutoSilentModeEnabled.
     */
    private String auto_silent_mode;
    private String auto_silent_mode_enabled;
    private String allow_auto_start;
    private String allow_do_not_disturb;
    /**
     * howToAdFree, salatImportantMasayel, defaultSettings and defaultValue are annotated and
     * getter-only.
     */
    @SerializedName("how_to_ad_free")
    @Expose
    private String howToAdFree;

    public String getHowToAdFree() {
        return howToAdFree;
    }

    @SerializedName("salat_important_masayel")
    @Expose
    private String salatImportantMasayel;

    public String getSalatImportantMasayel() {
        return salatImportantMasayel;
    }

    /**
     * "default_settings" and "default_value" are two keys; defaultValue is held as text like the
     * rest, not as a typed default for any setting.
     */
    public String getDefaultSettings() {
        return defaultSettings;
    }

    @SerializedName("default_settings")
    @Expose
    private String defaultSettings;

    /**
     * Getter for the "calculation_method" field declared near the method labels; it is distinct
     * from getChangeCalculationMethod.
     */
    public String getCalculationMethod() {
        return calculationMethod;
    }

    @SerializedName("default_value")
    @Expose
    private String defaultValue;

    public String getDefaultValue() {
        return defaultValue;
    }

    public String getQuickLinks() {
        return quickLinks;
    }

    public String getSearchType() {
        return searchType;
    }

    public String getSearchWithWord() {
        return searchWithWord;
    }

    public String getAutoSilentMode() {
        return auto_silent_mode;
    }

    public String getAutoSilentModeEnabled() {
        return auto_silent_mode_enabled;
    }

    public String getAllowAutoStart() {
        return allow_auto_start;
    }

    public String getAllowDoNotDisturb() {
        return allow_do_not_disturb;
    }

    /**
     * Unannotated, read from "set_permission", and exposed as getSetPermission.
     */
    private String set_permission;

    public String getSetPermission() {
        return set_permission;
    }

    /**
     * Unannotated, read from "change_time"; the getter keeps the underscore as getChange_time.
     */
    private String change_time;

    public String getChange_time() {
        return change_time;
    }


    /**
     * Filled by Gson from JSON arrays of strings in array order, so ["a","b"] gives a list whose
     * get(0) is "a"; a null element becomes a null entry, and an absent key leaves the list itself
     * null.
     */
    private ArrayList<String> arabic_day_names;
    private ArrayList<String> arabic_month_names;

    /**
     * Returns the held list itself rather than a copy, so add, remove or set calls by one caller
     * change what every later caller of this getter sees on the same instance.
     */
    public ArrayList<String> getArabic_day_names() {
        return arabic_day_names;
    }

    public ArrayList<String> getArabic_month_names() {
        return arabic_month_names;
    }


    /**
     * Unannotated fields read from keys equal to their names; each has a same-named getter and no
     * setter.
     */
    private String alarm_during_wakt;

    private String alarm_after_wakt;

    private String alarm_before_wakt;

    /**
     * give_donation is unannotated and separate from donation and mDonate; its getter keeps the
     * underscore spelling.
     */
    private String give_donation;

    public String getAlarm_during_wakt() {
        return alarm_during_wakt;
    }

    public String getAlarm_after_wakt() {
        return alarm_after_wakt;
    }

    public String getAlarm_before_wakt() {
        return alarm_before_wakt;
    }

    public String getGive_donation() {
        return give_donation;
    }

    /**
     * "auto_night_theme_message" is separate from the unannotated auto_theme_message and
     * auto_theme fields near the end.
     */
    @SerializedName("auto_night_theme_message")
    @Expose
    private String autoNightThemeMessage;

    /**
     * The three zakat keys are independent getter-only entries; the class clears no data, it only
     * holds the text.
     */
    @SerializedName("zakat_clear_title")
    @Expose
    private String zakatClearTitle;
    @SerializedName("zakat_clear_message")
    @Expose
    private String zakatClearMessage;
    @SerializedName("zakat_data_cleared")
    @Expose
    private String zakatDataCleared;

    public String getZakatClearTitle() {
        return zakatClearTitle;
    }

    public String getZakatClearMessage() {
        return zakatClearMessage;
    }

    public String getZakatDataCleared() {
        return zakatDataCleared;
    }

    public String getAutoNightThemeMessage() {
        return autoNightThemeMessage;
    }

    /**
     * Unannotated and held as text, as is current_app_version below; String.compareTo puts "10"
     * before "9", so ordering two versions numerically needs parsing first.
     */
    private String play_store_app_version;

    public String getCurrent_app_version() {
        return current_app_version;
    }

    public String getPlay_store_app_version() {
        return play_store_app_version;
    }

    /**
     * Declared after its getter; both version fields are read from keys equal to their names.
     */
    private String current_app_version;

    /**
     * Unannotated strings read from "storage_permission_title" and "storage_permission_message",
     * each with a same-named getter only.
     */
    private String storage_permission_title;
    private String storage_permission_message;

    public String getStorage_permission_title() {
        return storage_permission_title;
    }

    public String getStorage_permission_message() {
        return storage_permission_message;
    }

    /**
     * A block of unannotated strings read from keys equal to their names; each has a getter with
     * the same underscore spelling and none has a setter.
     */
    private String screen_expand_collapse;
    private String screen_expand_collapse_message;
    private String ayah_highlight_enabled;
    private String ayah_highlight_disabled;
    private String location_permission_message_mosque;
    private String makkah_live;
    private String madinah_live;
    private String auto_theme_message;
    private String auto_theme;

    public String getScreen_expand_collapse() {
        return screen_expand_collapse;
    }

    public String getScreen_expand_collapse_message() {
        return screen_expand_collapse_message;
    }

    public String getAyah_highlight_enabled() {
        return ayah_highlight_enabled;
    }

    public String getAyah_highlight_disabled() {
        return ayah_highlight_disabled;
    }

    public String getLocation_permission_message_mosque() {
        return location_permission_message_mosque;
    }

    public String getMakkah_live() {
        return makkah_live;
    }

    public String getMadinah_live() {
        return madinah_live;
    }

    public String getAuto_theme_message() {
        return auto_theme_message;
    }

    public String getAuto_theme() {
        return auto_theme;
    }

    /**
     * tutorial and tutorialShort have only these getters, so their values come solely from the
     * "tutorial" and "tutorial_short" keys.
     */
    public String getTutorial() {
        return tutorial;
    }

    public String getTutorialShort() {
        return tutorialShort;
    }
}
