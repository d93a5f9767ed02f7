/*
 * Asks the portmapper (RPC program 100000, version 2, port 111) on one host which port a given
 * program listens on, over either TCP or UDP. The object plays two roles: it sends the query, and
 * its put writes the RPC call fields rpcvers, prog, vers and proc, which is why ONCCallHdr is
 * built from this. Each GetPort method sets proc, writes the call header and a Mapping into
 * cmdOut, sends it, parses the reply header and returns the next int32 as the port. Each call
 * overwrites the stream and map fields.
 */
package com.seltavo.jxdr;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.Socket;
import java.net.SocketException;

public class Pmapper implements JxdrType{
	
	int xid;
	int mtype;
	int rpcvers;
	int prog;
	int vers;

	int proc;
	Mapping map;
	
	/**
	 * Host queried by both GetPort methods; the constructor sets it and nothing here changes it.
	 */
	InetAddress dmispAddr;
	
	JxdrStream cmdOut;
	JxdrInputStream cmdIn;

	BufferedInputStream in;
	BufferedOutputStream out;
	
	 public static final int PMAP_PORT     = 111;
	 public static final int ONCRPC_VERSION= 2;
	 public static final int PMAP_RPC_NUM   = 100000;
	 public static final int PMAP_RPC_VERS  = 2;
	

	public static final int PMAPPROC_NULL = 0;
	  public static final int PMAPPROC_SET = 1;
	  public static final int PMAPPROC_UNSET = 2;
	  public static final int PMAPPROC_GETPORT = 3;
	  public static final int PMAPPROC_DUMP = 4;
	  public static final int PMAPPROC_CALLIT = 5;
	// constructor
	
	public Pmapper(InetAddress dmispAddr){
		this.dmispAddr=dmispAddr;
		this.rpcvers=ONCRPC_VERSION;
		// proc is left at 0 here and is only set to GETPORT inside the query methods.
		this.prog = PMAP_RPC_NUM;
		this.vers = PMAP_RPC_VERS;
			
	}
	public void Pmapper(){				
	}
	
	// Implements JxdrType 
	public void put (JxdrStream out){		
		// Four big-endian int32 values in this order; get reads them back in the same order.
		out.putInt32(rpcvers);
		out.putInt32(prog);
		out.putInt32(vers);
		out.putInt32(proc);
		
	}

	public void get (JxdrStream in){
		rpcvers = in.getInt32();
		prog = in.getInt32();
		vers = in.getInt32();
		proc = in.getInt32();
	}
	
//	 ------------------------------------------------------------
	  // Get a PORT from Portmapper from TCP Server
	  // ------------------------------------------------------------	  
	  public int GetPortTCP(int prog, int prot)  throws IOException{
		  Socket socket;
		  try{

			  
			  // proc is set before the header is built from this object, so the call carries
			  // GETPORT.
			  proc = PMAPPROC_GETPORT;

			  socket = new Socket(dmispAddr, PMAP_PORT);
			  // Reads wait at most 5000 ms, then throw SocketTimeoutException, which the finally
			  // below turns into a closed socket.
			  socket.setSoTimeout(5000);

	    	  out = new BufferedOutputStream(socket.getOutputStream());
			  in = new BufferedInputStream(socket.getInputStream());

			  cmdOut = new JxdrStream();
			  cmdIn = new JxdrInputStream(in);
			  
			 }catch(Exception e){
				e.printStackTrace();
				// If this rethrows, socket was never opened, so there is no finally to close it.
				throw e;
			 }
		
			 try{
			// 1. Construct Datagrams
			  map = new Mapping(prog, 2, prot);			  			  
			  ONCCallHdr Call = new ONCCallHdr(this, Auth.NULL);
			  ONCReplyHdr Reply = new ONCReplyHdr(Auth.NULL);

			  // 1. Fill in Buffers

			  // Call-Out-Stream
			  cmdOut.Init();
			  // Jxdr Call Header
			  Call.put(cmdOut);
			  // Jxdr Mapping
			  map.put(cmdOut);
			  
			// 5. Schreibe Datagram an Socket
			  while(in.available()>0)in.skip(in.available()); 
			
			// Call-In-Stream
			  cmdIn.Init();

			// record marker: last-fragment bit plus fragment length
			int inlength = 0x80000000 | cmdOut.inPos;
	        // These four bytes are the TCP record marker, sent most significant byte first: a
	        // 56-byte call gives 0x80000038, sent as 80 00 00 38.
	        out.write((byte)((inlength>>24)&0xFF));
	        out.write((byte)((inlength>>16)&0xFF));
	        out.write((byte)((inlength>>8)&0xFF));
	        out.write((byte)((inlength)&0xFF));
	        // The call body follows its marker. flush sends the buffered marker and body together.
	        out.write(cmdOut.buffer, 0, cmdOut.inPos);
	        out.flush();
	        
			  // 9. Read fromBle Buffer
			  cmdIn.receiveData();

			  // skip the reply record marker
			  cmdIn.getInt32();
			  Reply.get(cmdIn);
			
			  // The int32 after the reply header is the port; the portmapper returns 0 for an
			  // unregistered program.
			  return cmdIn.getInt32();
			 }finally{
				socket.close();
			 }
	  }

	  
	  // ------------------------------------------------------------
	  // Get a PORT from Portmapper from UDP Server
	  // ------------------------------------------------------------	  
	  public int GetPortUDP(int prog, int prot)  throws IOException, SocketException{
			 			// 0. Init
		  			DatagramPacket sendDgram;
		  			DatagramPacket recvDgram;
		  			proc = PMAPPROC_GETPORT;
		  			

		  			cmdOut = new JxdrStream();
		  			// Bound to an ephemeral local port; the reply comes back to it.
		  			DatagramSocket s = new DatagramSocket();
		  			 
		  			// 1. Construct Datagrams
		  			map = new Mapping(prog, 2, prot);			  			  
		  			ONCCallHdr Call = new ONCCallHdr(this, Auth.NULL);
		  			ONCReplyHdr Reply = new ONCReplyHdr(Auth.NULL);

		  			// 1. Fill in Buffers

		  			// Call-Out-Stream
		  			cmdOut.Init();
		  			// Jxdr Call Header
		  			Call.put(cmdOut);
		  			// Jxdr Mapping
		  			map.put(cmdOut);
		  			
		  			// 4. ConstuctDatagram
		  			sendDgram = new DatagramPacket(cmdOut.buffer, cmdOut.inPos, this.dmispAddr, PMAP_PORT);
		  			// Senden
		  			try{
		  			// Over UDP the datagram marks the message boundary, so no record marker is
		  			// sent.
		  			s.send(sendDgram);
		  			
		  			// Empfangen
		  			 byte recvBuffer[] = new byte[400];
		  			 // Any part of a reply beyond 400 bytes is dropped by the receive.
		  			 recvDgram = new DatagramPacket(recvBuffer, recvBuffer.length);
		  			 s.receive(recvDgram);
		  			}finally{
		  				s.close();
		  			}

		  			// The reply is read from the datagram received.
		  			JxdrStream recvIn = new JxdrStream();
		  			// Only getLength bytes are copied, so parsing never reads the unused tail of
		  			// the 400-byte buffer.
		  			recvIn.putData(recvDgram.getData(), recvDgram.getLength());
		  			Reply.get(recvIn);
		  		
		  			return recvIn.getInt32();

	  }
}
