/*
 * Wraps an access-mode code as one 32-bit integer for the XDR stream. put and get move value
 * unchanged, so codes outside the listed constants also round-trip.
 */
package com.seltavo.jdmi;

import com.seltavo.jxdr.JxdrStream;
import com.seltavo.jxdr.JxdrType;

public class
DmiAccessMode implements JxdrType
{
    public int value;

    public static final int MIF_UNKNOWN_ACCESS	= 	(0);
    public static final int MIF_READ_ONLY		= 	(1);
    public static final int MIF_READ_WRITE		= 	(2);
    public static final int MIF_WRITE_ONLY		= 	(3);
    public static final int MIF_UNSUPPORTED		= 	(4);

    public void put(JxdrStream s) {
        s.putInt32(value);
    }

    public void get(JxdrStream s) {
        value = s.getInt32();
    }
}
