/*
 * Abstract AWT panel that fetches one row of a DMI group for the node selected in a tree and keeps
 * it as display strings for a subclass to show. setPtr must supply the frame, node and system data
 * before the panel gains focus. The focus listener then calls paintPanel, which runs getData once,
 * turns enumerated numbers into names through getEnumList and calls the subclass's showData. The
 * shown flag and the twelve-slot data array are the shared state: reset refills the slots with a
 * default string and clears shown so the next focus fetches again. Errors from the DMI client
 * appear in modal message dialogs.
 */
import com.seltavo.jdmi.DmiAttributeData;
import com.seltavo.jdmi.DmiAttributeInfo;
import com.seltavo.jdmi.DmiAttributeValues;
import com.seltavo.jdmi.DmiDataType;
import com.seltavo.jdmi.DmiGetMultipleIN;
import com.seltavo.jdmi.DmiGetMultipleOUT;
import com.seltavo.jdmi.DmiListAttributesIN;
import com.seltavo.jdmi.DmiListAttributesOUT;
import com.seltavo.jdmi.DmiMultiRowRequest;
import com.seltavo.jdmi.DmiRequestMode;
import com.seltavo.jdmi.DmiRowRequest;
import com.seltavo.jxdr.DMIErrorException;

import java.awt.Panel;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;

public abstract class GPanel extends Panel {
	
	/**
	 * Zero until a fetch has been tried; paintPanel and the error path of getData set it to 1, so
	 * later focus events do not repeat the request until reset.
	 */
	int shown;
	TreeDataObject selNode;
	SystemData sd;
	Frame1 frame;
	int curBp;
	/**
	 * DMI group id chosen by the subclass; paintPanel does nothing while it is negative, and
	 * getData uses it both in the request and to pick how the reply is decoded.
	 */
	public int dmiGid;
	
	/**
	 * One display string per attribute of the fetched row, by position: attribute 1 lands in
	 * data[0], and twelve slots cover the widest group decoded here.
	 */
	String[] data = new String[12];
	
	/**
	 * Absolute layout at a fixed size; reset runs here so every slot holds the default string
	 * before any fetch.
	 */
	public GPanel() {
		setLayout(null);
		setSize(299, 225);
		reset();
		addFocusListener(new SymFocus(this));
	}
	
	void GPanel_FocusGained(FocusEvent event) {
		paintPanel();
	}
	
	public void paintPanel() {
		
		// Fetch only once per reset, and only after a group has been assigned.
		if ((dmiGid >= 0) && (shown == 0)) {
			int err = getData();
			if (err == 0) {
				// Bus-port enum lookups go in four batches, starting at attributes 1, 6, 9 and 11
				// with counts 5, 3, 2 and 3; every other group asks once from attribute 1 with a
				// count of 0.
				if (dmiGid == SDMS_DEF.BUS_PORT) {
					curBp = 0;
					getEnumList(1, 5);
					getEnumList(6, 3);
					getEnumList(9, 2);
					getEnumList(11, 3);
					}
				else 
					/* get enumerate list */
					getEnumList(1, 0);
				}
			else {
				// For a nonzero code, getData has already shown its own dialog before returning it
				// here.
				msgBox err_dialog = new msgBox(frame, "error", true, MESSAGE.TYPE_ERROR, err, MESSAGE.ERR_UNKNOWN);
				err_dialog.setVisible(true);
				}
			// Marked shown even on failure, so showData still runs with whatever slots were filled
			// or left at the default.
			shown =1 ;
			showData();
			}
		}
		
