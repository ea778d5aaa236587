package com.hg.superflight.json;

import java.math.BigDecimal;

/**
 * Lenient Long reading, see NumberTypeAdapter.
 */
public class LongTypeAdapter extends NumberTypeAdapter<Long> {

    @Override
    Long convert(BigDecimal value) {
        return value.longValue();
    }
}
