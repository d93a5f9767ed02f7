/*
 * An eight-tab detail view for a device tree node. The eight panels exist from field
 * initialization, and CreateDeviceTabs must run before they appear as tabs, labeled in add order.
 * setPtr passes the frame, tree object and system data to each panel and then repaints only the
 * selected tab, cast to GPanel. reset forwards to the panels' own reset methods, and mouse entry
 * restores the default cursor.
 */
import symantec.itools.awt.TabPanel;

public class DeviceTabs extends TabPanel
{
	ddPanel dd = new ddPanel ();
	dsPanel ds = new dsPanel ();
	osPanel os = new osPanel ();
	wwiPanel wwi = new wwiPanel ();
	bpPanel bp = new bpPanel ();
	fruPanel fru = new fruPanel ();
	bpaPanel bpa = new bpaPanel ();
 	sdPanel sd = new sdPanel ();
	public DeviceTabs() 
	{
		super(1, 1);
		//{{INIT_CONTROLS
		addMouseListener(new SymMouse(this));
		setSize(112,40);
		//}}
	}
	public void CreateDeviceTabs ()
	{
		
		try {
			String _labels[] = new String[8];
			_labels[0] = "Summary";
			_labels[1] = "Device";
			_labels[2] = "State";
			_labels[3] = "W.W.ID";
			_labels[4] = "BusPort";
			_labels[5] = "F.R.U.";
			_labels[6] = "Association";
			_labels[7] = "SMART";
			setPanelLabels	(_labels);
		
			// The summary panel ds is added first so it pairs with the "Summary" label at index 0;
			// the add order must follow _labels.
			add(ds);
			add(dd);
			add(os);
			add(wwi);
			add(bp);
			add(fru);
			add(bpa);
 			add(sd);
		}
		catch  (java.beans.PropertyVetoException e) {}
	}
  public void reset ()
  {
		dd.reset ();
		fru.reset ();
		os.reset ();
		wwi.reset ();
		bp.reset ();
		bpa.reset ();
		sd.reset ();
  }
	static class SymMouse extends java.awt.event.MouseAdapter
	{
		public void mouseEntered(java.awt.event.MouseEvent event)
		{
			Object obj = event.getSource();
			if ( obj == adaptee )
				adaptee.DeviceTabs_mouseEntered(event);
		}

		SymMouse(DeviceTabs adaptee)
		{
			this.adaptee = adaptee;
		}
		private DeviceTabs adaptee;
	}
	void DeviceTabs_mouseEntered(java.awt.event.MouseEvent event)
	{
		this.setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
	}
	public void setPtr (Frame1 s, TreeDataObject mo, SystemData sd)
	{
		// The selected tab is taken before the update so that it can be repainted once all panels
		// hold the new object.
		GPanel panel = (GPanel)getTabPanel (getCurrentPanelNdx());
		ds.setPtr (s, mo, sd);
		dd.setPtr (s, mo, sd);
		fru.setPtr (s, mo, sd);
		os.setPtr (s, mo, sd);
		wwi.setPtr (s, mo, sd);
		bp.setPtr (s, mo, sd);
		bpa.setPtr (s, mo, sd);
 		// The parameter sd shadows the sdPanel field, so this.sd is needed to reach the panel.
 		this.sd.setPtr (s, mo, sd);
		panel.paintPanel ();
	}
}
