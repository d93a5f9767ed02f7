/*
 * Holds one long that travels as a single 64-bit stream value and is read back in place.
 */
package com.seltavo.jdmi;

import com.seltavo.jxdr.JxdrStream;
import com.seltavo.jxdr.JxdrType;

public class DmiInteger64 implements JxdrType {
  public long value;
  
  public void put(JxdrStream stream) {
    stream.putInt64(value);
  }
  
  public void get(JxdrStream stream) {
    value = stream.getInt64();
  }
}
