/*
 * Shows five event-polling settings, each as a current value from the inherited data array and an
 * editable proposed value from data2, and writes changed ones back through a DMI set-attribute
 * command. The constructor lays out the rows and wires both buttons to one SymAction, which routes
 * clicks by source. showData fills both columns and locks the four non-flag fields when data[0] is
 * 0. The Set handler walks the five fields in index order and sends each non-empty integer, then
 * clears shown and calls paintPanel. Reset blanks data2 and redraws through showData.
 */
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

public class epPanel extends GPanel
{

    public epPanel()
    {
        // With a null layout every child keeps the exact bounds given below. Each row pairs a
        // right-aligned caption at x 12, a current-value Label at x 188 and a 40-pixel TextField
        // at x 328. Rows sit 31 pixels apart, from y 48 (flag) down to y 172 (period).
        setLayout(null);
        setSize(397, 251);
        epTitileLabel = new Label("LSI Event Polling");
        epTitileLabel.setBounds(60, 4, 324, 24);
        epTitileLabel.setFont(new Font("Dialog", Font.BOLD, 16));
        epTitileLabel.setForeground(new Color(0x400080));
        add(epTitileLabel);
        epScanLabel = new Label("Scan Event Polling :", Label.RIGHT);
        epScanLabel.setBounds(12, 110, 156, 16);
        epScanLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        epScanLabel.setForeground(new Color(0));
        add(epScanLabel);
        evFlagLabel = new Label("LSI Flag :", Label.RIGHT);
        evFlagLabel.setBounds(12, 48, 156, 16);
        evFlagLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        evFlagLabel.setForeground(new Color(0));
        add(evFlagLabel);
        epSmartLabel = new Label("SMART Event Polling :", Label.RIGHT);
        epSmartLabel.setBounds(12, 79, 156, 16);
        epSmartLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        epSmartLabel.setForeground(new Color(0));
        add(epSmartLabel);
        epFlagValue2 = new TextField();
        epFlagValue2.setText("no data ");
        epFlagValue2.setBounds(328, 43, 40, 28);
        epFlagValue2.setFont(new Font("Dialog", Font.PLAIN, 12));
        add(epFlagValue2);
        epSmartValue2 = new TextField();
        epSmartValue2.setText("no data");
        epSmartValue2.setBounds(328, 73, 40, 28);
        epSmartValue2.setFont(new Font("Dialog", Font.PLAIN, 12));
        add(epSmartValue2);
        epScanValue2 = new TextField();
        epScanValue2.setText("no data");
        epScanValue2.setBounds(328, 104, 40, 28);
        epScanValue2.setFont(new Font("Dialog", Font.PLAIN, 12));
        add(epScanValue2);
        epPeriodLabel = new Label("Event Polling Period :", Label.RIGHT);
        epPeriodLabel.setBounds(12, 172, 156, 16);
        epPeriodLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        epPeriodLabel.setForeground(new Color(0));
        add(epPeriodLabel);
        epPeriodValue2 = new TextField();
        epPeriodValue2.setText("no data");
        epPeriodValue2.setBounds(328, 165, 40, 28);
        epPeriodValue2.setFont(new Font("Dialog", Font.PLAIN, 12));
        add(epPeriodValue2);
        epSafteLabel = new Label("SAF-TE Event Polling :", Label.RIGHT);
        epSafteLabel.setBounds(12, 141, 156, 16);
        epSafteLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
        epSafteLabel.setForeground(new Color(0));
        add(epSafteLabel);
        epSafteValue2 = new TextField();
        epSafteValue2.setText("no data");
        epSafteValue2.setBounds(328, 135, 40, 28);
        epSafteValue2.setFont(new Font("Dialog", Font.PLAIN, 12));
        add(epSafteValue2);
        epImageViewer = new ImageViewer();
        // A malformed URL or a vetoed property is swallowed here, so the panel still builds and
        // the viewer simply has no image.
        try
        {
            epImageViewer.setImageURL(RelativeURL.getURL("gif/Gpoll32.gif"));
        }
        catch(MalformedURLException e) { }
        catch(PropertyVetoException e) { }
        epImageViewer.setBounds(12, 2, 32, 32);
        add(epImageViewer);
        setButton = new Button();
        setButton.setLabel("Set");
        setButton.setBounds(111, 204, 75, 28);
        setButton.setBackground(new Color(0xc0c0c0));
        add(setButton);
        resetButton = new Button();
        resetButton.setLabel("Reset");
        resetButton.setBounds(211, 204, 75, 28);
        resetButton.setBackground(new Color(0xc0c0c0));
        add(resetButton);
        epPeriodValue = new Label("--");
        epPeriodValue.setBounds(188, 168, 120, 20);
        epPeriodValue.setFont(new Font("Dialog", Font.PLAIN, 12));
        epPeriodValue.setForeground(new Color(0));
        add(epPeriodValue);
        epFlagValue = new Label("--");
        epFlagValue.setBounds(188, 48, 120, 20);
        epFlagValue.setFont(new Font("Dialog", Font.PLAIN, 12));
        epFlagValue.setForeground(new Color(0));
        add(epFlagValue);
        epSmartValue = new Label("--");
        epSmartValue.setBounds(188, 78, 120, 20);
        epSmartValue.setFont(new Font("Dialog", Font.PLAIN, 12));
        epSmartValue.setForeground(new Color(0));
        add(epSmartValue);
        epScanValue = new Label("--");
        epScanValue.setBounds(188, 108, 120, 20);
        epScanValue.setFont(new Font("Dialog", Font.PLAIN, 12));
        epScanValue.setForeground(new Color(0));
        add(epScanValue);
        epSafteValue = new Label("--");
        epSafteValue.setBounds(188, 138, 120, 20);
        epSafteValue.setFont(new Font("Dialog", Font.PLAIN, 12));
        epSafteValue.setForeground(new Color(0));
        add(epSafteValue);
        // dmiGid is inherited state; the Set handler sends its requests to this same group, but
        // takes the id from SDMS_DEF directly rather than from dmiGid.
        dmiGid = SDMS_DEF.LSI_EVENT_POLLING;
        // One listener instance serves both buttons and tells them apart by comparing the event
        // source to setButton and resetButton.
        SymAction lSymAction = new SymAction();
        setButton.addActionListener(lSymAction);
        resetButton.addActionListener(lSymAction);
    }

