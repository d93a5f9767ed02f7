/*
 * Empty unregister reply; both put and get leave the stream untouched.
 */
package com.seltavo.jdmi;

import com.seltavo.jxdr.JxdrStream;
import com.seltavo.jxdr.JxdrType;

public class DmiUnregisterOUT implements JxdrType {
  public void put(JxdrStream stream) {
    // no args
  }
  
  public void get(JxdrStream stream) {
    // no args
  }
}
