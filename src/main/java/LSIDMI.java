/*
 * Applet entry point that opens the Mass Storage DMI Browser frame. init builds two cards, a
 * launch button and an "Applet Running" label. It then requests browser privileges, stores itself
 * in the shared AppletData and fills that object from the applet parameters through
 * ParseCommandLine. When both MachineName and RpcType are given, the frame opens at once and the
 * label shows. Otherwise the button shows, and each accepted click opens a new frame.
 */
import java.applet.Applet;
import java.awt.Button;
import java.awt.CardLayout;
import java.awt.Color;
import java.awt.Font;
import java.awt.Label;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import netscape.security.PrivilegeManager;

import symantec.itools.lang.Context;

public class LSIDMI extends java.applet.Applet {
    /**
     * Holds a back reference to this applet, the parsed parameter values, and the cmdErr, cmdArgs
     * and acceptClick flags.
     */
    public AppletData aData = new AppletData();
    Button button1;
    Label label1;
    
    public void init() {
        symantec.itools.lang.Context.setApplet(this);
        setLayout(new CardLayout(0,0));
        setSize(224,50);
        setBackground(new Color(12632256));
        button1 = new Button();
        button1.setLabel("Launch LSI DMI Browser");
        button1.setBounds(0,0,224,50);
        button1.setFont(new Font("Dialog", Font.BOLD, 12));
        button1.setBackground(new Color(12632256));
        add("card1",button1);
        label1 = new Label("Applet Running",Label.CENTER);
        label1.setBounds(0,0,224,50);
        add("card3",label1);
        
        SymAction lSymAction = new SymAction();
        button1.addActionListener(lSymAction);
                
                // The three privileges are requested before the parameters are read and before any
                // frame is opened.
                netscape.security.PrivilegeManager.enablePrivilege( "UniversalFileRead" );
                netscape.security.PrivilegeManager.enablePrivilege( "UniversalFileWrite" );
                netscape.security.PrivilegeManager.enablePrivilege( "UniversalConnect" );
                
                aData.theApplet = this;
                
                // Parse the parameters from the browser
                aData.cmdErr = ParseCommandLine();
                // Only presence is tested here: with MachineName "srv" and RpcType "xyz", cmdErr
                // gains 0x40 but cmdArgs is still true and the frame opens.
                if (aData.machineName == null || aData.rpcType == null) {
                        aData.cmdArgs = false;
                }
                else {
                        aData.cmdArgs = true;
                }
                // Exactly one card is made visible: the button when parameters are missing, the
                // label when the frame opens automatically.
                button1.setVisible(!aData.cmdArgs);
                label1.setVisible(aData.cmdArgs);
                
                // launch DMI Browser frame                
                if (aData.cmdArgs){
                        Frame1 frame = new Frame1("Mass Storage DMI Browser");
                        frame.setVisible(true);
                }
    }
    
    void button1_ActionPerformed(java.awt.event.ActionEvent event){
        // acceptClick is cleared while the frame is built and set again after setVisible returns;
        // a click that arrives while it is false is dropped.
        if (!aData.acceptClick)
                return;
        
        aData.acceptClick = false;      
        Frame1 frame = new Frame1("Mass Storage DMI Browser");
        frame.setVisible(true);
        aData.acceptClick = true;
    }
    
    class SymAction implements java.awt.event.ActionListener {
        public void actionPerformed(java.awt.event.ActionEvent event) {
            Object object = event.getSource();
            if (object == button1)
                button1_ActionPerformed(event);
        }
    }
    
    // Returns a bit mask of the parameters that were missing or invalid
    public int ParseCommandLine(){
        // Each parameter owns one bit, and a number that Integer.parseInt rejects sets the same
        // bit as a missing one, so ProxyPort "abc" adds 0x02 and leaves proxyPort unchanged. With
        // no parameters at all the result is 0xBF, every bit except 0x40, which is set only when
        // RpcType is present but is neither "onc" nor "dce" in any letter case.
        String arg;
        int cmdErr = 0;
        
        if ((aData.proxyServer = getParameter("ProxyServer")) == null)
                cmdErr |= 0x01;   
        
        if ((arg = getParameter("ProxyPort")) == null)
                cmdErr |= 0x02;
        else    {
                try {
                        aData.proxyPort = Integer.parseInt(arg);
                }
                catch (Exception e) {
                        cmdErr |= 0x02;
                }
        }        
        
        if ((arg = getParameter("SocketTimeout")) == null)
                cmdErr |= 0x04;
        else {
                try    {
                        aData.socketTimeout = Integer.parseInt(arg);
                        }
                catch (Exception e) {
                        cmdErr |= 0x04;
                }
        }
        // Protocol
        if ((aData.protocol = getParameter("Protocol")) == null)
                cmdErr |= 0x08;  
        // MachineName
        if ((aData.machineName = getParameter("MachineName")) == null)
                cmdErr |= 0x10;                
        // RpcType
        if ((aData.rpcType = getParameter("RpcType")) == null)
                cmdErr |= 0x20;
        else{
                if (!(aData.rpcType.equalsIgnoreCase("onc")) && !(aData.rpcType.equalsIgnoreCase("dce")))
                        cmdErr |= 0x40;
        }
        // DisableFileWrite        
        if ((arg = getParameter("DisableFileWrite")) == null){
                // An absent DisableFileWrite defaults the flag to false and still sets 0x80; any
                // value other than true or false also sets 0x80 but leaves the flag unchanged.
                aData.disableFileWrite = false;
                cmdErr |= 0x80;
        }
        else{
                if (arg.equalsIgnoreCase("true"))
                        aData.disableFileWrite = true;
                else if (arg.equalsIgnoreCase("false"))
                        aData.disableFileWrite = false;
                else{
                        cmdErr |= 0x80;
                }
        }
        
        return cmdErr;
    }
}
