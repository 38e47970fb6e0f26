/*
 * Each call shows a short toast with the localized added-to-bookmark text, using the navigation
 * fragment's context.
 */
package com.dorrovia.tos.hafizi_quran.ui.fragment

import android.widget.Toast
import com.melvolio.core_module.localization.Constants

@PublishedApi
internal class AddBookmarkToast(val navigation : FragmentPageNavigation) : Function0<Unit> {
    override fun invoke() {
        // requireContext throws if the fragment is not attached when this runs.
        Toast.makeText(navigation.requireContext(), Constants.localizedString.addedToBookmark, Toast.LENGTH_SHORT).show()
    }
}
