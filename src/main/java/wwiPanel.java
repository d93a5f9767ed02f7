/*
 * Builds a fixed-layout panel that shows a worldwide identifier's index, type and value inside a
 * bordered box, under a header with a title and icon. The constructor places every control and
 * sets the inherited dmiGid group code. showData later copies the first three inherited data
 * strings into the value labels.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.beans.PropertyVetoException;
import java.net.MalformedURLException;

import symantec.itools.awt.BorderPanel;
import symantec.itools.multimedia.ImageViewer;
import symantec.itools.net.RelativeURL;

public
class wwiPanel extends GPanel
{
	Label wwiTitlePanel = null;
	/**
	 * Child controls added to this box use coordinates relative to the box, not to the outer
	 * panel.
	 */
	BorderPanel wwiInfoPanel = null;
	Label wwiLabel = null;
	Label wwiIndexLabel = null;
	Label wwTypeLabel = null;
	Label wwiIndexValue = null;
	Label wwiTypeValue = null;
	Label wwiValue = null;
	ImageViewer imageViewer1 = null;

    public wwiPanel()
    {
        //{{INIT_CONTROLS
        setLayout(null);
        setSize(397,251);
        wwiTitlePanel = new Label("Worldwide Identifier");
        wwiTitlePanel.setBounds(60,4,264,24);
        wwiTitlePanel.setFont(new Font("Dialog", Font.BOLD, 16));
        wwiTitlePanel.setForeground(new Color(-12582784));
        add(wwiTitlePanel);
        wwiInfoPanel = new BorderPanel();
        // Each setter has its own try, so a veto on one property does not skip the remaining ones.
        // Vetoes are silently ignored.
        try {
    		wwiInfoPanel.setBevelStyle(0);
        } catch (PropertyVetoException e) {}
        try {
    		wwiInfoPanel.setPaddingRight(1);
        } catch (PropertyVetoException e) {}
        try {
    		wwiInfoPanel.setPaddingBottom(1);
        } catch (PropertyVetoException e) {}
        try {
    		wwiInfoPanel.setPaddingTop(1);
        } catch (PropertyVetoException e) {}
        try {
    		wwiInfoPanel.setPaddingLeft(1);
        } catch (PropertyVetoException e) {}
        // The box also uses a null layout. It spans x 0 to 376 and y 41 to 247, below the 32-pixel
        // icon row.
        wwiInfoPanel.setLayout(null);
        wwiInfoPanel.setBounds(0,41,376,206);
        add(wwiInfoPanel);
        wwiLabel = new Label("Worldwide Identifier :");
        // Captions sit at y 12, 64 and 116. Each is followed by its value 21 pixels lower,
        // indented to x 25.
        wwiLabel.setBounds(9,116,200,18);
        wwiLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        wwiLabel.setForeground(new Color(0));
        wwiInfoPanel.add(wwiLabel);
        wwiIndexLabel = new Label("Worldwide Identifier Index :");
        wwiIndexLabel.setBounds(9,12,200,18);
        wwiIndexLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        wwiIndexLabel.setForeground(new Color(0));
        wwiInfoPanel.add(wwiIndexLabel);
        wwTypeLabel = new Label("Worldwide Identifier Type :");
        wwTypeLabel.setBounds(9,64,200,18);
        wwTypeLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        wwTypeLabel.setForeground(new Color(0));
        wwiInfoPanel.add(wwTypeLabel);
        // Values show -- until showData replaces them. The index label is only 96 wide, while the
        // type and value labels each span over 330.
        wwiIndexValue = new Label("--");
        wwiIndexValue.setBounds(25,33,96,18);
        wwiIndexValue.setFont(new Font("Dialog", Font.PLAIN, 12));
        wwiIndexValue.setForeground(new Color(0));
        wwiInfoPanel.add(wwiIndexValue);
        wwiTypeValue = new Label("--");
        wwiTypeValue.setBounds(25,85,332,18);
        wwiTypeValue.setFont(new Font("Dialog", Font.PLAIN, 12));
        wwiTypeValue.setForeground(new Color(0));
        wwiInfoPanel.add(wwiTypeValue);
        wwiValue = new Label("--");
        wwiValue.setBounds(25,137,337,18);
        wwiValue.setFont(new Font("Dialog", Font.PLAIN, 12));
        wwiValue.setForeground(new Color(0));
        wwiInfoPanel.add(wwiValue);
        imageViewer1 = new ImageViewer();
        try {
            // A malformed URL or a vetoed change is ignored, which leaves the viewer without an
            // image.
            imageViewer1.setImageURL(RelativeURL.getURL("gif/Gwwid32.gif"));
        } catch (MalformedURLException e) {
		} catch (PropertyVetoException e) {}
        imageViewer1.setBounds(0,0,32,32);
        add(imageViewer1);
        //}}

		dmiGid = SDMS_DEF.WORLDWIDE_IDENTIFIER;
    }

    /**
     * data[0] fills the index, data[1] the type and data[2] the identifier. Fewer than three
     * entries throws ArrayIndexOutOfBoundsException.
     */
    public void showData() {
	   wwiIndexValue.setText(data[0]);
	   wwiTypeValue.setText(data[1]);
	   wwiValue.setText(data[2]);
	}
}
