/*
 * Request arguments for listing components by class: a handle, request mode, count limit, two
 * option words, a component id, an optional class name and an optional key list. put and get visit
 * the fields in one fixed order, and both optional parts carry their own presence word, so the two
 * methods must change together.
 */
package com.seltavo.jdmi;

import com.seltavo.jxdr.JxdrStream;
import com.seltavo.jxdr.JxdrType;

public class DmiListComponentsByClassIN implements JxdrType {
  public int handle;
  public DmiRequestMode requestMode = new DmiRequestMode();
  public int maxCount;
  public int getPragma;
  public int getDesc;
  public int compId;
  public DmiStringPtr className = new DmiStringPtr();
  public DmiAttributeValues keyList;
  
  public void put(JxdrStream stream) {
    stream.putInt32(handle);
    requestMode.put(stream);
    stream.putInt32(maxCount);
    stream.putInt32(getPragma);
    stream.putInt32(getDesc);
    stream.putInt32(compId);
    className.put(stream);
    // The key list is optional: 0 marks it absent, while 1 is followed by its encoded values.
    if (keyList == null) {
      stream.putInt32(0);
    } else {
      stream.putInt32(1);
      keyList.put(stream);
    }
  }
  
  public void get(JxdrStream stream) {
    handle = stream.getInt32();
    requestMode.get(stream);
    maxCount = stream.getInt32();
    getPragma = stream.getInt32();
    getDesc = stream.getInt32();
    compId = stream.getInt32();
    className.get(stream);
    // keyList is created only on a flag of 1; otherwise it keeps whatever it held before get.
    if (stream.getInt32() == 1) {
      keyList = new DmiAttributeValues();
      keyList.get(stream);
    }
  }
}
