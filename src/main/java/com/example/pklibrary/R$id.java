/*
 * Maps each view-id name to a fixed int, so Java code can refer to a view by a checked field name
 * instead of a bare number. There is no logic here: callers only read these static final
 * constants. As the listing stands, the names run in character-code order and the values rise with
 * them.
 */
package com.example.pklibrary;

/**
 * The class is final and has a private constructor, so it cannot be subclassed or instantiated; it
 * serves only as a namespace for the fields below. Each field is a static final int set to a
 * literal, which makes it a compile-time constant. Java copies such a value into every class that
 * reads it when that class is compiled, so a changed value here reaches other classes only after
 * they are recompiled. Such constants can also be switch case labels. If two of them shared a
 * value, a switch naming both would fail to compile with a duplicate case label.
 */
public final class R$id {
  /**
   * Values climb by one between neighbouring names within a run. For example, aaa_content is
   * 2131296277 and aaa_fl is 2131296278. Between some neighbours the step is larger, so a
   * maintainer should not compute one id from another by adding an offset.
   */
  public static final int aaa_content = 2131296277;

  public static final int aaa_fl = 2131296278;

  public static final int aaa_img_list = 2131296279;

  public static final int aaa_number = 2131296280;

  public static final int aaa_title = 2131296281;

  public static final int aaad_content_iv = 2131296282;

  public static final int aaad_content_tv = 2131296283;

  public static final int aaad_rv = 2131296284;

  public static final int aad_add_comment_parent = 2131296285;

  public static final int aad_add_comment_tv = 2131296286;

  public static final int aad_content_fl = 2131296287;

  public static final int aad_content_rv = 2131296288;

  public static final int aad_content_tv = 2131296289;

  public static final int aad_date = 2131296290;

  public static final int aad_head = 2131296291;

  public static final int aad_like_iv = 2131296292;

  public static final int aad_like_parent = 2131296293;

  public static final int aad_like_tv = 2131296294;

  public static final int aad_name = 2131296295;

  public static final int aad_rv = 2131296296;

  public static final int aad_title = 2131296297;

  public static final int aar_report_parent = 2131296298;

  public static final int aar_report_test_parent = 2131296299;

  public static final int ac_bar_chart = 2131296300;

  public static final int ac_fl = 2131296301;

  public static final int ac_title = 2131296302;

  /**
   * The value jumps here, from ac_title at 2131296302 to acm_change_mode at 2131296337. Nothing in
   * the shown code fills the numbers in between, so no field in this class holds them.
   */
  public static final int acm_change_mode = 2131296337;

  public static final int acm_default = 2131296338;

  public static final int acm_free = 2131296339;

  public static final int acm_save = 2131296340;

  /**
   * The mixed-case name is kept exactly as written. Code that reads this id must use the same
   * spelling, since Java field names are case-sensitive.
   */
  public static final int acm_tgZql = 2131296341;

  public static final int act_name = 2131296342;

  public static final int act_preview = 2131296343;

  public static final int act_rv_1 = 2131296344;

  public static final int act_rv_2 = 2131296345;

  public static final int act_save = 2131296346;

  public static final int act_set_weight_txt = 2131296347;

  public static final int act_set_zhishi_txt = 2131296348;

  public static final int ad_rl = 2131296370;

  public static final int af_search = 2131296372;

  public static final int af_tb = 2131296373;

  public static final int af_vp = 2131296374;

  public static final int afb_et = 2131296375;

  public static final int afb_ll_top = 2131296376;

  public static final int afb_rb_1 = 2131296377;

  public static final int afb_rb_2 = 2131296378;

  public static final int afb_rb_3 = 2131296379;

  public static final int afb_rb_4 = 2131296380;

  public static final int afb_rb_parent = 2131296381;

  public static final int afb_zs = 2131296382;

  public static final int ai_iv = 2131296383;

  public static final int ai_master = 2131296384;

  public static final int ai_number = 2131296385;

  public static final int ai_un_master = 2131296386;

  public static final int ai_vp = 2131296387;

  public static final int air_again = 2131296388;

  public static final int air_progress = 2131296389;

  public static final int air_re_start = 2131296390;

  public static final int air_title = 2131296391;

  public static final int air_use_time = 2131296392;

  public static final int ajw_fl = 2131296393;

  public static final int akl_fl = 2131296394;

