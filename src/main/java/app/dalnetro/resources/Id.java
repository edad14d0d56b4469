/*
 * Holds view ID constants that code passes to lookups such as findViewById to reach views in
 * inflated layouts. Every value shares the 0x7f08 prefix, and the values rise strictly in the same
 * ASCII order as the names, so no two constants collide. The values are literals rather than reads
 * from the resource table. Each one must therefore equal the ID that the packaged resources assign
 * to that name, or a lookup returns null or a different view.
 */
package app.dalnetro.resources;

/**
 * Static final int fields with constant initializers are compile-time constants, so javac copies
 * each value into every class that uses it. After a value changes here, its callers must be
 * recompiled too, or they keep the old number. The same property lets these fields serve as case
 * labels in a switch over a view's ID.
 */
public final class Id {
	/**
	 * A logged or printed ID appears in decimal: bt_close is 0x7f080077, which is 2131230839, so
	 * that number in a trace points back to this field.
	 */
	public static final int bt_close = 0x7f080077;
	public static final int bt_leave = 0x7f080078;
	public static final int bt_retry = 0x7f080079;
	public static final int btnMan = 0x7f08007a;
	public static final int btnWoman = 0x7f08007b;
	public static final int btn_get_video = 0x7f08007c;
	public static final int btn_layout_bar_return = 0x7f08007d;
	public static final int btn_layout_bar_right = 0x7f08007e;
	public static final int btn_leave = 0x7f08007f;
	public static final int btn_ok = 0x7f080080;
	public static final int btn_spin = 0x7f080081;
	public static final int btn_stay = 0x7f080082;
	public static final int cashOut = 0x7f080086;
	public static final int container_slot = 0x7f080097;
	public static final int container_winner_photo = 0x7f080098;
	public static final int creditBar = 0x7f08009c;
	public static final int current_cash = 0x7f08009d;
	/**
	 * editText_Opinion_email precedes et_email, and imageView_Opinion_back precedes
	 * imageView_dlg_loading, because uppercase letters sort before lowercase, so a capital in a
	 * name decides where its value falls.
	 */
	public static final int editText_Opinion_email = 0x7f0800bf;
	public static final int et_email = 0x7f0800c4;
	public static final int et_first_name = 0x7f0800c5;
	public static final int et_last_name = 0x7f0800c6;
	public static final int et_paypal = 0x7f0800c7;
	public static final int fl_container = 0x7f0800ec;
	public static final int fl_guide = 0x7f0800ed;
	public static final int fl_slot_machine = 0x7f0800ee;
	public static final int giftCard = 0x7f0800f5;
	public static final int guide_finger = 0x7f0800fd;
	public static final int guide_line = 0x7f0800fe;
	public static final int homepage_loadingview = 0x7f080105;
	public static final int icon_cash = 0x7f080108;
	public static final int icon_token = 0x7f08010b;
	public static final int imageView_Opinion_back = 0x7f080111;
	public static final int imageView_dlg_loading = 0x7f080112;
	public static final int imageView_layout_bar_title = 0x7f080113;
	/**
	 * iv_1 through iv_6 take six consecutive values, 0x7f08011a to 0x7f08011f, so arithmetic such
	 * as iv_1 + 5 reaching iv_6 holds only while this run stays unbroken.
	 */
	public static final int iv_1 = 0x7f08011a;
	public static final int iv_2 = 0x7f08011b;
	public static final int iv_3 = 0x7f08011c;
	public static final int iv_4 = 0x7f08011d;
	public static final int iv_5 = 0x7f08011e;
	public static final int iv_6 = 0x7f08011f;
	public static final int iv_banner = 0x7f080120;
	public static final int iv_bg = 0x7f080121;
	public static final int iv_bottom = 0x7f080122;
	public static final int iv_btn = 0x7f080123;
	public static final int iv_cash = 0x7f080124;
	public static final int iv_close = 0x7f080125;
	public static final int iv_cover = 0x7f080126;
	public static final int iv_credit_bar_currency = 0x7f080127;
	public static final int iv_currency = 0x7f080128;
	public static final int iv_delete = 0x7f080129;
	public static final int iv_earned = 0x7f08012a;
	public static final int iv_email_ok = 0x7f08012b;
	public static final int iv_example = 0x7f08012c;
	public static final int iv_exchange = 0x7f08012d;
	public static final int iv_frame = 0x7f08012e;
	public static final int iv_get_reward = 0x7f08012f;
	public static final int iv_heade = 0x7f080130;
	public static final int iv_ico = 0x7f080131;
	public static final int iv_icon = 0x7f080132;
	public static final int iv_light = 0x7f080133;
	public static final int iv_light2 = 0x7f080134;
	public static final int iv_paypal_ok = 0x7f080135;
	public static final int iv_picture = 0x7f080136;
	public static final int iv_redeem = 0x7f080137;
	public static final int iv_reward_bg = 0x7f080138;
	public static final int iv_reward_close = 0x7f080139;
	public static final int iv_selected = 0x7f08013a;
	public static final int iv_top = 0x7f08013b;
	public static final int iv_winner_photo = 0x7f08013c;
	public static final int iv_winner_photo_example = 0x7f08013d;
	public static final int layout_raffle_bonus = 0x7f080141;
	public static final int layout_raffle_main = 0x7f080142;
	public static final int ld_editText_opinion_content = 0x7f080143;
	public static final int ld_textView_opinion_content_len = 0x7f080144;
	public static final int ll_container = 0x7f08014d;
	public static final int ll_container_1 = 0x7f08014e;
	public static final int ll_container_2 = 0x7f08014f;
	public static final int ll_crash_and_token = 0x7f080150;
	public static final int ll_exchange = 0x7f080151;
	public static final int ll_get = 0x7f080152;
	public static final int ll_info = 0x7f080153;
	public static final int ll_redeem = 0x7f080154;
	public static final int ll_tips_container = 0x7f080155;
	public static final int loading_progress = 0x7f080156;
	public static final int loading_text = 0x7f080157;
	public static final int luckyDay = 0x7f080158;
	public static final int luckyFontTextView_raffle_title = 0x7f080159;
	public static final int pictureFlowLayout_Opinion = 0x7f08018c;
	public static final int radioGroup = 0x7f080195;
	public static final int recyclerView_cash_out = 0x7f080198;
	public static final int recyclerView_detail = 0x7f080199;
	public static final int recyclerView_gift_card = 0x7f08019a;
	public static final int rl_load_bg = 0x7f0801a5;
	public static final int rl_reward_result = 0x7f0801a6;
	/**
	 * rv_scroll1 to rv_scroll3 are likewise consecutive, 0x7f0801a7 through 0x7f0801a9.
	 */
	public static final int rv_scroll1 = 0x7f0801a7;
	public static final int rv_scroll2 = 0x7f0801a8;
	public static final int rv_scroll3 = 0x7f0801a9;
	public static final int scratchView_raffle_bonus = 0x7f0801ab;
	public static final int scratcher = 0x7f0801ac;
	public static final int scroll_view = 0x7f0801b1;
	public static final int slot_container = 0x7f0801c3;
	public static final int slot_matchine = 0x7f0801c4;
	public static final int slot_matchine_corner = 0x7f0801c5;
	public static final int slot_matchine_view = 0x7f0801c6;
	public static final int stub_guide = 0x7f0801da;
	public static final int sv_top = 0x7f0801e1;
	public static final int textView_Opinion_picture_count = 0x7f0801ef;
	public static final int textView_Opinion_submit = 0x7f0801f0;
	public static final int textView_empty = 0x7f0801f1;
	public static final int textView_layout_credit_bar_cash = 0x7f0801f2;
	public static final int textView_layout_credit_bar_token = 0x7f0801f3;
	public static final int textView_raffle_bonus_content = 0x7f0801f4;
	public static final int textView_raffle_bonus_title = 0x7f0801f5;
	public static final int textView_raffle_main_match = 0x7f0801f6;
	public static final int topBar = 0x7f080207;
	/**
	 * The tv_ entries run without a break from 0x7f0802b3 to 0x7f0802cb, one value per name in
	 * sort order, 25 in all.
	 */
	public static final int tv_after = 0x7f0802b3;
	public static final int tv_amount = 0x7f0802b4;
	public static final int tv_amount_1 = 0x7f0802b5;
	public static final int tv_amount_2 = 0x7f0802b6;
	public static final int tv_bottom = 0x7f0802b7;
	public static final int tv_btn = 0x7f0802b8;
	public static final int tv_coin_count = 0x7f0802b9;
	public static final int tv_content = 0x7f0802ba;
	public static final int tv_continue = 0x7f0802bb;
	public static final int tv_earn = 0x7f0802bc;
	public static final int tv_earned_number = 0x7f0802bd;
	public static final int tv_exchange_coin = 0x7f0802be;
	public static final int tv_left_number = 0x7f0802bf;
	public static final int tv_lottery_count = 0x7f0802c0;
	public static final int tv_money_count = 0x7f0802c1;
	public static final int tv_number = 0x7f0802c2;
	public static final int tv_pre = 0x7f0802c3;
	public static final int tv_price = 0x7f0802c4;
	public static final int tv_refresh = 0x7f0802c5;
	public static final int tv_reward_tip = 0x7f0802c6;
	public static final int tv_surplus_time = 0x7f0802c7;
	public static final int tv_tips = 0x7f0802c8;
	public static final int tv_title = 0x7f0802c9;
	public static final int tv_total_token = 0x7f0802ca;
	public static final int tv_winner_inform = 0x7f0802cb;
	public static final int vf_winner_list = 0x7f0802d0;
	public static final int view = 0x7f0802d2;
	/**
	 * The viewGroup_ IDs 0x7f0802d3 to 0x7f0802d6 are plain view IDs like the rest. Their type
	 * byte 08 is shared by every field here, whatever kind of view the name suggests.
	 */
	public static final int viewGroup_dlg_no_net = 0x7f0802d3;
	public static final int viewGroup_layout_credit_bar_button = 0x7f0802d4;
	public static final int viewGroup_layout_credit_bar_cashContainer = 0x7f0802d5;
	public static final int viewGroup_layout_credit_bar_tokenContainer = 0x7f0802d6;
	public static final int view_bg = 0x7f0802d7;
	/**
	 * view_bg and view_root sort after the viewGroup_ names because '_' comes after 'G' in ASCII,
	 * which is why they end the list despite sharing the view prefix.
	 */
	public static final int view_root = 0x7f0802d8;
}
