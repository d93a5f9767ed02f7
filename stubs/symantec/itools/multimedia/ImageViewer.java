// Stand-in for symantec.itools.multimedia.ImageViewer of the Symantec component library: shows an
// image given directly or loaded from a URL. Style 3 scales the image to the viewer; any other
// style draws it at its own size, centred.
package symantec.itools.multimedia;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.beans.PropertyVetoException;
import java.net.URL;

public class ImageViewer extends Component {
	Image image;
	int style;

	public void setImageURL(URL url) throws PropertyVetoException {
		setImage(getToolkit().getImage(url));
	}

	public void setImage(Image img) throws PropertyVetoException {
		image = img;
		repaint();
	}

	public void setStyle(int s) throws PropertyVetoException {
		style = s;
		repaint();
	}

	public void paint(Graphics g) {
		draw(g, this, image, style);
	}

	/**
	 * Draws img into c by the style; ImagePanel draws the same way.
	 */
	public static void draw(Graphics g, Component c, Image img, int style) {
		if (img == null)
			return;
		Dimension d = c.getSize();
		if (style == 3) {
			g.drawImage(img, 0, 0, d.width, d.height, c);
		} else {
			int w = img.getWidth(c);
			int h = img.getHeight(c);
			if (w >= 0 && h >= 0)
				g.drawImage(img, (d.width - w) / 2, (d.height - h) / 2, c);
		}
	}
}
