/*
 * Converts text to pinyin one char at a time through pinyin4j. A lazily created singleton holds
 * the one output format all calls share. Example: "中a" gives "zhonga".
 */
package com.torritor.glorder.view;

import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Spells a name in pinyin (lower case, no tones, no separators); characters that are not Chinese
 * are kept as they are.
 */
public class PinyinHelper {

    private static PinyinHelper instance;
    /**
     * Set once in the constructor and never changed afterwards, so the shared instance gives the
     * same output on every call.
     */
    private final HanyuPinyinOutputFormat format;

    private PinyinHelper() {
        format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    /**
     * Synchronized, so two threads calling for the first time at once cannot create two instances.
     */
    public static synchronized PinyinHelper getInstance() {
        if (instance == null) {
            instance = new PinyinHelper();
        }
        return instance;
    }

    public String getPinyin(String text) {
        StringBuilder sb = new StringBuilder();
        if (text == null) {
            // Null input yields an empty string rather than an exception.
            return "";
        }
        for (char c : text.toCharArray()) {
            String[] spellings = null;
            try {
                spellings = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(c, format);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // Only an invalid format combination throws here. It is logged, spellings stays
                // null and the character is appended as it is.
                e.printStackTrace();
            }
            // Only Chinese characters have spellings; the first one is used.
            if (spellings != null && spellings.length > 0) {
                sb.append(spellings[0]);
            } else {
                sb.append(c);
            }
        }
        return sb.toString();
    }
}
