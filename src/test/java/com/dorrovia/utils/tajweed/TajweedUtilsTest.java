/*
 * Checks that TajweedUtils.setTajweedText colours a verse with ForegroundColorSpans while tajweed
 * display is on. It also checks that the text is set without any colour once the stored preference
 * turns display off. The spans helper turns each span into "start-end #RRGGBB", so one string
 * comparison covers both positions and colours.
 */
package com.dorrovia.utils.tajweed;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;
import androidx.test.ext.junit.runners.AndroidJUnit4;

import com.dorrovia.utils.Utils;

import org.junit.Test;
import org.junit.runner.RunWith;

import java.util.ArrayList;
import java.util.List;

@RunWith(AndroidJUnit4.class)
public class TajweedUtilsTest {
    // أَنْبِئْهُمْ بِأَسْمَائِهِمْ: noon saakin 2 before ba 4, meem saakin 10 before ba 13
    private static final String VERSE = "أَنْبِئْهُمْ بِأَسْمَائِهِمْ";

    private static String spans(CharSequence text) {
        Spanned spanned = (Spanned) text;
        List<String> found = new ArrayList<>();
        for (ForegroundColorSpan s : spanned.getSpans(0, text.length(), ForegroundColorSpan.class)) {
            // Masking with 0xFFFFFF drops the alpha byte, so an opaque colour prints as exactly
            // six hex digits.
            found.add(spanned.getSpanStart(s) + "-" + spanned.getSpanEnd(s)
                    + String.format(" #%06X", s.getForegroundColor() & 0xFFFFFF));
        }
        return String.join(", ", found);
    }

    @Test
    public void coloursIqlabAndMeemIkhfa_noneWhenTajweedOff() {
        Context context = ApplicationProvider.getApplicationContext();
        TextView textView = new TextView(context);

        TajweedUtils.setTajweedText(context, textView, VERSE);
        assertEquals("0-6 #26BFFD, 10-15 #D500B7", spans(textView.getText()));

        // With false stored under the preference key, the next call must add no spans and still
        // set the verse's characters unchanged.
        Utils.putBoolean(context, "key_will_show_tajweed", false);
        TajweedUtils.setTajweedText(context, textView, VERSE);
        assertEquals("", spans(textView.getText()));
        assertEquals(VERSE, textView.getText().toString());
    }
}
