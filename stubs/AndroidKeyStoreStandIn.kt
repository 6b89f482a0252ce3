// Stand-in for the device's "AndroidKeyStore", which the Robolectric host lacks: a JCA provider
// keeping its keys in memory, with only what androidx.security's MasterKey and Tink call
// (KeyStore load / containsAlias / getKey, KeyGenerator.AES with a KeyGenParameterSpec).
package stubs

import android.security.keystore.KeyGenParameterSpec
import java.io.InputStream
import java.io.OutputStream
import java.security.Key
import java.security.KeyStoreSpi
import java.security.SecureRandom
import java.security.Security
import java.security.cert.Certificate
import java.security.spec.AlgorithmParameterSpec
import java.util.Collections
import java.util.Date
import java.util.Enumeration
import java.util.concurrent.ConcurrentHashMap
import javax.crypto.KeyGeneratorSpi
import javax.crypto.SecretKey
import javax.crypto.spec.SecretKeySpec

object AndroidKeyStoreStandIn {
    private val keys = ConcurrentHashMap<String, SecretKey>()

    /** Registers the provider; each Robolectric sandbox loads its own copy, so each installs it. */
    fun install() {
        Security.removeProvider("AndroidKeyStore")
        Security.addProvider(Provider())
    }

    class Provider : java.security.Provider("AndroidKeyStore", "1.0", "in-memory stand-in") {
        init {
            put("KeyStore.AndroidKeyStore", Store::class.java.name)
            put("KeyGenerator.AES", Generator::class.java.name)
        }
    }

    class Store : KeyStoreSpi() {
        /**
         * Ignores the stream and password; keys live only in this process's memory and are lost
         * with it, unlike the device keystore, which keeps them across restarts.
         */
        override fun engineLoad(stream: InputStream?, password: CharArray?) = Unit
        override fun engineStore(stream: OutputStream?, password: CharArray?) = Unit
        /**
         * Returns a SecretKeySpec whose bytes getEncoded exposes, unlike the device keystore,
         * whose secret keys give no key material.
         */
        override fun engineGetKey(alias: String, password: CharArray?): Key? = keys[alias]
        override fun engineContainsAlias(alias: String) = keys.containsKey(alias)
        override fun engineIsKeyEntry(alias: String) = keys.containsKey(alias)
        override fun engineIsCertificateEntry(alias: String) = false
        override fun engineAliases(): Enumeration<String> = Collections.enumeration(keys.keys.toList())
        override fun engineSize() = keys.size
        override fun engineDeleteEntry(alias: String) { keys.remove(alias) }
        override fun engineSetKeyEntry(alias: String, key: Key, password: CharArray?, chain: Array<out Certificate>?) {
            keys[alias] = SecretKeySpec(key.encoded, key.algorithm)
        }
        override fun engineSetKeyEntry(alias: String, key: ByteArray, chain: Array<out Certificate>?) =
            throw UnsupportedOperationException()
        override fun engineSetCertificateEntry(alias: String, cert: Certificate) = throw UnsupportedOperationException()
        override fun engineGetCertificateChain(alias: String): Array<Certificate>? = null
        override fun engineGetCertificate(alias: String): Certificate? = null
        override fun engineGetCertificateAlias(cert: Certificate): String? = null
        /**
         * Gives the current time on each call, not the time the entry was made as the device
         * keystore does.
         */
        override fun engineGetCreationDate(alias: String): Date? = if (keys.containsKey(alias)) Date() else null
    }

    /** Generates an AES key and stores it under the spec's keystore alias, as the device does. */
    class Generator : KeyGeneratorSpi() {
        private var alias: String? = null
        private var bits = 256
        private var random = SecureRandom()

        override fun engineInit(params: AlgorithmParameterSpec, random: SecureRandom?) {
            val spec = params as KeyGenParameterSpec
            alias = spec.keystoreAlias
            if (spec.keySize > 0) bits = spec.keySize
            if (random != null) this.random = random
        }
        override fun engineInit(random: SecureRandom?) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")
        override fun engineInit(keysize: Int, random: SecureRandom?) = throw UnsupportedOperationException("needs a KeyGenParameterSpec")

        override fun engineGenerateKey(): SecretKey {
            val bytes = ByteArray(bits / 8).also { random.nextBytes(it) }
            val key = SecretKeySpec(bytes, "AES")
            keys[alias ?: error("not initialised")] = key
            return key
        }
    }
}
