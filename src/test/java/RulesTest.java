/*
 * Checks the rules beneath the browser's jobs. These cover building the controller and device
 * table from association rows, reading hex values from row strings and matching chip models. They
 * also cover naming enumerated values fetched from a DmiServiceProvider, the ONC record-marked
 * transport with port-mapper lookups, and the settings file format. Tests that need a provider
 * start one on ServiceProviderJobsTest.DATA and stop it in finally. The transport test writes
 * reply fragments by hand through fragment, so the client must join them. The settings tests go
 * through SystemData's write and read methods.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;

import com.seltavo.jdmi.DmiRegisterIN;
import com.seltavo.jdmi.DmiRegisterOUT;
import com.seltavo.jxdr.Auth;
import com.seltavo.jxdr.DCEClient;
import com.seltavo.jxdr.ONCClient;
import com.seltavo.jxdr.ONCReplyHdr;
import com.seltavo.jxdr.Pmapper;

/**
 * The rules that the jobs rest on: the association table, the chip match, the naming of
 * enumerated values, the ONC transport and the settings file.
 */
public class RulesTest {
	/** Feeds one association row, "gid= gid key= id" linked to "gid= key key= value". */
	static int row(TvData tv, DevData held, int index, int gid, int id, int key, int value) {
		// Passes the arguments on in fillTvData's order, with index moved to the end; 0 means the
		// row fit, and any other code means the scan stops.
		return tv.fillTvData(gid, id, key, value, held, index);
	}

	@Test
	public void associationRowsPlaceEachDeviceUnderItsController() {
		TvData tv = new TvData("h", 1, 1);
		DevData held = new DevData();
		// Each row is gid, id, key, value; they are fed with indexes 1 to 12, and every one must
		// fit.
		int[][] rows = { { 7, 1, 4, 1 }, { 7, 1, 9, 1 }, { 7, 1, 9, 2 }, { 7, 1, 14, 1 }, { 7, 2, 9, 3 },
			{ 5, 1, 14, 3 }, { 5, 1, 9, 5 }, { 5, 1, 3, 1 }, { 9, 5, 9, 2 },
			{ 5, 2, 9, 6 }, { 5, 2, 4, 4 }, { 9, 6, 9, 3 } };
		for (int i = 0; i < rows.length; i++)
			assertEquals("row " + (i + 1), 0, row(tv, held, i + 1, rows[i][0], rows[i][1], rows[i][2], rows[i][3]));
		// Two controllers result; the first ends with two bus ports, FRU 1 and one placed device,
		// whose fields are checked below.
		assertEquals(2, tv.num_cntrl);
		CntrlData first = tv.cntrls[0];
		assertEquals(2, first.num_bp);
		assertEquals(1, first.FRU);
		assertEquals(1, first.num_dev);
		DevData dev = first.DevList[0];
		assertEquals(1, dev.Dev);
		assertEquals(1, dev.Cntrl);
		assertEquals(3, dev.OpState);
		assertEquals(1, dev.WwId);
		assertEquals(9, dev.BpId);
		// the second device is still held; its bus port belongs to the second controller
		assertEquals(0, tv.cntrls[1].num_dev);
		assertEquals(2, held.Dev);
		assertEquals(2, held.Cntrl);
		assertEquals(12, held.BpId);
	}

	@Test
	public void associationRowsThatDoNotFitStopTheScan() {
		TvData tv = new TvData("h", 1, 1);
		DevData held = new DevData();
		// Two fitting rows come first, so each failure below is tested against a table that
		// already holds entries.
		row(tv, held, 1, 7, 1, 9, 1);
		row(tv, held, 2, 5, 1, 9, 5);
		// Each kind of misfit has its own return code, and the assert message names which kind it
		// is.
		assertEquals("a bus port of no controller", 7, row(tv, held, 3, 9, 5, 9, 8));
		assertEquals("a bus port of another device", 8, row(tv, held, 4, 9, 6, 9, 1));
		assertEquals("another group", 9, row(tv, held, 5, 13, 1, 9, 1));
		// Their results go unchecked; with ids 1 to 32 fed under the same group, the row for id 33
		// is the 33rd and must return 10.
		for (int c = 2; c <= 32; c++)
			row(tv, held, 5 + c, 7, c, 4, c);
		assertEquals("a 33rd controller", 10, row(tv, held, 40, 7, 33, 4, 1));
	}

	@Test
	public void gValueReadsTheHexNumberAfterItsToken() {
		TvData tv = new TvData("h", 1, 1);
		// The value after the token is read as hex: E gives 14 and 1A gives 26.
		assertEquals(14, tv.gValue("gid= E key= 1A", "gid="));
		assertEquals(26, tv.gValue("gid= E key= 1A", "key="));
		// Without a space between key= and 1A, the value is not found and -1 comes back.
		assertEquals(-1, tv.gValue("gid= E key=1A", "key="));
	}

