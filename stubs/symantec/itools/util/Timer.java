// Stand-in for symantec.itools.util.Timer of the Symantec component library: a timer with a
// delay that fires once or repeatedly. Its ActionEvents come on the AWT event thread with the
// Timer itself as their source; isEnabled tells whether it is running.
package symantec.itools.util;

public class Timer extends javax.swing.Timer {
	public Timer(int delay, boolean repeat) {
		super(delay, null);
		setRepeats(repeat);
	}

	public boolean isEnabled() {
		return isRunning();
	}
}
