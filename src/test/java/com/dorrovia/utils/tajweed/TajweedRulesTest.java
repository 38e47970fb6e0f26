package com.dorrovia.utils.tajweed;

import static org.junit.Assert.assertEquals;

import com.dorrovia.utils.tajweed.model.Result;
import com.dorrovia.utils.tajweed.model.TwoPartResult;
import com.dorrovia.utils.tajweed.rule.IqlabRule;
import com.dorrovia.utils.tajweed.rule.MeemRule;
import com.dorrovia.utils.tajweed.rule.Rule;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

/** Each rule on short strings, naskh (true) and madani (false): type, start, end. */
public class TajweedRulesTest {

    private static String run(Rule rule, String text) {
        List<String> found = new ArrayList<>();
        for (Result r : rule.checkAyah(text)) {
            String s = r.resultType + " " + r.start + "-" + r.ending;
            if (r instanceof TwoPartResult) {
                TwoPartResult t = (TwoPartResult) r;
                s += " + " + t.secondResultType + " " + t.secondStart + "-" + t.secondEnding;
            }
            found.add(s);
        }
        return String.join(", ", found);
    }

    @Test
    public void meemSaakin_beforeBaIsIkhfa_beforeMeemIsIdgham() {
        // هُمْ بِهِ: meem 2, sukun 3, space 4, ba 5, kasra 6
        assertEquals("MEEM_IKHFA_NASKH 2-7", run(new MeemRule(true), "هُمْ بِهِ"));
        assertEquals("MEEM_IKHFA 2-4", run(new MeemRule(false), "هُمْ بِهِ"));
        // لَهُم مَّا (Uthmani, meem without sukun): meem 4, space 5, meem 6, shadda 7, fatha 8
        assertEquals("MEEM_IDGHAM_NASKH 4-9", run(new MeemRule(true), "لَهُم مَّا"));
        assertEquals("MEEM_IDGHAM 4-5", run(new MeemRule(false), "لَهُم مَّا"));
    }

    @Test
    public void meemRule_noMatch() {
        for (boolean naskh : new boolean[]{true, false}) {
            assertEquals("", run(new MeemRule(naskh), "هُمَا بِهِ"));   // meem with a vowel
            assertEquals("", run(new MeemRule(naskh), "هُمْ فِيهَا"));  // saakin before fa
            assertEquals("", run(new MeemRule(naskh), "عَلَيْهِمْ"));   // nothing follows
        }
    }

    @Test
    public void iqlab_naskh_fromLetterBeforeNoonToBaMarks() {
        // مِنْ بَعْدِ: meem 0, noon 2, sukun 3, ba 5, fatha 6
        assertEquals("IQLAB_NASKH 0-7", run(new IqlabRule(true), "مِنْ بَعْدِ"));
        // عَلِيمٌ بِذَاتِ: lam 2, ya 4 (madd, skipped), meem 5, tanween 6, ba 8, kasra 9
        assertEquals("IQLAB_NASKH 2-10", run(new IqlabRule(true), "عَلِيمٌ بِذَاتِ"));
        // سَمِيعًا بَصِيرًا: the alef after the fathatan is skipped; ayn 5, ba 9
        assertEquals("IQLAB_NASKH 2-11", run(new IqlabRule(true), "سَمِيعًا بَصِيرًا"));
    }

    @Test
    public void iqlab_madani_baAndNotPronouncedNoonOrTanween() {
        assertEquals("IQLAB 5-6 + IQLAB_NOT_PRONOUNCED 2-3", run(new IqlabRule(false), "مِنْ بَعْدِ"));
        assertEquals("IQLAB 8-9 + IQLAB_NOT_PRONOUNCED 6-7", run(new IqlabRule(false), "عَلِيمٌ بِذَاتِ"));
        // مِنۢ بَعۡدِ: small high meem 3 over the noon 2; meem through ba is iqlab
        assertEquals("IQLAB 3-6 + IQLAB_NOT_PRONOUNCED 2-3", run(new IqlabRule(false), "مِنۢ بَعۡدِ"));
    }

    @Test
    public void iqlab_noMatch() {
        for (boolean naskh : new boolean[]{true, false}) {
            assertEquals("", run(new IqlabRule(naskh), "أَنَّ بَعْضَ"));  // noon with shadda and fatha
            assertEquals("", run(new IqlabRule(naskh), "هُمْ بِهِ"));     // meem, not noon
            assertEquals("", run(new IqlabRule(naskh), "بِسْمِ"));        // ba at the start
        }
    }
}
