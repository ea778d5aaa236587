/*
 * Turns the BigDecimal parsed by NumberTypeAdapter into an int, dropping any fraction, so "12.9"
 * reads as 12.
 */
package com.hg.superflight.json;

import java.math.BigDecimal;

/**
 * Lenient Integer reading, see NumberTypeAdapter.
 */
public class IntegerTypeAdapter extends NumberTypeAdapter<Integer> {

    @Override
    Integer convert(BigDecimal value) {
        return value.intValue();
    }
}
