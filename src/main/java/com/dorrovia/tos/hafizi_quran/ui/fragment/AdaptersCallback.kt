/*
 * Adapts FragmentPageNavigation.setAdapters to a one-argument function, passing the page info
 * through unchanged, null included.
 */
package com.dorrovia.tos.hafizi_quran.ui.fragment

import kotlin.Unit

@PublishedApi
internal class AdaptersCallback(private val receiver : FragmentPageNavigation) : Function1<FragmentPageNavigation.CurrentPageInfo?,Unit> {
    override fun invoke(info : FragmentPageNavigation.CurrentPageInfo?){
        receiver.setAdapters(info)
    }
}
