/*
 * Implements HMAC over a kotlincrypto Digest. The engine derives inner and outer pads from the
 * key, keeps the digest primed with the inner pad so updates feed the inner hash, and on doFinal
 * hashes the outer pad with the inner result. A copy shares the pads but gets its own copy of the
 * digest, so the copy and the original can diverge. reset clears the digest and primes it with the
 * inner pad again.
 */
package app.hmac

import java.util.Arrays
import kotlin.collections.m_2
import org.kotlincrypto.core.digest.Digest

internal abstract class HmacMac : gj.a_2 {

    constructor(key: ByteArray, algorithm: String, digest: Digest) : this(
        HmacEngine(key, algorithm, digest)
    )

    constructor(engine: gj.a_2.a_3) : super((engine as HmacEngine).algorithm, engine)

    class HmacEngine : gj.a_2.a_3 {
        val algorithm: String
        private val digest: Digest
        private val innerPad: ByteArray
        private val outerPad: ByteArray

        constructor(key: ByteArray, algorithm: String, digest: Digest) : super(key) {
            this.algorithm = algorithm
            var k = key
            // Keys longer than one block are hashed first. Either way the key is zero-padded to
            // the block size, e.g. a 20-byte key with a 64-byte block gets 44 zero bytes.
            if (k.size > digest.blockSize()) {
                val tmpKey = digest.digest(key)
                k = Arrays.copyOf(tmpKey, digest.blockSize())
                m_2.q(tmpKey)
            } else {
                k = Arrays.copyOf(k, digest.blockSize())
            }
            val ipad = ByteArray(digest.blockSize()) { i ->
                (k[i].toInt() xor 0x36).toByte()
            }
            val opad = ByteArray(digest.blockSize()) { i ->
                (k[i].toInt() xor 0x5c).toByte()
            }
            m_2.q(k)
            this.innerPad = ipad
            this.outerPad = opad
            // Priming here is what makes the first update calls part of H(ipad || message).
            digest.update(ipad)
            this.digest = digest
        }

        private constructor(state: gj.a_2.a_3.a_4, engine: HmacEngine) : super(state) {
            algorithm = engine.algorithm
            innerPad = engine.innerPad
            outerPad = engine.outerPad
            // The digest is copied so the clone continues from the same running state without
            // affecting the original.
            digest = engine.digest.copy()
        }

        override fun update(input: Byte): Unit = digest.update(input)
        override fun copy(): HmacEngine = HmacEngine(
            object : gj.a_2.a_3.a_4() {},
            this
        )

        override fun update(input: ByteArray, offset: Int, len: Int): Unit =
            digest.update(input, offset, len)

        // Computes H(opad || H(ipad || message)). Finishing the inner digest resets it, so the
        // outer pad goes in next.
        override fun doFinal(): ByteArray {
            val input = digest.digest()
            digest.update(outerPad)
            return digest.digest(input)
        }

        override fun macLength(): Int = digest.digestLength()
        override fun reset() {
            digest.reset()
            digest.update(innerPad)
        }
    }
}
