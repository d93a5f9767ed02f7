/*
 * Drives the applet's browser window with real clicks and posted events, with no service provider
 * running, and checks launching, the settings file, failed connects, help and dialogs. Each test
 * starts an AppletHost through Gui, whose helpers wait on the event thread for windows to show or
 * close. The @After step disposes every window and deletes the settings file, so each test starts
 * with no file. Tests that must skip the first-time preferences dialog write an empty settings
 * file before they launch.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ItemEvent;
import java.awt.event.WindowEvent;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;
import java.net.ServerSocket;
import java.net.URL;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

import symantec.itools.lang.Context;

/**
 * The browser window's jobs that need no DMI service provider: launch, settings, connect errors,
 * help and dialogs, and the Help program.
 */
public class BrowserWindowTest {
	/**
	 * Gui's waits each give up after 20 seconds, but a test makes many of them; this rule caps a
	 * whole test at 120 seconds.
	 */
	@Rule
	public Timeout timeout = Timeout.seconds(120);

	@After
	public void closeAll() {
		// Deleting the settings file here is what lets firstTimeSetupWritesTheSettings count on no
		// file being present.
		Gui.closeAll();
	}

	/** Opens the browser window from the launch button; the Connect dialog then shows. */
	static ConnectDialog launch(AppletHost host) {
		// Callers must write a settings file first; with no file or a corrupt one, PrefDialog
		// shows before the Connect dialog.
		Gui.launch(host);
		return Gui.window(ConnectDialog.class);
	}

	@Test
	public void launchButtonOpensTheBrowserOnce() throws IOException {
		// A file that exists but is empty is enough to skip the preferences dialog.
		Gui.writeIni("");
		AppletHost host = Gui.start();
		ConnectDialog connect = launch(host);
		// After a launch by button the applet's label stays hidden, unlike the parameter launch in
		// ServiceProviderJobsTest.
		assertFalse(host.applet.label1.isVisible());
		Frame1 frame = Gui.window(Frame1.class);
		assertEquals("Mass Storage DMI Browser", frame.getTitle());
		// a second click while the window opens is ignored
		Gui.post(new ActionEvent(host.applet.button1, ActionEvent.ACTION_PERFORMED, ""));
		Gui.click(connect.cancelButton);
		// acceptClick turns true again after the cancel, so the posted click has been handled
		// before the frames are counted.
		Gui.waitFor("the click to be accepted again", () -> host.applet.aData.acceptClick);
		// isShowing filters out frames that are hidden or disposed.
		int frames = 0;
		for (Window w : Window.getWindows())
			frames += (w instanceof Frame1 && w.isShowing()) ? 1 : 0;
		assertEquals(1, frames);
		assertEquals("Disconnected", frame.label1.getText());
	}

	@Test
	public void parametersAreReadIntoTheMask() throws IOException {
		// The host is built but never started, so nothing shows and ParseCommandLine runs on the
		// test thread.
		LSIDMI applet = new AppletHost(new String[] { "MachineName=m", "RpcType=OnC", "ProxyPort=abc" }).applet;
		assertEquals(0x01 | 0x02 | 0x04 | 0x08 | 0x80, applet.ParseCommandLine());
		// The RPC type is kept with the case it was given in.
		assertEquals("OnC", applet.aData.rpcType);

		applet = new AppletHost(new String[] { "ProxyServer=p", "ProxyPort=7000", "SocketTimeout=9", "Protocol=udp",
			"RpcType=xyz", "DisableFileWrite=TRUE" }).applet;
		// The port is parsed into proxyPort, and TRUE turns on disableFileWrite just as lowercase
		// true does in firstTimeSetupWritesTheSettings.
		assertEquals(0x10 | 0x40, applet.ParseCommandLine());
		assertEquals(7000, applet.aData.proxyPort);
		assertTrue(applet.aData.disableFileWrite);
	}

