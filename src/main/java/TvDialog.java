import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Label;
import java.awt.Panel;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.ImagePanel;
import symantec.itools.util.Timer;

public class TvDialog extends Dialog
{

    Frame1 f;

	public static final int STATUS_BEGIN = 0;
	public static final int STATUS_CID_DONE = 1;
	public static final int STATUS_GET_DONE = 2;
	public static final int STATUS_TREE_DONE = 3;

	int	state;
	// Set when the first or second stage fails, so that STATUS_TREE_DONE disconnects.
	boolean fGetTree;

	Timer timer1;

	Panel panel1;
	Label label2;
	Label label1;
	Label label3;
	Label stage1;
	Label stage2;
	Label stage3;
	BorderPanel borderPanel1;
	ImagePanel running;
	boolean fComponentsAdjusted = false;

	/**
	 * This constructor leaves state at its default 0, which is STATUS_BEGIN.
	 */
	public TvDialog(Frame1 f, boolean modal)
	{
		super(f, modal);
		this.f = f;
		//{{INIT_CONTROLS
		setLayout(null);
		setVisible(false);
		setSize(315,218);
		// 16777215 is 0xFFFFFF, which is white.
		setBackground(new Color(16777215));
		//}}

		timer1 = new Timer(1000,true);

		panel1 = new java.awt.Panel();
		panel1.setLayout(null);
		panel1.setBounds(5,4,306,208);
		add(panel1);
		label2 = new java.awt.Label("2. Enumerate SCSI Devices");
		label2.setBounds(12,152,240,19);
		panel1.add(label2);
		label1 = new java.awt.Label("1. Find Component Instrumentation");
		label1.setBounds(12,127,240,19);
		panel1.add(label1);
		label3 = new java.awt.Label("3. Build Device Tree");
		label3.setBounds(12,175,240,19);
		panel1.add(label3);
		stage1 = new java.awt.Label("--",java.awt.Label.RIGHT);
		stage1.setBounds(249,126,44,19);
		panel1.add(stage1);
		stage2 = new java.awt.Label("--",java.awt.Label.RIGHT);
		stage2.setBounds(250,149,44,19);
		panel1.add(stage2);
		stage3 = new java.awt.Label("--",java.awt.Label.RIGHT);
		stage3.setBounds(250,173,44,19);
		panel1.add(stage3);
		borderPanel1 = new symantec.itools.awt.BorderPanel();
		try {borderPanel1.setBevelStyle(0);} catch (java.beans.PropertyVetoException e) {}
		try {borderPanel1.setIPadBottom(2);} catch (java.beans.PropertyVetoException e) {}
		try {borderPanel1.setIPadSides(2);} catch (java.beans.PropertyVetoException e) {}
		try {borderPanel1.setPaddingRight(2);} catch (java.beans.PropertyVetoException e) {}
		try {borderPanel1.setPaddingBottom(2);} catch (java.beans.PropertyVetoException e) {}
		try {borderPanel1.setPaddingTop(2);} catch (java.beans.PropertyVetoException e) {}
		try {borderPanel1.setPaddingLeft(2);} catch (java.beans.PropertyVetoException e) {}
		borderPanel1.setLayout(null);
		borderPanel1.setBounds(32,9,238,103);
		panel1.add(borderPanel1);
		running = new symantec.itools.awt.ImagePanel();
		try {running.setImageURL(symantec.itools.net.RelativeURL.getURL("gif/running.gif"));} catch (java.net.MalformedURLException e) {} catch (java.beans.PropertyVetoException e) {}
		try {running.setStyle(3);} catch (java.beans.PropertyVetoException e) {}
		running.setLayout(null);
		running.setBounds(-2,3,234,98);
		running.setBackground(new Color(16777215));
		borderPanel1.add(running);
		setTitle("Scanning for devices...");

		//{{REGISTER_LISTENERS
		SymWindow aSymWindow = new SymWindow(this);
		this.addWindowListener(aSymWindow);
		//}}

        SymAction lSymAction = new SymAction();
        timer1.addActionListener(lSymAction);
	}

	public TvDialog(Frame1 parent, String title, boolean modal)
	{
		this(parent, modal);
		setTitle(title);
		state = STATUS_BEGIN;
	}

