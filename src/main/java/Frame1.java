/*
 * Builds the main window of a DMI browser: a toolbar, a status strip, and a split pane with a
 * device tree on the left and a detail panel on the right. The session flags and client live in
 * the shared sys_data object, and methods here fill them in strict order: a client is created and
 * initialised, OpenSession sets connected, then RegisterWithSP sets registered and stores the
 * handle. Once registered, tv_action starts a rescan, GetTv rebuilds the tree from tv_data, and
 * selecting a tree node routes through treeView1_itemStateChanged to fill the matching right-hand
 * panel. Inner listener classes send menu, toolbar, tree, window and timer events to the named
 * handler methods.
 */
import com.seltavo.jdmi.DmiComponentInfo;
import com.seltavo.jdmi.DmiListComponentsByClassIN;
import com.seltavo.jdmi.DmiListComponentsByClassOUT;
import com.seltavo.jdmi.DmiRegisterIN;
import com.seltavo.jdmi.DmiRegisterOUT;
import com.seltavo.jdmi.DmiRequestMode;
import com.seltavo.jdmi.DmiString;
import com.seltavo.jdmi.DmiUnregisterIN;
import com.seltavo.jdmi.DmiUnregisterOUT;
import com.seltavo.jxdr.DCEClient;
import com.seltavo.jxdr.ONCClient;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Menu;
import java.awt.MenuBar;
import java.awt.MenuItem;
import java.awt.MenuShortcut;
import java.awt.Point;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyVetoException;
import java.net.InetAddress;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.UnknownHostException;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.ImageButton;
import symantec.itools.awt.ImagePanel;
import symantec.itools.awt.SplitterPanel;
import symantec.itools.awt.TreeNode;
import symantec.itools.awt.TreeView;
import symantec.itools.awt.util.ToolBarPanel;
import symantec.itools.awt.util.ToolBarSpacer;
import symantec.itools.lang.Context;
import symantec.itools.net.RelativeURL;
import symantec.itools.util.Timer;

/**
 * Top-level frame that owns the widgets, the sys_data session state and the tree redraw timer;
 * handlers call the connect, disconnect, exit and tree methods directly on this instance.
 */
public class Frame1 extends Frame
{

  /**
   * Guards addNotify so the inset adjustment runs only once, even if the native peer is created
   * again.
   */
  boolean fComponentsAdjusted = false;

  //{{DECLARE_MENUS
  MenuBar mainMenuBar;
  Menu menu1;
  MenuItem miConnect;
  MenuItem miDisconnect;
  MenuItem miPreferences;
  MenuItem miExit;
  Menu menu2;
  MenuItem miRefresh;
  Menu menu3;
  //}}
  //{{DECLARE_CONTROLS
  ToolBarPanel toolBarPanel1;
  /**
   * Toolbar image buttons sit at x offsets that step by 30, with 10-wide spacers between groups,
   * so each button's x equals the sum of the widths before it.
   */
  ImageButton tbConnect;
  ImageButton tbDisconnect;
  ImageButton tbPref;
  ToolBarSpacer toolBarSpacer1;
  ImageButton tbRefresh;
  ImageButton tbStop;
  ImageButton tbDomVal;
  ImageButton tbResume;
  ImageButton tbReset;
  ToolBarSpacer toolBarSpacer2;
  ImageButton tbHelp;
  BorderPanel borderPanel2;
  ImagePanel imagePanel1;
  Label label1;
  ImagePanel imagePanel2;
  SplitterPanel splitterPanel1;
  TreeView treeView1;
  Timer timer1;
  //}}

  //{{DECLARE_CUSTOM_CONTROLS
  RightPanel rhsPanel;
  //}}

  int timerCount;
  /**
   * These Help menu items are created in the menu setup block and wired to SymAction like the
   * other menu items.
   */
  MenuItem miHelpTopics;
  MenuItem miIconLegend;
  MenuItem miAbout;

  /** Reference to System Data Object */
  public SystemData sys_data = new SystemData();

  /** Reference to Applet Data Object */
  public AppletData aData;

  /** Reference to TreeView Data Object */
  public TvData tv_data = new TvData(sys_data.hostName,sys_data.handle,sys_data.cid);

  /** Reference to Browser Image Object */
  BrowserImage bImage = new BrowserImage(this);


