/*
 * Tab container for one adapter's detail panels. CreateAdapterTabs sets six labels and then adds
 * the panels in the same order, so tab index i shows the i-th added panel. setPtr passes the same
 * frame, tree node and system data to all six panels, then repaints only the panel currently
 * selected.
 */
import java.awt.Cursor;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.beans.PropertyVetoException;

import symantec.itools.awt.TabPanel;

// Tab panel holding the detail panels of an adapter.
public class AdapterTabs extends TabPanel {

  cdPanel     cd  = new cdPanel();
  csPanel     cs  = new csPanel();
  osPanel     os  = new osPanel();
  bpPanel bp = new bpPanel();
  fruPanel fru  = new fruPanel();
  ssPanel ss = new ssPanel();

  public AdapterTabs() {
    super(1, 1);

     setSize(112, 40);
    addMouseListener(new SymMouse(this));
  }
  public void CreateAdapterTabs() {

    // If setPanelLabels throws PropertyVetoException, the add calls after it are skipped and the
    // exception is discarded.
    try {
    String stmp[] = new String[6];

    // Labels pair with the add order below: Summary with cs, Controller with cd, BusPort with bp,
    // F.R.U. with fru, State with os, Software with ss.
    stmp[0] = "Summary";
    stmp[1] = "Controller";
    stmp[2] = "BusPort";
    stmp[3] = "F.R.U.";
    stmp[4] = "State";
    stmp[5] = "Software";

    setPanelLabels(stmp);

    add(cs);
    add(cd);
    add(bp);
    add(fru);
    add(os);
    add(ss);
    } catch(PropertyVetoException e) {
    }
  }

  public void reset() {

    cd.reset();
    fru.reset();
    os.reset();
    bp.reset();
    ss.reset();
  }


public void setPtr(Frame1 f, TreeDataObject hd, SystemData sd) {

    // The cast requires every tab panel to be a GPanel; the panel is picked before the data is set
    // and painted after.
    GPanel gp = (GPanel)getTabPanel(getCurrentPanelNdx());

    cs.setPtr(f, hd, sd);
    cd.setPtr(f, hd, sd);
    fru.setPtr(f, hd, sd);
    os.setPtr(f, hd, sd);
    bp.setPtr(f, hd, sd);
    ss.setPtr(f, hd, sd);

    gp.paintPanel();
  }


  void AdapterTabs_mouseEntered(MouseEvent event)
   {
       // Entering the tab area sets the default arrow cursor.
       setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
   }

  static class SymMouse extends MouseAdapter
   {
       private AdapterTabs adaptee;
       public void mouseEntered(MouseEvent event)
	{
	    Object object = event.getSource();
	    if (object == adaptee)
		adaptee.AdapterTabs_mouseEntered(event);
	}

       SymMouse(AdapterTabs adaptee)
	{
	    this.adaptee = adaptee;
	}
   }
}
