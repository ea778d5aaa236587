/*
 * Converts Chinese characters to plain pinyin through one shared ICU Transliterator, held by a
 * singleton created on first use. getInstance and getSelling are both synchronized, so only one
 * thread uses the transliterator at a time.
 */
package com.hg.superflight.tools;

import android.icu.text.Transliterator;

/**
 * 汉字转拼音
 */
public class CharacterParserUtil {
    private static CharacterParserUtil instance;
    /**
     * ICU's Han-Latin rules give the pinyin with tone marks; Latin-ASCII then strips the marks.
     */
    private final Transliterator transliterator = Transliterator.getInstance("Han-Latin; Latin-ASCII");

    private CharacterParserUtil() {
    }

    public static synchronized CharacterParserUtil getInstance() {
        if (instance == null) {
            instance = new CharacterParserUtil();
        }
        return instance;
    }

    /**
     * 返回拼写：每个汉字换成小写无声调的拼音，其余字符原样保留，例如 "中国a" 得到 "zhongguoa"。
     */
    public synchronized String getSelling(String chs) {
        StringBuilder buffer = new StringBuilder();
        // Steps by code point rather than by char, so a character outside the BMP, which is stored
        // as two chars, is handled as one character.
        for (int i = 0; i < chs.length(); ) {
            int codePoint = chs.codePointAt(i);
            String ch = new String(Character.toChars(codePoint));
            // Only Han characters go through the transliterator; letters, digits and punctuation
            // are appended unchanged.
            if (Character.UnicodeScript.of(codePoint) == Character.UnicodeScript.HAN) {
                buffer.append(transliterator.transliterate(ch));
            } else {
                buffer.append(ch);
            }
            i += Character.charCount(codePoint);
        }
        return buffer.toString();
    }
}
