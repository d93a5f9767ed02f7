/*
 * Shows a static placeholder with no data binding: a heading, a thin separator bar, three lines of
 * instructions and a framed image. Once the native peer exists, addNotify grows the panel by its
 * insets and shifts every child by the top-left inset, and it does this only once.
 */
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;
import java.beans.PropertyVetoException;
import java.net.MalformedURLException;

import symantec.itools.awt.ImagePanel;
import symantec.itools.net.RelativeURL;


public class defaultPanel extends Panel {
    /**
     * Guards addNotify so the inset adjustment runs only the first time; a later addNotify, after
     * removal and re-adding, would otherwise shift the children again.
     */
    boolean fComponentsAdjusted = false;
  
    Label label1;
    Panel cdSeperatePanel;
    ImagePanel imagePanel1;
    Label label2;
    Label label3;
    Label label4;

    public defaultPanel() {
      setLayout(null);
      setSize(396,267);
      
      label1 = new Label("LSI Mass Storage Components");
      label1.setBounds(new Rectangle(9, 4, 283, 26));
      label1.setFont(new Font("Dialog", Font.BOLD, 16));
      label1.setForeground(new Color(16711680));
      add(label1, null);
      
      cdSeperatePanel = new Panel();
      cdSeperatePanel.setLayout(null);
      cdSeperatePanel.setBounds(new Rectangle(4, 34, 375, 2));
      // Black panel two pixels high, acting as a horizontal rule under the heading.
      cdSeperatePanel.setBackground(new Color(0));
      add(cdSeperatePanel, null);
      
      imagePanel1 = new ImagePanel();
      try {
	imagePanel1.setImageURL(RelativeURL.getURL("gif/12.gif"));
      } catch (MalformedURLException e) {
      } catch (PropertyVetoException e) {
      }
      try {
	imagePanel1.setStyle(3);
      } catch (PropertyVetoException e) {
      }
      imagePanel1.setLayout(null);
      imagePanel1.setBounds(new Rectangle(298, 184, 93, 79));
      add(imagePanel1, null);
      
      label2 = new Label("Select an element from the tree view");
      label2.setBounds(new Rectangle(18, 46, 294, 23));
      label2.setFont(new Font("Dialog", Font.PLAIN, 16));
      add(label2, null);
      
      label3 = new Label("to view the DMI groups associated");
      label3.setBounds(new Rectangle(18, 70, 294, 23));
      label3.setFont(new Font("Dialog", Font.PLAIN, 16));
      add(label3, null);
      
      label4 = new Label("with it.");
      label4.setBounds(new Rectangle(18, 94, 294, 23));
      label4.setFont(new Font("Dialog", Font.PLAIN, 16));
      add(label4, null);
      
    }
  
    public void setVisible(boolean b) {
        super.setVisible(b);
    }

    public void addNotify() {
	// Size is read before super.addNotify, which creates the peer so that insets() reports real
	// values. For example, with 4-pixel insets on every side, 396x267 becomes 404x275 and label1
	// moves from (9,4) to (13,8).
	Dimension d = getSize();
	super.addNotify();
	if( fComponentsAdjusted )
	    return;
	setSize(insets().left + insets().right + d.width,
		insets().top + insets().bottom + d.height);
	Component components[] = getComponents();
	for(int i = 0; i < components.length; i++) {
	    Point p = components[i].getLocation();
            p.translate(insets().left, insets().top);
	    components[i].setLocation(p);
	}
	fComponentsAdjusted = true;
    }
}
