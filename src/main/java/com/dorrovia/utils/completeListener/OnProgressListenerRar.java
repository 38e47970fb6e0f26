package com.dorrovia.utils.completeListener;

/**
 * RAR extraction events from UnRar.
 */
public interface OnProgressListenerRar {

    void unRarStart();

    void unRarSuccess();

    void unRarError(String message);
}
