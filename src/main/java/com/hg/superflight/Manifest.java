/*
 * Holds one custom permission name as a public string constant.
 */
package com.hg.superflight;

public final class Manifest {

    public static final class permission {
        public static final String JPUSH_MESSAGE = "com.hg.superflight.permission.JPUSH_MESSAGE";

    }
}
