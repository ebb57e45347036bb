// Stands in for the phone's key store (the "AndroidKeyStore" security provider), which Robolectric lacks: its
// KeyStore keeps the app's secret keys, its KeyGenerator makes AES keys from a KeyGenParameterSpec under the
// spec's alias, and its Cipher does AES/CBC/PKCS7Padding (the JDK's AES/CBC/PKCS5Padding, the same for AES).
// The JVM loads it from phone.security (java.security.properties in the pom), before the app starts, as the
// phone has it from boot; it reads the app's KeyGenParameterSpec by its getters.
package phone.security;


import java.io.InputStream;
import java.io.OutputStream;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.Key;
import java.security.KeyStoreSpi;
import java.security.Provider;
import java.security.SecureRandom;
import java.security.Security;
import java.security.cert.Certificate;
import java.security.spec.AlgorithmParameterSpec;
import java.util.Collections;
import java.util.Date;
import java.util.Enumeration;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.CipherSpi;
import javax.crypto.KeyGenerator;
import javax.crypto.KeyGeneratorSpi;
import javax.crypto.SecretKey;

/** The phone's "AndroidKeyStore" provider; install() adds it to the JVM's providers. */
public final class PhoneKeyStore extends Provider {
    public static final String NAME = "AndroidKeyStore";
    /** The keys of the phone's key store, by alias. */
    private static final Map<String, Key> sKeys = new ConcurrentHashMap<>();

    public PhoneKeyStore() {
        super(NAME, "1.0", "The phone's key store");
        put("KeyStore." + NAME, Store.class.getName());
        put("KeyGenerator.AES", AesGenerator.class.getName());
        put("Cipher.AES/CBC/PKCS7Padding", AesCbcCipher.class.getName());
    }

    public static synchronized void install() {
        if (Security.getProvider(NAME) == null) {
            Security.addProvider(new PhoneKeyStore());
        }
    }

    /** The key store: secret keys by alias, no certificates. */
    public static final class Store extends KeyStoreSpi {
        @Override
        public Key engineGetKey(String alias, char[] password) {
            return sKeys.get(alias);
        }

        @Override
        public Certificate[] engineGetCertificateChain(String alias) {
            return null;
        }

        @Override
        public Certificate engineGetCertificate(String alias) {
            return null;
        }

        @Override
        public Date engineGetCreationDate(String alias) {
            // Gives the time of the call, where the Android key store gives the date the entry was
            // created.
            return sKeys.containsKey(alias) ? new Date() : null;
        }

        @Override
        public void engineSetKeyEntry(String alias, Key key, char[] password, Certificate[] chain) {
            sKeys.put(alias, key);
        }

        @Override
        public void engineSetKeyEntry(String alias, byte[] key, Certificate[] chain) {
            throw new UnsupportedOperationException("Encoded keys are not imported");
        }

        @Override
        public void engineSetCertificateEntry(String alias, Certificate cert) {
            throw new UnsupportedOperationException("Certificates are not kept");
        }

        @Override
        public void engineDeleteEntry(String alias) {
            sKeys.remove(alias);
        }

        @Override
        public Enumeration<String> engineAliases() {
            return Collections.enumeration(sKeys.keySet());
        }

        @Override
        public boolean engineContainsAlias(String alias) {
            return sKeys.containsKey(alias);
        }

        @Override
        public int engineSize() {
            return sKeys.size();
        }

        @Override
        public boolean engineIsKeyEntry(String alias) {
            return sKeys.containsKey(alias);
        }

        @Override
        public boolean engineIsCertificateEntry(String alias) {
            return false;
        }

        @Override
        public String engineGetCertificateAlias(Certificate cert) {
            return null;
        }

        /**
         * Does nothing here, while the Android key store throws UnsupportedOperationException on
         * store.
         */
        @Override
        public void engineStore(OutputStream stream, char[] password) {
            // the phone keeps its keys itself
        }

        /**
         * Any stream and password are accepted here, while the Android key store throws
         * IllegalArgumentException unless both are null.
         */
        @Override
        public void engineLoad(InputStream stream, char[] password) {
            // the phone's keys are always there
        }
    }

    /** Makes an AES key and keeps it in the key store under the KeyGenParameterSpec's alias. */
    public static final class AesGenerator extends KeyGeneratorSpi {
        /** The android.security.keystore.KeyGenParameterSpec given. */
        private AlgorithmParameterSpec mSpec;

