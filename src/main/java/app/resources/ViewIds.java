/*
 * Gives named int identifiers as public static fields; there are no methods, and callers only read
 * them. All fields but iv_bg and tv_text are compile-time constants that the compiler inlines into
 * reading code without initializing this class. Those two are blank finals that the static block
 * fills in, so reading either one loads it at run time and first forces that block to run.
 */
package app.resources;

/**
 * Final and with no declared constructor; every member is a static int, so no instance is needed
 * to read any value.
 */
public final class ViewIds {
	/**
	 * The action group runs consecutively from 2131361799 to 2131361814, then action_text skips
	 * two values to 2131361817; gaps like this recur all through the list.
	 */
	public static final int action_bar = 2131361799;
	public static final int action_bar_activity_content = 2131361800;
	public static final int action_bar_container = 2131361801;
	public static final int action_bar_root = 2131361802;
	public static final int action_bar_spinner = 2131361803;
	public static final int action_bar_subtitle = 2131361804;
	public static final int action_bar_title = 2131361805;
	public static final int action_container = 2131361806;
	public static final int action_context_bar = 2131361807;
	public static final int action_divider = 2131361808;
	public static final int action_image = 2131361809;
	public static final int action_menu_divider = 2131361810;
	public static final int action_menu_presenter = 2131361811;
	public static final int action_mode_bar = 2131361812;
	public static final int action_mode_bar_stub = 2131361813;
	public static final int action_mode_close_button = 2131361814;
	public static final int action_text = 2131361817;
	public static final int actions = 2131361818;
	public static final int activity_chooser_view_content = 2131361819;
	public static final int add = 2131361822;
	public static final int alertTitle = 2131361825;
	public static final int align = 2131361826;
	public static final int async = 2131361833;
	public static final int auto = 2131361834;
	public static final int blocking = 2131361838;
	public static final int bottom = 2131361839;
	public static final int buttonPanel = 2131361847;
	public static final int checkbox = 2131361851;
	public static final int chronometer = 2131361852;
	public static final int content = 2131361857;
	public static final int contentPanel = 2131361858;
	public static final int custom = 2131361860;
	public static final int customPanel = 2131361861;
	public static final int decor_content_parent = 2131361865;
	public static final int default_activity_button = 2131361866;
	public static final int edit_query = 2131361874;
	public static final int end = 2131361875;
	public static final int expand_activities_button = 2131361880;
	public static final int expanded_menu = 2131361881;
	public static final int forever = 2131361887;
	public static final int group_divider = 2131361890;
	public static final int home = 2131361892;
	public static final int icon = 2131361895;
	public static final int icon_group = 2131361896;
	/**
	 * Blank final, assigned 2131361903 in the static block. Its value does not follow declaration
	 * order: it lies between italic at 2131361901 and left at 2131361907, not between icon_group
	 * and image. Not being a constant expression, it cannot be a switch case label.
	 */
	public static final int iv_bg;
	public static final int image = 2131361899;
	public static final int info = 2131361900;
	public static final int italic = 2131361901;
	public static final int left = 2131361907;
	public static final int line1 = 2131361909;
	public static final int line3 = 2131361910;
	public static final int listMode = 2131361912;
	public static final int list_item = 2131361913;
	public static final int message = 2131361918;
	public static final int multiply = 2131361924;
	public static final int none = 2131361928;
	public static final int normal = 2131361929;
	public static final int notification_background = 2131361930;
	public static final int notification_main_column = 2131361931;
	public static final int notification_main_column_container = 2131361932;
	public static final int parentPanel = 2131361936;
	public static final int progress_circular = 2131361941;
	public static final int progress_horizontal = 2131361942;
	public static final int radio = 2131361943;
	public static final int right = 2131361945;
	public static final int right_icon = 2131361946;
	public static final int right_side = 2131361947;
	public static final int screen = 2131361953;
	public static final int scrollIndicatorDown = 2131361955;
	public static final int scrollIndicatorUp = 2131361956;
	public static final int scrollView = 2131361957;
	public static final int search_badge = 2131361959;
	public static final int search_bar = 2131361960;
	public static final int search_button = 2131361961;
	public static final int search_close_btn = 2131361962;
	public static final int search_edit_frame = 2131361963;
	public static final int search_go_btn = 2131361964;
	public static final int search_mag_icon = 2131361965;
	public static final int search_plate = 2131361966;
	public static final int search_src_text = 2131361967;
	public static final int search_voice_btn = 2131361968;
	public static final int select_dialog_listview = 2131361969;
	public static final int shortcut = 2131361971;
	public static final int spacer = 2131361983;
	public static final int split_action_bar = 2131361984;
	/**
	 * src_atop, src_in and src_over hold the consecutive values 2131361985 to 2131361987.
	 */
	public static final int src_atop = 2131361985;
	public static final int src_in = 2131361986;
	public static final int src_over = 2131361987;
	public static final int start = 2131361989;
	public static final int submenuarrow = 2131361991;
	public static final int submit_area = 2131361992;
	public static final int tabMode = 2131361994;
	public static final int tag_transition_group = 2131361995;
	public static final int tag_unhandled_key_event_manager = 2131361996;
	public static final int tag_unhandled_key_listeners = 2131361997;
	public static final int text = 2131361998;
	public static final int text2 = 2131361999;
	public static final int textSpacerNoButtons = 2131362000;
	public static final int textSpacerNoTitle = 2131362001;
	public static final int time = 2131362008;
	public static final int title = 2131362011;
	public static final int titleDividerNoCustom = 2131362012;
	public static final int title_template = 2131362013;
	public static final int top = 2131362015;
	public static final int topPanel = 2131362016;
	/**
	 * Blank final like iv_bg, set to 2131362024 in the static block; unlike iv_bg its value keeps
	 * the ascending order, falling between topPanel at 2131362016 and uniform at 2131362025.
	 */
	public static final int tv_text;
	public static final int uniform = 2131362025;
	public static final int up = 2131362027;
	public static final int wrap_content = 2131362035;

	static {
		// Both blank finals are set here, once, during class initialization; without either
		// assignment the class fails to compile. No other field in the class holds 2131361903 or
		// 2131362024, so each name keeps a distinct value.
		iv_bg = 2131361903;
		tv_text = 2131362024;
	}
}
