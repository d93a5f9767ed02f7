/*
 * Set mode enumeration sent as one 32-bit word; the class names three values for it, and put
 * writes the stored int without any range check.
 */
package com.seltavo.jdmi;

import com.seltavo.jxdr.JxdrStream;
import com.seltavo.jxdr.JxdrType;

public class DmiSetMode implements JxdrType {
  // values

  public int value;
  public static final int DMI_SET     = 0;
  public static final int DMI_RESERVE = 1;
  public static final int DMI_RELEASE = 2;
  
  public void put(JxdrStream stream) {
    stream.putInt32(value);
  }
  
  public void get(JxdrStream stream) {
    value = stream.getInt32();
  }
}
