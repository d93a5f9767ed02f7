/*
 * A panel for a SMART device that shows its index and reporting capability, with a text field, a
 * Set button and a Reset button. showData fills the two labels from the inherited data array and
 * the field from data2. Set parses the field and sends a DMI set-attribute request for attribute 2
 * of the LSI_SMART_DEVICE group, keyed by the displayed index, reporting any failure in a modal
 * msgBox. It then clears shown and calls paintPanel. Reset empties data2 and redisplays.
 */
import com.seltavo.jdmi.DmiAttributeData;
import com.seltavo.jdmi.DmiAttributeValues;
import com.seltavo.jdmi.DmiDataType;
import com.seltavo.jdmi.DmiSetAttributeIN;
import com.seltavo.jdmi.DmiSetAttributeOUT;
import com.seltavo.jdmi.DmiSetMode;
import com.seltavo.jxdr.DMIErrorException;

import java.awt.Button;
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.TextField;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyVetoException;
import java.net.MalformedURLException;

import symantec.itools.multimedia.ImageViewer;
import symantec.itools.net.RelativeURL;

public class sdPanel extends GPanel
{
  Label sdTitileLabel;
  Label sdIndexLabel;
  Label sdReportingLabel;
  Label sdIndexValue;
  ImageViewer sdImageViewer;
  TextField sdReportingValue2;
  Button setButton;
  Button resetButton;
  Label sdReportingValue;

  /**
   * This text goes into the entry field. It starts empty, and Reset sets it back to empty.
   */
  String data2 = "";
  
  public sdPanel()
  {
    setLayout(null);
    setSize(397,251);

    sdTitileLabel = new Label("LSI SMART Device");
    sdTitileLabel.setBounds(60, 4, 324, 24);
    sdTitileLabel.setFont(new Font("Dialog", Font.BOLD, 16));
    sdTitileLabel.setForeground(new Color(0x400080));
    add(sdTitileLabel);

    sdIndexLabel = new Label("Sym SMART Device Index :", Label.RIGHT);
    sdIndexLabel.setBounds(8, 52, 184, 16);
    sdIndexLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
    sdIndexLabel.setForeground(new Color(0x0));
    add(sdIndexLabel);

    sdReportingLabel = new Label("SMART Reporting Capability :", Label.RIGHT);
    sdReportingLabel.setBounds(8, 84, 184, 16);
    sdReportingLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
    sdReportingLabel.setForeground(new Color(0x0));
    add(sdReportingLabel);


    // setButton_ActionPerformed parses this label's text as the row key, so by then showData must
    // have replaced the placeholder with a decimal integer.
    sdIndexValue = new Label("no data ");
    sdIndexValue.setBounds(204, 52, 84, 16);
    sdIndexValue.setFont(new Font("Dialog", Font.PLAIN, 12));
    sdIndexValue.setForeground(new Color(0x0));
    add(sdIndexValue);

    sdImageViewer = new ImageViewer();
    try {
      sdImageViewer.setImageURL(RelativeURL.getURL("gif/Gsdev32.gif"));
    } catch (MalformedURLException e) {
    } catch (PropertyVetoException e) {}
    
    sdImageViewer.setBounds(0, 2, 32, 32);
    add(sdImageViewer);

    sdReportingValue2 = new TextField();
    sdReportingValue2.setBounds(324, 80, 40, 28);
    sdReportingValue2.setForeground(new Color(0x0));
    add(sdReportingValue2);

    setButton = new Button();
    setButton.setLabel("Set");
    setButton.setBounds(92, 152, 100, 32);
    add(setButton);

    resetButton = new Button();
    resetButton.setLabel("Reset");
    resetButton.setBounds(228, 152, 100, 32);
    add(resetButton);

    sdReportingValue = new Label("no data");
    sdReportingValue.setBounds(204, 84, 110, 16);
    sdReportingValue.setFont(new Font("Dialog", Font.PLAIN, 12));
    sdReportingValue.setForeground(new Color(0x0));
    add(sdReportingValue);

    // Matches the group that setButton_ActionPerformed sends.
    dmiGid = SDMS_DEF.LSI_SMART_DEVICE;
    
    SymAction lSymAction = new SymAction();
    setButton.addActionListener(lSymAction);
    resetButton.addActionListener(lSymAction);

  }
  
