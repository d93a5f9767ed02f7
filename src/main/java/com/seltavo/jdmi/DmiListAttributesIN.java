/*
 * Request arguments for listing attributes: a handle, a request mode, a count limit, two option
 * words and three ids, with every field except the nested mode sent as a 32-bit word. put and get
 * walk the fields in the same order, so a reordered or added field must change in both methods or
 * every later word is misread.
 */
package com.seltavo.jdmi;

import com.seltavo.jxdr.JxdrStream;
import com.seltavo.jxdr.JxdrType;

public class DmiListAttributesIN implements JxdrType {
  public int handle;
  public DmiRequestMode requestMode = new DmiRequestMode();
  public int maxCount;
  public int getPragma;
  public int getDesc;
  public int cid;
  public int gid;
  public int aid;
  
  public void put(JxdrStream stream) {
    stream.putInt32(handle);
    // The nested request mode sits between handle and maxCount on the wire, and get reads it back
    // at the same point.
    requestMode.put(stream);
    stream.putInt32(maxCount);
    stream.putInt32(getPragma);
    stream.putInt32(getDesc);
    stream.putInt32(cid);
    stream.putInt32(gid);
    stream.putInt32(aid);
  }
  
  public void get(JxdrStream stream) {
    handle = stream.getInt32();
    requestMode.get(stream);
    maxCount = stream.getInt32();
    getPragma = stream.getInt32();
    getDesc = stream.getInt32();
    cid = stream.getInt32();
    gid = stream.getInt32();
    aid = stream.getInt32();
  }
}
