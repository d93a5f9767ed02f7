import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;

class AnotherURLStreamHandler extends URLStreamHandler {

    // Returns the connection for the given URL.
    protected final URLConnection openConnection(URL u)
      throws IOException {
        // Every URL gets a file connection; nothing is opened until connect().
        return new AnotherURLConnection(u);
    }
}
