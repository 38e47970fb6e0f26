package com.dorrovia.utils.tajweed.util;

/**
 * Arabic letters and marks the rules look for, and the look-arounds they use. Positions are char
 * indexes into the ayah; the windows hold chars as ints and are padded with 0 past their content.
 */
public class CharacterUtil {
    public static final Character BA = '\u0628';
    public static final Character MEEM = '\u0645';
    public static final Character NOON = '\u0646';
    public static final Character TATWEEL = '\u0640';
    public static final Character FATHATAN = '\u064B';
    public static final Character DAMMATAN = '\u064C';
    public static final Character KASRATAN = '\u064D';
    public static final Character SHADDA = '\u0651';
    public static final Character SUKUN = '\u0652';
    /** The sukun drawn as a small head of khah (U+06E1), as Uthmani and IndoPak texts write it. */
    public static final Character JAZM = '\u06E1';
    /** The small meem written over a noon or tanween that turns into a meem before a BA. */
    public static final Character SMALL_HIGH_MEEM_ISOLATED = '\u06E2';

    private static final int WINDOW = 12;

    /**
     * The char at position, then what follows it up to and including the next letter and that
     * letter's marks.
     */
    public static int[] getNextChars(String text, int position) {
        int[] result = new int[WINDOW];
        boolean nextLetterSeen = false;
        for (int k = 0; k < WINDOW && position + k < text.length(); k++) {
            char c = text.charAt(position + k);
            if (k > 0 && isLetter(c)) {
                if (nextLetterSeen) break;
                nextLetterSeen = true;
            } else if (nextLetterSeen && !isMark(c)) {
                break;
            }
            result[k] = c;
        }
        return result;
    }

    /** The char at position and the ones before it, nearest first. */
    public static int[] getPreviousChars(String text, int position) {
        int[] result = new int[WINDOW];
        for (int k = 0; k < WINDOW && position - k >= 0; k++) {
            result[k] = text.charAt(position - k);
        }
        return result;
    }

    /** The nearest char before position that is not a space, sukun or jazm; index -1 if none. */
    public static CharacterInfo getPreviousCharacter(String text, int position) {
        for (int i = position - 1; i >= 0; i--) {
            char c = text.charAt(i);
            if (!Character.isWhitespace(c) && c != SUKUN && c != JAZM) {
                return new CharacterInfo(i, c);
            }
        }
        return new CharacterInfo(-1, 0);
    }

    /** The index just past the marks that follow the first char of the window. */
    public static int findRemainingMarks(int[] characters) {
        int k = 1;
        while (k < characters.length && isMark(characters[k])) {
            k++;
        }
        return k;
    }

    /**
     * In a window from getPreviousChars, the index of the nearest pronounced letter before the
     * first char. A madd letter (alef, waw, ya, alef maksura) with no mark of its own is not
     * pronounced as a letter, like the alef after a fathatan. Without one, the index of the first
     * padding 0 (at least 1).
     */
    public static int findPreviousLetterPronounced(int[] characters) {
        int k = 1;
        for (; k < characters.length && characters[k] != 0; k++) {
            boolean bare = !isMark(characters[k - 1]);
            if (isLetter(characters[k]) && !(bare && isMaddLetter(characters[k]))) {
                return k;
            }
        }
        return Math.min(k, characters.length - 1);
    }

    /** A meem whose marks hold no vowel, tanween or shadda: with a sukun or, as Uthmani writes it, none. */
    public static boolean isMeemSaakin(int[] characters) {
        if (characters[0] != MEEM) {
            return false;
        }
        for (int k = 1; k < characters.length && isMark(characters[k]); k++) {
            if (characters[k] >= FATHATAN && characters[k] <= SHADDA) {
                return false;
            }
        }
        return true;
    }

    /** A letter; tatweel and the small waw and ya are counted as marks. */
    public static boolean isLetter(int character) {
        return Character.isLetter(character) && character != TATWEEL
                && character != Characters.WAW_SUGHRA && character != Characters.YA_SUGHRA;
    }

    public static boolean isTanween(int character) {
        return character == FATHATAN || character == DAMMATAN || character == KASRATAN;
    }

    private static boolean isMark(int character) {
        return Character.getType(character) == Character.NON_SPACING_MARK || character == TATWEEL
                || character == Characters.WAW_SUGHRA || character == Characters.YA_SUGHRA;
    }

    private static boolean isMaddLetter(int character) {
        return character == Characters.ALEF || character == Characters.WAW
                || character == Characters.YA || character == Characters.ENDING_YA;
    }
}
