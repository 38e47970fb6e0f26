/*
 * Gson target that reads the product list from the JSON key "items".
 */
package com.pelneNex

import com.google.gson.annotations.SerializedName

class InAppData (@SerializedName("items")
                 val data : ArrayList<InAppModel>)
