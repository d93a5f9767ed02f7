/*
 * Icon legend dialog that explains the status pictures. Two beveled panels hold small image panels
 * and labels for the operational states and the removable-media states, and an OK button sits
 * below them. All components are placed with absolute bounds under a null layout, so addNotify
 * shifts them by the window insets once the peer exists. Showing the dialog centers it over its
 * parent. The OK button and the window close box both only hide it, so the same instance can be
 * shown again.
 */
import java.awt.Button;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.PropertyVetoException;
import java.net.MalformedURLException;

import symantec.itools.awt.BorderPanel;
import symantec.itools.awt.ImagePanel;
import symantec.itools.net.RelativeURL;

public class LegendDialog extends Dialog {
        /**
         * Set once addNotify has applied the inset shift, so a later addNotify does not grow the
         * dialog or move the components a second time.
         */
        boolean fComponentsAdjusted = false;
        BorderPanel borderPanel2;
        Label label4;
        Label label6;
        Label label7;
        ImagePanel imagePanel4;
        ImagePanel imagePanel5;
        Label label1;
        Label label2;
        BorderPanel borderPanel1;
        Label label3;
        ImagePanel imagePanel2;
        Label label5;
        ImagePanel imagePanel1;
        ImagePanel imagePanel3;
        Button okButton;
    
    public LegendDialog(Frame parent, boolean modal) {
        super(parent, modal);
        // With a null layout every child keeps the bounds set below; children of the two
        // BorderPanels are positioned relative to their panel, not to the dialog.
        setLayout(null);
        setVisible(false);
        setSize(299,313);
        setBackground(new Color(12632256));
        borderPanel2 = new BorderPanel();
        try {
            borderPanel2.setBevelStyle(0);
        } catch (PropertyVetoException e) { }
        borderPanel2.setLayout(null);
        // The media-state panel starts just below the operational-state panel, whose bounds end at
        // y=137.
        borderPanel2.setBounds(1,141,297,102);
        add(borderPanel2);
        label4 = new Label("Removable Media State:");
        label4.setBounds(1,1,177,20);
        label4.setFont(new Font("Dialog", Font.BOLD, 12));
        borderPanel2.add(label4);
        label6 = new Label("Media Loaded");
        label6.setBounds(42,22,233,23);
        borderPanel2.add(label6);
        label7 = new Label("No Media Present");
        label7.setBounds(41,49,233,23);
        borderPanel2.add(label7);
        imagePanel4 = new ImagePanel();
        try {
            // A MalformedURLException or PropertyVetoException is swallowed here and in each image
            // block below, leaving that panel without its image while the rest of the dialog is
            // still built.
            imagePanel4.setImageURL(symantec.itools.net.RelativeURL.getURL("gif/Smedout.gif"));
        } catch (java.net.MalformedURLException e) { 
        } catch (PropertyVetoException e) { }
        try {
            imagePanel4.setStyle(3);
        } catch (PropertyVetoException e) { }
        imagePanel4.setLayout(null);
        imagePanel4.setBounds(13,53,17,20);
        borderPanel2.add(imagePanel4);
        imagePanel5 = new ImagePanel();
        try {
            imagePanel5.setImageURL(symantec.itools.net.RelativeURL.getURL("gif/Smedin.gif"));
        } catch (java.net.MalformedURLException e) { 
        } catch (PropertyVetoException e) { }
        try {
            imagePanel5.setStyle(3);
        } catch (PropertyVetoException e) { }
        imagePanel5.setLayout(null);
        imagePanel5.setBounds(13,26,17,20);
        borderPanel2.add(imagePanel5);
        label1 = new Label("OK");
        // label1 and label2 are added to the dialog itself, not to borderPanel1, so their
        // coordinates are in dialog space even though they fall inside that panel's area.
        label1.setBounds(50,39,233,23);
        add(label1);
        label2 = new Label("Information, Non Critical Error");
        label2.setBounds(50,69,233,23);
        add(label2);
        borderPanel1 = new BorderPanel();
        try {
            borderPanel1.setBevelStyle(0);
        } catch (PropertyVetoException e) { }
        borderPanel1.setLayout(null);
        borderPanel1.setBounds(1,0,297,137);
        add(borderPanel1);
        label3 = new Label("Operational State:");
        label3.setBounds(1,1,196,20);
        label3.setFont(new Font("Dialog", Font.BOLD, 12));
        borderPanel1.add(label3);
        imagePanel2 = new ImagePanel();
        try {
            imagePanel2.setImageURL(symantec.itools.net.RelativeURL.getURL("gif/SdevWarn.gif"));
        } catch (java.net.MalformedURLException e) { 
        } catch (PropertyVetoException e) { }
        try {
            imagePanel2.setStyle(3);
        } catch (PropertyVetoException e) { }
        imagePanel2.setLayout(null);
        imagePanel2.setBounds(12,60,17,20);
        borderPanel1.add(imagePanel2);
        label5 = new Label("Critical Error, Non-Recoverable Error");
        label5.setBounds(40,85,233,23);
        borderPanel1.add(label5);
        imagePanel1 = new ImagePanel();
        try {
            imagePanel1.setImageURL(symantec.itools.net.RelativeURL.getURL("gif/SdevOK.gif"));
        } catch (java.net.MalformedURLException e) { 
        } catch (PropertyVetoException e) { }
        try {
            imagePanel1.setStyle(3);
        } catch (PropertyVetoException e) { }
        imagePanel1.setLayout(null);
        imagePanel1.setBounds(12,32,17,20);
        borderPanel1.add(imagePanel1);
        imagePanel3 = new ImagePanel();
        try {
            imagePanel3.setImageURL(symantec.itools.net.RelativeURL.getURL("gif/SdevErr.gif"));
        } catch (java.net.MalformedURLException e) { 
        } catch (PropertyVetoException e) { }
        try {
            imagePanel3.setStyle(3);
        } catch (PropertyVetoException e) { }
        imagePanel3.setLayout(null);
        imagePanel3.setBounds(12,88,17,20);
        borderPanel1.add(imagePanel3);
        okButton = new Button();
        okButton.setLabel("OK");
        okButton.setBounds(103,256,100,32);
        add(okButton);
        
        // The three-argument constructor replaces this title afterwards.
        setTitle("Icon Legend");
        addWindowListener(new SymWindow(this));
        SymAction lSymAction = new SymAction();
        okButton.addActionListener(lSymAction);
    }
    
