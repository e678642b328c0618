/*
 * Two int identifier constants; the private constructor blocks instantiation.
 */
package com.example.pklibrary;

public final class R$anim {
    public static final int bottom_in = 2130771982;
    public static final int bottom_out = 2130771983;

    private R$anim() {
    }
}