  public static final int akl_rv = 2131296395;

  public static final int akp_rv = 2131296396;

  public static final int akp_tab = 2131296397;

  public static final int akp_vp2 = 2131296398;

  public static final int al_tips = 2131296399;

  public static final int alar_rv = 2131296400;

  public static final int am_menu_1 = 2131296405;

  public static final int am_menu_2 = 2131296406;

  public static final int am_menu_3 = 2131296407;

  public static final int am_menu_4 = 2131296408;

  public static final int am_menu_5 = 2131296409;

  public static final int am_menu_ll = 2131296410;

  public static final int am_vp = 2131296411;

  public static final int amv_player = 2131296412;

  public static final int amv_player_parent = 2131296413;

  public static final int amv_rv = 2131296414;

  public static final int amv_tab = 2131296415;

  public static final int amv_tab_tv = 2131296416;

  public static final int amv_top_view = 2131296417;

  public static final int amv_vp = 2131296418;

  public static final int aoar_question_card = 2131296421;

  public static final int aoar_question_pre = 2131296422;

  public static final int aol_rv = 2131296423;

  public static final int aoq_next = 2131296424;

  public static final int aoq_tool_bar = 2131296425;

  public static final int aoq_vp = 2131296426;

  public static final int ap_iv = 2131296427;

  public static final int ap_pay = 2131296428;

  public static final int ap_product_name = 2131296429;

  public static final int ap_product_price = 2131296430;

  public static final int ap_real_price = 2131296431;

  public static final int apr_btv = 2131296432;

  public static final int apr_iv = 2131296433;

  public static final int apr_tv = 2131296434;

  public static final int apt_rv = 2131296435;

  public static final int aq_close = 2131296436;

  public static final int aq_open = 2131296437;

  public static final int aq_phone = 2131296438;

  public static final int aq_rg = 2131296439;

  public static final int aqc_parent_1 = 2131296440;

  public static final int aqc_parent_2 = 2131296441;

  public static final int aqc_parent_3 = 2131296442;

  public static final int aqc_rv_1 = 2131296443;

  public static final int aqc_rv_2 = 2131296444;

  public static final int aqc_rv_3 = 2131296445;

  public static final int aqc_submit = 2131296446;

  public static final int aqc_title_1 = 2131296447;

  public static final int aqc_title_2 = 2131296448;

  public static final int aqc_title_3 = 2131296449;

  public static final int arc_rc_1 = 2131296451;

  public static final int arc_rc_2 = 2131296452;

  public static final int as_bar_chart = 2131296454;

  public static final int as_bottom_tips = 2131296455;

  public static final int as_cancel = 2131296456;

  public static final int as_completed = 2131296457;

  public static final int as_completed_parent = 2131296458;

  public static final int as_completed_suffix = 2131296459;

  public static final int as_line_chart = 2131296460;

  public static final int as_line_master = 2131296461;

  public static final int as_next = 2131296462;

  public static final int as_parent_search = 2131296463;

  public static final int as_practice_1 = 2131296464;

  public static final int as_practice_2 = 2131296465;

  public static final int as_practice_iv = 2131296466;

  public static final int as_practice_parent = 2131296467;

  public static final int as_practice_tv = 2131296468;

  public static final int as_rv_law = 2131296469;

  public static final int as_section_chart = 2131296470;

  public static final int as_section_name = 2131296471;

  public static final int as_section_tips = 2131296472;

  public static final int as_srl = 2131296473;

  public static final int as_study_1 = 2131296474;

  public static final int as_study_2 = 2131296475;

  public static final int as_study_2_tips = 2131296476;

  public static final int as_study_iv = 2131296477;

  public static final int as_study_parent = 2131296478;

  public static final int as_study_tv = 2131296479;

  public static final int as_test_1 = 2131296480;

  public static final int as_test_2 = 2131296481;

  public static final int as_test_iv = 2131296482;

  public static final int as_test_parent = 2131296483;

  public static final int as_test_tv = 2131296484;

  public static final int as_today = 2131296485;

  public static final int as_today_parent = 2131296486;

  public static final int as_total_day = 2131296487;

  public static final int as_total_day_parent = 2131296488;

  public static final int as_tv_search = 2131296489;

  public static final int ask_menu_1 = 2131296490;

  public static final int ask_menu_2 = 2131296491;

