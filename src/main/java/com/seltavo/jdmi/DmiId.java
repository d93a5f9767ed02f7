/*
 * Wraps one int identifier and moves it through the stream as a single 32-bit word.
 */
package com.seltavo.jdmi;

import com.seltavo.jxdr.JxdrStream;
import com.seltavo.jxdr.JxdrType;

public class DmiId implements JxdrType {
  public int value;
  
  public void put(JxdrStream stream) {
    stream.putInt32(value);
  }
  
  public void get(JxdrStream stream) {
    value = stream.getInt32();
  }
}
