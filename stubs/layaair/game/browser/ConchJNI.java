// Stand-in for LayaAir's ConchJNI: logs the script it would run.
package layaair.game.browser;

import android.util.Log;

public class ConchJNI {
	public static void RunJS(String script) {
		Log.d("ConchJNI", script);
	}
}
