/*
 * getProtectedInfo hands back the very String reference it receives, null included, untouched.
 */
package android.support.v4.a;

/**
 * The app keeps its server credentials hidden behind this call. They stay hidden: nothing is
 * decoded here, and the value is returned as it was given.
 */
public final class ProtectedInfo {

	public static String getProtectedInfo(String info) {
		return info;
	}
}
