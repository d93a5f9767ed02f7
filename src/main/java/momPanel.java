/*
 * Shows three MIF-to-MIB mapping values from the inherited data array in labels at fixed bounds
 * under a null layout, and stores the MIFTOMIB group id in the inherited dmiGid. showData copies
 * data[0], data[1] and data[2] into the name, OID and trap labels.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.beans.PropertyVetoException;
import java.net.MalformedURLException;

import symantec.itools.multimedia.ImageViewer;
import symantec.itools.net.RelativeURL;

public class momPanel extends GPanel {

        public momPanel() {
                setLayout(null);
                setSize(397, 251);
                momTitileLabel = new Label("MIF TO MIB");
                momTitileLabel.setBounds(60, 4, 324, 24);
                momTitileLabel.setFont(new Font("Dialog", Font.BOLD, 16));
                momTitileLabel.setForeground(new Color(0x400080));
                add(momTitileLabel);
                momTrapLabel = new Label("Disable Trap :", Label.RIGHT);
                // Captions end at x 96 and values start at x 108, with rows 24 pixels apart from y
                // 56 (name) down to y 104 (trap).
                momTrapLabel.setBounds(6, 104, 90, 16);
                momTrapLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
                momTrapLabel.setForeground(new Color(0));
                add(momTrapLabel);
                momNameLabel = new Label("MIB Name :", Label.RIGHT);
                momNameLabel.setBounds(6, 56, 90, 16);
                momNameLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
                momNameLabel.setForeground(new Color(0));
                add(momNameLabel);
                momOidLabel = new Label("MIB OID :", Label.RIGHT);
                momOidLabel.setBounds(6, 80, 90, 16);
                momOidLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
                momOidLabel.setForeground(new Color(0));
                add(momOidLabel);
                momNameValue = new Label("--");
                momNameValue.setBounds(108, 56, 280, 16);
                momNameValue.setFont(new Font("Dialog", Font.PLAIN, 12));
                momNameValue.setForeground(new Color(0));
                add(momNameValue);
                momOidValue = new Label("--");
                momOidValue.setBounds(108, 80, 280, 16);
                momOidValue.setFont(new Font("Dialog", Font.PLAIN, 12));
                momOidValue.setForeground(new Color(0));
                add(momOidValue);
                momImageViewer = new ImageViewer();
                // A malformed URL or a vetoed property is swallowed, leaving the viewer blank
                // without stopping construction.
                try {
                        momImageViewer.setImageURL(RelativeURL
                                        .getURL("gif/Gpred32.gif"));
                } catch (MalformedURLException malformedurlexception) {
                } catch (PropertyVetoException propertyvetoexception) {
                }
                momImageViewer.setBounds(12, 2, 32, 32);
                add(momImageViewer);
                // Unlike the other two values, which start as "--", this label starts with "text",
                // and that is what shows until showData runs. It is 60 pixels wide against 280 for
                // the name and OID values.
                momTrapValue = new Label("text");
                momTrapValue.setBounds(108, 104, 60, 16);
                momTrapValue.setFont(new Font("Dialog", Font.PLAIN, 12));
                momTrapValue.setForeground(new Color(0));
                add(momTrapValue);
                dmiGid = SDMS_DEF.MIFTOMIB;
        }

        public void showData() {
                // data must hold at least three entries. Values are shown as given, with no
                // parsing, so any string is accepted.
                momNameValue.setText(data[0]);
                momOidValue.setText(data[1]);
                momTrapValue.setText(data[2]);
        }

        Label momTitileLabel;
        Label momTrapLabel;
        Label momNameLabel;
        Label momOidLabel;
        Label momNameValue;
        Label momOidValue;
        ImageViewer momImageViewer;
        Label momTrapValue;
}
