/*
 * Immutable pair of an int index and an int character value, both set once in the constructor.
 */
package com.dorrovia.utils.tajweed.util;

public class CharacterInfo {
    public final int index;
    public final int character;

    public CharacterInfo(int index, int character) {
        this.index = index;
        this.character = character;
    }
}
