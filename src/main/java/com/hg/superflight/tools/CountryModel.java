/*
 * Holds one country entry with its display name, dialing number and sort key. The constructor also
 * derives a digits-only copy of the number that the search can match against.
 */
package com.hg.superflight.tools;

import android.graphics.drawable.Drawable;

/**
 * country  model
 */
public class CountryModel {
    public String countryName;
    public String countryNumber;
    public String simpleCountryNumber;
    public String countrySortKey;
    /**
     * The constructor never sets this field, so it stays null unless a caller assigns it.
     */
    public Drawable contactPhoto;

    public CountryModel(String countryName, String countryNumber, String countrySortKey) {
        super();
        this.countryName = countryName;
        this.countryNumber = countryNumber;
        this.countrySortKey = countrySortKey;
        // Removes dashes and whitespace, so "+86 10-1234" becomes "+86101234". A null number
        // leaves simpleCountryNumber null.
        if (countryNumber != null)
            this.simpleCountryNumber = countryNumber.replaceAll("\\-|\\s", "");
    }
}