    public void showData()
    {
        // Indices follow the on-screen rows: 0 LSI flag, 1 SMART, 2 scan, 3 SAF-TE, 4 period.
        // data2 uses the same order, and both arrays need at least five entries.
        epFlagValue.setText(data[0]);
        epSmartValue.setText(data[1]);
        epScanValue.setText(data[2]);
        epSafteValue.setText(data[3]);
        // data[4] must parse as an integer, or Integer.valueOf throws NumberFormatException out of
        // this method. A value above 1 gets the plural, so "5" shows "5 minutes" and "1" shows "1
        // minute".
        if((Integer.valueOf(data[4]).intValue()) > 1)
        {
            epPeriodValue.setText(data[4] + " minutes");
        } else
        {
            epPeriodValue.setText(data[4] + " minute");
        }
        epFlagValue2.setText(data2[0]);
        epSmartValue2.setText(data2[1]);
        epScanValue2.setText(data2[2]);
        epSafteValue2.setText(data2[3]);
        epPeriodValue2.setText(data2[4]);
        // data[0] is parsed too. When the flag is 0, only the flag field stays editable, so "0"
        // locks the other four fields and "1" unlocks them.
        if((Integer.valueOf(data[0]).intValue()) == 0)
        {
            epSmartValue2.setEditable(false);
            epScanValue2.setEditable(false);
            epSafteValue2.setEditable(false);
            epPeriodValue2.setEditable(false);
        } else
        {
            epSmartValue2.setEditable(true);
            epScanValue2.setEditable(true);
            epSafteValue2.setEditable(true);
            epPeriodValue2.setEditable(true);
        }
    }

