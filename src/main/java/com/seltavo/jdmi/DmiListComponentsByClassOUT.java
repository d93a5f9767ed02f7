/*
 * Reply carrying an optional component list, encoded as a 0/1 presence word followed by the list
 * when present.
 */
package com.seltavo.jdmi;

import com.seltavo.jxdr.JxdrStream;
import com.seltavo.jxdr.JxdrType;

public class DmiListComponentsByClassOUT implements JxdrType {
  public DmiComponentList componentList;

  public void put(JxdrStream stream) {
    if (componentList == null) {
      stream.putInt32(0);
    } else {
      stream.putInt32(1);
      componentList.put(stream);
    }
  }
  
  public void get(JxdrStream stream) {
    // A fresh list is built only for flag 1, so other flags leave the field unchanged.
    if (stream.getInt32() == 1) {
      componentList = new DmiComponentList();
      componentList.get(stream);
    }
  }
}
