/*
 * Encodes an array of attribute descriptions as a 32-bit count followed by each entry, and
 * rebuilds a fresh array of new entries on read. list must be non-null before put is called.
 */
package com.seltavo.jdmi;

import com.seltavo.jxdr.JxdrStream;
import com.seltavo.jxdr.JxdrType;

public class
DmiAttributeList implements JxdrType
{
    public DmiAttributeInfo[] list;

    public void put(JxdrStream s) {
        s.putInt32(list.length);
        for (int i = 0; i < list.length; i++)
            list[i].put(s);
    }

    public void get(JxdrStream s) {
        list = new DmiAttributeInfo[s.getInt32()];
        for (int i = 0; i < list.length; i++) {
            list[i] = new DmiAttributeInfo();
            list[i].get(s);
        }
    }
}