	/**
	 * Once the peer exists, grows the dialog by its insets and moves
	 * the components inside them.
	 */
	public void addNotify()
	{
		super.addNotify();

		// The peer can be created more than once; this flag keeps the insets from being added
		// twice.
		if (fComponentsAdjusted)
			return;

		// Adjust components according to the insets
		setSize(insets().left + insets().right + getSize().width, insets().top + insets().bottom + getSize().height);
		Component components[] = getComponents();
		for (int i = 0; i < components.length; i++) {
			Point p = components[i].getLocation();
			p.translate(insets().left, insets().top);
			components[i].setLocation(p);
		}
		fComponentsAdjusted = true;
	}


	// Show the dialog at the center of its parent.
	public synchronized void show()
	{
		Rectangle bounds = getParent().bounds();
		Rectangle abounds = bounds();

		// The dialog is centered on the parent. For example, a 315x218 dialog over an 800x600
		// parent at (0,0) lands at (242,191).
		move(bounds.x + (bounds.width - abounds.width)/ 2,
			bounds.y + (bounds.height - abounds.height)/2);
		super.show();
	}
	public void doRescanWithProgress()
	{
	    // The first stage runs on the first timer tick, not in this call.
	    timer1.start();
	}

	void TvDialog_WindowClosing(WindowEvent event)
	{
		dispose();	 
	}


	/**
	 * Each tick runs one stage and restarts the timer for the next. STATUS_BEGIN gets the cid,
	 * STATUS_CID_DONE enumerates controllers and devices, STATUS_GET_DONE builds the tree, and
	 * STATUS_TREE_DONE stops the timer and closes the dialog. A failure in either of the first two
	 * stages shows a message box and jumps straight to STATUS_TREE_DONE, which then disconnects
	 * once.
	 */
	void timer1_TimerEvent(ActionEvent event)
	{
		//  get the cid 
	    if (state == STATUS_BEGIN) {
		try {
			f.getCid();
			stage1.setText("OK!");
			state = STATUS_CID_DONE;
		} catch (Exception e) {
			fGetTree = true;
			stage1.setText("ERROR!");
			state = STATUS_TREE_DONE;
			msgBox mmb;

			mmb = new msgBox(f, true, MESSAGE.TYPE_ERROR, MESSAGE.ERR_GET_CI);
			mmb.setVisible(true);
		}
		timer1.start();
	    } else if (state == STATUS_CID_DONE) {
		// enumerate the controllers and devices
		try {
			f.tv_data.getTvData(f.sys_data);
			stage2.setText("OK!");
			state = STATUS_GET_DONE;
		} catch (Exception eo) {
			stage2.setText("ERROR!");
			state = STATUS_TREE_DONE;
			fGetTree = true;
			msgBox mmb;

			mmb = new msgBox(f, true, MESSAGE.TYPE_ERROR, MESSAGE.ERR_TV_DATA);
			mmb.setVisible(true);
		}
		timer1.start();
	    } else if (state == STATUS_GET_DONE) {
		f.GetTv();
		stage3.setText("OK!");
		state = STATUS_TREE_DONE;
		timer1.start();
	    } else if (state == STATUS_TREE_DONE) {
		// we have our final tree, on all the data we need;
		// dismiss this dialog.
		timer1.stop();
		if (fGetTree == true) {
			fGetTree = false;
			f.disconnect_action();
		}
		dispose();
	    }
	}

	static class SymWindow extends java.awt.event.WindowAdapter
	{
		private TvDialog owner;
		
		public void windowClosing(java.awt.event.WindowEvent event)
		{
			Object object = event.getSource();
			// Only closing this dialog disposes it.
			if (object == owner)
				owner.TvDialog_WindowClosing(event);
		}
		
		SymWindow(TvDialog o)
		{
			this.owner = o;
		}

	}

    class SymAction implements java.awt.event.ActionListener
    {
	public void actionPerformed(java.awt.event.ActionEvent event)
	{
	    Object object = event.getSource();
	    // Only events from timer1 drive the stages.
	    if (object == timer1)
		timer1_TimerEvent(event);
	}
    }
}
