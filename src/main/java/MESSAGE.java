/**
 * Numeric codes and texts for user messages. TYPE_INFO, TYPE_WARNING and TYPE_ERROR are severity
 * levels 0 to 2. The ERR_ constants run from 0 to 13, and msg holds fourteen strings in the same
 * order, so msg[code] gives that error's text. For example, msg[ERR_SECURITY] is msg[12], " Java
 * Security Violation in browser". Each text starts with a space, and ERR_DISCONNECT maps to the
 * socket-close text while ERR_DEREGISTER maps to the service-provider disconnect text.
 */
public class MESSAGE{
	void vcInit(){} 
      public static final int TYPE_INFO = 0;
      public static final int TYPE_WARNING = 1;
      public static final int TYPE_ERROR = 2;
      
      public static final int ERR_CONNECT = 0;
      public static final int ERR_REGISTER = 1;
      public static final int ERR_GETMULTIPLE = 2;
      public static final int ERR_CORRUPTION = 3;
      public static final int ERR_GENERAL = 4;
      public static final int ERR_UNKNOWN = 5;
      public static final int ERR_STORDMI_INI = 6;
      public static final int ERR_DISCONNECT = 7;
      public static final int ERR_NO_HELP = 8;
      public static final int ERR_GET_CI = 9;
      public static final int ERR_TV_DATA = 10;
      public static final int ERR_DMI_COMMAND = 11;
      public static final int ERR_SECURITY = 12;
      public static final int ERR_DEREGISTER = 13;
     
        
        public static final String msg[] = { " The application was unable to connect to the server!",
                                " The application was unable to register with the DMI Service Provider!",
                                " The application was unable to get information from remote system!",
                                " corruption in storage association table!",
                                " General Error Occurred!",
				" Unknown Network Error!",
				" The application was unable to access the preferences file: storDMI.ini",
                                " The application was unable to close a network socket!",
                                " The application was unable to display help.htm!",
                                " Error: Unable to get the CI!",
                                " Error: Unable to get tree view data!",
                                " DMI call returned with error!",
                                " Java Security Violation in browser",
                                " The application was not able to disconnect from the DMI Service Provider!"                           
                           };
        
}
