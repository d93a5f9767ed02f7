/*
 * A dialog where the user picks a machine name and an RPC type (DCE or ONC) to connect to. It is
 * pre-filled from the recent-machine list in the parent frame's SystemData. Picking an entry in
 * the recent list copies that name and its stored RPC type into the text field and radio buttons.
 * OK writes hostName, rpcType and connectOk into the frame's SystemData, records the name in the
 * recent list and saves the list to the INI file unless file writes are disabled. Cancel hides the
 * dialog and resets the system data. The dialog only hides itself, so the caller reads the outcome
 * from SystemData.
 */
import java.awt.Button;
import java.awt.Checkbox;
import java.awt.CheckboxGroup;
import java.awt.Choice;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Label;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.WindowEvent;
import java.net.MalformedURLException;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.ImagePanel;

public class ConnectDialog extends Dialog
{
	Frame1 f;
	SystemData sd1;

	public ConnectDialog(Frame1 s, boolean modal)
	{
		super(s, modal);
		f = s;
		// sd1 is the SystemData seen at construction; the item handler indexes its arrays, while
		// the OK handler rereads f.sys_data.
		sd1 = f.sys_data;
		
		// With a null layout every child uses the absolute bounds below; addNotify later shifts
		// them by the frame insets.
		setLayout(null);
		setVisible(false);
		setSize(407,214);
		// 12632256 is 0xC0C0C0, a light gray.
		setBackground(new Color(12632256));
		nameLabel = new Label("Enter Name / IP Address:");
		nameLabel.setBounds(62,45,162,23);
		add(nameLabel);
		okButton = new Button();
		okButton.setLabel("OK");
		okButton.setBounds(86,168,100,32);
		add(okButton);
		label3 = new Label("Enter the Internet Name of the machine to be managed:");
		label3.setBounds(16,12,324,23);
		label3.setFont(new Font("Dialog", Font.PLAIN, 12));
		add(label3);
		cancelButton = new Button();
		cancelButton.setLabel("Cancel");
		cancelButton.setBounds(214,168,100,32);
		add(cancelButton);
		Group1 = new CheckboxGroup();
		// Both checkboxes share Group1, so they act as radio buttons, with DCE checked by default.
		dceButton = new Checkbox("DCE", Group1, true);
		dceButton.setBounds(240,114,60,23);
		add(dceButton);
		oncButton = new Checkbox("ONC", Group1, false);
		oncButton.setBounds(314,115,60,23);
		add(oncButton);
		typeLabel = new Label("RPC Type:");
		typeLabel.setBounds(62,114,124,23);
		add(typeLabel);
		nameList = new Choice();
		add(nameList);
		nameList.setBounds(236,74,154,28);
		nameField = new TextField();
		nameField.setBounds(236,44,152,28);
		add(nameField);
		label1 = new Label("OR Use a recent connection:");
		label1.setBounds(62,76,162,23);
		add(label1);
		borderPanel1 = new BorderPanel();
		try {borderPanel1.setBevelStyle(0);}  catch (java.beans.PropertyVetoException e) {}
		borderPanel1.setLayout(null);
		borderPanel1.setBounds(4,0,400,158);
		add(borderPanel1);
		imagePanel1 = new ImagePanel();
		try { imagePanel1.setImageURL(symantec.itools.net.RelativeURL.getURL("gif/Tconnect.gif")); }  catch (MalformedURLException e) {}  catch (java.beans.PropertyVetoException e) {}
		try {imagePanel1.setStyle(2);}  catch (java.beans.PropertyVetoException e) {}
		imagePanel1.setLayout(null);
		imagePanel1.setBounds(2,28,32,32);
		borderPanel1.add(imagePanel1);
		setTitle("Connect");

		// fill in the recent connections, preselecting the first one
		for (int i=0; i<sd1.num_machines; i++)
			nameList.addItem(sd1.machineName[i]);
		// Slot 0 is read whatever num_machines is, so the name and type arrays need at least one
		// slot; RPC type 0 maps to DCE and 1 to ONC.
		nameField.setText(sd1.machineName[0]);
		dceButton.setState(sd1.machineRpcType[0] == 0);
		oncButton.setState(sd1.machineRpcType[0] == 1);

		//{{REGISTER_LISTENERS
		SymWindow aSymWindow = new SymWindow(this);
		// Closing the window only hides the dialog (see ConnectDialog_WindowClosing) and leaves
		// SystemData untouched.
		this.addWindowListener(aSymWindow);
		SymAction lSymAction = new SymAction();
		okButton.addActionListener(lSymAction);
		cancelButton.addActionListener(lSymAction);
		SymItem lSymItem = new SymItem();
		nameList.addItemListener(lSymItem);
		//}}
		
	}

