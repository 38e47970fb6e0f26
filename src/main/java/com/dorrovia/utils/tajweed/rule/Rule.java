/*
 * Contract for a check that takes an ayah string and returns a list of Result entries.
 */
package com.dorrovia.utils.tajweed.rule;

import com.dorrovia.utils.tajweed.model.Result;

import java.util.List;

public interface Rule {
    List<Result> checkAyah(String ayah);
}
