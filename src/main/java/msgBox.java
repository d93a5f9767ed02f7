/*
 * A dialog that shows a single message with an icon, a read-only text area, a hint label and an OK
 * button, all placed at fixed pixel positions. The two-argument constructor builds the widgets,
 * and the other constructors call it first, then pick an icon and prefix by type and compose the
 * text. addNotify shifts every child by the window insets once the native peer exists. show
 * centres the dialog over its parent, and either the window close box or OK disposes it.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Label;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.TextArea;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyVetoException;
import java.net.MalformedURLException;

import symantec.itools.awt.ImagePanel;
import symantec.itools.net.RelativeURL;

public class msgBox extends Dialog  
{
   Frame1 frame;
   Button msgOkButton;
   TextArea textArea1;
   Label label1;
   ImagePanel imagePanel1;

   // Used for addNotify check.
   boolean fComponentsAdjusted = false;

   /**
    * Builds the common widgets with a null layout, so every child keeps the absolute bounds given
    * here. The dialog starts hidden, and a caller must make it visible.
    */
   public msgBox(Frame1 parent, boolean modal)
   {
      super(parent, modal);
	
	frame = parent;
        setLayout(null);
        setVisible(false);
        setSize(324,139);
        setForeground(new Color(0x0));
        setBackground(new Color(0xc0c0c0));

        msgOkButton = new Button();
	msgOkButton.setLabel("OK");
	msgOkButton.setBounds(120,100,69,26);
	msgOkButton.setBackground(new Color(0xc0c0c0));
	add(msgOkButton);

	// Rows and columns are 0 because setBounds fixes the size. Editing is turned off so the user
	// cannot change the message.
	textArea1 = new TextArea("", 0, 0, TextArea.SCROLLBARS_NONE);
	textArea1.setEditable(false);
	textArea1.setBounds(76,12,236,52);
	textArea1.setBackground(new Color(0xc0c0c0));
	add(textArea1);

	label1 = new Label("Click OK to continue");
        label1.setBounds(80,71,234,20);
	add(label1);

	imagePanel1 = new ImagePanel();
	// Failures while loading the icon URL are ignored, so construction continues without stopping.
	try  {
           imagePanel1.setImageURL(RelativeURL.getURL("gif/einfo.gif"));
	}
	catch (MalformedURLException excep)  {}
	catch (PropertyVetoException e)  {}
	imagePanel1.setLayout(null);
	imagePanel1.setBounds(20,12,48,48);
	add(imagePanel1);	   



	setTitle("msgBox");

	// Register listener for Frame
        addWindowListener(new SymWindow(this));

	// Register listener for Components
	SymAction lSymAction = new SymAction();
	msgOkButton.addActionListener(lSymAction);

 
   }

   /**
    * TYPE_INFO, TYPE_WARNING and TYPE_ERROR choose the prefix and the icon. Any other type keeps
    * the info icon from the base constructor and adds no prefix. index must be a valid position in
    * MESSAGE.msg, or an ArrayIndexOutOfBoundsException is thrown.
    */
   public msgBox(Frame1 parent, String title, boolean modal,int type, int errcode, int index)
   {
      // Runs the base constructor first so imagePanel1 and textArea1 already exist when the switch
      // replaces the icon.
      this(parent, modal);

      String varmessage = "";

      switch (type)  {
	case MESSAGE.TYPE_INFO:
	  varmessage = "Info: ";
	  try {
            imagePanel1.setImageURL(RelativeURL.getURL("gif/einfo.gif"));
	  }
	  catch (MalformedURLException excep)  {}
	  catch (PropertyVetoException e)  {}
	  break;
	
	case MESSAGE.TYPE_WARNING:
	  varmessage = "Warning: ";
	  try {
            imagePanel1.setImageURL(RelativeURL.getURL("gif/ewarn.gif"));
	  }
	  catch (MalformedURLException excep)  {}
	  catch (PropertyVetoException e)  {}
	  break;

	case MESSAGE.TYPE_ERROR:
	  varmessage = "Error: ";
	  try {
            imagePanel1.setImageURL(RelativeURL.getURL("gif/eerror.gif"));
	  }
	  catch (MalformedURLException excep)  {}
	  catch (PropertyVetoException e)  {}
	  break;

	default:
	  break;
      }
      // An errcode of 0 leaves the code out. Nothing separates the parts: TYPE_ERROR, errcode 5
      // and text "x" give "Error: 5x".
      if (errcode != 0)
        varmessage += errcode;
      varmessage += MESSAGE.msg[index];
      textArea1.setText(varmessage);

      setTitle(title);
   }

   /**
    * Same composition as the index-based constructor, but appends the caller's literal text s
    * instead of a MESSAGE.msg entry.
    */
   public msgBox(Frame1 parent, String title, boolean modal,int type, int errcode, String s)
   {
      this(parent, modal);

      String varmessage = "";

      switch (type)  {
	case MESSAGE.TYPE_INFO:
	  varmessage = "Info: ";
	  try {
            imagePanel1.setImageURL(RelativeURL.getURL("gif/einfo.gif"));
	  }
	  catch (MalformedURLException excep)  {}
	  catch (PropertyVetoException e)  {}
	  break;
	
	case MESSAGE.TYPE_WARNING:
	  varmessage = "Warning: ";
	  try {
            imagePanel1.setImageURL(RelativeURL.getURL("gif/ewarn.gif"));
	  }
	  catch (MalformedURLException excep)  {}
	  catch (PropertyVetoException e)  {}
	  break;

	case MESSAGE.TYPE_ERROR:
	  varmessage = "Error: ";
	  try {
            imagePanel1.setImageURL(RelativeURL.getURL("gif/eerror.gif"));
	  }
	  catch (MalformedURLException excep)  {}
	  catch (PropertyVetoException e)  {}
	  break;

	default:
	  break;
      }
      if (errcode != 0)
        varmessage += errcode;
      varmessage += s;
      textArea1.setText(varmessage);

      setTitle(title);
   }

   /**
    * Adds no error code and sets no title, so the title stays "msgBox" from the base constructor.
    * index must be valid in MESSAGE.msg.
    */
   public msgBox(Frame1 parent, boolean modal,int type, int index)
   {
      this(parent, modal);

      String varmessage = "";

      switch (type)  {
	case MESSAGE.TYPE_INFO:
	  varmessage = "Info: ";
	  try {
            imagePanel1.setImageURL(RelativeURL.getURL("gif/einfo.gif"));
	  }
	  catch (MalformedURLException excep)  {}
	  catch (PropertyVetoException e)  {}
	  break;
	
	case MESSAGE.TYPE_WARNING:
	  varmessage = "Warning: ";
	  try {
            imagePanel1.setImageURL(RelativeURL.getURL("gif/ewarn.gif"));
	  }
	  catch (MalformedURLException excep)  {}
	  catch (PropertyVetoException e)  {}
	  break;

	case MESSAGE.TYPE_ERROR:
	  varmessage = "Error: ";
	  try {
            imagePanel1.setImageURL(RelativeURL.getURL("gif/eerror.gif"));
	  }
	  catch (MalformedURLException excep)  {}
	  catch (PropertyVetoException e)  {}
	  break;

	default:
	  break;
      }

      varmessage += MESSAGE.msg[index];
      textArea1.setText(varmessage);

   }

   /**
    * Insets are known only after super.addNotify creates the peer. The window then grows by the
    * insets and each child moves down and right, so the null-layout coordinates count from the
    * content area. Example: insets 4/4/23/4 turn 324x139 into 332x166 and move OK to 124,123.
    */
   public void addNotify()
   {
      getSize();

      super.addNotify();

      // The flag stops a second addNotify from growing the window and shifting the children again.
      if (fComponentsAdjusted)
	 return;

     // Adjust components according to the insets
      setSize(insets().left + insets().right + getSize().width, insets().top + insets().bottom + getSize().height);
      Component components[] = getComponents();
      for (int i = 0; i < components.length; i++)
      {
	 Point p = components[i].getLocation();
	 p.translate(insets().left, insets().top);
	 components[i].setLocation(p);
      }
      fComponentsAdjusted = true;
   }

   /**
    * Centres on the parent's bounds with integer division. A parent at 100,100 sized 600x400 puts
    * this 324x139 dialog at 238,230.
    */
   public synchronized void show()
   {
      Rectangle bounds = getParent().bounds();
      Rectangle abounds = bounds();

      move(bounds.x + (bounds.width - abounds.width)/ 2,
	     bounds.y + (bounds.height - abounds.height)/2);

      super.show();

   }

   /**
    * A static adapter, so it is given its owner explicitly. It forwards close events only when the
    * source is that owner.
    */
   static class SymWindow extends WindowAdapter
   {
      private msgBox owner;
      public void windowClosing(WindowEvent event)
      {
	 Object object = event.getSource();
	 if (object == owner)
	    owner.msgBox_WindowClosing(event);
      }

      SymWindow(msgBox adaptee)
      {
	this.owner = adaptee;
      }
   }

   void msgBox_WindowClosing(WindowEvent event)
   {
    dispose();
  }

  /**
   * Disposing a modal dialog releases the caller that is blocked in setVisible or show.
   */
  void okButton_Clicked(ActionEvent event)
   {
     dispose();
   }
    /**
     * Non-static, so it can compare the event source with msgOkButton directly.
     */
    class SymAction implements ActionListener
  {
    public void actionPerformed(ActionEvent event)
    {
      Object object = event.getSource();
      if (object == msgOkButton )
        okButton_Clicked(event);
    }
  }

}
