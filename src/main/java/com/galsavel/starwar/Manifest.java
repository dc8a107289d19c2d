/*
 * Holds one permission-name string constant, reached as Manifest.permission.C2D_MESSAGE.
 */
package com.galsavel.starwar;

public final class Manifest {

    public static final class permission {
        public static final String C2D_MESSAGE = "com.gfunfun.gfsdk.demo.permission.C2D_MESSAGE";
    }
}
