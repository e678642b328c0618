/*
 * Two consecutive int identifier constants; the private constructor prevents instantiation.
 */
package com.example.pklibrary;

public final class R$integer {
    public static final int cpb_default_max_sweep_angle = 2131361798;
    public static final int cpb_default_min_sweep_angle = 2131361799;

    private R$integer() {
    }
}
