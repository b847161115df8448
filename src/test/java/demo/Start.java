/*
 * Replays a script of JS calls through the bridge in Robolectric. Each line of the file named by
 * the js system property is a JSON array, and every public JSBridge method that matches its name
 * and argument count is called. Results and thrown causes are printed. Then the main looper is
 * idled and any started activities are built, so their work runs too.
 */
package demo;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Paths;

/** The start: each line ["method", arg...] of the file -Djs names calls JSBridge as the engine does. */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void run() throws Exception {
		ShadowLog.stream = System.out;
		Robolectric.buildActivity(MainActivity.class).setup();
		for (String line : Files.readAllLines(Paths.get(System.getProperty("js")))) {
			System.out.println("> " + line);
			JSONArray call = new JSONArray(line);
			for (Method method : JSBridge.class.getMethods()) {
				// All overloads with that name and count are called, and a line with no match does
				// nothing.
				if (method.getName().equals(call.getString(0)) && method.getParameterCount() == call.length() - 1) {
					invoke(method, call);
				}
			}
			shadowOf(Looper.getMainLooper()).idle();
			Intent intent;
			// Loops until no intent is left, since building one activity may start another.
			while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
				System.out.println("started " + intent);
				if (intent.getComponent() != null) {
					Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
					shadowOf(Looper.getMainLooper()).idle();
				}
			}
		}
	}

	private static void invoke(Method method, JSONArray call) throws Exception {
		Object[] args = new Object[call.length() - 1];
		for (int i = 0; i < args.length; i++) {
			Class<?> type = method.getParameterTypes()[i];
			Object arg = call.get(i + 1);
			// JSON numbers are narrowed to the parameter type, so 42.7 for an int gives 42; other
			// types get the raw JSON value.
			args[i] = type == String.class ? String.valueOf(arg)
					: type == double.class || type == Double.class ? ((Number) arg).doubleValue()
					: type == int.class || type == Integer.class ? ((Number) arg).intValue() : arg;
		}
		try {
			Object result = method.invoke(null, args);
			if (method.getReturnType() != void.class) {
				System.out.println("= " + result);
			}
		} catch (InvocationTargetException e) {
			// Exceptions from the bridge are printed and the script goes on; a failed argument
			// cast above stops the run.
			System.out.println("! " + e.getCause());
		}
	}
}