        @Override
        protected void engineInit(SecureRandom random) {
            throw new IllegalStateException("A KeyGenParameterSpec is needed");
        }

        @Override
        protected void engineInit(AlgorithmParameterSpec params, SecureRandom random)
                throws InvalidAlgorithmParameterException {
            if (params == null || !params.getClass().getName().equals("android.security.keystore.KeyGenParameterSpec")) {
                throw new InvalidAlgorithmParameterException("Not a KeyGenParameterSpec: " + params);
            }
            mSpec = params;
        }

        @Override
        protected void engineInit(int keysize, SecureRandom random) {
            throw new IllegalStateException("A KeyGenParameterSpec is needed");
        }

        @Override
        protected SecretKey engineGenerateKey() {
            try {
                // Only the key size and the alias are read from the spec. The purposes, block
                // modes, paddings and authentication rules it carries are ignored, though Android
                // enforces them.
                int keySize = (Integer) mSpec.getClass().getMethod("getKeySize").invoke(mSpec);
                KeyGenerator generator = KeyGenerator.getInstance("AES", "SunJCE");
                // An unset size gives 256 bits here, where Android makes AES keys of 128 bits by
                // default.
                generator.init(keySize > 0 ? keySize : 256);
                // This key's getEncoded gives its bytes, unlike an Android key store key, whose
                // getEncoded gives null.
                SecretKey key = generator.generateKey();
                sKeys.put((String) mSpec.getClass().getMethod("getKeystoreAlias").invoke(mSpec), key);
                return key;
            } catch (GeneralSecurityException | ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** AES/CBC/PKCS7Padding; with no IV given for encryption it picks a fresh one, as a randomized key requires. */
    public static final class AesCbcCipher extends CipherSpi {
        private final Cipher mCipher;

        public AesCbcCipher() throws GeneralSecurityException {
            mCipher = Cipher.getInstance("AES/CBC/PKCS5Padding", "SunJCE");
        }

        @Override
        protected void engineSetMode(String mode) {
        }

        @Override
        protected void engineSetPadding(String padding) {
        }

        @Override
        protected int engineGetBlockSize() {
            return mCipher.getBlockSize();
        }

        @Override
        protected int engineGetOutputSize(int inputLen) {
            return mCipher.getOutputSize(inputLen);
        }

        @Override
        protected byte[] engineGetIV() {
            return mCipher.getIV();
        }

        @Override
        protected AlgorithmParameters engineGetParameters() {
            return mCipher.getParameters();
        }

        @Override
        protected void engineInit(int opmode, Key key, SecureRandom random) throws InvalidKeyException {
            mCipher.init(opmode, key, random == null ? new SecureRandom() : random);
        }

        @Override
        protected void engineInit(int opmode, Key key, AlgorithmParameterSpec params, SecureRandom random)
                throws InvalidKeyException, InvalidAlgorithmParameterException {
            // A caller's IV for encryption is accepted here. The Android key store rejects one
            // when randomized encryption is required, which is its default.
            mCipher.init(opmode, key, params, random == null ? new SecureRandom() : random);
        }

        @Override
        protected void engineInit(int opmode, Key key, AlgorithmParameters params, SecureRandom random)
                throws InvalidKeyException, InvalidAlgorithmParameterException {
            mCipher.init(opmode, key, params, random == null ? new SecureRandom() : random);
        }

        @Override
        protected byte[] engineUpdate(byte[] input, int inputOffset, int inputLen) {
            return mCipher.update(input, inputOffset, inputLen);
        }

        @Override
        protected int engineUpdate(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset)
                throws javax.crypto.ShortBufferException {
            return mCipher.update(input, inputOffset, inputLen, output, outputOffset);
        }

        @Override
        protected byte[] engineDoFinal(byte[] input, int inputOffset, int inputLen)
                throws javax.crypto.IllegalBlockSizeException, javax.crypto.BadPaddingException {
            return mCipher.doFinal(input, inputOffset, inputLen);
        }

        @Override
        protected int engineDoFinal(byte[] input, int inputOffset, int inputLen, byte[] output, int outputOffset)
                throws javax.crypto.ShortBufferException, javax.crypto.IllegalBlockSizeException,
                javax.crypto.BadPaddingException {
            return mCipher.doFinal(input, inputOffset, inputLen, output, outputOffset);
        }
    }
}
