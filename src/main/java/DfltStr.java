/**
 * Holds one constant text string, shared through the static field str.
 */
public class DfltStr 
{
	static public final String	str = "No Data";
}
