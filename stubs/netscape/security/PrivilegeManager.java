// Stand-in for the privilege manager of the Netscape browser. Outside that browser there is
// nothing to grant, so asking for a privilege does nothing.
package netscape.security;

public class PrivilegeManager {
	public static void enablePrivilege(String target) {
	}
}
