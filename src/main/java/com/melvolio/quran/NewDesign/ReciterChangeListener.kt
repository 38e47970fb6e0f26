/*
 * Implements the reciter change callback with an empty handler, so every change is ignored.
 */
package com.melvolio.quran.NewDesign

import com.melvolio.hafizi_quran.detail.ReciterChangeInterface

class ReciterChangeListener : ReciterChangeInterface {
    override fun onDataChanged() {}
}