	@Test
	public void firstTimeSetupWritesTheSettings() throws IOException {
		// No settings file exists, so the launch opens PrefDialog with its first-time label6
		// shown, and the Connect dialog follows it.
		AppletHost host = Gui.start();
		Gui.launch(host);
		PrefDialog pref = Gui.window(PrefDialog.class);
		assertTrue(pref.label6.isVisible());
		// An unparsable port is typed; the saved file is expected to hold 6301 instead.
		Gui.edt(() -> pref.portField.setText("abc"));
		Gui.click(pref.okButton);
		Gui.click(Gui.window(ConnectDialog.class).cancelButton);
		assertTrue(Gui.readIni().contains("ProxyPort = 6301\r\n"));

		Frame1 frame = Gui.window(Frame1.class);
		// Opened from the menu, the same dialog hides the first-time label.
		Gui.choose(frame.miPreferences);
		PrefDialog menuPref = Gui.window(PrefDialog.class);
		assertFalse(menuPref.label6.isVisible());
		Gui.edt(() -> {
			menuPref.serverField.setText("proxyhost");
			menuPref.portField.setText("7000");
			menuPref.protocolField.select("udp");
			menuPref.soTimeoutField.select("30");
		});
		Gui.click(menuPref.okButton);
		Gui.gone(PrefDialog.class);
		// The file uses CRLF line ends and puts the protocol and socket timeout under a [TCP/IP]
		// section after a blank line.
		String saved = "ProxyServer = \"proxyhost\"\r\nProxyPort = 7000\r\n\r\n[TCP/IP]\r\nProtocol = udp\r\nSocketTimeout = 30\r\n";
		assertTrue(Gui.readIni().contains(saved));

		// The toolbar's dialog shows the saved values, and pressing OK unchanged must leave the
		// file's text as it was.
		Gui.click(frame.tbPref);
		PrefDialog toolPref = Gui.window(PrefDialog.class);
		assertEquals("proxyhost", toolPref.serverField.getText());
		assertEquals("7000", toolPref.portField.getText());
		Gui.click(toolPref.okButton);
		Gui.gone(PrefDialog.class);
		assertTrue(Gui.readIni().contains(saved));
		Gui.closeAll();

		// closeAll has just deleted the file, so its absence afterwards shows that this run wrote
		// nothing.
		AppletHost noWrite = Gui.start("DisableFileWrite=true");
		Gui.launch(noWrite);
		Gui.click(Gui.window(PrefDialog.class).okButton);
		Gui.click(Gui.window(ConnectDialog.class).cancelButton);
		assertFalse(Gui.INI.exists());
	}

	@Test
	public void settingsFileFillsTheRecentMachines() throws IOException {
		// Each Machine line holds a quoted name and an RPC type digit; the first line's name fills
		// nameField, and its 0 selects the DCE button.
		Gui.writeIni("Machine = \"alpha\" 0\r\nMachine = \"beta\" 1\r\n");
		ConnectDialog connect = launch(Gui.start());
		assertEquals(2, connect.nameList.getItemCount());
		assertEquals("alpha", connect.nameField.getText());
		assertTrue(connect.dceButton.getState());
		// In AWT, List.select fires no ItemEvent, so the test posts one to make the dialog react
		// as it would to a user's pick.
		Gui.edt(() -> connect.nameList.select(1));
		Gui.post(new ItemEvent(connect.nameList, ItemEvent.ITEM_STATE_CHANGED, "beta", ItemEvent.SELECTED));
		Gui.waitFor("the chosen machine", () -> connect.nameField.getText().equals("beta"));
		// beta's 1 selects the ONC button.
		assertTrue(connect.oncButton.getState());
		Gui.click(connect.cancelButton);
		Gui.closeAll();

		// A corrupt port line brings PrefDialog up again, as a missing file does; cancelling both
		// dialogs must not fail.
		Gui.writeIni("ProxyPort = abc\r\n");
		AppletHost host = Gui.start();
		Gui.launch(host);
		Gui.click(Gui.window(PrefDialog.class).cancelButton);
		Gui.click(Gui.window(ConnectDialog.class).cancelButton);
	}