  /**
   * Builds every widget, the menu bar and the listeners, then looks up the hosting applet's aData;
   * instance fields such as sys_data and tv_data are set before this body runs, in declaration
   * order, so tv_data is built from whatever sys_data holds at that moment.
   */
  public Frame1()
  {
    setLayout(new BorderLayout(0,0));
    setVisible(false);
    setSize(600,419);
    setBackground(new Color(12632256));
    toolBarPanel1 = new ToolBarPanel();
    toolBarPanel1.setBounds(0,0,600,38);
    add("North", toolBarPanel1);
    tbConnect = new ImageButton();
    try{
        tbConnect.setImageURL(RelativeURL.getURL("gif/Tconnect.gif"));
    }catch (MalformedURLException exception){
    }
    catch (PropertyVetoException e)
    {
    }
    tbConnect.setBounds(0,0,30,30);
    toolBarPanel1.add(tbConnect);
    tbDisconnect = new ImageButton();
    try{
        tbDisconnect.setImageURL(RelativeURL.getURL("gif/Tdscnnct.gif"));
    }catch (MalformedURLException exception){
    }
    catch (PropertyVetoException e)
    {
    }
    tbDisconnect.setBounds(30,0,30,30);
    toolBarPanel1.add(tbDisconnect);
    // Disconnect starts disabled because no session exists yet; connect_action and
    // disconnect_action switch this and the other session buttons on and off together.
    tbDisconnect.setEnabled(false);
    tbPref = new ImageButton();
    try{
        tbPref.setImageURL(RelativeURL.getURL("gif/Tpref.gif"));
    }catch (MalformedURLException exception){
    }
    catch (PropertyVetoException e)
    {
    }
    tbPref.setBounds(60,0,30,30);
    toolBarPanel1.add(tbPref);
    toolBarSpacer1 = new ToolBarSpacer();
    toolBarSpacer1.setBounds(90,0,10,30);
    toolBarPanel1.add(toolBarSpacer1);
    tbRefresh = new ImageButton();
    try{
        tbRefresh.setImageURL(RelativeURL.getURL("gif/Trescan.gif"));
    }catch (MalformedURLException exception){
    }
    catch (PropertyVetoException e)
    {
    }
    tbRefresh.setBounds(100,0,30,30);
    toolBarPanel1.add(tbRefresh);
    tbRefresh.setEnabled(false);
    tbStop = new ImageButton();
    try{
        tbStop.setImageURL(RelativeURL.getURL("gif/Tstop.gif"));
    }catch (MalformedURLException exception){
    }
    catch (PropertyVetoException e)
    {
    }
    // Stop, domain, resume and reset buttons are added but kept hidden and disabled; no listener
    // is registered for them in this class.
    tbStop.setVisible(false);
    tbStop.setBounds(130,0,30,30);
    toolBarPanel1.add(tbStop);
    tbStop.setEnabled(false);
    tbDomVal = new ImageButton();
    try{
        tbDomVal.setImageURL(RelativeURL.getURL("gif/Tdomain.gif"));
    }catch (MalformedURLException exception){
    }
    catch (PropertyVetoException e)
    {
    }
    tbDomVal.setVisible(false);
    tbDomVal.setBounds(160,0,30,30);
    toolBarPanel1.add(tbDomVal);
    tbDomVal.setEnabled(false);
    tbResume = new ImageButton();
    try{
        tbResume.setImageURL(RelativeURL.getURL("gif/Tresume.gif"));
    }catch (MalformedURLException exception){
    }
    catch (PropertyVetoException e)
    {
    }
    tbResume.setVisible(false);
    tbResume.setBounds(190,0,30,30);
    toolBarPanel1.add(tbResume);
    tbResume.setEnabled(false);
    tbReset = new ImageButton();
    try{
        tbReset.setImageURL(RelativeURL.getURL("gif/Treset.gif"));
    }catch (MalformedURLException exception){
    }
    catch (PropertyVetoException e)
    {
    }
    tbReset.setVisible(false);
    tbReset.setBounds(220,0,30,30);
    toolBarPanel1.add(tbReset);
    tbReset.setEnabled(false);
    toolBarSpacer2 = new ToolBarSpacer();
    toolBarSpacer2.setBounds(250,0,10,30);
    toolBarPanel1.add(toolBarSpacer2);
    tbHelp = new ImageButton();
    try{
        tbHelp.setImageURL(RelativeURL.getURL("gif/Thelp.gif"));
    }catch (MalformedURLException exception){
    }
    catch (PropertyVetoException e)
    {
    }
    tbHelp.setBounds(260,0,30,30);
    toolBarPanel1.add(tbHelp);
    // Each bean property setter can throw PropertyVetoException, so every call is wrapped on its
    // own; one rejected value leaves the remaining settings in place.
    borderPanel2 = new BorderPanel();
    try {
      borderPanel2.setBevelStyle(0);
    }
    catch (PropertyVetoException e) { }
    try {
      borderPanel2.setIPadBottom(2);
    }
    catch (PropertyVetoException e) { }
    try {
      borderPanel2.setIPadSides(2);
    }
    catch (PropertyVetoException e) { }
    try {
      borderPanel2.setPaddingRight(2);
    }
    catch (PropertyVetoException e) { }
    try {
      borderPanel2.setPaddingBottom(2);
    }
    catch (PropertyVetoException e) { }
    try {
      borderPanel2.setPaddingTop(2);
    }
    catch (PropertyVetoException e) { }
    try {
      borderPanel2.setPaddingLeft(2);
    }
    catch (PropertyVetoException e) { }
    // A null layout means the status image and labels below keep the absolute bounds given to
    // them.
    borderPanel2.setLayout(null);
    borderPanel2.setBounds(0,379,600,40);
    add("South", borderPanel2);
    imagePanel1 = new ImagePanel();
    try{
        imagePanel1.setImageURL(RelativeURL.getURL("gif/Tdscnnct.gif"));
    }catch (MalformedURLException exception){
    }
    catch (PropertyVetoException e)
    {
    }
    try {
      imagePanel1.setStyle(3);
    }
    catch (PropertyVetoException e) { }
    imagePanel1.setLayout(null);
    imagePanel1.setBounds(0,0,28,22);
    borderPanel2.add(imagePanel1);
    // Status label text is replaced with "Connected to <host>" by connect_action and set back to
    // "Disconnected" by disconnect_action.
    label1 = new Label("Disconnected");
    label1.setBounds(40,8,332,16);
    label1.setFont(new Font("Dialog", Font.BOLD, 14));
    borderPanel2.add(label1);
    imagePanel2 = new ImagePanel();
    try{
        imagePanel2.setImageURL(RelativeURL.getURL("gif/LSIPanel.gif"));
    }catch (MalformedURLException exception){
    }
    catch (PropertyVetoException e)
    {
    }
    try {
      imagePanel2.setStyle(3);
    }
    catch (PropertyVetoException e) { }
    imagePanel2.setLayout(null);
    imagePanel2.setBounds(444,3,144,25);
    borderPanel2.add(imagePanel2);
    // Dynamic moving redraws the panes while the divider is dragged; split(1) below creates the
    // left and right panels that the tree and rhsPanel are added to.
    splitterPanel1 = new SplitterPanel();
    try {
      splitterPanel1.setAllowDynamicMoving(true);
    }
    catch (PropertyVetoException e) { }
    splitterPanel1.setBounds(0,38,600,341);
    add("Center", splitterPanel1);
    setTitle("Seltavo Mass Storage DMI Browser");
    setResizable(false);
    // The timer drives repeated collapse/expand of the tree root in timer1_TimerEvent; GetTv
    // starts it, and node selection and disconnect stop it.
    timer1 = new Timer(500,false);
    treeView1 = new TreeView();
    rhsPanel = new RightPanel();
    // The tree and right panel are placed only after split(1) has created the two sides; calling
    // getLeftPanel or getRightPanel earlier would have nothing to add into.
    try
    {
        treeView1.setBounds(2,2,400,254);
        treeView1.setFont(new Font("Dialog", Font.PLAIN, 12));
        treeView1.setForeground(new Color(0));
        splitterPanel1.split(1);
        splitterPanel1.setEnforceMinDim(true);
        splitterPanel1.getLeftPanel().setMinimumSize(new Dimension(190,270));
        splitterPanel1.getRightPanel().setMinimumSize(new Dimension(460,270));
        splitterPanel1.getLeftPanel().add(treeView1);
        splitterPanel1.getRightPanel().setLayout(new BorderLayout(0,0));
        splitterPanel1.getRightPanel().add(rhsPanel);
    }
    catch (PropertyVetoException e)
    {
    }

    //{{INIT_MENUS
setTitle("Seltavo Mass Storage DMI Browser");
// Shortcut letters match the first letter of each action (C, D, P, X, R); the false argument means
// the shortcut needs no Shift key.
mainMenuBar = new MenuBar();
menu1 = new Menu("File");
miConnect = new MenuItem("Connect");
miConnect.setShortcut(new MenuShortcut('C',false));
menu1.add(miConnect);
miDisconnect = new MenuItem("Disconnect");
miDisconnect.setShortcut(new MenuShortcut('D',false));
menu1.add(miDisconnect);
miPreferences = new MenuItem("Preferences...");
miPreferences.setShortcut(new MenuShortcut('P',false));
menu1.add(miPreferences);
menu1.addSeparator();
miExit = new MenuItem("Exit");
miExit.setShortcut(new MenuShortcut('X',false));
menu1.add(miExit);
mainMenuBar.add(menu1);
menu2 = new Menu("View");
miRefresh = new MenuItem("Rescan");
miRefresh.setShortcut(new MenuShortcut('R',false));
menu2.add(miRefresh);
mainMenuBar.add(menu2);
menu3 = new Menu("Help");
mainMenuBar.setHelpMenu(menu3);
miHelpTopics = new MenuItem("Help Topics");
menu3.add(miHelpTopics);
miIconLegend = new MenuItem("Icon Legend");
menu3.add(miIconLegend);
miAbout = new MenuItem("About..");
menu3.add(miAbout);
mainMenuBar.add(menu3);
setMenuBar(mainMenuBar);
// Menu items start in the disconnected state, matching the toolbar buttons disabled above.
miDisconnect.setEnabled(false);
miPreferences.setEnabled(true);
miRefresh.setEnabled(false);
    //}}

    //{{REGISTER_LISTENERS
    SymWindow aSymWindow = new SymWindow( this);
    this.addWindowListener(aSymWindow);
    SymMouse aSymMouse = new SymMouse(this);
    // One SymAction instance serves every action source, menu items, toolbar buttons and the
    // timer, and picks the handler by comparing the event source.
    SymAction lSymAction = new SymAction();
    miConnect.addActionListener(lSymAction);
    // Connect and disconnect image buttons are wired through mouse clicks rather than action
    // events, so SymMouse.mouseClicked dispatches them.
    tbConnect.addMouseListener(aSymMouse);
    tbDisconnect.addMouseListener(aSymMouse);
    miDisconnect.addActionListener(lSymAction);
    miExit.addActionListener(lSymAction);
    miRefresh.addActionListener(lSymAction);
    tbRefresh.addActionListener(lSymAction);
    miAbout.addActionListener(lSymAction);
    miPreferences.addActionListener(lSymAction);
    tbPref.addActionListener(lSymAction);
    tbHelp.addActionListener(lSymAction);
    treeView1.addMouseListener(aSymMouse);
    rhsPanel.addMouseListener(aSymMouse);
    miIconLegend.addActionListener(lSymAction);
    miHelpTopics.addActionListener(lSymAction);
    SymItem lSymItem = new SymItem();
    treeView1.addItemListener(lSymItem);
    timer1.addActionListener(lSymAction);
    //}}
   LSIDMI ld = (LSIDMI)Context.getApplet();
   if(ld !=null )
    aData = ld.aData; // get appData.

  }