  public static final int ask_menu_3 = 2131296492;

  public static final int ask_menu_4 = 2131296493;

  public static final int ask_menu_5 = 2131296494;

  public static final int ask_menu_6 = 2131296495;

  public static final int ask_menu_7 = 2131296496;

  public static final int ask_question_img = 2131296497;

  public static final int ask_question_img_delete = 2131296498;

  public static final int asq_pd = 2131296499;

  public static final int asq_tk = 2131296500;

  public static final int asq_xz = 2131296501;

  public static final int asv_cvv = 2131296502;

  public static final int atl_btn = 2131296504;

  public static final int atl_rv = 2131296505;

  public static final int atm_btn_1 = 2131296506;

  public static final int atm_btn_1_cb = 2131296507;

  public static final int atm_btn_2 = 2131296508;

  public static final int atm_btn_2_cb = 2131296509;

  public static final int atm_btn_next = 2131296510;

  public static final int azpc_line_master = 2131296515;

  public static final int back = 2131296516;

  public static final int bind_bt = 2131296528;

  public static final int bind_get_sms_code = 2131296529;

  public static final int bind_phone_parent = 2131296530;

  public static final int bind_tel = 2131296531;

  public static final int bind_verification_code = 2131296532;

  public static final int bind_verification_parent = 2131296533;

  public static final int cancel = 2131296546;

  public static final int cancel_account_tips = 2131296547;

  public static final int card_num = 2131296550;

  public static final int card_parent = 2131296551;

  public static final int confirm = 2131296575;

  public static final int createStr = 2131296586;

  public static final int d2b_cancel = 2131296590;

  public static final int d2b_confirm = 2131296591;

  public static final int d2b_content = 2131296592;

  public static final int d2b_title = 2131296593;

  public static final int dg_close = 2131296606;

  public static final int dg_iv = 2131296607;

  public static final int dialogLayout = 2131296608;

  public static final int divider = 2131296616;

  public static final int divider1 = 2131296617;

  public static final int dlc_rv = 2131296618;

  /**
   * The dms_ names are ordered by characters, not by the number in the name. The order is dms_100
   * (2131296619), dms_125, dms_150, dms_175, dms_200 (2131296623), then dms_75 (2131296624). So
   * dms_75 has the largest value of the group, because "7" sorts after "2".
   */
  public static final int dms_100 = 2131296619;

  public static final int dms_125 = 2131296620;

  public static final int dms_150 = 2131296621;

  public static final int dms_175 = 2131296622;

  public static final int dms_200 = 2131296623;

  /**
   * Code that walks these ids by value should not assume the numeric suffixes are in size order.
   * This field, dms_75, comes after dms_200 in both name order and value.
   */
  public static final int dms_75 = 2131296624;

  public static final int dms_title = 2131296625;

  public static final int dms_tv_1 = 2131296626;

  public static final int dr2_cancel = 2131296627;

  public static final int dr2_confirm = 2131296628;

  public static final int dr2_lv = 2131296629;

  public static final int dr2_title = 2131296630;

  public static final int faa_add_article = 2131296668;

  public static final int faa_parent_search = 2131296669;

  public static final int faa_rv = 2131296670;

  public static final int faa_srl = 2131296671;

  public static final int faa_tv_search = 2131296672;

  public static final int fc_rv = 2131296674;

  public static final int ffp_add_article = 2131296675;

  public static final int ffp_add_article_wz = 2131296676;

  public static final int ffp_add_article_xq = 2131296677;

  public static final int ffp_rv = 2131296678;

  public static final int ffp_srl = 2131296679;

  public static final int fh_banner = 2131296680;

  public static final int fh_count_day = 2131296681;

  public static final int fh_count_day_num = 2131296682;

  public static final int fh_count_day_tips = 2131296683;

  public static final int fh_count_section = 2131296684;

  public static final int fh_count_section_num = 2131296685;

  public static final int fh_count_section_tips = 2131296686;

  public static final int fh_fragment = 2131296687;

  public static final int fh_home_tips = 2131296688;

  public static final int fh_home_tips_bg = 2131296689;

  public static final int fh_middle_title = 2131296690;

  public static final int fh_news_more = 2131296691;

  public static final int fh_news_rv = 2131296692;

  public static final int fh_news_tips = 2131296693;

  public static final int fh_section_directory = 2131296694;

