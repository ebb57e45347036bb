/*
 * Serializes any Serializable object, encrypts it with an AES/CBC/PKCS7 key kept in the Android
 * Keystore under a fixed alias, and returns Base64 text; decrypt reverses each step. init must run
 * before encrypt or decrypt, because both static entry points dereference the singleton that init
 * creates. The constructor loads the keystore and generates the key only if the alias is absent,
 * so the same key is reused across calls and restarts. The encoded payload is the ciphertext
 * followed by the 16-byte IV, and decryptCore splits on that fixed tail length. Failures during
 * keystore setup are logged only, while encrypt and decrypt failures are logged and rethrown.
 */
package jp.co.draratro.mc.camera.util;

import android.content.Context;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.security.InvalidAlgorithmParameterException;
import java.security.Key;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.cert.CertificateException;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.spec.IvParameterSpec;

public final class AppDataCryptoUtility {
    private final String ANDROID_KEYSTORE = "AndroidKeyStore";
    private final String KEYSTORE_ALIAS = "SomcCamera";
    /**
     * The AES block size, which is also the CBC IV length; decryptCore uses it to split the
     * trailing IV from the ciphertext.
     */
    private final int IV_SIZE_16 = 16;
    private final String ALGORITHM_AES_CBC_PKCS7 = "AES/CBC/PKCS7Padding";
    private final String CIPHER_ALGORITHM = ALGORITHM_AES_CBC_PKCS7;

    /**
     * Loaded once in the constructor; both encryptCore and decryptCore fetch the key from it by
     * alias on every call.
     */
    private KeyStore mKeyStore;

    /**
     * Set only by init; until then encrypt and decrypt throw NullPointerException.
     */
    private static AppDataCryptoUtility instance = null;

    private AppDataCryptoUtility() {
        prepareKeyStore();
    }

    /**
     * Creates the singleton on the first call only, so keystore loading and key generation run
     * once per process.
     */
    public static void init(final Context context) {
        if (instance == null) instance = new AppDataCryptoUtility();
    }

    public static String encrypt(final Serializable obj) throws Exception {
        return instance.encryptCore(obj);
    }

    public static Serializable decrypt(final String encrypted) throws Exception {
        return instance.decryptCore(encrypted);
    }

    /**
     * Serializes obj into a byte buffer, encrypts those bytes, then appends the cipher-chosen IV
     * and Base64-encodes the whole.
     */
    private String encryptCore(final Serializable obj) throws Exception {
        ByteArrayOutputStream bOutStream = null;
        ObjectOutputStream objOutStream = null;
        try {
            bOutStream = new ByteArrayOutputStream();
            objOutStream = new ObjectOutputStream(bOutStream);
            objOutStream.writeObject(obj);
            if (isAES_CBC_PKCS7Padding() == false) {
                CamLog.e("Unknown Cipher Algorithm. : E");
                return "";
            }
            // Android Keystore keys carry no password, so null is passed.
            Key key = mKeyStore.getKey(KEYSTORE_ALIAS, null);

            Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
            // No IV is supplied because the key requires randomized encryption; the cipher
            // generates a fresh random IV, which is read back after doFinal.
            cipher.init(Cipher.ENCRYPT_MODE, key);

            byte[] dataBytes = cipher.doFinal(bOutStream.toByteArray());
            byte[] ivBytes = cipher.getIV();
            // The IV must be exactly 16 bytes, since decryptCore always treats the last 16 decoded
            // bytes as the IV.
            if (ivBytes == null) {
                throw new Exception("IV is null.");
            } else if (ivBytes.length != IV_SIZE_16) {
                throw new Exception("IV length is not "+IV_SIZE_16+". !!!");
            }

            try {
                // The serialization buffer is closed and nulled so the variable can be reused for
                // the output, and the finally block closes only the new buffer.
                bOutStream.close();
                bOutStream = null;
            } catch (IOException ex) {
                CamLog.e(ex.getMessage()+": E");
            }
            // Output layout: encrypted data followed by the IV
            bOutStream = new ByteArrayOutputStream();
            bOutStream.write(dataBytes);
            bOutStream.write(ivBytes);
            // For example, 48 ciphertext bytes plus 16 IV bytes give 64 bytes, which encode to 88
            // Base64 characters; DEFAULT may insert line breaks, which decode with DEFAULT
            // accepts.
            return Base64.encodeToString(bOutStream.toByteArray(), Base64.DEFAULT);
        } catch (Exception ex) {
            // Every failure, including keystore or cipher errors, is logged and rethrown to the
            // caller; the empty-string return happens only when the algorithm check fails.
            CamLog.w(ex.getMessage()+": W");
            throw ex;
        } finally {
            if (bOutStream != null) {
                try {
                    bOutStream.close();
                } catch (IOException ex) {
                    CamLog.w(ex.getMessage()+": W");
                }
            }

            if (objOutStream != null) {
                try {
                    objOutStream.close();
                } catch (IOException ex) {
                    CamLog.w(ex.getMessage()+": W");
                }
            }
        }
    }

