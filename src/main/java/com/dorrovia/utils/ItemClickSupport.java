package com.dorrovia.utils;

/**
 * Click callbacks for RecyclerView rows.
 */
public class ItemClickSupport {

    /**
     * A row's action for the row at position, e.g. deleting it.
     */
    public interface OnClickListener {
        void onItemClicked(int position);

        default void onClicked(int position) {
            onItemClicked(position);
        }
    }
}