  public static final int fh_section_law = 2131296695;

  public static final int fh_section_name = 2131296696;

  public static final int fh_section_notice = 2131296697;

  public static final int fh_section_room = 2131296698;

  public static final int fh_section_root = 2131296699;

  public static final int fh_section_study = 2131296700;

  public static final int fh_tips = 2131296701;

  public static final int fh_top_title = 2131296702;

  public static final int fi_iv = 2131296703;

  public static final int fi_tv = 2131296704;

  public static final int fighting_cancel = 2131296706;

  public static final int fighting_continue = 2131296707;

  public static final int fighting_determine = 2131296708;

  public static final int fighting_fight_root = 2131296709;

  public static final int fighting_go_back = 2131296710;

  public static final int fighting_img = 2131296711;

  public static final int fighting_lighting_3 = 2131296712;

  public static final int fighting_lines_other = 2131296713;

  public static final int fighting_lines_user = 2131296714;

  public static final int fighting_question_content = 2131296715;

  public static final int fighting_question_group = 2131296716;

  public static final int fighting_question_root = 2131296717;

  public static final int fighting_result_root = 2131296718;

  public static final int fighting_result_text = 2131296719;

  public static final int fighting_score_other = 2131296720;

  public static final int fighting_score_user = 2131296721;

  public static final int fighting_share = 2131296722;

  public static final int fighting_state_text = 2131296723;

  public static final int fighting_time = 2131296724;

  public static final int fighting_vsImg = 2131296725;

  public static final int fkp_header = 2131296740;

  public static final int fm_cancel = 2131296744;

  public static final int fm_change_mode = 2131296745;

  public static final int fm_change_template = 2131296746;

  public static final int fm_contact_hdfc = 2131296747;

  public static final int fm_contact_us = 2131296748;

  public static final int fm_countdown = 2131296749;

  public static final int fm_ctb = 2131296750;

  public static final int fm_jh = 2131296751;

  public static final int fm_logout = 2131296752;

  public static final int fm_menu_2_parent = 2131296753;

  public static final int fm_menu_parent = 2131296754;

  public static final int fm_mode = 2131296755;

  public static final int fm_mode_iv = 2131296756;

  public static final int fm_name = 2131296757;

  public static final int fm_order = 2131296758;

  public static final int fm_scb = 2131296759;

  public static final int fm_study_schedule = 2131296760;

  public static final int fm_study_statistics = 2131296761;

  public static final int fm_template = 2131296762;

  public static final int fm_template_iv = 2131296763;

  public static final int fm_tips = 2131296764;

  public static final int fm_tips_change = 2131296765;

  public static final int fm_tips_parent = 2131296766;

  public static final int fm_to_radar_chart = 2131296767;

  /**
   * Uppercase letters sort before the underscore, because 'H' is 72 and '_' is 95. So fm_userHead
   * (2131296768) comes just before fm_user_msg (2131296769), even though the latter reads as the
   * shorter prefix.
   */
  public static final int fm_userHead = 2131296768;

  public static final int fm_user_msg = 2131296769;

  public static final int fm_validDate = 2131296770;

  public static final int fm_vision_code = 2131296771;

  public static final int fm_vision_code_iv = 2131296772;

  public static final int fml_lock_iv = 2131296773;

  public static final int fml_rv = 2131296774;

  public static final int fml_srl = 2131296775;

  public static final int foc_has_answer_text = 2131296776;

  public static final int foc_has_answer_view = 2131296777;

  public static final int foc_no_answer_text = 2131296778;

  public static final int foc_no_answer_view = 2131296779;

  public static final int foc_question_layout = 2131296780;

  public static final int fs_rv = 2131296785;

  public static final int fs_srl = 2131296786;

  public static final int fvl_top_ll = 2131296787;

  public static final int iad_content = 2131296803;

  public static final int iad_content_iv = 2131296804;

  public static final int iad_date = 2131296805;

  public static final int iad_delete = 2131296806;

  public static final int iad_head = 2131296807;

  public static final int iad_name = 2131296808;

  public static final int iad_support_iv = 2131296809;

  public static final int iad_support_parent = 2131296810;

  public static final int iad_support_tv = 2131296811;

  public static final int ico_iv = 2131296812;

  public static final int ico_lawName = 2131296813;

  public static final int ico_law_parent = 2131296814;

