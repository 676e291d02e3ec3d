/*
 * Phone stand-in for the network, which this machine has not. Requests to the ad switch's host (the host
 * of AndroidLauncherAd.OSS_AD_TXT and of HC.OSS_URL_IS_AD) are answered by a stand-in for that ad server,
 * with the reply set by the system property phone.adswitch (default ad~1); every other host is refused, and
 * so is every host while the system property phone.offline is true (the phone has no connection).
 */
package phone;

import cn.belvinex.kids.study.HC;
import cn.belvinex.kids.study.android.AndroidLauncherAd;
import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.ConnectException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLStreamHandler;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class Network {
    private Network() {
    }

    /** Installs the stand-in once per JVM; it serves every test that runs there. */
    static synchronized void install() {
        if (System.getProperty("phone.network") != null) {
            return;
        }
        Set<String> adHosts = new HashSet<>(List.of(host(AndroidLauncherAd.OSS_AD_TXT), host(HC.OSS_URL_IS_AD)));
        try {
            URL.setURLStreamHandlerFactory(protocol -> !protocol.startsWith("http") ? null : new URLStreamHandler() {
            @Override
            protected URLConnection openConnection(URL url) throws IOException {
                if (!adHosts.contains(url.getHost()) || Boolean.getBoolean("phone.offline")) {
                    throw new ConnectException("no network: " + url.getHost() + " refused");
                }
                return new URLConnection(url) {
                    @Override
                    public void connect() {
                        connected = true;
                    }

                    @Override
                    public InputStream getInputStream() {
                        String reply = System.getProperty("phone.adswitch", "ad~1");
                        return new ByteArrayInputStream(reply.getBytes(StandardCharsets.UTF_8));
                    }
                };
            }
        });
        } catch (Error alreadySet) {
            // a test before this one installed it
        }
        System.setProperty("phone.network", "installed");
    }

    private static String host(String url) {
        try {
            return new URL(url).getHost();
        } catch (IOException e) {
            throw new IllegalArgumentException(url, e);
        }
    }
}
