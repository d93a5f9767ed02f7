/*
 * A panel that displays the operational state of a device as pairs of right-aligned captions and
 * value labels inside a bordered sub-panel, with a title and a 32x32 icon above them. The
 * constructor builds the whole layout with placeholder values and sets dmiGid to the operational
 * state group. showData then overwrites each value label from the inherited data array, which must
 * already hold at least eleven entries.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.beans.PropertyVetoException;
import java.net.MalformedURLException;

import symantec.itools.awt.BorderPanel;
import symantec.itools.multimedia.ImageViewer;
import symantec.itools.net.RelativeURL;

/**
 * Every child uses absolute coordinates, because both this panel and osInfoPanel have a null
 * layout.
 */
public class osPanel extends GPanel
{
  /**
   * Despite its name, this is a Label holding the title text.
   */
  Label osTitlePanel;
  BorderPanel osInfoPanel;
  Label osOpStatusLabel;
  Label osUsageLabel;
  Label osAvailabilityLabel;
  Label osAdminLabel;
  Label osFatalErrLabel;
  Label osMajorErrLabel;
  Label osWarningErrLabel;
  Label osCurrentErrLabel;
  Label osInstanceIndexLabel;
  Label osPredictedFailureLabel;
  Label osDevGroupIndexLabel;
  Label osInstanceIndexValue;
  Label osDevGroupIndexValue;
  Label osOpStatusValue;
  Label osUsageValue;
  Label osAvailabilityValue;
  /**
   * Shows the administrative state, and is filled from data[5].
   */
  Label osAdmonValue;
  Label osFatalErrValue;
  Label osMajorErrValue;
  Label osWarningErrValue;
  Label osPredictedFailureValue;
  Label osCurrentErrValue;
  ImageViewer imageViewer1;
  
