/*
 * Unregister request arguments: just the handle, sent and received as a single 32-bit word.
 */
package com.seltavo.jdmi;

import com.seltavo.jxdr.JxdrStream;
import com.seltavo.jxdr.JxdrType;

public class DmiUnregisterIN implements JxdrType {
  public int handle;
  
  public void put(JxdrStream stream) {
    stream.putInt32(handle);
  }
  
  public void get(JxdrStream stream) {
    handle = stream.getInt32();
  }
}
