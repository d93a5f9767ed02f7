/*
 * Holds the four 32-bit fields that name an ONC RPC call: RPC version, program, version and
 * procedure. put writes them and get reads them back in that same order.
 */
package com.seltavo.jxdr;

public class ONCProgInfo implements JxdrType {
    public int rpcvers; // must be 2
    public int prog;
    public int vers;
    public int proc;

    public ONCProgInfo(int rpcvers, int prog, int vers, int proc) {
	this.rpcvers = rpcvers;
	this.prog = prog;
	this.vers = vers;
	this.proc = proc;
    }

    public void put(JxdrStream s) {
	s.putInt32(rpcvers);
	s.putInt32(prog);
	s.putInt32(vers);
	s.putInt32(proc);
    }

    public void get(JxdrStream s) {
	rpcvers = s.getInt32();
	prog = s.getInt32();
	vers = s.getInt32();
	proc = s.getInt32();
    }

}
