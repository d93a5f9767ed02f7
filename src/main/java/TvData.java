import com.seltavo.jdmi.DmiAttributeData;
import com.seltavo.jdmi.DmiAttributeValues;
import com.seltavo.jdmi.DmiDataType;
import com.seltavo.jdmi.DmiGetMultipleIN;
import com.seltavo.jdmi.DmiGetMultipleOUT;
import com.seltavo.jdmi.DmiMultiRowRequest;
import com.seltavo.jdmi.DmiRowRequest;
import com.seltavo.jxdr.DMIErrorException;

import java.io.IOException;
import java.util.StringTokenizer;

/**
 * This public class handles gathering all the data for a particular target 
 * and class into the appropriate data structures.
 */
public class TvData {

	CntrlData cntrls[] = new CntrlData[32];  // array of controllers, max of 32.
	int 	cid;      // component id
	int 	num_cntrl;  // number of controllers
	String	hostName;   // hostname of server
	int		handle;     // handle that can be used by defined functions
	/**
	 * constructor: remember the hostname and connection id.
	 *               zero-out the number of controllers.
	 */
	public TvData(String host, int han, int cp_id)
	{
		hostName = host;
		handle = han;
		num_cntrl = 0;
		cid = cp_id;
	}
	/**
	 * reset: zero-out the number of controllers. 
	 */
	public void reset()
	{
		// Old entries stay in the array but are ignored past num_cntrl; new controllers get fresh
		// objects.
		num_cntrl = 0;
	}

	/**  getTvdata (get target/device data)
	 *
	 * This function uses DMI to build up the target tree
	 * information to get all the information about each
	 * controller and device found.
	 *
	 * For each controller found:  -- find the
	 *		       controller name (gid=4),
	 *		       bus port (gid=9),
	 *                     record the operational state (gid=14).
	 * For each device on each controller found:  -- record the operational state (gid=14),
	 *		    name (gid=4),
	 *       	    bus port (gid=9),
	 *                  device type and logical data (gid=5).
	 * 
	 */

