/*
 * Shows the bus port association of a selected device in a fixed-layout AWT panel. The constructor
 * places caption and value label pairs with absolute bounds and sets dmiGid to the association
 * group. showData formats fields already held by the selected node, cast to DevData, and makes no
 * request of its own.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.beans.PropertyVetoException;
import java.net.MalformedURLException;

import symantec.itools.multimedia.ImageViewer;
import symantec.itools.net.RelativeURL;

public class bpaPanel extends GPanel
{
	Label bpaTitileLabel;
	Label bpaWidthLabel;
	Label bpaIndexLabel;
	Label bpaSpeedLabel;
	Label bpaIndexValue;
	Label bpaSpeedValue;
	Label bpaWidthValue;
	Label bpaClockingLabel;
	Label bpaClockingValue;
	ImageViewer bpaImageViewer;
  
	/**
	 * Null layout: captions are right-aligned at x=8 with width 204, ending at 212, and values
	 * start at x=220, each pair sharing one y (64, 88, 112, 136).
	 */
	public bpaPanel()
	{
		setLayout(null);
		setSize(397,251);
		bpaTitileLabel = new Label("Bus Port Association");
		bpaTitileLabel.setBounds(60,4,336,24);
		bpaTitileLabel.setFont(new Font("Dialog", Font.BOLD, 16));
		bpaTitileLabel.setForeground(new Color(4194432));
		add(bpaTitileLabel);
		bpaWidthLabel = new Label("Negotiated Width :", Label.RIGHT);
		bpaWidthLabel.setBounds(8,112,204,18);
		bpaWidthLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
		bpaWidthLabel.setForeground(new Color(0));
		add(bpaWidthLabel);
		bpaIndexLabel = new Label("Bus Port  Association Index :", Label.RIGHT);
		bpaIndexLabel.setBounds(8,64,204,18);
		bpaIndexLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
		bpaIndexLabel.setForeground(new Color(0));
		add(bpaIndexLabel);
		bpaSpeedLabel = new Label("Negotiated Speed :", Label.RIGHT);
		bpaSpeedLabel.setBounds(8,88,204,18);
		bpaSpeedLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
		bpaSpeedLabel.setForeground(new Color(0));
		add(bpaSpeedLabel);
		bpaIndexValue = new Label("no data ");
		bpaIndexValue.setBounds(220,64,150,18);
		bpaIndexValue.setFont(new Font("Dialog", Font.PLAIN, 12));
		bpaIndexValue.setForeground(new Color(0));
		add(bpaIndexValue);
		bpaSpeedValue = new Label("no data");
		bpaSpeedValue.setBounds(220,88,150,18);
		bpaSpeedValue.setFont(new Font("Dialog", Font.PLAIN, 12));
		bpaSpeedValue.setForeground(new Color(0));
		add(bpaSpeedValue);
		bpaWidthValue = new Label("no data");
		bpaWidthValue.setBounds(220,112,150,18);
		bpaWidthValue.setFont(new Font("Dialog", Font.PLAIN, 12));
		bpaWidthValue.setForeground(new Color(0));
		add(bpaWidthValue);
		bpaClockingLabel = new Label("Negotiated Transition Clocking :", Label.RIGHT);
		bpaClockingLabel.setBounds(8,136,204,18);
		bpaClockingLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
		bpaClockingLabel.setForeground(new Color(0));
		add(bpaClockingLabel);
		bpaClockingValue = new Label("no data");
		bpaClockingValue.setBounds(220,136,150,18);
		bpaClockingValue.setFont(new Font("Dialog", Font.PLAIN, 12));
		bpaClockingValue.setForeground(new Color(0));
		add(bpaClockingValue);
		bpaImageViewer = new ImageViewer();
		try {
			bpaImageViewer.setImageURL(RelativeURL.getURL("gif/Gbport32.gif"));
		} catch(MalformedURLException e) {
		} catch(PropertyVetoException e) {}
		bpaImageViewer.setBounds(12,2,32,32);
		add(bpaImageViewer);
		// dmiGid names this panel's group; showData itself does not read it.
		dmiGid = SDMS_DEF.BUS_PORT_ASSOCIATION;
	}
    
	/**
	 * Requires selNode to be a DevData, since any other node type throws ClassCastException at the
	 * first cast. A NegSpeed of Integer.MIN_VALUE shows as Unknown; otherwise the unit is
	 * appended, e.g. 40 becomes "40 MBps". NegWidth gets " bits" appended whatever its value, and
	 * Clocking is shown as its plain string value.
	 */
	public void showData()
	{
		bpaIndexValue.setText(String.valueOf(((DevData)selNode).BpId));
		String spd;
		if(((DevData)selNode).NegSpeed == Integer.MIN_VALUE)
			spd = "Unknown";
		else
			spd = String.valueOf(((DevData)selNode).NegSpeed) + " " + "MBps"; 
		bpaSpeedValue.setText(spd);
		bpaWidthValue.setText(String.valueOf(((DevData)selNode).NegWidth) + " " + "bits");
		bpaClockingValue.setText(String.valueOf(((DevData)selNode).Clocking));
	}
}
