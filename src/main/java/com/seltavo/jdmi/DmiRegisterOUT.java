/*
 * Register reply holding an optional handle, prefixed by a presence word of 1 when set and 0 when
 * null.
 */
package com.seltavo.jdmi;

import com.seltavo.jxdr.JxdrInt32;
import com.seltavo.jxdr.JxdrStream;
import com.seltavo.jxdr.JxdrType;

public class DmiRegisterOUT implements JxdrType {
  public JxdrInt32 handle;
  
  public void put(JxdrStream stream) {
    stream.putInt32(handle == null ? 0 : 1);
    if (handle != null) 
      handle.put(stream);
  }
  
  public void get(JxdrStream stream) {
    // Only flag 1 allocates and reads the handle; other values leave the field unchanged.
    if (stream.getInt32() == 1) {
      handle = new JxdrInt32();
      handle.get(stream);
    }
  }
}
