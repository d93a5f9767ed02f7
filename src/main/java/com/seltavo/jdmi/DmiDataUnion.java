/*
 * Encodes a tagged value: the type code goes first, and its value decides which single field
 * follows it. The numeric kinds use objects created up front. The octet string, display string and
 * date payloads are optional and carry a 1 or 0 presence flag. put and get share the same switch,
 * so the byte layout matches in both directions.
 */
package com.seltavo.jdmi;

import com.seltavo.jxdr.JxdrStream;
import com.seltavo.jxdr.JxdrType;

public class
DmiDataUnion implements JxdrType
{
    public DmiDataType type;
    public DmiCounter counter;
    public DmiCounter64 counter64;
    public DmiGauge gauge;
    public DmiInteger integer;
    public DmiInteger64 integer64;
    public DmiOctetString octetstring;
    public DmiString string;
    public DmiTimeStamp date;

    /**
     * octetstring, string and date stay null here; get creates them only when the incoming flag is
     * 1.
     */
    public DmiDataUnion() {
        type = new DmiDataType();
        counter = new DmiCounter();
        counter64 = new DmiCounter64();
        gauge = new DmiGauge();
        integer = new DmiInteger();
        integer64 = new DmiInteger64();
    }

    public void put(JxdrStream s) {
        type.put(s);
        // Only the field that matches type.value is written. For example, type 5 writes the tag 5
        // and then integer's 32-bit value; all other fields are ignored.
        switch (type.value) {
        case DmiDataType.MIF_COUNTER:
            counter.put(s);
            break;
        case DmiDataType.MIF_COUNTER64:
            counter64.put(s);
            break;
        case DmiDataType.MIF_GAUGE:
            gauge.put(s);
            break;
        case DmiDataType.MIF_INTEGER:
            integer.put(s);
            break;
        case DmiDataType.MIF_INTEGER64:
            integer64.put(s);
            break;
        case DmiDataType.MIF_OCTET_STRING:
            // With type 7 and no octetstring, the output is the tag 7 followed by a 0 flag, which
            // is two 32-bit words.
            if (octetstring == null)
                s.putInt32(0);
            else {
                s.putInt32(1);
                octetstring.put(s);
            }
            break;
        case DmiDataType.MIF_DISPLAY_STRING:
            if (string == null)
                s.putInt32(0);
            else {
                s.putInt32(1);
                string.put(s);
            }
            break;
        case DmiDataType.MIF_DATE:
            if (date == null)
                s.putInt32(0);
            else {
                s.putInt32(1);
                date.put(s);
            }
            break;
        }
    }

    public void get(JxdrStream s) {
        type.get(s);
        // A code with no case, such as 0, reads nothing after the tag and leaves every payload
        // field as it was.
        switch (type.value) {
        case DmiDataType.MIF_COUNTER:
            counter.get(s);
            break;
        case DmiDataType.MIF_COUNTER64:
            counter64.get(s);
            break;
        case DmiDataType.MIF_GAUGE:
            gauge.get(s);
            break;
        case DmiDataType.MIF_INTEGER:
            integer.get(s);
            break;
        case DmiDataType.MIF_INTEGER64:
            integer64.get(s);
            break;
        case DmiDataType.MIF_OCTET_STRING:
            // Only a flag of exactly 1 means the payload is present; any other value is treated as
            // absent.
            if (s.getInt32() == 1) {
                octetstring = new DmiOctetString();
                octetstring.get(s);
            }
            break;
        case DmiDataType.MIF_DISPLAY_STRING:
            if (s.getInt32() == 1) {
                string = new DmiString();
                string.get(s);
            }
            break;
        case DmiDataType.MIF_DATE:
            if (s.getInt32() == 1) {
                date = new DmiTimeStamp();
                date.get(s);
            }
            break;
        }
    }
}
