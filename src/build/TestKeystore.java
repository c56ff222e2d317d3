import java.io.File;

/**
 * Build step (generate-test-resources): makes, once, the self-signed PKCS12 key store the stand-in
 * HTTPS server uses and the test JVM trusts (javax.net.ssl.trustStore). Argument: the store's path.
 */
public class TestKeystore {
    public static void main(String[] args) throws Exception {
        File store = new File(args[0]);
        if (store.isFile()) {
            return;
        }
        store.getParentFile().mkdirs();
        String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
        Process p = new ProcessBuilder(keytool, "-genkeypair", "-alias", "localhost", "-keyalg", "RSA",
                "-keysize", "2048", "-validity", "3650", "-dname", "CN=localhost",
                "-ext", "SAN=ip:127.0.0.1,dns:localhost", "-storetype", "PKCS12",
                "-keystore", store.getPath(), "-storepass", "changeit", "-keypass", "changeit")
                .inheritIO().start();
        if (p.waitFor() != 0) {
            throw new IllegalStateException("keytool failed");
        }
    }
}
