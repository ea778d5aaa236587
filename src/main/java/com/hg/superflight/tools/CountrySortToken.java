/*
 * Holds the short spelling, full spelling and Chinese name matched by the country search. All
 * three start as "" so that search can call toLowerCase and contains on them without null checks.
 */
package com.hg.superflight.tools;

/**
 *
 * country token class
 */
public class CountrySortToken {
    public String simpleSpell;
    public String wholeSpell;
    public String chName;

    public CountrySortToken() {
        simpleSpell = "";
        wholeSpell = "";
        chName = "";
    }
}
