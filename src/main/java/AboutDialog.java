/*
 * Builds a fixed-layout about box with four centered labels and an OK button, each placed by
 * absolute pixel bounds. After the native window exists, addNotify runs its adjustment once: it
 * grows the dialog by its border insets and shifts every child so the layout sits inside the
 * border. show centers the box on its parent, and closing the window or pressing OK disposes it
 * through the two listener classes.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class AboutDialog extends Dialog
{
  Button okButton;
  Label label1;
  Label label2;
  Label label3;
  Label label4;
  boolean fComponentsAdjusted = false;
  
  public AboutDialog(Frame parent, boolean modal)
  {
    super(parent, modal);

	// With no layout manager, the setBounds values below are used as given, so they are relative
	// to the outer window edge until addNotify shifts them.
	setLayout(null);
	setVisible(false);
	setSize(278,182);
	// Color(int) takes a packed 0xRRGGBB value, so 0 gives black.
	setForeground(new Color(0));
	setBackground(new Color(12632256));
	okButton = new Button();
	okButton.setLabel("OK");
	// The button is centered in the 278-pixel width: 106 + 66/2 = 139 = 278/2.
	okButton.setBounds(106,128,66,27);
	okButton.setForeground(new Color(0));
	add(okButton);
	label1 = new Label("Mass Storage DMI Browser", Label.CENTER);
	label1.setBounds(11,5,251,21);
	label1.setFont(new Font("Dialog", Font.BOLD, 14));
	label1.setForeground(new Color(0));
	add(label1);
	label2 = new Label("(c) Copyright Example Corp 1998-1999.", Label.CENTER);
	label2.setBounds(11,62,251,21);
	label2.setFont(new Font("Dialog", Font.BOLD, 12));
	label2.setForeground(new Color(0));
	add(label2);
	label3 = new Label("All Rights Reserved.", Label.CENTER);
	label3.setBounds(11,82,251,21);
	label3.setFont(new Font("Dialog", Font.BOLD, 12));
	label3.setForeground(new Color(0));
	add(label3);
	label4 = new Label("Version 2.02.00", Label.CENTER);
	label4.setBounds(11,31,251,21);
	label4.setFont(new Font("Dialog", Font.BOLD, 12));
	label4.setForeground(new Color(0));
	add(label4);

	setTitle("About");
	// SymWindow is static and needs this explicit reference, while SymAction is an inner class and
	// reaches okButton directly.
	SymWindow aSymWindow = new SymWindow(this);
	this.addWindowListener(aSymWindow);
	SymAction lSymAction = new SymAction();
	okButton.addActionListener(lSymAction);
  }

  public AboutDialog(Frame parent, String title, boolean modal)
  {
    // The delegated constructor sets the title "About", which is then replaced here.
    this(parent, modal);
    setTitle(title);
  }

  public void addNotify()
  {
    getSize();

    // Insets are only meaningful once the peer exists, so the adjustment must follow this call.
    super.addNotify();

    // The flag keeps a second addNotify, for example after dispose and show again, from growing
    // the size and shifting children twice.
    if (fComponentsAdjusted)
      return;
    
    // Adjust components according to the insets
    setSize(insets().left + insets().right  + getSize().width, 
	    insets().top  + insets().bottom + getSize().height);
    // Example: with left inset 4 and top inset 23, the button moves from (106,128) to (110,151).
    Component[] components = getComponents();
    for (int i = 0; i < components.length; i++)
    {
      Point p = components[i].getLocation();
      p.translate(insets().left, insets().top);
      components[i].setLocation(p);
    }
	
    fComponentsAdjusted = true;
  }

  // Shows the dialog centered on the parent.
   synchronized public void show()
  {
    // Locate the dialog so that it is centered on the parent.
    Rectangle parentBounds = getParent().bounds();
    Rectangle bounds = bounds();
 
    // Example: parent at (100,100) sized 600x400 and dialog 278x182 give x = 100 + 322/2 = 261 and
    // y = 100 + 218/2 = 209. A dialog larger than its parent gets a negative offset and extends
    // past the parent's top-left.
    move(parentBounds.x + (parentBounds.width - bounds.width) / 2,
	 parentBounds.y + (parentBounds.height - bounds.height)/2);
   super.show();
  }
  
  static class SymWindow extends WindowAdapter
  {
    private AboutDialog adaptee;
    public void windowClosing(WindowEvent event)
    {
      Object object = event.getSource();
      if (object == adaptee)
	adaptee.AboutDialog_WindowClosing(event);
    }
    
    SymWindow(AboutDialog adaptee)
    {
      this.adaptee = adaptee;
    }
  }
  
  class SymAction implements ActionListener
  {
    public void actionPerformed(ActionEvent event)
    {
      Object object = event.getSource();
      if (object == okButton)
	okButton_Clicked(event);
    }
  }
	
  
  void AboutDialog_WindowClosing(WindowEvent event)
  {
    dispose();
  }

  void okButton_Clicked(ActionEvent event)
  {
    dispose();
  }
}
