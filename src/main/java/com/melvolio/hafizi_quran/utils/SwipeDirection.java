/*
 * Four swipe-direction values: all, left, right and none.
 */
package com.melvolio.hafizi_quran.utils;

public enum SwipeDirection {
    all, left, right, none
}
