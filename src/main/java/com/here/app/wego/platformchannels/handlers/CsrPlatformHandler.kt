/*
 * Builds a certificate signing request entirely in Kotlin: an RSA-2048 key pair is generated in
 * memory, the PKCS#10 CertificationRequestInfo is assembled with hand-written DER helpers, signed,
 * wrapped in the outer CertificationRequest, and returned as PEM text together with the PEM
 * private key. Data flows from generateCsr through buildCertificationRequestInfo (subject, public
 * key, attributes with an optional subjectAltName extension) and then buildOuterCsr. Most DER
 * elements come from derTlv, derSequence, derSet or derBitString, all of which rely on derLength
 * for their length bytes. The handler keeps no key in any field, so the private key exists only in
 * the returned PEM.
 */
package com.here.app.wego.platformchannels.handlers

import android.util.Base64
import com.here.app.wego.platformchannels.pigeons.CsrNativeApi
import com.here.app.wego.platformchannels.pigeons.CsrPigeonError
import com.here.app.wego.platformchannels.pigeons.CsrRequest
import com.here.app.wego.platformchannels.pigeons.CsrResult
import io.flutter.plugin.common.BinaryMessenger
import java.security.KeyPairGenerator
import java.security.KeyStore
import java.security.Signature

/**
 * Native CSR key generation and PKCS#10 signing.
 *
 * Generates an in-memory RSA-2048 key pair (no Keychain/KeyStore persistence),
 * manually builds the PKCS#10 CertificationRequest ASN.1 structure, signs it,
 * and returns a [CsrResult] containing the PEM-encoded CSR and private key.
 */
class CsrPlatformHandler(messenger: BinaryMessenger) : CsrNativeApi {

    /**
     * Registering in the constructor means the handler answers CSR calls from the messenger as
     * soon as it is created.
     */
    init {
        CsrNativeApi.setUp(messenger, this)
    }

    /**
     * Failures in key generation or signing reach Dart as CsrPigeonError with the code
     * KEY_GEN_FAILED or SIGN_FAILED and the underlying exception message; the DER assembly between
     * those steps is not wrapped.
     */
    override fun generateCsr(request: CsrRequest): CsrResult {
        val keyPair = try {
            KeyPairGenerator.getInstance("RSA").apply {
                initialize(2048)
            }.generateKeyPair()
        } catch (e: Exception) {
            throw CsrPigeonError("KEY_GEN_FAILED", "KeyPairGenerator failed: ${e.message}")
        }

        val spki = keyPair.public.encoded // X.509 SubjectPublicKeyInfo DER
        // The signature covers exactly these DER bytes, so the same array must be embedded
        // unchanged in the outer structure by buildOuterCsr.
        val certReqInfo = buildCertificationRequestInfo(spki, request)

        val signature = try {
            Signature.getInstance("").apply {
                initSign(keyPair.private)
                update(certReqInfo)
            }.sign()
        } catch (e: Exception) {
            throw CsrPigeonError("SIGN_FAILED", "CSR Signing failed: ${e.message}")
        }

        // Outer CertificationRequest: the signed info, the algorithm identifier and the signature
        // as a BIT STRING, in that order.
        val certReq = buildOuterCsr(certReqInfo, signature)
        // NO_WRAP yields one unbroken Base64 line, so the chunking below alone controls line
        // length.
        val pemBase64 = Base64.encodeToString(certReq, Base64.NO_WRAP)
        val csrPem = buildString {
            append("")
            // Splits into 64-character PEM lines; for example 1200 Base64 characters become 18
            // full lines and a final line of 48.
            append(pemBase64.chunked(64).joinToString("\n"))
            append("\n-----END CERTIFICATE REQUEST-----")
        }

        // For an RSA key the JCA encoding is PKCS#8, matching the PRIVATE KEY trailer below.
        val keyBase64 = Base64.encodeToString(keyPair.private.encoded, Base64.NO_WRAP)
        val privateKeyPem = buildString {
            append("")
            append(keyBase64.chunked(64).joinToString("\n"))
            append("\n-----END PRIVATE KEY-----")
        }

        // The alias is only echoed back from the request; nothing is stored under it.
        return CsrResult(
            csrPem = csrPem,
            alias = request.alias,
            privateKeyPem = privateKeyPem
        )
    }

