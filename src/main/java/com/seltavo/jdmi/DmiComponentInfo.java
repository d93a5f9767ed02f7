/*
 * Describes one component by an integer id, three strings and an exactMatch integer, which are
 * written and read in that same order.
 */
package com.seltavo.jdmi;

import com.seltavo.jxdr.JxdrStream;
import com.seltavo.jxdr.JxdrType;

public class
DmiComponentInfo implements JxdrType
{
    public int id;
    public DmiStringPtr name;
    public DmiStringPtr pragma;
    public DmiStringPtr description;
    public int exactMatch;

    /**
     * id and exactMatch start at zero. Only the string holders need creating, so that get can fill
     * them in place.
     */
    public DmiComponentInfo() {
        name = new DmiStringPtr();
        pragma = new DmiStringPtr();
        description = new DmiStringPtr();
    }

    public void put(JxdrStream s) {
        s.putInt32(id);
        name.put(s);
        pragma.put(s);
        description.put(s);
        s.putInt32(exactMatch);
    }

    public void get(JxdrStream s) {
        id = s.getInt32();
        name.get(s);
        pragma.get(s);
        description.get(s);
        exactMatch = s.getInt32();
    }
}
