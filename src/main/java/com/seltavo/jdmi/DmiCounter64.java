/*
 * Holds a counter value carried as one 64-bit integer, which is written and read unchanged.
 */
package com.seltavo.jdmi;

import com.seltavo.jxdr.JxdrStream;
import com.seltavo.jxdr.JxdrType;

public class
DmiCounter64 implements JxdrType
{
    public long value;

    public void put(JxdrStream s) {
        s.putInt64(value);
    }

    public void get(JxdrStream s) {
        value = s.getInt64();
    }
}
