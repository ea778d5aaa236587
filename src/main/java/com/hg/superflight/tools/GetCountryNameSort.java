/*
 * Works out the grouping letter for a country and filters a country list by a search string.
 * getSortLetter turns a name into pinyin and keeps its first letter. getSortLetterBySortKey takes
 * the letter straight from a sort key. Both fall back to "#" when that first character is not A–Z,
 * which CountryComparator then places last. search picks a number mode or a text mode from the
 * first character of the query.
 */
package com.hg.superflight.tools;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GetCountryNameSort {
    String chReg = "[\\u4E00-\\u9FA5]+";
    CharacterParserUtil characterParser = CharacterParserUtil.getInstance();

    /**
     * get a string's initial
     *
     * @return letter
     */
    public String getSortLetter(String name) {
        if (name == null) {
            return "#";
        }
        String letter = "#";
        // Convert Chinese into pinyin, because Chinese is sorted by pinyin
        String pinyin = characterParser.getSelling(name);
        // Only the first pinyin character counts. Anything outside A–Z after upper-casing, such as
        // a digit, returns "#".
        String sortString = pinyin.substring(0, 1).toUpperCase(Locale.CHINESE);

        // check it is letter or not
        if (sortString.matches("[A-Z]")) {
            letter = sortString.toUpperCase(Locale.CHINESE);
        }
        return letter;
    }

    public String getSortLetterBySortKey(String sortKey) {
        // Unlike getSortLetter, a null or blank key gives null, not "#".
        if (sortKey == null || "".equals(sortKey.trim())) {
            return null;
        }

        String letter = "#";
        // Leading spaces are trimmed first, so " china" gives "C" and "1abc" gives "#".
        String sortString = sortKey.trim().substring(0, 1).toUpperCase(Locale.CHINESE);

        // check match or not
        if (sortString.matches("[A-Z]")) {
            letter = sortString.toUpperCase(Locale.CHINESE);
        }
        return letter;
    }


    /**
     * match search
     *
     * @param str search text
     * @return filterList filtered list
     */
    public List<CountrySortModel> search(String str, List<CountrySortModel> SourceDateList) {
        List<CountrySortModel> filterList = new ArrayList<CountrySortModel>();// 过滤后的list
        // A query starting with a digit, '+' or '/' is treated as a phone number. For example "+86
        // 10" is stripped to "+8610" and matched against simpleCountryNumber, while the raw query
        // is still checked against the name.
        if (str.matches("^([0-9]|[/+]).*")) {
            // strip dashes and whitespace from the number
            String number = str.replaceAll("\\-|\\s", "");
            for (CountrySortModel sortModel : SourceDateList) {
                // Entries with a null number or name are skipped in both modes. In text mode,
                // countrySortKey must also be non-null. The query itself must be non-null.
                if (sortModel.countryNumber != null && sortModel.countryName != null) {
                    // filter it
                    if (sortModel.simpleCountryNumber.contains(number) ||
                            sortModel.countryName.contains(str)) {
                        // The list's contains check keeps the same model object from being added
                        // twice if it appears more than once in the source list.
                        if (!filterList.contains(sortModel)) {
                            filterList.add(sortModel);
                        }
                    }
                }
            }
        } else {
            for (CountrySortModel sortModel : SourceDateList) {
                if (sortModel.countryNumber != null && sortModel.countryName != null) {
                    // filter it
                    if (sortModel.countryName.toLowerCase(Locale.CHINESE).contains(str.toLowerCase(Locale.CHINESE))
                            || sortModel.countrySortKey.toLowerCase(Locale.CHINESE).replace(" ", "").contains(str.toLowerCase(Locale.CHINESE))
                            || sortModel.sortToken.simpleSpell.toLowerCase(Locale.CHINESE).contains(str.toLowerCase(Locale.CHINESE))
                            || sortModel.sortToken.wholeSpell.toLowerCase(Locale.CHINESE).contains(str.toLowerCase(Locale.CHINESE))) {
                        if (!filterList.contains(sortModel)) {
                            filterList.add(sortModel);
                        }
                    }
                }
            }
        }
        return filterList;
    }
}
