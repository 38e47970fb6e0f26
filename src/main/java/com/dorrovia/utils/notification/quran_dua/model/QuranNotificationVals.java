package com.dorrovia.utils.notification.quran_dua.model;

/**
 * One entry of Constants.quranNotificationVals. This version only keeps the (empty) list, so the
 * entry has no fields.
 */
public class QuranNotificationVals {
}
