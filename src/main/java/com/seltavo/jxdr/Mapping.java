/*
 * Holds prog, vers, prot and port and encodes them as four consecutive 32-bit words in that order;
 * decoding reads them back in the same order. The constructor sets port to 0.
 */
package com.seltavo.jxdr;

public class Mapping implements JxdrType {
	public int prog;
	public int vers;
	public int prot;
	public int port;
	/**
	 * @param prog
	 * @param vers
	 * @param prot
	 */
	public Mapping(int prog, int vers, int prot) {
		this.prog = prog;
		this.vers = vers;
		this.prot = prot;
		this.port = 0;
	}

	/* (non-Javadoc)
	 * @see com.seltavo.jxdr.JxdrType#put(com.seltavo.jxdr.JxdrStream)
	 */
	public void put(JxdrStream s) {
		s.putInt32(prog);
		s.putInt32(vers);
		s.putInt32(prot);
		s.putInt32(port);
		
	}

	/* (non-Javadoc)
	 * @see com.seltavo.jxdr.JxdrType#get(com.seltavo.jxdr.JxdrStream)
	 */
	public void get(JxdrStream s) {
	prog = s.getInt32();
	vers = s.getInt32();
	prot = s.getInt32();
	port = s.getInt32();
		
	}

}
