// Stand-in for symantec.itools.net.RelativeURL of the Symantec component library: resolves a
// relative name against the running applet's document base, or else against the working folder.
package symantec.itools.net;

import java.applet.Applet;
import java.io.File;
import java.net.MalformedURLException;
import java.net.URL;

import symantec.itools.lang.Context;

public class RelativeURL {
	public static URL getURL(String spec) throws MalformedURLException {
		Applet a = Context.getApplet();
		URL base = (a != null) ? a.getDocumentBase() : new File(".").getAbsoluteFile().toURI().toURL();
		return new URL(base, spec);
	}
}
