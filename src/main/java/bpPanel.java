/*
 * Shows one bus port row in a fixed-position AWT panel. The constructor lays out caption and value
 * widgets and sets the group id. getBPdata sends one DMI get-multiple request keyed on the port
 * number picked by curBp and fills the twelve-slot data array, and showData copies that array into
 * the value widgets. The Previous and Next buttons, wired through SymMouse, move curBp within 0..1
 * and then run reset, getBPdata, the getEnumList calls and showData in that order. selNode, data,
 * curBp, frame and the DMI session sd are inherited, not declared here.
 */
import com.seltavo.jdmi.DmiAttributeData;
import com.seltavo.jdmi.DmiAttributeValues;
import com.seltavo.jdmi.DmiDataType;
import com.seltavo.jdmi.DmiGetMultipleIN;
import com.seltavo.jdmi.DmiGetMultipleOUT;
import com.seltavo.jdmi.DmiMultiRowRequest;
import com.seltavo.jdmi.DmiRowRequest;
import com.seltavo.jxdr.DMIErrorException;

import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;
import java.net.MalformedURLException;

import symantec.itools.awt.BorderPanel;
import symantec.itools.multimedia.ImageViewer;
import symantec.itools.net.RelativeURL;

public class bpPanel extends GPanel
{
	BorderPanel bpInfoPanel;
	Label bpProtocolLabel;
	Label bpSignalLabel;
	Label bpAddrDscrLabel;
	Label bpIsochronousLabel;
	Label bpWidthLabel;
	Label bpTranRateLabel;
	Label bpAttachmentLabel;
	Label bpConnectorTypeLabel;
	Label bpGenderLabel;
	Label bpIndexLabel;
	Label bpProtocolDscrLabel;
	Label bpTypeDscrLabel;
	Label bpIsochronousValue;
	Label bpSignalValue;
	Label bpAddrDscrValue;
	Label bpProtocolValue;
	Label bpIndexValue;
	Label bpWidthValue;
	Label bpTranRateValue;
	Label bpAttachmentValue;
	Label bpConnectorTypeValue;
	Label bpTypeDscrValue;
	Label bpGenderValue;
	TextArea bpProtocolDscrValue;
	Label bpTitleLabel;
	Button bpNextButton;
	Button bpPrevButton;
	ImageViewer imageViewer1;

