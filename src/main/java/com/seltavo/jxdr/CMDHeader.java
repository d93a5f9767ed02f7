package com.seltavo.jxdr;

public class CMDHeader implements JxdrType {
	public short signature;
	public int length; // includes the header length
	public short cmdType;  // session command, e.g. 101 to request a new session
	public short cmd;  // command executed within the session
	public byte [] hostAddress = new byte[4]; // this and the next variable states to where the reply should be sent
	public int tcpPort; 
	public byte rpcType;
	public byte isEncrypted;
	public int status; //   (int32) the return status or declared reason for returning an error
	
	public static final int HDR_SIZE = 24;

	public CMDHeader(){
		signature = 0x55AA;
		hostAddress[0] = hostAddress[1] = hostAddress[2] = hostAddress[3] = 0;
		tcpPort = 0;
		length = HDR_SIZE;
		cmdType = cmd = 0;
		rpcType = isEncrypted = 0;
		status = 0;
	}

	public CMDHeader(byte[] hostAddress, int tcpPort, short cmdType, short cmd,byte rpcType, byte isEncrypted) {
		signature = (short) 0x55AA;
		length = HDR_SIZE;
		this.hostAddress = hostAddress;
		this.tcpPort = tcpPort;
		this.cmdType = cmdType;
		this.cmd = cmd;
		this.rpcType = rpcType;
		this.isEncrypted = isEncrypted;
		status = 0;
		
	}
	/* (non-Javadoc)
	 * @see com.seltavo.jxdr.JxdrType#put(com.seltavo.jxdr.JxdrStream)
	 */
	public void put(JxdrStream s) {
		s.putInt16(signature);
		s.putInt32(length);
		s.putInt16(cmdType);
		s.putInt16(cmd);
		for(int i=0; i<4; i++)
			s.putInt8(hostAddress[i]);
		s.putInt32(tcpPort);
		s.putInt32(status);
		s.putInt8(rpcType);
		s.putInt8(isEncrypted);
		
	}
	public void get(JxdrStream s) {
		signature= s.getInt16();
		length = s.getInt32();
		cmdType = s.getInt16();
		cmd = s.getInt16();
		hostAddress[0] = s.getInt8();
		hostAddress[1] = s.getInt8();
		hostAddress[2] = s.getInt8();
		hostAddress[3] = s.getInt8();
		tcpPort = s.getInt32();
		status = s.getInt32();
		rpcType = s.getInt8();
		isEncrypted = s.getInt8();
	}

}
