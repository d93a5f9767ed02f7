/*
 * Displays eleven field-replaceable-unit attributes from the inherited data array as read-only
 * labels. The constructor places a title and an icon on the panel itself. Every caption and value
 * label goes inside a bordered sub-panel with its own null layout, so their bounds are relative to
 * that sub-panel. showData then copies data entries into the value labels; nothing here edits or
 * sends values.
 */
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.beans.PropertyVetoException;
import java.net.MalformedURLException;

import symantec.itools.awt.BorderPanel;
import symantec.itools.multimedia.ImageViewer;
import symantec.itools.net.RelativeURL;

public class fruPanel extends GPanel {
	public fruPanel() {
		// Null layout here and on fruInfoPanel means every bounds call below is final: resizing
		// the 397 by 251 panel does not move anything.
		setLayout(null);
		setSize(397, 251);
		fruTitleLabel = new Label("Field Replaceable Unit");
		fruTitleLabel.setBounds(60, 4, 252, 24);
		fruTitleLabel.setFont(new Font("Dialog", Font.BOLD, 16));
		fruTitleLabel.setForeground(new Color(0x400080));
		add(fruTitleLabel);
		imageViewer1 = new ImageViewer();
		try {
			// If the URL is malformed or the image property is vetoed, the exception is dropped
			// and the viewer stays empty, while the rest of the panel still builds.
			imageViewer1.setImageURL(RelativeURL.getURL("gif/Gfru32.gif"));
		} catch (MalformedURLException malformedurlexception) {
		} catch (PropertyVetoException propertyvetoexception) {
		}
		imageViewer1.setBounds(12, 2, 32, 32);
		add(imageViewer1);
		fruInfoPanel = new BorderPanel();
		// Each property setter has its own try, so a veto on one, such as the bevel style, does
		// not skip the padding setters that follow.
		try {
			fruInfoPanel.setBevelStyle(0);
		} catch (PropertyVetoException propertyvetoexception1) {
		}
		try {
			fruInfoPanel.setPaddingRight(1);
		} catch (PropertyVetoException propertyvetoexception2) {
		}
		try {
			fruInfoPanel.setPaddingBottom(1);
		} catch (PropertyVetoException propertyvetoexception3) {
		}
		try {
			fruInfoPanel.setPaddingTop(1);
		} catch (PropertyVetoException propertyvetoexception4) {
		}
		try {
			fruInfoPanel.setPaddingLeft(1);
		} catch (PropertyVetoException propertyvetoexception5) {
		}
		fruInfoPanel.setLayout(null);
		// The sub-panel sits at (4, 41) on the outer panel, and every child below is placed in its
		// coordinates, so moving it moves all rows together.
		fruInfoPanel.setBounds(4, 41, 372, 199);
		fruInfoPanel.setFont(new Font("Dialog", Font.BOLD, 12));
		add(fruInfoPanel);
		fruDevIndexLabel = new Label("Device Group Index :", Label.RIGHT);
		// Captions start at x -3 with width 160, so their right-aligned text ends at x 157,
		// leaving a gap before the value column at x 163. Rows are 16 pixels apart, starting at y
		// 4 for FRU Index.
		fruDevIndexLabel.setBounds(-3, 20, 160, 16);
		fruDevIndexLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
		fruDevIndexLabel.setForeground(new Color(0));
		fruInfoPanel.add(fruDevIndexLabel);
		fruManufacturerLabel = new Label("Manufacturer :", Label.RIGHT);
		fruManufacturerLabel.setBounds(-3, 52, 160, 16);
		fruManufacturerLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
		fruManufacturerLabel.setForeground(new Color(0));
		fruInfoPanel.add(fruManufacturerLabel);
		fruModelLabel = new Label("Model :", Label.RIGHT);
		fruModelLabel.setBounds(-3, 68, 160, 16);
		fruModelLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
		fruModelLabel.setForeground(new Color(0));
		fruInfoPanel.add(fruModelLabel);
		fruPartLabel = new Label("Part Number :", Label.RIGHT);
		fruPartLabel.setBounds(-3, 100, 160, 16);
		fruPartLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
		fruPartLabel.setForeground(new Color(0));
		fruInfoPanel.add(fruPartLabel);
		// Serial Number sits at y 84, above Part Number at y 100, yet data holds part at index 5
		// and serial at index 6. Screen order and data order differ here, so a change to either
		// must keep showData's mapping in step.
		fruSerialLabel = new Label("FRU Serial Number :", Label.RIGHT);
		fruSerialLabel.setBounds(-3, 84, 160, 16);
		fruSerialLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
		fruSerialLabel.setForeground(new Color(0));
		fruInfoPanel.add(fruSerialLabel);
		fruRevisionLabel = new Label("Revision Level :", Label.RIGHT);
		fruRevisionLabel.setBounds(-3, 116, 160, 16);
		fruRevisionLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
		fruRevisionLabel.setForeground(new Color(0));
		fruInfoPanel.add(fruRevisionLabel);
		fruStartDateLabel = new Label("Warranty Start Date :", Label.RIGHT);
		fruStartDateLabel.setBounds(-3, 132, 160, 16);
		fruStartDateLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
		fruStartDateLabel.setForeground(new Color(0));
		fruInfoPanel.add(fruStartDateLabel);
		fruDurationLabel = new Label("Warranty Duration :", Label.RIGHT);
		fruDurationLabel.setBounds(-3, 148, 160, 16);
		fruDurationLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
		fruDurationLabel.setForeground(new Color(0));
		fruInfoPanel.add(fruDurationLabel);
		fruPhoneLabel = new Label("Support Phone Number :", Label.RIGHT);
		fruPhoneLabel.setBounds(-3, 164, 160, 16);
		fruPhoneLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
		fruPhoneLabel.setForeground(new Color(0));
		fruInfoPanel.add(fruPhoneLabel);
		fruIndexLabel = new Label("FRU Index :", Label.RIGHT);
		fruIndexLabel.setBounds(-3, 4, 160, 16);
		fruIndexLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
		fruIndexLabel.setForeground(new Color(0));
		fruInfoPanel.add(fruIndexLabel);
		fruDscrLabel = new Label("Description :", Label.RIGHT);
		fruDscrLabel.setBounds(-3, 36, 160, 16);
		fruDscrLabel.setFont(new Font("Dialog", Font.PLAIN, 12));
		fruDscrLabel.setForeground(new Color(0));
		fruInfoPanel.add(fruDscrLabel);
		// Each value label starts as "--" and keeps it until showData runs. All value labels are
		// 190 pixels wide, ending at x 353 inside the 372-pixel sub-panel.
		fruDevIndexValue = new Label("--");
		fruDevIndexValue.setBounds(163, 20, 190, 16);
		fruDevIndexValue.setFont(new Font("Dialog", Font.PLAIN, 12));
		fruDevIndexValue.setForeground(new Color(0));
		fruInfoPanel.add(fruDevIndexValue);
		fruIndexValue = new Label("--");
		fruIndexValue.setBounds(163, 4, 190, 16);
		fruIndexValue.setFont(new Font("Dialog", Font.PLAIN, 12));
		fruIndexValue.setForeground(new Color(0));
		fruInfoPanel.add(fruIndexValue);
		fruDscrValue = new Label("--");
		fruDscrValue.setBounds(163, 36, 190, 16);
		fruDscrValue.setFont(new Font("Dialog", Font.PLAIN, 12));
		fruDscrValue.setForeground(new Color(0));
		fruInfoPanel.add(fruDscrValue);
		fruModelValue = new Label("--");
		fruModelValue.setBounds(163, 68, 190, 16);
		fruModelValue.setFont(new Font("Dialog", Font.PLAIN, 12));
		fruModelValue.setForeground(new Color(0));
		fruInfoPanel.add(fruModelValue);
		fruSerialValue = new Label("--");
		fruSerialValue.setBounds(163, 84, 190, 16);
		fruSerialValue.setFont(new Font("Dialog", Font.PLAIN, 12));
		fruSerialValue.setForeground(new Color(0));
		fruInfoPanel.add(fruSerialValue);
		fruPartValue = new Label("--");
		fruPartValue.setBounds(163, 100, 190, 16);
		fruPartValue.setFont(new Font("Dialog", Font.PLAIN, 12));
		fruPartValue.setForeground(new Color(0));
		fruInfoPanel.add(fruPartValue);
		fruRevisionValue = new Label("--");
		fruRevisionValue.setBounds(163, 116, 190, 16);
		fruRevisionValue.setFont(new Font("Dialog", Font.PLAIN, 12));
		fruRevisionValue.setForeground(new Color(0));
		fruInfoPanel.add(fruRevisionValue);
		fruStartDateValue = new Label("--");
		fruStartDateValue.setBounds(163, 132, 190, 16);
		fruStartDateValue.setFont(new Font("Dialog", Font.PLAIN, 12));
		fruStartDateValue.setForeground(new Color(0));
		fruInfoPanel.add(fruStartDateValue);
		fruDuratioValue = new Label("--");
		fruDuratioValue.setBounds(163, 148, 190, 16);
		fruDuratioValue.setFont(new Font("Dialog", Font.PLAIN, 12));
		fruDuratioValue.setForeground(new Color(0));
		fruInfoPanel.add(fruDuratioValue);
		fruPhoneValue = new Label("--");
		fruPhoneValue.setBounds(163, 164, 190, 16);
		fruPhoneValue.setFont(new Font("Dialog", Font.PLAIN, 12));
		fruPhoneValue.setForeground(new Color(0));
		fruInfoPanel.add(fruPhoneValue);
		fruManufacturerValue = new Label("--");
		fruManufacturerValue.setBounds(163, 52, 190, 16);
		fruManufacturerValue.setFont(new Font("Dialog", Font.PLAIN, 12));
		fruManufacturerValue.setForeground(new Color(0));
		fruInfoPanel.add(fruManufacturerValue);
		label1 = new Label("Device Group Index :", Label.RIGHT);
		label1.setBounds(-2, 35, 160, 16);
		label1.setFont(new Font("Dialog", Font.PLAIN, 12));
		label1.setForeground(new Color(0));
		fruInfoPanel.add(label1);
		label2 = new Label("FRU Index :", Label.RIGHT);
		label2.setBounds(-2, 19, 160, 16);
		label2.setFont(new Font("Dialog", Font.PLAIN, 12));
		label2.setForeground(new Color(0));
		fruInfoPanel.add(label2);
		label3 = new Label("Description :", Label.RIGHT);
		label3.setBounds(-2, 51, 160, 16);
		label3.setFont(new Font("Dialog", Font.PLAIN, 12));
		label3.setForeground(new Color(0));
		fruInfoPanel.add(label3);
		// The group id is stored in the inherited dmiGid; this class itself only reads data and
		// does not use dmiGid again.
		dmiGid = SDMS_DEF.FIELD_REPLACEABLE_UNIT;
	}

