// Stand-in for Banner 1.4's BannerConfig: the settings values the code uses.
package com.youth.banner;

public class BannerConfig {

    /** Indicator style: a row of dots. */
    public static final int CIRCLE_INDICATOR = 1;

    /** Indicator places. */
    public static final int LEFT = 5;
    public static final int CENTER = 6;
    public static final int RIGHT = 7;

    /** Default auto-play delay in milliseconds. */
    public static final int TIME = 2000;
}
