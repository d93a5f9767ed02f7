/*
 * A string moved through the stream's own string encoding; only body is written and read.
 */
package com.seltavo.jdmi;

import com.seltavo.jxdr.JxdrStream;
import com.seltavo.jxdr.JxdrType;

public class DmiString implements JxdrType {
  public int size;
  public String body;
  
  public void put(JxdrStream stream) {
    stream.putString(body);
  }
  
  public void get(JxdrStream stream) {
    body = stream.getString();
  }
}
