/*
 * Small AWT frame holding one image link to help.htm, resolved through RelativeURL and opened in a
 * new browser window. The frame starts hidden, appears at (50, 50) when shown, hides instead of
 * closing when its window is closed, and can be run on its own from main.
 */
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Point;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyVetoException;
import java.net.MalformedURLException;

import symantec.itools.awt.ImageHTMLLink;
import symantec.itools.net.RelativeURL;

public class Help extends Frame {
	ImageHTMLLink imageHTMLLink1;

	public Help() {
		super();
		setLayout(null);
		this.setVisible(false);
		this.setSize(264,165);
		imageHTMLLink1 = new ImageHTMLLink();
		// URL and property-veto exceptions are caught and dropped, so construction finishes even
		// if the link or image is left unset.
		try {
			imageHTMLLink1.setLinkURL(RelativeURL.getURL("help.htm"));
		} catch (MalformedURLException e) {
		} catch (PropertyVetoException e) {
		}
		try {
			imageHTMLLink1.setImageURL(RelativeURL.getURL("gif/Thelp.gif"));
		} catch (MalformedURLException e) {
		} catch (PropertyVetoException e) {
		}
		try {
			imageHTMLLink1.setNotifyWhilePressed(true);
		} catch (PropertyVetoException e) {
		}
		try {
			imageHTMLLink1.setFrame("_blank");
		} catch (PropertyVetoException e) {
		}
		imageHTMLLink1.setBounds(0,0,57,39);
		add(imageHTMLLink1);
		setTitle("Example DMI Help");

		SymWindow aSymWindow = new SymWindow(this);
		this.addWindowListener(aSymWindow);
	}

	public Help(String sTitle) {
		this();
		setTitle(sTitle);
	}

	public void setVisible(boolean b) {
		if(b) {
			setLocation(50, 50);
		}
		super.setVisible(b);
	}

	static public void main(String args[]) {
		(new Help()).setVisible(true);
	}

	/**
	 * Once the native peer exists, grows the frame by its insets and shifts every child by the
	 * top-left inset so the 264x165 content area stays clear of the border. The flag makes this
	 * run only once.
	 */
	public void addNotify() {
		Dimension size = getSize();
		super.addNotify();
		if(fComponentsAdjusted)
			return;
		setSize(insets().left + insets().right + size.width, insets().top + insets().bottom + size.height);
		Component components[] = getComponents();
		for(int i = 0; i < components.length; i++) {
			Point p = components[i].getLocation();
			p.translate(insets().left, insets().top);
			components[i].setLocation(p);
		}

		fComponentsAdjusted = true;
	}

	boolean fComponentsAdjusted = false;

	static class SymWindow extends WindowAdapter {
		Help adaptee;

		SymWindow(Help adaptee) {
			this.adaptee = adaptee;
		}

		/**
		 * Only closing events for this frame are handled; it is hidden rather than disposed, so it
		 * can be shown again.
		 */
		public void windowClosing(WindowEvent event) {
			if(event.getSource() == adaptee)
				adaptee.Help_WindowClosing(event);
		}
	}

	void Help_WindowClosing(WindowEvent event) {
		this.setVisible(false);
	}
}
