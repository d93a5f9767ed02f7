// Stand-in for symantec.itools.awt.TreeNode of the Symantec component library: one labelled node
// of a TreeView, with an image for its collapsed and its expanded state, its child nodes and a
// data object of the caller's. A node starts collapsed.
package symantec.itools.awt;

import java.awt.Image;
import java.util.Vector;

public class TreeNode {
	String text;
	Image collapsedImage;
	Image expandedImage;
	TreeView tree;
	TreeNode parent;
	Vector<TreeNode> children = new Vector<TreeNode>();
	boolean expanded;
	Object dataObject;

	public TreeNode(String text, Image collapsedImage, Image expandedImage, TreeView tree) {
		this.text = text;
		this.collapsedImage = collapsedImage;
		this.expandedImage = expandedImage;
		this.tree = tree;
	}

	public void setDataObject(Object o) {
		dataObject = o;
	}

	public Object getDataObject() {
		return dataObject;
	}

	public void expand() {
		expanded = true;
		tree.triggerRedraw();
	}

	public void collapse() {
		expanded = false;
		tree.triggerRedraw();
	}

	public void toggle() {
		if (expanded)
			collapse();
		else
			expand();
	}
}