	public void getTvData(SystemData sdata) throws ParseException, AssociationException, IOException
	{
		DmiGetMultipleIN min = new DmiGetMultipleIN();
		DmiGetMultipleOUT mout = null;
		int gid;
		int i,k,j;
		int id;
		int key;
		int value;
		int status;
		DevData ddata = new DevData();

		mout = new DmiGetMultipleOUT();
		i = 1;
		status = 0;
		ddata.reset();
		reset();      // zero out the previous data
		min.handle = sdata.handle;
		min.mreq = new DmiMultiRowRequest();
		min.mreq.list = new DmiRowRequest[1];      
		min.mreq.list[0] = new DmiRowRequest();
		// The request's cid also overwrites this object's cid.
		min.mreq.list[0].cid = cid = sdata.cid;
		min.mreq.list[0].gid = SDMS_DEF.MASS_STORAGE_ASSOCIATION;
		min.mreq.list[0].ids = null;
		// key set array.   1, 5, i
		min.mreq.list[0].keyList = new DmiAttributeValues();
		min.mreq.list[0].keyList.list = new DmiAttributeData[1];
		min.mreq.list[0].keyList.list[0] = new DmiAttributeData();
		// enumeration index
		min.mreq.list[0].keyList.list[0].id.value = 1;
		min.mreq.list[0].keyList.list[0].data.type.value = DmiDataType.MIF_INTEGER;
		// Rows are read by enumeration index from 1 upward. The loop ends when the server raises a
		// DMI error, when the reply has too few values, or when fillTvData returns a nonzero
		// status.
		while (true) {
			//  set the enumeration index
			min.mreq.list[0].keyList.list[0].data.integer.value = i;
			try {
				sdata.clnt.ExecCmd((short)525, min, mout);
				// check for attributes
				gid = gValue(mout.mdata.list[0].values.list[2].data.string.body,"gid=");
				id = gValue(mout.mdata.list[0].values.list[2].data.string.body,"key=");
				key = gValue(mout.mdata.list[0].values.list[3].data.string.body,"gid=");
				value = gValue(mout.mdata.list[0].values.list[3].data.string.body,"key=");
				status = fillTvData(gid,id,key,value,ddata,i);
				i++;
			} catch (DMIErrorException e) {
				break;
			} catch (ArrayIndexOutOfBoundsException arae) {
				break;
			}
			// check status 
			if (status != 0)    break;
		}	
		// Enumeration stores a device into its controller only when a row for a different device
		// arrives, so the last device is still held in ddata here and is placed now. An unknown
		// controller or a full DevList fails with status 3.
		if (ddata.Dev != 0) {   //  we have another device add it.
			for (k = 0; k < num_cntrl; k++) {
				if (cntrls[k].Cntrl == ddata.Cntrl)   break;
			}
			if (k >= num_cntrl) {  // protocol error controller not found
				status = 3;
				throw new AssociationException(this, status);
			} else if (cntrls[k].num_dev >= cntrls[k].DevList.length) {
				status = 3;
				throw new AssociationException(this, status);
			} else {
				cntrls[k].num_dev++;
				j = cntrls[k].num_dev - 1;
				cntrls[k].DevList[j] = new DevData();
                cntrls[k].DevList[j].Dev = ddata.Dev;
                cntrls[k].DevList[j].Cntrl = ddata.Cntrl;
                cntrls[k].DevList[j].FRU = ddata.FRU;
                cntrls[k].DevList[j].OpState = ddata.OpState;
                cntrls[k].DevList[j].BusPort = ddata.BusPort;
                cntrls[k].DevList[j].WwId = ddata.WwId;
                cntrls[k].DevList[j].BpId = ddata.BpId;
			}
		}
		// go through all of the controllers found to 
		// fill into the manufacturer, model, revision 
		// for the controller, and each device.

		for (k = 0; k < num_cntrl; k++) {
			// The same request is reused for every lookup below. Only gid and the key's integer
			// value change; the key id 1 and type MIF_INTEGER stay as set above.
			min.mreq.list[0].gid = SDMS_DEF.FIELD_REPLACEABLE_UNIT;
			min.mreq.list[0].keyList.list[0].data.integer.value = cntrls[k].FRU;
			try {
				sdata.clnt.ExecCmd((short)525, min, mout);
			} catch (Exception e) {
				// Status 2 means a lookup for an already found controller or device failed.
				status = 2;
				throw new AssociationException(this, status);
			}
			cntrls[k].Manufacturer = mout.mdata.list[0].values.list[3].data.string.body;
			cntrls[k].Manufacturer = cntrls[k].Manufacturer.replace('\0',' ');
			// The result is not kept: the two characters cut below are the value's padding.
			cntrls[k].Manufacturer.trim();
			cntrls[k].Manufacturer = cntrls[k].Manufacturer.substring(0, cntrls[k].Manufacturer.length() - 2);
			cntrls[k].Model = mout.mdata.list[0].values.list[5].data.string.body;
			cntrls[k].Model = cntrls[k].Model.replace('\0',' ');
			cntrls[k].Model = cntrls[k].Model.trim();
			cntrls[k].Revision = mout.mdata.list[0].values.list[7].data.string.body;
			cntrls[k].Revision = cntrls[k].Revision.replace('\0',' ');
			cntrls[k].Revision = cntrls[k].Revision.trim();
			// get the bus port data for the controller.
			min.mreq.list[0].gid = SDMS_DEF.BUS_PORT;
			// Only the controller's first bus port is looked up.
			min.mreq.list[0].keyList.list[0].data.integer.value = cntrls[k].BusPort[0];
			try {
				sdata.clnt.ExecCmd((short)525, min, mout);
			} catch (Exception e) {
				status = 2;
				throw new AssociationException(this, status);
			}
			cntrls[k].ScsiId = mout.mdata.list[0].values.list[4].data.string.body;
			cntrls[k].ScsiId = cntrls[k].ScsiId.replace('\0',' ');
			cntrls[k].ScsiId = cntrls[k].ScsiId.trim();
			cntrls[k].Protocol = mout.mdata.list[0].values.list[1].data.integer.value;
			cntrls[k].MaxWidth = mout.mdata.list[0].values.list[6].data.integer.value;
			cntrls[k].MaxSpeed = mout.mdata.list[0].values.list[7].data.integer.value;
			// getting the status from the operational state 
			min.mreq.list[0].gid = SDMS_DEF.OPERATIONAL_STATE;
			min.mreq.list[0].keyList.list[0].data.integer.value = cntrls[k].OpState;
			try {
				sdata.clnt.ExecCmd((short)525, min, mout);
			} catch (Exception e) {
				status = 2;
				throw new AssociationException(this, status);
			}
			cntrls[k].Status = mout.mdata.list[0].values.list[9].data.integer.value;
			for (i = 0; i < cntrls[k].num_dev; i++) {
				// get the status for the device
				min.mreq.list[0].gid = SDMS_DEF.OPERATIONAL_STATE;
				min.mreq.list[0].keyList.list[0].data.integer.value = cntrls[k].DevList[i].OpState;
				try {
					sdata.clnt.ExecCmd((short)525, min, mout);
				} catch (Exception e) {
				    status = 2;
				    throw new AssociationException(this, status);
				}
				cntrls[k].DevList[i].Status = mout.mdata.list[0].values.list[9].data.integer.value;

				// get the manufacturer, model and revision for the device
				min.mreq.list[0].gid = SDMS_DEF.FIELD_REPLACEABLE_UNIT;
				min.mreq.list[0].keyList.list[0].data.integer.value = cntrls[k].DevList[i].FRU;
				try {
				    sdata.clnt.ExecCmd((short)525, min, mout);
				} catch (Exception e) {
				    status = 2;
				    throw new AssociationException(this, status);
				}
				cntrls[k].DevList[i].Manufacturer = mout.mdata.list[0].values.list[3].data.string.body;
				cntrls[k].DevList[i].Manufacturer = cntrls[k].DevList[i].Manufacturer.replace('\0',' ');
				cntrls[k].DevList[i].Manufacturer = cntrls[k].DevList[i].Manufacturer.trim();
				cntrls[k].DevList[i].Model = mout.mdata.list[0].values.list[4].data.string.body;
				cntrls[k].DevList[i].Model = cntrls[k].DevList[i].Model.replace('\0',' ');
				cntrls[k].DevList[i].Model = cntrls[k].DevList[i].Model.trim();
				cntrls[k].DevList[i].Revision = mout.mdata.list[0].values.list[7].data.string.body;
				cntrls[k].DevList[i].Revision = cntrls[k].DevList[i].Revision.replace('\0',' ');
				cntrls[k].DevList[i].Revision = cntrls[k].DevList[i].Revision.trim();
	
				// get the scsi id
				min.mreq.list[0].gid = SDMS_DEF.BUS_PORT;
				min.mreq.list[0].keyList.list[0].data.integer.value = cntrls[k].DevList[i].BusPort;
				try {
				    sdata.clnt.ExecCmd((short)525, min, mout);
				} catch (Exception e) {
				    status = 2;
				    throw new AssociationException(this, status);
				}
				cntrls[k].DevList[i].ScsiId = mout.mdata.list[0].values.list[4].data.string.body;
				cntrls[k].DevList[i].ScsiId = cntrls[k].DevList[i].ScsiId.replace('\0',' ');
				cntrls[k].DevList[i].ScsiId = cntrls[k].DevList[i].ScsiId.trim();
				cntrls[k].DevList[i].MaxSpeed = mout.mdata.list[0].values.list[7].data.integer.value;
				cntrls[k].DevList[i].MaxWidth = mout.mdata.list[0].values.list[6].data.integer.value;

				// get the logical device data for the device
				min.mreq.list[0].gid = SDMS_DEF.STORAGE_DEVICES;
				min.mreq.list[0].keyList.list[0].data.integer.value = cntrls[k].DevList[i].Dev;
				try {
				    sdata.clnt.ExecCmd((short)525, min, mout);
				} catch (Exception e) {
				    status = 2;
				    throw new AssociationException(this, status);
				}
				cntrls[k].DevList[i].Type = mout.mdata.list[0].values.list[1].data.integer.value;
				cntrls[k].DevList[i].Lun = mout.mdata.list[0].values.list[3].data.string.body;
				cntrls[k].DevList[i].Lun = cntrls[k].DevList[i].Lun.replace('\0',' ');
				cntrls[k].DevList[i].Lun = cntrls[k].DevList[i].Lun.trim();
				cntrls[k].DevList[i].Capacity = mout.mdata.list[0].values.list[5].data.integer64.value;
				cntrls[k].DevList[i].RmvMedia = mout.mdata.list[0].values.list[8].data.integer.value;
				cntrls[k].DevList[i].MediaLoaded = mout.mdata.list[0].values.list[9].data.integer.value;
				// A type 3 device with removable media is reported as type 4.
				if ((cntrls[k].DevList[i].RmvMedia == 1) && (cntrls[k].DevList[i].Type == 3)) {
					cntrls[k].DevList[i].Type = 4;
				}
			}	
			// devices of type 8 on this controller that share a
			// SCSI id are both marked as type 14
			for (j = 0; j < cntrls[k].num_dev; j++) {
				if (cntrls[k].DevList[j].Type == 8) {
					// compare with every other device in the list
					for (i = j+1; i < cntrls[k].num_dev; i++) {
						if ((cntrls[k].DevList[i].Type == 8) && 
							(cntrls[k].DevList[i].ScsiId.compareTo(cntrls[k].DevList[j].ScsiId) == 0)) {
							cntrls[k].DevList[j].Type = 14;
							cntrls[k].DevList[i].Type = 14;
						}
					}
				}
			}	
		}
		// This needs BpId, which fillTvData sets only for devices whose bus port row was seen.
		getNegData(sdata);

		return;
	}
	/**
	 * fillTvData routine
	 *
	 * This routine takes the different compound attributes returned
	 * when getting all the devices attached to the server
	 * and distributes it into the appropriate data structure
	 *
	 * gid 7: controller data
	 * gid 5: device data
	 * gid 9: bus port data, links the current device to its controller
	 *
	 * Returns 0 on success, otherwise an error status.
	 */


