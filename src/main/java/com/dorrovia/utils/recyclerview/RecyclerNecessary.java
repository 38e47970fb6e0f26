package com.dorrovia.utils.recyclerview;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class RecyclerNecessary {

    /**
     * The row the list shows now: the first row fully on screen, or else the first row partly on
     * screen; RecyclerView.NO_POSITION when the list has no LinearLayoutManager or no rows.
     */
    public static int getRecyclerViewPosition(RecyclerView recyclerView) {
        if (!(recyclerView.getLayoutManager() instanceof LinearLayoutManager)) return RecyclerView.NO_POSITION;
        LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int position = layoutManager.findFirstCompletelyVisibleItemPosition();
        if (position == RecyclerView.NO_POSITION) position = layoutManager.findFirstVisibleItemPosition();
        return position;
    }
}