    /**
     * Base64-decodes the input, splits off the trailing 16-byte IV, decrypts the remaining bytes
     * with the keystore key and deserializes the plaintext.
     */
    private Serializable decryptCore(String encrypted) throws Exception {
        ByteArrayInputStream bInStream = null;
        Serializable ret = null;
        ObjectInputStream objInStream = null;
        try {
            if (isAES_CBC_PKCS7Padding() == false) {
                CamLog.e("Unknown Cipher Algorithm. : E");
                return null;
            }
            // Malformed Base64 makes decode throw IllegalArgumentException, which the outer catch
            // logs and rethrows.
            bInStream = new ByteArrayInputStream(Base64.decode(encrypted, Base64.DEFAULT));

            byte[] dataBytes;
            byte[] ivBytes;
            Cipher cipher;
            try {
                // Requires at least 17 bytes, so there is at least one ciphertext byte besides the
                // IV; for example, 64 decoded bytes give 48 data bytes and 16 IV bytes.
                if (bInStream.available() <= IV_SIZE_16) {
                    throw new Exception("Insufficient bytes number. : E");
                }

                int readLen = 0;
                dataBytes  = new byte[bInStream.available() - IV_SIZE_16];
                ivBytes    = new byte[IV_SIZE_16];

                // The loop tolerates partial reads; a -1 before the buffer fills means the input
                // ran short, and an exception is raised.
                do {
                    int curReadLen = bInStream.read(
                            dataBytes, readLen, dataBytes.length - readLen);

                    if (curReadLen == -1) {
                        throw new Exception("Failed read enc data. : E");
                    }

                    readLen += curReadLen;
                } while (readLen < dataBytes.length);

                readLen = 0;
                do {
                    int curReadLen = bInStream.read(
                            ivBytes, readLen, ivBytes.length - readLen);

                    if (curReadLen == -1) {
                        throw new Exception("Failed read iv data. : E");
                    }

                    readLen += curReadLen;
                } while (readLen < ivBytes.length);

                Key key = mKeyStore.getKey(KEYSTORE_ALIAS, null);

                cipher = Cipher.getInstance(CIPHER_ALGORITHM);
                // For decryption the stored IV is passed explicitly; it must match the one
                // produced at encryption, or the output is garbage and padding removal usually
                // fails.
                cipher.init(Cipher.DECRYPT_MODE, key, new IvParameterSpec(ivBytes));

                try {
                    // Closed and nulled so the variable can hold the plaintext stream without the
                    // finally block closing the old stream again.
                    bInStream.close();
                    bInStream = null;
                } catch (IOException ex) {
                    CamLog.e(ex.getMessage()+": E");
                }
            } catch (Exception ex) {
                throw ex;
            }

            try {
                // doFinal strips the PKCS7 padding; a wrong key or corrupted data typically fails
                // here with BadPaddingException, which propagates.
                bInStream  = new ByteArrayInputStream(cipher.doFinal(dataBytes));
                objInStream = new ObjectInputStream(bInStream);
                ret = (Serializable) objInStream.readObject();
            } catch(Exception ex) {
                throw ex;
            }
        } catch (Exception ex) {
            CamLog.w(ex.getMessage()+": W");
            throw ex;
        } finally {
            if (objInStream != null) {
                try {
                    objInStream.close();
                } catch (IOException ex) {
                    CamLog.w(ex.getMessage()+": W");
                }
            }

            if (bInStream  != null) {
                try {
                    bInStream.close();
                } catch (IOException ex) {
                    CamLog.w(ex.getMessage()+": W");
                }
            }
        }

        return ret;
    }

    /**
     * The Android Keystore must be loaded, with a null parameter, before aliases can be queried;
     * any failure here is only logged, so construction still completes.
     */
    private void prepareKeyStore() {
        try {
            mKeyStore = KeyStore.getInstance(ANDROID_KEYSTORE);
            mKeyStore.load(null);
            createNewKey(KEYSTORE_ALIAS);
        } catch (KeyStoreException |
                 CertificateException |
                 IOException |
                 NoSuchAlgorithmException ex) {
            CamLog.e(ex.getMessage()+": E");
        }
    }

    private void createNewKey(final String alias) {
        try {
            // A key is generated only when the alias is missing, so ciphertext written earlier
            // stays decryptable with the same key.
            if (!mKeyStore.containsAlias(alias)) {
                if (isAES_CBC_PKCS7Padding() == false) {
                    CamLog.e("Unknown Cipher Algorithm.");
                    return;
                }

                KeyGenerator generator = KeyGenerator.getInstance(
                        KeyProperties.KEY_ALGORITHM_AES, ANDROID_KEYSTORE);

                // The key is restricted to CBC mode, PKCS7 padding, encrypt and decrypt use, and
                // randomized encryption, matching CIPHER_ALGORITHM; another transformation would
                // be rejected by the key.
                generator.init(new KeyGenParameterSpec.Builder(
                        alias,
                        KeyProperties.PURPOSE_ENCRYPT|KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_PKCS7)
                        .setRandomizedEncryptionRequired(true)
                        .build());

                generator.generateKey();
            }
        } catch (KeyStoreException |
                 NoSuchProviderException |
                 NoSuchAlgorithmException |
                 InvalidAlgorithmParameterException ex) {
            CamLog.e(ex.getMessage()+": E");
        }
    }

    /**
     * Returns true unconditionally, so every check on it passes.
     */
    private boolean isAES_CBC_PKCS7Padding() {
        return true;
    }
}
