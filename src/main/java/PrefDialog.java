/*
 * Builds a fixed-position preferences dialog for socket settings (protocol and timeout) and proxy
 * settings (server and port). It fills the controls from the frame's shared SystemData and writes
 * the edited values back when OK is pressed. The constructor places every control with absolute
 * bounds, addNotify shifts them all once by the window insets, and setVisible centers the dialog
 * over its parent each time it is shown. OK copies the fields into the same SystemData the frame
 * holds and saves them to the ini file unless the frame's applet data disables file writing;
 * Cancel only hides the dialog.
 */
import java.awt.Button;
import java.awt.Choice;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Label;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.event.ActionEvent;

import symantec.itools.awt.BorderPanel;

public class PrefDialog extends Dialog {

    Frame1 frame;
    SystemData sd;
    /**
     * Guards addNotify so the inset shift is applied only once, even if the peer is created again.
     */
    boolean fComponentsAdjusted = false;
    Button okButton ;
    Button cancelButton ;
    Label serverLabel ;
    Label portLabel ;
    TextField serverField ;
    TextField portField ;
    Label protocolLabel ;
    Choice protocolField ;
    Label soTimeoutLabel ;
    Choice soTimeoutField ;
    Label label1 ;
    Label label2 ;
    Label label3 ;
    BorderPanel borderPanel1 ;
    Label label5 ;
    BorderPanel borderPanel2 ;
    Label label4 ;
    Label label6;


    public PrefDialog(Frame1 frame, boolean modal) {
	super(frame, modal);
	this.frame = frame;
        // Keeps the frame's own SystemData object, so values shown here and written in
        // okButton_ActionPerformed are the ones the rest of the program sees.
        sd = this.frame.sys_data;

	// With no layout manager the bounds set below are final, apart from the one-time inset offset
	// added in addNotify.
	setLayout(null);
	setVisible(false);
	setSize(412,361);
	setBackground(new java.awt.Color(12632256));
	    okButton = new java.awt.Button();
	    okButton.setLabel("OK");
	    okButton.setBounds(97,300,100,32);
	    add(okButton);
	    cancelButton = new java.awt.Button();
	    cancelButton.setLabel("Cancel");
	    cancelButton.setBounds(217,300,100,32);
	    add(cancelButton);
	    serverLabel = new java.awt.Label("Proxy Server Name:");
	    serverLabel.setBounds(32,220,124,23);
	    add(serverLabel);
	    portLabel = new java.awt.Label("Proxy  Port:");
	    portLabel.setBounds(32,250,124,23);
	    add(portLabel);
	    serverField = new java.awt.TextField();
	    serverField.setBounds(168,215,183,28);
	    add(serverField);
	    portField = new java.awt.TextField();
	    portField.setBounds(168,249,68,28);
	    add(portField);
	    protocolLabel = new java.awt.Label("Protocol Type:");
	    protocolLabel.setBounds(32,44,164,23);
	    add(protocolLabel);
	    protocolField = new java.awt.Choice();
	    protocolField.addItem("tcp");
	    protocolField.addItem("udp");
	    try {
		protocolField.select(0);
	    } catch (IllegalArgumentException i) {
	    }
	    add(protocolField);
	    protocolField.setBounds(212,44,64,23);
	    soTimeoutLabel = new java.awt.Label("Socket Timeout (seconds):");
	    soTimeoutLabel.setBounds(32,76,169,23);
	    add(soTimeoutLabel);
	    soTimeoutField = new java.awt.Choice();
	    soTimeoutField.addItem("5");
	    soTimeoutField.addItem("10");
	    soTimeoutField.addItem("20");
	    soTimeoutField.addItem("30");
	    soTimeoutField.addItem("60");
	    soTimeoutField.addItem("180");
	    soTimeoutField.addItem("300");
	    try {
		soTimeoutField.select(0);
	    } catch (IllegalArgumentException i) {
	    }
	    add(soTimeoutField);
	    soTimeoutField.setBounds(212,76,64,23);
	    label1 = new java.awt.Label("servers such as Windows NT.  Enter the Internet name/address");
	    label1.setBounds(12,174,388,18);
	    add(label1);
	    label2 = new java.awt.Label("The following fields are required for managing DCE RPC based");
	    label2.setBounds(12,156,388,18);
	    add(label2);
	    label3 = new java.awt.Label("of the NT server running the LSI DMI Proxy Service.");
	    label3.setBounds(12,192,388,18);
	    add(label3);
	    borderPanel1 = new symantec.itools.awt.BorderPanel();
	    try {
		borderPanel1.setBevelStyle(0);
	    } catch (java.beans.PropertyVetoException e) {}
	    borderPanel1.setLayout(null);
	    // The two bordered panels span y 120 to 292 and y 4 to 119, the areas holding the proxy
	    // controls and the socket controls.
	    borderPanel1.setBounds(0,120,412,172);
	    add(borderPanel1);
	    label5 = new java.awt.Label("DCE Proxy Settings");
	    label5.setBounds(6,0,344,20);
	    label5.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
	    borderPanel1.add(label5);
	    borderPanel2 = new symantec.itools.awt.BorderPanel();
	    try {
		borderPanel2.setBevelStyle(0);
	    } catch (java.beans.PropertyVetoException e) {}
	    borderPanel2.setLayout(null);
	    borderPanel2.setBounds(0,4,412,115);
	    add(borderPanel2);
	    label4 = new java.awt.Label("TCP/IP Socket Preferences");
	    label4.setBounds(2,0,344,20);
	    label4.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
	    borderPanel2.add(label4);

	    // The banner sits at y 340 inside the 361-high dialog; the check further down decides
	    // whether it is shown.
	    label6 = new java.awt.Label(" [First Time Setup]    StorDMI.ini file was not found.");
		    label6.setBounds(4,340,404,20);
	    label6.setFont(new java.awt.Font("Dialog", Font.BOLD, 12));
            label6.setForeground(new java.awt.Color(16777215));
            label6.setBackground(new java.awt.Color(16711680));
	     add(label6);


	setTitle("Preferences Setup");

        // fill the fields here
        portField.setText(String.valueOf(sd.proxyPort));
        serverField.setText(sd.proxyServer);
        // Selects the item whose text equals the stored protocol string, such as "tcp".
        protocolField.select(sd.protocol);
        // The stored timeout is turned into text so it can match a listed item; a timeout of 20
        // selects "20".
        soTimeoutField.select(String.valueOf(sd.soTimeout));

        // check to see if we are the first time
        // and show the 1st time label.
        if (sd.proxyServer == null) {
            // show the label if the user will be able
            // to create the ini file.
            if (frame.aData == null ||
                !frame.aData.disableFileWrite) {
                // A null proxy server is treated as first-time setup, and the banner appears only
                // when saving will be attempted: there is no applet data, or its file writing is
                // not disabled.
                label6.setVisible(true);
            } else {
                label6.setVisible(false);
            }
        } else {
            label6.setVisible(false);
        }

	// One listener serves both buttons and dispatches on the event source.
	SymAction lSymAction = new SymAction();
	okButton.addActionListener(lSymAction);
	cancelButton.addActionListener(lSymAction);
    }

