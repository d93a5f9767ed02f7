// Stand-in for symantec.itools.awt.shape.Rect of the Symantec component library: the outline of a
// rectangle, drawn lowered (bevel style 0) or raised (any other style); its inside stays clear.
package symantec.itools.awt.shape;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.beans.PropertyVetoException;

public class Rect extends Component {
	int bevelStyle;

	public void setBevelStyle(int style) throws PropertyVetoException {
		bevelStyle = style;
		repaint();
	}

	public void paint(Graphics g) {
		Dimension d = getSize();
		g.setColor(Color.lightGray);
		g.draw3DRect(0, 0, d.width - 1, d.height - 1, bevelStyle != 0);
	}
}