	public bpPanel() 
	{
		// Both buttons get this same action command, so SymMouse tells them apart by event source,
		// not by command.
		final String bn = "button";
		 
		// Null layout: every child is placed by the absolute setBounds values below, so moving or
		// resizing a widget means editing its coordinates by hand.
		setLayout(null);
		setSize(397,251);
		bpInfoPanel = new BorderPanel();
		// Each bean setter can veto with PropertyVetoException; the empty catches keep the default
		// value and construction carries on.
		try {
			bpInfoPanel.setBevelStyle(0);
		} catch(PropertyVetoException e) {}
		try {
			bpInfoPanel.setPaddingRight(1);
		} catch(PropertyVetoException e) {}
		try {
			bpInfoPanel.setPaddingBottom(1);
		} catch(PropertyVetoException e) {}
		try {
			bpInfoPanel.setPaddingTop(1);
		} catch(PropertyVetoException e) {}
		try {
			bpInfoPanel.setPaddingLeft(1);
		} catch(PropertyVetoException e) {}
		bpInfoPanel.setLayout(null);
		bpInfoPanel.setBounds(4,40,368,226);
		bpInfoPanel.setFont(new Font("Dialog", Font.BOLD, 12));
		add(bpInfoPanel);
		// Captions sit at x=-1 with width 160, right-aligned, and values start at x=162, so a
		// caption and its value share a row by equal y, e.g. Protocol and its value both at y=18.
		bpProtocolLabel = new Label("Protocol :", Label.RIGHT);
		bpProtocolLabel.setBounds(-1,18,160,16);
		bpProtocolLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
		bpProtocolLabel.setForeground(new Color(0));
		bpInfoPanel.add(bpProtocolLabel);
		bpSignalLabel = new Label("Signal Characteristics :", Label.RIGHT);
		bpSignalLabel.setBounds(-1,75,160,16);
		bpSignalLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
		bpSignalLabel.setForeground(new Color(0));
		bpInfoPanel.add(bpSignalLabel);
		bpAddrDscrLabel = new Label("Address Descriptor :", Label.RIGHT);
		bpAddrDscrLabel.setBounds(-1,90,160,16);
		bpAddrDscrLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
		bpAddrDscrLabel.setForeground(new Color(0));
		bpInfoPanel.add(bpAddrDscrLabel);
		bpIsochronousLabel = new Label("Isochronous :", Label.RIGHT);
		bpIsochronousLabel.setBounds(-1,105,160,16);
		bpIsochronousLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
		bpIsochronousLabel.setForeground(new Color(0));
		bpInfoPanel.add(bpIsochronousLabel);
		bpWidthLabel = new Label("Maximum Width :", Label.RIGHT);
		bpWidthLabel.setBounds(-1,120,160,16);
		bpWidthLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
		bpWidthLabel.setForeground(new Color(0));
		bpInfoPanel.add(bpWidthLabel);
		bpTranRateLabel = new Label("Maximum Transfer Rate :", Label.RIGHT);
		bpTranRateLabel.setBounds(-1,135,160,16);
		bpTranRateLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
		bpTranRateLabel.setForeground(new Color(0));
		bpInfoPanel.add(bpTranRateLabel);
		bpAttachmentLabel = new Label("Maximum Attachments :", Label.RIGHT);
		bpAttachmentLabel.setBounds(-1,150,160,16);
		bpAttachmentLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
		bpAttachmentLabel.setForeground(new Color(0));
		bpInfoPanel.add(bpAttachmentLabel);
		bpConnectorTypeLabel = new Label("Connector Type :", Label.RIGHT);
		bpConnectorTypeLabel.setBounds(-1,165,160,16);
		bpConnectorTypeLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
		bpConnectorTypeLabel.setForeground(new Color(0));
		bpInfoPanel.add(bpConnectorTypeLabel);
		bpGenderLabel = new Label("Connector Gender :", Label.RIGHT);
		bpGenderLabel.setBounds(-1,195,160,16);
		bpGenderLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
		bpGenderLabel.setForeground(new Color(0));
		bpInfoPanel.add(bpGenderLabel);
		bpIndexLabel = new Label("Index :", Label.RIGHT);
		bpIndexLabel.setBounds(-1,2,160,16);
		bpIndexLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
		bpIndexLabel.setForeground(new Color(0));
		bpInfoPanel.add(bpIndexLabel);
		bpProtocolDscrLabel = new Label("Protocol Description :", Label.RIGHT);
		bpProtocolDscrLabel.setBounds(-1,34,160,16);
		bpProtocolDscrLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
		bpInfoPanel.add(bpProtocolDscrLabel);
		bpTypeDscrLabel = new Label("Connector Description :", Label.RIGHT);
		bpTypeDscrLabel.setBounds(-1,180,160,16);
		bpTypeDscrLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
		bpInfoPanel.add(bpTypeDscrLabel);
		// Value widgets start as "--" until showData overwrites them.
		bpIsochronousValue = new Label("--");
		bpIsochronousValue.setBounds(162,105,192,16);
		bpIsochronousValue.setFont(new Font("Dialog", Font.PLAIN, 12));
		bpIsochronousValue.setForeground(new Color(0));
		bpInfoPanel.add(bpIsochronousValue);
		bpSignalValue = new Label("--");
		bpSignalValue.setBounds(162,75,192,16);
		bpSignalValue.setFont(new Font("Dialog", Font.PLAIN, 12));
		bpSignalValue.setForeground(new Color(0));
		bpInfoPanel.add(bpSignalValue);
		bpAddrDscrValue = new Label("--");
		bpAddrDscrValue.setBounds(162,90,192,16);
		bpAddrDscrValue.setFont(new Font("Dialog", Font.PLAIN, 12));
		bpAddrDscrValue.setForeground(new Color(0));
		bpInfoPanel.add(bpAddrDscrValue);
		bpProtocolValue = new Label("--");
		bpProtocolValue.setBounds(162,18,192,16);
		bpProtocolValue.setFont(new Font("Dialog", Font.PLAIN, 12));
		bpProtocolValue.setForeground(new Color(0));
		bpInfoPanel.add(bpProtocolValue);
		bpIndexValue = new Label("--");
		bpIndexValue.setBounds(162,2,192,16);
		bpIndexValue.setFont(new Font("Dialog", Font.PLAIN, 12));
		bpIndexValue.setForeground(new Color(0));
		bpInfoPanel.add(bpIndexValue);
		bpWidthValue = new Label("--");
		bpWidthValue.setBounds(162,120,192,16);
		bpWidthValue.setFont(new Font("Dialog", Font.PLAIN, 12));
		bpWidthValue.setForeground(new Color(0));
		bpInfoPanel.add(bpWidthValue);
		bpTranRateValue = new Label("--");
		bpTranRateValue.setBounds(162,135,192,16);
		bpTranRateValue.setFont(new Font("Dialog", Font.PLAIN, 12));
		bpTranRateValue.setForeground(new Color(0));
		bpInfoPanel.add(bpTranRateValue);
		bpAttachmentValue = new Label("--");
		bpAttachmentValue.setBounds(162,150,192,16);
		bpAttachmentValue.setFont(new Font("Dialog", Font.PLAIN, 12));
		bpAttachmentValue.setForeground(new Color(0));
		bpInfoPanel.add(bpAttachmentValue);
		bpConnectorTypeValue = new Label("--");
		bpConnectorTypeValue.setBounds(162,165,192,16);
		bpConnectorTypeValue.setFont(new Font("Dialog", Font.PLAIN, 12));
		bpConnectorTypeValue.setForeground(new Color(0));
		bpInfoPanel.add(bpConnectorTypeValue);
		bpTypeDscrValue = new Label("--");
		bpTypeDscrValue.setBounds(162,180,192,16);
		bpTypeDscrValue.setFont(new Font("Dialog", Font.PLAIN, 12));
		bpTypeDscrValue.setForeground(new Color(0));
		bpInfoPanel.add(bpTypeDscrValue);
		bpGenderValue = new Label("--");
		bpGenderValue.setBounds(162,195,192,16);
		bpGenderValue.setFont(new Font("Dialog", Font.PLAIN, 12));
		bpGenderValue.setForeground(new Color(0));
		bpInfoPanel.add(bpGenderValue);
		// The protocol description gets a read-only TextArea with a vertical scrollbar, 38 pixels
		// tall (y 34 to 72), so a longer text can scroll; the Signal row therefore starts at y=75.
		bpProtocolDscrValue = new TextArea("", 0, 0, TextArea.SCROLLBARS_VERTICAL_ONLY);
		bpProtocolDscrValue.setEditable(false);
		bpProtocolDscrValue.setBounds(162,34,192,38);
		bpProtocolDscrValue.setFont(new Font("Dialog", Font.PLAIN, 12));
		bpProtocolDscrValue.setForeground(new Color(0));
		bpInfoPanel.add(bpProtocolDscrValue);
		bpTitleLabel = new Label("Bus Port Group");
		bpTitleLabel.setBounds(60,4,168,24);
		bpTitleLabel.setFont(new Font("Dialog", Font.BOLD, 16));
		bpTitleLabel.setForeground(new Color(-12582784));
		add(bpTitleLabel);
		bpNextButton = new Button();
		bpNextButton.setActionCommand(bn);
		bpNextButton.setLabel("Next");
		bpNextButton.setBounds(308,4,64,24);
		bpNextButton.setForeground(new Color(0));
		bpNextButton.setBackground(new Color(12632256));
		add(bpNextButton);
		bpPrevButton = new Button();
		bpPrevButton.setActionCommand(bn);
		bpPrevButton.setLabel("Previous");
		bpPrevButton.setBounds(236,4,64,24);
		bpPrevButton.setForeground(new Color(0));
		bpPrevButton.setBackground(new Color(12632256));
		add(bpPrevButton);
		imageViewer1 = new ImageViewer();
		try {
			// A malformed image URL or a veto leaves the viewer without an image, and the panel
			// still builds.
			imageViewer1.setImageURL(RelativeURL.getURL("gif/Gbport32.gif"));
		} catch(MalformedURLException e) {
		} catch(PropertyVetoException e) {}
		imageViewer1.setBounds(0,0,32,32);
		add(imageViewer1);

		// dmiGid is the group id that getBPdata puts into its row request.
		dmiGid = SDMS_DEF.BUS_PORT;
	
		// One listener serves both buttons and forwards each click to this panel's handlers.
		SymMouse aSymMouse = new SymMouse(this);
		bpPrevButton.addMouseListener(aSymMouse);
		bpNextButton.addMouseListener(aSymMouse);
	}
    
