// Stand-in for the DMI service provider of a managed machine and for its DCE proxy service (a
// server that commands the machine's storage devices). It serves one component read from a
// plain data file (storage.dat beside this file) to the browser's own wire formats:
//  - ONC RPC: program 300598 version 1 over TCP, registered with the machine's rpcbind on port
//    111 (PMAPPROC_SET at start, PMAPPROC_UNSET at exit); the reply holds a DMI status word, then
//    the OUT structure.
//  - DCE proxy: the CMDHeader protocol of DCEClient on TCP port 6301, or the port given.
// Register, Unregister, ListComponentsByClass, ListAttributes, GetMultiple and SetAttribute work
// on that data; set values last as long as the process. What the data lacks is a DMI error.
//
// Usage: java DmiServiceProvider [data file] [DCE port]
import com.seltavo.jdmi.DmiAttributeData;
import com.seltavo.jdmi.DmiAttributeInfo;
import com.seltavo.jdmi.DmiAttributeList;
import com.seltavo.jdmi.DmiAttributeValues;
import com.seltavo.jdmi.DmiComponentInfo;
import com.seltavo.jdmi.DmiComponentList;
import com.seltavo.jdmi.DmiDataType;
import com.seltavo.jdmi.DmiDataUnion;
import com.seltavo.jdmi.DmiEnumInfo;
import com.seltavo.jdmi.DmiEnumList;
import com.seltavo.jdmi.DmiGetMultipleIN;
import com.seltavo.jdmi.DmiGetMultipleOUT;
import com.seltavo.jdmi.DmiListAttributesIN;
import com.seltavo.jdmi.DmiListAttributesOUT;
import com.seltavo.jdmi.DmiListComponentsByClassIN;
import com.seltavo.jdmi.DmiListComponentsByClassOUT;
import com.seltavo.jdmi.DmiMultiRowData;
import com.seltavo.jdmi.DmiRegisterIN;
import com.seltavo.jdmi.DmiRowData;
import com.seltavo.jdmi.DmiRowRequest;
import com.seltavo.jdmi.DmiSetAttributeIN;
import com.seltavo.jdmi.DmiString;
import com.seltavo.jdmi.DmiTimeStamp;
import com.seltavo.jdmi.DmiUnregisterIN;
import com.seltavo.jxdr.Auth;
import com.seltavo.jxdr.CMDHeader;
import com.seltavo.jxdr.DCEClient;
import com.seltavo.jxdr.JxdrStream;
import com.seltavo.jxdr.Mapping;
import com.seltavo.jxdr.ONCCallHdr;
import com.seltavo.jxdr.ONCClient;
import com.seltavo.jxdr.ONCProgInfo;
import com.seltavo.jxdr.ONCReplyHdr;
import com.seltavo.jxdr.Pmapper;

import java.io.DataInputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.io.StreamTokenizer;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.Arrays;
import java.util.HashSet;
import java.util.TreeMap;
import java.util.Vector;

/**
 * The constructor loads the data file into one component's groups, attributes and rows, and start
 * then opens both server sockets, with a thread for each accepted connection. Both transports
 * decode a request and pass it to the synchronized execute, so the groups, the handle set and
 * lastHandle are shared by all connections under one lock. Register hands out the next handle, and
 * every other DMI command first requires a handle that is still registered. A DmiError becomes a
 * status word in the ONC reply, or a CMD_RESPONSE_WITH_ERR header with the code in the DCE reply.
 * An ONC connection is served until reading fails, and a DCE connection until its close-session
 * command.
 */
public class DmiServiceProvider {
	public static final int DMI_VERSION = 1;

	static final int CMD_REGISTER = 0x200;
	static final int CMD_UNREGISTER = 0x201;
	static final int CMD_LIST_COMPONENTS_BY_CLASS = 518;
	static final int CMD_LIST_ATTRIBUTES = 522;
	static final int CMD_GET_MULTIPLE = 525;
	static final int CMD_SET_ATTRIBUTE = 534;

