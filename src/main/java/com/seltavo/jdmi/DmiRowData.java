/*
 * One row of data: component and group ids followed by three optional parts, a class name, a key
 * list and the attribute values. Each optional part is prefixed by its own 0/1 presence word, so a
 * row with only values set encodes as cid, gid, 0, 0, 1 and then the values.
 */
package com.seltavo.jdmi;

import com.seltavo.jxdr.JxdrStream;
import com.seltavo.jxdr.JxdrType;

public class DmiRowData implements JxdrType {
  public int cid;
  public int gid;
  public DmiString className;
  public DmiAttributeValues keyList;
  public DmiAttributeValues values;
  
  public void put(JxdrStream stream) {
    stream.putInt32(cid);
    stream.putInt32(gid);
    if (className == null) {
      stream.putInt32(0);
    } else {
      stream.putInt32(1);
      className.put(stream);
    }
    if (keyList == null) {
      stream.putInt32(0);
    } else {
      stream.putInt32(1);
      keyList.put(stream);
    }
    if (values == null) {
      stream.putInt32(0);
    } else {
      stream.putInt32(1);
      values.put(stream);
    }
  }
  
  public void get(JxdrStream stream) {
    cid = stream.getInt32();
    gid = stream.getInt32();
    // get reads the three flags in the same order put writes them; a part whose flag is not 1 is
    // left untouched.
    if (stream.getInt32() == 1) {
      className = new DmiString();
      className.get(stream);
    }
    if (stream.getInt32() == 1) {
      keyList = new DmiAttributeValues();
      keyList.get(stream);
    }
    if (stream.getInt32() == 1) {
      values = new DmiAttributeValues();
      values.get(stream);
    }
  }
}