	/**
	 * Copies data[0..11] into the value widgets in the same slot order getBPdata fills, so data
	 * must hold at least twelve entries. For a device node the Previous/Next buttons are hidden;
	 * the port number for curBp is only read from a controller node.
	 */
	public void showData()
	{
		if(selNode.getObjectType() == TreeDataObject.TYPE_DEV)
		{
			bpPrevButton.setVisible(false);
			bpNextButton.setVisible(false);
		}

		bpIndexValue.setText(data[0]);
		bpProtocolValue.setText(data[1]);
		bpProtocolDscrValue.setText(data[2]);
		bpSignalValue.setText(data[3]);
		bpAddrDscrValue.setText(data[4]);
		bpIsochronousValue.setText(data[5]);
		bpWidthValue.setText(data[6]);
		bpTranRateValue.setText(data[7]);
		bpAttachmentValue.setText(data[8]);
		bpConnectorTypeValue.setText(data[9]);
		bpTypeDscrValue.setText(data[10]);
		bpGenderValue.setText(data[11]);
	}

	/**
	 * Builds a get-multiple request for one row of group dmiGid in component sd.cid, keyed by
	 * attribute 1 equal to the current bus port number, and stores the twelve returned attributes
	 * as strings in data. Integer attributes become decimal text, and string attributes have NULs
	 * turned to spaces and are trimmed.
	 */
	void getBPdata()
	{
		DmiGetMultipleIN   MultiIn = new DmiGetMultipleIN();
		DmiGetMultipleOUT  MultiOut = new DmiGetMultipleOUT();
		DmiRowRequest      myRequest;
		int error = 0;
		// Stays 0 unless the selected node is a controller; a value of 0 or less skips the request
		// entirely, leaving data as it was.
		int curBusPort = 0;

		MultiIn.handle = sd.handle;         // Store handle
		// Build the request
		MultiIn.mreq = new DmiMultiRowRequest();
		// Exactly one row request is sent, so the reply is read from mdata.list[0].
		MultiIn.mreq.list = new DmiRowRequest[1];
		MultiIn.mreq.list[0] = new DmiRowRequest();
		myRequest = MultiIn.mreq.list[0];
		myRequest.cid = sd.cid;
		myRequest.gid = dmiGid;
		myRequest.ids = null;
		// Now the key list
		myRequest.keyList = new DmiAttributeValues();
		myRequest.keyList.list = new DmiAttributeData[1];
		myRequest.keyList.list[0] = new DmiAttributeData();
		// Key attribute id 1 selects the row; its value is set below once the port number is
		// known.
		myRequest.keyList.list[0].id.value = 1;
		// The MIF_INTEGER key type is paired with the integer field set on the next lines.
		myRequest.keyList.list[0].data.type.value = DmiDataType.MIF_INTEGER;
		if(selNode.getObjectType() == TreeDataObject.TYPE_CTLR)
			curBusPort = ((CntrlData)selNode).BusPort[curBp];
		myRequest.keyList.list[0].data.integer.value = curBusPort;

		if(curBusPort > 0)
		{
			try
			{
				// The command code is passed as a short, and the reply is read from MultiOut
				// afterwards.
				sd.clnt.ExecCmd((short)525, MultiIn, MultiOut);
			}
			catch(DMIErrorException e)
			{
				// A DMI error is shown in a modal box, and its code is recorded so the reply is
				// not read.
				error = e.DMIError;
				msgBox msgB = new msgBox(frame, "error", true, MESSAGE.TYPE_ERROR, e.DMIError, MESSAGE.ERR_GETMULTIPLE);
				msgB.setVisible(true);
			}
			catch(Exception e)
			{
				// Any other failure sets the nonzero marker 5 so the store step is skipped; the
				// message carries the exception text.
				error = 5;
				String msg = "dmiGetMultiple" + e.toString();
				msgBox msgB = new msgBox(frame, "error", true, MESSAGE.TYPE_ERROR, 0, msg);
				msgB.setVisible(true);
			}

			// Reads by position: values.list[n] goes to data[n] for n = 0..11, so the reply must
			// carry twelve attributes in this order, or an ArrayIndexOutOfBoundsException is
			// thrown.
			if(error == 0)
			{
				// Store response data
				data[0] = String.valueOf(MultiOut.mdata.list[0].values.list[0].data.integer.value);
				data[1] = String.valueOf(MultiOut.mdata.list[0].values.list[1].data.integer.value);
				data[2] = MultiOut.mdata.list[0].values.list[2].data.string.body;
				// Turns every NUL, interior ones included, into a space before trimming, e.g.
				// "ABC\0\0" becomes "ABC".
				data[2] = data[2].replace('\0', ' ');
				data[2] = data[2].trim(); 
				data[3] = String.valueOf(MultiOut.mdata.list[0].values.list[3].data.integer.value);
				data[4] = MultiOut.mdata.list[0].values.list[4].data.string.body;
				data[4] = data[4].replace('\0', ' ');
				data[4] = data[4].trim(); 
				data[5] = String.valueOf(MultiOut.mdata.list[0].values.list[5].data.integer.value);
				data[6] = String.valueOf(MultiOut.mdata.list[0].values.list[6].data.integer.value);
				// Show "Unknown" when the value is not available
				int tempD = MultiOut.mdata.list[0].values.list[7].data.integer.value;
				// Integer.MIN_VALUE marks an unavailable transfer rate, shown as Unknown rather
				// than -2147483648.
				if(tempD == Integer.MIN_VALUE)
					data[7] = "Unknown";
				else
					data[7] = String.valueOf(tempD); 
				tempD = MultiOut.mdata.list[0].values.list[8].data.integer.value;
				// The same sentinel check applies to the attachment count in slot 8.
				if(tempD == Integer.MIN_VALUE)
					data[8] = "Unknown";
				else
					data[8] = String.valueOf(tempD); 
				data[9] = String.valueOf(MultiOut.mdata.list[0].values.list[9].data.integer.value);
				data[10] = MultiOut.mdata.list[0].values.list[10].data.string.body;
				data[10] = data[10].replace('\0', ' ');
				data[10] = data[10].trim(); 
				data[11] = String.valueOf(MultiOut.mdata.list[0].values.list[11].data.integer.value);
			}
			else
			{
				// If error make fields as no data
				for(int i = 0; i < 12; i++)
				data[i] = DfltStr.str;
			}
		}
	}

