// Stand-in for symantec.itools.awt.util.ToolBarPanel of the Symantec component library: a raised
// bar that holds tool buttons at the bounds they are given, so a hidden button keeps its slot.
package symantec.itools.awt.util;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Panel;

public class ToolBarPanel extends Panel {
	public ToolBarPanel() {
		setLayout(null);
	}

	public Dimension getPreferredSize() {
		return getSize();
	}

	public void paint(Graphics g) {
		Dimension d = getSize();
		g.setColor(Color.lightGray);
		g.draw3DRect(0, 0, d.width - 1, d.height - 1, true);
		super.paint(g);
	}
}
