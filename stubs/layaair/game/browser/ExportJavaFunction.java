// Stand-in for LayaAir's ExportJavaFunction: logs what JS would receive.
package layaair.game.browser;

import android.util.Log;

public class ExportJavaFunction {
	/**
	 * The class argument is unused.
	 */
	public static void CallBackToJS(Class<?> cls, String method, Object value) {
		Log.d("ExportJavaFunction", method + " " + value);
	}
}
