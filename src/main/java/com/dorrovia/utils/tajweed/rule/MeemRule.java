/*
 * Marks a meem saakin followed by MEEM as idgham and one followed by BA as ikhfa, testing every
 * position of the ayah in turn. In naskh mode the span also covers the following letter and its
 * marks, and the naskh variants of both result types are used instead.
 */
package com.dorrovia.utils.tajweed.rule;

import com.dorrovia.utils.tajweed.model.Result;
import com.dorrovia.utils.tajweed.model.ResultType;
import com.dorrovia.utils.tajweed.util.CharacterUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class MeemRule implements Rule {
    private final boolean isNaskhMode;

    public MeemRule(boolean isNaskhMode) {
        this.isNaskhMode = isNaskhMode;
    }

    @Override
    public List<Result> checkAyah(String text) {
        List<Result> result = new ArrayList<>();
        int textLength = text.length();
        ResultType idghamResultType = ResultType.MEEM_IDGHAM;
        ResultType ikhfaResultType = ResultType.MEEM_IKHFA;
        for (int i = 0; i < textLength; i++) {
            int[] characters = CharacterUtil.getNextChars(text, i);
            boolean isMeemSaakin = CharacterUtil.isMeemSaakin(characters);
            if (isMeemSaakin) {
                // Index 0 is the meem itself. A zero entry ends the look-ahead, marks are skipped,
                // and any letter other than MEEM or BA stops the scan.
                for (int j = 1; j < characters.length; j++) {
                    if (characters[j] == 0) {
                        break;
                    } else if (CharacterUtil.isLetter(characters[j])) {
                        if (characters[j] == CharacterUtil.MEEM || characters[j] == CharacterUtil.BA) {
                            // Outside naskh mode the span ends after the marks that follow the
                            // meem, not at the next letter.
                            int minEndPosition = CharacterUtil.findRemainingMarks(characters) + i;
                            if (isNaskhMode) {
                                int[] elements = Arrays.copyOfRange(characters, j, characters.length);
                                // With the meem at i=5 and the next letter at j=2, the end is 7
                                // plus the marks counted from that letter.
                                minEndPosition = i + j + CharacterUtil.findRemainingMarks(elements);
                                idghamResultType = ResultType.MEEM_IDGHAM_NASKH;
                                ikhfaResultType = ResultType.MEEM_IKHFA_NASKH;
                            }
                            if (characters[j] == CharacterUtil.MEEM) {
                                result.add(new Result(idghamResultType, i, minEndPosition));
                            } else {
                                result.add(new Result(ikhfaResultType, i, minEndPosition));
                            }
                        } else {
                            break;
                        }
                    }
                }
            }
        }
        return result;
    }
}
