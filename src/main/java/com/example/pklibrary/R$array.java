/*
 * A single int identifier constant in a class never instantiated.
 */
package com.example.pklibrary;

public final class R$array {
    public static final int gplus_colors = 2130903040;

    private R$array() {
    }
}
