package com.dorrovia.utils.tajweed.model;

/**
 * A match of two parts with their own types, e.g. an iqlab BA and the noon before it that is not
 * pronounced. The inherited fields hold the first part; the bounds span both parts.
 */
public class TwoPartResult extends Result {
    public final ResultType secondResultType;
    public final int secondStart;
    public int secondEnding;

    public TwoPartResult(ResultType resultType, int start, int ending,
                         ResultType secondResultType, int secondStart, int secondEnding) {
        super(resultType, start, ending);
        this.secondResultType = secondResultType;
        this.secondStart = secondStart;
        this.secondEnding = secondEnding;
    }

    @Override
    public int getMinimumStartingPosition() {
        return Math.min(start, secondStart);
    }

    @Override
    public int getMaximumEndingPosition() {
        return Math.max(ending, secondEnding);
    }

    /** Moves the end of whichever part ends last. */
    @Override
    public void setMaximumEndingPosition(int ending) {
        if (secondEnding > this.ending) {
            secondEnding = ending;
        } else {
            super.setMaximumEndingPosition(ending);
        }
    }
}
