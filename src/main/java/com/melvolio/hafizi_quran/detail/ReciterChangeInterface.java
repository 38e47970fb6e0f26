/*
 * Single no-argument callback a listener implements to be notified of a change.
 */
package com.melvolio.hafizi_quran.detail;

public interface ReciterChangeInterface{

    void onDataChanged();
}
