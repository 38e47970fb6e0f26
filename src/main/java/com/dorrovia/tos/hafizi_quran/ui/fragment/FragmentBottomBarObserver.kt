/*
 * Wraps a one-argument function as a LiveData Observer and forwards each emitted value to it
 * unchanged.
 */
package com.dorrovia.tos.hafizi_quran.ui.fragment

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer adapter that forwards every change to the wrapped function.
 */
@PublishedApi
internal class FragmentBottomBarObserver(private val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    /**
     * Two wrappers are equal when they hold the same delegate, so a fresh wrapper around an
     * existing function matches the one already registered.
     */
    override fun equals(any: Any?): Boolean {
        return any is Observer<*> && any is FunctionAdapter && this.getFunctionDelegate() == (any as FunctionAdapter).getFunctionDelegate()
    }

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    /**
     * The hash is taken from the delegate so that it stays consistent with equals.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(obj: Any?) {
        function.invoke(obj)
    }

}
