/*
 * Forwards sura rows to FragmentPageNavigation.setSuraListItems, so the fragment can be passed as
 * a one-argument function taking the list.
 */
package com.dorrovia.tos.hafizi_quran.ui.fragment

import com.dorrovia.tos.hafizi_quran.data.model.SuraRow
import kotlin.Unit

@PublishedApi
internal class SuraListItemsCallback(val receiver : FragmentPageNavigation) : Function1<List<SuraRow>, Unit> {
    override fun invoke(list: List<SuraRow>) {
        receiver.setSuraListItems(list)
    }
}
