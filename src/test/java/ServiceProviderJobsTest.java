/*
 * Runs the browser's jobs against a DmiServiceProvider started on this machine for each test:
 * connecting over ONC and over DCE through the proxy port, scanning the tree, reading tab groups,
 * setting values, disconnecting and exiting. @Before starts the provider on the data file and
 * installs a handler that records anything thrown and not caught on any thread. @After closes
 * every window, stops the provider and then fails if something was recorded. handles() counts the
 * provider's registrations, which is how the tests check that connects register and disconnects
 * release. Windows are driven through Gui, and Places finds the tree rows and tabs to click.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Label;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

import com.seltavo.jxdr.JxdrStream;

import symantec.itools.awt.Places;
import symantec.itools.awt.TabPanel;
import symantec.itools.awt.TreeNode;

/**
 * The browser's jobs against the stand-in DMI service provider on this machine: connect, scan,
 * browse, set, disconnect and exit.
 */
public class ServiceProviderJobsTest {
	/**
	 * The data file is found from the basedir system property, or two levels up when that is
	 * unset; RulesTest reads the same file.
	 */
	static final File DATA = new File(System.getProperty("basedir", "../.."), "stubs/storage.dat");

	@Rule
	public Timeout timeout = Timeout.seconds(120);

	DmiServiceProvider sp;
	/**
	 * Set from any thread by the default handler, including the event thread.
	 */
	Throwable thrown;

	@Before
	public void startServiceProvider() throws IOException {
		sp = new DmiServiceProvider(DATA.getPath());
		sp.start(0);
		// The default handler is process-wide and is set again for each test instance, so an
		// exception is charged to the test running when it happens.
		Thread.setDefaultUncaughtExceptionHandler((t, e) -> thrown = e);
	}

	@After
	public void closeAll() {
		Gui.closeAll();
		sp.stop();
		// Checked after the cleanup, so windows and provider are gone even when this fails.
		assertNull("thrown on the event thread", thrown);
	}

	int handles() {
		// The size is read while holding sp's monitor.
		synchronized (sp) {
			return sp.handles.size();
		}
	}

	static Frame1 scanned() {
		Frame1 frame = Gui.window(Frame1.class);
		// A root node marks the end of the scan, and the scan dialog must be gone too before a
		// test clicks the tree.
		Gui.waitFor("the scanned tree", () -> frame.treeView1.getRootNode() != null);
		Gui.gone(TvDialog.class);
		return frame;
	}

	/** Opens the browser on the stand-in through the DCE proxy and waits for the scanned tree. */
	Frame1 browse() throws IOException {
		// These parameters connect at once, so no launch click or dialog is needed; the DCE client
		// uses the provider's DCE port as its proxy.
		Gui.start("MachineName=localhost", "RpcType=dce", "ProxyServer=localhost", "ProxyPort=" + sp.dceSocket.getLocalPort());
		return scanned();
	}

	/** Connects from the Connect dialog of the launched browser. */
	static void connectFromDialog(boolean onc) throws IOException {
		// Callers write a settings file first, otherwise PrefDialog would show before the Connect
		// dialog.
		Gui.launch(Gui.start());
		connect(Gui.window(ConnectDialog.class), onc);
	}

	/** Enters this machine and the RPC type in the Connect dialog and presses OK. */
	static void connect(ConnectDialog connect, boolean onc) {
		Gui.edt(() -> {
			connect.nameField.setText("localhost");
			// Both boxes are set, each to the opposite state, so exactly one RPC type is chosen
			// whatever the dialog showed before.
			connect.oncButton.setState(onc);
			connect.dceButton.setState(!onc);
		});
		Gui.click(connect.okButton);
	}

	static String text(Label l) {
		// Label text is read on the event thread.
		return Gui.onEdt(l::getText);
	}

	static void select(Frame1 frame, String row) {
		// Places gives the point of the row with that label inside the tree, and Gui clicks there.
		Gui.click(frame.treeView1, Places.row(frame.treeView1, row));
	}

	static void tab(TabPanel tabs, int i) {
		Gui.click(tabs, Places.tab(tabs, i));
	}

