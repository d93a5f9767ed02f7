/*
 * A three-tab detail view for the default tree object. Its panels are built at field
 * initialization, but CreateDefaultTabs must be called to label and attach them. setPtr hands the
 * frame, tree object and system data to every panel, then repaints the currently selected tab,
 * which is cast to GPanel. Entering the component with the mouse resets the cursor to the default.
 */
import symantec.itools.awt.TabPanel;

/**
 * Tabs of the detail view for the default tree object:
 * <ol><li>Component ID</li><li>MIF TO MIB</li><li>LSI Event Polling</li></ol>
 */
public class DefaultTabs extends TabPanel
{
	ciPanel ci = new ciPanel();
	momPanel mom = new momPanel();
	epPanel ep = new epPanel();

	public DefaultTabs()
	{
		super(1, 1);
		//{{INIT_CONTROLS
		addMouseListener(new SymMouse(this));
		setSize(112,40);
		//}}
	}
	public void CreateDefaultTabs()
	{
		try {
			String _labels[] = new String[3];
			_labels[0] = "Component ID";
			_labels[1] = "MIF TO MIB";
			_labels[2] = "LSI Event Polling";
			setPanelLabels	(_labels);
		
			// Panels are added in the same order as _labels, so each label pairs with the panel at
			// its index.
			add(ci);
			add(mom);
			add(ep);
		}
		catch  (java.beans.PropertyVetoException e) {}
	}
	public void reset ()
	{
		ci.reset ();
		mom.reset ();
		ep.reset ();
	}
	static class SymMouse extends java.awt.event.MouseAdapter
	{
		public void mouseEntered(java.awt.event.MouseEvent event)
		{
			Object obj = event.getSource();
			if  (obj  == adaptee)
			{
				adaptee.DefaultTabs_mouseEntered(event);
			}
		}

		SymMouse(DefaultTabs adaptee)
		{
			this.adaptee = adaptee;
		}
		private DefaultTabs adaptee;
	}
	void DefaultTabs_mouseEntered(java.awt.event.MouseEvent event)
	{
		this.setCursor(java.awt.Cursor.getPredefinedCursor(java.awt.Cursor.DEFAULT_CURSOR));
	}
	public void setPtr (Frame1 s, TreeDataObject mo, SystemData sd)
	{
		// The current tab is looked up before the panels receive new data, and only that tab is
		// repainted afterwards.
		GPanel panel = (GPanel)getTabPanel (getCurrentPanelNdx());
		ci.setPtr (s, mo, sd);
		mom.setPtr (s, mo, sd);
		ep.setPtr (s, mo, sd);
		panel.paintPanel ();
	}
}
