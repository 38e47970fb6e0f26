/*
 * Each call shows a short toast with the localized removed-from-bookmark text, using the
 * navigation fragment's context.
 */
package com.dorrovia.tos.hafizi_quran.ui.fragment

import android.widget.Toast
import com.melvolio.core_module.localization.Constants

@PublishedApi
internal class RemoveBookmarkToast(val navigation : FragmentPageNavigation) : Function0<Unit> {
    override fun invoke() {
        // requireContext throws if the fragment is not attached when this runs.
        Toast.makeText(navigation.requireContext(), Constants.localizedString.removedFromBookmark, Toast.LENGTH_SHORT).show()
    }
}