	@Test
	public void parametersConnectAtOnce() throws IOException {
		// With MachineName and RpcType given, the window connects and scans with no launch click;
		// the mixed-case RpcType is accepted.
		AppletHost host = Gui.start("MachineName=localhost", "RpcType=OnC");
		Frame1 frame = scanned();
		assertEquals("Connected to localhost", text(frame.label1));
		// After a parameter launch, the applet shows its label and hides the launch button.
		assertTrue(host.applet.label1.isVisible());
		assertFalse(host.applet.button1.isVisible());
	}

	@Test
	public void connectOverOnc() throws IOException {
		Gui.writeIni("");
		connectFromDialog(true);
		Frame1 frame = scanned();
		assertEquals("Connected to localhost", text(frame.label1));
		// While connected, Connect is disabled in both the menu and the toolbar, and Disconnect
		// and Refresh are enabled in both.
		assertFalse(frame.miConnect.isEnabled() || frame.tbConnect.isEnabled());
		assertTrue(frame.miDisconnect.isEnabled() && frame.tbDisconnect.isEnabled());
		assertTrue(frame.miRefresh.isEnabled() && frame.tbRefresh.isEnabled());
		// The machine is remembered with RPC type 1, the value the ONC choice writes.
		assertTrue(Gui.readIni().contains("Machine = \"localhost\" 1\r\n"));
		// Exactly one registration is held on the provider.
		assertEquals(1, handles());
	}

	@Test
	public void connectOverDceThroughTheProxy() throws IOException {
		// An empty proxy server with the provider's DCE port is expected to be enough for the DCE
		// connect to reach it.
		Gui.writeIni("ProxyServer = \"\"\r\nProxyPort = " + sp.dceSocket.getLocalPort() + "\r\n");
		connectFromDialog(false);
		Frame1 frame = scanned();
		assertEquals("Connected to localhost", text(frame.label1));
		assertEquals(1, handles());
	}

	@Test
	public void oncConnectErrorsShowTheirMessages() throws IOException {
		// With the provider stopped, the ONC connect fails with ERR_CONNECT and the frame stays
		// disconnected.
		sp.stop();
		Gui.writeIni("");
		connectFromDialog(true);
		assertEquals("Error: " + MESSAGE.msg[MESSAGE.ERR_CONNECT], Gui.answer());
		Frame1 frame = Gui.window(Frame1.class);
		assertEquals("Disconnected", text(frame.label1));
		assertEquals(0, frame.sys_data.connected);

		// This provider refuses only the register command, so the connect gets through and the
		// failure is ERR_REGISTER.
		sp = new DmiServiceProvider(DATA.getPath()) {
			void execute(int cmd, JxdrStream in, JxdrStream out) throws DmiError {
				if (cmd == CMD_REGISTER)
					throw new DmiError(DMIERR_UNKNOWN_COMMAND);
				super.execute(cmd, in, out);
			}
		};
		sp.start(0);
		// Reconnecting from the menu brings the Connect dialog back.
		Gui.choose(frame.miConnect);
		connect(Gui.window(ConnectDialog.class), true);
		assertEquals("Error: " + MESSAGE.msg[MESSAGE.ERR_REGISTER], Gui.answer());
		assertEquals("Disconnected", text(frame.label1));
		assertEquals(0, frame.sys_data.connected);
	}

	@Test
	public void scanBuildsTheTreeOfTheData() throws IOException {
		Frame1 frame = browse();
		Vector<TreeNode> rows = Places.rows(frame.treeView1);
		// Rows in display order: the root, then each controller row followed by its device rows.
		String[] labels = { "LSI Storage", "1 SYM53C875", "0:0 QUANTUM", "2:0 IOMEGA", "5:0 TOSHIBA", "2 SYM53C895", "4:0 HP",
			"1:0 IBM" };
		// Rows of the same kind carry the same object type: 3 for the root, 1 for both controllers
		// and 2 for every device.
		int[] types = { 3, 1, 2, 2, 2, 1, 2, 2 };
		assertEquals(labels.length, rows.size());
		for (int i = 0; i < labels.length; i++) {
			assertEquals(labels[i], Places.label(rows.elementAt(i)));
			assertEquals(types[i], ((TreeDataObject) rows.elementAt(i).getDataObject()).getObjectType());
		}
		// deviceRows skip the root at 0 and the controllers at 1 and 5; each device's Type is
		// checked against deviceTypes in the same order.
		int[] deviceTypes = { 3, 4, 8, 12, 3 };
		int[] deviceRows = { 2, 3, 4, 6, 7 };
		for (int i = 0; i < deviceRows.length; i++)
			assertEquals(deviceTypes[i], ((DevData) rows.elementAt(deviceRows[i]).getDataObject()).Type);

		// Refresh shows the scan dialog again, and the same row count afterwards shows that the
		// rescan replaced the tree rather than adding to it.
		Gui.choose(frame.miRefresh);
		Gui.window(TvDialog.class);
		Gui.gone(TvDialog.class);
		assertEquals(labels.length, Places.rows(frame.treeView1).size());
	}

