package com.melvolio.core_module.localization.model;

/**
 * The "rating" object of the localized strings. No member of it is read yet.
 */
public class Rating {
}
