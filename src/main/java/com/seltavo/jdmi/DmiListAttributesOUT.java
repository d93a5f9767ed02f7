/*
 * Reply holding an optional attribute list, sent as a presence word (1 present, 0 absent) ahead of
 * the list body.
 */
package com.seltavo.jdmi;

import com.seltavo.jxdr.JxdrStream;
import com.seltavo.jxdr.JxdrType;

public class DmiListAttributesOUT implements JxdrType {
  public DmiAttributeList attributeList = new DmiAttributeList();
  
  public void put(JxdrStream stream) {
    if (attributeList == null) {
      stream.putInt32(0);
    } else {
      stream.putInt32(1);
      attributeList.put(stream);
    }
  }
  
  public void get(JxdrStream stream) {
    // A flag of 1 fills the existing list object in place; any other flag sets it to null.
    if (stream.getInt32() == 1) 
      attributeList.get(stream);
    else
      attributeList = null;
  }
}