	static final int DMIERR_ATTRIBUTE_NOT_FOUND = 0x0100;
	static final int DMIERR_COMPONENT_NOT_FOUND = 0x0102;
	static final int DMIERR_GROUP_NOT_FOUND = 0x0104;
	static final int DMIERR_ILLEGAL_TO_SET = 0x0106;
	static final int DMIERR_ROW_NOT_FOUND = 0x0108;
	static final int DMIERR_ILLEGAL_HANDLE = 0x0204;
	static final int DMIERR_UNKNOWN_COMMAND = 0x0206;

	/** CMDHeader status that tells the DCE client a DMI error code follows. */
	static final int DCE_DMI_ERROR = 1281;

	int componentId;
	String componentName;
	String componentDescription;
	TreeMap<Integer, Group> groups = new TreeMap<Integer, Group>();
	HashSet<Integer> handles = new HashSet<Integer>();
	int lastHandle;

	ServerSocket oncSocket;
	ServerSocket dceSocket;
	boolean oncRegistered;

	static class Group {
		int gid;
		String className;
		String pragma;
		Vector<Attribute> attributes = new Vector<Attribute>();
		Vector<DmiAttributeData[]> rows = new Vector<DmiAttributeData[]>();
	}

	static class Attribute {
		int id;
		int type;
		int access;
		String name;
		String description;
		DmiEnumList enumList;
	}

	static class DmiError extends Exception {
		int code;

		DmiError(int code) {
			super("DMI error " + code);
			this.code = code;
		}
	}

	/**
	 * A JxdrStream over bytes received, or collecting bytes to send. A 64-bit value goes out low
	 * word first, as JxdrStream.getInt64 reads it.
	 */
	static class Xdr extends JxdrStream {
		Xdr() {
		}

		public void putInt64(long data) {
			putInt32((int) data);
			putInt32((int) (data >>> 32));
		}

		Xdr(byte[] data) {
			buffer = Arrays.copyOf(data, Math.max(data.length, 8192));
			inPos = data.length;
		}

		byte[] bytes() {
			return Arrays.copyOf(buffer, inPos);
		}
	}

	public DmiServiceProvider(String dataFile) throws IOException {
		Reader r = new FileReader(dataFile);
		try {
			read(r);
		} finally {
			r.close();
		}
	}

	// ---------------------------------------------------------------- the data file

	/**
	 * Reads the lines of the data file: component, group, attr (with its enum value/name pairs)
	 * and row, each row holding one value per attribute of the group above it.
	 */
	void read(Reader r) throws IOException {
		StreamTokenizer st = new StreamTokenizer(r);
		st.resetSyntax();
		st.wordChars(33, 255);
		st.whitespaceChars(0, 32);
		st.quoteChar('"');
		st.commentChar('#');
		st.eolIsSignificant(true);
		Group group = null;
		Vector<String> line = new Vector<String>();
		while (st.nextToken() != StreamTokenizer.TT_EOF) {
			if (st.ttype != StreamTokenizer.TT_EOL) {
				line.addElement(st.sval);
				continue;
			}
			if (line.isEmpty())
				continue;
			String kind = line.elementAt(0);
			if (kind.equals("component")) {
				componentId = Integer.parseInt(line.elementAt(1));
				componentName = line.elementAt(2);
				componentDescription = line.elementAt(3);
			} else if (kind.equals("group")) {
				group = new Group();
				group.gid = Integer.parseInt(line.elementAt(1));
				group.className = line.elementAt(2);
				group.pragma = line.elementAt(4);
				groups.put(group.gid, group);
			} else if (kind.equals("attr")) {
				Attribute a = new Attribute();
				a.id = Integer.parseInt(line.elementAt(1));
				a.type = typeCode(line.elementAt(2));
				a.access = line.elementAt(3).equals("rw") ? 2 : 1;
				a.name = line.elementAt(4);
				a.description = line.elementAt(5);
				if (line.size() > 6) {
					a.enumList = new DmiEnumList();
					a.enumList.list = new DmiEnumInfo[(line.size() - 6) / 2];
					for (int i = 0; i < a.enumList.list.length; i++) {
						a.enumList.list[i] = new DmiEnumInfo();
						a.enumList.list[i].value.value = Integer.parseInt(line.elementAt(6 + 2 * i));
						a.enumList.list[i].name.str = dmiString(line.elementAt(7 + 2 * i));
					}
				}
				group.attributes.addElement(a);
			} else if (kind.equals("row")) {
				DmiAttributeData[] row = new DmiAttributeData[group.attributes.size()];
				for (int i = 0; i < row.length; i++) {
					row[i] = new DmiAttributeData();
					row[i].id.value = group.attributes.elementAt(i).id;
					row[i].data = value(group.attributes.elementAt(i).type, line.elementAt(i + 1));
				}
				group.rows.addElement(row);
			} else {
				throw new IOException("unknown line " + line + " in the data file, line " + st.lineno());
			}
			line.removeAllElements();
		}
	}

