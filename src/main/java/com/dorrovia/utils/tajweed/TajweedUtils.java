/*
 * Colours Quranic text by tajweed rule. Each entry point wraps the text in a
 * SpannableStringBuilder, picks a rule list and passes it to getAllTajweedSpannableString. That
 * method runs every rule over the plain string, sorts the hits by start position and lays a
 * foreground colour span over each one. The rule list is NASKH_RULES on API 18 and above and
 * MADANI_RULES below, except in the context-free getTajweedText, which uses NASKH_RULES on every
 * version. When the KotlinUtils setting says tajweed is off, or colouring throws, the uncoloured
 * builder is shown or returned instead.
 */
package com.dorrovia.utils.tajweed;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import com.dorrovia.utils.KotlinUtils;
import com.dorrovia.utils.tajweed.exporter.Exporter;
import com.dorrovia.utils.tajweed.exporter.TextExporter;
import com.dorrovia.utils.tajweed.model.Result;
import com.dorrovia.utils.tajweed.model.ResultUtil;
import com.dorrovia.utils.tajweed.model.TajweedRule;

import java.util.ArrayList;
import java.util.List;

public class TajweedUtils {


    public static void setTajweedText(Context context, TextView textView, String text){
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        setTajweedText(context, textView, builder);
    }

    public static void setTajweedText(Context context, TextView textView, SpannableStringBuilder builder){
        // Any exception from rule matching, colour parsing or span bounds lands in the catch, so
        // the view still receives the plain text.
        if(KotlinUtils.Companion.willShowTajweed(context)){
            try {
                List<TajweedRule> rules;
                rules = isIndoPakSupported() ? TajweedRule.NASKH_RULES : TajweedRule.MADANI_RULES;
                textView.setText(getAllTajweedSpannableString(builder, rules));
            }catch (Exception e){
                textView.setText(builder);
            }
        }else {
            textView.setText(builder);
        }
    }
    public static SpannableStringBuilder getTajweedText(Context context, String text){
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        return getTajweedText(context, builder);
    }

    public static SpannableStringBuilder getTajweedText(Context context, SpannableStringBuilder builder){
        if(KotlinUtils.Companion.willShowTajweed(context)){
            try {
                List<TajweedRule> rules;
                rules = isIndoPakSupported() ? TajweedRule.NASKH_RULES : TajweedRule.MADANI_RULES;
                builder = getAllTajweedSpannableString(builder, rules);
            }catch (Exception e){
                e.printStackTrace();
            }
        }
        return builder;
    }

    public static SpannableStringBuilder getTajweedText(SpannableStringBuilder builder){
        try {
            builder = getAllTajweedSpannableString(builder, TajweedRule.NASKH_RULES);
        }catch (Exception e){
            e.printStackTrace();
            // The fallback is a fresh copy rather than the argument itself, so this method returns
            // a new builder on both paths.
            builder = new SpannableStringBuilder(builder);
        }
        return builder;
    }

    public static SpannableStringBuilder getAllTajweedSpannableString(String inputText, List<TajweedRule> rules) {
        return getAllTajweedSpannableString(new SpannableStringBuilder(inputText), rules);
    }

    public static SpannableStringBuilder getAllTajweedSpannableString(
        SpannableStringBuilder inputBuilder,
        List<TajweedRule> rules) {
        ArrayList<String> output = new ArrayList<>();
        final String[] temp = new String[1];
        // Rules match against the plain characters only, so spans already present in the input
        // play no part in matching.
        temp[0] = inputBuilder.toString();

        Exporter exporter = new TextExporter();
        exporter.onOutputStarted();

        String oneAyah = temp[0];

        List<Result> ruleResults = new ArrayList<>();
        for (TajweedRule tajweedRule : rules) {
            List<Result> currentRuleResults = tajweedRule.rule.checkAyah(oneAyah);
            ruleResults.addAll(currentRuleResults);
        }
        // Sorting by minimum start puts the results in text order for the exporter; overlaps are
        // not trimmed here, so later spans can cover parts of earlier ones.
        ResultUtil.INSTANCE.sort(ruleResults);
        exporter.export(oneAyah, ruleResults);

        exporter.onOutputCompleted();
        // Spans go on a copy, so the caller's builder and its existing spans stay untouched; a
        // colour string that is not valid hex or a range outside the text makes setSpan or
        // parseColor throw.
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(inputBuilder);
        for (Result it : ruleResults){
            spannableStringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor("#"+it.resultType.color)), it.start, it.ending, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            System.out.println("tajweed->  "+it.resultType.debugName + " at " + it.start + " to " + it.ending);
        }

        return spannableStringBuilder;
    }

    private static boolean isIndoPakSupported(){
        // API 18 is the cut-off for choosing NASKH_RULES over MADANI_RULES in both context-taking
        // entry points.
        return Build.VERSION.SDK_INT >= 18;
    }
}
