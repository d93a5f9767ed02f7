/*
 * Runs a framed command exchange over one TCP socket opened by Initialize, which must come before
 * every other call. Each command writes a CMDHeader into cmdOut, plus a request body for execute,
 * register and unregister. It patches the total length, sends the bytes, reads one reply into
 * cmdIn and decodes a CMDHeader from it. A header status of 256 or more raises DMIErrorException;
 * otherwise the rest of the reply is decoded. CloseSession closes the socket after reading its
 * reply.
 */
package com.seltavo.jxdr;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

public class DCEClient extends JRPCClient {
InetAddress proxyAddr;
int proxyPort;
Socket serverSocket;
/**
 * Initialize sets RAW; ExecCmd, OpenSession, RegisterWithSP and UnregisterFromSP set DMI_READY on
 * an error status, and the last two also set it on success.
 */
int state; // 0 for raw, 1 for DMI_READY, 2 for DMI_EXECUTING
public final static byte STATUS_RAW = 0;
public final static byte STATUS_DMI_READY = 1;
public final static byte STATUS_DMI_EXECUTING = 2;
public final static short CMD_REQUEST_NEW_SESSION = 101;
public final static short CMD_REGISTER = 102;
public  final static short CMD_EXECUTE = 103;
public  final static short CMD_UNREGISTER = 104;
public  final static short CMD_CLOSE_SESSION = 105;
public  final static short CMD_RESPONSE = 201;
public final static short CMD_RESPONSE_WITH_ERR = 202;


/**
 * @param dmispAddr
 * @throws java.io.IOException
 */
public DCEClient(InetAddress dmispAddr) throws IOException {
	super(dmispAddr);
	
}

	/* (non-Javadoc)
	 * @see com.seltavo.jxdr.JRPCClient#Initialize(java.net.InetAddress, int, int, int, int)
	 */
	public void Initialize(InetAddress a, int port, int timeout, int p, int v) throws IOException {
	try {
	proxyAddr = a;
	proxyPort = port;
	serverSocket = new Socket(a, port);
	serverSocket.setSoTimeout(timeout);
	out = new BufferedOutputStream( serverSocket.getOutputStream() );
	in = new BufferedInputStream( serverSocket.getInputStream() );
	// cmdOut gets a fresh buffer per request, while cmdIn wraps the socket input so received bytes
	// land in its own buffer.
	cmdOut = new JxdrStream();
	cmdIn = new JxdrInputStream(in);
	state = STATUS_RAW;
	} catch (Exception e) { e.printStackTrace(); throw e; }
	}

	/* (non-Javadoc)
	 * @see com.seltavo.jxdr.JRPCClient#ExecCmd(short, com.seltavo.jxdr.JxdrType, com.seltavo.jxdr.JxdrType)
	 */
	public void ExecCmd(short command, JxdrType request, JxdrType reply) throws IOException, DMIErrorException {
	byte[] hostAddress = dmispAddr.getAddress();
	CMDHeader header;
	// Init allocates a new 8192-byte buffer and rewinds both positions, so no bytes from an
	// earlier call remain in the request.
	cmdOut.Init();
	header = new CMDHeader(hostAddress, proxyPort, CMD_EXECUTE, 
			command,
			(byte) 25, (byte) 26);
	header.put(cmdOut);
	request.put(cmdOut);
	// The header is written first, so its length field occupies buffer bytes 2..5; fixHeaderLength
	// overwrites it with inPos, e.g. 24 for a header with an empty request.
	cmdOut.fixHeaderLength();
	cmdIn.Init();
	// Any bytes already waiting on the socket are dropped before sending, so the reply read below
	// is not preceded by leftovers.
	cmdIn.skipBytes(); // clean up the stream first

	out.write(cmdOut.buffer, 0, cmdOut.inPos);
	out.flush();
	// receiveData returns after one read of whatever is available at that moment, and all decoding
	// below comes from that data.
	cmdIn.receiveData();

	header = new CMDHeader();
	header.get(cmdIn);
	// Statuses below 256 count as success; the exception constructor reads one more error word
	// from cmdIn when the status is 1281.
	if(header.status >= 256) {
		state = STATUS_DMI_READY;	
		throw new DMIErrorException(cmdIn, header);
	}
	reply.get(cmdIn);
	
	}
	/* (non-Javadoc)
	 * @see com.seltavo.jxdr.JRPCClient#OpenSession()
	 */
	public int OpenSession() throws IOException, DMIErrorException {
	byte[] hostAddress = dmispAddr.getAddress();
	int reply;
	CMDHeader header;
	cmdOut.Init();
	header = new CMDHeader(hostAddress, proxyPort, CMD_REQUEST_NEW_SESSION, (short) 0,
	 (byte) 25, (byte) 26);
	header.put(cmdOut);
	cmdOut.fixHeaderLength();
	cmdIn.Init();
	out.write(cmdOut.buffer, 0, cmdOut.inPos);
	out.flush();
	cmdIn.receiveData();

	header = new CMDHeader();
	header.get(cmdIn);
	if(header.status >= 256) {
		state = STATUS_DMI_READY;
		throw new DMIErrorException(cmdIn, header);
	}
	
	// The reply word is consumed from the stream, and the method returns 0 whatever its value.
	reply = cmdIn.getInt32();
	
	return 0;
	}