	@Test
	public void scanWithoutTheComponentEndsDisconnected() throws IOException {
		sp.stop();
		File data = new File("no-component.dat");
		// A copy of the data with the component's name replaced, so the scan cannot find it.
		Files.write(data.toPath(), new String(Files.readAllBytes(DATA.toPath())).replace("Seltavo Smart Device", "Other").getBytes());
		sp = new DmiServiceProvider(data.getPath());
		sp.start(0);
		Gui.start("MachineName=localhost", "RpcType=dce", "ProxyServer=localhost", "ProxyPort=" + sp.dceSocket.getLocalPort());
		// The scan fails with ERR_GET_CI; afterwards the frame is disconnected and the provider
		// holds no registration.
		assertEquals("Error: " + MESSAGE.msg[MESSAGE.ERR_GET_CI], Gui.answer());
		Frame1 frame = Gui.window(Frame1.class);
		Gui.gone(TvDialog.class);
		assertEquals("Disconnected", text(frame.label1));
		assertEquals(0, handles());
		assertEquals(0, frame.sys_data.connected);
	}

	@Test
	public void rootTabsReadTheirGroupsOnFirstShowing() throws IOException {
		Frame1 frame = browse();
		DefaultTabs tabs = frame.rhsPanel.dPanel;
		// The first tab is read as soon as the tree is scanned.
		assertEquals("Seltavo", text(tabs.ci.ciManufacturerValue));
		assertEquals("Working(7)", Gui.onEdt(tabs.ci.ciVerifyValue::getText));
		// The MIF to MIB tab shows -- until it is shown for the first time.
		assertEquals("--", text(tabs.mom.momNameValue));
		tab(tabs, 1);
		// The group is read after the tab click, so the test polls for it rather than asserting at
		// once.
		Gui.waitFor("the MIF to MIB group", () -> tabs.mom.momNameValue.getText().equals("SELTAVO-STORAGE-MIB"));
		assertEquals("No(0)", text(tabs.mom.momTrapValue));
		tab(tabs, 2);
		// The period is shown with its unit.
		Gui.waitFor("the event polling group", () -> tabs.ep.epPeriodValue.getText().equals("5 minutes"));
		assertEquals("1", text(tabs.ep.epFlagValue));
	}

	@Test
	public void controllerTabsShowItsGroups() throws IOException {
		Frame1 frame = browse();
		select(frame, "1 SYM53C875");
		csPanel cs = frame.rhsPanel.hbaPanel.cs;
		// Selecting the controller fills the summary tab, whose title joins manufacturer and
		// model.
		Gui.waitFor("the controller summary", () -> cs.csModelValue.getText().equals("SYM53C875"));
		assertEquals("Seltavo SYM53C875", text(cs.csTitleLabel));
		assertEquals("Seltavo", text(cs.csManufacturerValue));
		assertEquals("7", text(cs.csAddrValue));
		assertEquals("40 MBps", text(cs.csSpeedValue));
		assertEquals("16 bits", text(cs.csWidthValue));

		AdapterTabs tabs = frame.rhsPanel.hbaPanel;
		tab(tabs, 1);
		Gui.waitFor("the controller group", () -> tabs.cd.cdPmValue.getText().equals("Unprotected(3)"));
		assertEquals("86400 Seconds", text(tabs.cd.cdSslpuValue));
		tab(tabs, 2);
		Gui.waitFor("the first bus port", () -> tabs.bp.bpProtocolValue.getText().equals("SCSI-3(5)"));
		// At the first bus port, Prev shows an info box instead of moving.
		Gui.click(tabs.bp.bpPrevButton);
		assertEquals("Info: You are at the first row.", Gui.answer());
		// Next moves to index 2, and a second Next reports the last row, so this controller has
		// two bus ports.
		Gui.click(tabs.bp.bpNextButton);
		Gui.waitFor("the second bus port", () -> tabs.bp.bpIndexValue.getText().equals("2"));
		assertEquals("Ultra SCSI, narrow", Gui.onEdt(tabs.bp.bpProtocolDscrValue::getText));
		Gui.click(tabs.bp.bpNextButton);
		assertEquals("Info: You have reached the last row.", Gui.answer());
		Gui.click(tabs.bp.bpPrevButton);
		Gui.waitFor("the first bus port again", () -> tabs.bp.bpIndexValue.getText().equals("1"));
		tab(tabs, 3);
		Gui.waitFor("the FRU group", () -> tabs.fru.fruModelValue.getText().equals("SLT8751D"));
		tab(tabs, 4);
		Gui.waitFor("the state group", () -> tabs.os.osCurrentErrValue.getText().equals("OK(3)"));
		tab(tabs, 5);
		Gui.waitFor("the software group", () -> tabs.ss.ssVersionValue.getText().equals("4.16"));
	}

