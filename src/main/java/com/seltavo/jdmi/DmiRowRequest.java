/*
 * A single row request: component and group ids, a request mode, then an optional key list and
 * optional attribute ids, each optional part preceded by a 0/1 presence word. The field order in
 * put and get must match exactly for the row to decode.
 */
package com.seltavo.jdmi;

import com.seltavo.jxdr.JxdrStream;
import com.seltavo.jxdr.JxdrType;

public class DmiRowRequest implements JxdrType {
  public int cid;
  public int gid;
  public DmiRequestMode reqMode = new DmiRequestMode();
  public DmiAttributeValues keyList;
  public DmiAttributeIds ids;
  
  public void put(JxdrStream stream) {
    stream.putInt32(cid);
    stream.putInt32(gid);
    reqMode.put(stream);
    if (keyList == null) {
      stream.putInt32(0);
    } else {
      stream.putInt32(1);
      keyList.put(stream);
    }
    if (ids == null) {
      stream.putInt32(0);
    } else {
      stream.putInt32(1);
      ids.put(stream);
    }
  }
  
  public void get(JxdrStream stream) {
    cid = stream.getInt32();
    gid = stream.getInt32();
    reqMode.get(stream);
    // Optional parts are allocated only when their flag reads 1.
    if (stream.getInt32() == 1) {
      keyList = new DmiAttributeValues();
      keyList.get(stream);
    }
    if (stream.getInt32() == 1) {
      ids = new DmiAttributeIds();
      ids.get(stream);
    }
  }
}
