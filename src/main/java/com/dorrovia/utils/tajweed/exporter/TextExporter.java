package com.dorrovia.utils.tajweed.exporter;

import com.dorrovia.utils.tajweed.model.Result;
import com.dorrovia.utils.tajweed.model.TwoPartResult;

import java.util.List;

/**
 * Lists each ayah with one line per result part (type, range and the text it covers) and prints
 * the whole listing to standard output when the output completes.
 */
public class TextExporter implements Exporter {
    private final StringBuilder output = new StringBuilder();

    @Override
    public void onOutputStarted() {
        output.setLength(0);
    }

    @Override
    public void export(String ayah, List<Result> results) {
        output.append(ayah).append('\n');
        for (Result result : results) {
            appendPart(ayah, result.resultType.debugName, result.start, result.ending);
            if (result instanceof TwoPartResult) {
                TwoPartResult twoPart = (TwoPartResult) result;
                appendPart(ayah, twoPart.secondResultType.debugName, twoPart.secondStart, twoPart.secondEnding);
            }
        }
    }

    private void appendPart(String ayah, String name, int start, int ending) {
        output.append("  ").append(name).append(' ').append(start).append('-').append(ending)
                .append(": ").append(ayah, start, ending).append('\n');
    }

    @Override
    public void onOutputCompleted() {
        System.out.print(output);
    }
}
