/*
 * Extends a country entry with its grouping letter and a token of spellings used for search. The
 * constructor sets neither value; sortLetters stays null until a caller assigns it.
 */
package com.hg.superflight.tools;

/**
 * country model with sort token
 */
public class CountrySortModel extends CountryModel {
    public String sortLetters;
    /**
     * Each instance gets its own token, which starts with empty strings.
     */
    public CountrySortToken sortToken = new CountrySortToken();

    public CountrySortModel(String countryName, String countryNumber, String countrySortKey) {
        super(countryName, countryNumber, countrySortKey);
    }
}
