/*
 * Declares a single no-argument close() callback for listeners to implement.
 */
package com.utils.zipDataDownloader;

public interface DialogCloseListner {
    void close();
}