	/**
	 * Builds a one-row request for the current component and group, keyed on attribute 1 with an
	 * integer taken from the selected node, sends it through sd.clnt and decodes the returned
	 * attributes into data according to the group. Returns 0 on success, the DMI error code from a
	 * DMIErrorException, or 5 for any other exception.
	 */
	public int getData() {
		int key_val = 0;
		int rc = 0;
		
		DmiGetMultipleIN in = new DmiGetMultipleIN();
		DmiGetMultipleOUT out = new DmiGetMultipleOUT();
		in.handle = sd.handle;
		in.mreq = new DmiMultiRowRequest();
		in.mreq.list = new DmiRowRequest[1];
		in.mreq.list[0] = new DmiRowRequest();
		DmiRowRequest idx = in.mreq.list[0];
		idx.cid = sd.cid;
		idx.gid = dmiGid;
		idx.ids = null;
		/* single key on attribute 1 */
		idx.keyList = new DmiAttributeValues();
		idx.keyList.list = new DmiAttributeData[1];
		idx.keyList.list[0] = new DmiAttributeData();
		idx.keyList.list[0].id.value = 1;
		idx.keyList.list[0].data.type.value = DmiDataType.MIF_INTEGER;
		// Device nodes take the key from the DevData field that matches the group; the
		// storage-device and smart-device groups both use the device number. A group not listed
		// leaves the key at 0.
		if (selNode.getObjectType() == TreeDataObject.TYPE_DEV) { 
			switch (dmiGid) {
				case SDMS_DEF.WORLDWIDE_IDENTIFIER:
					key_val = ((DevData)selNode).WwId;
					break;
				case SDMS_DEF.FIELD_REPLACEABLE_UNIT:
					key_val = ((DevData)selNode).FRU;
					break;
				case SDMS_DEF.STORAGE_DEVICES:
					key_val = ((DevData)selNode).Dev;
					break;
				case SDMS_DEF.BUS_PORT:
					key_val = ((DevData)selNode).BusPort;
					break;
				case SDMS_DEF.OPERATIONAL_STATE:
					key_val = ((DevData)selNode).OpState;
					break;
				case SDMS_DEF.LSI_SMART_DEVICE:
					key_val = ((DevData)selNode).Dev;
					break;
				default:
					break;
				}
			}
		// Controller nodes work the same way from CntrlData; for bus ports only the first entry of
		// its BusPort array is used.
		if (selNode.getObjectType() == TreeDataObject.TYPE_CTLR) { 
			switch (dmiGid) {
				case SDMS_DEF.SUBCOMPONENT_SOFTWARE:
					key_val = ((CntrlData)selNode).sf;
					break;
				case SDMS_DEF.FIELD_REPLACEABLE_UNIT:
					key_val = ((CntrlData)selNode).FRU;
					break;
				case SDMS_DEF.STORAGE_CONTROLLERS:
					key_val = ((CntrlData)selNode).Cntrl;
					break;
				case SDMS_DEF.BUS_PORT:
					key_val = ((CntrlData)selNode).BusPort[0];
					break;
				case SDMS_DEF.OPERATIONAL_STATE:
					key_val = ((CntrlData)selNode).OpState;
					break;
				default:
					break;
				}
			}
		// Nodes of the default type send no key, so the request goes out with keyList null.
		if (selNode.getObjectType() == TreeDataObject.TYPE_DFT) {
			idx.keyList = null;
			
			try {
				sd.clnt.ExecCmd((short) 525, in, out);
				} 
			catch (DMIErrorException e) {
				rc = e.DMIError;
				} 
			catch (Exception e) {
				rc = 5;
				}
			}
		else {
			// A key of 0 or below sends nothing and leaves rc at 0; the worldwide-identifier case
			// below checks for a zero key and fills placeholders instead of reading the reply.
			idx.keyList.list[0].data.integer.value = key_val;
			if (key_val > 0) {
				try {
					sd.clnt.ExecCmd((short) 525, in, out);
					} 
				catch (DMIErrorException e) {
					rc = e.DMIError;
					} 
				catch (Exception e) {
					rc = 5;
					}
				}
			}
	
		// Each case reads out.mdata.list[0], the single requested row, and copies its attributes
		// in order into data. String bodies have NUL characters turned into spaces and are then
		// trimmed, so ABC followed by two NUL characters becomes ABC.
		if (rc == 0) {
			switch (dmiGid) {
				case SDMS_DEF.COMPONENTID: {
					data[0] = out.mdata.list[0].values.list[0].data.string.body;
					data[0] = data[0].replace('\0',' ');
					data[0] = data[0].trim();
					data[1] = out.mdata.list[0].values.list[1].data.string.body;
					data[1] = data[1].replace('\0',' ');
					data[1] = data[1].trim();
					data[2] = out.mdata.list[0].values.list[2].data.string.body;
					data[2] = data[2].replace('\0',' ');
					data[2] = data[2].trim();
					data[3] = out.mdata.list[0].values.list[3].data.string.body;
					data[3] = data[3].replace('\0',' ');
					data[3] = data[3].trim();
					// The date is built from its fields as year/month/day
					// hour:minute:seconds.microSeconds followed by a UTC offset suffix, then
					// NUL-cleaned and trimmed as a whole.
					data[4] = new String(out.mdata.list[0].values.list[4].data.date.year);
					data[4] += "/" + new String(out.mdata.list[0].values.list[4].data.date.month);
					data[4] += "/" + new String(out.mdata.list[0].values.list[4].data.date.day);
					data[4] += " " + new String(out.mdata.list[0].values.list[4].data.date.hour);
					data[4] += ":" + new String(out.mdata.list[0].values.list[4].data.date.minute);
					data[4] += ":" + new String(out.mdata.list[0].values.list[4].data.date.seconds);
					data[4] += "." + new String(out.mdata.list[0].values.list[4].data.date.microSeconds);
					data[4] += " UTC-" + new String(out.mdata.list[0].values.list[4].data.date.utcOffset);
					data[4] += new String(out.mdata.list[0].values.list[4].data.date.padding);
					data[4] = data[4].replace('\0',' ');
					data[4] = data[4].trim();
					data[5] = String.valueOf(out.mdata.list[0].values.list[5].data.integer.value);
					break;
					}
				case SDMS_DEF.SUBCOMPONENT_SOFTWARE: {
					data[0] = String.valueOf(out.mdata.list[0].values.list[0].data.integer.value);
					data[1] = out.mdata.list[0].values.list[1].data.string.body;
					data[1] = data[1].replace('\0',' ');
					data[1] = data[1].trim();
					data[2] = out.mdata.list[0].values.list[2].data.string.body;
					data[2] = data[2].replace('\0',' ');
					data[2] = data[2].trim();
					data[3] = out.mdata.list[0].values.list[3].data.string.body;
					data[3] = data[3].replace('\0',' ');
					data[3] = data[3].trim();
					data[4] = out.mdata.list[0].values.list[4].data.string.body;
					data[4] = data[4].replace('\0',' ');
					data[4] = data[4].trim();
					data[5] = out.mdata.list[0].values.list[5].data.string.body;
					data[5] = data[5].replace('\0',' ');
					data[5] = data[5].trim();
					data[6] = out.mdata.list[0].values.list[6].data.string.body;
					data[6] = data[6].replace('\0',' ');
					data[6] = data[6].trim();
					data[7] = out.mdata.list[0].values.list[7].data.string.body;
					data[7] = data[7].replace('\0',' ');
					data[7] = data[7].trim();
					data[8] = out.mdata.list[0].values.list[8].data.string.body;
					data[8] = data[8].replace('\0',' ');
					data[8] = data[8].trim();
					break;
					}
				case SDMS_DEF.WORLDWIDE_IDENTIFIER: {
					// No key means no request was sent, so fixed placeholders stand in for the
					// identifier fields.
					if (key_val == 0) {
						data[0] = "None";
						data[1] = "0";
						data[2] = "None";
						break;
						}
					data[0] = String.valueOf(out.mdata.list[0].values.list[0].data.integer.value);
					data[1] = String.valueOf(out.mdata.list[0].values.list[1].data.integer.value);
					data[2] = out.mdata.list[0].values.list[2].data.string.body;
					data[2] = data[2].replace('\0',' ');
					data[2] = data[2].trim();
					break;
					}
				case SDMS_DEF.FIELD_REPLACEABLE_UNIT: {
					data[0] = String.valueOf(out.mdata.list[0].values.list[0].data.integer.value);
					data[1] = String.valueOf(out.mdata.list[0].values.list[1].data.integer.value);
					data[2] = out.mdata.list[0].values.list[2].data.string.body;
					data[2] = data[2].replace('\0',' ');
					data[2] = data[2].trim();
					data[3] = out.mdata.list[0].values.list[3].data.string.body;
					data[3] = data[3].replace('\0',' ');
					data[3] = data[3].trim();
					data[4] = out.mdata.list[0].values.list[4].data.string.body;
					data[4] = data[4].replace('\0',' ');
					data[4] = data[4].trim();
					data[5] = out.mdata.list[0].values.list[5].data.string.body;
					data[5] = data[5].replace('\0',' ');
					data[5] = data[5].trim();
					data[6] = out.mdata.list[0].values.list[6].data.string.body;
					data[6] = data[6].replace('\0',' ');
					data[6] = data[6].trim();
					data[7] = out.mdata.list[0].values.list[7].data.string.body;
					data[7] = data[7].replace('\0',' ');
					data[7] = data[7].trim();
					// Unlike the component-id date, these date fields are joined with no
					// separators.
					data[8] = new String(out.mdata.list[0].values.list[8].data.date.year);
					data[8] += new String(out.mdata.list[0].values.list[8].data.date.month);
					data[8] += new String(out.mdata.list[0].values.list[8].data.date.day);
					data[8] += new String(out.mdata.list[0].values.list[8].data.date.hour);
					data[8] += new String(out.mdata.list[0].values.list[8].data.date.minute);
					data[8] += new String(out.mdata.list[0].values.list[8].data.date.seconds);
					data[8] += new String(out.mdata.list[0].values.list[8].data.date.microSeconds);
					data[8] += new String(out.mdata.list[0].values.list[8].data.date.utcOffset);
					data[8] += new String(out.mdata.list[0].values.list[8].data.date.padding);
					data[8] = data[8].replace('\0',' ');
					data[8] = data[8].trim();
					int tmp = out.mdata.list[0].values.list[9].data.integer.value;
					// Integer.MIN_VALUE marks an unknown value and is shown as the word Unknown
					// instead of a number.
					if (tmp == Integer.MIN_VALUE) {
						data[9] = "Unknown";
						}
					else {
						data[9] = String.valueOf(tmp);
						}
					data[10] = out.mdata.list[0].values.list[10].data.string.body;
					data[10] = data[10].replace('\0',' ');
					data[10] = data[10].trim();
					break;
					}
				case SDMS_DEF.STORAGE_DEVICES: {
					data[0] = String.valueOf(out.mdata.list[0].values.list[0].data.integer.value);
					data[1] = String.valueOf(out.mdata.list[0].values.list[1].data.integer.value);
					data[2] = out.mdata.list[0].values.list[2].data.string.body;
					data[2] = data[2].replace('\0',' ');
					data[2] = data[2].trim();
					data[3] = out.mdata.list[0].values.list[3].data.string.body;
					data[3] = data[3].replace('\0',' ');
					data[3] = data[3].trim();
					data[4] = String.valueOf(out.mdata.list[0].values.list[4].data.integer.value);
					long tmp64 = out.mdata.list[0].values.list[5].data.integer64.value;
					// Any negative 64-bit value is displayed as Unknown.
					if (tmp64 < 0) {
						data[5] = "Unknown";
						}
					else {
						data[5] = String.valueOf(tmp64);
						}
					data[6] = String.valueOf(out.mdata.list[0].values.list[6].data.integer.value);
					data[7] = String.valueOf(out.mdata.list[0].values.list[7].data.integer.value);
					data[8] = String.valueOf(out.mdata.list[0].values.list[8].data.integer.value);
					data[9] = String.valueOf(out.mdata.list[0].values.list[9].data.integer.value);
					data[10] = String.valueOf(out.mdata.list[0].values.list[10].data.integer.value);
					data[11] = String.valueOf(out.mdata.list[0].values.list[11].data.integer.value);
					break;
					}
				case SDMS_DEF.STORAGE_CONTROLLERS: {
					data[0] = String.valueOf(out.mdata.list[0].values.list[0].data.integer.value);
					data[1] = out.mdata.list[0].values.list[1].data.string.body;
					data[1] = data[1].replace('\0',' ');
					data[1] = data[1].trim();
					data[2] = String.valueOf(out.mdata.list[0].values.list[2].data.integer.value);
					data[3] = String.valueOf(out.mdata.list[0].values.list[3].data.integer.value);
					// The unit suffix is appended here, so data[4] is no longer a plain number.
					data[4] = String.valueOf(out.mdata.list[0].values.list[4].data.integer.value) + " Seconds";
					break;
					}
				case SDMS_DEF.BUS_PORT: {
					data[0] = String.valueOf(out.mdata.list[0].values.list[0].data.integer.value);
					data[1] = String.valueOf(out.mdata.list[0].values.list[1].data.integer.value);
					data[2] = out.mdata.list[0].values.list[2].data.string.body;
					data[2] = data[2].replace('\0',' ');
					data[2] = data[2].trim();
					data[3] = String.valueOf(out.mdata.list[0].values.list[3].data.integer.value);
					data[4] = out.mdata.list[0].values.list[4].data.string.body;
					data[4] = data[4].replace('\0',' ');
					data[4] = data[4].trim();
					data[5] = String.valueOf(out.mdata.list[0].values.list[5].data.integer.value);
					data[6] = String.valueOf(out.mdata.list[0].values.list[6].data.integer.value);
					int tmp = out.mdata.list[0].values.list[7].data.integer.value;
					if (tmp == Integer.MIN_VALUE) {
						data[7] = "Unknown";
						}
					else {
						data[7] = String.valueOf(tmp);
						}
					tmp = out.mdata.list[0].values.list[8].data.integer.value;
					if (tmp == Integer.MIN_VALUE) {
						data[8] = "Unknown";
						}
					else {
						data[8] = String.valueOf(tmp);
						}
					data[9] = String.valueOf(out.mdata.list[0].values.list[9].data.integer.value);
					data[10] = out.mdata.list[0].values.list[10].data.string.body;
					data[10] = data[10].replace('\0',' ');
					data[10] = data[10].trim();
					data[11] = String.valueOf(out.mdata.list[0].values.list[11].data.integer.value);
					break;
					}
				case SDMS_DEF.OPERATIONAL_STATE: {
					data[0] = String.valueOf(out.mdata.list[0].values.list[0].data.integer.value);
					data[1] = String.valueOf(out.mdata.list[0].values.list[1].data.integer.value);
					data[2] = String.valueOf(out.mdata.list[0].values.list[2].data.integer.value);
					data[3] = String.valueOf(out.mdata.list[0].values.list[3].data.integer.value);
					data[4] = String.valueOf(out.mdata.list[0].values.list[4].data.integer.value);
					data[5] = String.valueOf(out.mdata.list[0].values.list[5].data.integer.value);
					// Attributes 7 to 9 are read from the counter field, not the integer field.
					data[6] = String.valueOf(out.mdata.list[0].values.list[6].data.counter.value);
					data[7] = String.valueOf(out.mdata.list[0].values.list[7].data.counter.value);
					data[8] = String.valueOf(out.mdata.list[0].values.list[8].data.counter.value);
					data[9] = String.valueOf(out.mdata.list[0].values.list[9].data.integer.value);
					data[10] = String.valueOf(out.mdata.list[0].values.list[10].data.integer.value);
					break;
					}
				case SDMS_DEF.LSI_EVENT_POLLING: {
					data[0] = String.valueOf(out.mdata.list[0].values.list[0].data.integer.value);
					data[1] = String.valueOf(out.mdata.list[0].values.list[1].data.integer.value);
					data[2] = String.valueOf(out.mdata.list[0].values.list[2].data.integer.value);
					data[3] = String.valueOf(out.mdata.list[0].values.list[3].data.integer.value);
					data[4] = String.valueOf(out.mdata.list[0].values.list[4].data.integer.value);
					break;
					}
				case SDMS_DEF.LSI_SMART_DEVICE: {
					data[0] = String.valueOf(out.mdata.list[0].values.list[0].data.integer.value);
					data[1] = String.valueOf(out.mdata.list[0].values.list[1].data.integer.value);
					break;
					}
				case SDMS_DEF.MIFTOMIB: {
					data[0] = out.mdata.list[0].values.list[0].data.string.body;
					data[0] = data[0].replace('\0',' ');
					data[0] = data[0].trim();
					data[1] = out.mdata.list[0].values.list[1].data.string.body;
					data[1] = data[1].replace('\0',' ');
					data[1] = data[1].trim();
					data[2] = String.valueOf(out.mdata.list[0].values.list[2].data.integer.value);
					break;
					}
				default:
					break;
				}
			}
			else {
				// Marking shown here stops the request from repeating on the next focus after a
				// failure.
				shown = 1;
				msgBox err_dialog = new msgBox(frame, "error", true, MESSAGE.TYPE_ERROR, rc, MESSAGE.ERR_UNKNOWN);
				err_dialog.setVisible(true);
				}
		return(rc);
	}
	
