/*
 * Turns the BigDecimal parsed by NumberTypeAdapter into a double; for example "1.5" gives 1.5 and
 * null gives 0.0.
 */
package com.hg.superflight.json;

import java.math.BigDecimal;

/**
 * Lenient Double reading, see NumberTypeAdapter.
 */
public class DoubleTypeAdapter extends NumberTypeAdapter<Double> {

    @Override
    Double convert(BigDecimal value) {
        return value.doubleValue();
    }
}
