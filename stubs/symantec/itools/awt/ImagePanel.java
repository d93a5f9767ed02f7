// Stand-in for symantec.itools.awt.ImagePanel of the Symantec component library: a panel that
// shows an image loaded from a URL behind its children, drawn by style as ImageViewer does.
package symantec.itools.awt;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.Panel;
import java.beans.PropertyVetoException;
import java.net.URL;

import symantec.itools.multimedia.ImageViewer;

public class ImagePanel extends Panel {
	Image image;
	int style;

	public void setImageURL(URL url) throws PropertyVetoException {
		image = getToolkit().getImage(url);
		repaint();
	}

	public void setStyle(int s) throws PropertyVetoException {
		style = s;
		repaint();
	}

	public void paint(Graphics g) {
		ImageViewer.draw(g, this, image, style);
		super.paint(g);
	}
}