	/**
	 * Set once the inset shift in addNotify has run, so a second addNotify does not move the
	 * children again.
	 */
	boolean fComponentsAdjusted = false;
	Label nameLabel;
	Button okButton;
	Label label3;
	Button cancelButton;
	Checkbox dceButton;
	CheckboxGroup Group1;
	Checkbox oncButton;
	Label typeLabel;
	Choice nameList;
	TextField nameField;
	Label label1;
	BorderPanel borderPanel1;
	ImagePanel imagePanel1;
	
	public void   addNotify ()
	{
		// The design size is taken before super.addNotify, because insets are only known once the
		// peer exists.
		Dimension size = getSize();

		super.addNotify();

		if (fComponentsAdjusted)
			return;
		
		// Grows the dialog by its insets so the client area keeps the designed 407x214.
		setSize(insets().left + insets().right + size.width,insets().top + insets().bottom + size.height);
		
		Component[]	components = getComponents();    //Adjust the components
		
		for  (int i=0; i<components.length; i++)
		{
			Point point = components[i].getLocation();

			point.translate(insets().left, insets().top);
			components[i].setLocation(point);
		}
		
		fComponentsAdjusted = true;
	}
	public ConnectDialog(Frame1 p, String title, boolean modal) {
		this(p, modal);
		setTitle(title);
	}
	/**
	 * Centers the dialog over its parent when shown.
	 */
	public void setVisible(boolean b) 
	{
		if(b) 
		{
			Rectangle r1 = getParent().getBounds();
			Rectangle r2 = getBounds();
			// Centers on the parent; for a parent at (100,100) sized 800x600 the dialog goes to x
			// = 100+(800-407)/2 = 296 and y = 100+(600-214)/2 = 293.
			setLocation(r1.x+(r1.width-r2.width)/2,r1.y+(r1.height-r2.height)/2);
		}
		super.setVisible(b);
	}
	static class SymWindow extends java.awt.event.WindowAdapter
	{
		private ConnectDialog adaptee;
		public void windowClosing(java.awt.event.WindowEvent event)
		{
			if(event.getSource() == adaptee)
			{
				adaptee.ConnectDialog_WindowClosing(event);
			}
		}

		SymWindow(ConnectDialog adaptee)
		{
			this.adaptee= adaptee;
		}
	}

	void ConnectDialog_WindowClosing(WindowEvent event)
	{
		// close the dialog
		setVisible(false);  
	}	

