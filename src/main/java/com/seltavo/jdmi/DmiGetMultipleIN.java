/*
 * Holds request arguments: an integer handle followed by an optional multi-row request, which is
 * marked by a 1 or 0 flag.
 */
package com.seltavo.jdmi;

import com.seltavo.jxdr.JxdrStream;
import com.seltavo.jxdr.JxdrType;

public class
DmiGetMultipleIN implements JxdrType
{
    public int handle;
    public DmiMultiRowRequest mreq;

    public void put(JxdrStream s) {
        s.putInt32(handle);
        if (mreq == null)
            s.putInt32(0);
        else {
            s.putInt32(1);
            mreq.put(s);
        }
    }

    public void get(JxdrStream s) {
        handle = s.getInt32();
        if (s.getInt32() == 1) {
            // An existing mreq is reused and overwritten rather than replaced with a new object.
            if (mreq == null)
                mreq = new DmiMultiRowRequest();
            mreq.get(s);
        }
    }
}
