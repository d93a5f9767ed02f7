/**
 * Controller tree node with room for 16 devices, four bus-port values and descriptive fields;
 * getObjectType reports a controller. CntrlData() is a void method, not a constructor, so the
 * counters reset only when it is called explicitly.
 */
public class CntrlData extends TreeDataObject{

  int Cntrl;
  DevData[] DevList= new DevData[16];
  int sf;
  int FRU;
  int OpState;
  int [] BusPort= new int[4];

  int    num_dev ;
  int    num_bp;
  String Manufacturer;
  String Model;
  int    Type;
  int    Protocol;
  int	 MaxSpeed;
  int	 MaxWidth;
  String Revision;
  String ScsiId;
  int    Status;

  // Resets the device and bus port counters
  public void CntrlData() {
  num_dev = 0;
  num_bp  = 0;

  }

  public int getObjectType() { return TYPE_CTLR; }
}
