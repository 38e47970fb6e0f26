/*
 * Converts a Gregorian date into a Bangla calendar date string. It first counts the days passed in
 * the English year from cumulative month totals. It shifts that count by a fixed day offset to get
 * the Bangla year and day of year. It then walks the Bangla cumulative totals to find the month,
 * day and season. A helper can shorten the result.
 */
package com.utils;

import java.util.Calendar;
import java.util.GregorianCalendar;

public class EnglishBanglaCalendarMapper {


    private final Integer BanglaEnglishYearDifference = 593;
    private final Integer BanglaEnglishDayDifference = 103;

    /**
     * Bangla month lengths and their running totals; each total must equal the sum of lengths up
     * to its index, ending at 365.
     */
    private final Integer[] BanglaMonths = {31, 31, 31, 31, 31, 31, 30, 30, 30, 30, 29, 30};
    private final Integer[] BanglaMonthsSums = {31, 62, 93, 124, 155, 186, 216, 246, 276, 306, 335, 365};

    private final Integer[] EnglishMonths = {31, 28, 31, 30, 31, 30, 31, 31, 30, 31, 30, 31};
    /**
     * These running totals count February as 28 days, so leap days are not included here.
     */
    private final Integer[] EnglishMonthsSums = {31, 59, 90, 120, 151, 181, 212, 243, 273, 304, 334, 365};

    private final String[] BanglaMonthNames = {"বৈশাখ", "জৈষ্ঠ্য", "\u0986\u09b7\u09be\u09dd", "শ্রাবণ", "ভাদ্র", "আশ্বিন", "কার্তিক", "\u0985\u0997\u09cd\u09b0\u09b9\u09be\u09df\u09a3", "পৌষ", "মাঘ", "ফাল্গুন", "চৈত্র"};
    private final String[] BanglaSeasonNames = {"গ্রীষ্ম", "বর্ষা", "শরৎ", "হেমন্ত", "শীত", "বসন্ত"};


    public String getBanglaDate(Calendar calendar, boolean willShowBanglaDayName) {
        return getBanglaDate(calendar, willShowBanglaDayName, true);
    }

    /**
     * The argument is cast to GregorianCalendar, so any other Calendar subtype throws
     * ClassCastException.
     */
    public String getBanglaDate(Calendar calendar, boolean willShowBanglaDayName, boolean isFull) {
        GregorianCalendar calendar1 = (GregorianCalendar) calendar;
        int englishYear = calendar1.get(Calendar.YEAR);
        int englishMonth = calendar1.get(Calendar.MONTH); // Note: zero based!
        int englishDay = calendar1.get(Calendar.DAY_OF_MONTH);
        String banglaDayName = "";

        String bangladateString = "";
        int i = 0;

        if (willShowBanglaDayName) {
            banglaDayName = Utils.getBanglaDayName(String.valueOf(calendar.get(Calendar.DAY_OF_WEEK)));
        }

        System.out.printf("English Date: %d-%d-%d%n", englishYear, englishMonth, englishDay);

        boolean isLeapYear = (((GregorianCalendar) calendar1).isLeapYear(englishYear));
        System.out.println("Leap Yera : " + isLeapYear);

        // Day of year, counted from 1. For 14 April englishMonth is 3, so 14 +
        // EnglishMonthsSums[2] (90) = 104.
        int englishDayPassed = englishDay;

        if (englishMonth > 0) {
            englishDayPassed += EnglishMonthsSums[englishMonth - 1];

        }

        System.out.printf("Day Passed (English) : %d%n", englishDayPassed);


        int banglaYear = 0;
        int banglaDayPassed = 0;

        //Calculate Year
        if (englishDayPassed <= BanglaEnglishDayDifference) {
            // Days up to 103 belong to the previous Bangla year. For 1 January this gives 365 -
            // 103 + 1 = 263, while day 104 becomes day 1 of the new year.
            banglaYear = englishYear - BanglaEnglishYearDifference - 1;
            banglaDayPassed = 365 - BanglaEnglishDayDifference + englishDayPassed;
        } else {
            banglaYear = englishYear - BanglaEnglishYearDifference;
            banglaDayPassed = englishDayPassed - BanglaEnglishDayDifference;
        }

        System.out.printf("Day Passed (Bangla)  : %d%n", banglaDayPassed);


        //getBanglaMonthName
        String season = "";

        // Stops at the first month whose running total reaches the day count, then subtracts the
        // previous total. A count of 263 stops at index 8 (276) and leaves 263 - 246 = 17.
        while (i < BanglaMonthsSums.length) {
            if (BanglaMonthsSums[i] < banglaDayPassed) {
                i++;
            } else {


                System.out.printf("Index: %d%n", i);

                if (i != 0) {
                    banglaDayPassed -= BanglaMonthsSums[i - 1];
                }

                bangladateString = BanglaMonthNames[i];

                // Integer division pairs consecutive months into one of six seasons, so month
                // index 8 gives season 4.
                int seasonIndex = (int) Math.floor(i / 2);

                season = BanglaSeasonNames[seasonIndex];
                break;
            }
        }

        // No matching month found
        if (i >= BanglaMonthsSums.length) {
            // If no total is reached, the day becomes 0 and the month and season stay empty
            // strings.
            banglaDayPassed = 0;
        }


        System.out.println("-------------------------");

        // englishMonth is zero-based, so 2 means March. In leap years, March 1 to 14 get one extra
        // day to make up for the 28-day February in the English totals.
        if (isLeapYear && englishMonth == 2 && englishDay <= 14) {
            banglaDayPassed = banglaDayPassed + 1;
        }


        if (willShowBanglaDayName) {
            StringBuilder stringBuilder = new StringBuilder(String.format(isNotFull(isFull, "%s, %d %s %d বঙ্গাব্দ, %sকাল"), banglaDayName, banglaDayPassed, bangladateString, banglaYear, season));
            System.out.println(stringBuilder.toString());

            return stringBuilder.toString();
        } else {
            StringBuilder stringBuilder = new StringBuilder(String.format(isNotFull(isFull, "%d %s %d বঙ্গাব্দ, %sকাল"), banglaDayPassed, bangladateString, banglaYear, season));
            System.out.println(stringBuilder.toString());

            return stringBuilder.toString();
        }


    }

    /**
     * Returns the pattern unchanged when isFull is true; otherwise it abbreviates the era word and
     * removes the word after the season.
     */
    private String isNotFull(boolean isFull, String text) {

        if (isFull) return text;
        else return text.replace("বঙ্গাব্দ", "বং").replace("কাল", "");


    }
}
