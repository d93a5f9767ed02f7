// Stand-in for symantec.itools.awt.BorderPanel of the Symantec component library: a panel with a
// bevelled border drawn inside its padding. Children are added to the BorderPanel itself and
// keep the bounds they are given; the paddings are its insets for a layout manager.
package symantec.itools.awt;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Insets;
import java.awt.Panel;
import java.beans.PropertyVetoException;

public class BorderPanel extends Panel {
	int bevelStyle;
	int paddingTop;
	int paddingLeft;
	int paddingBottom;
	int paddingRight;
	int iPadSides;
	int iPadBottom;

	public void setBevelStyle(int style) throws PropertyVetoException {
		bevelStyle = style;
		repaint();
	}

	public void setPaddingTop(int p) throws PropertyVetoException {
		paddingTop = p;
		repaint();
	}

	public void setPaddingLeft(int p) throws PropertyVetoException {
		paddingLeft = p;
		repaint();
	}

	public void setPaddingBottom(int p) throws PropertyVetoException {
		paddingBottom = p;
		repaint();
	}

	public void setPaddingRight(int p) throws PropertyVetoException {
		paddingRight = p;
		repaint();
	}

	public void setIPadSides(int p) throws PropertyVetoException {
		iPadSides = p;
		repaint();
	}

	public void setIPadBottom(int p) throws PropertyVetoException {
		iPadBottom = p;
		repaint();
	}

	/**
	 * The room that the padding, the border and the inner padding take from a layout manager.
	 */
	public Insets getInsets() {
		return new Insets(paddingTop + 2, paddingLeft + 2 + iPadSides, paddingBottom + 2 + iPadBottom,
			paddingRight + 2 + iPadSides);
	}

	public void paint(Graphics g) {
		Dimension d = getSize();
		g.setColor(Color.lightGray);
		g.draw3DRect(paddingLeft, paddingTop, d.width - paddingLeft - paddingRight - 1,
			d.height - paddingTop - paddingBottom - 1, bevelStyle != 0);
		super.paint(g);
	}
}
