/*
 * Describes one attribute: its identifier, three strings, storage, access, data type, maximum size
 * and an optional enumeration list. put and get walk the fields in the same fixed order, so adding
 * or moving a field means changing both methods together.
 */
package com.seltavo.jdmi;

import com.seltavo.jxdr.JxdrStream;
import com.seltavo.jxdr.JxdrType;

public class
DmiAttributeInfo implements JxdrType
{
    public DmiId id;
    public DmiStringPtr name;
    public DmiStringPtr pragma;
    public DmiStringPtr description;
    public DmiStorageType storage;
    public DmiAccessMode access;
    public DmiDataType type;
    public DmiUnsigned maxSize;
    /**
     * The constructor leaves this null; null means the attribute has no enumeration list.
     */
    public DmiEnumList enumList;

    public DmiAttributeInfo() {
        id = new DmiId();
        name = new DmiStringPtr();
        pragma = new DmiStringPtr();
        description = new DmiStringPtr();
        storage = new DmiStorageType();
        access = new DmiAccessMode();
        type = new DmiDataType();
        maxSize = new DmiUnsigned();
    }

    public void put(JxdrStream s) {
        id.put(s);
        name.put(s);
        pragma.put(s);
        description.put(s);
        storage.put(s);
        access.put(s);
        type.put(s);
        maxSize.put(s);
        // The optional list is sent as a 1 flag followed by its content, or as a lone 0 when it is
        // absent.
        if (enumList == null)
            s.putInt32(0);
        else {
            s.putInt32(1);
            enumList.put(s);
        }
    }

    public void get(JxdrStream s) {
        id.get(s);
        name.get(s);
        pragma.get(s);
        description.get(s);
        storage.get(s);
        access.get(s);
        type.get(s);
        maxSize.get(s);
        // Any flag other than 1 leaves enumList untouched, so a reused object keeps its earlier
        // list.
        if (s.getInt32() == 1) {
            enumList = new DmiEnumList();
            enumList.get(s);
        }
    }
}
