/*
 * Builds a fixed-size AWT panel for a SCSI adapter. A large picture fills the left side, and a
 * bordered box on the right holds seven caption/value rows: manufacturer, model, revision, index,
 * SCSI ID, maximum speed and maximum width. A small status icon framed by a square sits above the
 * box, and a header icon and title run across the top. Stacking depends on add order, because AWT
 * paints the component with the lowest index on top; the icons and labels added first therefore
 * stay visible over the large picture and the rectangle added last. showData reads nothing, so
 * every value keeps its initial "--", and dmiGid is set to -1.
 */
import java.awt.Color;
import java.awt.Cursor;
import java.awt.Font;
import java.awt.Label;
import java.beans.PropertyVetoException;
import java.net.MalformedURLException;

import symantec.itools.awt.ImagePanel;
import symantec.itools.awt.shape.Rect;
import symantec.itools.awt.shape.Square;
import symantec.itools.multimedia.ImageViewer;
import symantec.itools.net.RelativeURL;

public class csPanel extends GPanel {
    /**
     * The 16x16 status icon at (168,33) sits inside the 23x23 square at (165,30), 3 pixels in from
     * the square's left and top edges.
     */
    ImagePanel   csStatusImage;
    Square    square1;
    Label   csTitleLabel;
    ImageViewer  imageViewer1;
    Label   csModelLabel;
    Label   csRevisionLabel;
    Label   csManufacturerLabel;
    Label   csSpeedLabel;
    Label   csIndexLabel;
    Label   csAddrLabel;
    Label   csWidthLabel;
    Label   csManufacturerValue;
    Label   csModelValue;
    Label   csRevisionValue;
    Label   csIndexValue;
    Label   csSpeedValue;
    Label   csWidthValue;
    Label   csAddrValue;
    ImageViewer  csImageViewer;
    Rect    rect1;

