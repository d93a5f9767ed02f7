import com.seltavo.jxdr.JRPCClient;

import java.io.DataOutput;
import java.io.DataOutputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StreamTokenizer;

/*********************************************/
/* connection settings and the list of       */
/* machines we can manage.                   */
/*********************************************/

public class SystemData
{

     String hostName;      // The host to send the request to
     int rpcType;          // 0 = DCE, 1 = ONC
     String proxyServer;   // dce proxy server
     int proxyPort = PROXY_PORT; // dce proxy port
     int handle;           // handle to the sdms/dmi interface to use
     public JRPCClient clnt;      // connection to a remote rpc
     int connected;
     int registered;
     int connectOk;
     int quit;
     int tvErr;
    int cid;
    String[] machineName = new String[MAX_MACHINES];
    int[] machineRpcType = new int[MAX_MACHINES];
    String protocol = "tcp";
    int num_machines;
    int soTimeout = SO_TIMEOUT;

    public static final int SO_TIMEOUT = 5;
    public static final int DMI_RPC_NUMBER = 300598;
    public static final int DMI_RPC_VERSION = 1;
    public static final int MAX_MACHINES = 8;
    public static final String INI_FILE = "storDMI.ini";
    public static final int PROXY_PORT = 6301;
       	
    public SystemData() {

      }

    public void reset_data()
    {
	rpcType = 0;
	handle = 0;
	connected = 0;
	registered = 0;
	connectOk = 0;
	quit = 0;
	tvErr = 0;
        protocol = "tcp";
        soTimeout = SO_TIMEOUT;
    }

    // function to read values from ini file
    public void readInitValue(String filename)
        throws java.io.FileNotFoundException, java.io.IOException,
               BadFileException
    {

	try {
	    FileInputStream fis = new FileInputStream(filename);
	    StreamTokenizer st = new StreamTokenizer(fis);
	    st.commentChar('#');
	    st.commentChar('[');
	    st.ordinaryChar('/');
	    st.eolIsSignificant(true);
	    st.ordinaryChar('=');
	    try {
		while (st.nextToken() != st.TT_EOF) {
		    if (st.ttype == st.TT_WORD) {
			// check the first token in a line...which should be
			// a word
			if (st.sval.compareTo("ProxyServer") == 0) {
			    // check next token for '=' sign
			    st.nextToken();
			    if (st.ttype == '=') {
				// get server name
				st.nextToken();
				if (st.ttype == st.TT_EOL)
				    throw new BadFileException(this);
				proxyServer = st.sval;
			    }
			    else
				throw new BadFileException(this);
			}
			else if (st.sval.compareTo("ProxyPort") == 0) {
                            st.nextToken();
                            if (st.ttype == '=') {
                                st.nextToken();
                                if (st.ttype == st.TT_NUMBER)
                                    proxyPort = (int)st.nval;
                                else
                                    throw new BadFileException(this);
                            } else {
                                throw new BadFileException(this);
                            }
                        } else if (st.sval.compareTo("Protocol") == 0) {
                            st.nextToken();
                            if (st.ttype == '=') {
                                st.nextToken();
                                if (st.ttype == st.TT_EOL)
                                    throw new BadFileException(this);
                                protocol = st.sval;
                            }
                            else
                                throw new BadFileException(this);
                        } else if (st.sval.compareTo("SocketTimeout") == 0) {
                            st.nextToken();
                            if (st.ttype == '=') {
                                st.nextToken();
                                if (st.ttype == st.TT_NUMBER)
                                    soTimeout = (int)st.nval;
                                else
                                    throw new BadFileException(this);
                            }
                            else
                                throw new BadFileException(this);
                        } else if (st.sval.compareTo("Machine") == 0) {
			    st.nextToken();
			    if (st.ttype == '=') {
				// get name of machine
				st.nextToken();
				if (st.ttype == st.TT_EOL)
				    throw new BadFileException(this);
                                ++num_machines;
				machineName[num_machines-1] = st.sval;
				st.nextToken();
				// validate integer
				if (st.ttype == st.TT_NUMBER) {
				    if ((int)st.nval == 0) {
					machineRpcType[num_machines-1] =
                                            0;
                                    } else if ((int)st.nval == 1) {
					machineRpcType[num_machines-1] =
                                            1;
				    } else
					throw new BadFileException(this);
				}
				else
				    throw new BadFileException(this);
			    }
			    else
				throw new BadFileException(this);
			}
			st.nextToken();
			// check for EOL
			if (st.ttype != st.TT_EOL && st.ttype != st.TT_EOF) {
			    throw new BadFileException(this);
			}
		    }
		}
	    } catch (IOException e) {
		throw e;
	    } finally {
		fis.close();
	    }
	} catch (FileNotFoundException e) {
	    throw e;
	}
    }

