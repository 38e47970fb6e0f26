/*
 * Two fixed lists, one per mode, each hold a meem rule and an iqlab rule built with the same flag:
 * true for naskh, false for madani. The private constructor makes these four entries the only
 * instances.
 */
package com.dorrovia.utils.tajweed.model;

import com.dorrovia.utils.tajweed.rule.IqlabRule;
import com.dorrovia.utils.tajweed.rule.MeemRule;
import com.dorrovia.utils.tajweed.rule.Rule;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * The rules run over each ayah, in naskh (IndoPak) and madani modes.
 */
public class TajweedRule {
    /**
     * Unmodifiable, so callers cannot add, remove or reorder rules.
     */
    public static final List<TajweedRule> NASKH_RULES = Collections.unmodifiableList(Arrays.asList(
            new TajweedRule(new MeemRule(true)),
            new TajweedRule(new IqlabRule(true))));

    public static final List<TajweedRule> MADANI_RULES = Collections.unmodifiableList(Arrays.asList(
            new TajweedRule(new MeemRule(false)),
            new TajweedRule(new IqlabRule(false))));

    public final Rule rule;

    private TajweedRule(Rule rule) {
        this.rule = rule;
    }
}
