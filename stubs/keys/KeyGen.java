// Stand-in for the values in the app's native library "keys" (see keys.c): makes them on this machine at build time.
// Run by the Maven build: java stubs/keys/KeyGen.java <dir>. Writes <dir>/keys.h (compiled into libkeys.so) and
// <dir>/server.properties (the server key pair, read by the server stand-in). Keeps existing files, so the keys stay
// the same from one build to the next in one build folder.

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.nio.charset.StandardCharsets;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HexFormat;
import java.util.Properties;

import javax.crypto.Cipher;

public class KeyGen {

    public static void main(String[] args) throws Exception {
        File dir = new File(args[0]);
        File header = new File(dir, "keys.h");
        File server = new File(dir, "server.properties");
        if (header.exists() && server.exists()) {
            return;
        }
        dir.mkdirs();
        SecureRandom random = new SecureRandom();
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048, random);
        KeyPair local = generator.generateKeyPair();
        KeyPair serve = generator.generateKeyPair();

        // SessionUtils keeps the HMAC secret RSA-encrypted (PKCS#1) with the local public key and decrypts it on use.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, local.getPublic());
        String hmacSecret = b64(cipher.doFinal(b64(bytes(random, 64)).getBytes(StandardCharsets.UTF_8)));

        try (PrintWriter out = new PrintWriter(header, StandardCharsets.UTF_8)) {
            out.println("/* made by stubs/keys/KeyGen.java on this machine; not part of the repository */");
            define(out, "KEY_SHA512_SECRET", hmacSecret);
            define(out, "KEY_RSA_PUBLIC", b64(local.getPublic().getEncoded()));
            define(out, "KEY_RSA_PRIVATE", b64(local.getPrivate().getEncoded()));
            define(out, "KEY_SERVE_PUBLIC", b64(serve.getPublic().getEncoded()));
            define(out, "KEY_SERVE_PRIVATE", b64(serve.getPrivate().getEncoded()));
            define(out, "KEY_REVENUECAT", "local_" + HexFormat.of().formatHex(bytes(random, 16)));
            define(out, "KEY_ROOM", HexFormat.of().formatHex(bytes(random, 32)));
            define(out, "KEY_AWS_BASE_URL", "http://localhost/files/");
            define(out, "KEY_MASTER_KEY_ALIAS", "local_master_" + HexFormat.of().formatHex(bytes(random, 8)));
        }
        Properties properties = new Properties();
        properties.setProperty("serve.public", b64(serve.getPublic().getEncoded()));
        properties.setProperty("serve.private", b64(serve.getPrivate().getEncoded()));
        try (FileOutputStream out = new FileOutputStream(server)) {
            properties.store(out, "server stand-in key pair, made by stubs/keys/KeyGen.java");
        }
    }

    private static byte[] bytes(SecureRandom random, int count) {
        byte[] bytes = new byte[count];
        random.nextBytes(bytes);
        return bytes;
    }

    private static String b64(byte[] bytes) {
        return Base64.getEncoder().encodeToString(bytes);
    }

    private static void define(PrintWriter out, String name, String value) {
        out.println("#define " + name + " \"" + value + "\"");
    }
}
