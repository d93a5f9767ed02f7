/*
 * Shows a summary for one storage device: its name as the title, a picture, status and media icons
 * in a beveled frame, and five rows of transfer and address details. The constructor lays out
 * every component at fixed pixel bounds with "--" as the placeholder value. showData casts the
 * inherited selNode to DevData and rewrites the title, icons and value labels from its fields, so
 * selNode must hold a DevData before it runs. The capacity and address values are reached by
 * position inside the info panel rather than through their fields, which ties showData to the
 * constructor's add order.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.Rectangle;
import java.beans.PropertyVetoException;
import java.net.MalformedURLException;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.ImagePanel;
import symantec.itools.awt.shape.Rect;
import symantec.itools.multimedia.ImageViewer;
import symantec.itools.net.RelativeURL;

public class dsPanel extends GPanel {
    Label  dsTitleLabel;
    BorderPanel dsInfoPanel;
    Label  dsCapacityLabel;
    Label  dsAddrLabel;
    Label  dsCapacityValue;
    Label  dsAddrValue;
    Label  dsSpeedLabel;
    Label  dsWidthLabel ;
    Label  dsSpeedValue;
    Label  dsWidthValue ;
    Label dsClockingLabel;
    Label dsClockingValue;
    /**
     * Hidden at construction; showData shows it only when the device reports removable media.
     */
    ImagePanel dsMediaLoadedImage;
    ImagePanel dsStatusImage;
    ImageViewer dsImageViewer;
    ImageViewer imageViewer1;
    /**
     * Beveled rectangle spanning x 285 to 345, framing the status icon at x=297 and the media icon
     * at x=315.
     */
    Rect rect1;

    public dsPanel() {
      setLayout(null);
      setSize(375,251);
      dsTitleLabel = new Label("Storage Device Summary");
      dsTitleLabel.setBounds(new Rectangle(60, 6, 312, 24));
      dsTitleLabel.setFont(new Font("Dialog", Font.BOLD, 16));
      dsTitleLabel.setForeground(new Color(-12582784));
      add(dsTitleLabel, null);
      dsInfoPanel = new BorderPanel();
      try {
	dsInfoPanel.setBevelStyle(0);
      } catch (PropertyVetoException e) {
      }
      try {
	dsInfoPanel.setPaddingRight(1);
      } catch (PropertyVetoException e) {
      }
      try {
	dsInfoPanel.setPaddingBottom(1);
      } catch (PropertyVetoException e) {
      }
      try {
	dsInfoPanel.setPaddingTop(1);
      } catch (PropertyVetoException e) {
      }
      try {
	dsInfoPanel.setPaddingLeft(1);
      } catch (PropertyVetoException e) {
      }
      dsInfoPanel.setLayout(null);
      // The info panel spans x 7 to 372 and y 154 to 258; showData finds it again with
      // getComponentAt(16,154), so moving it off that point breaks the lookup and the cast.
      dsInfoPanel.setBounds(new Rectangle(7, 154, 365, 104));
      add(dsInfoPanel, null);
      // Add order matters: the capacity caption is child 0, the address caption child 1, the
      // capacity value child 2 and the address value child 3, and showData reads children 2 and 3
      // by index.
      dsCapacityLabel = new Label("Capacity :", Label.RIGHT);
      dsCapacityLabel.setBounds(new Rectangle(4, 40, 170, 16));
      dsCapacityLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
      dsCapacityLabel.setForeground(new Color(0));
      dsInfoPanel.add(dsCapacityLabel, null);
      dsAddrLabel = new Label("SCSI Address :", Label.RIGHT);
      dsAddrLabel.setBounds(new Rectangle(4, 58, 170, 16));
      dsAddrLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
      dsAddrLabel.setForeground(new Color(0));
      dsInfoPanel.add(dsAddrLabel, null);
      dsCapacityValue = new Label("--");
      dsCapacityValue.setBounds(new Rectangle(182, 40, 160, 16));
      dsCapacityValue.setFont(new Font("Dialog", Font.PLAIN, 12));
      dsCapacityValue.setForeground(new Color(0));
      dsInfoPanel.add(dsCapacityValue, null);
      dsAddrValue = new Label("--");
      dsAddrValue.setBounds(new Rectangle(182, 58, 160, 16));
      dsAddrValue.setFont(new Font("Dialog", Font.PLAIN, 12));
      dsAddrValue.setForeground(new Color(0));
      dsInfoPanel.add(dsAddrValue, null);
      dsSpeedLabel = new Label("Negotiated Data Rate :", Label.RIGHT);
      dsSpeedLabel.setBounds(new Rectangle(4, 4, 170, 16));
      dsSpeedLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
      dsSpeedLabel.setForeground(new Color(0));
      dsInfoPanel.add(dsSpeedLabel, null);
      dsWidthLabel  = new Label("Negotiated Data Width :", Label.RIGHT);
      dsWidthLabel.setBounds(new Rectangle(4, 22, 170, 16));
      dsWidthLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
      dsWidthLabel.setForeground(new Color(0));
      dsInfoPanel.add(dsWidthLabel, null);
      dsSpeedValue  = new Label("--");
      dsSpeedValue.setBounds(new Rectangle(182, 4, 160, 16));
      dsSpeedValue.setFont(new Font("Dialog", Font.PLAIN, 12));
      dsSpeedValue.setForeground(new Color(0));
      dsInfoPanel.add(dsSpeedValue, null);
      dsWidthValue  = new Label("--");
      dsWidthValue.setBounds(new Rectangle(182, 22, 160, 16));
      dsWidthValue.setFont(new Font("Dialog", Font.PLAIN, 12));
      dsWidthValue.setForeground(new Color(0));
      dsInfoPanel.add(dsWidthValue, null);
      dsClockingLabel = new Label("Transition Clocking :", Label.RIGHT);
      dsClockingLabel.setBounds(new Rectangle(4, 76, 170, 16));
      dsInfoPanel.add(dsClockingLabel, null);

      dsClockingValue = new Label("--");
      dsClockingValue.setBounds(new Rectangle(182, 76, 160, 16));
      dsClockingValue.setFont(new Font("Dialog", Font.PLAIN, 12));
      dsClockingValue.setForeground(new Color(0));
      dsInfoPanel.add(dsClockingValue, null);
      dsMediaLoadedImage = new ImagePanel();
      try {
	dsMediaLoadedImage.setImageURL(RelativeURL.getURL("gif/Smedin.gif"));
      } catch (MalformedURLException e) {
      } catch (PropertyVetoException e) {
      }
      try {
	dsMediaLoadedImage.setStyle(2);
      } catch (PropertyVetoException e) {
      }
      dsMediaLoadedImage.setLayout(null);
      dsMediaLoadedImage.setVisible(false);
      dsMediaLoadedImage.setBounds(new Rectangle(315, 42, 16, 16));
      add(dsMediaLoadedImage, null);
      dsStatusImage = new ImagePanel();
      try {
	dsStatusImage.setImageURL(RelativeURL.getURL("gif/SdevOK.gif"));
      } catch (MalformedURLException e) {
      } catch (PropertyVetoException e) {
      }
      try {
	dsStatusImage.setStyle(2);
      } catch (PropertyVetoException e) {
      }
      dsStatusImage.setLayout(null);
      dsStatusImage.setBounds(new Rectangle(297, 42, 16, 16));
      add(dsStatusImage, null);
      dsImageViewer = new ImageViewer();
      try {
	dsImageViewer.setImageURL(RelativeURL.getURL("gif/cd16.gif"));
      } catch (MalformedURLException e) {
      } catch (PropertyVetoException e) {
      }
      dsImageViewer.setBounds(new Rectangle(69, 39, 150, 112));
      add(dsImageViewer, null);
      imageViewer1 = new ImageViewer();
      try {
	imageViewer1.setImageURL(RelativeURL.getURL("gif/disk32.gif"));
      } catch (MalformedURLException e) {
      } catch (PropertyVetoException e) {
      }
      imageViewer1.setBounds(new Rectangle(12, 2, 32, 32));
      add(imageViewer1, null);
      rect1 = new Rect();
      try {
	rect1.setBevelStyle(1);
      } catch (PropertyVetoException e) {
      }
      rect1.setBounds(new Rectangle(285, 37, 60, 25));
      add(rect1, null);

      // Sets the inherited group id to -2; ddPanel sets the same field to
      // SDMS_DEF.STORAGE_DEVICES.
      dmiGid=-2;

    }


   public void showData() {

	// Throws ClassCastException if selNode is not a DevData, and NullPointerException at the first
	// field read if it is null.
	DevData nd=(DevData)this.selNode;

	dsTitleLabel.setText( nd.Manufacturer + " " + nd.Model );

	// status 3 is OK, 5 and 6 are errors, anything else is a warning
	if(nd.Status == 3 )
	   	try { dsStatusImage.setImageURL(RelativeURL.getURL("gif/SdevOK.gif")); }
  			catch (MalformedURLException e)		{}
  			catch (PropertyVetoException e)		{}

	else if( nd.Status == 5 || nd.Status == 6 )
	   	try { dsStatusImage.setImageURL(RelativeURL.getURL("gif/SdevErr.gif")); }
  			catch (MalformedURLException e)		{}
  			catch (PropertyVetoException e)		{}
	else
	   	try { dsStatusImage.setImageURL(RelativeURL.getURL("gif/SdevWarn.gif")); }
  			catch (MalformedURLException e)		{}
  			catch (PropertyVetoException e)		{}

	// The media icon depends on two flags: with RmvMedia equal to 1, MediaLoaded picks the in or
	// out gif; any other RmvMedia value hides the icon whatever MediaLoaded holds.
	if( nd.RmvMedia==1 ) {	
	if( nd.MediaLoaded==1 )
	    try { dsMediaLoadedImage.setImageURL(RelativeURL.getURL("gif/Smedin.gif")); }
	       catch (MalformedURLException e)		{}
	       catch (PropertyVetoException e)		{}
	   else
	       try { dsMediaLoadedImage.setImageURL(RelativeURL.getURL("gif/Smedout.gif")); }
	       catch (MalformedURLException e)		{}
	       catch (PropertyVetoException e)		{}
	    dsMediaLoadedImage.setVisible(true);
	 }else
	    dsMediaLoadedImage.setVisible(false);


	// Point (16,154) lies on the top edge of dsInfoPanel, so this returns that panel; child 2 is
	// dsCapacityValue, per the constructor's add order.
	BorderPanel bpnl= (BorderPanel)getComponentAt(16,154);
		Label lbl= (Label)bpnl.getComponent(2);
		long capcity= nd.Capacity;
		if( capcity<0 ) {
		    lbl.setText("Unknown");
		}
		else  {
			// Dividing by 1024 twice truncates, and 10*1024 MB is the switch point. For example,
			// 5368709120 gives 5120 and "5120 MB", 21474836480 gives 20480 and "20.0 GB", and
			// 11010048000 gives 10500 and "10.25390625 GB", because the double is printed
			// unrounded.
			long mb= capcity / 1024 / 1024;
			if( mb>= (10*1024) ) {
				double gb= mb / 1024.0;
			    lbl.setText( String.valueOf(gb) + " GB");
			}
	   		else {
			    lbl.setText( String.valueOf(mb) + " MB");
			}
		}

		// For example, controller 0, SCSI id 3 and LUN 0 give "<0:3:0>", which goes into child 3,
		// dsAddrValue.
		String addr = "<" + nd.Cntrl + ":" + nd.ScsiId + ":" + nd.Lun + ">";
		lbl= (Label)bpnl.getComponent(3);
		lbl.setText(addr);

		String speed;
		// Any value but Integer.MIN_VALUE, zero included, is printed with " MBps".
		if( nd.NegSpeed == Integer.MIN_VALUE )
			speed="Unknown";
		else
			speed= String.valueOf(nd.NegSpeed) + " MBps";
		dsSpeedValue.setText( speed );

		// Unlike speed, width has no check for an unknown value, so any NegWidth is printed as is.
		String width= String.valueOf(nd.NegWidth) + " Bits";
		dsWidthValue.setText( width );

		// The clocking row always shows this fixed text; nothing from nd is read for it.
		String clocking= "Not Supported";
		dsClockingValue.setText( clocking );


    }

}