	public int fillTvData(int gid, int id, int key, int value, DevData ddata, int bpId)
	{
		int status;
		int i;

		status = 0;   // this should be added to as errors are detected.
		switch (gid) {
			case SDMS_DEF.STORAGE_CONTROLLERS:		 // controller: set values into the appropriate controller data structure
				// find the controller for this data 
				for (i = 0; i < num_cntrl; i++) {
					if (cntrls[i].Cntrl == id) break;
				}
				if (i >= num_cntrl) {	      // need  a new controller data structure
					// At most 32 controllers fit in cntrls. A new one beyond that gives status 10
					// and its row is dropped.
					if (num_cntrl >= cntrls.length) {
						status = 10;
						break;
					}
					num_cntrl++;              // for new controller data.
					i = num_cntrl - 1;
					cntrls[i] = new CntrlData();
					cntrls[i].Cntrl = id;
				}
				// put the current data away into the data structure
				switch (key) {
					case SDMS_DEF.SUBCOMPONENT_SOFTWARE:
						cntrls[i].sf = value;
						break;
					case SDMS_DEF.OPERATIONAL_STATE:
						cntrls[i].OpState = value;
						break;
					case SDMS_DEF.BUS_PORT:
						// A full BusPort array also gives status 10. This break leaves only the
						// inner switch.
						if (cntrls[i].num_bp >= cntrls[i].BusPort.length) {
							status = 10;
							break;
						}
						cntrls[i].BusPort[cntrls[i].num_bp] = value;
						cntrls[i].num_bp++;
						break;
					case SDMS_DEF.FIELD_REPLACEABLE_UNIT:
						cntrls[i].FRU = value;
						break;
				}
				break;
			case SDMS_DEF.BUS_PORT:		// bus port: 
				// step 1: Search through for the controller associated with the bus port
				if (ddata.BusPort == id && key == SDMS_DEF.BUS_PORT) {
				    ddata.BpId = bpId;
				    // A controller matches when it has exactly one bus port equal to value, or
				    // exactly two with either one equal; controllers with no ports or more than
				    // two never match.
				    for (i = 0; i < num_cntrl && 
				       ((cntrls[i].num_bp != 1 || cntrls[i].BusPort[0] != value) &&
				       (cntrls[i].num_bp != 2 || cntrls[i].BusPort[0] != value && 
				       cntrls[i].BusPort[1] != value)) ; i++);
				    if (i < num_cntrl) {		 // find the controller with a bus port matching the one we got
					ddata.Cntrl = cntrls[i].Cntrl;
					break;
				    } 
				    // Status 7 means no controller owns this bus port. Status 8 means the row is
				    // not the current device's bus port. Either one stops the enumeration.
				    status = 7;
				} else  status = 8;
				break;
			case SDMS_DEF.STORAGE_DEVICES:		// device: set data into appopriate device data structure
				// A new device id flushes the held device into its controller's DevList and starts
				// a fresh one. Status 6 is returned if that controller is unknown or its list is
				// full.
				if (ddata.Dev != 0 && id != ddata.Dev) {
				    // find the controller of the previous device
				    for (i = 0; i < num_cntrl && cntrls[i].Cntrl != ddata.Cntrl; i++);
				    if (i < num_cntrl && cntrls[i].num_dev < cntrls[i].DevList.length) {
					// saves the previous device and start a new device
					cntrls[i].num_dev++;
					int j = cntrls[i].num_dev - 1;
					cntrls[i].DevList[j] = new DevData();
					cntrls[i].DevList[j].Dev = ddata.Dev;
					cntrls[i].DevList[j].Cntrl = ddata.Cntrl;
					cntrls[i].DevList[j].FRU = ddata.FRU;
					cntrls[i].DevList[j].OpState = ddata.OpState;
					cntrls[i].DevList[j].BusPort = ddata.BusPort;
					cntrls[i].DevList[j].WwId = ddata.WwId;
					cntrls[i].DevList[j].BpId = ddata.BpId;
					ddata.reset();
					ddata.Dev = id;
				    } else {
					status = 6;
				    }
				} else if (ddata.Dev == 0) {
				    ddata.Dev = id;
				}
				// The key and value of this row always go to the held device, including the first
				// row of a new device.
				switch (key) {
					case SDMS_DEF.OPERATIONAL_STATE:
						ddata.OpState = value;
						break;
					case SDMS_DEF.BUS_PORT:
						ddata.BusPort = value;
						break;
					case SDMS_DEF.FIELD_REPLACEABLE_UNIT:
						ddata.FRU = value;
						break;
					case SDMS_DEF.WORLDWIDE_IDENTIFIER:
						ddata.WwId = value;
						break;
				}
				break;
			default:
				// Any other group stops the enumeration with status 9.
				status = 9;
				break;
		}
		return status;
	}

