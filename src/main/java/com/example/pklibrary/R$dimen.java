/*
 * Int identifier constants, one per name, in a class with a private constructor. Values rise with
 * the alphabetical order of the names, not with any number a name spells, and leave gaps between
 * runs.
 */
package com.example.pklibrary;

public final class R$dimen {
    /**
     * The only name here with the cpb prefix, set apart from the rest by the gap from 2131165278
     * to 2131165329.
     */
    public static final int cpb_default_stroke_width = 2131165278;
    public static final int eighteen = 2131165329;
    public static final int eighty = 2131165330;
    public static final int fifteen = 2131165336;
    /**
     * fifteen and fifteen_sp are distinct constants with adjacent values, 2131165336 and
     * 2131165337; neither stands in for the other.
     */
    public static final int fifteen_sp = 2131165337;
    public static final int fifty = 2131165338;
    public static final int fifty_five = 2131165339;
    public static final int five = 2131165340;
    public static final int forty = 2131165341;
    public static final int forty_five = 2131165342;
    public static final int forty_nine = 2131165343;
    /**
     * ninety comes after forty_nine in value because the list is ordered by name; its value
     * 2131165585 follows a gap of 242.
     */
    public static final int ninety = 2131165585;
    public static final int one = 2131165601;
    public static final int one_hundred = 2131165602;
    public static final int one_hundred_forty = 2131165603;
    public static final int one_hundred_ninety = 2131165604;
    public static final int one_hundred_sixty = 2131165605;
    public static final int one_hundred_thirty = 2131165606;
    public static final int seventy = 2131165607;
    public static final int sixteen = 2131165608;
    public static final int sixteen_sp = 2131165609;
    public static final int sixty = 2131165610;
    public static final int sixty_five = 2131165611;
    public static final int ten = 2131165616;
    public static final int thirteen_sp = 2131165629;
    public static final int thirty = 2131165630;
    public static final int thirty_five = 2131165631;
    public static final int thirty_five_sp = 2131165632;
    public static final int thirty_three_sp = 2131165633;
    public static final int three_hundred_fifty = 2131165634;
    public static final int twelve = 2131165643;
    public static final int twelve_sp = 2131165644;
    public static final int twenty = 2131165645;
    public static final int twenty_five = 2131165646;
    public static final int twenty_one_sp = 2131165647;
    public static final int twenty_two = 2131165648;
    public static final int two_hundred = 2131165649;

    private R$dimen() {
    }
}
