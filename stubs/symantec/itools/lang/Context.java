// Stand-in for symantec.itools.lang.Context of the Symantec component library: it holds the
// applet that is running, so that other classes can reach it.
package symantec.itools.lang;

import java.applet.Applet;

public class Context {
	static Applet applet;

	public static void setApplet(Applet a) {
		applet = a;
	}

	public static Applet getApplet() {
		return applet;
	}
}
