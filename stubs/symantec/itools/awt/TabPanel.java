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
	static final int TAB_PAD = 8;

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
	 * The width of each tab: its label and a margin, narrowed alike when the row is wider than
	 * the panel.
	 */
	int[] tabWidths(FontMetrics fm) {
		int[] w = new int[labels.length];
		int total = 0;
		for (int i = 0; i < w.length; i++)
			total += w[i] = fm.stringWidth(labels[i]) + TAB_PAD;
		if (total > getWidth())
			for (int i = 0; i < w.length; i++)
				w[i] = w[i] * getWidth() / total;
		return w;
	}

	/**
	 * The tab under x in the tab row, or -1.
	 */
	int tabAt(int x) {
		int[] w = tabWidths(getFontMetrics(getFont()));
		for (int i = 0, left = 0; i < w.length; left += w[i++])
			if (x >= left && x < left + w[i])
				return i;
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
		int[] w = tabWidths(fm);
		for (int i = 0, left = 0; i < w.length; left += w[i++]) {
			int top = (i == currentPanel) ? 0 : 3;
			g.setColor(Color.lightGray);
			g.fill3DRect(left, top, w[i], TAB_HEIGHT - top + 1, true);
			g.setColor(Color.black);
			g.drawString(labels[i], left + TAB_PAD / 2, TAB_HEIGHT - 6);
		}
		super.paint(g);
	}
}