    public csPanel() {
        setLayout(null);
        // With a null layout every component below is placed only by its own setBounds call.
        setSize(382,254);



        // This icon lies within csImageViewer's bounds (x 5..187, y 6..250). It is added before
        // that viewer, so it is painted above it.
        csStatusImage = new ImagePanel();
        try {
            csStatusImage.setImageURL(RelativeURL.getURL("gif/SdevOK.gif"));
        } catch (MalformedURLException | PropertyVetoException e) {} ;
        try {
            csStatusImage.setStyle(2);
        } catch (PropertyVetoException e) {} ;
        csStatusImage.setLayout(null);
        csStatusImage.setBounds(168,33,16,16);
        add(csStatusImage);

        // The square is added after the icon, so the icon, at the lower index, is painted over the
        // square's interior, and the square in turn stays above the large picture.
        square1 = new Square();
        try {
            square1.setBevelStyle(1);
        } catch (PropertyVetoException e) {} ;
        square1.setBounds(165,30,23,23);
        add(square1);

        csTitleLabel = new Label("Seltavo SCSI Adapter");
        // The title spans x 60..380, nearly the full 382-pixel panel width, starting to the right
        // of the header icon.
        csTitleLabel.setBounds(60,2,320,24);
        csTitleLabel.setFont(new Font("Dialog", Font.BOLD, 16));
        csTitleLabel.setForeground( new Color(-12582784) );
        add(csTitleLabel);

        // This header icon at (0,0) overlaps the top-left corner of csImageViewer. It stays
        // visible only because it is added before the viewer.
        imageViewer1 = new ImageViewer();
        try {
            imageViewer1.setImageURL(RelativeURL.getURL("gif/Ghba32.gif"));
        } catch (MalformedURLException | PropertyVetoException e) {} ;
        imageViewer1.setBounds(0,0,32,32);
        add(imageViewer1);

        // Captions start at x 196, 4 pixels inside rect1's left edge at 192. Their rows run
        // Manufacturer at y 62, Model 81, Revision 100, Index 137, SCSI ID 158, Speed 180 and
        // Width 199.
        csModelLabel = new Label("Model :");
        csModelLabel.setBounds(196,81,43,16);
        csModelLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        csModelLabel.setForeground( new Color(0) );
        add(csModelLabel);

        csRevisionLabel = new Label("Revision :");
        csRevisionLabel.setBounds(196,100,72,16);
        csRevisionLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        csRevisionLabel.setForeground( new Color(0) );
        add(csRevisionLabel);

        csManufacturerLabel = new Label("Manufacturer :");
        csManufacturerLabel.setBounds(196,62,84,16);
        csManufacturerLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        csManufacturerLabel.setForeground( new Color(0) );
        add(csManufacturerLabel);

        csSpeedLabel = new Label("Maximum Speed :");
        csSpeedLabel.setBounds(196,180,104,16);
        csSpeedLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        csSpeedLabel.setForeground( new Color(0) );
        add(csSpeedLabel);

        csIndexLabel = new Label("Index:");
        csIndexLabel.setBounds(196,137,92,16);
        csIndexLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        csIndexLabel.setForeground( new Color(0) );
        add(csIndexLabel);

        csAddrLabel = new Label("SCSI ID:");
        csAddrLabel.setBounds(196,158,92,16);
        csAddrLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        csAddrLabel.setForeground( new Color(0) );
        add(csAddrLabel);
        // Only this caption sets a pointer, showing a text cursor while the mouse is over it.
        csAddrLabel.setCursor(new Cursor(Cursor.TEXT_CURSOR));

        csWidthLabel = new Label("Maximum Width :");
        csWidthLabel.setBounds(196,199,95,16);
        csWidthLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        csWidthLabel.setForeground( new Color(0) );
        add(csWidthLabel);

        // Every value is right-aligned and ends at x 372 (292+80, 248+124, 312+60, 302+70), 6
        // pixels inside rect1's right edge at 378. Each width only fills the gap after its
        // caption, so a value's right edge must stay at 372 when its width changes.
        csManufacturerValue = new Label("--",Label.RIGHT);
        csManufacturerValue.setBounds(292,62,80,16);
        csManufacturerValue.setFont(new Font("Dialog", Font.PLAIN, 12));
        csManufacturerValue.setForeground( new Color(0) );
        add(csManufacturerValue);

        csModelValue = new Label("--",Label.RIGHT);
        csModelValue.setBounds(248,81,124,16);
        csModelValue.setFont(new Font("Dialog", Font.PLAIN, 12));
        csModelValue.setForeground( new Color(0) );
        add(csModelValue);

        csRevisionValue = new Label("--",Label.RIGHT);
        csRevisionValue.setBounds(276,101,96,16);
        csRevisionValue.setFont(new Font("Dialog", Font.PLAIN, 12));
        csRevisionValue.setForeground( new Color(0) );
        add(csRevisionValue);

        csIndexValue = new Label("--",Label.RIGHT);
        csIndexValue.setBounds(292,137,80,16);
        csIndexValue.setFont(new Font("Dialog", Font.PLAIN, 12));
        csIndexValue.setForeground( new Color(0) );
        add(csIndexValue);

        csSpeedValue = new Label("--",Label.RIGHT);
        csSpeedValue.setBounds(312,180,60,16);
        csSpeedValue.setFont(new Font("Dialog", Font.PLAIN, 12));
        csSpeedValue.setForeground( new Color(0) );
        add(csSpeedValue);

        csWidthValue = new Label("--",Label.RIGHT);
        csWidthValue.setBounds(302,199,70,16);
        csWidthValue.setFont(new Font("Dialog", Font.PLAIN, 12));
        csWidthValue.setForeground( new Color(0) );
        add(csWidthValue);

        csAddrValue = new Label("--",Label.RIGHT);
        csAddrValue.setBounds(292,158,80,16);
        csAddrValue.setFont(new Font("Dialog", Font.PLAIN, 12));
        csAddrValue.setForeground( new Color(0) );
        add(csAddrValue);

        // The large left-hand picture is added after the icons and labels above it, so it sits
        // beneath all of them in the stacking order.
        csImageViewer = new ImageViewer();
        try {
            csImageViewer.setImageURL(RelativeURL.getURL("gif/Unlisted.gif"));
        } catch (MalformedURLException | PropertyVetoException e) {} ;
        try {
            csImageViewer.setStyle(3);
        } catch (PropertyVetoException e) {} ;
        csImageViewer.setBounds(5,6,182,244);
        add(csImageViewer);

        // This box spans x 192..378 and y 56..223, framing all seven rows. It is added last, so
        // every caption and value is painted above it.
        rect1 = new Rect();
        try {
            rect1.setBevelStyle(0);
        } catch (PropertyVetoException e) {} ;
        rect1.setBounds(192,56,186,167);
        add(rect1);


        // Sets -1 here, where the other panels assign an SDMS_DEF constant.
        dmiGid = -1; 

    }
    /**
     * Reads no data, so the value labels keep the "--" they were created with.
     */
    public void showData(){

    }

}
