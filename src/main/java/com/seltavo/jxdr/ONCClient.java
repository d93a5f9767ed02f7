/*
 * Sends ONC RPC calls over TCP with record marking. Initialize takes the server port from
 * Pmapper.GetPortTCP for the program, connects and creates the streams. ExecCmd encodes a call
 * header and request, sends them behind a 4-byte marker, and gathers reply fragments into cmdIn
 * until the last one. It then decodes the reply header, a status word and the reply body. Register
 * and unregister are ExecCmd calls with procedures 0x200 and 0x201.
 */
package com.seltavo.jxdr;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.InetAddress;
import java.net.Socket;

public class ONCClient extends JRPCClient {
    int sPort;// server port
    int prog;
    int vers;
    int state;
    Socket serverSocket;
    public static final int IPPROTO_TCP = 6;
    public static final int IPPROTO_UDP = 17;

    /**
     * @param dmispAddr
     * @throws java.io.IOException
     */
    public ONCClient(InetAddress dmispAddr) throws IOException {
        super(dmispAddr);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.seltavo.jxdr.JRPCClient#Initialize(java.net.InetAddress, int,
     * int, int, int)
     */
    public void Initialize(InetAddress a, int port, int timeout, int p, int v) throws IOException {
        prog = p;
        vers = v;
        Pmapper portMapper = new Pmapper(dmispAddr);
        try {
            // The a and port arguments are not used; the socket always goes to the constructor's
            // address at the mapped port.
            this.sPort = portMapper.GetPortTCP(prog, ONCClient.IPPROTO_TCP);
            serverSocket = new Socket(dmispAddr, sPort);
            serverSocket.setSoTimeout(timeout);
            out = new BufferedOutputStream(serverSocket.getOutputStream());
            in = new BufferedInputStream(serverSocket.getInputStream(), 8 * 1024);
            cmdOut = new JxdrStream();
            cmdIn = new JxdrInputStream(in);
        } catch (Exception e) {
            e.printStackTrace();
            throw e;
        }
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.seltavo.jxdr.JRPCClient#RegisterWithSP(com.seltavo.jxdr.JxdrType,
     * com.seltavo.jxdr.JxdrType)
     */
    public int RegisterWithSP(JxdrType request, JxdrType reply)
            throws IOException, DMIErrorException {
        ExecCmd((short) 0x200, request, reply);
        return 0;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.seltavo.jxdr.JRPCClient#UnregisterFromSP(com.seltavo.jxdr.JxdrType,
     * com.seltavo.jxdr.JxdrType)
     */
    public int UnregisterFromSP(JxdrType request, JxdrType reply)
            throws IOException, DMIErrorException {
        ExecCmd((short) 0x201, request, reply);
        return 0;
    }

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.seltavo.jxdr.JRPCClient#ExecCmd(short, com.seltavo.jxdr.JxdrType,
     * com.seltavo.jxdr.JxdrType)
     */
    public void ExecCmd(short command, JxdrType request, JxdrType reply)
            throws IOException, DMIErrorException {
        ONCProgInfo progInfo = new ONCProgInfo(Pmapper.ONCRPC_VERSION, prog, vers, command);
        ONCCallHdr onc = new ONCCallHdr(progInfo, Auth.NULL);
        // Auth.get takes the flavor from the stream, so the NULL given here does not steer how the
        // reply verifier is decoded.
        ONCReplyHdr rhdr = new ONCReplyHdr(Auth.NULL);

        cmdOut.Init();
        onc.put(cmdOut);
        request.put(cmdOut);

        while (in.available() > 0)
            in.skip(in.available());
        cmdIn.Init();
        cmdIn.skipBytes(); // clean up the stream first

        int fragbit = cmdOut.inPos;
        // With the top bit set, the marker flags a single final fragment: a 100-byte message is
        // sent as 0x80000064.
        fragbit |= 0x80000000;// set the MSB

        out.write((byte) ((fragbit >> 24) & 0xff));
        out.write((byte) ((fragbit >> 16) & 0xff));
        out.write((byte) ((fragbit >> 8) & 0xff));
        out.write((byte) (fragbit & 0xff));
        out.write(cmdOut.buffer, 0, cmdOut.inPos);
        out.flush();

        while (in.available() == 0)
            ; // Hang here, forever, until the intended
        // data is received

        int bytesRecdCount, LastFragment;
        do {
            // The top bit of each marker flags the last fragment and the low 31 bits give its
            // length; 0x80000010 is a final 16-byte fragment and ends the loop.
            bytesRecdCount = readMarker();
            if((bytesRecdCount & 0x80000000) != 0)LastFragment  = 1;
            else LastFragment = 0;
            bytesRecdCount &= 0x7fffffff;
            // Fragments accumulate in cmdIn's 8192-byte buffer, and receiveBytes throws
            // IOException once their total would exceed it.
            cmdIn.receiveBytes(bytesRecdCount);
        } while (LastFragment != 1);

        rhdr.get(cmdIn);
        // A nonzero status word after the reply header becomes DMIErrorException carrying that
        // value, and the reply body is left unread.
        int status  = cmdIn.getInt32();
        if(status != 0)
         throw new DMIErrorException(status);
        reply.get(cmdIn);
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.seltavo.jxdr.JRPCClient#OpenSession()
     */
    public int OpenSession() throws IOException, DMIErrorException {
        return 0;
    }

    /*
     * (non-Javadoc)
     * 
     * @see com.seltavo.jxdr.JRPCClient#CloseSession()
     */
    public int CloseSession() throws IOException {
        serverSocket.close();
        return 0;
    }

    /**
     * Blocks until four bytes are read and joins them big-endian, so the result is negative when
     * the last-fragment bit is set.
     */
    public int readMarker() throws IOException {
        byte[] ba = new byte[4];
        new DataInputStream(in).readFully(ba, 0, 4);
        int temp;
        temp = ((int) (ba[0] & 0x000000FF));
        for (int i = 1; i < 4; i++) {
            temp = ((temp << 8) + (int) (ba[i] & 0x000000FF));
        }
        return (temp);
    }

}