	/**
	 * Restores all twelve slots to the shared default string and clears shown, so the next
	 * paintPanel fetches again.
	 */
	public void reset() {
		shown = 0;
		for (int i=0; i<12; i++)
			data[i] = DfltStr.str;
		}
	
	/**
	 * Must run before the panel first gains focus: getData and getEnumList read sd and selNode,
	 * and error dialogs use frame as their parent.
	 */
	public void setPtr(Frame1 fp, TreeDataObject node, SystemData sysdata) {
		frame = fp;
		selNode = node;
		sd = sysdata;
		}
		
	/**
	 * Asks for up to max_cnt attribute descriptions of the current group, starting at start_aid.
	 * For each one that carries an enum list, it replaces the numeric string in data with the
	 * matching name. Attribute j of the reply maps to data[j+start_aid-1]; with start_aid 6, j = 2
	 * is data[7].
	 */
	public void getEnumList(int start_aid, int max_cnt) {
		DmiListAttributesIN in = new DmiListAttributesIN();
		DmiListAttributesOUT out = new DmiListAttributesOUT();
		in.handle = sd.handle;
		in.requestMode = new DmiRequestMode();
		in.requestMode.value = DmiRequestMode.DMI_UNIQUE;
		in.maxCount = max_cnt;
		in.getPragma = 0;
		in.getDesc = 0;
		in.cid = sd.cid;
		in.gid = dmiGid;
		in.aid = start_aid;
		try {
			sd.clnt.ExecCmd((short) 522, in, out);
			DmiAttributeInfo attrib_list[] = out.attributeList.list;
			for (int j = 0; j < attrib_list.length; j++) {
				if (attrib_list[j].enumList != null) {
					// The slot must already hold a decimal number from getData; a non-numeric slot
					// throws here and is handled by the generic catch below.
					int idx = Integer.valueOf(data[j+start_aid-1]).intValue();
					int i;
					for (i = 0; i < attrib_list[j].enumList.list.length; i++) {
						if (idx == attrib_list[j].enumList.list[i].value.value) {
							data[j+start_aid-1] = attrib_list[j].enumList.list[i].name.str.body;
							// A match yields name(value); for example, value 2 with enum name
							// Online becomes Online(2).
							data[j+start_aid-1] += "(" + idx +")";
							break;
							}
						}
					// The loop ran past the end without a match, so the raw value is kept as
					// None(value).
					if (i >= attrib_list[j].enumList.list.length)
						data[j+start_aid-1] = "None(" + idx + ")";
					data[j+start_aid-1] = data[j+start_aid-1].replace('\0',' ');
					data[j+start_aid-1] = data[j+start_aid-1].trim();
					}
				}
			return;
			} 
		catch (DMIErrorException e) {
			msgBox err_dialog = new msgBox(frame, "error", true, MESSAGE.TYPE_ERROR, e.DMIError, MESSAGE.ERR_GETMULTIPLE);
			err_dialog.setVisible(true);
			return;
			} 
		catch (Exception e) {
			// Exceptions other than DMI errors are reported with code 0 and the exception text
			// appended to a fixed prefix.
			String err_string = "dmiGetMultiple" + e.toString();
			msgBox err_dialog = new msgBox(frame, "error", true, MESSAGE.TYPE_ERROR, 0, err_string);
			err_dialog.setVisible(true);
			return;
			}
		}
	public String convertToString(int i) {
		return null;
		}

	/**
	 * Called by paintPanel after every fetch attempt, successful or not, to display the strings in
	 * data.
	 */
	public abstract void showData();

	/**
	 * Focus listener that forwards the panel's own focus-gained events to GPanel_FocusGained,
	 * which starts the fetch.
	 */
	static class SymFocus extends FocusAdapter {
		GPanel adaptee;
		SymFocus(GPanel adaptee) {
			super();
			this.adaptee = adaptee;
		}
		public void focusGained(FocusEvent event) {
			if (event.getSource() == adaptee) {
				adaptee.GPanel_FocusGained(event);
			}
		}
	}
}
