/*
 * Pairs an enumeration entry's name string with its integer value. The name is encoded first, and
 * decoding follows the same order.
 */
package com.seltavo.jdmi;

import com.seltavo.jxdr.JxdrStream;
import com.seltavo.jxdr.JxdrType;

public class
DmiEnumInfo implements JxdrType
{
    public DmiStringPtr name;
    public DmiInteger value;

    public DmiEnumInfo() {
        name = new DmiStringPtr();
        value = new DmiInteger();
    }

    public void put(JxdrStream s) {
        name.put(s);
        value.put(s);
    }

    public void get(JxdrStream s) {
        name.get(s);
        value.get(s);
    }
}
