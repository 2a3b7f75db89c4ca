// Test support: Robolectric has no "AndroidKeyStore" JCA provider, which the app's EncryptedSharedPreferences need;
// this one keeps software AES keys in memory under the alias of their KeyGenParameterSpec.
package com.privadex.daltalor.support

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.Provider
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import javax.crypto.KeyGenerator
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey

object FakeAndroidKeyStore {
    /**
     * One map shared by every FakeKeyStore and generator and kept for the whole JVM, so keys made
     * in earlier tests stay.
     */
    private val keys = mutableMapOf<String, Key>()

    fun install() {
        // Added only when no provider has this name, so calling it before every test registers it
        // once; addProvider puts it last in preference order.
        if (Security.getProvider("AndroidKeyStore") == null) Security.addProvider(FakeProvider())
    }

    class FakeProvider : Provider("AndroidKeyStore", 1.0, "in-memory keys for tests") {
        init {
            // JCA creates these classes by reflection from their names, which needs them public
            // with no-argument constructors.
            put("KeyStore.AndroidKeyStore", FakeKeyStore::class.java.name)
            put("KeyGenerator.AES", FakeAesKeyGenerator::class.java.name)
        }
    }

    class FakeKeyStore : KeyStoreSpi() {
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineGetCertificateChain(alias: String?): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String?): Certificate? = null
        override fun engineGetCreationDate(alias: String?): Date = Date()
        /**
         * Only the key is stored; the certificate chain is dropped, so getCertificateChain always
         * gives null.
         */
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) { keys[alias] = key }
        override fun engineSetKeyEntry(alias: String?, key: ByteArray?, chain: Array<out Certificate>?) = throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String?, cert: Certificate?) = throw UnsupportedOperationException()
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineAliases(): java.util.Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineContainsAlias(alias: String): Boolean = alias in keys
        override fun engineSize(): Int = keys.size
        override fun engineIsKeyEntry(alias: String): Boolean = alias in keys
        override fun engineIsCertificateEntry(alias: String?): Boolean = false
        override fun engineGetCertificateAlias(cert: Certificate?): String? = null
        override fun engineStore(stream: OutputStream?, password: CharArray?) {}
        /**
         * load and store do nothing: keys never leave memory, and load(null), which callers of the
         * Android key store make first, just succeeds.
         */
        override fun engineLoad(stream: InputStream?, password: CharArray?) {}
    }

    class FakeAesKeyGenerator : KeyGeneratorSpi() {
        private var spec: KeyGenParameterSpec? = null
        override fun engineInit(random: SecureRandom?) {}
        /**
         * A spec of any other type, or null, makes the cast throw.
         */
        override fun engineInit(params: AlgorithmParameterSpec?, random: SecureRandom?) { spec = params as KeyGenParameterSpec }
        /**
         * The key size argument is ignored; only a KeyGenParameterSpec sets the size.
         */
        override fun engineInit(keysize: Int, random: SecureRandom?) {}
        override fun engineGenerateKey(): SecretKey {
            // SunJCE, the desktop JDK's provider, makes the real key, sized by the spec when one
            // was given and 256 bits otherwise.
            val generator = KeyGenerator.getInstance("AES", "SunJCE").apply { init(spec?.keySize ?: 256) }
            // The key is stored under the spec's alias only when a spec was given; otherwise it is
            // returned but engineGetKey cannot find it.
            return generator.generateKey().also { key -> spec?.let { keys[it.keystoreAlias] = key } }
        }
    }
}
