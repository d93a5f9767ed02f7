/*
 * Common base for two transports. It keeps the server address given at construction, plus the
 * socket streams and encode/decode buffers that each subclass's Initialize creates, so Initialize
 * must run before any command method. Both subclasses use timeout; beyond that, the ONC subclass
 * uses p and v, and the DCE subclass uses a and port.
 */
package com.seltavo.jxdr;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.InetAddress;

public abstract class JRPCClient {
InetAddress dmispAddr;
BufferedOutputStream out;
BufferedInputStream in;
JxdrStream cmdOut;
JxdrInputStream cmdIn;

public JRPCClient(InetAddress dmispAddr) throws IOException{
	this.dmispAddr = dmispAddr;
}

public abstract void Initialize(InetAddress a, int port, int timeout, int p, int v) throws IOException;
public abstract void ExecCmd(short command, JxdrType request, JxdrType reply)throws IOException, DMIErrorException;
public abstract int OpenSession()throws IOException, DMIErrorException;
public abstract int CloseSession()throws IOException;
public abstract int RegisterWithSP(JxdrType request, JxdrType reply ) throws IOException, DMIErrorException;
public abstract int UnregisterFromSP(JxdrType request, JxdrType reply)throws IOException, DMIErrorException;

}