	static int typeCode(String type) throws IOException {
		if (type.equals("counter"))
			return DmiDataType.MIF_COUNTER;
		if (type.equals("int"))
			return DmiDataType.MIF_INTEGER;
		if (type.equals("int64"))
			return DmiDataType.MIF_INTEGER64;
		if (type.equals("string"))
			return DmiDataType.MIF_DISPLAY_STRING;
		if (type.equals("date"))
			return DmiDataType.MIF_DATE;
		throw new IOException("unknown attribute type " + type);
	}

	static DmiString dmiString(String s) {
		DmiString str = new DmiString();
		str.body = s;
		str.size = s.length();
		return str;
	}

	/**
	 * The value of one data file field; a date is its 25 characters "yyyymmddHHMMSS.uuuuuu+ooo",
	 * padded with NULs.
	 */
	static DmiDataUnion value(int type, String text) {
		DmiDataUnion u = new DmiDataUnion();
		u.type.value = type;
		switch (type) {
		case DmiDataType.MIF_COUNTER:
			u.counter.value = Integer.parseInt(text);
			break;
		case DmiDataType.MIF_INTEGER:
			u.integer.value = Integer.parseInt(text);
			break;
		case DmiDataType.MIF_INTEGER64:
			u.integer64.value = Long.parseLong(text);
			break;
		case DmiDataType.MIF_DISPLAY_STRING:
			u.string = dmiString(text);
			break;
		case DmiDataType.MIF_DATE:
			Xdr x = new Xdr();
			char[] c = Arrays.copyOf(text.toCharArray(), 28);
			for (int i = 0; i < c.length; i++)
				x.putChar(c[i]);
			u.date = new DmiTimeStamp();
			u.date.get(x);
			break;
		}
		return u;
	}

	// ---------------------------------------------------------------- the DMI commands

	/**
	 * Runs DMI command cmd on the IN structure read from in and writes its OUT structure to out.
	 */
	synchronized void execute(int cmd, JxdrStream in, JxdrStream out) throws DmiError {
		switch (cmd) {
		case CMD_REGISTER: {
			new DmiRegisterIN().get(in);
			handles.add(++lastHandle);
			out.putInt32(1);
			out.putInt32(lastHandle);
			break;
		}
		case CMD_UNREGISTER: {
			DmiUnregisterIN req = new DmiUnregisterIN();
			req.get(in);
			checkHandle(req.handle);
			handles.remove(req.handle);
			break;
		}
		case CMD_LIST_COMPONENTS_BY_CLASS: {
			DmiListComponentsByClassIN req = new DmiListComponentsByClassIN();
			req.get(in);
			checkHandle(req.handle);
			listComponentsByClass(req).put(out);
			break;
		}
		case CMD_LIST_ATTRIBUTES: {
			DmiListAttributesIN req = new DmiListAttributesIN();
			req.get(in);
			checkHandle(req.handle);
			listAttributes(req).put(out);
			break;
		}
		case CMD_GET_MULTIPLE: {
			DmiGetMultipleIN req = new DmiGetMultipleIN();
			req.get(in);
			checkHandle(req.handle);
			getMultiple(req).put(out);
			break;
		}
		case CMD_SET_ATTRIBUTE: {
			DmiSetAttributeIN req = new DmiSetAttributeIN();
			req.get(in);
			checkHandle(req.handle);
			setAttribute(req);
			break;
		}
		default:
			throw new DmiError(DMIERR_UNKNOWN_COMMAND);
		}
	}

