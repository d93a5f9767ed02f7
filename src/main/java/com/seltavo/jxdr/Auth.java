/*
 * Encodes and decodes an authentication field as a 32-bit flavor, followed by a zero word only
 * when the flavor is NULL.
 */
package com.seltavo.jxdr;

public class Auth implements JxdrType {
	public final static int NULL = 0;
	public final static int UNIX = 1;
	public final static int SHORT = 2;
	public final static int DES = 3;

	int flavor;
	public Auth(int flavor){
	this.flavor = flavor;
	}
	public void put(JxdrStream s) {
		s.putInt32(flavor);
		if(flavor==NULL)
		s.putInt32(0);
	}
	public void get(JxdrStream s) {
	flavor = s.getInt32();
	if(flavor==NULL)
	s.getInt32();
	}
}
