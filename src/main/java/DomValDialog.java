/*
 * A "Please Wait" dialog that sends one of four commands to every host adapter through DMI
 * set-attribute calls, paced by a Symantec timer. The caller picks the command with
 * doRescanWithProgress, which sets cmd, shows its message and starts the timer. On the first tick
 * in STATUS_BEGIN, timer1_TimerEvent runs goDMISetAttribute on the event thread, shows OK or
 * ERROR, and moves to STATUS_CMD_DONE. The next tick stops the timer and disposes the dialog.
 * Domain validation also rereads negotiated rates and refreshes the device summary panel.
 */
import com.seltavo.jdmi.DmiAttributeData;
import com.seltavo.jdmi.DmiAttributeValues;
import com.seltavo.jdmi.DmiDataType;
import com.seltavo.jdmi.DmiSetAttributeIN;
import com.seltavo.jdmi.DmiSetAttributeOUT;
import com.seltavo.jdmi.DmiSetMode;

import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Font;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.net.MalformedURLException;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.ImagePanel;
import symantec.itools.util.Timer;

public class DomValDialog extends Dialog
{
	Frame1 f;
	int cmd;

	public static final int CMD_SIMPLE_DOMAIN_VALIDATION	= 0;
	public static final int CMD_RESET_DEMO					= 1;
	public static final int CMD_BLOCK_IOS					= 2;
	public static final int CMD_ALLOW_IOS					= 3;

	/**
	 * task and taskMsg are indexed by the CMD_ constants; for example, CMD_BLOCK_IOS = 2 sends
	 * task[2] = 32 and shows "Blocking I/O on SCSI bus".
	 */
	public static final int [] task = {1, 16, 32, 33};
	public static final String [] taskMsg =
	{
		"Performing Domain Validation",
		"Resetting to Defaults",
		"Blocking I/O on SCSI bus",
		"Resuming I/O on SCSI bus"
	};

	public static final int STATUS_BEGIN	= 0;
	public static final int STATUS_CMD_DONE = 1;

	/**
	 * Only the three-argument constructor sets state explicitly, but the int default 0 already
	 * equals STATUS_BEGIN.
	 */
	int state;

	public DomValDialog(Frame1 s, boolean modal)
	{
		super(s, modal);
		f = s;
		setLayout(null);
		setVisible(false);
		setSize(485,94);
		// 16777215 is 0xFFFFFF, white; the stage labels' -16777088 gives RGB 0x000080, a dark
		// blue.
		setBackground(new Color(16777215));
		// The timer has a 400 ms delay and is started here as well as in doRescanWithProgress.
		timer1 = new Timer(400, true);
		timer1.start();
		panel1 = new Panel();
		panel1.setLayout(null);
		panel1.setBounds(8,8,472,79);
		add(panel1);
		taskLabel = new Label("--");
		taskLabel.setBounds(168,6,224,26);
		taskLabel.setFont(new Font("Dialog", Font.BOLD, 14));
		taskLabel.setForeground(new Color(0));
		panel1.add(taskLabel);
		stage1 = new Label("--");
		stage1.setBounds(401,6,61,26);
		stage1.setFont(new Font("Dialog", Font.BOLD, 14));
		stage1.setForeground(new Color(-16777088));
		panel1.add(stage1);
		rescanLabel = new Label("");
		rescanLabel.setBounds(168,40,224,26);
		rescanLabel.setFont(new Font("Dialog", Font.BOLD, 14));
		rescanLabel.setForeground(new Color(0));
		panel1.add(rescanLabel);
		stage2 = new Label("");
		stage2.setBounds(401,40,61,26);
		stage2.setFont(new Font("Dialog", Font.BOLD, 14));
		stage2.setForeground(new Color(-16777088));
		panel1.add(stage2);
		borderPanel1 = new BorderPanel();
		try {borderPanel1.setBevelStyle(0);}  catch (java.beans.PropertyVetoException e) {}
		try {borderPanel1.setPaddingRight(4);}  catch (java.beans.PropertyVetoException e) {}
		try {borderPanel1.setPaddingBottom(4);}  catch (java.beans.PropertyVetoException e) {}
		try {borderPanel1.setPaddingTop(4);}  catch (java.beans.PropertyVetoException e) {}
		try {borderPanel1.setPaddingLeft(4);}  catch (java.beans.PropertyVetoException e) {}
		borderPanel1.setLayout(null);
		borderPanel1.setBounds(-1,-4,165,85);
		panel1.add(borderPanel1);
		running = new ImagePanel();
		try { running.setImageURL(symantec.itools.net.RelativeURL.getURL("gif/running.gif")); }  catch (MalformedURLException e) {}  catch (java.beans.PropertyVetoException e) {}
		try {running.setStyle(1);}  catch (java.beans.PropertyVetoException e) {}
		running.setLayout(null);
		running.setBounds(0,2,149,71);
		running.setBackground(new Color(16777215));
		borderPanel1.add(running);
		setTitle("Please Wait...");

		//{{REGISTER_LISTENERS
		SymWindow aSymWindow = new SymWindow(this);
		this.addWindowListener(aSymWindow);
		SymAction lSymAction = new SymAction();
		timer1.addActionListener(lSymAction);
		//}}
	}

	public DomValDialog(Frame1 s, String title, boolean modal)
	{
		this(s, modal);
		setTitle(title);
		state = STATUS_BEGIN;
	}

	Timer timer1;
	Panel panel1;
	Label taskLabel;
	Label stage1;
	Label rescanLabel;
	Label stage2;
	BorderPanel borderPanel1;
	ImagePanel running;
	boolean fComponentsAdjusted = false;

