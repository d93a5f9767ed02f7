// Stand-in for the web browser that runs the LSIDMI applet from its page. It does the browser's
// part and no more: the page's <param>s come as NAME=VALUE arguments, the code and document base
// is the working folder (the folder that holds gif/ and help.htm), images load through the
// toolkit, and a shown document opens with java.awt.Desktop where browsing is supported, or else
// its URL and target are printed. The applet sits in a frame; closing the frame ends the program.
import java.applet.Applet;
import java.applet.AppletContext;
import java.applet.AppletStub;
import java.applet.AudioClip;
import java.awt.Desktop;
import java.awt.Frame;
import java.awt.Image;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

public class AppletHost extends Frame implements AppletStub, AppletContext {
	LSIDMI applet;
	HashMap<String, String> params = new HashMap<String, String>();
	HashMap<String, InputStream> streams = new HashMap<String, InputStream>();
	URL base;

	public AppletHost(String[] args) throws MalformedURLException {
		super("LSIDMI");
		for (int i = 0; i < args.length; i++) {
			int eq = args[i].indexOf('=');
			if (eq > 0)
				params.put(args[i].substring(0, eq), args[i].substring(eq + 1));
		}
		base = new File(System.getProperty("user.dir")).toURI().toURL();
		applet = new LSIDMI();
		applet.setStub(this);
		add(applet);
	}

	/**
	 * Runs the applet's init, shows the page, then runs start. The page shows only after init,
	 * since init chooses the applet's card off the event thread, and a layout of the showing page
	 * between its two setVisible calls would show the launch button again.
	 */
	public void run() {
		applet.init();
		setVisible(true);
		validate();
		applet.start();
	}

	public static void main(String[] args) throws MalformedURLException {
		AppletHost host = new AppletHost(args);
		host.addWindowListener(new SymWindow());
		host.run();
	}

	static class SymWindow extends WindowAdapter {
		public void windowClosing(WindowEvent event) {
			System.exit(0);
		}
	}

	// AppletStub
	public boolean isActive() {
		return isVisible();
	}

	public URL getDocumentBase() {
		return base;
	}

	public URL getCodeBase() {
		return base;
	}

	public String getParameter(String name) {
		return params.get(name);
	}

	public AppletContext getAppletContext() {
		return this;
	}

	public void appletResize(int width, int height) {
		setSize(width + getInsets().left + getInsets().right, height + getInsets().top + getInsets().bottom);
	}

	// AppletContext
	public AudioClip getAudioClip(URL url) {
		return Applet.newAudioClip(url);
	}

	public Image getImage(URL url) {
		return getToolkit().getImage(url);
	}

	public Applet getApplet(String name) {
		return null;
	}

	public Enumeration<Applet> getApplets() {
		Vector<Applet> v = new Vector<Applet>();
		v.addElement(applet);
		return v.elements();
	}

	public void showDocument(URL url) {
		showDocument(url, "_self");
	}

	public void showDocument(URL url, String target) {
		try {
			Desktop.getDesktop().browse(url.toURI());
		} catch (Exception e) {
			System.out.println(url + " " + target);
		}
	}

	public void showStatus(String status) {
		System.out.println(status);
	}

	public void setStream(String key, InputStream stream) {
		streams.put(key, stream);
	}

	public InputStream getStream(String key) {
		return streams.get(key);
	}

	public Iterator<String> getStreamKeys() {
		return streams.keySet().iterator();
	}
}
