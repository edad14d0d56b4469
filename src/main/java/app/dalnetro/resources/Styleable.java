package app.dalnetro.resources;

/**
 * Each int array lists attribute IDs in ascending order, as obtainStyledAttributes expects. Each
 * index constant gives an attribute's position in its array. Reordering an array without
 * renumbering its indices makes TypedArray reads return the wrong attribute. The attribute type is
 * 0x01 (0x7f01....): Debian's aapt, which builds the resources, refuses any type but attr first.
 */
public final class Styleable {
	public static final int[] DrawableTextView = { 0x7f0100ab, 0x7f0100ac, 0x7f0100ad, 0x7f0100ae,
			0x7f0100af };
	/**
	 * Indices 0 to 4 must follow the five IDs above in the same order.
	 */
	public static final int DrawableTextView_drawableTxtDrawableBottom = 0;
	public static final int DrawableTextView_drawableTxtDrawableLeft = 1;
	public static final int DrawableTextView_drawableTxtDrawableRight = 2;
	public static final int DrawableTextView_drawableTxtDrawableSize = 3;
	public static final int DrawableTextView_drawableTxtDrawableTop = 4;
	public static final int[] FontTextView = { 0x7f01020f };
	public static final int FontTextView_txtFont = 0;
	public static final int[] LuckyFontTextView = { 0x7f0100bb, 0x7f010157, 0x7f0101c6 };
	/**
	 * The indices follow sorted IDs, not the start, middle, end order of the names. End comes
	 * first here.
	 */
	public static final int LuckyFontTextView_end_gradient_color = 0;
	public static final int LuckyFontTextView_middle_gradient_color = 1;
	public static final int LuckyFontTextView_start_gradient_color = 2;
	public static final int[] RatioLayout = { 0x7f010101 };
	public static final int RatioLayout_layoutRatio = 0;
	public static final int[] ScratchView = { 0x7f01014e, 0x7f01014f, 0x7f0101a3, 0x7f0101a6,
			0x7f0101a7 };
	/**
	 * The five indices match the five entries of ScratchView in order.
	 */
	public static final int ScratchView_maskColor = 0;
	public static final int ScratchView_maskImg = 1;
	public static final int ScratchView_samplePixelCount = 2;
	public static final int ScratchView_scratchRadius = 3;
	public static final int ScratchView_scratchThreshold = 4;
	public static final int[] StateLayout = { 0x7f0100b8, 0x7f0100b9, 0x7f0100bc, 0x7f0100bd,
			0x7f0100e8, 0x7f010191 };
	/**
	 * Indices 0 to 5 line up with the six StateLayout IDs.
	 */
	public static final int StateLayout_emptyLayout = 0;
	public static final int StateLayout_emptyRefreshBtn = 1;
	public static final int StateLayout_errLayout = 2;
	public static final int StateLayout_errRefreshBtn = 3;
	public static final int StateLayout_hideContentBeforeProgress = 4;
	public static final int StateLayout_progressLayout = 5;
	public static final int[] TopBar = { 0x7f0101a0, 0x7f0101f1 };
	public static final int TopBar_rightBtnIcon = 0;
	public static final int TopBar_titleBanner = 1;
}
