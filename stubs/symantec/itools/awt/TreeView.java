// Stand-in for symantec.itools.awt.TreeView of the Symantec component library: draws its nodes
// one to a row, indented by depth, with a +/- box on nodes that have children, the node's image
// and its text. A click on the box expands or collapses the node; a click elsewhere on a row
// selects that node and sends an ItemEvent to the item listeners.
package symantec.itools.awt;

import java.awt.AWTEvent;
import java.awt.AWTEventMulticaster;
import java.awt.Color;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.ItemSelectable;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseEvent;
import java.util.Vector;

public class TreeView extends Component implements ItemSelectable {
	static final int ROW = 18;
	static final int INDENT = 16;

	Vector<TreeNode> topNodes = new Vector<TreeNode>();
	TreeNode selectedNode;
	ItemListener itemListener;

	public TreeView() {
		enableEvents(AWTEvent.MOUSE_EVENT_MASK);
	}

	public void clear() {
		topNodes.removeAllElements();
		selectedNode = null;
		repaint();
	}

	public void append(TreeNode node) {
		topNodes.addElement(node);
		repaint();
	}

	public void addChild(TreeNode child, TreeNode parent) {
		child.parent = parent;
		parent.children.addElement(child);
		repaint();
	}

	public TreeNode getRootNode() {
		return topNodes.isEmpty() ? null : topNodes.elementAt(0);
	}

	public TreeNode getSelectedNode() {
		return selectedNode;
	}

	public void setSelectedNode(TreeNode node) {
		selectedNode = node;
		repaint();
	}

	public void triggerRedraw() {
		repaint();
	}

	public void addItemListener(ItemListener l) {
		itemListener = AWTEventMulticaster.add(itemListener, l);
	}

	public void removeItemListener(ItemListener l) {
		itemListener = AWTEventMulticaster.remove(itemListener, l);
	}

	public Object[] getSelectedObjects() {
		return (selectedNode == null) ? null : new Object[] { selectedNode };
	}

	/**
	 * The nodes that are showing, in row order: each top node, then the children of every
	 * expanded node.
	 */
	Vector<TreeNode> shownNodes() {
		Vector<TreeNode> rows = new Vector<TreeNode>();
		for (int i = 0; i < topNodes.size(); i++)
			addShown(topNodes.elementAt(i), rows);
		return rows;
	}

	void addShown(TreeNode node, Vector<TreeNode> rows) {
		rows.addElement(node);
		if (node.expanded)
			for (int i = 0; i < node.children.size(); i++)
				addShown(node.children.elementAt(i), rows);
	}

	static int depth(TreeNode node) {
		int d = 0;
		for (TreeNode p = node.parent; p != null; p = p.parent)
			d++;
		return d;
	}

	protected void processMouseEvent(MouseEvent e) {
		super.processMouseEvent(e);
		if (e.getID() != MouseEvent.MOUSE_PRESSED)
			return;
		Vector<TreeNode> rows = shownNodes();
		int row = e.getY() / ROW;
		if (row >= rows.size())
			return;
		TreeNode node = rows.elementAt(row);
		int x = 2 + depth(node) * INDENT;
		if (!node.children.isEmpty() && e.getX() >= x && e.getX() < x + 12) {
			node.toggle();
			return;
		}
		setSelectedNode(node);
		if (itemListener != null)
			itemListener.itemStateChanged(new ItemEvent(this, ItemEvent.ITEM_STATE_CHANGED, node, ItemEvent.SELECTED));
	}

	public void paint(Graphics g) {
		g.setColor(Color.white);
		g.fillRect(0, 0, getWidth(), getHeight());
		Vector<TreeNode> rows = shownNodes();
		int ascent = g.getFontMetrics().getAscent();
		for (int i = 0; i < rows.size(); i++) {
			TreeNode node = rows.elementAt(i);
			int x = 2 + depth(node) * INDENT;
			int y = i * ROW;
			g.setColor(Color.black);
			if (!node.children.isEmpty()) {
				g.drawRect(x, y + 4, 8, 8);
				g.drawLine(x + 2, y + 8, x + 6, y + 8);
				if (!node.expanded)
					g.drawLine(x + 4, y + 6, x + 4, y + 10);
			}
			g.drawImage(node.expanded ? node.expandedImage : node.collapsedImage, x + 12, y + 1, 16, 16, this);
			int w = g.getFontMetrics().stringWidth(node.text);
			if (node == selectedNode) {
				g.setColor(new Color(0, 0, 128));
				g.fillRect(x + 30, y + 1, w + 4, ROW - 2);
				g.setColor(Color.white);
			}
			g.drawString(node.text, x + 32, y + (ROW + ascent) / 2 - 1);
		}
	}
}
