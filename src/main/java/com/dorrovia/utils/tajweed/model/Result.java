package com.dorrovia.utils.tajweed.model;

/**
 * One rule match over the characters start (inclusive) to ending (exclusive) of an ayah.
 */
public class Result {
    public final ResultType resultType;
    public final int start;
    public int ending;

    public Result(ResultType resultType, int start, int ending) {
        this.resultType = resultType;
        this.start = start;
        this.ending = ending;
    }

    public int getMinimumStartingPosition() {
        return start;
    }

    public int getMaximumEndingPosition() {
        return ending;
    }

    public void setMaximumEndingPosition(int ending) {
        this.ending = ending;
    }
}
