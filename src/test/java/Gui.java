import static org.junit.Assert.fail;

import java.awt.AWTEvent;
import java.awt.Component;
import java.awt.EventQueue;
import java.awt.MenuItem;
import java.awt.Point;
import java.awt.Robot;
import java.awt.Toolkit;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.InputEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.nio.file.Files;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Test helper: drives the program's windows as a user does, with real clicks, under Xvfb.
 */
class Gui {
	static final File INI = new File(SystemData.INI_FILE);
	static Robot robot;

	static <T> T onEdt(Callable<T> c) {
		AtomicReference<T> result = new AtomicReference<T>();
		try {
			EventQueue.invokeAndWait(() -> {
				try {
					result.set(c.call());
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			});
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		return result.get();
	}

	static void edt(Runnable r) {
		onEdt(() -> {
			r.run();
			return null;
		});
	}

	static void waitFor(String what, Callable<Boolean> condition) {
		long end = System.currentTimeMillis() + 20000;
		while (!onEdt(condition)) {
			if (System.currentTimeMillis() > end)
				fail("timed out waiting for " + what);
			try {
				Thread.sleep(50);
			} catch (InterruptedException e) {
			}
		}
	}

	static <T extends Window> T find(Class<T> type) {
		for (Window w : Window.getWindows())
			if (type.isInstance(w) && w.isShowing())
				return type.cast(w);
		return null;
	}

	/** The showing window of that class, once it shows. */
	static <T extends Window> T window(Class<T> type) {
		waitFor(type.getName(), () -> find(type) != null);
		return find(type);
	}

	static void gone(Class<? extends Window> type) {
		waitFor(type.getName() + " to close", () -> find(type) == null);
	}

	static void click(Component c, int x, int y) {
		if (robot == null) {
			try {
				robot = new Robot();
			} catch (Exception e) {
				throw new RuntimeException(e);
			}
		}
		waitFor("a showing component", c::isShowing);
		settle();
		Point p = onEdt(c::getLocationOnScreen);
		robot.mouseMove(p.x + x, p.y + y);
		robot.mousePress(InputEvent.BUTTON1_DOWN_MASK);
		robot.mouseRelease(InputEvent.BUTTON1_DOWN_MASK);
		settle();
	}

	/** Lets the X server and the event thread take in what was sent. */
	static void settle() {
		Toolkit.getDefaultToolkit().sync();
		robot.delay(100);
		edt(() -> {
		});
	}

	static void click(Component c) {
		click(c, c.getWidth() / 2, c.getHeight() / 2);
	}

	static void click(Component c, Point p) {
		click(c, p.x, p.y);
	}

	static void post(AWTEvent e) {
		Toolkit.getDefaultToolkit().getSystemEventQueue().postEvent(e);
	}

	static void choose(MenuItem item) {
		post(new ActionEvent(item, ActionEvent.ACTION_PERFORMED, item.getLabel()));
	}

	/** Starts the applet in its host; init runs on a thread of its own, as a browser runs it. */
	static <H extends AppletHost> H start(H host) {
		new Thread(host::run).start();
		return host;
	}

	static AppletHost start(String... params) throws IOException {
		return start(new AppletHost(params));
	}

	/** Clicks the applet's launch button once it shows. */
	static void launch(AppletHost host) {
		waitFor("the launch button", () -> host.applet.button1 != null && host.applet.button1.isShowing());
		click(host.applet.button1);
	}

	/** Presses OK on the message box that shows and returns its text. */
	static String answer() {
		msgBox box = window(msgBox.class);
		String text = onEdt(box.textArea1::getText);
		click(box.msgOkButton);
		waitFor("the message box to close", () -> !box.isShowing());
		return text;
	}

	static void writeIni(String text) throws IOException {
		FileWriter w = new FileWriter(INI);
		w.write(text);
		w.close();
	}

	static String readIni() throws IOException {
		return new String(Files.readAllBytes(INI.toPath()));
	}

	static void closeAll() {
		edt(() -> {
			for (Window w : Window.getWindows())
				w.dispose();
		});
		INI.delete();
	}
}
