package com.dorrovia.utils.tajweed.exporter;

import com.dorrovia.utils.tajweed.model.Result;

import java.util.List;

/**
 * Writes out the sorted results of each ayah between onOutputStarted and onOutputCompleted.
 */
public interface Exporter {
    void onOutputStarted();

    void export(String ayah, List<Result> results);

    void onOutputCompleted();
}
