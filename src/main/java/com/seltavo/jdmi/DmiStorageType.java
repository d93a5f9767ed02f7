/*
 * Storage type enumeration sent as one 32-bit word; the class defines two named values for it.
 */
package com.seltavo.jdmi;

import com.seltavo.jxdr.JxdrStream;
import com.seltavo.jxdr.JxdrType;

public class DmiStorageType implements JxdrType {
  // values
  
  public int value;
  public static final int MIF_COMMON   = 0;
  public static final int MIF_SPECIFIC = 1;
  
  public void put(JxdrStream stream) {
    stream.putInt32(value);
  }
  
  public void get(JxdrStream stream) {
    value = stream.getInt32();
  }
}