    public PrefDialog(Frame1 frame,String title, boolean modal)
    {
	this(frame, modal);
	setTitle(title);
    }

    /**
     * Grows the dialog by its insets and moves each child right and down by the left and top
     * inset, so constructor coordinates refer to the client area. The size is read before
     * super.addNotify because insets come from the peer it creates. With left 4 and top 23, the OK
     * button moves from (97,300) to (101,323).
     */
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

    class SymAction implements java.awt.event.ActionListener
    {
	public void actionPerformed(java.awt.event.ActionEvent event)
	{
	    Object object = event.getSource();
	    if (object == okButton) {
		okButton_ActionPerformed(event);
	    } else if (object == cancelButton) {
		cancelButton_ActionPerformed(event);
	    }
	}
    }

    void okButton_ActionPerformed(ActionEvent event)
    {
	// get the structure data to get the user settings
	SystemData sys_data = frame.sys_data;
	int port;

	sys_data.proxyServer = serverField.getText();
        sys_data.protocol = protocolField.getSelectedItem();

        // An empty or null server entry falls back to "localhost".
        if (sys_data.proxyServer == null || sys_data.proxyServer.length() == 0) {
            sys_data.proxyServer = "localhost";
        }

        try {
	    // Any text that is not a plain integer, such as "63a1" or blank, throws here and falls
	    // back to SystemData.PROXY_PORT.
	    port = Integer.valueOf(portField.getText()).intValue();
	} catch (Exception e) {
            // set back to default
            port = SystemData.PROXY_PORT;
        }

	sys_data.proxyPort = port;
        // This parse cannot fail on bad input because the text comes from the fixed numeric Choice
        // list.
        sys_data.soTimeout = Integer.valueOf(soTimeoutField.getSelectedItem()).intValue();

        // Saving follows the same rule as the first-time banner; an IOException or
        // SecurityException while writing shows a modal error box instead of propagating.
        if (frame.aData == null ||
            !frame.aData.disableFileWrite) {
            try {
                sys_data.writeInitValue(SystemData.INI_FILE);
            } catch (java.io.IOException ex) {
                msgBox mBox =
                    new msgBox(frame, true, MESSAGE.TYPE_ERROR,
                               MESSAGE.ERR_STORDMI_INI);
                mBox.setVisible(true);
            }                   
            catch (SecurityException ex) {
                msgBox mBox =
                    new msgBox(frame, true, MESSAGE.TYPE_ERROR,
                               MESSAGE.ERR_STORDMI_INI);
                mBox.setVisible(true);
            }              
        }
       	// The dialog hides whether or not the save succeeded, and the new values stay in
       	// SystemData either way.
       	setVisible(false);
    }

    void cancelButton_ActionPerformed(ActionEvent event)
    {
	setVisible(false);
    }

    /**
     * Centers over the parent only when showing, using integer division; a parent at (100,100)
     * sized 800x600 places a 412x361 dialog at (294,219).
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
