/*
 * Holds one byte buffer used both to build outgoing messages and to decode received ones. Put
 * methods write big-endian values at inPos and get methods read from outPos, so writing and
 * reading advance independently. Strings are a length and then four bytes per char; raw arrays are
 * a length, the bytes, and zero padding to a multiple of four. Only putData grows the buffer; the
 * fixed-width puts write straight into it.
 */
package com.seltavo.jxdr;

public class JxdrStream {

protected byte[]buffer;
protected int inPos;
protected int outPos;
protected int length;
public JxdrStream(){
	Init();
}
public void SmallInit(){
	buffer = new byte[2048];
	length = 2048;
	inPos =0;
	outPos =0;
}
public void Init(){
	buffer = new byte[8192];
	length = 8192;
	inPos =0;
	outPos =0;
}

public void BigInit(){
	buffer = new byte[8192];
	length = 8192;
	inPos =0;
	outPos =0;
}

public void putData(byte[]data, int len){
	if(inPos + len > length){ // buffer is full, get a bigger one..
	byte[] tempstr = buffer;
	// The shortfall is rounded up to a multiple of 256: 300 bytes at inPos 8000 into 8192 leaves
	// 108 short, rounded to 256, so length becomes 8448.
	int fraction = inPos + len - length + 255 & 0xffffff00;
	length = length + fraction;
	buffer = new byte[length];
	System.arraycopy(tempstr, 0, buffer, 0, tempstr.length);
	}
	System.arraycopy(data, 0, buffer, inPos, len);
	inPos+=len;
	
}
public void putInt64(long data){
buffer[inPos++] = (byte) ((data >> 56) & 0xffL);
buffer[inPos++] = (byte) ((data >> 48) & 0xffL);
buffer[inPos++] = (byte) ((data >> 40) & 0xffL);
buffer[inPos++] = (byte) ((data >> 32) & 0xffL);
buffer[inPos++] = (byte) ((data >> 24) & 0xffL);
buffer[inPos++] = (byte) ((data >> 16) & 0xffL);
buffer[inPos++] = (byte) ((data >> 8) & 0xffL);
buffer[inPos++] = (byte) (data & 0xffL);
}
public void putInt32(int data){
buffer[inPos++] = (byte) ((data >> 24) & 0xff);
buffer[inPos++] = (byte) ((data >> 16) & 0xff);
buffer[inPos++] = (byte) ((data >> 8) & 0xff);
buffer[inPos++] = (byte) (data & 0xff);
}

public void putInt16(short data){
buffer[inPos++] = (byte) ((data >> 8) & 0xff);
buffer[inPos++] = (byte) (data & 0xff);
}
public void putInt8(byte data){
buffer[inPos++] = (data);
}
public void putChar(char data){
// give each char 32 bits
buffer[inPos++] = (byte) ((data >> 24) & 0xff);
// A char has only 16 bits, so this byte and the one before it are always zero.
buffer[inPos++] = (byte) ((data >> 16) & 0xff);
buffer[inPos++] = (byte) ((data >> 8) & 0xff);
buffer[inPos++] = (byte) (data & 0xff);
}
public void putString(String data){
int loopVar;
int len = data.length();
putInt32(len);
for(loopVar = 0; loopVar < len; loopVar++)
putChar(data.charAt(loopVar));
}
public void putRaw(byte[]data){
int len = data.length;
int loopVar;
putInt32(len);
System.arraycopy(data, 0, buffer, inPos, len);
inPos+=len;
// Pads to a four-byte boundary: a 5-byte array takes 4 length bytes, 5 data bytes and 3 zero
// bytes, 12 bytes in all.
int leftOver = len % 4;
if(leftOver != 0)
for(loopVar = 0; loopVar < (4 - leftOver); loopVar++)
putInt8((byte) 0); // tail with 0's
}

public long getInt64(){
long tempInt64 = 0;
short loopVar;
// words are read in swapped order: bytes 4..7 first, then 0..3
for(loopVar = 4; loopVar <= 7; loopVar++)
tempInt64 = (tempInt64 + (buffer[outPos + loopVar] & 0xff)) << 8;
// After the first loop, bytes 4..7 sit above one empty byte; this loop adds bytes 0..2 and the
// next line adds byte 3 unshifted, so bytes 4..7 become the high word and 0..3 the low word.
for(loopVar = 0; loopVar < 3; loopVar++)
tempInt64 = (tempInt64 + (buffer[outPos + loopVar] & 0xff)) << 8;
tempInt64 = tempInt64 + (buffer[outPos + 3] & 0xff);
outPos += 8;
return tempInt64;
}

public int getInt32(){
int tempInt32 = 0;
short loopVar;
// Masking each byte with 0xFF stops sign extension, so bytes 80 00 00 01 decode to 0x80000001, a
// negative int.
tempInt32 = (int) buffer[outPos++] & 0x000000FF;
for(loopVar = 3; loopVar > 0; loopVar--)
tempInt32 = ((tempInt32 << 8) + ((int) buffer[outPos++] & 0x000000FF));
return tempInt32;
}
public short getInt16(){
short tempInt16 = 0;
// The high byte keeps its sign and the low byte is masked, so bytes FF FE yield -2.
tempInt16 = (short) buffer[outPos++];
tempInt16 = (short) (tempInt16 << 8);
tempInt16 = (short) (tempInt16 + (buffer[outPos++] & 0x00FF));
return tempInt16;
}
public byte getInt8(){
return buffer[outPos++];
}
public char getChar(){
int tempChar = 0;
int loopVar;
tempChar = (int) buffer[outPos++] & 0x0000FF;
for(loopVar = 3; loopVar > 0; loopVar--)
tempChar = ((tempChar << 8)  + (buffer[outPos++] & 0x0000FF));
return (char) tempChar;
}


public String getString(){
int len = getInt32();
int loopVar;
// Each char takes four bytes, so a negative len, or one larger than a quarter of the remaining
// buffer, throws before any allocation.
if(len < 0 || len > (buffer.length - outPos) / 4)
throw new IndexOutOfBoundsException("string length " + len + " exceeds buffer");
char[] temp = new char[len];
for(loopVar = 0; loopVar < len; loopVar++)
temp[loopVar] = getChar();
return new String(temp,0, len);
}


public byte[] getRaw(){
int len = getInt32(), loopVar;
if(len < 0 || len > buffer.length - outPos)
throw new IndexOutOfBoundsException("raw length " + len + " exceeds buffer");
byte[] temp  = new byte[len];
System.arraycopy(buffer, outPos, temp, 0, len);
outPos += len;
// Skips the same one to three padding bytes that putRaw writes, so the next field is read after
// the padding.
if(len % 4 != 0)
for(loopVar = 0; loopVar < (4 - len % 4); loopVar++)
getInt8();  // trash the tail bytes if any
return temp;
}

public void printLine(){
int loopVar;
for(loopVar = 0; loopVar < inPos; loopVar++)
System.out.print(buffer[loopVar] + " "); 


}
/**
 * Call only after the whole message is written; it stores inPos big-endian over bytes 2..5, where
 * CMDHeader.put places its length field.
 */
public void fixHeaderLength(){
	int temp = inPos;
	buffer[2] = (byte) (temp >> 24 & 0xff);
	buffer[3] = (byte) (temp >> 16 & 0xff);
	buffer[4] = (byte) (temp >> 8 & 0xff);
	buffer[5] = (byte) (temp & 0xff);
	}
}
