/*
 * Username and password prompt built on Symantec's ModalDialog. It holds two labels, a plain text
 * field for the name, a field that echoes '*' for the password, and an OK button, all placed with
 * absolute bounds. Callers read or preset the entries through the four accessors, which act
 * directly on the text fields. All four constructors end in the two-argument one, so every
 * instance gets the same layout, and addNotify then shifts the components by the window insets
 * once.
 */
import java.awt.Button;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Label;
import java.awt.Point;
import java.awt.TextField;

import symantec.itools.awt.util.dialog.ModalDialog;

public class PasswordDialog extends symantec.itools.awt.util.dialog.ModalDialog{ 
        boolean fComponentsAdjusted = false;
        Label nameLabel;
        Label passwordLabel; 
        TextField userTextField;
        TextField passTextField;
        Button okButton;
      public PasswordDialog(Frame parent) 
                   {
                        // Supplies the default title "Username/Password".
                        this(parent, "Username/Password");
                  }
      
      public PasswordDialog(Frame parent,String title) 
                 {    
                        super(parent, title);
                        setLayout(null);
                        setSize(215,130);

                        nameLabel = new Label("Name:");
                        nameLabel.setBounds(10,32,75,15);
                        add(nameLabel);
                        
                        passwordLabel = new Label("Password:");
                        passwordLabel.setBounds(10,60,75,15);
                        add(passwordLabel);
                        
                        // The column count of 1 is only a preferred-size hint; setBounds fixes the
                        // actual width at 100.
                        userTextField = new TextField(1);
                        userTextField.setBounds(85,28,100,22);
                        add(userTextField);
                        
                        passTextField = new TextField(1);
                        // Each typed character is shown as '*', while getPassword still returns
                        // the real text.
                        passTextField.setEchoCharacter('*');
                        passTextField.setBounds(85,57,100,22);
                        add(passTextField);
                        
                        okButton = new Button("OK");
                        okButton.setBounds(80,95,40,20);
                        add(okButton);
                        }
                        
                  public PasswordDialog(Frame parent, boolean fModal) 
                 {                                   
                                // Builds the same dialog as the one-argument constructor, with the
                                // default title.
                                this(parent);
                  }
              
                public PasswordDialog(Frame parent,String title, boolean fModal) 
                 {    
                        // Builds the same dialog as the two-argument constructor with this title.
                        this(parent, title);
                }
                        
     public String getUserName(){
       return userTextField.getText();
     }
     
     public String getPassword(){
       return passTextField.getText();
     }
     
     public void setUserName(String name){
       userTextField.setText(name);
     }
     
     public void setPassword(String pass){
       passTextField.setText(pass);
     }
    /**
     * Overridden so we can adjust when our bean is
     * sited on the frame.
     */
    public void addNotify(){
        // Size is captured before the peer exists, then widened by left+right insets and
        // heightened by top+bottom insets below.
        Dimension size = getSize();              
        super.addNotify();
        
        // The flag keeps a second addNotify from growing the dialog and moving the fields again.
        if (fComponentsAdjusted)
            return;
        
        // Adjust components according to the insets
        setSize(insets().left + insets().right + size.width, insets().top + insets().bottom + size.height);
        Component components[] = getComponents();
        for (int i = 0; i < components.length; i++) {
            Point p = components[i].getLocation();
            p.translate(insets().left, insets().top);
            components[i].setLocation(p);
        }
        
        fComponentsAdjusted = true;
    }
}