	void checkHandle(int handle) throws DmiError {
		if (!handles.contains(handle))
			throw new DmiError(DMIERR_ILLEGAL_HANDLE);
	}

	/**
	 * The component, when one of its groups has the asked class; at most maxCount (0 = all).
	 */
	DmiListComponentsByClassOUT listComponentsByClass(DmiListComponentsByClassIN req) throws DmiError {
		String className = req.className.str.body;
		for (Group g : groups.values()) {
			if (g.className.equals(className)) {
				DmiComponentInfo info = new DmiComponentInfo();
				info.id = componentId;
				info.name.str = dmiString(componentName);
				if (req.getDesc != 0)
					info.description.str = dmiString(componentDescription);
				info.exactMatch = 1;
				DmiListComponentsByClassOUT out = new DmiListComponentsByClassOUT();
				out.componentList = new DmiComponentList();
				out.componentList.list = new DmiComponentInfo[] { info };
				return out;
			}
		}
		throw new DmiError(DMIERR_COMPONENT_NOT_FOUND);
	}

	Group group(int cid, int gid) throws DmiError {
		if (cid != componentId)
			throw new DmiError(DMIERR_COMPONENT_NOT_FOUND);
		Group g = groups.get(gid);
		if (g == null)
			throw new DmiError(DMIERR_GROUP_NOT_FOUND);
		return g;
	}

	/**
	 * The attributes from aid on, at most maxCount of them (0 = all).
	 */
	DmiListAttributesOUT listAttributes(DmiListAttributesIN req) throws DmiError {
		Group g = group(req.cid, req.gid);
		Vector<DmiAttributeInfo> list = new Vector<DmiAttributeInfo>();
		for (Attribute a : g.attributes) {
			if (a.id < req.aid || (req.maxCount > 0 && list.size() >= req.maxCount))
				continue;
			DmiAttributeInfo info = new DmiAttributeInfo();
			info.id.value = a.id;
			info.name.str = dmiString(a.name);
			if (req.getPragma != 0)
				info.pragma.str = dmiString(g.pragma);
			if (req.getDesc != 0)
				info.description.str = dmiString(a.description);
			info.access.value = a.access;
			info.type.value = a.type;
			info.enumList = a.enumList;
			list.addElement(info);
		}
		if (list.isEmpty())
			throw new DmiError(DMIERR_ATTRIBUTE_NOT_FOUND);
		DmiListAttributesOUT out = new DmiListAttributesOUT();
		out.attributeList = new DmiAttributeList();
		out.attributeList.list = list.toArray(new DmiAttributeInfo[0]);
		return out;
	}

	/**
	 * The row whose key attributes hold the key values, or the first row without keys.
	 */
	static DmiAttributeData[] row(Group g, DmiAttributeValues keyList) throws DmiError {
		for (DmiAttributeData[] row : g.rows) {
			boolean match = true;
			for (int k = 0; keyList != null && k < keyList.list.length; k++) {
				DmiAttributeData key = keyList.list[k];
				DmiAttributeData have = find(row, key.id.value);
				if (have == null || have.data.integer.value != key.data.integer.value)
					match = false;
			}
			if (match)
				return row;
		}
		throw new DmiError(DMIERR_ROW_NOT_FOUND);
	}

	static DmiAttributeData find(DmiAttributeData[] row, int aid) {
		for (int i = 0; i < row.length; i++)
			if (row[i].id.value == aid)
				return row[i];
		return null;
	}

	DmiGetMultipleOUT getMultiple(DmiGetMultipleIN req) throws DmiError {
		DmiGetMultipleOUT out = new DmiGetMultipleOUT();
		out.mdata = new DmiMultiRowData();
		out.mdata.list = new DmiRowData[req.mreq.list.length];
		for (int i = 0; i < req.mreq.list.length; i++) {
			DmiRowRequest rr = req.mreq.list[i];
			Group g = group(rr.cid, rr.gid);
			DmiRowData rd = new DmiRowData();
			rd.cid = rr.cid;
			rd.gid = rr.gid;
			rd.keyList = rr.keyList;
			rd.values = new DmiAttributeValues();
			rd.values.list = row(g, rr.keyList);
			out.mdata.list[i] = rd;
		}
		return out;
	}