	class SymAction implements java.awt.event.ActionListener 
	{
		public void actionPerformed(java.awt.event.ActionEvent event)
		{
			Object object = event.getSource();
			if(object == okButton)
				okButton_ActionPerformed(event);
			else if(object == cancelButton)
				cancelButton_ActionPerformed(event);
		}
	}
	void okButton_ActionPerformed(ActionEvent event)
	{
		SystemData	sd = f.sys_data;
		String	str_name;
		boolean	find;

	    find = false;
		// connectOk is set before any check, so it is 1 even if the method returns early below.
		sd.connectOk = 1;
	    try {
		    // If reading the field throws, the host falls back to "localhost".
		    sd.hostName = nameField.getText();
	    }
	    catch (Exception e) {
			sd.hostName = "localhost";
	    }

		// If neither box is checked, rpcType keeps its previous value.
		if (dceButton.getState() == true)
			sd.rpcType = 0;
		else if (oncButton.getState() == true)
			sd.rpcType = 1;

		str_name = nameField.getText();
		// On a null name the list is not updated, nothing is saved and the dialog stays open.
		if (str_name == null)
			return;

	    // An empty or full list takes this branch. A name already in the list only gets its type
	    // updated. A new name overwrites slot 0, and the count rises only from 0 to 1, so a full
	    // list stays at MAX_MACHINES.
	    if (sd.num_machines == 0 || sd.num_machines >= SystemData.MAX_MACHINES) {
	    	find = false;
		    // do a search from 0 to num_machine
		    for (int i=0; i<sd.num_machines; i++) {
				// compareTo gives an exact, case-sensitive match.
				if (str_name.compareTo(sd.machineName[i]) == 0) {
					find = true;
					sd.machineRpcType[i] = sd.rpcType;
					break;
				}
			}
	    	
	    	if (!find) {
		    	sd.machineName[0] = str_name;
			    sd.machineRpcType[0] = sd.rpcType;
				if (sd.num_machines < SystemData.MAX_MACHINES)
					sd.num_machines++;
	    	}
	    }
	    else {
		    // With 0 < num_machines < MAX_MACHINES, a new name is appended. For example, with 3
		    // entries it goes to slot 3 and the count becomes 4.
		    find = false;
		    // do a search from 0 to num_machine
		    for (int i=0; i<sd.num_machines; i++) {
		    	if (str_name.compareTo(sd.machineName[i]) == 0) {
		    		find = true;
					sd.machineRpcType[i] = sd.rpcType;
		    		break;
		    	}
		    }
		    if (!find) {
		    	sd.machineName[sd.num_machines] = str_name;
			    sd.machineRpcType[sd.num_machines] = sd.rpcType;
			    sd.num_machines++;
		    }
		}

		// A null aData means saving goes ahead; otherwise its disableFileWrite flag decides.
		if ((f.aData == null) || (f.aData.disableFileWrite == false)) {
		    try {
				sd.writeInitValue(SystemData.INI_FILE);
		    }
		    catch (java.io.IOException e) {
		    	// Save failures show a modal error box, and the dialog still hides afterwards.
		    	new msgBox(f, true, MESSAGE.TYPE_ERROR, MESSAGE.ERR_STORDMI_INI).setVisible(true);
		    }
		    catch (java.lang.SecurityException e) {
				new msgBox(f, true, MESSAGE.TYPE_ERROR, MESSAGE.ERR_SECURITY).setVisible(true);
			}
		}

		setVisible(false);
	}
	void cancelButton_ActionPerformed(ActionEvent event)
	{
		// Cancel hides the dialog first, then clears the frame's current SystemData.
		setVisible(false);
		f.sys_data.reset_data();
	}
	class SymItem implements java.awt.event.ItemListener 
	{
		public void itemStateChanged(java.awt.event.ItemEvent event) 
		{
			Object object = event.getSource();
			if (object == nameList)
				nameList_ItemStateChanged(event);
		}
	}
	void nameList_ItemStateChanged(ItemEvent event) 
	{
		nameField.setText(nameList.getSelectedItem());
		
		// Choice indices line up with machineName indices because the constructor filled the list
		// in array order.
		if (sd1.machineRpcType[nameList.getSelectedIndex()] == 0)
			dceButton.setState(true);
		else
			dceButton.setState(false);

		if (sd1.machineRpcType[nameList.getSelectedIndex()] == 1)
			oncButton.setState(true);
		else
			oncButton.setState(false);
	}
}
