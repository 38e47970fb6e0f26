/*
 * Callback that receives the position of a clicked item.
 */
package com.melvolio.Listner;

public interface RecyclerClickListner {
    void clickItem(int position);
}
