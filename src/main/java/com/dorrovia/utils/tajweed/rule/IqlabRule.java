/*
 * Finds iqlab, a noon with sukun or a tanween followed by BA, by scanning the ayah for each BA and
 * checking what comes before it. The flag fixed at construction picks the output form. In naskh
 * mode each match gives a single IQLAB_NASKH range. Otherwise each match gives a two-part result
 * that marks the BA side as IQLAB and the noon or tanween as IQLAB_NOT_PRONOUNCED.
 */
package com.dorrovia.utils.tajweed.rule;

import com.dorrovia.utils.tajweed.model.Result;
import com.dorrovia.utils.tajweed.model.ResultType;
import com.dorrovia.utils.tajweed.model.TwoPartResult;
import com.dorrovia.utils.tajweed.util.CharacterInfo;
import com.dorrovia.utils.tajweed.util.CharacterUtil;

import java.util.ArrayList;
import java.util.List;

@SuppressWarnings("WeakerAccess")
public class IqlabRule implements Rule {
    private final boolean isNaskhMode;

    public IqlabRule(boolean isNaskhMode) {
        this.isNaskhMode = isNaskhMode;
    }

    @Override
    public List<Result> checkAyah(String text) {
        List<Result> result = new ArrayList<>();
        int baPosition = -1;
        while(true) {
            // Searching from one past the last hit visits each BA once; starting at -1 makes the
            // first search begin at index 0, and a return of -1 ends the loop.
            baPosition = text.indexOf(CharacterUtil.BA, baPosition + 1);
            if(baPosition > -1) {
                int[] prevCharacters = CharacterUtil.getPreviousChars(text, baPosition);
                int[] nextCharacters = CharacterUtil.getNextChars(text, baPosition);
                CharacterInfo prevChar = CharacterUtil.getPreviousCharacter(text, baPosition);
                int index = CharacterUtil.findPreviousLetterPronounced(prevCharacters);
                // Only inspected in naskh mode
                boolean startedCheck = isNaskhMode && (prevCharacters[index] == CharacterUtil.NOON.charValue()
                        && (prevCharacters[index - 1] == CharacterUtil.SUKUN
                                || prevCharacters[index - 1] == CharacterUtil.JAZM)
                        || CharacterUtil.isTanween(prevCharacters[index - 1]));
                if (isNaskhMode && startedCheck) {
                    // The range is widened backwards past the pronounced letter found before the
                    // noon, and forwards over the marks that remain after BA.
                    int startingPos = baPosition - index;
                    int[] beforeCharacters = CharacterUtil.getPreviousChars(text, startingPos);
                    int start = startingPos
                            - CharacterUtil.findPreviousLetterPronounced(beforeCharacters);
                    int end = baPosition + CharacterUtil.findRemainingMarks(nextCharacters);
                    result.add(new Result(ResultType.IQLAB_NASKH, start, end));
                } else if (!isNaskhMode && (CharacterUtil.isTanween(prevChar.character)
                        || prevChar.character == CharacterUtil.NOON)) {
                    // Each part is one character wide: the BA at baPosition and the noon or
                    // tanween at prevChar.index.
                    result.add(new TwoPartResult(
                            ResultType.IQLAB, baPosition, baPosition + 1,
                            ResultType.IQLAB_NOT_PRONOUNCED, prevChar.index, prevChar.index + 1));
                } else if (!isNaskhMode && prevChar.character == CharacterUtil.SMALL_HIGH_MEEM_ISOLATED) {
                    // A small high meem can sit between the noon and BA. In that case the span
                    // runs from the meem through BA, and the stretch from the noon up to the meem
                    // is the silent part. With the noon at 10, the meem at 12 and BA at 13, this
                    // gives IQLAB 12..14 and IQLAB_NOT_PRONOUNCED 10..12.
                    CharacterInfo characterBeforeMeemWave = CharacterUtil
                            .getPreviousCharacter(text, prevChar.index);
                    if (characterBeforeMeemWave.character == CharacterUtil.NOON) {
                        result.add(new TwoPartResult(
                                ResultType.IQLAB, prevChar.index, baPosition + 1,
                                ResultType.IQLAB_NOT_PRONOUNCED,
                                characterBeforeMeemWave.index,
                                prevChar.index));
                    }
                }
            } else break;
        }
        return result;
    }
}
