/*
 * Int identifier constants, one per name, grouped in a class with a private constructor so it
 * serves only as a namespace. Values rise with name order but skip numbers, so no ID may be
 * derived from a neighbour.
 */
package com.example.pklibrary;

public final class R$color {
    /**
     * Gray sorts first because uppercase letters precede lowercase in the name ordering the values
     * follow.
     */
    public static final int Gray = 2131099648;
    public static final int cpb_default_color = 2131099706;
    public static final int darker_gray = 2131099707;
    public static final int default_text_color = 2131099708;
    /**
     * The four gplus_color constants take consecutive values, 2131099756 to 2131099759, unlike
     * most neighbours here.
     */
    public static final int gplus_color_1 = 2131099756;
    public static final int gplus_color_2 = 2131099757;
    public static final int gplus_color_3 = 2131099758;
    public static final int gplus_color_4 = 2131099759;
    public static final int item_question_option_error = 2131099764;
    public static final int item_question_option_select = 2131099765;
    public static final int line_gray = 2131099768;
    public static final int loading_msg_color = 2131099769;
    public static final int login_other = 2131099770;
    public static final int login_text = 2131099771;
    public static final int picture_list_complete_text_color = 2131099860;
    public static final int pink = 2131099863;
    public static final int question_text_color = 2131099875;
    public static final int text_black = 2131099895;
    public static final int text_blue = 2131099896;
    public static final int text_red = 2131099897;
    public static final int title_bg = 2131099898;
    public static final int transparent = 2131099901;
    public static final int tv_default_color = 2131099904;
    public static final int white = 2131099920;

    private R$color() {
    }
}
