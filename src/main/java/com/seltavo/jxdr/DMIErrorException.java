/*
 * Records a failed reply: header status in ProtocolError, and in DMIError either the passed code
 * or, for status 1281, the next stream int.
 */
package com.seltavo.jxdr;

public class DMIErrorException extends Exception {
public int ProtocolError;
public int DMIError;

    DMIErrorException(int e){
	super("DMI Command returned Error");
	DMIError = e;
    }
    DMIErrorException(JxdrInputStream o, CMDHeader h){
	super("DMI Command returned Error");
	ProtocolError = h.status;
	if(ProtocolError == 1281)
	DMIError = o.getInt32();
    }

}
