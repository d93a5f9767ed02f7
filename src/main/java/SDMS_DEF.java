/**
 * Integer codes 1 through 16 naming storage-management groups, such as component ID, storage
 * devices, controllers, bus ports and their event groups. MIFTOMIB stands apart from that sequence
 * at 99. The class holds only shared constants, with no state or behaviour.
 */
public class SDMS_DEF {
    static public final int COMPONENTID = 1;
    static public final int SUBCOMPONENT_SOFTWARE = 2;
    static public final int WORLDWIDE_IDENTIFIER = 3;
    static public final int FIELD_REPLACEABLE_UNIT = 4;
    static public final int STORAGE_DEVICES = 5;
    static public final int STORAGE_DEVICES_EVENTS = 6;
    static public final int STORAGE_CONTROLLERS = 7;
    static public final int STORAGE_CONTROLLER_EVENTS = 8;
    static public final int BUS_PORT = 9;
    static public final int BUS_PORT_EVENT = 10;
    static public final int MASS_STORAGE_ASSOCIATION = 11;
    static public final int MASS_STORAGE_ASSOCIATION_EVENTS = 12;
    static public final int BUS_PORT_ASSOCIATION = 13;
    static public final int OPERATIONAL_STATE = 14;
    static public final int LSI_EVENT_POLLING = 15;
    static public final int LSI_SMART_DEVICE = 16;
    
    static public final int MIFTOMIB = 99;

}
