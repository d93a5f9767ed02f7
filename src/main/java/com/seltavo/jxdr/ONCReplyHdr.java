/*
 * Encodes and decodes an ONC RPC reply header whose layout depends on replyStat. After xid and
 * type, an accepted reply carries the verifier and accept status, plus low and high for
 * PROG_MISMATCH. A denied reply carries the reject status, then low and high for RPC_MISMATCH or
 * authStat for AUTH_ERROR. Any other replyStat adds nothing. callStat holds the accept or reject
 * status, depending on replyStat.
 */
package com.seltavo.jxdr;

public class ONCReplyHdr implements JxdrType {
    public final static int REPLY = 0;
    // reply status constants
    public final static int MSG_ACCEPTED = 0;
    public final static int MSG_DENIED = 1;
    // accept status constants
    public final static int SUCCESS = 0;
    public final static int PROG_UNAVAIL = 1;
    public final static int PROG_MISMATCH = 2;
    public final static int PROC_UNAVAIL = 3;
    public final static int GARBAGE_ARGS = 4;
    // reject status constants
    public final static int RPC_MISMATCH = 0;
    public final static int AUTH_ERROR = 1;

    public int xid;
    public int mtype;
    public int replyStat;
    public int callStat;
    public int authStat;
    public Auth verf;
    public int low;
    public int high;


    public ONCReplyHdr(int flavour) {
	verf = new Auth(flavour);
    }

    public void put(JxdrStream s) {
	s.putInt32(xid);
	// put always writes REPLY as the message type, whatever mtype holds, while get stores the
	// received type in mtype.
	s.putInt32(REPLY);
	s.putInt32(replyStat);
	switch(replyStat) {
	case MSG_ACCEPTED:
	    verf.put(s);
	    s.putInt32(callStat);
	    switch(callStat) {
	    case PROG_MISMATCH:
		s.putInt32(low);
		s.putInt32(high);
		break;
	    default:
		break;
	    }
	    break;
	case MSG_DENIED:
	    s.putInt32(callStat);
	    switch(callStat) {
	    case RPC_MISMATCH:
		s.putInt32(low);
		s.putInt32(high);
		break;
	    case AUTH_ERROR:
		s.putInt32(authStat);
		break;
	    default:
		break;
	    }
	    break;
	default:
	    break;
	}
    }

    public void get(JxdrStream s) {
	xid = s.getInt32();
	mtype = s.getInt32();
	replyStat = s.getInt32();
	switch(replyStat) {
	case MSG_ACCEPTED:
	    verf.get(s);
	    callStat = s.getInt32();
	    switch(callStat) {
	    case PROG_MISMATCH:
		low = s.getInt32();
		high = s.getInt32();
		break;
	    default:
		break;
	    }
	    break;
	case MSG_DENIED:
	    callStat = s.getInt32();
	    switch(callStat) {
	    case RPC_MISMATCH:
		low = s.getInt32();
		high = s.getInt32();
		break;
	    case AUTH_ERROR:
		authStat = s.getInt32();
		break;
	    default:
		break;
	    }
	    break;
	default:
	    break;
	}
    }

}
