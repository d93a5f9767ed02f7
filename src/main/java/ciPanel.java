/*
 * Lays out a fixed-size AWT panel of caption/value rows for a component's manufacturer, product,
 * version, serial number, installation and verification text. showData fills these rows from the
 * inherited data array. Product and verification use read-only TextAreas 52 pixels tall with no
 * scrollbars, which gives longer text room for more than one line; the other values are
 * single-line Labels. A nested MouseAdapter is registered on the product area and forwards presses
 * on it to a handler method of this panel.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.TextArea;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;
import java.net.MalformedURLException;

import symantec.itools.multimedia.ImageViewer;
import symantec.itools.net.RelativeURL;

public class ciPanel extends GPanel {
    /**
     * Caption and value fields are declared interleaved. On screen the rows run Manufacturer at y
     * 44, Product 64, Version 120, Serial Number 140, Installation 160 and Verify 180. Captions
     * are right-aligned in x 2..102 and values start at x 108.
     */
    Label   ciTitileLabel;
    Label   ciVersionLabel;
    Label   ciManufacturerLabel;
    Label   ciProductLabel;
    Label   ciManufacturerValue;
    Label   ciVersionValue;
    Label   ciInstallationLabel;
    Label   ciInstallationValue;
    Label   ciSerialLabel;
    Label   ciSerialValue;
    Label   ciVerifyLabel;
    ImageViewer  epImageViewer;
    TextArea   ciProductValue;
    TextArea   ciVerifyValue;

    public ciPanel() {
        // A null layout means each child needs its own setBounds; nothing is placed or resized
        // automatically.
        setLayout(null);
        setSize(397,251);

        ciTitileLabel = new Label("Component ID");
        ciTitileLabel.setBounds(60,4,336,24);
        ciTitileLabel.setFont(new Font("Dialog", Font.BOLD, 16));
        ciTitileLabel.setForeground( new Color(4194432) );
        add(ciTitileLabel);

        // Version sits at y 120 rather than 84 because the Product text area above it is 52 pixels
        // tall.
        ciVersionLabel = new Label("Version :",Label.RIGHT);
        ciVersionLabel.setBounds(2,120,100,16);
        ciVersionLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        ciVersionLabel.setForeground( new Color(0) );
        add(ciVersionLabel);

        ciManufacturerLabel = new Label("Manufacturer :",Label.RIGHT);
        ciManufacturerLabel.setBounds(2,44,100,16);
        ciManufacturerLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        ciManufacturerLabel.setForeground( new Color(0) );
        add(ciManufacturerLabel);

        ciProductLabel = new Label("Product :",Label.RIGHT);
        ciProductLabel.setBounds(2,64,100,16);
        ciProductLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        ciProductLabel.setForeground( new Color(0) );
        add(ciProductLabel);

        ciManufacturerValue = new Label("--");
        ciManufacturerValue.setBounds(108,44,260,16);
        ciManufacturerValue.setFont(new Font("Dialog", Font.PLAIN, 12));
        ciManufacturerValue.setForeground( new Color(0) );
        add(ciManufacturerValue);

        ciVersionValue = new Label("--");
        ciVersionValue.setBounds(108,120,260,16);
        ciVersionValue.setFont(new Font("Dialog", Font.PLAIN, 12));
        ciVersionValue.setForeground( new Color(0) );
        add(ciVersionValue);

        ciInstallationLabel = new Label("Installation :",Label.RIGHT);
        ciInstallationLabel.setBounds(2,160,100,16);
        ciInstallationLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        ciInstallationLabel.setForeground( new Color(0) );
        add(ciInstallationLabel);

        ciInstallationValue = new Label("--");
        ciInstallationValue.setBounds(108,160,260,16);
        ciInstallationValue.setFont(new Font("Dialog", Font.PLAIN, 12));
        ciInstallationValue.setForeground( new Color(0) );
        add(ciInstallationValue);

        ciSerialLabel = new Label("Serial Number :",Label.RIGHT);
        ciSerialLabel.setBounds(2,140,100,16);
        ciSerialLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        ciSerialLabel.setForeground( new Color(0) );
        add(ciSerialLabel);

        ciSerialValue = new Label("--");
        ciSerialValue.setBounds(108,140,260,16);
        ciSerialValue.setFont(new Font("Dialog", Font.PLAIN, 12));
        ciSerialValue.setForeground( new Color(0) );
        add(ciSerialValue);

        ciVerifyLabel = new Label("Verify :",Label.RIGHT);
        ciVerifyLabel.setBounds(2,180,100,16);
        ciVerifyLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        ciVerifyLabel.setForeground( new Color(0) );
        add(ciVerifyLabel);

        epImageViewer = new ImageViewer();
        // If the URL is malformed or the change is vetoed, the exception is swallowed and
        // construction goes on without setting this image.
        try {
            epImageViewer.setImageURL(RelativeURL.getURL("gif/Gsw32.gif"));
        } catch (MalformedURLException | PropertyVetoException e) {} ;
        epImageViewer.setBounds(12,2,32,32);
        add(epImageViewer);


        // Zero rows and columns request no text-based size; the explicit 260x52 bounds below
        // decide the real size, covering y 64..116 just above Version at 120.
        ciProductValue = new TextArea("",0,0,TextArea.SCROLLBARS_NONE);
        ciProductValue.setEditable(false);
        ciProductValue.setText("--");
        ciProductValue.setBounds(108,64,260,52);
        ciProductValue.setFont(new Font("Dialog", Font.PLAIN, 12));
        ciProductValue.setForeground( new Color(0) );
        add(ciProductValue);

        // Built the same way as the product area, this is the bottom row, spanning y 180..232.
        ciVerifyValue = new TextArea("",0,0,TextArea.SCROLLBARS_NONE);
        ciVerifyValue.setEditable(false);
        ciVerifyValue.setText("--");
        ciVerifyValue.setBounds(108,180,260,52);
        ciVerifyValue.setFont(new Font("Dialog", Font.PLAIN, 12));
        ciVerifyValue.setForeground( new Color(0) );
        add(ciVerifyValue);

        ciProductValue.setSelectionStart(-1);
        ciProductValue.setSelectionEnd(-1);


        // The inherited dmiGid takes the component-ID group constant from SDMS_DEF.
        dmiGid = SDMS_DEF.COMPONENTID; 
        // The adapter is attached only to the product area, which must already exist at this point
        // for addMouseListener to have a target.
        SymMouse aSymMouse = new SymMouse(this);
        ciProductValue.addMouseListener(aSymMouse);
    }

    /**
     * Copies data[0..5] into the rows from top to bottom, so data[1] becomes the product text
     * area's contents and data[5] the verify area's. data needs at least six entries, or an access
     * past its end throws ArrayIndexOutOfBoundsException.
     */
    public void showData(){
        ciManufacturerValue.setText( data[0]);
        ciProductValue.setText( data[1]);
        ciVersionValue.setText( data[2]);
        ciSerialValue.setText( data[3]);
        ciInstallationValue.setText( data[4]);
        ciVerifyValue.setText( data[5]);
    }

    void ciProductValue_MousePressed(MouseEvent event) {

    }
    /**
     * Because the class is static it has no implicit outer instance, so the owning panel is passed
     * to the constructor and kept in owner. mousePressed compares the event source by identity
     * with owner.ciProductValue and forwards only matching presses, so presses from any other
     * component the adapter might be attached to are ignored.
     */
    static class SymMouse extends MouseAdapter {
        private ciPanel owner;

        public void mousePressed(MouseEvent event) {
            Object object = event.getSource();
            if(object == owner.ciProductValue)
                owner.ciProductValue_MousePressed(event);
        }

        /**
         * Binds the adapter to a single panel; owner is not reassigned afterwards.
         */
        SymMouse(ciPanel adaptee) { 
            owner = adaptee;
        }
    }
}