	/**
	 * Steps back one bus port and redraws; at curBp 0 only an info box is shown and nothing is
	 * fetched again.
	 */
	void bpPrevButton_MouseClicked(MouseEvent event)
	{
		// show info about previous bus port
		if(curBp == 0)
		{
			msgBox msgB = new msgBox(frame, "info", true, MESSAGE.TYPE_INFO,0, "You are at the first row.");
			msgB.setVisible(true);
		}
		else
		{
			curBp--;
			// The fetch fills data before the getEnumList calls and showData run; Next uses the
			// same sequence.
			reset();
			getBPdata();
			// The first arguments, 1, 6, 9 and 11, are the data slots for protocol, width,
			// connector type and gender.
			getEnumList(1, 5);
			getEnumList(6, 3);
			getEnumList(9, 2);
			getEnumList(11, 3);
			showData();
		}
	}

	/**
	 * Mirrors the Previous handler with a fixed upper bound of curBp 1, so only BusPort[0] and
	 * BusPort[1] can be reached by stepping.
	 */
	void bpNextButton_MouseClicked(MouseEvent event)
	{
		// show info about next bus port
		if(curBp == 1)
		{
			msgBox msgB = new msgBox(frame, "info", true, MESSAGE.TYPE_INFO,0, "You have reached the last row.");
			msgB.setVisible(true);
		}
		else
		{
			curBp++;
			reset();
			getBPdata();
			getEnumList(1, 5);
			getEnumList(6, 3);
			getEnumList(9, 2);
			getEnumList(11, 3);
			showData();
		}
	}

	/**
	 * Being static, the listener has no implicit link to the panel and keeps an explicit owner;
	 * clicks from any other source are ignored.
	 */
	static class SymMouse extends java.awt.event.MouseAdapter
	{
		public void mouseClicked(MouseEvent event)
		{
			Object object = event.getSource();
			if (object == owner.bpPrevButton)
				owner.bpPrevButton_MouseClicked(event); 
			else if (object == owner.bpNextButton)
				owner.bpNextButton_MouseClicked(event); 
		}
		SymMouse(bpPanel o)
		{
			owner = o;
		}
		private bpPanel owner;
	}
}