  public void showData()
  {
    sdIndexValue.setText(this.data[0]);
    sdReportingValue.setText(this.data[1]);
    sdReportingValue2.setText(this.data2);
  }

  /**
   * Builds a DMI_SET request with one key: attribute 1, an integer holding the displayed index.
   * The target is attribute 2 of LSI_SMART_DEVICE on sd's handle and component. It is sent only
   * when the field holds a valid integer.
   */
  void setButton_ActionPerformed(ActionEvent event)
  {
    int i;
    int tmp = 0;
    int ex = 0;
    DmiSetAttributeIN sInarg = new DmiSetAttributeIN();
    DmiSetAttributeOUT sOutarg = new DmiSetAttributeOUT();
        
    sInarg.keyList = new DmiAttributeValues();
    sInarg.keyList.list = new DmiAttributeData[1];
    sInarg.keyList.list[0] = new DmiAttributeData();
    

    sInarg.keyList.list[0].id.value = 1;			/* Seltavo Index */
    // This parse is outside any try, so a non-numeric index label throws NumberFormatException out
    // of the handler before anything is sent.
    sInarg.keyList.list[0].data.integer.value = Integer.valueOf(sdIndexValue.getText()).intValue();
    sInarg.keyList.list[0].data.type.value = DmiDataType.MIF_INTEGER;

        
    sInarg.handle = sd.handle;
    sInarg.cid.value = sd.cid;
    sInarg.gid.value = SDMS_DEF.LSI_SMART_DEVICE;
    sInarg.aid.value = 2;
    sInarg.value.type.value = DmiDataType.MIF_INTEGER;

    // A blank field sends nothing. A non-numeric entry is shown in a message box and not sent.
    if(sdReportingValue2.getText().compareTo("") != 0) {
      ex = 1;
      try {
        tmp = Integer.valueOf(sdReportingValue2.getText()).intValue();
      } catch(NumberFormatException nfe) {
        ex = 0;
        // The dialog is modal, so this call waits until the user closes it.
        msgBox msgDlg = new msgBox(frame, "error", true, MESSAGE.TYPE_ERROR, 0, nfe.toString());
        msgDlg.setVisible(true);
      }
    }

    if(ex == 1) {    
      sInarg.value.integer.value = tmp;
        
      try
        {
          // The set mode is filled in just before the command is executed through sd.clnt.
          sInarg.setMode.value = DmiSetMode.DMI_SET;
          sd.clnt.ExecCmd((short)534, sInarg, sOutarg);
        }
      catch(DMIErrorException dmiEx)
        {
          // DMI errors are shown with their error code and the ERR_GETMULTIPLE text.
          msgBox msgDlg = new msgBox(frame, "error", true, MESSAGE.TYPE_ERROR, dmiEx.DMIError,
                                     MESSAGE.ERR_GETMULTIPLE);
          msgDlg.setVisible(true);		   
        }
      catch(Exception ex1)
        {
          // The text is "dmiGetMultiple" followed directly by the exception's own text, with no
          // separator.
          String str = "dmiGetMultiple";
          str += ex1.toString();
          msgBox msgDlg = new msgBox(frame, "error", true, MESSAGE.TYPE_ERROR, 0, str);
          msgDlg.setVisible(true);
        }
    }
        
    // Runs after every Set, including ones that were blank, invalid or failed.
    shown = 0;
    paintPanel();
  }

  /**
   * Clears only the entry field. The index and reporting labels are redrawn from data unchanged.
   */
  void resetButton_ActionPerformed(ActionEvent event)
  {
    data2 = "";
    showData();
  }
    /**
     * Routes each button's events by comparing the source with the two button fields.
     */
    class SymAction implements ActionListener
  {
    public void actionPerformed(ActionEvent event)
    {
      Object object = event.getSource();
      if (object == setButton )
        setButton_ActionPerformed(event);
      else if (object == resetButton)
        resetButton_ActionPerformed(event);
    }
  }
}
