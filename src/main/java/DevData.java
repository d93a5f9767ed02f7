/**
 * A device node that holds one device's identity, configuration and state values. reset zeroes
 * every int and long field but leaves the String fields (ScsiId, Lun, Manufacturer, Model,
 * Revision) as they are.
 */
public class DevData extends TreeDataObject
{
	/**
	 * Device node of the tree; getObjectType returns TYPE_DEV for it.
	 */
	int Dev;
	int Cntrl;
	int FRU;
	int OpState;
	int BusPort;
	int WwId;
	String ScsiId;
	String Lun;
	String Manufacturer;
	String Model;
	int Type;
	long Capacity;
	int MaxSpeed;
	int MaxWidth;
	int RmvMedia;
	String Revision;
	int BpId;
	int NegSpeed;
	int NegWidth;
	int Clocking;
	int Status;
	int MediaLoaded;
	public void DevData () 
	{
		reset ();
	}
	public void reset ()
	{
		Dev = 0;
		Cntrl = 0;
		FRU = 0;
		OpState = 0;
		BusPort = 0;
		WwId = 0;
		Capacity = 0;
		MaxSpeed = 0;
		MaxWidth = 0;
		RmvMedia = 0;
		BpId = 0;
		NegSpeed = 0;
		NegWidth = 0;
		Clocking = 0;
		Status = 0;
		MediaLoaded = 0;
	}
	public int getObjectType () {return TYPE_DEV;}
}
