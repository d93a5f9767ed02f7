/*
 * Pairs an identifier with a typed data value. put and get handle id first and data second, so
 * both sides must keep that order.
 */
package com.seltavo.jdmi;

import com.seltavo.jxdr.JxdrStream;
import com.seltavo.jxdr.JxdrType;

public class
DmiAttributeData implements JxdrType
{
    public DmiId id;
    public DmiDataUnion data;

    public DmiAttributeData() {
        id = new DmiId();
        data = new DmiDataUnion();
    }

    public void put(JxdrStream s) {
        id.put(s);
        data.put(s);
    }

    public void get(JxdrStream s) {
        id.get(s);
        data.get(s);
    }
}