	@Test
	public void connectErrorsShowTheirMessages() throws IOException {
		// Binding port 0 gets a free port, and closing it leaves a port that nothing listens on,
		// so connects to it are refused.
		ServerSocket closed = new ServerSocket(0);
		closed.close();
		Gui.writeIni("ProxyServer = \"\"\r\nProxyPort = " + closed.getLocalPort() + "\r\n");
		ConnectDialog connect = launch(Gui.start());
		// Names under .invalid never resolve, which gives the unknown-host box; the connect error
		// box comes right after it.
		Gui.edt(() -> connect.nameField.setText("no-such-host.invalid"));
		Gui.click(connect.okButton);
		assertEquals("Error: Unknown Host = no-such-host.invalid Proxy = ", Gui.answer());
		assertEquals("Error: " + MESSAGE.msg[MESSAGE.ERR_CONNECT], Gui.answer());

		Frame1 frame = Gui.window(Frame1.class);
		// A name that resolves still fails on the closed port, and the frame stays disconnected.
		Gui.choose(frame.miConnect);
		ConnectDialog again = Gui.window(ConnectDialog.class);
		Gui.edt(() -> again.nameField.setText("localhost"));
		Gui.click(again.okButton);
		assertEquals("Error: " + MESSAGE.msg[MESSAGE.ERR_CONNECT], Gui.answer());
		assertEquals("Disconnected", frame.label1.getText());
		assertEquals(0, frame.sys_data.connected);
	}

	/** A host whose browser shows a document by recording it, or fails to. */
	static class RecordingHost extends AppletHost {
		/**
		 * These keep the last request so the test can compare the URL and the target.
		 */
		URL shown;
		String target;
		boolean fail;

		RecordingHost() throws IOException {
			super(new String[0]);
		}

		public void showDocument(URL url, String target) {
			// With fail set, the test expects the thrown exception to surface as the ERR_NO_HELP
			// warning box.
			if (fail)
				throw new IllegalStateException("no browser");
			shown = url;
			this.target = target;
		}
	}

	@Test
	public void helpAsksTheBrowserToShowTheHelpPage() throws IOException {
		Gui.writeIni("");
		RecordingHost host = Gui.start(new RecordingHost());
		Gui.click(launch(host).cancelButton);
		Frame1 frame = Gui.window(Frame1.class);
		Gui.click(frame.tbHelp);
		// The help page is resolved against the host's document base and opened in a target named
		// Help.
		assertEquals(new URL(host.getDocumentBase(), "help.htm"), host.shown);
		assertEquals("Help", host.target);

		host.fail = true;
		Gui.choose(frame.miHelpTopics);
		assertEquals("Warning: " + MESSAGE.msg[MESSAGE.ERR_NO_HELP], Gui.answer());
	}

	@Test
	public void legendAndAboutCloseOnOk() throws IOException {
		Gui.writeIni("");
		Gui.click(launch(Gui.start()).cancelButton);
		Frame1 frame = Gui.window(Frame1.class);
		// Gui.choose posts an ActionEvent carrying the item's label instead of clicking through
		// the menu.
		Gui.choose(frame.miIconLegend);
		Gui.click(Gui.window(LegendDialog.class).okButton);
		Gui.gone(LegendDialog.class);
		Gui.choose(frame.miAbout);
		Gui.click(Gui.window(AboutDialog.class).okButton);
		Gui.gone(AboutDialog.class);
	}

	@Test
	public void helpProgramLinksToTheHelpPageAndHidesOnClose() throws IOException {
		// With no applet set, the test expects the link click to print its URL and target to
		// standard output.
		Context.setApplet(null);
		Help.main(new String[0]);
		Help help = Gui.window(Help.class);
		assertEquals("Example DMI Help", help.getTitle());
		PrintStream out = System.out;
		ByteArrayOutputStream printed = new ByteArrayOutputStream();
		// Autoflush puts the text in the buffer as soon as it is printed, and the finally block
		// restores System.out even if the click fails.
		System.setOut(new PrintStream(printed, true));
		try {
			Gui.click(help.imageHTMLLink1);
		} finally {
			System.setOut(out);
		}
		assertTrue(printed.toString().endsWith("/help.htm _blank\n"));
		// The closing event hides the frame, and Gui.find then returns null because it only
		// returns showing windows.
		Gui.post(new WindowEvent(help, WindowEvent.WINDOW_CLOSING));
		Gui.waitFor("the help frame to hide", () -> !help.isVisible());
		assertNull(Gui.find(Help.class));
	}
}
