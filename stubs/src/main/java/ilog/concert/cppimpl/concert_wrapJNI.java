// Stand-in for the model-language engine's data objects (ilog.concert.cppimpl); only what this project calls.
package ilog.concert.cppimpl;

public class concert_wrapJNI {
	private static boolean stringCache;

	public static void enableStringCache() {
		stringCache = true;
	}

	public static void disableStringCache() {
		stringCache = false;
	}

	public static boolean isStringCacheEnabled() {
		return stringCache;
	}
}
