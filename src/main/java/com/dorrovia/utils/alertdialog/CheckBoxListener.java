package com.dorrovia.utils.alertdialog;

/**
 * Told the new state each time the dialog's "do not show" box is clicked.
 */
public interface CheckBoxListener {
    void isChecked(boolean checked);
}