  public static final int ico_qtNum = 2131296815;

  public static final int ico_rv = 2131296816;

  public static final int icpt_count = 2131296819;

  public static final int icpt_weight = 2131296820;

  public static final int ict_add = 2131296821;

  public static final int ict_add_mc = 2131296822;

  public static final int ict_bg_view = 2131296823;

  public static final int ict_name = 2131296824;

  public static final int ict_num = 2131296825;

  public static final int ict_num_mc = 2131296826;

  public static final int ict_sub = 2131296827;

  public static final int ict_sub_mc = 2131296828;

  public static final int ict_tip_1 = 2131296829;

  public static final int ict_tip_2 = 2131296830;

  public static final int ict_tip_3 = 2131296831;

  public static final int ih_btn = 2131296838;

  public static final int ih_btn_iv = 2131296839;

  public static final int ih_btn_text = 2131296840;

  public static final int ih_name = 2131296841;

  public static final int ihr_date = 2131296842;

  public static final int ihr_iv = 2131296843;

  public static final int ihr_title = 2131296844;

  public static final int ihs_iv = 2131296845;

  public static final int ihs_name = 2131296846;

  public static final int ihs_pay = 2131296847;

  public static final int ihs_price = 2131296848;

  public static final int ikl_img = 2131296849;

  public static final int ikl_law_name = 2131296850;

  public static final int ikl_law_progress_parent = 2131296851;

  public static final int ikl_law_room = 2131296852;

  public static final int ikl_law_state = 2131296853;

  public static final int ikl_lp_last_parent = 2131296854;

  public static final int ikl_lp_last_progress = 2131296855;

  public static final int ikl_lp_must_parent = 2131296856;

  public static final int ikl_lp_must_progress = 2131296857;

  public static final int ikl_lp_need_parent = 2131296858;

  public static final int ikl_lp_need_progress = 2131296859;

  public static final int ikl_lp_new_parent = 2131296860;

  public static final int ikl_lp_new_progress = 2131296861;

  public static final int ikpo_icon = 2131296862;

  public static final int ikpo_jt = 2131296863;

  public static final int ikpo_progress = 2131296864;

  public static final int ikpo_progress_parent = 2131296865;

  public static final int ikpo_progress_tail = 2131296866;

  public static final int ikpo_rv = 2131296867;

  public static final int ikpo_tv = 2131296868;

  public static final int ikpo_tv_parent = 2131296869;

  public static final int ikpt_free = 2131296870;

  public static final int ikpt_state = 2131296871;

  public static final int ikpt_tips = 2131296872;

  public static final int ikpt_title = 2131296873;

  public static final int ikpt_type = 2131296874;

  public static final int ikpt_weight = 2131296875;

  public static final int image_rocket = 2131296880;

  public static final int io_name = 2131296894;

  public static final int io_order_date = 2131296895;

  public static final int io_order_num = 2131296896;

  public static final int io_price = 2131296897;

  public static final int io_real_price = 2131296898;

  public static final int io_real_price_pre = 2131296899;

  public static final int io_state = 2131296900;

  public static final int iph_lost = 2131296901;

  public static final int iph_lost_parent = 2131296902;

  public static final int iph_must = 2131296903;

  public static final int iph_must_parent = 2131296904;

  public static final int iph_new = 2131296905;

  public static final int iph_new_parent = 2131296906;

  public static final int iph_pie_chart = 2131296907;

  public static final int iph_shoud = 2131296908;

  public static final int iph_should_parent = 2131296909;

  public static final int iph_understand = 2131296910;

  public static final int iph_understand_parent = 2131296911;

  public static final int iphnl_parent = 2131296912;

  public static final int ipt_lawName = 2131296913;

  public static final int ipt_rv = 2131296914;

  public static final int iq_btn = 2131296915;

  public static final int iq_name = 2131296916;

  /**
   * isRight (2131296917) follows iq_name (2131296916) because "is" sorts after "iq". The longer
   * isRight_user (2131296918) comes right after it, as a name always follows any name that is its
   * own prefix.
   */
  public static final int isRight = 2131296917;

  public static final int isRight_user = 2131296918;

  public static final int isn_law_img = 2131296919;

  public static final int isn_lp_last_num = 2131296920;

  public static final int isn_lp_last_parent = 2131296921;

  public static final int isn_lp_last_progress = 2131296922;

