package com.alrovio.mobile.android.viewcommon;

public final class R {

	public static final class layout {
		public static final int cover_main = 0x7f030032;
		public static final int about_dialog = 0x7f030019;
		public static final int feedback = 0x7f030037;
	}

	public static final class array {
		public static final int list_topic = 0x7f070000;
	}

	public static final class string {
		public static final int button_ok = 0x7f0d0021;
		public static final int button_feedback = 0x7f0d0020;
		public static final int button_call_support = 0x7f0d001f;
		public static final int sendtext = 0x7f0d0094;
		public static final int send_ok = 0x7f0d0093;
		public static final int msg_pass_least_10 = 0x7f0d007d;

		public static final int api_feedback = 0x7f0d0016;
		public static final int app_name = 0x7f0d0019;
		public static final int app_displayname = 0x7f0d0017;

		public static final int hello = 0x7f0d006e;
	}

	public static final class drawable {
		public static final int common_bt_back = 0x7f02007a;
		public static final int green_gradient = 0x7f02009d;
		public static final int common_profile_separator_frame = 0x7f02007f;
		public static final int black_button_gradient = 0x7f020043;
		public static final int common_bg = 0x7f020079;
		public static final int common_arrow = 0x7f020078;
		public static final int common_header_bg = 0x7f02007c;
		public static final int green_button_gradient = 0x7f02009c;
		public static final int common_profile_separator = 0x7f02007e;
		public static final int border_rounded_edges = 0x7f020044;
	}

	public static final class id {

		public static final int profilesetting_header_frame = 0x7f0b00e5;
		public static final int headerLayout = 0x7f0b00bf;
		public static final int btnPlaylist = 0x7f0b00d9;
		public static final int spnTopic = 0x7f0b00e8;
		public static final int songTitle = 0x7f0b00cd;
		public static final int btnSend = 0x7f0b00e6;
		public static final int View01 = 0x7f0b0086;
		
		public static final int profilesetting_profile_info_frame = 0x7f0b00e7;
		public static final int btnDownload = 0x7f0b00de;
		public static final int profile_setting_payment_setting_button = 0x7f0b00ee;
		public static final int txtWarnning = 0x7f0b00e9;
		public static final int btnStop = 0x7f0b00d5;
		public static final int btnPrevious = 0x7f0b00d2;
		public static final int profile_setting_lifestyle_setting_button = 0x7f0b00ec;
		public static final int view1 = 0x7f0b0084;
		public static final int btnClose = 0x7f0b0083;
		public static final int btnPageBack = 0x7f0b00c0;
		public static final int songTotalDurationLabel = 0x7f0b00c7;
		public static final int btnStop_land = 0x7f0b00cc;
		public static final int footerLayout = 0x7f0b00d8;
		public static final int pgbPlayControl_land = 0x7f0b00cb;
		public static final int txtPageTitle = 0x7f0b00c1;
		public static final int profile_setting_displayname_button = 0x7f0b00ea;
		public static final int txtTitle = 0x7f0b0082;
		public static final int txtCurrentOrderMusic = 0x7f0b00db;
		public static final int btnCallSupport = 0x7f0b0088;
		public static final int LinearLayout1 = 0x7f0b00be;
		public static final int ImageView01 = 0x7f0b00cf;
		public static final int btnFeedback = 0x7f0b0087;
		public static final int btnNext = 0x7f0b00d6;
		public static final int btnPlay = 0x7f0b00d3;
		public static final int txtMaxMusic = 0x7f0b00dd;
		public static final int textView2 = 0x7f0b00dc;
		public static final int btnRepaet = 0x7f0b00d1;
		public static final int pgbPlayControl = 0x7f0b00d4;
		public static final int btnShuffle = 0x7f0b00d7;
		public static final int imgIcon = 0x7f0b0081;
		public static final int btnPlay_land = 0x7f0b00ca;
		public static final int myCoverView = 0x7f0b00c3;
		public static final int btnAddMusic = 0x7f0b00da;
		public static final int playControl_land = 0x7f0b00c9;
		public static final int profilesetting_profile_privacy_setting = 0x7f0b00f1;
		public static final int songCurrentDurationLabel = 0x7f0b00c5;
		public static final int txtDescAudio = 0x7f0b00ce;
		public static final int playControlLayout = 0x7f0b00c8;
		public static final int playBarLayout = 0x7f0b00c4;
		public static final int btnShare = 0x7f0b00c2;
		public static final int profile_setting_mystuff_text = 0x7f0b00f0;
		public static final int songProgressBar = 0x7f0b00c6;
		public static final int playConsole = 0x7f0b00d0;

		public static final int txtMessage = 0x7f0b00eb;
		public static final int txtDetail = 0x7f0b0085;
		public static final int txtDevice = 0x7f0b00ed;

		public static final int txtAppName = 0x7f0b00f2;
		public static final int txtAppVersion = 0x7f0b00f3;
		public static final int txtAndroidVersion = 0x7f0b00ef;
		public static final int txtNetwork = 0x7f0b00f5;
		public static final int txtSSOID = 0x7f0b00f6;
		public static final int txtAccount = 0x7f0b00f7;
		public static final int txtCN = 0x7f0b00f4;
	}

	public static final class anim {
		public static final int slide_up = 0x7f040019;

		public static final int slide_down = 0x7f040014;
	}

	public static final class style {
		public static final int DialogAnimation = 0x7f0e0088;
	}
}