	@Test
	public void deviceTabsShowItsGroups() throws IOException {
		Frame1 frame = browse();
		DeviceTabs tabs = frame.rhsPanel.devicePanel;
		select(frame, "0:0 QUANTUM");
		// This device's capacity is shown in GB, while the IBM device below shows MB.
		Gui.waitFor("the device summary", () -> tabs.ds.dsTitleLabel.getText().equals("QUANTUM ATLAS IV 18"));
		assertEquals("17.0 GB", text(tabs.ds.dsCapacityValue));
		assertEquals("<1:0:0>", text(tabs.ds.dsAddrValue));
		assertEquals("40 MBps", text(tabs.ds.dsSpeedValue));
		select(frame, "1:0 IBM");
		Gui.waitFor("a capacity in MB", () -> tabs.ds.dsCapacityValue.getText().equals("4340 MB"));

		select(frame, "4:0 HP");
		tab(tabs, 1);
		Gui.waitFor("the device group", () -> tabs.dd.ddTypeValue.getText().equals("Sequential Access(12)"));
		tab(tabs, 2);
		Gui.waitFor("the state group", () -> tabs.os.osCurrentErrValue.getText().equals("Critical(5)"));
		tab(tabs, 3);
		// A device without a worldwide id shows None.
		Gui.waitFor("no worldwide id", () -> tabs.wwi.wwiValue.getText().equals("None"));
		tab(tabs, 4);
		// The device's bus port tab shows its one port, index 8, with Next hidden.
		Gui.waitFor("the device's bus port", () -> tabs.bp.bpIndexValue.getText().equals("8"));
		assertFalse(tabs.bp.bpNextButton.isVisible());
		tab(tabs, 5);
		Gui.waitFor("the FRU group", () -> tabs.fru.fruModelValue.getText().equals("C1537A"));
		tab(tabs, 6);
		// An unknown negotiated speed reads Unknown, while the width still reads 8 bits.
		Gui.waitFor("the negotiated speed", () -> tabs.bpa.bpaSpeedValue.getText().equals("Unknown"));
		assertEquals("8 bits", text(tabs.bpa.bpaWidthValue));
		tab(tabs, 7);
		Gui.waitFor("the SMART group", () -> tabs.sd.sdIndexValue.getText().equals("4"));
	}

	@Test
	public void eventPollingSetSendsTheFilledFields() throws IOException {
		Frame1 frame = browse();
		epPanel ep = frame.rhsPanel.dPanel.ep;
		tab(frame.rhsPanel.dPanel, 2);
		Gui.waitFor("the event polling group", () -> ep.epPeriodValue.getText().equals("5 minutes"));
		// Only flag, scan and period are filled; the smart and SAFTE fields stay empty.
		Gui.edt(() -> {
			ep.epFlagValue2.setText("0");
			ep.epScanValue2.setText("1");
			ep.epPeriodValue2.setText("15");
		});
		Gui.click(ep.setButton);
		// After the set, the period reads 15 minutes and scan reads 1, and the unfilled smart and
		// SAFTE values keep their readings of 1 and 0.
		Gui.waitFor("the values set", () -> ep.epPeriodValue.getText().equals("15 minutes"));
		assertEquals("1", text(ep.epScanValue));
		assertEquals("1", text(ep.epFlagValue));
		assertEquals("1", text(ep.epSmartValue));
		assertEquals("0", text(ep.epSafteValue));

		// Reset clears the typed SAFTE entry, so the following set leaves SAFTE at 0.
		Gui.edt(() -> ep.epSafteValue2.setText("1"));
		Gui.click(ep.resetButton);
		assertEquals("", Gui.onEdt(ep.epSafteValue2::getText));
		Gui.click(ep.setButton);
		assertEquals("0", text(ep.epSafteValue));

		// A non-number in one field brings up a NumberFormatException box, yet the period from the
		// other field is still set to 10.
		Gui.edt(() -> {
			ep.epFlagValue2.setText("x");
			ep.epPeriodValue2.setText("10");
		});
		Gui.click(ep.setButton);
		assertEquals("Error: java.lang.NumberFormatException: For input string: \"x\"", Gui.answer());
		Gui.waitFor("the period set", () -> ep.epPeriodValue.getText().equals("10 minutes"));
	}

