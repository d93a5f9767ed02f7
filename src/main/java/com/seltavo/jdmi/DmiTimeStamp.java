/*
 * A fixed-width timestamp held as character fields: four year characters, two each for month, day,
 * hour, minute and seconds, a dot, six microsecond characters, a sign, three offset characters and
 * three padding characters. put and get move these 28 characters one at a time in that exact
 * order, so every timestamp takes the same number of character writes.
 */
package com.seltavo.jdmi;

import com.seltavo.jxdr.JxdrStream;
import com.seltavo.jxdr.JxdrType;

public class DmiTimeStamp implements JxdrType {
  public char[] year       = new char[4];
  public char[] month      = new char[2];
  public char[] day        = new char[2];
  public char[] hour       = new char[2];
  public char[] minute     = new char[2];
  public char[] seconds    = new char[2];
  public char dot;
  public char[] microSeconds = new char[6];
  public char plusOrMinus;
  public char[] utcOffset    = new char[3];
  public char[] padding      = new char[3];
  
  public void put(JxdrStream stream) {
    // The loops use fixed bounds rather than array lengths, so each array must hold at least the
    // declared number of characters or put fails.
    for (int i = 0; i < 4; ++i) stream.putChar(year[i]);
    stream.putChar(month[0]); stream.putChar(month[1]);
    stream.putChar(day[0]); stream.putChar(day[1]);
    stream.putChar(hour[0]); stream.putChar(hour[1]);
    stream.putChar(minute[0]); stream.putChar(minute[1]);
    stream.putChar(seconds[0]); stream.putChar(seconds[1]);
    stream.putChar(dot);
    for (int i = 0; i < 6; ++i) stream.putChar(microSeconds[i]);
    stream.putChar(plusOrMinus);
    for (int i = 0; i < 3; ++i) stream.putChar(utcOffset[i]);
    for (int i = 0; i < 3; ++i) stream.putChar(padding[i]);
  }
  
  public void get(JxdrStream stream) {
    // get overwrites the existing arrays in place instead of allocating new ones.
    for (int i = 0; i < 4; ++i) year[i] = stream.getChar();
    month[0] = stream.getChar(); month[1] = stream.getChar();
    day[0] = stream.getChar(); day[1] = stream.getChar();
    hour[0] = stream.getChar(); hour[1] = stream.getChar();
    minute[0] = stream.getChar(); minute[1] = stream.getChar();
    seconds[0] = stream.getChar(); seconds[1] = stream.getChar();
    dot = stream.getChar();
    for (int i = 0; i < 6; ++i) microSeconds[i] = stream.getChar();
    plusOrMinus = stream.getChar();
    for (int i = 0; i < 3; ++i) utcOffset[i] = stream.getChar();
    for (int i = 0; i < 3; ++i) padding[i] = stream.getChar();
  }
}