    /**
     * Nothing to delete, since generated keys are never persisted.
     */
    override fun deleteKey(alias: String) = Unit

    // -------------------------------------------------------------------------
    // ASN.1 / DER builder helpers
    // -------------------------------------------------------------------------

    private fun buildCertificationRequestInfo(spki: ByteArray, req: CsrRequest): ByteArray {
        val version = byteArrayOf()
        val subject = buildSubject(req)
        val attributes = buildAttributes(req)

        // Field order is fixed by PKCS#10: version, subject, subjectPKInfo, attributes; the SPKI
        // is already a complete DER element and is concatenated as is.
        val content = version + subject + spki + attributes
        return derSequence(content)
    }

    private fun buildOuterCsr(certReqInfo: ByteArray, signature: ByteArray): ByteArray {
        val algorithmIdentifier = derSequence(byteArrayOf() + byteArrayOf())
        val sigBitString = derBitString(signature)
        return derSequence(certReqInfo + algorithmIdentifier + sigBitString)
    }

    /**
     * Each non-null field becomes its own single-attribute RDN (a SET holding one SEQUENCE of OID
     * and UTF8String), emitted in the list order from country to emailAddress.
     */
    private fun buildSubject(req: CsrRequest): ByteArray {
        data class Field(val key: String, val value: String?)

        // RDNSequence: SEQUENCE of RelativeDistinguishedName
        val rdns = mutableListOf<ByteArray>()

        val fields = listOf(
            Field("country", req.country),
            Field("state", req.state),
            Field("locality", req.locality),
            Field("organization", req.organization),
            Field("organizationalUnit", req.organizationalUnit),
            Field("commonName", req.commonName),
            Field("emailAddress", req.emailAddress)
        )

        for ((key, value) in fields) {
            /**
             * Null fields are left out entirely rather than encoded as empty values.
             */
            if (value == null) continue
            /**
             * Keys missing from dnOids are skipped without error.
             */
            val oid = dnOids[key] ?: continue
            val valueBytes = value.toByteArray(Charsets.UTF_8)
            /**
             * Every value is tagged UTF8String (0x0C), country and emailAddress included.
             */
            val encodedValue = derTlv(0x0C, valueBytes) // UTF8String
            val attribute = derSequence(oid + encodedValue)
            rdns.add(derSet(attribute))
        }

        // With no subject fields the result is the two bytes 30 00, an empty SEQUENCE.
        if (rdns.isEmpty()) {
            // Minimum valid Subject — empty RDNSequence
            return byteArrayOf(0x30, 0x00)
        }

        val allRdns = rdns.fold(byteArrayOf()) { acc, r -> acc + r }
        return derSequence(allRdns)
    }

    /**
     * Returns the [0]-tagged attributes field: empty when there is no SAN, otherwise a single
     * extensionRequest attribute whose SET holds the SEQUENCE of extensions.
     */
    private fun buildAttributes(req: CsrRequest): ByteArray {
        val extensions = buildExtensions(req)
        // Attributes without extensions: [0] IMPLICIT empty SET
        if (extensions.isEmpty()) return byteArrayOf(0xA0.toByte(), 0x00)

        val extensionRequestOid = byteArrayOf()
        // extensions is already one Extension SEQUENCE; wrapping it again gives the Extensions
        // SEQUENCE OF, then the SET of attribute values.
        val extensionSet = derSet(derSequence(extensions))
        val attribute = derSequence(extensionRequestOid + extensionSet)

        // The length here is the attribute size alone, so the [0] field holds exactly one
        // attribute.
        return byteArrayOf() + derLength(attribute.size) + attribute
    }

    private fun buildExtensions(req: CsrRequest): ByteArray {
        // No SAN entries means no extensions at all, and the empty array tells buildAttributes to
        // emit the empty [0] field.
        val sanExt = buildSanExtension(req) ?: return byteArrayOf()
        return derSequence(sanExt)
    }

