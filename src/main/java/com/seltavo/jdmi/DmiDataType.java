/*
 * Holds the 32-bit type code that tells DmiDataUnion which payload follows it in the stream.
 */
package com.seltavo.jdmi;

import com.seltavo.jxdr.JxdrStream;
import com.seltavo.jxdr.JxdrType;

public class
DmiDataType implements JxdrType
{
    public int value;

    /**
     * Codes 0, 4, 9 and 10 have no case in DmiDataUnion. A value tagged with one of them encodes
     * as the tag alone, with no payload after it.
     */
    public static final int MIF_DATATYPE_0		= 	(0);
    public static final int MIF_COUNTER			= 	(1);
    public static final int MIF_COUNTER64		= 	(2);
    public static final int MIF_GAUGE			= 	(3);
    public static final int MIF_DATATYPE_4		= 	(4);
    public static final int MIF_INTEGER			= 	(5);
    public static final int MIF_INTEGER64		= 	(6);
    public static final int MIF_OCTET_STRING	= 	(7);
    public static final int MIF_DISPLAY_STRING	= 	(8);
    public static final int MIF_DATATYPE_9		= 	(9);
    public static final int MIF_DATATYPE_10		= 	(10);
    public static final int MIF_DATE			= 	(11);

    public void put(JxdrStream s) {
        s.putInt32(value);
    }

    public void get(JxdrStream s) {
        value = s.getInt32();
    }
}
