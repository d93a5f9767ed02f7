/**
 * Tree node whose getObjectType returns TYPE_DFT and which carries a fixed Root label.
 */
public class DftData extends TreeDataObject
{
	String Root = "LSI Logic CI";
	public int getObjectType () {return TYPE_DFT;}
}