    // function to write values to ini file
    // throws IOException if the file cannot be written
    public void writeInitValue(String filename) throws IOException
    {

	try {
	    FileOutputStream fos = new FileOutputStream(filename);
	    DataOutput dos = new DataOutputStream(fos);
	    dos.writeBytes("##############################################################################\r\n");
	    dos.writeBytes("# Do not edit this file - changes made will be lost                          #\r\n");
	    dos.writeBytes("# This file was automatically generated by the LSI DMI Browser               #\r\n");
	    dos.writeBytes("#                                                                            #\r\n");
	    dos.writeBytes("#                                                                            #\r\n");
	    dos.writeBytes("# ProxyServer  : Internet Name or Address of the Windows NT machine          #\r\n");
	    dos.writeBytes("#                configured to run the LSI DCE Proxy Service                 #\r\n");
	    dos.writeBytes("# ProxyPort    : TCP Port of the Proxy Service                               #\r\n");
	    dos.writeBytes("#                                                                            #\r\n");
            dos.writeBytes("# Protocol     : Protocol for RPC calls (\"tcp\" or \"udp\")                     #\r\n");
            dos.writeBytes("#                                                                            #\r\n");
            dos.writeBytes("# SocketTimeout: Socket Timeout in seconds after which to toss an            #\r\n");
            dos.writeBytes("#                IO Exception.                                               #\r\n");
            dos.writeBytes("#                                                                            #\r\n");
	    dos.writeBytes("# Machine      : Recently Managed Machine Name, RPCType (DCE=0, ONC=1)       #\r\n");
	    dos.writeBytes("#                                                                            #\r\n");
	    dos.writeBytes("##############################################################################\r\n\r\n");

	    dos.writeBytes("[DCE Proxy]\r\n");
	    dos.writeBytes("ProxyServer = " + "\"" + proxyServer + "\"" + "\r\n");
	    dos.writeBytes("ProxyPort = " + proxyPort + "\r\n\r\n");

            dos.writeBytes("[TCP/IP]\r\n");
            dos.writeBytes("Protocol = " + protocol + "\r\n");
            dos.writeBytes("SocketTimeout = " + soTimeout + "\r\n\r\n");

	    dos.writeBytes("[Machines]\r\n");
	    for (int i = 0; i < num_machines; i++) {
		dos.writeBytes("Machine = " + "\"" + machineName[i] + "\""
			       + " " + machineRpcType[i] + "\r\n");
	    }
	    fos.close();
	} catch (IOException e) {
	    throw e;
	}

    }

    // function that takes command line arguments from applet
    public int readCmdLineValues(AppletData aData) 
    {
        int error = 0;

        if (aData == null)
            return 1;

        proxyServer = aData.proxyServer;
        proxyPort = aData.proxyPort;
        protocol = aData.protocol;
        soTimeout = aData.socketTimeout;
        
        hostName = aData.machineName;
        if (hostName == null)
            error = 1;

        if (aData.rpcType == null) 
            ; // do nothing right now
        else if (aData.rpcType.equalsIgnoreCase("dce")) {
            rpcType = 0;
        } else if (aData.rpcType.equalsIgnoreCase("onc")) {
            rpcType = 1;
        } else {
            rpcType = 2;
            error = 1;
        }

        if (rpcType == 0) {
            if (proxyServer == null ||
                proxyPort == 0)
                error = 1;
        }

        if (protocol == null)
            protocol = "tcp";

        if (soTimeout == 0)
            soTimeout = SO_TIMEOUT;
        
        return error;
    }
    
    public static class BadFileException extends Exception
    {
	private SystemData data;

	BadFileException(SystemData data)
	{
	    super("storDMI.ini file is corrupted");
	    this.data = data;
	}

    }

}
