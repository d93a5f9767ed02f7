/*
 * Stacks three tab panels for devices, adapters and defaults at the same position and shows at
 * most one at a time. The constructor builds each panel, cycles through its tabs, and hides it.
 * The Show methods switch which panel is visible, and reset passes the reset on to all three.
 */
import java.awt.Panel;

public class RightPanel extends Panel {

    DeviceTabs devicePanel;
    AdapterTabs hbaPanel; 
    DefaultTabs dPanel;
    int tabCount;
    

    public  RightPanel() {
        setLayout(null);
	setSize(500,424);
	
	devicePanel = new DeviceTabs();
	devicePanel.CreateDeviceTabs();
	devicePanel.setBounds(4,12,410,310);
	// With a null layout the "center" constraint has no effect; the bounds set just before place
	// the panel.
	add("center", devicePanel);
	tabCount = devicePanel.countTabs();
	// Showing tabs from last to first leaves tab 0 as the last one shown.
	for ( int i = (tabCount-1); i >= 0 ; i-- ) {
	    devicePanel.showTabPanel(i);
	}
        devicePanel.setVisible(false);

	hbaPanel = new AdapterTabs();
	hbaPanel.CreateAdapterTabs();
	hbaPanel.setBounds(4,12,410,310);
	add("center", hbaPanel);
	tabCount = hbaPanel.countTabs();
	for ( int i = (tabCount-1); i >= 0 ; i-- ) {
	    hbaPanel.showTabPanel(i);
	}
        hbaPanel.setVisible(false);

	dPanel = new DefaultTabs();
	dPanel.CreateDefaultTabs();
	dPanel.setBounds(4,12,400,300);
	add("center", dPanel);
	tabCount = dPanel.countTabs();
	for ( int i = (tabCount-1); i >= 0 ; i-- ) {
	    dPanel.showTabPanel(i);
	}
	dPanel.setVisible(false);
   }
   
   public void ShowDefault() {
    	devicePanel.setVisible(false);
	    hbaPanel.setVisible(false);
        dPanel.setVisible(true);
       	repaint();
   }

   public void ShowAdapterTabs() {
    	dPanel.setVisible(false);
	    devicePanel.setVisible(false);
       	hbaPanel.setVisible(true);
       	repaint();
       	hbaPanel.cs.csImageViewer.invalidate();
   }
   
   public void ShowDeviceTabs() {
    	dPanel.setVisible(false);
	    hbaPanel.setVisible(false);
   	    devicePanel.setVisible(true);
       	repaint();
   }

   public void reset() {
   	hbaPanel.reset();
	devicePanel.reset();
	dPanel.reset();
   }
}
