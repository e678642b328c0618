/*
 * Eight int identifier constants sharing one prefix, numbered consecutively in name order; as
 * constant variables, their values are copied into any class that reads them when it is compiled.
 */
package com.example.pklibrary;

public final class R$attr {
    public static final int cpbStyle = 2130968831;
    public static final int cpb_color = 2130968832;
    public static final int cpb_colors = 2130968833;
    public static final int cpb_max_sweep_angle = 2130968834;
    public static final int cpb_min_sweep_angle = 2130968835;
    public static final int cpb_rotation_speed = 2130968836;
    public static final int cpb_stroke_width = 2130968837;
    public static final int cpb_sweep_speed = 2130968838;

    private R$attr() {
    }
}
