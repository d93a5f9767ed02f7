/*
 * Builds a fixed-layout panel that shows nine fields of one subcomponent software entry. It has a
 * title with an icon, a column of right-aligned captions and a column of value controls beside
 * them. The constructor lays out every control and sets the inherited dmiGid group code. showData
 * then copies the inherited data strings into the value controls. showData assumes data holds at
 * least nine entries and must run after construction.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.TextArea;
import java.beans.PropertyVetoException;
import java.net.MalformedURLException;

import symantec.itools.multimedia.ImageViewer;
import symantec.itools.net.RelativeURL;

public
class ssPanel extends GPanel
{
    /**
     * Caption fields (ending in Label) and value fields (ending in Value) come in pairs that share
     * a row, and each one is created in the constructor.
     */
    Label ssTitileLabel   = null;
    ImageViewer ssImageViewer = null;
    Label  ssTypeLabel    = null;
    Label  ssVersionLabel = null;
    Label  ssDescriptionLabel = null;
    Label  ssLanguageLabel = null;
    Label  ssIdCodeLabel = null;
    Label  fssInterfaceDescLabel = null;
    Label  ssInterfaceVersionLabel = null;
    Label  ssIndexLabel = null;
    Label  ssVendorLabel = null;
    Label  ssTypeValue = null;
    Label  ssIndexValue = null;
    Label  ssVendorValue = null;
    Label  ssIdCodeValue = null;
    Label  ssLanguageValue = null;
    Label  ssInterfaceDescValue = null;
    Label  ssInterfaceVersionValue = null;
    Label  ssVersionValue = null;
    /**
     * Description is the only multi-line value, so it uses a read-only TextArea instead of a
     * Label.
     */
    TextArea ssDescriptionValue = null;


    //Construct the panel
    public ssPanel()
    {
        //{{INIT_CONTROLS
        setLayout(null);
        // With a null layout, every control needs explicit bounds. The rows sit at y 48, 66, 84,
        // 102, 120, 174, 194, 214 and 234. Captions start at x 2 and are 150 wide; values start at
        // x 160 and are 224 wide, all inside the 397 by 251 panel.
        setSize(397,251);
        ssTitileLabel = new Label("SubComponent Software");
        // The title starts at x 60 to leave room for the 32 by 32 icon placed at x 12.
        ssTitileLabel.setBounds(60,4,336,24);
        ssTitileLabel.setFont(new Font("Dialog", Font.BOLD, 16));
        ssTitileLabel.setForeground(new Color(-12582784));
        add(ssTitileLabel);
        ssImageViewer = new ImageViewer();
        try {
		  	// The icon path is relative. Both exceptions are ignored, so a failure leaves the
		  	// viewer without an image and construction continues.
		  	ssImageViewer.setImageURL(RelativeURL.getURL("gif/Gsw32.gif"));
        } catch (MalformedURLException e) { 
        } catch (PropertyVetoException e) {} 
        
        ssImageViewer.setBounds(12,0,32,32);
        add(ssImageViewer);
        // Captions are right-aligned in a 150-pixel column so that their colons line up against
        // the value column, which starts at x 160.
        ssTypeLabel = new Label("Type :",Label.RIGHT);
        ssTypeLabel.setBounds(2,66,150,16);
        ssTypeLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        ssTypeLabel.setForeground(new Color(0));
        add(ssTypeLabel);
        ssVersionLabel = new Label("Version :",Label.RIGHT);
        ssVersionLabel.setBounds(2,102,150,16);
        ssVersionLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        ssVersionLabel.setForeground(new Color(0));
        add(ssVersionLabel);
        ssDescriptionLabel = new Label("Description :",Label.RIGHT);
        ssDescriptionLabel.setBounds(2,120,150,16);
        ssDescriptionLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        ssDescriptionLabel.setForeground(new Color(0));
        add(ssDescriptionLabel);
        ssLanguageLabel = new Label("Language Edition :",Label.RIGHT);
        ssLanguageLabel.setBounds(2,194,150,16);
        ssLanguageLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        ssLanguageLabel.setForeground(new Color(0));
        add(ssLanguageLabel);
        ssIdCodeLabel = new Label("Identification Code :",Label.RIGHT);
        ssIdCodeLabel.setBounds(2,174,150,16);
        ssIdCodeLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        ssIdCodeLabel.setForeground(new Color(0));
        add(ssIdCodeLabel);
        fssInterfaceDescLabel = new Label("Interface Description :",Label.RIGHT);
        fssInterfaceDescLabel.setBounds(2,214,150,16);
        fssInterfaceDescLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        fssInterfaceDescLabel.setForeground(new Color(0));
        add(fssInterfaceDescLabel);
        ssInterfaceVersionLabel = new Label("Interface Version :",Label.RIGHT);
        ssInterfaceVersionLabel.setBounds(2,234,150,16);
        ssInterfaceVersionLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        ssInterfaceVersionLabel.setForeground(new Color(0));
        add(ssInterfaceVersionLabel);
        ssIndexLabel = new Label("Software Index :",Label.RIGHT);
        ssIndexLabel.setBounds(2,48,150,16);
        ssIndexLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        ssIndexLabel.setForeground(new Color(0));
        add(ssIndexLabel);
        ssVendorLabel = new Label("Vendor :",Label.RIGHT);
        ssVendorLabel.setBounds(2,84,150,16);
        ssVendorLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        ssVendorLabel.setForeground(new Color(0));
        add(ssVendorLabel);
        // Each value label shows no data until showData replaces it.
        ssTypeValue = new Label("no data");
        ssTypeValue.setBounds(160,66,224,16);
        ssTypeValue.setFont(new Font("Dialog", Font.PLAIN, 12));
        ssTypeValue.setForeground(new Color(0));
        add(ssTypeValue);
        ssIndexValue = new Label("no data");
        ssIndexValue.setBounds(160,48,224,16);
        ssIndexValue.setFont(new Font("Dialog", Font.PLAIN, 12));
        ssIndexValue.setForeground(new Color(0));
        add(ssIndexValue);
        ssVendorValue = new Label("no data");
        ssVendorValue.setBounds(160,84,224,16);
        ssVendorValue.setFont(new Font("Dialog", Font.PLAIN, 12));
        ssVendorValue.setForeground(new Color(0));
        add(ssVendorValue);
        ssIdCodeValue = new Label("no data");
        ssIdCodeValue.setBounds(160,174,224,16);
        ssIdCodeValue.setFont(new Font("Dialog", Font.PLAIN, 12));
        ssIdCodeValue.setForeground(new Color(0));
        add(ssIdCodeValue);
        ssLanguageValue = new Label("no data");
        ssLanguageValue.setBounds(160,194,224,16);
        ssLanguageValue.setFont(new Font("Dialog", Font.PLAIN, 12));
        ssLanguageValue.setForeground(new Color(0));
        add(ssLanguageValue);
        ssInterfaceDescValue = new Label("no data");
        ssInterfaceDescValue.setBounds(160,214,224,16);
        ssInterfaceDescValue.setFont(new Font("Dialog", Font.PLAIN, 12));
        ssInterfaceDescValue.setForeground(new Color(0));
        add(ssInterfaceDescValue);
        ssInterfaceVersionValue = new Label("no data");
        ssInterfaceVersionValue.setBounds(160,234,224,16);
        ssInterfaceVersionValue.setFont(new Font("Dialog", Font.PLAIN, 12));
        ssInterfaceVersionValue.setForeground(new Color(0));
        add(ssInterfaceVersionValue);
        ssVersionValue = new Label("no data");
        ssVersionValue.setBounds(160,102,224,16);
        ssVersionValue.setFont(new Font("Dialog", Font.PLAIN, 12));
        ssVersionValue.setForeground(new Color(0));
        add(ssVersionValue);
        // Rows and columns are 0 because setBounds fixes the size. The text area is 50 high,
        // covering y 120 to 170, just above the identification code row at 174.
        ssDescriptionValue = new TextArea("",0,0,TextArea.SCROLLBARS_VERTICAL_ONLY);
        ssDescriptionValue.setEditable(false);
        ssDescriptionValue.setBounds(160,120,224,50);
        ssDescriptionValue.setFont(new Font("Dialog", Font.PLAIN, 12));
        ssDescriptionValue.setForeground(new Color(0));
        add(ssDescriptionValue);
        //}}

		dmiGid = SDMS_DEF.SUBCOMPONENT_SOFTWARE;
    }

    /**
     * Maps data slots to fields as follows: 0 index, 1 type, 2 vendor, 3 version, 4 description, 5
     * identification code, 6 language, 7 interface description, 8 interface version. This matches
     * the top-to-bottom row order. Fewer than nine entries makes this throw
     * ArrayIndexOutOfBoundsException, and a null data array throws NullPointerException.
     */
    public void showData() {
	   ssTypeValue.setText(data[1]);
	   ssIndexValue.setText(data[0]);
	   ssVendorValue.setText(data[2]);
	   ssDescriptionValue.setText(data[4]);
	   ssIdCodeValue.setText(data[5]);
	   ssLanguageValue.setText(data[6]);
	   ssInterfaceDescValue.setText(data[7]);
	   ssInterfaceVersionValue.setText(data[8]);
	   // The version row sits between vendor and description on screen even though it is set last
	   // here; the call order does not matter.
	   ssVersionValue.setText(data[3]);  
	}

}