  public static final int isn_lp_must_num = 2131296923;

  public static final int isn_lp_must_parent = 2131296924;

  public static final int isn_lp_must_progress = 2131296925;

  public static final int isn_lp_need_num = 2131296926;

  public static final int isn_lp_need_parent = 2131296927;

  public static final int isn_lp_need_progress = 2131296928;

  public static final int isn_lp_new_num = 2131296929;

  public static final int isn_lp_new_parent = 2131296930;

  public static final int isn_lp_new_progress = 2131296931;

  public static final int isn_lp_new_total_num = 2131296932;

  public static final int isn_lp_new_total_progress = 2131296933;

  public static final int itc_tv = 2131296935;

  public static final int item_count = 2131296940;

  public static final int item_date = 2131296941;

  public static final int item_fighting_fight = 2131296942;

  public static final int item_fighting_matching = 2131296943;

  public static final int item_fighting_ready = 2131296944;

  public static final int item_if_comments = 2131296945;

  public static final int item_if_comments_parent = 2131296946;

  public static final int item_if_date = 2131296947;

  public static final int item_if_delete = 2131296948;

  public static final int item_if_head = 2131296949;

  public static final int item_if_like = 2131296950;

  public static final int item_if_like_iv = 2131296951;

  public static final int item_if_like_parent = 2131296952;

  public static final int item_if_look = 2131296953;

  public static final int item_if_name = 2131296954;

  public static final int item_if_score = 2131296955;

  public static final int item_if_title = 2131296956;

  public static final int item_if_user_img_parent = 2131296957;

  public static final int item_name = 2131296958;

  public static final int item_question_content = 2131296959;

  public static final int item_question_xh = 2131296960;

  public static final int itl_bottom_tv_1 = 2131296962;

  public static final int itl_bottom_tv_2 = 2131296963;

  public static final int itl_bottom_tv_3 = 2131296964;

  public static final int itl_create_type = 2131296965;

  public static final int itl_num = 2131296966;

  public static final int itl_select = 2131296967;

  public static final int itl_state = 2131296968;

  public static final int itl_title = 2131296969;

  public static final int iv_back = 2131296970;

  public static final int iv_collect = 2131296971;

  public static final int iv_delete = 2131296972;

  public static final int iv_icon = 2131296974;

  public static final int iv_img = 2131296975;

  public static final int iv_menu = 2131296976;

  public static final int iv_status = 2131296980;

  public static final int ivl_data = 2131296981;

  public static final int ivl_iv = 2131296982;

  public static final int ivl_start = 2131296983;

  public static final int ivl_title = 2131296984;

  public static final int iyt_times = 2131296985;

  public static final int iyt_year = 2131296986;

  public static final int k_progress_bar = 2131297012;

  public static final int linearLayout = 2131297027;

  public static final int ll_root = 2131297032;

  public static final int loading_msg = 2131297034;

  public static final int loading_parent = 2131297035;

  public static final int loading_progress = 2131297036;

  public static final int login_bt = 2131297039;

  public static final int login_get_sms_code = 2131297040;

  public static final int login_image_verification = 2131297041;

  public static final int login_password = 2131297042;

  public static final int login_password_parent = 2131297043;

  public static final int login_phone_parent = 2131297044;

  public static final int login_reset = 2131297045;

  public static final int login_show_pw = 2131297046;

  public static final int login_tel = 2131297047;

  public static final int login_tips_1 = 2131297048;

  public static final int login_tips_2 = 2131297049;

  public static final int login_type_accounts = 2131297050;

  public static final int login_type_sms = 2131297051;

  public static final int login_verification_code = 2131297052;

  public static final int login_verification_parent = 2131297053;

  public static final int login_wx = 2131297054;

  public static final int lv_answer = 2131297056;

  public static final int ma_code_activation = 2131297057;

  public static final int ma_code_edit = 2131297058;

  public static final int ma_code_text1 = 2131297059;

  public static final int ma_code_text1_pre = 2131297060;

  public static final int ma_code_text2 = 2131297061;

  public static final int ma_code_text2_pre = 2131297062;

  public static final int ma_code_text3 = 2131297063;

  public static final int ma_code_text3_pre = 2131297064;

  public static final int ma_code_text4 = 2131297065;

  public static final int ma_code_text4_pre = 2131297066;

