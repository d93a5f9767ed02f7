/*
 * Serves a URL by opening its file path as a local FileInputStream, connecting lazily on the first
 * getInputStream call. Before opening, a '|' drive separator at index 1 or 2 is rewritten to ':'.
 */
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

class AnotherURLConnection extends URLConnection {
     protected AnotherURLConnection(URL url) {
        super(url);
    }

    public void connect() throws IOException {
        if (!connected) {
            // In case we're running under windows...
            String filename = url.getFile();

            // Example: "C|/dir/f" becomes "C:/dir/f" and "/C|/dir/f" becomes "/C:/dir/f". A path
            // shorter than two characters, or of exactly two without '|' at index 1, throws
            // StringIndexOutOfBoundsException.
            if ((filename.charAt(1) == '|')) {
                StringBuffer temp = new StringBuffer(filename);
                temp.setCharAt(1, ':');
                filename = temp.toString();

            }
            else if((filename.charAt(2) == '|')) {
                StringBuffer temp = new StringBuffer(filename);
                temp.setCharAt(2, ':');
                filename = temp.toString();
            }
            instream = new FileInputStream(filename);
            connected = true;
        }
    }

    // Returns the data stream of the file, connecting first if needed.
    public InputStream getInputStream() throws IOException {
        if (!connected)
            connect();
        if (instream == null) throw new IOException();
        return instream;
    }

    /**
     * connect and getInputStream check this field, not the one inherited from URLConnection.
     */
    boolean connected = false;
    InputStream instream;
}
