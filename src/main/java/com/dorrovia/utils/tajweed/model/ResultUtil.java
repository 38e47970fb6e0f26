/*
 * Holds a stateless singleton with two list helpers for rule results: one orders results by their
 * minimum start, and the other trims or drops overlaps in a list that is already in that order.
 */
package com.dorrovia.utils.tajweed.model;

import android.os.Build;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ResultUtil {
    public static final ResultUtil INSTANCE = new ResultUtil();

    private ResultUtil() {
        // No instantiation
    }

    public void sort(List<Result> subject) {
        // Both branches sort stably, so results that start at the same position keep the order in
        // which the rules produced them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            subject.sort(Comparator.comparingInt(Result::getMinimumStartingPosition));
        } else {
            Collections.sort(subject, (o1, o2) -> Integer.compare(
                    o1.getMinimumStartingPosition(), o2.getMinimumStartingPosition()));
        }
    }

    public void fixOverlappingRules(List<Result> subject) {
        List<Result> toBeRemoved = new ArrayList<>();
        // Each result is compared only with the one before it, and removals wait until after the
        // loop so the indices stay valid. For example, a previous result at 3..8 and a current one
        // at 5..9 overlap, so the previous one is cut to 3..5, unless it is GHUNNA, which is
        // dropped whole.
        for (int i = 1; i < subject.size(); i++) {
            Result result = subject.get(i);
            Result previousResult = subject.get(i - 1);
            int beginning = result.getMinimumStartingPosition();
            // Fix for overlapping rules
            int previousEnding = previousResult.getMaximumEndingPosition();
            boolean ruleShouldBeDropped = (previousEnding > beginning);
            if (ruleShouldBeDropped) {

                if (previousResult.resultType.equals(ResultType.GHUNNA) || previousEnding - beginning <= 0) {
                    toBeRemoved.add(previousResult);
                } else {
                    previousResult.setMaximumEndingPosition(beginning);
                }
            }
        }
        subject.removeAll(toBeRemoved);
    }
}
