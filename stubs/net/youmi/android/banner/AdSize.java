/* Plain stand-in for youmi ads. */
package net.youmi.android.banner;

public enum AdSize {
	FIT_SCREEN
}