	@Test
	public void chipModelIsMatchedAsACaseInsensitiveSubstring() {
		Frame1 frame = new Frame1();
		// Case is ignored on both sides, so 876E matches sym53c876e; a model that holds only part
		// of the pattern, or an empty one, does not match.
		assertTrue(frame.isInStr("SYM53C875", "875"));
		assertTrue(frame.isInStr("sym53c876e", "876E"));
		assertFalse(frame.isInStr("SYM53C87", "875"));
		assertFalse(frame.isInStr("", "8"));
		// Disposing the frame leaves no window behind.
		frame.dispose();
	}

	@Test
	public void enumeratedValuesAreNamedAfterTheFetch() throws Exception {
		// The provider's real port is read from dceSocket after start, and the client speaks DCE
		// to it on the loopback address.
		DmiServiceProvider sp = new DmiServiceProvider(ServiceProviderJobsTest.DATA.getPath());
		sp.start(0);
		try {
			SystemData sd = new SystemData();
			sd.clnt = new DCEClient(InetAddress.getLoopbackAddress());
			sd.clnt.Initialize(InetAddress.getLoopbackAddress(), sp.dceSocket.getLocalPort(), 5000, 0, 0);
			// A session and a registration come first; the handle from the reply and cid 1 go into
			// the SystemData that the panels read.
			sd.clnt.OpenSession();
			DmiRegisterOUT out = new DmiRegisterOUT();
			sd.clnt.RegisterWithSP(new DmiRegisterIN(), out);
			sd.handle = out.handle.x;
			sd.cid = 1;

			osPanel state = new osPanel();
			state.setPtr(null, new DevData(), sd);
			// Every slot starts as the raw number 3, except slots 0 and 9, so the result shows
			// which slots get names.
			for (int i = 0; i < 11; i++)
				state.data[i] = "3";
			state.data[0] = "1";
			state.data[9] = "9";
			state.getEnumList(1, 0);
			// Named slots read Name(value), while slot 0 keeps its raw 1; the same 3 gets a
			// different name in slots 2 and 3, so names depend on the attribute.
			assertEquals("1", state.data[0]);
			assertEquals("Enabled(3)", state.data[2]);
			assertEquals("Idle(3)", state.data[3]);
			assertEquals("None(9)", state.data[9]);

			bpPanel port = new bpPanel();
			port.setPtr(null, new DevData(), sd);
			// On the bus port panel, slot 5 is named, and slot 6 keeps its raw 16.
			port.data[5] = "1";
			port.data[6] = "16";
			port.getEnumList(6, 3);
			assertEquals("Yes(1)", port.data[5]);
			assertEquals("16", port.data[6]);
			sd.clnt.CloseSession();
		} finally {
			sp.stop();
		}
	}

	/** Writes one record-marked fragment, its bytes in the given pieces, with a pause after each. */
	static void fragment(OutputStream out, byte[] body, boolean last, int... cuts) throws Exception {
		// The high bit marks the last fragment, and the low 31 bits hold the body length: a
		// 10-byte middle fragment gets 0x0000000A, and an empty last one gets 0x80000000.
		int marker = (last ? 0x80000000 : 0) | body.length;
		// The marker goes out big-endian, most significant byte first.
		out.write(new byte[] { (byte) (marker >> 24), (byte) (marker >> 16), (byte) (marker >> 8), (byte) marker });
		int from = 0;
		// Cuts are offsets into body, ascending and no larger than its length; the 200 ms pause
		// after each piece lets the reader see a fragment arrive in parts.
		for (int cut : cuts) {
			out.write(body, from, cut - from);
			out.flush();
			Thread.sleep(200);
			from = cut;
		}
		out.write(body, from, body.length - from);
		out.flush();
	}

