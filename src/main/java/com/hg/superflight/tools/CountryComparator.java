/*
 * Orders country entries by their sortLetters string. "@" goes before everything and "#" goes
 * after everything. All other letters use plain String ordering, so the country list can show
 * lettered groups in order.
 */
package com.hg.superflight.tools;

import java.util.Comparator;

/**
 *
 * 国家列表排序："@" 排最前，"#" 排最后，其余按首字母
 *
 */
public class CountryComparator implements Comparator<CountrySortModel> {

    @Override
    public int compare(CountrySortModel o1, CountrySortModel o2) {
        // Equal letters must return 0 before the special cases run; otherwise two "#" entries
        // would each claim to sort after the other.
        if (o1.sortLetters.equals(o2.sortLetters)) {
            return 0;
        } else if ("@".equals(o1.sortLetters) || "#".equals(o2.sortLetters)) {
            return -1;
        } else if ("#".equals(o1.sortLetters) || "@".equals(o2.sortLetters)) {
            return 1;
        } else {
            return o1.sortLetters.compareTo(o2.sortLetters);
        }
    }

}