  public static final int ma_code_text5 = 2131297067;

  public static final int ma_code_text5_pre = 2131297068;

  public static final int ma_img = 2131297069;

  public static final int ma_parent = 2131297070;

  public static final int maoar_btn_parent = 2131297071;

  public static final int maoar_lines_1 = 2131297072;

  public static final int maoar_lines_2 = 2131297073;

  public static final int maoar_lines_3 = 2131297074;

  public static final int maoar_lines_4 = 2131297075;

  public static final int maoar_lines_5 = 2131297076;

  public static final int maoar_lines_6 = 2131297077;

  public static final int maoar_root = 2131297078;

  public static final int maoar_tip_1 = 2131297079;

  public static final int maoar_tip_2 = 2131297080;

  public static final int maoar_tip_3 = 2131297081;

  public static final int maoar_tip_txt_1 = 2131297082;

  public static final int maoar_tip_txt_2 = 2131297083;

  public static final int maoar_tip_txt_3 = 2131297084;

  public static final int media_container = 2131297108;

  public static final int media_item_root = 2131297109;

  public static final int media_list_tab = 2131297110;

  public static final int mine_btn_cancel = 2131297115;

  public static final int mine_cb_checkBox = 2131297116;

  public static final int mine_collect_question = 2131297117;

  public static final int mine_edit_phone = 2131297118;

  public static final int mine_error_question = 2131297119;

  /**
   * The mine_iv names also sort by characters. So mine_iv10 (2131297120) through mine_iv17
   * (2131297126) come before mine_iv2 (2131297127), and mine_iv9 (2131297133) is last.
   */
  public static final int mine_iv10 = 2131297120;

  public static final int mine_iv12 = 2131297121;

  public static final int mine_iv13 = 2131297122;

  public static final int mine_iv14 = 2131297123;

  public static final int mine_iv15 = 2131297124;

  public static final int mine_iv16 = 2131297125;

  public static final int mine_iv17 = 2131297126;

  public static final int mine_iv2 = 2131297127;

  public static final int mine_iv3 = 2131297128;

  public static final int mine_iv4 = 2131297129;

  public static final int mine_iv5 = 2131297130;

  public static final int mine_iv7 = 2131297131;

  public static final int mine_iv8 = 2131297132;

  public static final int mine_iv9 = 2131297133;

  public static final int mine_privacy_policy = 2131297135;

  public static final int mine_question = 2131297136;

  public static final int mine_rl_bind_wx = 2131297137;

  public static final int mine_rl_icon = 2131297138;

  public static final int mine_rl_name = 2131297139;

  public static final int mine_rl_pw = 2131297140;

  public static final int mine_rl_qk = 2131297141;

  public static final int mine_rl_qxgl = 2131297142;

  public static final int mine_tv_qk = 2131297143;

  public static final int mine_tv_qxgl = 2131297144;

  public static final int mine_user_agreement = 2131297145;

  public static final int msgText = 2131297154;

  public static final int ok = 2131297195;

  public static final int option = 2131297198;

  public static final int option_parent = 2131297199;

  public static final int otherHead = 2131297200;

  public static final int otherName = 2131297201;

  public static final int outrl = 2131297205;

  public static final int pager_banner = 2131297208;

  public static final int pdf = 2131297229;

  public static final int pkName = 2131297243;

  public static final int point = 2131297244;

  public static final int put = 2131297253;

  public static final int question_analyze = 2131297254;

  public static final int question_analyze_text = 2131297255;

  public static final int question_collect = 2131297256;

  public static final int question_content = 2131297257;

  public static final int question_delete = 2131297258;

  public static final int question_material = 2131297259;

  public static final int question_material_parent = 2131297260;

  public static final int question_options = 2131297261;

  public static final int question_options_parent = 2131297262;

  public static final int question_parentLayout = 2131297263;

  public static final int question_peancil_icon = 2131297264;

  public static final int question_position = 2131297265;

  public static final int question_qa_icon = 2131297266;

  public static final int question_qa_parent = 2131297267;

  public static final int question_qa_tv = 2131297268;

  public static final int question_real_answer = 2131297269;

  public static final int question_real_answer_pre = 2131297270;

  public static final int question_real_answer_text = 2131297271;

  public static final int question_size = 2131297272;

  public static final int question_type = 2131297273;

  public static final int question_user_answer = 2131297274;