	public static class ParseException extends Exception {
		private TvData owner;

		//  the data could not be parsed
		ParseException(TvData tv)
		{
			super("parse Exception occurred");
			this.owner = tv;
		}

	}

	public static class AssociationException extends Exception {
		private TvData owner;
		int errorNumber;

		//  the association table data could not be read or was
		//  inconsistent; errorNumber tells which step failed
		AssociationException(TvData tv, int error)
		{
			super("Association Table Exception" + error + "occurred");
			this.owner = tv;
			this.errorNumber = error;
		}
	}

	/**
	 * Reads the negotiated speed and width for every device with a bus port.
	 */
	public void getNegData(SystemData sdata) throws ParseException, AssociationException
	{
		DmiGetMultipleIN min = new DmiGetMultipleIN();
		DmiGetMultipleOUT mout = null;
		int i,k;

		mout = new DmiGetMultipleOUT();
		min.handle = sdata.handle;
		min.mreq = new DmiMultiRowRequest();
		min.mreq.list = new DmiRowRequest[1];      
		min.mreq.list[0] = new DmiRowRequest();
		min.mreq.list[0].cid = cid = sdata.cid;
		min.mreq.list[0].gid = SDMS_DEF.BUS_PORT_ASSOCIATION;
		min.mreq.list[0].ids = null;
		// key set array.   1, 5, i
		min.mreq.list[0].keyList = new DmiAttributeValues();
		min.mreq.list[0].keyList.list = new DmiAttributeData[1];
		min.mreq.list[0].keyList.list[0] = new DmiAttributeData();
		// enumeration index
		min.mreq.list[0].keyList.list[0].id.value = 1;
		min.mreq.list[0].keyList.list[0].data.type.value = DmiDataType.MIF_INTEGER;
		for (i = 0; i < num_cntrl; i++) {
			for (k = 0; k < cntrls[i].num_dev; k++) {
				// Devices with BpId zero or less were never linked to a bus port row and are
				// skipped.
				if (cntrls[i].DevList[k].BpId > 0) {
				    min.mreq.list[0].keyList.list[0].data.integer.value = cntrls[i].DevList[k].BpId;
				    try {
					sdata.clnt.ExecCmd((short)525, min, mout);
					cntrls[i].DevList[k].NegSpeed = mout.mdata.list[0].values.list[1].data.integer.value;
					cntrls[i].DevList[k].NegWidth = mout.mdata.list[0].values.list[2].data.integer.value;
				    } catch (Exception e) {
					// Any failure here, including a short reply, is reported as error 2.
					throw new AssociationException(this, 2);
				    }
				}
			}
		}
	}

	// returns the hex value following the token match in body, or -1
	public int gValue(String body, String match)
	{
	    int val = -1;
	    int found;

	    found = 0;
	    // The separators are space, comma, tab, CR, LF and semicolon, so a token must equal match
	    // exactly. With "key=", the body "gid= 7 key= 1A" gives 26, while "key=1A" is not found
	    // and gives -1.
	    StringTokenizer t1 = new StringTokenizer(body," ,\t\r\n;");
	    while (found == 0 && t1.hasMoreTokens()) {
		if (t1.nextToken().equals(match)) {
			// A non-hex token throws NumberFormatException, and a match that is the last token
			// throws NoSuchElementException. Neither is caught here.
			val = Integer.valueOf(t1.nextToken(),16).intValue();
			found = 1;
			break;
		}
	    }
	    return (val);
	}
}
