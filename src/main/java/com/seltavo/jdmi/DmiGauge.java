/*
 * Holds a gauge reading carried as a single 32-bit integer, which is written and read unchanged.
 */
package com.seltavo.jdmi;

import com.seltavo.jxdr.JxdrStream;
import com.seltavo.jxdr.JxdrType;

public class
DmiGauge implements JxdrType
{
    public int value;

    public void put(JxdrStream s) {
        s.putInt32(value);
    }

    public void get(JxdrStream s) {
        value = s.getInt32();
    }
}