	/* (non-Javadoc)
	 * @see com.seltavo.jxdr.JRPCClient#CloseSession()
	 */
	public int CloseSession() throws IOException {
	byte[] hostAddress = dmispAddr.getAddress();
	int reply;
	CMDHeader header;
	cmdOut.Init();
	header = new CMDHeader(hostAddress, proxyPort, CMD_CLOSE_SESSION, (short) 0,
	 (byte) 25, (byte) 26);
	header.put(cmdOut);
	cmdOut.fixHeaderLength();
	cmdIn.Init();
	out.write(cmdOut.buffer, 0, cmdOut.inPos);
	out.flush();
	cmdIn.receiveData();

	header = new CMDHeader();
	// No status check is made here; the reply word is read and the socket is closed whatever the
	// header status.
	header.get(cmdIn);

	reply = cmdIn.getInt32();
	serverSocket.close();
	
	return 0;
	}

	/* (non-Javadoc)
	 * @see com.seltavo.jxdr.JRPCClient#RegisterWithSP(com.seltavo.jxdr.JxdrType, com.seltavo.jxdr.JxdrType)
	 */
	public int RegisterWithSP(JxdrType request, JxdrType reply) throws IOException, DMIErrorException {
byte[] hostAddress = dmispAddr.getAddress();
	CMDHeader header;
	cmdOut.Init();
	header = new CMDHeader(hostAddress, proxyPort, CMD_REGISTER, 
			(short) 0,
			(byte) 25, (byte) 26);
	header.put(cmdOut);
	request.put(cmdOut);
	cmdOut.fixHeaderLength();
	cmdIn.Init();
	out.write(cmdOut.buffer, 0, cmdOut.inPos);
	out.flush();
	cmdIn.receiveData();

	header = new CMDHeader();
	header.get(cmdIn);
	if(header.status >= 256) {
		state = STATUS_DMI_READY;
		throw new DMIErrorException(cmdIn, header);
	}

	reply.get(cmdIn);
	// The register reply carries one more 32-bit word after the reply body, which is consumed
	// here.
	int status = cmdIn.getInt32();
	state = STATUS_DMI_READY;
	return 0;
	}

	/* (non-Javadoc)
	 * @see com.seltavo.jxdr.JRPCClient#UnregisterFromSP(com.seltavo.jxdr.JxdrType, com.seltavo.jxdr.JxdrType)
	 */
	public int UnregisterFromSP(JxdrType request, JxdrType reply) throws IOException, DMIErrorException {
byte[] hostAddress = dmispAddr.getAddress();
	CMDHeader header;
	cmdOut.Init();
	header = new CMDHeader(hostAddress, proxyPort, CMD_UNREGISTER, 
			(short) 0,
			(byte) 25, (byte) 26);
	header.put(cmdOut);
	request.put(cmdOut);
	cmdOut.fixHeaderLength();
	cmdIn.Init();
	out.write(cmdOut.buffer, 0, cmdOut.inPos);
	out.flush();
	cmdIn.receiveData();

	header = new CMDHeader();
	header.get(cmdIn);
	if(header.status >= 256) {
		state = STATUS_DMI_READY;
		throw new DMIErrorException(cmdIn, header);
	}
	reply.get(cmdIn);
	int status = cmdIn.getInt32();
	state = STATUS_DMI_READY;
	return 0;
	}

}
