/*
 * Carries a list of attribute id and value pairs, sent as a 32-bit element count followed by each
 * pair. get allocates one new entry per counted slot before decoding into it.
 */
package com.seltavo.jdmi;

import com.seltavo.jxdr.JxdrStream;
import com.seltavo.jxdr.JxdrType;

public class
DmiAttributeValues implements JxdrType
{
    public DmiAttributeData[] list;

    public void put(JxdrStream s) {
        s.putInt32(list.length);
        for (int i = 0; i < list.length; i++)
            list[i].put(s);
    }

    public void get(JxdrStream s) {
        list = new DmiAttributeData[s.getInt32()];
        for (int i = 0; i < list.length; i++) {
            list[i] = new DmiAttributeData();
            list[i].get(s);
        }
    }

}
