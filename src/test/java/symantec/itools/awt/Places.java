package symantec.itools.awt;

import java.awt.Point;
import java.util.Vector;

/**
 * Test helper: what the rows of a TreeView say and where they and the tabs of a TabPanel are.
 */
public class Places {
	public static Vector<TreeNode> rows(TreeView tree) {
		return tree.shownNodes();
	}

	public static String label(TreeNode node) {
		return node.text;
	}

	/** A point on the text of the row with that label. */
	public static Point row(TreeView tree, String label) {
		Vector<TreeNode> rows = tree.shownNodes();
		for (int i = 0; i < rows.size(); i++)
			if (rows.elementAt(i).text.equals(label))
				return new Point(2 + TreeView.depth(rows.elementAt(i)) * TreeView.INDENT + 40, i * TreeView.ROW + TreeView.ROW / 2);
		throw new IllegalArgumentException("no row " + label);
	}

	/** A point on the tab with that index. */
	public static Point tab(TabPanel tabs, int index) {
		int[] w = tabs.tabWidths(tabs.getFontMetrics(tabs.getFont()));
		int left = 0;
		for (int i = 0; i < index; i++)
			left += w[i];
		return new Point(left + w[index] / 2, TabPanel.TAB_HEIGHT / 2);
	}
}
