/*
 * Builds a fixed-size AWT panel with absolute positions: a header icon and title, a picture, and
 * five caption/value rows for a storage controller. The constructor creates every component and
 * gives each value the placeholder "--". Calling showData later copies the inherited data array
 * into the value column. The constructor also stores a group constant from SDMS_DEF in the
 * inherited dmiGid field.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.beans.PropertyVetoException;
import java.net.MalformedURLException;

import symantec.itools.awt.ImagePanel;
import symantec.itools.multimedia.ImageViewer;
import symantec.itools.net.RelativeURL;

/**
 * Each right-aligned caption fills x 8..168 so its text ends next to its value Label, which starts
 * at x 176. A caption and its value share one y, so moving a row means changing the y of both.
 */
public class cdPanel extends GPanel {
    Label   cdTitileLabel;
    ImageViewer  imageViewer1;
    ImagePanel  imagePanel1;

    /**
     * On screen the rows run Index at y 156, Identification 176, Protection Management 196, Bus
     * Master 216 and Seconds On 236, which is not the order of these declarations.
     */
    Label cdIndexLabel;
    Label cdPmLabel;
    Label cdBusLabel;
    Label cdSslpuLabel;
    Label cdIdLabel;

    /**
     * Each value is created with "--", so a row that showData never fills still shows a
     * placeholder.
     */
    Label cdIndexValue;
    Label cdIdValue;
    Label cdBusValue;
    Label cdSslpuValue;
    Label cdPmValue;

    public cdPanel() {
        // With a null layout nothing is resized or placed automatically, so every child below
        // depends on its own setBounds call; without it a child keeps a zero size.
        setLayout(null);
        setSize(397,251);

        cdTitileLabel = new Label("Controller Group");
        cdTitileLabel.setBounds(60,3,228,24);
        cdTitileLabel.setFont(new Font("Dialog", Font.BOLD, 16));
        cdTitileLabel.setForeground( new Color(4194432) );
        add(cdTitileLabel);

        imageViewer1 = new ImageViewer();
        // If the URL cannot be formed or the bean vetoes the change, the exception is dropped and
        // construction continues with the remaining components.
        try { imageViewer1.setImageURL(RelativeURL.getURL("gif/Ghba32.gif")); } catch (MalformedURLException | PropertyVetoException e) {};
        imageViewer1.setBounds(12,2,32,32);
        add(imageViewer1);

        imagePanel1 = new ImagePanel();
        try {  imagePanel1.setImageURL(RelativeURL.getURL("gif/proc.gif")); } catch (MalformedURLException | PropertyVetoException e) {};
        try {   imagePanel1.setStyle(1); } catch (PropertyVetoException e) {};
        imagePanel1.setLayout(null);
        // The picture spans y 40..153, ending just above the first caption row at y 156.
        imagePanel1.setBounds(90,40,216,113);
        add(imagePanel1);



        cdIndexLabel = new Label("Controller Index :",Label.RIGHT);
        cdIndexLabel.setBounds(8,156,160,16);
        cdIndexLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        cdIndexLabel.setForeground( new Color(0) );
        add(cdIndexLabel);

        cdPmLabel = new Label("Protection Management :",Label.RIGHT);
        cdPmLabel.setBounds(8,196,160,16);
        cdPmLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        cdPmLabel.setForeground( new Color(0) );
        add(cdPmLabel);

        cdBusLabel = new Label("Bus Master :",Label.RIGHT);
        cdBusLabel.setBounds(8,216,160,16);
        cdBusLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        cdBusLabel.setForeground( new Color(0) );
        add(cdBusLabel);

        cdSslpuLabel = new Label("Seconds On :",Label.RIGHT);
        cdSslpuLabel.setBounds(8,236,160,16);
        cdSslpuLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        cdSslpuLabel.setForeground( new Color(0) );
        add(cdSslpuLabel);

        cdIdLabel = new Label("Identification :",Label.RIGHT);
        cdIdLabel.setBounds(8,176,160,16);
        cdIdLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        cdIdLabel.setForeground( new Color(0) );
        add(cdIdLabel);

        cdIndexValue = new Label("--");
        cdIndexValue.setBounds(176,156,174,16);
        cdIndexValue.setFont(new Font("Dialog", Font.PLAIN, 12));
        cdIndexValue.setForeground( new Color(0) );
        add(cdIndexValue);

        cdIdValue = new Label("--");
        cdIdValue.setBounds(176,176,174,16);
        cdIdValue.setFont(new Font("Dialog", Font.PLAIN, 12));
        cdIdValue.setForeground( new Color(0) );
        add(cdIdValue);

        cdBusValue = new Label("--");
        cdBusValue.setBounds(176,216,174,16);
        cdBusValue.setFont(new Font("Dialog", Font.PLAIN, 12));
        cdBusValue.setForeground( new Color(0) );
        add(cdBusValue);

        cdSslpuValue = new Label("--");
        cdSslpuValue.setBounds(176,236,174,16);
        cdSslpuValue.setFont(new Font("Dialog", Font.PLAIN, 12));
        cdSslpuValue.setForeground( new Color(0) );
        add(cdSslpuValue);

        cdPmValue = new Label("--");
        cdPmValue.setBounds(176,196,174,16);
        cdPmValue.setFont(new Font("Dialog", Font.PLAIN, 12));
        cdPmValue.setForeground( new Color(0) );
        add(cdPmValue);



        // Stores this panel's group constant in the dmiGid field inherited from GPanel; csPanel
        // assigns -1 here instead.
        dmiGid = SDMS_DEF.STORAGE_CONTROLLERS; 
    }

    /**
     * Copies data[0..4] into the value column from top to bottom, so data[2] lands in cdPmValue at
     * y 196, beside Protection Management. data must hold at least five entries, or an access past
     * its end throws ArrayIndexOutOfBoundsException; any entries beyond five are ignored.
     */
    public void showData(){
        cdIndexValue.setText( data[0]);
        cdIdValue.setText( data[1]);
        cdPmValue.setText( data[2]);
        cdBusValue.setText( data[3]);
        cdSslpuValue.setText( data[4]);
    }

}
