/*
 * An optional string, encoded as a presence word of 0 or 1 with the string following only when
 * present.
 */
package com.seltavo.jdmi;

import com.seltavo.jxdr.JxdrStream;
import com.seltavo.jxdr.JxdrType;

public class DmiStringPtr implements JxdrType {
  public DmiString str;
  
  public void put(JxdrStream stream) {
    if (str == null) {
      stream.putInt32(0);
    } else {
      stream.putInt32(1);
      str.put(stream);
    }
  }
  
  public void get(JxdrStream stream) {
    if (stream.getInt32() == 1) {
      str = new DmiString();
      str.get(stream);
    }
  }
}
