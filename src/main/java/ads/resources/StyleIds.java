/*
 * Holds style resource ids as static final int constants; the class only groups them and has no
 * state or behavior.
 */
package ads.resources;

// Style resource ids
public final class StyleIds {

/**
 * As compile-time constants, these values are inlined wherever they are read, so changing one
 * means recompiling its users.
 */
public static final int EditTextStyle = 2131689644;


public static final int Theme_Dialog_TTDownload = 2131689784;

public static final int Theme_Dialog_TTDownloadOld = 2131689785;

/**
 * From here on the ids increase by one per style.
 */
public static final int quick_option_dialog = 2131689902;

public static final int tt_Widget_ProgressBar_Horizontal = 2131689903;

public static final int tt_back_view = 2131689904;

public static final int tt_custom_dialog = 2131689905;

public static final int tt_dislikeDialog = 2131689906;

public static final int tt_dislikeDialogAnimation = 2131689907;

public static final int tt_dislikeDialog_new = 2131689908;

public static final int tt_privacy_dialogTheme = 2131689909;

public static final int tt_ss_popup_toast_anim = 2131689910;

public static final int tt_wg_insert_dialog = 2131689911;

public static final int tt_widget_gifView = 2131689912;
}