  /**
   * Sets the window icon from a GIF next to the applet's document base; any failure, including a
   * null aData, is swallowed and the frame keeps its default icon.
   */
  public Frame1(String title)
  {
    this();
    setTitle(title);
    try{
      setIconImage(aData.theApplet.getImage(new URL(aData.theApplet.getDocumentBase(),"gif/hba16.gif")));
    }catch(Exception e){
    }
  }


  /**
   * Shows the frame at (50, 50), loads connection settings, then connects right away.
   * readCmdLineValues returning non-zero makes it fall back to the INI file; if that read throws,
   * the preferences dialog is shown before connect_action runs.
   */
  public synchronized void show()
  {
    move(50, 50);
    super.show();
    int k = sys_data.readCmdLineValues(aData);
    if(k != 0){
      try{
        sys_data.readInitValue(SystemData.INI_FILE);
      }catch (Exception e){
        PrefDialog pref = new PrefDialog(this,true);
        pref.setVisible(true);
      }
    }
    connect_action();
  }


  /**
   * Grows the frame by its insets and shifts every child by the left and top inset after the peer
   * exists, because insets are only known then. Example: insets 4, 4, 23, 4 on a 600x419 frame
   * give 608x446, and a child at (0, 38) moves to (4, 61).
   */
  public void addNotify()
  {
    // Record the size of the window prior to calling parents addNotify.
    Dimension size = getSize();

    super.addNotify();

    // Without this early return, a second addNotify would grow the frame and shift the children
    // again.
    if (fComponentsAdjusted)
      return;

    // Adjust components according to the insets
    setSize(insets().left + insets().right + size.width, insets().top + insets().bottom + size.height);
    Component components[] = getComponents();
    for (int i = 0; i < components.length; i++)
    {
      Point p = components[i].getLocation();
      p.translate(insets().left, insets().top);
      components[i].setLocation(p);
    }
    // Set only after the whole adjustment, so an exception midway lets a later addNotify try
    // again.
    fComponentsAdjusted = true;
  }


  /**
   * Only hides and disposes the window; unlike miExit_ActionPerformed, it does no unregister or
   * session close and never exits the process.
   */
  void Frame1_WindowClosing(WindowEvent event)
  {

   hide();
   dispose();

  }


  /**
   * Menu and toolbar connect both go through connect_action, so there is one connect path.
   */
  void miConnect_ActionPerformed(ActionEvent event)
  {
    connect_action();
  }


  void tbConnect_mouseClicked(MouseEvent event)
  {
    connect_action();
  }


