/*
 * Callback that tells a manually chosen location apart from an automatically chosen one.
 */
package com.dorrovia.utils.listeners

interface LocationNotifier {
    fun onManualLocationSelected()
    fun onAutoLocationSelected()
}