	/**
	 * Sets a read-write attribute of the keyed row to a value of its type.
	 */
	void setAttribute(DmiSetAttributeIN req) throws DmiError {
		Group g = group(req.cid.value, req.gid.value);
		DmiAttributeData[] row = row(g, req.keyList);
		for (int i = 0; i < row.length; i++) {
			if (row[i].id.value == req.aid.value) {
				Attribute a = g.attributes.elementAt(i);
				if (a.access != 2 || req.value.type.value != a.type)
					throw new DmiError(DMIERR_ILLEGAL_TO_SET);
				row[i].data = req.value;
				return;
			}
		}
		throw new DmiError(DMIERR_ATTRIBUTE_NOT_FOUND);
	}

	// ---------------------------------------------------------------- ONC RPC

	/**
	 * Opens the ONC service and the DCE proxy port, and registers the ONC service with rpcbind.
	 */
	public void start(int dcePort) throws IOException {
		oncSocket = new ServerSocket(0);
		dceSocket = new ServerSocket(dcePort);
		accept(oncSocket, true);
		accept(dceSocket, false);
		try {
			portmap(Pmapper.PMAPPROC_UNSET, 0);
			oncRegistered = portmap(Pmapper.PMAPPROC_SET, oncSocket.getLocalPort());
		} catch (IOException e) {
			System.err.println("rpcbind on port " + Pmapper.PMAP_PORT + " cannot be reached: " + e);
		}
	}

	/**
	 * Closes both ports and takes the ONC service off rpcbind.
	 */
	public void stop() {
		try {
			if (oncRegistered)
				portmap(Pmapper.PMAPPROC_UNSET, 0);
			oncSocket.close();
			dceSocket.close();
		} catch (IOException e) {
		}
	}

	void accept(final ServerSocket server, final boolean onc) {
		new Thread() {
			public void run() {
				try {
					while (true) {
						final Socket s = server.accept();
						new Thread() {
							public void run() {
								serve(s, onc);
							}
						}.start();
					}
				} catch (IOException e) {
				}
			}
		}.start();
	}

	void serve(Socket s, boolean onc) {
		try {
			DataInputStream in = new DataInputStream(s.getInputStream());
			OutputStream out = s.getOutputStream();
			while (onc ? serveOnc(in, out) : serveDce(in, out))
				;
		} catch (IOException e) {
		} finally {
			try {
				s.close();
			} catch (IOException e) {
			}
		}
	}

	/**
	 * Reads one record-marked ONC record.
	 */
	static byte[] readRecord(DataInputStream in) throws IOException {
		byte[] record = new byte[0];
		int marker;
		do {
			marker = in.readInt();
			byte[] fragment = new byte[marker & 0x7fffffff];
			in.readFully(fragment);
			int had = record.length;
			record = Arrays.copyOf(record, had + fragment.length);
			System.arraycopy(fragment, 0, record, had, fragment.length);
		} while (marker >= 0);
		return record;
	}

	static void writeRecord(OutputStream out, byte[] body) throws IOException {
		byte[] record = new byte[body.length + 4];
		int marker = 0x80000000 | body.length;
		for (int i = 0; i < 4; i++)
			record[i] = (byte) (marker >> (24 - 8 * i));
		System.arraycopy(body, 0, record, 4, body.length);
		out.write(record);
		out.flush();
	}

	boolean serveOnc(DataInputStream in, OutputStream out) throws IOException {
		Xdr request = new Xdr(readRecord(in));
		ONCProgInfo call = new ONCProgInfo(0, 0, 0, 0);
		ONCCallHdr hdr = new ONCCallHdr(call, Auth.NULL);
		hdr.get(request);
		ONCReplyHdr reply = new ONCReplyHdr(Auth.NULL);
		reply.xid = hdr.xid;
		Xdr result = new Xdr();
		try {
			execute(call.proc, request, result);
			result = replyWithStatus(reply, 0, result);
		} catch (DmiError e) {
			result = replyWithStatus(reply, e.code, new Xdr());
		}
		writeRecord(out, result.bytes());
		return true;
	}

