/*
 * Asks the user to confirm quitting while a session is open and records the answer in the frame's
 * shared SystemData. Yes sets sd.quit to 1 and No sets it to 0, and each then hides the dialog.
 * Closing the window only hides it, leaving sd.quit unchanged. Controls use absolute positions
 * that addNotify shifts once by the insets, and setVisible centers the dialog over its parent
 * whenever it is shown.
 */
import java.awt.Button;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.TextArea;
import java.awt.event.ActionEvent;

import symantec.itools.awt.ImagePanel;

public class QuitDialog extends Dialog {

    Frame1 frame;
    SystemData sd;
    /**
     * Ensures the inset shift in addNotify happens only once.
     */
    boolean fComponentsAdjusted = false;
    Button yesButton;
    Button noButton;
 	ImagePanel imagePanel1 ;
	TextArea textArea1 ;

    public QuitDialog(Frame1 frame, boolean modal) {
      	super(frame, modal);
		this.frame = frame;
		sd = this.frame.sys_data;

		setLayout(null);
		setVisible(false);
		setSize(337,154);
		yesButton = new java.awt.Button();
		yesButton.setLabel(" Yes ");
		yesButton.setBounds(67,92,83,28);
		yesButton.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		add(yesButton);
		noButton = new java.awt.Button();
		noButton.setLabel("  No  ");
		noButton.setBounds(187,92,83,28);
		noButton.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
		add(noButton);
		imagePanel1 = new symantec.itools.awt.ImagePanel();
			try {
				// The image path is resolved relative to a base location; a malformed URL or a
				// vetoed property change is ignored, so construction continues.
				imagePanel1.setImageURL(symantec.itools.net.RelativeURL.getURL("gif/ewarn.gif"));
			} catch (java.net.MalformedURLException e) {
			} catch (java.beans.PropertyVetoException e) {
			}
		imagePanel1.setLayout(null);
		imagePanel1.setBounds(14,12,48,48);
		add(imagePanel1);
		// Read-only text with no scrollbars; the zero row and column counts leave sizing to
		// setBounds.
		textArea1 = new java.awt.TextArea("", 0, 0, java.awt.TextArea.SCROLLBARS_NONE);
		textArea1.setEditable(false);
		textArea1.setText("The DMI Browser has an open session. Are you sure that you wish to quit?");
		textArea1.setBounds(74,12,248,60);
		add(textArea1);
		setTitle("Quit Dialog");

		SymWindow aSymWindow = new SymWindow(this);
		this.addWindowListener(aSymWindow);
		SymAction lSymAction = new SymAction();
		noButton.addActionListener(lSymAction);
		yesButton.addActionListener(lSymAction);
    }

    public void addNotify()
    {
	// Record the size of the window prior to calling parents addNotify.
	Dimension size = getSize();

	super.addNotify();

	if (fComponentsAdjusted)
	    return;

	// Adjust components according to the insets
	setSize(insets().left + insets().right + size.width, insets().top + insets().bottom + size.height);
	Component components[] = getComponents();
	for (int i = 0; i < components.length; i++)
	{
	    Point p = components[i].getLocation();
	    p.translate(insets().left, insets().top);
	    components[i].setLocation(p);
	}
	fComponentsAdjusted = true;
    }

    public QuitDialog(Frame1 frame,String title, boolean modal)
    {
	this(frame, modal);
	setTitle(title);
    }

	/**
	 * Static, so it holds the dialog explicitly and forwards only close events whose source is
	 * that dialog.
	 */
	static class SymWindow extends java.awt.event.WindowAdapter
	{
		public void windowClosing(java.awt.event.WindowEvent event)
		{
			Object object = event.getSource();
			if (object == dialog)
				dialog.QuitDialog_WindowClosing(event);
		}
		
		SymWindow(QuitDialog adaptee)
		{
			dialog = adaptee;
		}
		private QuitDialog dialog;
	}
	/**
	 * Hides without touching sd.quit, so the flag keeps whatever value it held before the dialog
	 * opened.
	 */
	void QuitDialog_WindowClosing(java.awt.event.WindowEvent event)
	{
		setVisible(false);
	}

	class SymAction implements java.awt.event.ActionListener
	{
		public void actionPerformed(java.awt.event.ActionEvent event)
		{
			Object object = event.getSource();
			if (object == noButton)
				noButton_Clicked(event);
			else if (object == yesButton)
				yesButton_Clicked(event);
		}
	}

    void yesButton_Clicked(ActionEvent event)
    {
	sd.quit = 1;
	setVisible(false);
    }

    void noButton_Clicked(ActionEvent event)
    {
	sd.quit = 0;
	setVisible(false);
    }

    /**
     * Centers over the parent only when showing; hiding skips the position calculation.
     */
    public void setVisible(boolean b)
    {
        if (b) {
	Rectangle bounds = getParent().getBounds();
	Rectangle abounds = getBounds();

	setLocation(bounds.x + (bounds.width - abounds.width)/ 2,
		    bounds.y + (bounds.height - abounds.height)/2);
	}
	super.setVisible(b);
    
    }

}
