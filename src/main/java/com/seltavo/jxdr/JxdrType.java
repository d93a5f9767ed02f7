/*
 * Contract for values that encode into and decode from a JxdrStream.
 */
package com.seltavo.jxdr;

public interface JxdrType {

public void put( JxdrStream s);
public void get( JxdrStream s);
}
