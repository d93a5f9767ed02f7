/*
 * Builds a fixed-layout AWT panel that shows twelve storage-device properties as caption/value
 * rows, then fills the value column from the inherited data array. The constructor places every
 * component at absolute pixel bounds inside a beveled BorderPanel. Each value label starts as "-"
 * until showData runs. showData copies data[0] through data[11] into the value labels in on-screen
 * order, so the caller must fill data with at least twelve strings before calling it. The
 * constructor also sets the inherited dmiGid to SDMS_DEF.STORAGE_DEVICES.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.Rectangle;
import java.beans.PropertyVetoException;
import java.net.MalformedURLException;

import symantec.itools.awt.BorderPanel;
import symantec.itools.multimedia.ImageViewer;
import symantec.itools.net.RelativeURL;

/**
 * A GPanel subclass whose components are built once in the constructor; afterwards only showData
 * changes them, and only their text.
 */
public class ddPanel extends GPanel {
    /**
     * Fixed heading drawn above the info panel; showData never changes its text.
     */
    Label ddTitlePanel;
    /**
     * Container for every caption/value row; with its null layout, each child's bounds are
     * relative to this panel, not to ddPanel.
     */
    BorderPanel ddInfoPanel;
    Label ddTypeLabel;
    Label ddSub_idLabel;
    Label ddBlockSizeLabel;
    Label ddCapacityLabel;
    Label ddRemovableLabel;
    Label ddLoadedLabel;
    Label ddRemovableMediaLabel;
    Label ddMediaLoadedLabel;
    Label ddCompressionLabel;
    Label ddIndexLabel;
    Label ddEncryptionLabel;
    Label ddTypeDscrLabel;
    /**
     * Value labels, one per row, each at x=192 and at the same y as its caption; showData writes
     * them in the order they are declared here, from data[0] to data[11].
     */
    Label ddIndexValue;
    Label ddTypeValue;
    Label ddTypeDscrValue;
    Label ddSub_idValue;
    Label ddBlockSizeValue;
    Label ddCapacityValue;
    Label ddRemovableValue;
    Label ddLoadedValue;
    Label ddRemovableMediaValue;
    Label ddMediaLoadedValue;
    Label ddCompressionValue;
    /**
     * Value label for the encryption row, filled from data[11]; unlike its siblings, its name has
     * no Value suffix.
     */
    Label ddEncryption;
    /**
     * 32x32 icon in the top-left corner of ddPanel itself, outside the info panel.
     */
    ImageViewer imageViewer1;

    TreeDataObject selNode;
    SystemData sd;

