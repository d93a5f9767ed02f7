// Stand-in for symantec.itools.awt.SplitterPanel of the Symantec component library: a left and a
// right panel side by side with a divider between them. Dragging the divider moves it when
// dynamic moving is allowed; with enforceMinDim set, neither panel gets less than its minimum
// size.
package symantec.itools.awt;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;

public class SplitterPanel extends Panel {
	static final int DIVIDER = 4;

	Panel leftPanel;
	Panel rightPanel;
	int dividerX = -1;
	boolean enforceMinDim;
	boolean allowDynamicMoving;

	public SplitterPanel() {
		setLayout(null);
		enableEvents(AWTEvent.MOUSE_MOTION_EVENT_MASK);
	}

	/**
	 * Makes the two panels; the library's split styles all come out side by side here.
	 */
	public void split(int style) throws PropertyVetoException {
		leftPanel = new Panel(null);
		rightPanel = new Panel(null);
		add(leftPanel);
		add(rightPanel);
	}

	public Panel getLeftPanel() {
		return leftPanel;
	}

	public Panel getRightPanel() {
		return rightPanel;
	}

	public void setEnforceMinDim(boolean b) throws PropertyVetoException {
		enforceMinDim = b;
		invalidate();
	}

	public void setAllowDynamicMoving(boolean b) throws PropertyVetoException {
		allowDynamicMoving = b;
	}

	public void doLayout() {
		if (leftPanel == null)
			return;
		Dimension d = getSize();
		int x = (dividerX < 0) ? leftPanel.getMinimumSize().width : dividerX;
		if (enforceMinDim)
			x = Math.max(leftPanel.getMinimumSize().width,
				Math.min(x, d.width - DIVIDER - rightPanel.getMinimumSize().width));
		leftPanel.setBounds(0, 0, x, d.height);
		rightPanel.setBounds(x + DIVIDER, 0, d.width - x - DIVIDER, d.height);
		repaint();
	}

	protected void processMouseMotionEvent(MouseEvent e) {
		super.processMouseMotionEvent(e);
		if (e.getID() == MouseEvent.MOUSE_DRAGGED && allowDynamicMoving) {
			dividerX = e.getX();
			doLayout();
		}
	}

	public void paint(Graphics g) {
		if (leftPanel != null) {
			g.setColor(Color.lightGray);
			g.fill3DRect(leftPanel.getWidth(), 0, DIVIDER, getHeight(), true);
		}
		super.paint(g);
	}
}