    public void addNotify() {
        // Size is read before super.addNotify and then grown by the insets. For the 299x313 dialog
        // with left 4, right 4, top 23 and bottom 4, the window becomes 307x340 and each direct
        // child moves 4 right and 23 down. Children of the BorderPanels stay put, because only the
        // dialog's own getComponents list is walked.
        Dimension size = getSize();
        super.addNotify();
        if (fComponentsAdjusted) return;
        setSize(insets().left + insets().right + size.width, insets().top + insets().bottom + size.height);
        Component[] components = getComponents();
        for (int i = 0; i < components.length; i++) {
            Point location = components[i].getLocation();
            location.translate(insets().left, insets().top);
            components[i].setLocation(location);
        }
        fComponentsAdjusted = true;
    }
    
    public LegendDialog(Frame parent, String title, boolean modal) {
        this(parent, modal);
        setTitle(title);
    }
    
    public void setVisible(boolean b) {
        if (b) {
            // Centering uses integer division: over a parent at (100,50) sized 600x400, the
            // 299x313 dialog goes to x=100+301/2=250 and y=50+87/2=93. A dialog larger than its
            // parent gets a negative offset and starts left of or above it.
            Rectangle bl = getParent().getBounds();
            Rectangle bd = getBounds();
            setLocation(bl.x + (bl.width - bd.width) / 2, bl.y + (bl.height - bd.height) / 2);
        }
        super.setVisible(b);
    }
    
    void LegendDialog_WindowClosing(WindowEvent event) {
        // Hides without dispose, so the components and their inset-adjusted positions are kept for
        // the next setVisible(true).
        setVisible(false);
    }
    
    static class SymWindow extends java.awt.event.WindowAdapter {
        private LegendDialog legendDialog;
        public void windowClosing(java.awt.event.WindowEvent event) {
            Object object = event.getSource();
            // Acts only on events from the dialog passed to the constructor.
            if (object == legendDialog)
                legendDialog.LegendDialog_WindowClosing(event);
        }
        
        SymWindow(LegendDialog dlg) {
            this.legendDialog = dlg;
            legendDialog = dlg;
        }
    }
    
    /**
     * Same effect as closing the window.
     */
    void okButton_ActionPerformed(java.awt.event.ActionEvent event){
        setVisible(false);
    }
    
    class SymAction implements java.awt.event.ActionListener {
        public void actionPerformed(java.awt.event.ActionEvent event) {
            Object object = event.getSource();
            if (object == okButton)
                okButton_ActionPerformed(event);
        }
    }
    
}