  /**
   * Connects and registers with the remote service, then updates the UI and starts a device scan.
   * Flags in sys_data record progress, so the catch block and the cleanup below can tell how far
   * it got: connected becomes 1 after OpenSession, registered becomes 1 after RegisterWithSP.
   */
  void connect_action()
  {
     DmiRegisterIN reg_in = new DmiRegisterIN();
     DmiRegisterOUT reg_out = new DmiRegisterOUT();

     // With command-line arguments the connection settings are already in sys_data, so connectOk
     // is forced to 1 and no dialog is shown.
     if ((aData != null) && (aData.cmdArgs)) {
         sys_data.connectOk = 1;
     }
     else
     {
       // The checks below read connectOk, rpcType, hostName and the proxy values from sys_data
       // once this dialog has been shown.
       ConnectDialog connDialog = new ConnectDialog(this,true);
       connDialog.setVisible(true);
     }

     // For rpcType 0 the host name is resolved only to report an unknown host; the connect attempt
     // below still runs, and its own lookup then fails into the connect error path.
     if(sys_data.rpcType == 0)
     {
        try
        {
           InetAddress.getByName(sys_data.hostName);
        }
        catch( UnknownHostException e )
        {
           String str = "Unknown Host = " +sys_data.hostName+ " Proxy = "+sys_data.proxyServer;
           msgBox mb = new msgBox(this,"error",true,MESSAGE.TYPE_ERROR,0,str);
           mb.setVisible(true);
        }
     }

     if(sys_data.connectOk == 1){
       try{
         // DMI connect command should be issued
          if( sys_data.rpcType == 1)
           {
             // rpcType 1 uses an ONC client aimed straight at the host with the DMI program number
             // and version; any other value, including 0, takes the else branch with a DCE client
             // through the proxy.
             InetAddress addr = InetAddress.getByName(sys_data.hostName);
             sys_data.clnt = new ONCClient(addr);
             // soTimeout is multiplied by 1000 before it is passed on, so a setting of 30 is
             // passed as 30000.
             sys_data.clnt.Initialize(null,0,sys_data.soTimeout*1000,SystemData.DMI_RPC_NUMBER,SystemData.DMI_RPC_VERSION);
           }
          else
           {
             InetAddress addr = InetAddress.getByName(sys_data.hostName);

             sys_data.clnt = new DCEClient(addr);
             // Only the DCE path resolves and uses the proxy server and port; the ONC path passes
             // null and 0 for them.
             InetAddress proxyAddr = InetAddress.getByName(sys_data.proxyServer);
             sys_data.clnt.Initialize(proxyAddr,sys_data.proxyPort,sys_data.soTimeout*1000,0,0);

           }

           sys_data.clnt.OpenSession();

           // connected is set only after OpenSession returns, so a throw from Initialize or
           // OpenSession leaves it 0 and the catch reports a connect error rather than a register
           // error.
           sys_data.connected = 1;
           // DMI Register command should be issued.
           sys_data.clnt.RegisterWithSP(reg_in,reg_out);
           sys_data.registered = 1;
           // The handle from registration is kept in sys_data for later calls such as getCid and
           // UnregisterFromSP.
           sys_data.handle = reg_out.handle.x;
       }catch(Exception e) {

          // connected still 0 means the session never opened, so state is reset and a connect
          // error shown; otherwise the session is open but registration failed.
          if(sys_data.connected == 0)
            {
              sys_data.reset_data();
             msgBox msg = new msgBox(this,"error",true,MESSAGE.TYPE_ERROR,0,MESSAGE.ERR_CONNECT);
             msg.setVisible(true);
          }
          else{
           msgBox msg = new msgBox(this,"error",true,MESSAGE.TYPE_ERROR,0,MESSAGE.ERR_REGISTER);
           msg.setVisible(true);
         }
       }
       // An open session without registration is closed and sys_data reset, so the UI block below
       // is skipped when reset_data clears connected.
       if((sys_data.connected == 1) && (sys_data.registered == 0))
       {
          try {
             sys_data.clnt.CloseSession();
          }catch(Exception e){
            msgBox msg = new msgBox(this,"error",true,MESSAGE.TYPE_ERROR,0,MESSAGE.ERR_DISCONNECT);
            msg.setVisible(true);
          }

          sys_data.reset_data();
        }
      }// connectOk == 1

    // Switches menus, toolbar, status icon and label to the connected state; this runs only while
    // a session is still open after the steps above.
    if(sys_data.connected == 1)
     {
        miDisconnect.setEnabled(true);
        miConnect.setEnabled(false);
        tbDisconnect.setEnabled(true);
        tbConnect.setEnabled(false);
        miRefresh.setEnabled(true);
        tbRefresh.setEnabled(true);
        try{
          imagePanel1.setImageURL(RelativeURL.getURL("gif/Tconnect.gif"));
        }catch(java.net.MalformedURLException exception){
        }catch(java.beans.PropertyVetoException e){
        }
        label1.setText("Connected to "+sys_data.hostName);
     }
     if ( sys_data.registered == 1)
      {
         // Registered: scan for devices
         tv_action();
      }

  }


