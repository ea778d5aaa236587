/*
 * Plain stand-in for the Baidu map search SDK (com.baidu.mapapi.search): search suggestions;
 * the code reads only the single suggestion.
 */
package com.baidu.mapapi.search.sug;

public class SuggestionResult {

    public static class SuggestionInfo {
        public String key;
        public String city;
        public String district;
    }
}
