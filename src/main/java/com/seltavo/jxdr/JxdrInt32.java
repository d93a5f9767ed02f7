/*
 * Wraps one int so it can be sent or received as a single big-endian 32-bit word through JxdrType.
 */
package com.seltavo.jxdr;

public class JxdrInt32 implements JxdrType {
public int x;

public void JxdrInt32() {
}

	/* (non-Javadoc)
	 * @see com.seltavo.jxdr.JxdrType#put(com.seltavo.jxdr.JxdrStream)
	 */
	public void put(JxdrStream s) {
	s.putInt32(x);	

	}

	/* (non-Javadoc)
	 * @see com.seltavo.jxdr.JxdrType#get(com.seltavo.jxdr.JxdrStream)
	 */
	public void get(JxdrStream s) {
	x = s.getInt32();
		
	}

}