  /**
   * Tears down in reverse order of connect_action, unregistering first and then closing the
   * session, with each step tried only if its flag is set. A failure in one step shows a message
   * but does not stop the next, and the UI is always returned to the disconnected state.
   */
  void  disconnect_action()
  {
         DmiUnregisterIN unreg_in = new DmiUnregisterIN();
         DmiUnregisterOUT unreg_out = new DmiUnregisterOUT();

         if( sys_data.registered == 1){
          try{
           // The handle saved by connect_action identifies this registration to the service.
           unreg_in.handle = sys_data.handle;
           sys_data.clnt.UnregisterFromSP(unreg_in,unreg_out);
           sys_data.registered = 0;
          }catch(Exception e){
            msgBox msg = new msgBox(this,"Warning",true,MESSAGE.TYPE_WARNING,0,MESSAGE.ERR_DEREGISTER);
            msg.setVisible(true);
          }
         }
         // When the close fails, connected stays 1 until reset_data below runs, but the UI is
         // still switched to disconnected.
         if(sys_data.connected == 1)
          {
            try{
              sys_data.clnt.CloseSession();
              sys_data.connected = 0;
            }catch(Exception e){
              msgBox msg = new msgBox(this,"error",true,MESSAGE.TYPE_ERROR,0,MESSAGE.ERR_DISCONNECT);
              msg.setVisible(true);
            }
          }
         sys_data.reset_data();
         // After the reset, command-line values are read again so a later connect_action, which
         // skips the dialog when cmdArgs is set, still has the host and protocol.
         if((aData != null) && (aData.cmdArgs)) {
              sys_data.readCmdLineValues(aData);
        }
         // The tree redraw is stopped, the tree cleared and the right panel reset to its default,
         // so nothing from the previous host stays visible.
         timer1.stop();
         treeView1.clear();
         rhsPanel.setVisible(false);
         // Re-enables connect and disables the session actions, the reverse of the connected
         // branch in connect_action.
         miConnect.setEnabled(true);
         miDisconnect.setEnabled(false);
         tbDisconnect.setEnabled(false);
         tbConnect.setEnabled(true);
         miRefresh.setEnabled(false);
         tbRefresh.setEnabled(false);
         try{
              imagePanel1.setImageURL(RelativeURL.getURL("gif/Tdscnnct.gif"));
         }catch(java.net.MalformedURLException exception){
         }catch(java.beans.PropertyVetoException e){
         }
         label1.setText("Disconnected");
         // Runs after the reset so the right panel shows its default content, not the last
         // selected adapter or device.
         rhsPanel.ShowDefault();
  }


  void tbDisconnect_mouseClicked(MouseEvent event)
  {
    disconnect_action();
  }


  void miDisconnect_ActionPerformed(ActionEvent event)
  {
    disconnect_action();
  }


  /**
   * With an open session, a QuitDialog asks first and the exit goes ahead only when it leaves
   * sys_data.quit at 1; otherwise nothing happens. Without a session the frame closes at once.
   */
  void miExit_ActionPerformed(ActionEvent event)
  {
    if( sys_data.connected == 1)
    {
       QuitDialog qd = new QuitDialog(this,true);
       qd.setVisible(true);
       // Any other quit value cancels the exit, keeping the session and window as they are.
       if(sys_data.quit == 1)
        {
            if( sys_data.registered == 1){
              try{
                DmiUnregisterIN unreg_in = new DmiUnregisterIN();
                DmiUnregisterOUT unreg_out = new DmiUnregisterOUT();
                unreg_in.handle = sys_data.handle;
                sys_data.clnt.UnregisterFromSP(unreg_in,unreg_out);
                sys_data.registered = 0;
              }catch(Exception e){
                 msgBox msg = new msgBox(this,"Warning",true,MESSAGE.TYPE_WARNING,0,MESSAGE.ERR_DEREGISTER);
                 msg.setVisible(true);
              }
            }

	    // The session is closed whether or not unregistering succeeded; a failure here only shows
	    // an error before the window goes away.
	    try{
		 sys_data.clnt.CloseSession();
                 sys_data.connected = 0;
            }catch(Exception e){
              msgBox msg = new msgBox(this,"error",true,MESSAGE.TYPE_ERROR,0,MESSAGE.ERR_DISCONNECT);
              msg.setVisible(true);
            }
            sys_data.reset_data();
            hide();
            dispose();
            // The process exits only when launched with command-line arguments; otherwise the
            // frame is just disposed.
            if((aData != null) && aData.cmdArgs)
             System.exit(0);
          }
    }
    else {
            // No session is open, so there is nothing to tear down before closing.
            hide();
            dispose();
            if((aData != null) && aData.cmdArgs)
             System.exit(0);
         }

  }


   /**
    * Opens a non-modal progress dialog and starts the device rescan in it; this is the shared path
    * for the Rescan menu item, the toolbar button and the end of a successful connect.
    */
   void tv_action() {

    TvDialog tvDialog = new TvDialog(this,"Scanning for devices...",false);
    tvDialog.show();
    tvDialog.setVisible(true);
    // Called after the dialog is made visible, so the progress display can appear while the rescan
    // runs.
    tvDialog.doRescanWithProgress();
   }

   /**
    * Rebuilds the tree from tv_data: one root, a child per adapter and under each adapter its
    * devices. It then selects the root, fills the right panel for it and starts the redraw timer;
    * tv_data.num_cntrl and each cntrl.num_dev must not exceed their arrays.
    */
   void GetTv()
   {
   String cmd_str=null;
   DevData dev;
   CntrlData cntrl;


   /* Add the root of the tree (LSI Storage) */

   DftData rootData = new DftData();
   // The root carries a plain DftData object, so selecting it takes the default branch in
   // treeView1_itemStateChanged.
   TreeNode root = new TreeNode("LSI Storage",bImage.tvRootImage, bImage.tvRootImage, treeView1);

   root.setDataObject(rootData);
   treeView1.clear();
   treeView1.append(root);
   String sp = " ";


   /* Add the first level (Adapters) */

   for(int i=0;i<tv_data.num_cntrl;i++) {
      cntrl = tv_data.cntrls[i];
      // Adapter labels are the index, a space and the model, so index 0 with model "X" gives "0
      // X".
      cmd_str= String.valueOf(cntrl.Cntrl)+sp+cntrl.Model;
      TreeNode node1 = new TreeNode(cmd_str,bImage.tvCtrlImage ,bImage.tvCtrlImage,treeView1);
      node1.setDataObject(cntrl);
      treeView1.addChild(node1,root);
       for(int j=0;j<cntrl.num_dev;j++)
       {
          dev = tv_data.cntrls[i].DevList[j];
          // Device labels are id, colon, LUN, space and manufacturer, so id 3, LUN 0 and
          // manufacturer "Vendor" give "3:0 Vendor".
          cmd_str=String.valueOf(dev.ScsiId)+":"+dev.Lun+sp+dev.Manufacturer;
          // dev.Type indexes the tree image array, so it must be a valid index into
          // bImage.tvDevImage.
          TreeNode node2 = new TreeNode(cmd_str,bImage.tvDevImage[dev.Type],bImage.tvDevImage[dev.Type],treeView1);
          node2.setDataObject(dev);
          treeView1.addChild(node2,node1);
       }
	// Three toggles leave the node flipped once from its starting state, the same as a single
	// toggle.
	node1.toggle();
	node1.toggle();
	node1.toggle();
   }
    /* Finished adding LSI devices */

   treeView1.repaint(1L); // wait time 1
   // Forces a repaint of the tree once all nodes are in, before the right panel is shown.
   treeView1.triggerRedraw();
   rhsPanel.setVisible(true);
   // As with each adapter, three toggles of the root leave it flipped once.
   treeView1.getRootNode().toggle();
   treeView1.getRootNode().toggle();
   treeView1.getRootNode().toggle();
   treeView1.setSelectedNode(treeView1.getRootNode());
   treeView1.setSelectedNode(treeView1.getRootNode());
   // Clears the right panel before it is filled for the selected root.
   rhsPanel.reset();

   // Called directly with a null event; the handler never reads the event, so the right panel is
   // filled for the root as if the user had selected it.
   treeView1_itemStateChanged(null);

   // Started last so the collapse/expand cycles in timer1_TimerEvent act on the finished tree.
   timer1.start();
   }


