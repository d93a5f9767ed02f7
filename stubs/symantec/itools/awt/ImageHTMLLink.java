// Stand-in for symantec.itools.awt.ImageHTMLLink of the Symantec component library: an image
// button that, when clicked, asks the applet context to show its link in the named frame. With
// no applet running, the page is opened with java.awt.Desktop where browsing is supported, and
// otherwise its URL and frame are printed.
package symantec.itools.awt;

import java.applet.Applet;
import java.awt.Desktop;
import java.beans.PropertyVetoException;
import java.net.URL;

import symantec.itools.lang.Context;

public class ImageHTMLLink extends ImageButton {
	URL linkURL;
	String frame;

	public void setLinkURL(URL url) throws PropertyVetoException {
		linkURL = url;
	}

	public void setFrame(String f) throws PropertyVetoException {
		frame = f;
	}

	public void setNotifyWhilePressed(boolean b) throws PropertyVetoException {
		notifyWhilePressed = b;
	}

	protected void fireAction() {
		super.fireAction();
		Applet a = Context.getApplet();
		if (a != null) {
			a.getAppletContext().showDocument(linkURL, frame);
			return;
		}
		try {
			Desktop.getDesktop().browse(linkURL.toURI());
		} catch (Exception e) {
			System.out.println(linkURL + " " + frame);
		}
	}
}
