/*
 * Holds applet run settings with defaults: no sessions, clicks accepted, file writing and splash
 * enabled, empty proxy, machine, rpcType and protocol strings, proxy port from SystemData, and
 * socket timeout 5.
 */
import java.applet.Applet;

public class AppletData {
  Applet theApplet;
  int numberOfSessions;
  boolean acceptClick;
  boolean cmdArgs;
  int cmdErr;
  boolean disableFileWrite;
  boolean disableSplash;
  int proxyPort;
  String proxyServer;
  String machineName;
  String rpcType;
  int socketTimeout;
  String protocol;

  public AppletData() {
    numberOfSessions = 0;
    acceptClick = true;
    cmdArgs = false;
    cmdErr = 0;
    disableFileWrite=false;
    disableSplash=false;
    proxyServer = "";
    proxyPort = SystemData.PROXY_PORT;
    machineName = "";
    rpcType = "";
    socketTimeout = 5;
    protocol="";
  }
}