    //Construct the panel
    public ddPanel() {

      // Null layout means nothing is sized or moved automatically, so every child below needs
      // explicit bounds or it would have zero size.
      setLayout(null);
      setSize(397,251);
    ddTitlePanel = new Label("Storage Device Group");
    ddTitlePanel.setBounds(new Rectangle(48, 4, 320, 24));
    ddTitlePanel.setFont(new Font("Dialog", Font.BOLD, 16));
    // The title colour is given as a packed RGB int, while the captions and values below use
    // Color(0), which is black.
    ddTitlePanel.setForeground(new Color(-12582784));
    add(ddTitlePanel, null);
    
    ddInfoPanel = new BorderPanel();
    // Each BorderPanel setter gets its own try block, so a veto on one property still lets the
    // remaining setters run.
    try {
      ddInfoPanel.setBevelStyle(0);
    } catch (PropertyVetoException e) {
    }
    try {
      ddInfoPanel.setPaddingRight(1);
    } catch (PropertyVetoException e) {
    }
    try {
      ddInfoPanel.setPaddingBottom(1);
    } catch (PropertyVetoException e) {
    }
    try {
      ddInfoPanel.setPaddingTop(1);
    } catch (PropertyVetoException e) {
    }
    try {
      ddInfoPanel.setPaddingLeft(1);
    } catch (PropertyVetoException e) {
    }
    
    ddInfoPanel.setLayout(null);
    // Starts at y=40, below the title, which ends at y=28 (4+24).
    ddInfoPanel.setBounds(new Rectangle(0, 40, 376, 212));
    add(ddInfoPanel, null);

    // Caption labels are right-aligned and all end at x=179: 119+60, 79+100 and -3+182 give the
    // same right edge, leaving a 13-pixel gap before the value column at x=192.
    ddTypeLabel = new Label("Type :", Label.RIGHT);
    ddTypeLabel.setBounds(new Rectangle(119, 20, 60, 16));
    ddTypeLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
    ddTypeLabel.setForeground(new Color(0));
    ddInfoPanel.add(ddTypeLabel, null);
    
    ddSub_idLabel = new Label("Sub-Identifier :", Label.RIGHT);
    ddSub_idLabel.setBounds(new Rectangle(79, 52, 100, 16));
    ddSub_idLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
    ddSub_idLabel.setForeground(new Color(0));
    ddInfoPanel.add(ddSub_idLabel, null);
    
    ddBlockSizeLabel = new Label("Media Data Block Size :", Label.RIGHT);
    ddBlockSizeLabel.setBounds(new Rectangle(-3, 68, 182, 16));
    ddBlockSizeLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
    ddBlockSizeLabel.setForeground(new Color(0));
    ddInfoPanel.add(ddBlockSizeLabel, null);
    
    ddCapacityLabel = new Label("Formatted Media Capacity :", Label.RIGHT);
    ddCapacityLabel.setBounds(new Rectangle(-3, 84, 182, 16));
    ddCapacityLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
    ddCapacityLabel.setForeground(new Color(0));
    ddInfoPanel.add(ddCapacityLabel, null);
    
    ddRemovableLabel = new Label("Removable Device :", Label.RIGHT);
    ddRemovableLabel.setBounds(new Rectangle(-3, 100, 182, 16));
    ddRemovableLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
    ddRemovableLabel.setForeground(new Color(0));
    ddInfoPanel.add(ddRemovableLabel, null);
    
    ddLoadedLabel = new Label("Device Loaded :", Label.RIGHT);
    ddLoadedLabel.setBounds(new Rectangle(-3, 116, 182, 16));
    ddLoadedLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
    ddLoadedLabel.setForeground(new Color(0));
    ddInfoPanel.add(ddLoadedLabel, null);
    
    ddRemovableMediaLabel = new Label("Removable Media :", Label.RIGHT);
    ddRemovableMediaLabel.setBounds(new Rectangle(-3, 132, 182, 16));
    ddRemovableMediaLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
    ddRemovableMediaLabel.setForeground(new Color(0));
    ddInfoPanel.add(ddRemovableMediaLabel, null);
    
    ddMediaLoadedLabel = new Label("Media Loaded :", Label.RIGHT);
    ddMediaLoadedLabel.setBounds(new Rectangle(-3, 148, 182, 16));
    ddMediaLoadedLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
    ddMediaLoadedLabel.setForeground(new Color(0));
    ddInfoPanel.add(ddMediaLoadedLabel, null);
    
    ddCompressionLabel = new Label("Compression :", Label.RIGHT);
    ddCompressionLabel.setBounds(new Rectangle(-3, 164, 182, 16));
    ddCompressionLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
    ddCompressionLabel.setForeground(new Color(0));
    ddInfoPanel.add(ddCompressionLabel, null);
    
    // This caption is created after the others but sits at y=4, the top of the panel; rows step
    // down by 16 pixels to the encryption row at y=180.
    ddIndexLabel = new Label("Storage Device Index :", Label.RIGHT);
    ddIndexLabel.setBounds(new Rectangle(-3, 4, 182, 16));
    ddIndexLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
    ddIndexLabel.setForeground(new Color(0));
    ddInfoPanel.add(ddIndexLabel, null);
    
    ddEncryptionLabel = new Label("Encryption :", Label.RIGHT);
    ddEncryptionLabel.setBounds(new Rectangle(-3, 180, 182, 16));
    ddEncryptionLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
    ddEncryptionLabel.setForeground(new Color(0));
    ddInfoPanel.add(ddEncryptionLabel, null);
    
    // Type Description row at y=36 sits between Type (20) and Sub-Identifier (52).
    ddTypeDscrLabel = new Label("Type Description :", Label.RIGHT);
    ddTypeDscrLabel.setBounds(new Rectangle(-3, 36, 182, 16));
    ddTypeDscrLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
    ddInfoPanel.add(ddTypeDscrLabel, null);
    
    // Values start as "-" so the rows read as empty until showData supplies text.
    ddIndexValue = new Label("-");
    ddIndexValue.setBounds(new Rectangle(192, 4, 170, 16));
    ddIndexValue.setFont(new Font("Dialog", Font.PLAIN, 12));
    ddIndexValue.setForeground(new Color(0));
    ddInfoPanel.add(ddIndexValue, null);
    
    ddTypeValue = new Label("-");
    ddTypeValue.setBounds(new Rectangle(192, 20, 170, 16));
    ddTypeValue.setFont(new Font("Dialog", Font.PLAIN, 12));
    ddTypeValue.setForeground(new Color(0));
    ddInfoPanel.add(ddTypeValue, null);
    
    ddTypeDscrValue = new Label("-");
    ddTypeDscrValue.setBounds(new Rectangle(192, 36, 170, 16));
    ddTypeDscrValue.setFont(new Font("Dialog", Font.PLAIN, 12));
    ddTypeDscrValue.setForeground(new Color(0));
    ddInfoPanel.add(ddTypeDscrValue, null);
    
    ddSub_idValue = new Label("-");
    ddSub_idValue.setBounds(new Rectangle(192, 52, 170, 16));
    ddSub_idValue.setFont(new Font("Dialog", Font.PLAIN, 12));
    ddSub_idValue.setForeground(new Color(0));
    ddInfoPanel.add(ddSub_idValue, null);
    
    ddBlockSizeValue = new Label("-");
    ddBlockSizeValue.setBounds(new Rectangle(192, 68, 170, 16));
    ddBlockSizeValue.setFont(new Font("Dialog", Font.PLAIN, 12));
    ddBlockSizeValue.setForeground(new Color(0));
    ddInfoPanel.add(ddBlockSizeValue, null);
    
    ddCapacityValue = new Label("-");
    ddCapacityValue.setBounds(new Rectangle(192, 84, 170, 16));
    ddCapacityValue.setFont(new Font("Dialog", Font.PLAIN, 12));
    ddCapacityValue.setForeground(new Color(0));
    ddInfoPanel.add(ddCapacityValue, null);
    
    ddRemovableValue = new Label("-");
    ddRemovableValue.setBounds(new Rectangle(192, 100, 170, 16));
    ddRemovableValue.setFont(new Font("Dialog", Font.PLAIN, 12));
    ddRemovableValue.setForeground(new Color(0));
    ddInfoPanel.add(ddRemovableValue, null);
    
    ddLoadedValue = new Label("-");
    ddLoadedValue.setBounds(new Rectangle(192, 116, 170, 16));
    ddLoadedValue.setFont(new Font("Dialog", Font.PLAIN, 12));
    ddLoadedValue.setForeground(new Color(0));
    ddInfoPanel.add(ddLoadedValue, null);
    
    ddRemovableMediaValue = new Label("-");
    ddRemovableMediaValue.setBounds(new Rectangle(192, 132, 170, 16));
    ddRemovableMediaValue.setFont(new Font("Dialog", Font.PLAIN, 12));
    ddRemovableMediaValue.setForeground(new Color(0));
    ddInfoPanel.add(ddRemovableMediaValue, null);
    
    ddMediaLoadedValue = new Label("-");
    ddMediaLoadedValue.setBounds(new Rectangle(192, 148, 170, 16));
    ddMediaLoadedValue.setFont(new Font("Dialog", Font.PLAIN, 12));
    ddMediaLoadedValue.setForeground(new Color(0));
    ddInfoPanel.add(ddMediaLoadedValue, null);
    
    ddCompressionValue = new Label("-");
    ddCompressionValue.setBounds(new Rectangle(192, 164, 170, 16));
    ddCompressionValue.setFont(new Font("Dialog", Font.PLAIN, 12));
    ddCompressionValue.setForeground(new Color(0));
    ddInfoPanel.add(ddCompressionValue, null);
    
    ddEncryption = new Label("-");
    ddEncryption.setBounds(new Rectangle(192, 180, 170, 16));
    ddEncryption.setFont(new Font("Dialog", Font.PLAIN, 12));
    ddEncryption.setForeground(new Color(0));
    ddInfoPanel.add(ddEncryption, null);

    imageViewer1 = new ImageViewer();
    try {
      // The gif path is passed through RelativeURL.getURL; a MalformedURLException or
      // PropertyVetoException is swallowed, so the constructor still completes.
      imageViewer1.setImageURL(RelativeURL.getURL("gif/Gpred32.gif"));
    } catch (MalformedURLException e) {
    } catch (PropertyVetoException e) {
    }
    imageViewer1.setBounds(new Rectangle(0, 0, 32, 32));
    add(imageViewer1, null);

      // Sets the inherited group id to SDMS_DEF.STORAGE_DEVICES; dsPanel sets the same field to
      // -2.
      dmiGid=SDMS_DEF.STORAGE_DEVICES;

    }


   /**
    * Requires data to hold at least twelve entries, or reading data[11] throws
    * ArrayIndexOutOfBoundsException. Index i lands in the row at y = 4 + 16*i; for example,
    * data[5] goes to the capacity row at y=84 and data[11] to encryption at y=180.
    */
   public void showData() {

        ddIndexValue.setText( data[0] );
        ddTypeValue.setText( data[1] );
        ddTypeDscrValue.setText( data[2] );
        ddSub_idValue.setText( data[3] );
        ddBlockSizeValue.setText( data[4] );
        ddCapacityValue.setText( data[5] );
        ddRemovableValue.setText( data[6] );
        ddLoadedValue.setText( data[7] );
        ddRemovableMediaValue.setText( data[8] );
        ddMediaLoadedValue.setText( data[9] );
        ddCompressionValue.setText( data[10] );
        ddEncryption.setText( data[11] );

    }

}
