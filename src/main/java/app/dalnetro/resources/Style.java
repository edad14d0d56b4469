/*
 * Holds style resource IDs under the 0x7f0f prefix, passed where a theme or style ID is expected,
 * such as a Dialog constructor.
 */
package app.dalnetro.resources;

public final class Style {
	public static final int CashFontTextStyle = 0x7f0f00aa;
	public static final int FullScreenDialog = 0x7f0f00bc;
	public static final int SlotTextStyle = 0x7f0f00e3;
	public static final int TopBarStyle = 0x7f0f014b;
	public static final int btnTextStyle = 0x7f0f019d;
	public static final int grayMarginLineStyle = 0x7f0f01ad;
}
