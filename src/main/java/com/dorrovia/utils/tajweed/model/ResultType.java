package com.dorrovia.utils.tajweed.model;

/**
 * What a rule found. The colour is six hex digits without the '#'; the NASKH variants mark the
 * wider naskh ranges in the same colour as their madani types.
 */
public enum ResultType {
    GHUNNA("FF7E1E", "ghunna"),
    MEEM_IDGHAM("169200", "meem idgham"),
    MEEM_IDGHAM_NASKH("169200", "meem idgham (naskh)"),
    MEEM_IKHFA("D500B7", "meem ikhfa"),
    MEEM_IKHFA_NASKH("D500B7", "meem ikhfa (naskh)"),
    IQLAB("26BFFD", "iqlab"),
    IQLAB_NASKH("26BFFD", "iqlab (naskh)"),
    IQLAB_NOT_PRONOUNCED("AAAAAA", "iqlab, not pronounced");

    public final String color;
    public final String debugName;

    ResultType(String color, String debugName) {
        this.color = color;
        this.debugName = debugName;
    }
}
