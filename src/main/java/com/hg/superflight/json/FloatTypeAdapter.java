/*
 * Turns the BigDecimal parsed by NumberTypeAdapter into a float, rounding to the nearest float, so
 * "0.1" is not exactly 0.1.
 */
package com.hg.superflight.json;

import java.math.BigDecimal;

/**
 * Lenient Float reading, see NumberTypeAdapter.
 */
public class FloatTypeAdapter extends NumberTypeAdapter<Float> {

    @Override
    Float convert(BigDecimal value) {
        return value.floatValue();
    }
}