  /**
   * Refills the right panel for the selected node. The node's data object decides the branch: an
   * adapter shows adapter tabs with a status image, chip image and fields; a device shows device
   * tabs with its images; anything else shows the default panel. Any selection also stops the
   * redraw timer.
   */
  void treeView1_itemStateChanged(ItemEvent event)
  {
    rhsPanel.reset();
    TreeNode node =  treeView1.getSelectedNode();
    // Every node's data object must be a TreeDataObject, or this cast throws.
    TreeDataObject data = (TreeDataObject)node.getDataObject();
    // A selection stops the collapse/expand cycling so it cannot disturb the user's chosen node.
    if(timer1.isEnabled())
      timer1.stop();
    if(data.getObjectType() == TreeDataObject.TYPE_CTLR)
    {
	int isGood = 0;
        CntrlData cntrlData = (CntrlData)node.getDataObject();
        rhsPanel.hbaPanel.setPtr(this,data,sys_data);
        rhsPanel.ShowAdapterTabs();
        csPanel csP = rhsPanel.hbaPanel.cs;

        // Status 3 picks the OK image, any status except 5 and 6 the warning image, and 5 or 6 the
        // error image.
        if(cntrlData.Status == 3)
        try {
            csP.csStatusImage.setImageURL(RelativeURL.getURL("gif/SdevOK.gif"));
           }catch (java.net.MalformedURLException exception){
           }
       catch (java.beans.PropertyVetoException e)
           {
           }
        else if(cntrlData.Status != 5 && cntrlData.Status != 6)
        try {
            csP.csStatusImage.setImageURL(RelativeURL.getURL("gif/SdevWarn.gif"));
           }catch (java.net.MalformedURLException exception){
           }
       catch (java.beans.PropertyVetoException e)
           {
           }
        else
        try {
            csP.csStatusImage.setImageURL(RelativeURL.getURL("gif/SdevErr.gif"));
           }catch (java.net.MalformedURLException exception){
           }
       catch (java.beans.PropertyVetoException e)
           {
           }

            // Chip images are picked by case-insensitive substring match in listed order, and
            // isGood makes the first match win. A model "53C875E" matches "875" and gets
            // Chip875E.gif; a model matching none of the entries falls through to Unlisted.gif.
            if((isGood == 0)&&(isInStr(cntrlData.Model,"810")))
            {
            try {
                 isGood=1;
                 csP.csImageViewer.setImageURL(RelativeURL.getURL("gif/Chip810A.gif"));
               }catch (java.net.MalformedURLException exception){
               }
            catch (java.beans.PropertyVetoException e)
               {
               }
            }
            if((isGood == 0)&&(isInStr(cntrlData.Model,"815")))
            {
            try {
                 isGood=1;
                 csP.csImageViewer.setImageURL(RelativeURL.getURL("gif/Chip815.gif"));
               }catch (java.net.MalformedURLException exception){
               }
            catch (java.beans.PropertyVetoException e)
               {
               }
            }
            if((isGood == 0)&&(isInStr(cntrlData.Model,"820")))
            {
            try {
                 isGood=1;
                 csP.csImageViewer.setImageURL(RelativeURL.getURL("gif/Chip820.gif"));
               }catch (java.net.MalformedURLException exception){
               }
            catch (java.beans.PropertyVetoException e)
               {
               }
            }
            if((isGood == 0)&&(isInStr(cntrlData.Model,"825")))
            {
            try {
                 isGood=1;
                 csP.csImageViewer.setImageURL(RelativeURL.getURL("gif/Chip825.gif"));
               }catch (java.net.MalformedURLException exception){
               }
            catch (java.beans.PropertyVetoException e)
               {
               }
            }
            if((isGood == 0)&&(isInStr(cntrlData.Model,"860")))
            {
            try {
                 isGood=1;
                 csP.csImageViewer.setImageURL(RelativeURL.getURL("gif/Chip860E.gif"));
               }catch (java.net.MalformedURLException exception){
               }
            catch (java.beans.PropertyVetoException e)
               {
               }
             }
            if((isGood == 0)&&(isInStr(cntrlData.Model,"865")))
            {
            try {
                 isGood=1;
                 csP.csImageViewer.setImageURL(RelativeURL.getURL("gif/Chip865.gif"));
               }catch (java.net.MalformedURLException exception){
               }
            catch (java.beans.PropertyVetoException e)
               {
               }
             }
            if((isGood == 0)&&(isInStr(cntrlData.Model,"875")))
            {
            try {
                 isGood=1;
                 csP.csImageViewer.setImageURL(RelativeURL.getURL("gif/Chip875E.gif"));
               }catch (java.net.MalformedURLException exception){
               }
            catch (java.beans.PropertyVetoException e)
               {
               }
             }
            if((isGood == 0)&&(isInStr(cntrlData.Model,"876E")))
            {
            try {
                 isGood=1;
                 csP.csImageViewer.setImageURL(RelativeURL.getURL("gif/Chip876E.gif"));
               }catch (java.net.MalformedURLException exception){
               }
            catch (java.beans.PropertyVetoException e)
               {
               }
             }
            if((isGood == 0)&&(isInStr(cntrlData.Model,"885")))
            {
            try {
                 isGood=1;
                 csP.csImageViewer.setImageURL(RelativeURL.getURL("gif/Chip885.gif"));
               }catch (java.net.MalformedURLException exception){
               }
            catch (java.beans.PropertyVetoException e)
               {
               }
             }
            if((isGood == 0)&&(isInStr(cntrlData.Model,"895")))
            {
            try {
                 isGood=1;
                 csP.csImageViewer.setImageURL(RelativeURL.getURL("gif/Chip895.gif"));
               }catch (java.net.MalformedURLException exception){
               }
            catch (java.beans.PropertyVetoException e)
               {
               }
             }
            if((isGood == 0)&&(isInStr(cntrlData.Model,"896")))
            {
            try {
                 isGood=1;
                 csP.csImageViewer.setImageURL(RelativeURL.getURL("gif/Chip896.gif"));
               }catch (java.net.MalformedURLException exception){
               }
            catch (java.beans.PropertyVetoException e)
               {
               }
             }
            if((isGood == 0)&&(isInStr(cntrlData.Model,"1510")))
             {
            try {
                 isGood=1;
                 csP.csImageViewer.setImageURL(RelativeURL.getURL("gif/Chip1510.gif"));
               }catch (java.net.MalformedURLException exception){
               }
            catch (java.beans.PropertyVetoException e)
               {
               }
             }

	   // isGood still 0 means no listed substring matched, so the generic image is used.
	   if(isGood == 0){
             isGood = 1;
            try {
                 csP.csImageViewer.setImageURL(RelativeURL.getURL("gif/Unlisted.gif"));
               }catch (java.net.MalformedURLException exception){
               }
            catch (java.beans.PropertyVetoException e)
               {
               }
	   }

           // Text fields are filled after the images; MaxSpeed and MaxWidth get unit suffixes, so
           // 40 and 16 show as "40 MBps" and "16 bits".
           csP.csTitleLabel.setText(cntrlData.Manufacturer+" "+cntrlData.Model);
           csP.csManufacturerValue.setText(cntrlData.Manufacturer);
           csP.csModelValue.setText(cntrlData.Model);
           csP.csRevisionValue.setText(cntrlData.Revision);
           csP.csIndexValue.setText(String.valueOf(cntrlData.Cntrl));
           csP.csAddrValue.setText(cntrlData.ScsiId);
           csP.csSpeedValue.setText(String.valueOf(cntrlData.MaxSpeed)+" MBps");
           csP.csWidthValue.setText(String.valueOf(cntrlData.MaxWidth)+" bits");
     }
    else if(data.getObjectType() == TreeDataObject.TYPE_DEV)
    {
       // devData.Type indexes both bImage.bigImage and bImage.Image32, so it must be a valid index
       // into both.
       DevData devData = (DevData)node.getDataObject();
       rhsPanel.devicePanel.setPtr(this,data,sys_data);
       rhsPanel.ShowDeviceTabs();
       // The large device image is set directly as an Image, while the small ones below are loaded
       // by the path found in Image32.
       try { rhsPanel.devicePanel.ds.dsImageViewer.setImage(bImage.bigImage[devData.Type]);
             rhsPanel.devicePanel.ds.dsImageViewer.repaint();
        }
      catch (PropertyVetoException e){ }

      try {
            rhsPanel.devicePanel.ds.imageViewer1.setImageURL(RelativeURL.getURL(bImage.Image32[devData.Type]));
            rhsPanel.devicePanel.ds.imageViewer1.repaint();
      }catch (java.net.MalformedURLException exception){
      }catch (java.beans.PropertyVetoException e){
      }

      // Fills the device fields after the panel has been pointed at this node's data through
      // setPtr.
      rhsPanel.devicePanel.ds.showData();

      try { rhsPanel.devicePanel.dd.imageViewer1.setImageURL(RelativeURL.getURL(bImage.Image32[devData.Type]));
            rhsPanel.devicePanel.dd.imageViewer1.repaint();
      }catch (java.net.MalformedURLException exception){
      }catch (java.beans.PropertyVetoException e){
      }

   }
   else
   {
       // Root and other non-adapter, non-device nodes get the default panel, pointed at this
       // node's data.
       rhsPanel.dPanel.setPtr(this,data,sys_data);
       rhsPanel.ShowDefault();
   }
  }