	public void showData() {
		// Index map: 0 FRU index, 1 device group index, 2 description, 3 manufacturer, 4 model, 5
		// part number, 6 serial number, 7 revision, 8 warranty start, 9 warranty duration, 10
		// support phone. data must hold at least eleven entries, or this throws
		// ArrayIndexOutOfBoundsException.
		fruDevIndexValue.setText(data[1]);
		fruIndexValue.setText(data[0]);
		fruDscrValue.setText(data[2]);
		fruModelValue.setText(data[4]);
		fruSerialValue.setText(data[6]);
		fruPartValue.setText(data[5]);
		fruRevisionValue.setText(data[7]);
		fruStartDateValue.setText(data[8]);
		fruDuratioValue.setText(data[9]);
		fruPhoneValue.setText(data[10]);
		fruManufacturerValue.setText(data[3]);
	}

	Label fruTitleLabel;
	ImageViewer imageViewer1;
	/**
	 * Parent of every caption and value label, so hiding or removing it takes all rows with it,
	 * while the title and icon stay.
	 */
	BorderPanel fruInfoPanel;
	Label fruDevIndexLabel;
	Label fruManufacturerLabel;
	Label fruModelLabel;
	Label fruPartLabel;
	Label fruSerialLabel;
	Label fruRevisionLabel;
	Label fruStartDateLabel;
	Label fruDurationLabel;
	Label fruPhoneLabel;
	Label fruIndexLabel;
	Label fruDscrLabel;
	Label fruDevIndexValue;
	Label fruIndexValue;
	Label fruDscrValue;
	Label fruModelValue;
	Label fruSerialValue;
	Label fruPartValue;
	Label fruRevisionValue;
	Label fruStartDateValue;
	Label fruDuratioValue;
	Label fruPhoneValue;
	Label fruManufacturerValue;
	Label label1;
	Label label2;
	Label label3;
}