	static Xdr replyWithStatus(ONCReplyHdr reply, int status, Xdr body) {
		Xdr x = new Xdr();
		reply.put(x);
		x.putInt32(status);
		x.putData(body.bytes(), body.bytes().length);
		return x;
	}

	/**
	 * Asks rpcbind on this machine to set or unset the mapping of the ONC service; true when it
	 * did.
	 */
	boolean portmap(int proc, int port) throws IOException {
		Socket s = new Socket(InetAddress.getLoopbackAddress(), Pmapper.PMAP_PORT);
		try {
			Xdr x = new Xdr();
			new ONCCallHdr(new ONCProgInfo(Pmapper.ONCRPC_VERSION, Pmapper.PMAP_RPC_NUM, Pmapper.PMAP_RPC_VERS, proc), Auth.NULL).put(x);
			Mapping m = new Mapping(SystemData.DMI_RPC_NUMBER, DMI_VERSION, ONCClient.IPPROTO_TCP);
			m.port = port;
			m.put(x);
			writeRecord(s.getOutputStream(), x.bytes());
			Xdr answer = new Xdr(readRecord(new DataInputStream(s.getInputStream())));
			new ONCReplyHdr(Auth.NULL).get(answer);
			return answer.getInt32() != 0;
		} finally {
			s.close();
		}
	}

	// ---------------------------------------------------------------- DCE proxy

	boolean serveDce(DataInputStream in, OutputStream out) throws IOException {
		byte[] head = new byte[CMDHeader.HDR_SIZE];
		in.readFully(head);
		CMDHeader hdr = new CMDHeader();
		hdr.get(new Xdr(head));
		byte[] body = new byte[hdr.length - CMDHeader.HDR_SIZE];
		in.readFully(body);
		Xdr request = new Xdr(body);
		Xdr result = new Xdr();
		short cmdType = hdr.cmdType;
		hdr.cmdType = DCEClient.CMD_RESPONSE;
		try {
			switch (cmdType) {
			case DCEClient.CMD_REQUEST_NEW_SESSION:
			case DCEClient.CMD_CLOSE_SESSION:
				result.putInt32(0);
				break;
			case DCEClient.CMD_REGISTER:
				execute(CMD_REGISTER, request, result);
				result.putInt32(0);
				break;
			case DCEClient.CMD_UNREGISTER:
				execute(CMD_UNREGISTER, request, result);
				result.putInt32(0);
				break;
			case DCEClient.CMD_EXECUTE:
				execute(hdr.cmd, request, result);
				break;
			default:
				throw new DmiError(DMIERR_UNKNOWN_COMMAND);
			}
		} catch (DmiError e) {
			hdr.cmdType = DCEClient.CMD_RESPONSE_WITH_ERR;
			hdr.status = DCE_DMI_ERROR;
			result = new Xdr();
			result.putInt32(e.code);
		}
		Xdr reply = new Xdr();
		hdr.put(reply);
		reply.putData(result.bytes(), result.bytes().length);
		reply.fixHeaderLength();
		out.write(reply.bytes());
		out.flush();
		return cmdType != DCEClient.CMD_CLOSE_SESSION;
	}

	public static void main(String[] args) throws IOException {
		final DmiServiceProvider sp = new DmiServiceProvider(args.length > 0 ? args[0] : "stubs/storage.dat");
		sp.start(args.length > 1 ? Integer.parseInt(args[1]) : SystemData.PROXY_PORT);
		Runtime.getRuntime().addShutdownHook(new Thread() {
			public void run() {
				sp.stop();
			}
		});
		System.out.println("DMI service provider stand-in: ONC on port " + sp.oncSocket.getLocalPort()
			+ (sp.oncRegistered ? " (registered with rpcbind)" : " (not registered)") + ", DCE proxy on port "
			+ sp.dceSocket.getLocalPort());
	}
}