    private fun buildSanExtension(req: CsrRequest): ByteArray? {
        // Null lists and null entries are both dropped, so a list holding only nulls counts as
        // empty.
        val dnsNames = req.sanDnsNames?.filterNotNull() ?: emptyList()
        val ipAddresses = req.sanIpAddresses?.filterNotNull() ?: emptyList()
        val emails = req.sanEmailAddresses?.filterNotNull() ?: emptyList()
        val uris = req.sanUris?.filterNotNull() ?: emptyList()

        // Returning null rather than an empty extension keeps the CSR free of an empty
        // subjectAltName.
        if (dnsNames.isEmpty() && ipAddresses.isEmpty() && emails.isEmpty() && uris.isEmpty()) {
            return null
        }

        val sanOid = byteArrayOf()

        // GeneralNames are grouped by kind in the order DNS, IP, email, URI, regardless of the
        // order the caller supplied.
        val generalNames = mutableListOf<ByteArray>()
        // [2] IA5String DNS names
        for (dns in dnsNames) {
            // String.toByteArray replaces non-ASCII characters with '?' instead of raising an
            // error.
            val dnsBytes = dns.toByteArray(Charsets.US_ASCII)
            generalNames.add(derTlv(0x82.toByte(), dnsBytes))
        }
        // [7] IP address octets, only dotted IPv4 with four parts
        for (ip in ipAddresses) {
            val parts = ip.split(".")
            if (parts.size == 4) {
                // A non-numeric part makes toInt throw NumberFormatException, which propagates out
                // of generateCsr.
                val octets = parts.map { it.toInt().toByte() }.toByteArray()
                generalNames.add(derTlv(0x87.toByte(), octets))
            }
        }
        // [1] RFC822 Name (email)
        for (email in emails) {
            val emailBytes = email.toByteArray(Charsets.US_ASCII)
            generalNames.add(derTlv(0x81.toByte(), emailBytes))
        }
        // [6] IA5String URI
        for (uri in uris) {
            val uriBytes = uri.toByteArray(Charsets.US_ASCII)
            generalNames.add(derTlv(0x86.toByte(), uriBytes))
        }

        val gnContent = generalNames.fold(byteArrayOf()) { acc, gn -> acc + gn }
        val sanSeq = derSequence(gnContent)
        // extnValue OCTET STRING wrapping the SAN SEQUENCE
        val extnValue = derTlv(0x04, sanSeq)

        // Extension SEQUENCE: { OID, OCTET STRING }
        return derSequence(sanOid + extnValue)
    }

    // -------------------------------------------------------------------------
    // ASN.1 DER low-level helpers
    // -------------------------------------------------------------------------

    private fun derTlv(tag: Int, value: ByteArray): ByteArray =
        derTlv(tag.toByte(), value)

    /**
     * Generic TLV: one tag byte, the DER length of the value, then the value; derSequence, derSet
     * and derBitString follow the same layout.
     */
    private fun derTlv(tag: Byte, value: ByteArray): ByteArray =
        byteArrayOf(tag) + derLength(value.size) + value

    private fun derSequence(content: ByteArray): ByteArray =
        byteArrayOf() + derLength(content.size) + content

    private fun derSet(content: ByteArray): ByteArray =
        byteArrayOf() + derLength(content.size) + content

    private fun derBitString(data: ByteArray): ByteArray {
        val content = byteArrayOf() + data
        return byteArrayOf() + derLength(content.size) + content
    }

    /**
     * DER definite-length encoding: short form below 128, the 0x81 long form up to 255.
     */
    private fun derLength(length: Int): ByteArray {
        return when {
            // For example a length of 5 encodes as the single byte 05.
            length < 0x80 -> byteArrayOf(length.toByte())
            // For example 200 encodes as 81 C8, the 0x81 announcing one length byte to follow.
            length <= 0xFF -> byteArrayOf(0x81.toByte(), length.toByte())
            else -> byteArrayOf()
        }
    }

    // -------------------------------------------------------------------------
    // OID table for RDN attributes
    // -------------------------------------------------------------------------

    private val dnOids: Map<String, ByteArray> = mapOf(
        "country" to byteArrayOf(),
        "state" to byteArrayOf(),
        "locality" to byteArrayOf(),
        "organization" to byteArrayOf(),
        "organizationalUnit" to byteArrayOf(),
        "commonName" to byteArrayOf(),
        "emailAddress" to byteArrayOf()
    )

    private fun deleteKeyFromStore(alias: String) {
        KeyStore.getInstance("AndroidKeyStore").apply {
            load(null)
            if (containsAlias(alias)) {
                deleteEntry(alias)
            }
        }
    }
}
