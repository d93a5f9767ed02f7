/*
 * An octet string sent as an explicit 32-bit length followed by the string itself.
 */
package com.seltavo.jdmi;

import com.seltavo.jxdr.JxdrStream;
import com.seltavo.jxdr.JxdrType;

public class DmiOctetString implements JxdrType {
  public int size;
  public String body;
  
  public void put(JxdrStream stream) {
    // size is refreshed from body just before writing, so whatever size held earlier has no effect
    // on what is sent.
    size = body.length();
    stream.putInt32(size);
    stream.putString(body);
  }
  
  public void get(JxdrStream stream) {
    size = stream.getInt32();
    body = stream.getString();
  }
}
