/*
 * Checks that getSortLetter gives the upper-case initial of a name's pinyin for Chinese text, the
 * upper-cased first letter for Latin text, and "#" when the name starts with a digit.
 */
package com.hg.superflight.tools;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class GetCountryNameSortTest {

    @Test
    public void sortLetterIsTheInitialOfTheSpelling() {
        GetCountryNameSort sort = new GetCountryNameSort();
        assertEquals("Z", sort.getSortLetter("中国"));
        assertEquals("A", sort.getSortLetter("阿根廷"));
        assertEquals("B", sort.getSortLetter("baxi"));
        assertEquals("#", sort.getSortLetter("1号"));
    }
}