	@Test
	public void smartReportingSetIsReadBack() throws IOException {
		Frame1 frame = browse();
		sdPanel sd = frame.rhsPanel.devicePanel.sd;
		select(frame, "1:0 IBM");
		tab(frame.rhsPanel.devicePanel, 7);
		Gui.waitFor("the SMART group", () -> sd.sdReportingValue.getText().equals("Enabled(1)"));
		// Writing 0 is read back as Disabled(0).
		Gui.edt(() -> sd.sdReportingValue2.setText("0"));
		Gui.click(sd.setButton);
		Gui.waitFor("the value set", () -> sd.sdReportingValue.getText().equals("Disabled(0)"));
		// After the error box the panel is read again, which empties the entry field.
		Gui.edt(() -> sd.sdReportingValue2.setText("x"));
		Gui.click(sd.setButton);
		assertEquals("Error: java.lang.NumberFormatException: For input string: \"x\"", Gui.answer());
		Gui.waitFor("the panel read again", () -> sd.sdReportingValue2.getText().isEmpty());
		// Reset clears an entry that was typed but not set.
		Gui.edt(() -> sd.sdReportingValue2.setText("1"));
		Gui.click(sd.resetButton);
		assertEquals("", Gui.onEdt(sd.sdReportingValue2::getText));
	}

	@Test
	public void disconnectFromMenuAndToolbar() throws IOException {
		Frame1 frame = browse();
		// Disconnecting empties the tree, releases the registration and enables Connect again in
		// the menu and the toolbar.
		Gui.choose(frame.miDisconnect);
		Gui.waitFor("the disconnect", () -> frame.label1.getText().equals("Disconnected"));
		assertEquals(0, Places.rows(frame.treeView1).size());
		assertEquals(0, handles());
		assertTrue(frame.miConnect.isEnabled() && frame.tbConnect.isEnabled());

		// The toolbar's Connect goes back to the same machine with no dialog and scans again,
		// adding one registration.
		Gui.click(frame.tbConnect);
		scanned();
		assertEquals(1, handles());
		Gui.click(frame.tbDisconnect);
		Gui.waitFor("the disconnect", () -> frame.label1.getText().equals("Disconnected"));
		assertEquals(0, handles());
	}

	@Test
	public void exitAsksWhileConnected() throws IOException {
		// The proxy is named localhost on the provider's DCE port, and the DCE choice is made in
		// the dialog.
		Gui.writeIni("ProxyServer = \"localhost\"\r\nProxyPort = " + sp.dceSocket.getLocalPort() + "\r\n");
		connectFromDialog(false);
		Frame1 frame = scanned();
		Gui.choose(frame.miExit);
		// Answering No keeps the window and its registration.
		Gui.click(Gui.window(QuitDialog.class).noButton);
		Gui.gone(QuitDialog.class);
		assertTrue(frame.isShowing());
		assertEquals(1, handles());
		Gui.choose(frame.miExit);
		// Yes disposes the frame and releases the registration.
		Gui.click(Gui.window(QuitDialog.class).yesButton);
		Gui.waitFor("the window to close", () -> !frame.isDisplayable());
		assertEquals(0, handles());
	}

	@Test
	public void closingTheWindowKeepsTheRegistration() throws IOException {
		Frame1 frame = browse();
		// Closing by the window's own close event disposes it but leaves the registration on the
		// provider, unlike Exit.
		Gui.post(new WindowEvent(frame, WindowEvent.WINDOW_CLOSING));
		Gui.waitFor("the window to close", () -> !frame.isDisplayable());
		assertEquals(1, handles());
	}
}
