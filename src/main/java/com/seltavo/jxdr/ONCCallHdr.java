/*
 * Writes the start of an ONC RPC call: the fixed xid, the CALL message type, the caller-supplied
 * program fields, then a credential and a verifier of one flavor. Decoding reads the same sequence
 * and keeps the type in mtype.
 */
package com.seltavo.jxdr;

public class ONCCallHdr implements JxdrType {
	public int xid = 0x12345678;
	public int mtype;
	public JxdrType progInfo;
	public final static int CALL = 0;
	public Auth cred;
	public Auth verf;

	public ONCCallHdr(JxdrType progInfo, int flavor) {
		this.progInfo = progInfo;
		cred = new Auth(flavor);
		verf = new Auth(flavor);
	}

	/* (non-Javadoc)
	 * @see com.seltavo.jxdr.JxdrType#put(com.seltavo.jxdr.JxdrStream)
	 */
	public void put(JxdrStream s) {
		s.putInt32(xid);	
		s.putInt32(CALL);
		progInfo.put(s);
		cred.put(s);
		verf.put(s);
		
	}

	/* (non-Javadoc)
	 * @see com.seltavo.jxdr.JxdrType#get(com.seltavo.jxdr.JxdrStream)
	 */
	public void get(JxdrStream s) {
		xid = s.getInt32();
		mtype = s.getInt32();
		progInfo.get(s);
		cred.get(s);
		verf.get(s);
	}

}
