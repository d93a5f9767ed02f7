/*
 * Carries an optional multi-row result through the stream as a presence word of 0 or 1, followed
 * by the rows only when present.
 */
package com.seltavo.jdmi;

import com.seltavo.jxdr.JxdrStream;
import com.seltavo.jxdr.JxdrType;

public class DmiGetMultipleOUT implements JxdrType {
  public DmiMultiRowData mdata;
  
  public void put(JxdrStream stream) {
    stream.putInt32(mdata == null ? 0 : 1);
    if (mdata != null) 
      mdata.put(stream);
  }
  
  public void get(JxdrStream stream) {
    // Only a flag of exactly 1 builds a new object; any other value leaves mdata as it was before
    // get.
    if (stream.getInt32() == 1) {
      mdata = new DmiMultiRowData();
      mdata.get(stream);
    }
  }
}
