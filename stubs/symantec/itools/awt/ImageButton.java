// Stand-in for symantec.itools.awt.ImageButton of the Symantec component library: an image in a
// raised frame that sends an ActionEvent when clicked (or on the press itself once
// notifyWhilePressed is set). While disabled it is greyed out and passes on no mouse or action
// events.
package symantec.itools.awt;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;

import symantec.itools.multimedia.ImageViewer;

public class ImageButton extends ImageViewer {
	ActionListener actionListener;
	boolean pressed;
	boolean notifyWhilePressed;

	public ImageButton() {
		enableEvents(AWTEvent.MOUSE_EVENT_MASK);
	}

	public void addActionListener(ActionListener l) {
		actionListener = AWTEventMulticaster.add(actionListener, l);
	}

	public void setEnabled(boolean b) {
		super.setEnabled(b);
		repaint();
	}

	protected void processMouseEvent(MouseEvent e) {
		if (!isEnabled())
			return;
		super.processMouseEvent(e);
		if (e.getID() == MouseEvent.MOUSE_PRESSED) {
			pressed = true;
			repaint();
			if (notifyWhilePressed)
				fireAction();
		} else if (e.getID() == MouseEvent.MOUSE_RELEASED && pressed) {
			pressed = false;
			repaint();
			if (!notifyWhilePressed && contains(e.getPoint()))
				fireAction();
		}
	}

	/**
	 * Sends the click to the action listeners.
	 */
	protected void fireAction() {
		if (actionListener != null)
			actionListener.actionPerformed(new ActionEvent(this, ActionEvent.ACTION_PERFORMED, ""));
	}

	public void paint(Graphics g) {
		Dimension d = getSize();
		g.setColor(Color.lightGray);
		g.fill3DRect(0, 0, d.width, d.height, !pressed);
		super.paint(g);
		if (!isEnabled()) {
			g.setColor(new Color(192, 192, 192, 160));
			g.fillRect(0, 0, d.width, d.height);
		}
	}
}