	public void addNotify ()
	{
		getSize ();
		super.addNotify ();
		if (fComponentsAdjusted)
			return;

		// Grows the dialog by its insets once, then shifts each child by the left and top insets,
		// guarded by fComponentsAdjusted.
		setSize(insets().left + insets().right + getSize().width, insets().top + insets().bottom + getSize().height);
		Component[] components = getComponents (); 				//Adjust the components

		for (int i = 0; i < components.length; i++)
		{
			Point point = components[i].getLocation ();
			point.translate (insets ().left, insets ().top);
			components[i].setLocation (point);
		}

		fComponentsAdjusted = true;
	}

	public synchronized void show()
	{
		Rectangle bounds = getParent().bounds();
		Rectangle abounds = bounds();
		// Centers the dialog over its parent before showing, with the same arithmetic as half the
		// width and height difference.
		move(bounds.x + (bounds.width - abounds.width)/ 2, bounds.y + (bounds.height - abounds.height)/2);

		super.show();
	}

	static class SymWindow extends java.awt.event.WindowAdapter
	{
		private DomValDialog dialog;
		public void windowClosing(java.awt.event.WindowEvent event)
		{
			if  (event.getSource() == dialog)
				dialog.DomValDialog_WindowClosing(event);
		}

		SymWindow (DomValDialog dialog)
		{
			this.dialog = dialog;
		}
	}

	public void doRescanWithProgress (int cmd)
	{
		// cmd must be 0 to 3; any other value throws at taskMsg[cmd] before the timer starts.
		this.cmd = cmd;
		taskLabel.setText (taskMsg[cmd]);
		timer1.start ();
	}

	void DomValDialog_WindowClosing(WindowEvent event)
	{
		// The timer is stopped before dispose so that no further ticks reach the handler.
		timer1.stop ();
		dispose ();
	}

	/**
	 * Runs the command on the first timer tick and closes the dialog on the next.
	 */
	void timer1_TimerEvent(ActionEvent event)
	{
		//{{CONNECTION
		// Action from Timer Target (enabled)
		//}}
		if  (state == STATUS_BEGIN)
		{
			// Any exception from the DMI calls shows "ERROR!" in place of "OK!"; state advances
			// either way, so the next tick closes the dialog.
			try
			{
				goDMISetAttribute ();
				stage1.setText ("OK!");
				state = STATUS_CMD_DONE;
			}
			catch  (Exception e)
			{
				stage1.setText ("ERROR!");
				state = STATUS_CMD_DONE;
			}
			// The timer is restarted so that the second tick closes the dialog.
			timer1.start ();
		}
		else
		if  (state == STATUS_CMD_DONE)
		{
			timer1.stop ();
			dispose ();
		}
	}

	/**
	 * Sends the selected task to every HBA (reserve, set, release).
	 */
	public void goDMISetAttribute () throws Exception
	{
		SystemData sd = f.sys_data;
		DmiSetAttributeIN in = new DmiSetAttributeIN ();
		DmiSetAttributeOUT out = new DmiSetAttributeOUT ();
		
		// One request object is built and reused for every adapter. Only the key value and the set
		// mode change per call, while the component sd.cid, group 27, attribute 2 and the task
		// code stay fixed.
		in.handle = sd.handle;
		in.keyList = new DmiAttributeValues ();
		in.keyList.list = new DmiAttributeData[1];
		in.keyList.list[0] = new DmiAttributeData ();
		in.keyList.list[0].id.value = 1;
		in.keyList.list[0].data.type.value = DmiDataType.MIF_INTEGER;
		in.cid.value = sd.cid;
		in.gid.value = 27;
		in.aid.value = 2;
		in.value.type.value = DmiDataType.MIF_INTEGER;
		in.value.integer.value = task[cmd];

		// Adapter keys are 1-based while the label shows the 0-based index. With num_cntrl = 2,
		// keys 1 and 2 are sent in six ExecCmd calls.
		for (int i=0; i<f.tv_data.num_cntrl; i++) {
			stage1.setText ("HBA #" + i);
			in.keyList.list[0].data.integer.value = i+1;
			// Each adapter gets reserve, set and release in that order. If any call throws, the
			// exception leaves the loop, so later adapters and that adapter's remaining steps are
			// not sent.
			in.setMode.value = DmiSetMode.DMI_RESERVE;
			sd.clnt.ExecCmd ((short)534, in, out);
			in.setMode.value = DmiSetMode.DMI_SET;
			sd.clnt.ExecCmd ((short)534, in, out);
			in.setMode.value = DmiSetMode.DMI_RELEASE;
			sd.clnt.ExecCmd ((short)534, in, out);
		}

		if  (cmd == CMD_SIMPLE_DOMAIN_VALIDATION)
		{
			// simple domain validation
			rescanLabel.setText ("Rescan Negotiated Rates");
			stage2.setText ("--");
	
			try
			{
				// A failed rescan is caught here and shown in stage2 only, so stage1 still reports
				// "OK!".
				f.tv_data.getNegData (sd);
				stage2.setText ("Done!");
			}
			catch  (Exception e) {stage2.setText ("ERROR!");}
	
			// The summary panel is refreshed whether or not the rescan succeeded.
			f.rhsPanel.devicePanel.ds.showData ();
		}
	}

	class SymAction implements java.awt.event.ActionListener
	{
		public void actionPerformed(java.awt.event.ActionEvent event)
		{
			Object obj = event.getSource();
			if  (obj  == timer1)
				timer1_TimerEvent(event);
		}
	}
}