    void setButton_ActionPerformed(ActionEvent actionEvent)
    {
        // setIN is built once and reused for every request: handle, component id, group id and
        // integer type stay fixed, while aid, value and setMode change on each send.
        DmiSetAttributeIN setIN = new DmiSetAttributeIN();
        DmiSetAttributeOUT setOUT = new DmiSetAttributeOUT();
        // stmp and change carry across loop iterations. change is cleared after each send and on a
        // parse failure, so a blank field leaves it at 0 and nothing is sent for that index.
        int stmp = 0;
        int change = 0;
        msgBox mBox;
        setIN.handle = sd.handle;
        setIN.keyList = null;
        setIN.cid.value = sd.cid;
        setIN.gid.value = SDMS_DEF.LSI_EVENT_POLLING;
        setIN.value.type.value = DmiDataType.MIF_INTEGER;
        // Worked case: flag blank, SMART "1", scan "abc", SAF-TE blank and period "5". This sends
        // aid 2 = 1 and then aid 1 = 1, shows an error box for scan with nothing sent, and sends
        // aid 5 = 5.
        for(int i = 0; i <= 4; i++)
        {
            try
            {
            switch(i)
            {
            case 0:
                // A non-numeric entry is shown in a message box below and its field is not sent.
                if((epFlagValue2.getText()).compareTo("") != 0)
                {
                    change = 1;
                    stmp = Integer.valueOf(epFlagValue2.getText());
                }
                break;

            case 1:
                if((epSmartValue2.getText()).compareTo("") != 0)
                {
                    change = 1;
                    stmp = Integer.valueOf(epSmartValue2.getText());
                }
                break;

            case 2:
                if((epScanValue2.getText()).compareTo("") != 0)
                {
                    change = 1;
                    stmp = Integer.valueOf(epScanValue2.getText());
                }
                break;

            case 3:
                if((epSafteValue2.getText()).compareTo("") != 0)
                {
                    change = 1;
                    stmp = Integer.valueOf(epSafteValue2.getText());
                }
                break;

            case 4:
                if((epPeriodValue2.getText()).compareTo("") != 0)
                {
                    change = 1;
                    stmp = Integer.valueOf(epPeriodValue2.getText());
                }
                break;

            default:
                break;
            }
            }
            catch(NumberFormatException e)
            {
                mBox = new msgBox(frame, "error", true, MESSAGE.TYPE_ERROR, 0, e.toString());
                mBox.setVisible(true);
                change = 0;
            }
            if(change == 1)
            {
                // attribute ids are 1-based, in the order of the fields above
                setIN.aid.value = i + 1;
                setIN.value.integer.value = stmp;
                try
                {
                    setIN.setMode.value = DmiSetMode.DMI_SET;
                    // If this call throws, the follow-up flag write below is skipped for this
                    // field, but the loop still goes on to the next index after the error box.
                    sd.clnt.ExecCmd((short) 534, setIN, setOUT);
                    // changing SMART or scan polling also sets the LSI flag
                    if((i == 1) || (i == 2))
                    {
                        setIN.aid.value = 1;
                        setIN.value.integer.value = 1;
                        setIN.setMode.value = DmiSetMode.DMI_SET;
                        sd.clnt.ExecCmd((short) 534, setIN, setOUT);
                    }
                }
                catch(DMIErrorException e)
                {
                    mBox = new msgBox(frame, "error", true, MESSAGE.TYPE_ERROR, e.DMIError, MESSAGE.ERR_GETMULTIPLE);
                    mBox.setVisible(true);
                }
                catch(Exception e)
                {
                    String m = "dmiGetMultiple" + e.toString();
                    mBox = new msgBox(frame, "error", true, MESSAGE.TYPE_ERROR, 0, m);
                    mBox.setVisible(true);
                }
                change = 0;
            }
        }

        // Runs once after all five indices have been handled, whether each send succeeded or
        // failed.
        shown = 0;
        paintPanel();
    }

    void resetButton_ActionPerformed(ActionEvent actionEvent)
    {
        // Blanking data2 rather than the fields directly lets showData push empty strings into all
        // five TextFields, and Set then skips blank fields. The current-value labels are refilled
        // from data unchanged.
        for(int i = 0; i <= 4; i++)
        {
            data2[i] = "";
        }

        showData();
    }

    Label epTitileLabel;
    Label epScanLabel;
    Label evFlagLabel;
    Label epSmartLabel;
    TextField epFlagValue2;
    TextField epSmartValue2;
    TextField epScanValue2;
    Label epPeriodLabel;
    TextField epPeriodValue2;
    Label epSafteLabel;
    TextField epSafteValue2;
    ImageViewer epImageViewer;
    Button setButton;
    Button resetButton;
    Label epPeriodValue;
    Label epFlagValue;
    Label epSmartValue;
    Label epScanValue;
    Label epSafteValue;

    /**
     * Proposed values shown in the TextFields, indexed like data. Reset fills it with empty
     * strings, and showData copies it into the fields.
     */
    String data2[] = new String[5];

    /**
     * Dispatches by identity of the event source; events from any other component are ignored.
     */
    class SymAction
        implements ActionListener
    {

        public void actionPerformed(ActionEvent actionEvent)
        {
            Object ob = actionEvent.getSource();
            if(ob == setButton)
            {
                setButton_ActionPerformed(actionEvent);
            } else
            if(ob == resetButton)
            {
                resetButton_ActionPerformed(actionEvent);
            }
        }

        SymAction()
        {
        }

    }

}
