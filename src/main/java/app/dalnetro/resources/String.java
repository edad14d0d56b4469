/*
 * Holds string resource IDs under the 0x7f0e prefix, for calls such as getString or
 * TextView.setText(int) that look up text in the resources. Each field is an int, not text.
 * Passing one where a CharSequence is expected fails to compile. Concatenating one into a message
 * adds its number rather than the string; for app_name that number is 2131623986. An ID that is
 * absent from the packaged table makes getString throw Resources.NotFoundException.
 */
package app.dalnetro.resources;

/**
 * Within this package this class hides java.lang.String, so an unqualified String here names this
 * class. Code in app.dalnetro.resources that needs text must write java.lang.String.
 */
public final class String {
	public static final int app_name = 0x7f0e0032;
	/**
	 * font_lilitaone_regular carries the string type prefix 0x7f0e like every field here, so it is
	 * read with getString as text and is not a font resource ID.
	 */
	public static final int font_lilitaone_regular = 0x7f0e0086;
	/**
	 * The 80 dalnetro_ fields from here to the end take consecutive values, 0x7f0e0091 through
	 * 0x7f0e00e0, in ASCII name order. For example, dalnetro_ad_loading_tips is 0x7f0e0091 and
	 * dalnetro_cash_out_tips, four names later, is 0x7f0e0095.
	 */
	public static final int dalnetro_ad_loading_tips = 0x7f0e0091;
	public static final int dalnetro_cash = 0x7f0e0092;
	public static final int dalnetro_cash_out_btn = 0x7f0e0093;
	public static final int dalnetro_cash_out_introduce = 0x7f0e0094;
	public static final int dalnetro_cash_out_tips = 0x7f0e0095;
	public static final int dalnetro_current_cash = 0x7f0e0096;
	public static final int dalnetro_detail_btn_play_now = 0x7f0e0097;
	/**
	 * dalnetro_dialog_ask_continue precedes dalnetro_dialog_ask_continue_tips and
	 * dalnetro_dialog_ask_give_up, because a name that is a prefix of another sorts first and 'c'
	 * sorts before 'g'.
	 */
	public static final int dalnetro_dialog_ask_continue = 0x7f0e0098;
	public static final int dalnetro_dialog_ask_continue_tips = 0x7f0e0099;
	public static final int dalnetro_dialog_ask_give_up = 0x7f0e009a;
	public static final int dalnetro_dialog_btn_again = 0x7f0e009b;
	public static final int dalnetro_dialog_btn_detail = 0x7f0e009c;
	public static final int dalnetro_dialog_btn_free_spin = 0x7f0e009d;
	public static final int dalnetro_dialog_btn_lucky = 0x7f0e009e;
	public static final int dalnetro_dialog_describe = 0x7f0e009f;
	public static final int dalnetro_dialog_no_net_tip = 0x7f0e00a0;
	public static final int dalnetro_dialog_no_net_whoops = 0x7f0e00a1;
	public static final int dalnetro_dialog_title = 0x7f0e00a2;
	public static final int dalnetro_earned = 0x7f0e00a3;
	/**
	 * dalnetro_format_dialog_btn_again sorts after dalnetro_earned, not beside
	 * dalnetro_dialog_btn_again, since order follows the full name. Related strings therefore need
	 * not sit next to each other.
	 */
	public static final int dalnetro_format_dialog_btn_again = 0x7f0e00a4;
	public static final int dalnetro_gift_card_detail_able = 0x7f0e00a5;
	public static final int dalnetro_gift_card_detail_tips = 0x7f0e00a6;
	public static final int dalnetro_gift_card_detail_unable = 0x7f0e00a7;
	public static final int dalnetro_gift_card_redeem_btn = 0x7f0e00a8;
	public static final int dalnetro_gift_card_redeem_email = 0x7f0e00a9;
	public static final int dalnetro_gift_card_redeem_female = 0x7f0e00aa;
	public static final int dalnetro_gift_card_redeem_first_name = 0x7f0e00ab;
	public static final int dalnetro_gift_card_redeem_last_name = 0x7f0e00ac;
	public static final int dalnetro_gift_card_redeem_male = 0x7f0e00ad;
	public static final int dalnetro_gift_card_redeem_privacy = 0x7f0e00ae;
	public static final int dalnetro_gift_card_redeem_title = 0x7f0e00af;
	public static final int dalnetro_gift_card_remind = 0x7f0e00b0;
	public static final int dalnetro_information_empty = 0x7f0e00b1;
	public static final int dalnetro_invalid_email = 0x7f0e00b2;
	public static final int dalnetro_leave = 0x7f0e00b3;
	public static final int dalnetro_loading = 0x7f0e00b4;
	public static final int dalnetro_ok = 0x7f0e00b5;
	public static final int dalnetro_opinion_content_hint = 0x7f0e00b6;
	public static final int dalnetro_opinion_email_error = 0x7f0e00b7;
	public static final int dalnetro_opinion_email_hint = 0x7f0e00b8;
	public static final int dalnetro_opinion_email_tip = 0x7f0e00b9;
	public static final int dalnetro_opinion_feedback_tip = 0x7f0e00ba;
	public static final int dalnetro_opinion_image_error = 0x7f0e00bb;
	public static final int dalnetro_opinion_submit = 0x7f0e00bc;
	public static final int dalnetro_opinion_submit_fail = 0x7f0e00bd;
	public static final int dalnetro_opinion_submit_success = 0x7f0e00be;
	public static final int dalnetro_opinion_title = 0x7f0e00bf;
	public static final int dalnetro_privacy_checked = 0x7f0e00c0;
	public static final int dalnetro_privacy_policy = 0x7f0e00c1;
	public static final int dalnetro_raffle_bonus_play = 0x7f0e00c2;
	public static final int dalnetro_raffle_bonus_title_format = 0x7f0e00c3;
	public static final int dalnetro_raffle_main_title_format = 0x7f0e00c4;
	/**
	 * dalnetro_redeem is a prefix of the five names after it, so it sorts first among them.
	 * dalnetro_redemption_note follows them because "redem" comes after "redee".
	 */
	public static final int dalnetro_redeem = 0x7f0e00c5;
	public static final int dalnetro_redeem_example_introduction = 0x7f0e00c6;
	public static final int dalnetro_redeem_paypal = 0x7f0e00c7;
	public static final int dalnetro_redeem_paypal_missing_tips = 0x7f0e00c8;
	public static final int dalnetro_redeem_photo_missing_tips = 0x7f0e00c9;
	public static final int dalnetro_redeem_winner_photo = 0x7f0e00ca;
	public static final int dalnetro_redemption_note = 0x7f0e00cb;
	public static final int dalnetro_redemption_note_one = 0x7f0e00cc;
	public static final int dalnetro_redemption_note_two = 0x7f0e00cd;
	public static final int dalnetro_refresh = 0x7f0e00ce;
	public static final int dalnetro_requester_err = 0x7f0e00cf;
	public static final int dalnetro_retry = 0x7f0e00d0;
	public static final int dalnetro_retry_now = 0x7f0e00d1;
	public static final int dalnetro_retry_tips = 0x7f0e00d2;
	public static final int dalnetro_reward_ad_show_desc = 0x7f0e00d3;
	public static final int dalnetro_reward_dialog_get_desc = 0x7f0e00d4;
	public static final int dalnetro_reward_dialog_tip = 0x7f0e00d5;
	public static final int dalnetro_reward_get_more = 0x7f0e00d6;
	public static final int dalnetro_reward_toast_prefix = 0x7f0e00d7;
	public static final int dalnetro_scratcher = 0x7f0e00d8;
	public static final int dalnetro_slot2_btn_stop = 0x7f0e00d9;
	public static final int dalnetro_stay = 0x7f0e00da;
	public static final int dalnetro_tips_error = 0x7f0e00db;
	public static final int dalnetro_token_not_enough = 0x7f0e00dc;
	/**
	 * This ID, like the rest, names text in the resources. Code that needs the value as a plain
	 * string must call getString on it rather than use the number.
	 */
	public static final int dalnetro_unity_reward_video_ads_game_id = 0x7f0e00dd;
	public static final int dalnetro_use_redeem = 0x7f0e00de;
	public static final int dalnetro_win = 0x7f0e00df;
	public static final int dalnetro_wow_earned = 0x7f0e00e0;
}
