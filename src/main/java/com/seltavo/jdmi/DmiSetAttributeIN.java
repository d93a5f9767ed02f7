/*
 * Set-attribute request arguments: a handle, three ids, an optional key list, a set mode and an
 * optional data value. Both optional parts use a 0/1 presence word, and put and get walk the same
 * sequence with the set mode between the two optional parts.
 */
package com.seltavo.jdmi;

import com.seltavo.jxdr.JxdrStream;
import com.seltavo.jxdr.JxdrType;

public class DmiSetAttributeIN implements JxdrType {
  public int handle;
  public DmiId cid = new DmiId();
  public DmiId gid = new DmiId();
  public DmiId aid = new DmiId();
  public DmiAttributeValues keyList;
  public DmiSetMode setMode = new DmiSetMode();
  public DmiDataUnion value = new DmiDataUnion();
  
  public void put(JxdrStream stream) {
    stream.putInt32(handle);
    cid.put(stream);
    gid.put(stream);
    aid.put(stream);
    if (keyList == null) {
      stream.putInt32(0);
    } else {
      stream.putInt32(1);
      keyList.put(stream);
    }
    setMode.put(stream);
    if (value == null) {
      stream.putInt32(0);
    } else {
      stream.putInt32(1);
      value.put(stream);
    }
  }
  
  public void get(JxdrStream stream) {
    handle = stream.getInt32();
    cid.get(stream);
    gid.get(stream);
    aid.get(stream);
    if (stream.getInt32() == 1) {
      keyList = new DmiAttributeValues();
      keyList.get(stream);
    }
    setMode.get(stream);
    // A flag of 1 decodes into the value object created at construction rather than a new one.
    if (stream.getInt32() == 1) 
      value.get(stream);
  }
}