  public osPanel()
  {
    setLayout(null);
    setSize(397,251);

    osTitlePanel = new Label("Operational State");
    osTitlePanel.setBounds(60, 4, 312, 24);
    osTitlePanel.setFont(new Font("Dialog", Font.BOLD, 16));
    osTitlePanel.setForeground(new Color(0x400080));
    add(osTitlePanel);

    // Each BorderPanel setter is wrapped on its own so that a vetoed property does not skip the
    // setters after it. A veto is ignored and the default stays.
    osInfoPanel = new BorderPanel();
    try {
      osInfoPanel.setBevelStyle(0);
    } catch (PropertyVetoException e) {}
    
    try {
      osInfoPanel.setPaddingRight(1);
    } catch (PropertyVetoException e) {}
    
    try {
      osInfoPanel.setPaddingBottom(1);
    } catch (PropertyVetoException e) {}
    
    try {
      osInfoPanel.setPaddingTop(1);
    } catch (PropertyVetoException e) {}
    
    try {
      osInfoPanel.setPaddingLeft(1);
    } catch (PropertyVetoException e) {}
    
    osInfoPanel.setLayout(null);
    // The rows below are positioned relative to this panel. Its 212-pixel height holds the last
    // row, which ends at y 199.
    osInfoPanel.setBounds(2, 35, 376, 212);
    add(osInfoPanel);

    // Captions sit at x 6 with width 142, right-aligned so they meet the values at x 151. Rows are
    // 18 pixels apart, from y 3 for the instance index down to y 183 for predicted failure.
    osOpStatusLabel = new Label("Operational Status :", Label.RIGHT);
    osOpStatusLabel.setBounds(6, 39, 142, 16);
    osOpStatusLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
    osOpStatusLabel.setForeground(new Color(0x0));
    osInfoPanel.add(osOpStatusLabel);
    
    osUsageLabel = new Label("Usage State :", Label.RIGHT);
    osUsageLabel.setBounds(6, 57, 142, 16);
    osUsageLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
    osUsageLabel.setForeground(new Color(0x0));
    osInfoPanel.add(osUsageLabel);

    osAvailabilityLabel = new Label("Availability Status :", Label.RIGHT);
    osAvailabilityLabel.setBounds(6, 75, 142, 16);
    osAvailabilityLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
    osAvailabilityLabel.setForeground(new Color(0x0));
    osInfoPanel.add(osAvailabilityLabel);

    osAdminLabel = new Label("Administrative State :", Label.RIGHT);
    osAdminLabel.setBounds(6, 93, 142, 16);
    osAdminLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
    osAdminLabel.setForeground(new Color(0x0));
    osInfoPanel.add(osAdminLabel);

    osFatalErrLabel = new Label("Fatal Error Count :", Label.RIGHT);
    osFatalErrLabel.setBounds(6, 111, 142, 16);
    osFatalErrLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
    osFatalErrLabel.setForeground(new Color(0x0));
    osInfoPanel.add(osFatalErrLabel);

    osMajorErrLabel = new Label("Major Error Count :", Label.RIGHT);
    osMajorErrLabel.setBounds(6, 129, 142, 16);
    osMajorErrLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
    osMajorErrLabel.setForeground(new Color(0x0));
    osInfoPanel.add(osMajorErrLabel);

    osWarningErrLabel = new Label("Warning Error Count :", Label.RIGHT);
    osWarningErrLabel.setBounds(6, 147, 142, 16);
    osWarningErrLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
    osWarningErrLabel.setForeground(new Color(0x0));
    osInfoPanel.add(osWarningErrLabel);

    // Current error status is on the row above predicted failure (y 165 against 183). This matches
    // showData, which reads data[9] for it and data[10] for predicted failure.
    osCurrentErrLabel = new Label("Current Error Status :", Label.RIGHT);
    osCurrentErrLabel.setBounds(6, 165, 142, 16);
    osCurrentErrLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
    osCurrentErrLabel.setForeground(new Color(0x0));
    osInfoPanel.add(osCurrentErrLabel);

    osInstanceIndexLabel = new Label("Instance Index :", Label.RIGHT);
    osInstanceIndexLabel.setBounds(6, 3, 142, 16);
    osInstanceIndexLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
    osInstanceIndexLabel.setForeground(new Color(0x0));
    osInfoPanel.add(osInstanceIndexLabel);

    osPredictedFailureLabel = new Label("Predicted Failure :", Label.RIGHT);
    osPredictedFailureLabel.setBounds(6, 183, 142, 16);
    osPredictedFailureLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
    osPredictedFailureLabel.setForeground(new Color(0x0));
    osInfoPanel.add(osPredictedFailureLabel);

    // No foreground is set here, unlike the other captions, so this label keeps the colour it
    // inherits.
    osDevGroupIndexLabel = new Label("Device Group Index :", Label.RIGHT);
    osDevGroupIndexLabel.setBounds(6, 21, 142, 16);
    osDevGroupIndexLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
    osInfoPanel.add(osDevGroupIndexLabel);

    // These initial texts are only placeholders until showData replaces them with values from
    // data.
    osInstanceIndexValue = new Label("1");
    osInstanceIndexValue.setBounds(151, 3, 212, 16);
    osInstanceIndexValue.setFont(new Font("Dialog", Font.PLAIN, 12));
    osInstanceIndexValue.setForeground(new Color(0x0));
    osInfoPanel.add(osInstanceIndexValue);

    osDevGroupIndexValue = new Label("17");
    osDevGroupIndexValue.setBounds(151, 21, 212, 16);
    osDevGroupIndexValue.setFont(new Font("Dialog", Font.PLAIN, 12));
    osDevGroupIndexValue.setForeground(new Color(0x0));
    osInfoPanel.add(osDevGroupIndexValue);

    osOpStatusValue = new Label("Enabled");
    osOpStatusValue.setBounds(151, 39, 212, 16);
    osOpStatusValue.setFont(new Font("Dialog", Font.PLAIN, 12));
    osOpStatusValue.setForeground(new Color(0x0));
    osInfoPanel.add(osOpStatusValue);

    osUsageValue = new Label("Active");
    osUsageValue.setBounds(151, 57, 212, 16);
    osUsageValue.setFont(new Font("Dialog", Font.PLAIN, 12));
    osUsageValue.setForeground(new Color(0x0));
    osInfoPanel.add(osUsageValue);

    osAvailabilityValue = new Label("Running");
    osAvailabilityValue.setBounds(151, 75, 212, 16);
    osAvailabilityValue.setFont(new Font("Dialog", Font.PLAIN, 12));
    osAvailabilityValue.setForeground(new Color(0x0));
    osInfoPanel.add(osAvailabilityValue);

    osAdmonValue = new Label("Unlocked");
    osAdmonValue.setBounds(151, 93, 212, 16);
    osAdmonValue.setFont(new Font("Dialog", Font.PLAIN, 12));
    osAdmonValue.setForeground(new Color(0x0));
    osInfoPanel.add(osAdmonValue);

    osFatalErrValue = new Label("0");
    osFatalErrValue.setBounds(151, 111, 212, 16);
    osFatalErrValue.setFont(new Font("Dialog", Font.PLAIN, 12));
    osFatalErrValue.setForeground(new Color(0x0));
    osInfoPanel.add(osFatalErrValue);

    osMajorErrValue = new Label("0");
    osMajorErrValue.setBounds(151, 129, 212, 16);
    osMajorErrValue.setFont(new Font("Dialog", Font.PLAIN, 12));
    osMajorErrValue.setForeground(new Color(0x0));
    osInfoPanel.add(osMajorErrValue);

    osWarningErrValue = new Label("2");
    osWarningErrValue.setBounds(151, 147, 212, 16);
    osWarningErrValue.setFont(new Font("Dialog", Font.PLAIN, 12));
    osWarningErrValue.setForeground(new Color(0x0));
    osInfoPanel.add(osWarningErrValue);

    // The value column is 212 pixels wide, so longer text such as this placeholder may be cut off
    // at the panel edge.
    osPredictedFailureValue = new Label("Device Failure predicted by the device");
    osPredictedFailureValue.setBounds(151, 183, 212, 16);
    osPredictedFailureValue.setFont(new Font("Dialog", Font.PLAIN, 12));
    osPredictedFailureValue.setForeground(new Color(0x0));
    osInfoPanel.add(osPredictedFailureValue);

    osCurrentErrValue = new Label("Non-recoverable");
    osCurrentErrValue.setBounds(151, 165, 212, 16);
    osCurrentErrValue.setFont(new Font("Dialog", Font.PLAIN, 12));
    osCurrentErrValue.setForeground(new Color(0x0));
    osInfoPanel.add(osCurrentErrValue);

    imageViewer1 = new ImageViewer();
    try {
      imageViewer1.setImageURL(RelativeURL.getURL("gif/Gpred32.gif"));
    } catch (MalformedURLException e) {
    } catch (PropertyVetoException e) {}
    
    // Placed at the top left, beside the title, which starts at x 60.
    imageViewer1.setBounds(12, 0, 32, 32);
    add(imageViewer1);

    // dmiGid is inherited from GPanel. This panel uses the operational state group.
    dmiGid = SDMS_DEF.OPERATIONAL_STATE;

  }
  
  /**
   * Copies data[0] through data[10] into the value labels. Entries 9 and 10 are swapped relative
   * to screen order, so current error comes from 9 and predicted failure from 10. An array shorter
   * than eleven entries throws ArrayIndexOutOfBoundsException.
   */
  public void showData()
  {
    osInstanceIndexValue.setText(this.data[0]);
    osDevGroupIndexValue.setText(this.data[1]);
    osOpStatusValue.setText(this.data[2]);
    osUsageValue.setText(this.data[3]);
    osAvailabilityValue.setText(this.data[4]);
    osAdmonValue.setText(this.data[5]);
    osFatalErrValue.setText(this.data[6]);
    osMajorErrValue.setText(this.data[7]);
    osWarningErrValue.setText(this.data[8]);
    osPredictedFailureValue.setText(this.data[10]);
    osCurrentErrValue.setText(this.data[9]);
  }
}