	@Test(timeout = 60000)
	public void oncLookupsReleaseTheirSocketsAndRepliesJoinTheirFragments() throws Exception {
		DmiServiceProvider sp = new DmiServiceProvider(ServiceProviderJobsTest.DATA.getPath());
		ServerSocket server = new ServerSocket(0);
		try {
			// Any earlier registration for this program is cleared first; SET then points it at
			// the test's server socket.
			sp.portmap(Pmapper.PMAPPROC_UNSET, 0);
			assertTrue(sp.portmap(Pmapper.PMAPPROC_SET, server.getLocalPort()));
			// Counts this process's open descriptors through Linux's /proc before the lookups.
			int open = new File("/proc/self/fd").list().length;
			// The lookups stay reachable, so only closing can release their sockets here.
			ArrayList<Pmapper> lookups = new ArrayList<Pmapper>();
			for (int i = 0; i < 20; i++) {
				lookups.add(new Pmapper(InetAddress.getLoopbackAddress()));
				// Each lookup must return the registered port.
				assertEquals(server.getLocalPort(), lookups.get(i).GetPortTCP(SystemData.DMI_RPC_NUMBER, ONCClient.IPPROTO_TCP));
			}
			// Twenty lookups that kept their sockets would add at least twenty descriptors, so
			// fewer than ten new ones shows each lookup closed its own.
			assertTrue(new File("/proc/self/fd").list().length < open + 10);

			// The register reply comes in three fragments: one whole, one in two pieces, one empty.
			new Thread(() -> {
				// The request record is read and ignored; any exception is swallowed, so a failure
				// here shows up as the client's error or the test's timeout.
				try (Socket s = server.accept()) {
					DmiServiceProvider.readRecord(new DataInputStream(s.getInputStream()));
					DmiServiceProvider.Xdr reply = new DmiServiceProvider.Xdr();
					// The reply is an ONC reply header with null auth, followed by three 32-bit
					// words; the last, 42, is the handle the client must decode.
					new ONCReplyHdr(Auth.NULL).put(reply);
					reply.putInt32(0);
					reply.putInt32(1);
					reply.putInt32(42);
					byte[] b = reply.bytes();
					// The first fragment carries bytes 0 to 9, the second carries the rest in two
					// pieces split at its 5th byte, and an empty fragment with the last bit ends
					// the record.
					fragment(s.getOutputStream(), Arrays.copyOfRange(b, 0, 10), false);
					fragment(s.getOutputStream(), Arrays.copyOfRange(b, 10, b.length), false, 5);
					fragment(s.getOutputStream(), new byte[0], true);
				} catch (Exception e) {
				}
			}).start();
			ONCClient client = new ONCClient(InetAddress.getLoopbackAddress());
			// No host or port is given; the test expects the call to reach the socket registered
			// with the port mapper above.
			client.Initialize(null, 0, 5000, SystemData.DMI_RPC_NUMBER, 1);
			DmiRegisterOUT out = new DmiRegisterOUT();
			client.RegisterWithSP(new DmiRegisterIN(), out);
			// 42 only arrives if the client joined all three fragments in order.
			assertEquals(42, out.handle.x);
			client.CloseSession();
		} finally {
			// Unsetting again keeps the registration, which points at a socket closed below, from
			// outliving the test.
			sp.portmap(Pmapper.PMAPPROC_UNSET, 0);
			server.close();
		}
	}

	@Test
	public void settingsFileRoundTrip() throws Exception {
		File ini = File.createTempFile("storDMI", ".ini");
		SystemData written = new SystemData();
		// A server name with a space and a dotted machine name test the quoting in the written
		// file.
		written.proxyServer = "proxy host";
		written.proxyPort = 7000;
		written.protocol = "udp";
		written.soTimeout = 30;
		written.num_machines = 2;
		written.machineName[0] = "alpha";
		written.machineName[1] = "beta.example";
		// Only the second machine's RPC type is set; the first one's 0 must also survive the round
		// trip.
		written.machineRpcType[1] = 1;
		written.writeInitValue(ini.getPath());

		SystemData read = new SystemData();
		read.readInitValue(ini.getPath());
		assertEquals("proxy host", read.proxyServer);
		assertEquals(7000, read.proxyPort);
		assertEquals("udp", read.protocol);
		assertEquals(30, read.soTimeout);
		assertEquals(2, read.num_machines);
		assertEquals("beta.example", read.machineName[1]);
		assertEquals(0, read.machineRpcType[0]);
		assertEquals(1, read.machineRpcType[1]);
		ini.delete();
	}

	@Test
	public void corruptSettingsAreRefused() throws IOException {
		// Each line alone must make readInitValue throw BadFileException: a port that is not a
		// number, a machine type of 2, a line with no '=', and a timeout with two numbers.
		String[] corrupt = { "ProxyPort = abc", "Machine = \"m\" 2", "Protocol tcp", "SocketTimeout = 5 6" };
		for (String line : corrupt) {
			Gui.writeIni(line + "\r\n");
			try {
				new SystemData().readInitValue(Gui.INI.getPath());
				// fail throws an AssertionError, which the catch does not take, so an accepted
				// line ends the test with that line as the message.
				fail(line);
			} catch (SystemData.BadFileException e) {
			}
		}
		// Deleting the file keeps the last corrupt line from reaching later tests.
		Gui.INI.delete();
	}
}
