/*
 * Callback receiving the total balance and total zakat, both as strings.
 */
package com.melvolio.Listner

interface ZakatBalanceInterface {
    fun onDataChanged(totalBalance: String, totalZakat: String)
}
