/*
 * Adds socket reads to the encoding buffer: received bytes are appended at inPos and later decoded
 * from outPos by the inherited getters. receiveData takes whatever is available in one read,
 * receiveBytes reads an exact count, and skipBytes drains pending input.
 */
package com.seltavo.jxdr;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;

public class JxdrInputStream extends JxdrStream{

BufferedInputStream netStream;

public JxdrInputStream( BufferedInputStream in) {
	super();
	netStream = in;
}
public void receiveData(){
	try{
	while(0 == netStream.available()); // Hang here, forever, until the intended data is received
	inPos += netStream.read(buffer, 0, netStream.available());
	} catch (Exception e) { e.printStackTrace(); }
	}
public void receiveBytes(int numBytes) throws IOException {
	if(numBytes < 0 || inPos + numBytes > buffer.length)
	throw new IOException("fragment length " + numBytes + " exceeds buffer");
	// readFully blocks until numBytes have arrived and throws EOFException if the stream ends
	// first.
	new DataInputStream(netStream).readFully(buffer, inPos, numBytes);
	inPos += numBytes;
	}

public void skipBytes() throws IOException{
	while (netStream.available() > 0)
	netStream.skip(netStream.available());
}
}
