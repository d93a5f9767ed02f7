/*
 * A counted array of row records: the element count goes first as a 32-bit word, then each row in
 * index order.
 */
package com.seltavo.jdmi;

import com.seltavo.jxdr.JxdrStream;
import com.seltavo.jxdr.JxdrType;

public class DmiMultiRowData implements JxdrType {
  public DmiRowData[] list;
  
  public void put(JxdrStream stream) {
    stream.putInt32(list.length);
    for (int i = 0; i < list.length; ++i) 
      list[i].put(stream);
  }
  
  public void get(JxdrStream stream) {
    // The array is sized from the count read off the stream; for example a count of 3 yields three
    // fresh rows, filled in turn.
    list = new DmiRowData[stream.getInt32()];
    for (int i = 0; i < list.length; ++i) {
      list[i] = new DmiRowData();
      list[i].get(stream);
    }
  }
}