  void miRefresh_ActionPerformed(ActionEvent event)
  {
    tv_action();
  }


  /**
   * Asks the service for components of one class, starting from the first and allowing up to 5 per
   * reply, and keeps the id of the first returned in sys_data.cid. Needs a registered session for
   * the handle; any client failure, or an empty list (ArrayIndexOutOfBoundsException), is thrown
   * to the caller.
   */
  public void getCid() throws Exception
  {

  DmiListComponentsByClassIN listComponentsByClassIN = new DmiListComponentsByClassIN();
  DmiListComponentsByClassOUT listComponentsByClassOUT = new DmiListComponentsByClassOUT();

   listComponentsByClassIN.handle = sys_data.handle;
   listComponentsByClassIN.requestMode = new DmiRequestMode();
   listComponentsByClassIN.requestMode.value = DmiRequestMode.DMI_FIRST;
   listComponentsByClassIN.maxCount = 5;
   listComponentsByClassIN.getPragma = 1;
   listComponentsByClassIN.getDesc = 1;
   listComponentsByClassIN.compId =0;
   listComponentsByClassIN.keyList = null;
   listComponentsByClassIN.className.str = new DmiString();
   listComponentsByClassIN.className.str.body = "SELTAVO|Seltavo Smart Device|001";
   // The size field is set from the body's length, so the two always agree.
   listComponentsByClassIN.className.str.size = listComponentsByClassIN.className.str.body.length();

   // The command code is passed as a short together with the request and response objects; the
   // response is filled in place.
   sys_data.clnt.ExecCmd((short)518,listComponentsByClassIN,listComponentsByClassOUT);

   DmiComponentInfo[]list = listComponentsByClassOUT.componentList.list;

   // Only the first entry is used even if more components are returned.
   sys_data.cid = list[0].id;
  }


  void tbRefresh_actionPerformed(ActionEvent event)
  {
     tv_action();
  }


  void miAbout_ActionPerformed(ActionEvent event)
  {
    AboutDialog ad = new AboutDialog(this,true);
    ad.setVisible(true);
  }


  /**
   * Menu and toolbar preferences each open their own new PrefDialog, the same dialog show() uses
   * when the INI read fails.
   */
  void miPreferences_ActionPerformed(ActionEvent event)
  {
    PrefDialog pd = new PrefDialog(this,true);
    pd.setVisible(true);
  }


