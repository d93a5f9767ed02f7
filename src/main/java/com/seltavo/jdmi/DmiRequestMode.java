/*
 * Request mode enumeration carried as one 32-bit word; the class names three values for it, but
 * put sends whatever int is stored without checking it.
 */
package com.seltavo.jdmi;

import com.seltavo.jxdr.JxdrStream;
import com.seltavo.jxdr.JxdrType;

public class DmiRequestMode implements JxdrType {
  // values
  
  public int value;
  public static final int DMI_UNIQUE = 0;
  public static final int DMI_FIRST  = 1;
  public static final int DMI_NEXT   = 2;
  
  public void put(JxdrStream stream) {
    stream.putInt32(value);
  }
  
  public void get(JxdrStream stream) {
    value = stream.getInt32();
  }
}