  public static final int question_user_answer_pre = 2131297275;

  public static final int question_user_answer_text = 2131297276;

  public static final int question_wzjx = 2131297277;

  public static final int question_year = 2131297278;

  public static final int ready_otherHead = 2131297281;

  public static final int ready_userHead = 2131297282;

  public static final int recycler = 2131297284;

  public static final int report_analyze_all = 2131297286;

  public static final int report_analyze_error = 2131297287;

  public static final int report_next = 2131297288;

  public static final int report_point_name = 2131297289;

  public static final int report_question_parent = 2131297290;

  public static final int report_round_1_text = 2131297291;

  public static final int report_round_2_text = 2131297292;

  public static final int report_round_3_text = 2131297293;

  public static final int report_round_layout = 2131297294;

  public static final int report_score_total = 2131297295;

  public static final int report_submit_time = 2131297296;

  public static final int report_submit_time_tip1 = 2131297297;

  public static final int report_submit_use_time = 2131297298;

  public static final int reset_bt = 2131297299;

  public static final int reset_get_sms_code = 2131297300;

  public static final int reset_password = 2131297301;

  public static final int reset_password_parent = 2131297302;

  public static final int reset_phone_parent = 2131297303;

  public static final int reset_show_pw = 2131297304;

  public static final int reset_tel = 2131297305;

  public static final int reset_verification_code = 2131297306;

  public static final int reset_verification_parent = 2131297307;

  public static final int rightImg = 2131297310;

  public static final int rightTv = 2131297312;

  public static final int rl = 2131297315;

  public static final int ser_iv = 2131297349;

  public static final int ser_tv = 2131297350;

  /**
   * share_parent (2131297351) follows ser_tv (2131297350), because 'h' sorts after 'e' in the
   * second letter.
   */
  public static final int share_parent = 2131297351;

  public static final int sp_msg = 2131297363;

  public static final int srl = 2131297374;

  public static final int title = 2131297439;

  public static final int to_download_tv = 2131297443;

  /**
   * toast (2131297444) comes after to_download_tv (2131297443), because '_' (95) sorts before 'a'
   * (97). For the same reason, toolBar comes before toolBar_title.
   */
  public static final int toast = 2131297444;

  public static final int toolBar = 2131297446;

  public static final int toolBar_title = 2131297447;

  public static final int tv_agree = 2131297465;

  public static final int tv_content = 2131297466;

  public static final int tv_count_down = 2131297467;

  public static final int tv_count_down_day = 2131297468;

  public static final int tv_count_down_tip = 2131297469;

  public static final int tv_disagree = 2131297470;

  public static final int tv_download_status = 2131297471;

  public static final int tv_home_search = 2131297475;

  public static final int tv_learn = 2131297478;

  public static final int tv_name = 2131297483;

  public static final int tv_num = 2131297484;

  public static final int tv_option = 2131297486;

  public static final int tv_phase = 2131297487;

  public static final int tv_time = 2131297489;

  public static final int tv_time_and_progress = 2131297490;

  public static final int tv_timmer = 2131297491;

  public static final int tv_tip = 2131297492;

  public static final int tv_title = 2131297493;

  public static final int tv_use_round_tip1 = 2131297495;

  public static final int tv_use_round_tip2 = 2131297496;

  public static final int tv_use_round_tip3 = 2131297497;

  public static final int tv_zhang = 2131297498;

  public static final int type_list = 2131297499;

  /**
   * The user names show the same rule. userHead, userLogout, userName and userTel (2131297509 to
   * 2131297513) all sort before user_agreement_check_box (2131297514), since each uppercase letter
   * is below '_'.
   */
  public static final int userHead = 2131297509;

  public static final int userLogout = 2131297511;

  public static final int userName = 2131297512;

  public static final int userTel = 2131297513;

  public static final int user_agreement_check_box = 2131297514;

  public static final int verticalLine = 2131297519;

  public static final int viewpager = 2131297526;

  public static final int waiting = 2131297529;

  public static final int webView = 2131297530;

  public static final int win = 2131297531;

  public static final int wx_login_icon = 2131297541;

  public static final int wx_name = 2131297542;

  /**
   * Declaring this private constructor suppresses Java's implicit public one. Without it, code
   * could create meaningless instances of a class that holds only static constants.
   */
  private R$id() {}
}
