// Stand-in for symantec.itools.awt.TabPanel of the Symantec component library: a row of labelled
// tabs over panels that are added in the same order as the labels. Choosing a tab shows its
// panel, hides the others and gives the shown panel the focus.
package symantec.itools.awt;

import java.awt.AWTEvent;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Panel;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;

public class TabPanel extends Panel {
	static final int TAB_HEIGHT = 22;
	static final int TAB_PAD = 12;

	String[] labels = new String[0];
	int currentPanel;

	/**
	 * The library's placement and style options; the tabs always sit in one row on top here.
	 */
	public TabPanel(int placement, int style) {
		setLayout(null);
		enableEvents(AWTEvent.MOUSE_EVENT_MASK);
	}

	public void setPanelLabels(String[] l) throws PropertyVetoException {
		labels = l;
		repaint();
	}

	public int countTabs() {
		return labels.length;
	}

	public Component getTabPanel(int i) {
		return getComponent(i);
	}

	public int getCurrentPanelNdx() {
		return currentPanel;
	}

	public void showTabPanel(int i) {
		currentPanel = i;
		for (int j = 0; j < getComponentCount(); j++)
			getComponent(j).setVisible(j == i);
		repaint();
		getComponent(i).requestFocus();
	}

	public void doLayout() {
		Dimension d = getSize();
		for (int j = 0; j < getComponentCount(); j++)
			getComponent(j).setBounds(2, TAB_HEIGHT + 2, d.width - 4, d.height - TAB_HEIGHT - 4);
	}

	/**
	 * The tab under x in the tab row, or -1.
	 */
	int tabAt(int x) {
		FontMetrics fm = getFontMetrics(getFont());
		int left = 0;
		for (int i = 0; i < labels.length; i++) {
			left += fm.stringWidth(labels[i]) + TAB_PAD;
			if (x < left)
				return i;
		}
		return -1;
	}

	protected void processMouseEvent(MouseEvent e) {
		super.processMouseEvent(e);
		if (e.getID() == MouseEvent.MOUSE_PRESSED && e.getY() < TAB_HEIGHT) {
			int i = tabAt(e.getX());
			if (i >= 0 && i < getComponentCount())
				showTabPanel(i);
		}
	}

	public void paint(Graphics g) {
		Dimension d = getSize();
		FontMetrics fm = g.getFontMetrics();
		g.setColor(Color.lightGray);
		g.draw3DRect(0, TAB_HEIGHT, d.width - 1, d.height - TAB_HEIGHT - 1, true);
		int left = 0;
		for (int i = 0; i < labels.length; i++) {
			int w = fm.stringWidth(labels[i]) + TAB_PAD;
			int top = (i == currentPanel) ? 0 : 3;
			g.setColor(Color.lightGray);
			g.fill3DRect(left, top, w, TAB_HEIGHT - top + 1, true);
			g.setColor(Color.black);
			g.drawString(labels[i], left + TAB_PAD / 2, TAB_HEIGHT - 6);
			left += w;
		}
		super.paint(g);
	}
}
