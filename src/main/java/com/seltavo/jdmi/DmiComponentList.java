/*
 * Encodes components as a 32-bit count followed by each entry. If get reads a negative count,
 * array creation throws NegativeArraySizeException.
 */
package com.seltavo.jdmi;

import com.seltavo.jxdr.JxdrStream;
import com.seltavo.jxdr.JxdrType;

public class
DmiComponentList implements JxdrType
{
    public DmiComponentInfo list[];

    public void put(JxdrStream s) {
        s.putInt32(list.length);
        for (int i = 0; i < list.length; i++)
            list[i].put(s);
    }

    public void get(JxdrStream s) {
        list = new DmiComponentInfo[s.getInt32()];
        for (int i = 0; i < list.length; i++) {
            list[i] = new DmiComponentInfo();
            list[i].get(s);
        }
    }
}
