package com.syvonia.erge3;

/** Automatically generated file. DO NOT MODIFY */
public final class R {
	public static final class attr {
	}

	public static final class dimen {
		public static final int activity_horizontal_margin = 0x7f070000;
		public static final int activity_vertical_margin = 0x7f070001;
	}

	public static final class drawable {
		public static final int ic_launcher = 0x7f020000;
		public static final int p001 = 0x7f020001;
	}

	public static final class id {
		public static final int adView = 0x7f080002;
		public static final int adonContainerView = 0x7f080001;
		public static final int griditem_pic = 0x7f080009;
		public static final int griditem_title = 0x7f08000a;
		public static final int imageView1 = 0x7f08000c;
		public static final int main_grid = 0x7f080000;
		public static final int play_lay = 0x7f080006;
		public static final int play_next = 0x7f080008;
		public static final int play_pre = 0x7f080007;
		public static final int play_title = 0x7f080005;
		public static final int play_video = 0x7f080003;
		public static final int subi2 = 0x7f080004;
		public static final int squareProgressBar1 = 0x7f08000b;
	}

	public static final class layout {
		public static final int activity_main = 0x7f030000;
		public static final int activity_play = 0x7f030001;
		public static final int item_main = 0x7f030002;
		public static final int progressbarview = 0x7f030003;
	}

	public static final class raw {
		public static final int m001 = 0x7f040000;
	}

	public static final class string {
		public static final int a_first = 0x7f050004;
		public static final int a_last = 0x7f050005;
		public static final int app_name = 0x7f050000;
		public static final int description = 0x7f050001;
		public static final int next = 0x7f050002;
		public static final int pre = 0x7f050003;
	}

	public static final class style {
		public static final int AppBaseTheme = 0x7f060000;
		public static final int AppTheme = 0x7f060001;
		public static final int Transparent = 0x7f060002;
	}
}
