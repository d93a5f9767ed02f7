/**
 * Tree node data whose subclasses report their kind through getObjectType.
 */
public abstract class TreeDataObject {

  public static final int TYPE_CTLR = 1;
  public static final int TYPE_DEV = 2;
  public static final int TYPE_DFT = 3;

  public abstract int getObjectType();
}