  void tbPref_actionPerformed(ActionEvent event)
  {
    PrefDialog pd = new PrefDialog(this,true);
    pd.setVisible(true);
  }


  /**
   * Opens help.htm relative to the applet's document base in a browser window named "Help". Any
   * exception, including a null applet from Context, shows a warning instead.
   */
  void tbHelp_actionPerformed(ActionEvent event)
  {
    if(aData != null) {
      Applet app = aData.theApplet;
      try {
        app.getAppletContext().showDocument(new URL(app.getDocumentBase(), "help.htm"),"Help");
      } catch (Exception e) {
        msgBox mbox = new msgBox(this,true,MESSAGE.TYPE_WARNING,MESSAGE.ERR_NO_HELP);
        mbox.setVisible(true);
      }
    } else {
      // Without aData the applet is looked up through Context; a null result fails inside the try
      // and reaches the warning.
      Applet app1 = Context.getApplet();
      try {
        app1.getAppletContext().showDocument(new URL(app1.getDocumentBase(),"help.htm"),"Help");
      } catch (Exception e) {
        msgBox mbox = new msgBox(this,true,MESSAGE.TYPE_WARNING,MESSAGE.ERR_NO_HELP);
        mbox.setVisible(true);
      }
    }
  }


  /**
   * Case-insensitive substring test used for chip model matching: it tries each start offset of
   * str1 with regionMatches and stops at the first hit. Example: "sym53c875" with "875" matches at
   * offset 6; an empty str1 returns false, and an empty str2 matches at offset 0 when str1 is not
   * empty.
   */
  boolean isInStr(String str1,String str2)
  {
    boolean resp = false;
    int ltxt = str1.length();
    int lsub = str2.length();
    // regionMatches returns false when the region runs past the end of str1, so late offsets fail
    // without an exception.
    for(int i=0;i<ltxt;i++) {
      resp=str1.regionMatches(true,i,str2,0,lsub);
      if(resp) break;
    }
    return(resp);
  }


  /**
   * Sets the tree's cursor to the default arrow whenever the mouse enters it.
   */
  void treeView1_mouseEntered(MouseEvent event)
  {
     treeView1.setCursor(Cursor.getPredefinedCursor(Cursor.DEFAULT_CURSOR));
  }


  void miIconLegend_ActionPerformed(ActionEvent event)
  {
     LegendDialog ld =new LegendDialog(this,true);
     ld.setVisible(true);
  }


  void miHelpTopics_ActionPerformed(ActionEvent event)
  {
    // As in the toolbar help, without aData the applet is found through Context.
    Applet app = (aData != null) ? aData.theApplet : Context.getApplet();
    try {
         app.getAppletContext().showDocument(new URL(app.getDocumentBase(), "help.htm"),"Help");
       } catch (Exception e) {
         msgBox mbox = new msgBox(this,true,MESSAGE.TYPE_WARNING,MESSAGE.ERR_NO_HELP);
         mbox.setVisible(true);
        }
  }


  /**
   * Mouse adapter holding an explicit reference to the frame; clicks are routed for the connect
   * and disconnect image buttons, and mouse entry for the tree only.
   */
  class SymMouse extends MouseAdapter
  {
    public void mouseClicked(MouseEvent event)
    {
      Object object = event.getSource();
      if (object == owner.tbConnect)
        owner.tbConnect_mouseClicked(event);
      else if (object == owner.tbDisconnect)
        owner.tbDisconnect_mouseClicked(event);
    }
    public void mouseEntered(MouseEvent event)
    {
      Object object = event.getSource();
      if (object == owner.treeView1)
        owner.treeView1_mouseEntered(event);
    }
    SymMouse(Frame1 adaptee)
    {
      owner = adaptee;
    }
    private Frame1 owner;
  }


  /**
   * Routes action events by comparing the source with each widget in turn, using identity; an
   * event from any other source is ignored.
   */
  class SymAction implements ActionListener
  {
    public void actionPerformed(ActionEvent event)
    {
      Object object = event.getSource();
      if (object == miConnect)
        miConnect_ActionPerformed(event);
      else if (object == miDisconnect)
        miDisconnect_ActionPerformed(event);
      else if (object == miExit)
        miExit_ActionPerformed(event);
      else if (object == miRefresh)
        miRefresh_ActionPerformed(event);
      else if (object == tbRefresh)
        tbRefresh_actionPerformed(event);
      else if (object == miAbout)
        miAbout_ActionPerformed(event);
      else if (object == miPreferences)
        miPreferences_ActionPerformed(event);
      else if (object == tbPref)
        tbPref_actionPerformed(event);
      else if (object == tbHelp)
        tbHelp_actionPerformed(event);
      else if (object == miIconLegend)
        miIconLegend_ActionPerformed(event);
      else if (object == miHelpTopics)
        miHelpTopics_ActionPerformed(event);
      else if (object == timer1)
        timer1_TimerEvent(event);
    }
  }


  /**
   * Sends the frame's own window closing event to Frame1_WindowClosing.
   */
  class SymWindow extends WindowAdapter
  {
    public void windowClosing(WindowEvent event)
    {
      Object object = event.getSource();
      if (object == owner)
        owner.Frame1_WindowClosing(event);
    }
    SymWindow(Frame1 adaptee)
    {
      owner = adaptee;
    }
    private Frame1 owner;
  }


  /**
   * Forwards tree selection changes so the right panel follows the selected node.
   */
  class SymItem implements ItemListener
  {
    public void itemStateChanged(ItemEvent event)
    {
      Object object = event.getSource();
      if (object == treeView1)
        treeView1_itemStateChanged(event);
    }
  }


  /**
   * Collapses and expands the root to redraw the tree, then restarts the timer while timerCount is
   * 30 or less. From 0, that gives 31 restarts (counts 0 to 30); at 31 the counter goes back to 0
   * and the timer is not restarted.
   */
  void timer1_TimerEvent(ActionEvent event)
  {
       treeView1.getRootNode().collapse();
       treeView1.getRootNode().expand();

    // timerCount keeps its value when the timer is stopped elsewhere, so a later GetTv continues
    // counting from there.
    if(timerCount <=30) {
	timer1.start();
	timerCount++;
    } else {timerCount =0;}
  }


}
