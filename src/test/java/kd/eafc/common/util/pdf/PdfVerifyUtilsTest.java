/*
 * Tests the PDF signature checks in PdfVerifyUtils against files built here with PDFBox and Bouncy
 * Castle. The sign helper gives an unsigned one-page PDF a signature dictionary and lets a Signer
 * callback produce the signature value during an incremental save. The detached-CMS path and the
 * raw adbe.x509.rsa_sha1 path both use the shared RSA key pair and a self-signed certificate. The
 * tests then check that each file verifies and yields the subject "CN=Lab Signer,O=Lab", and that
 * altered, extended, unsigned or unparsable input is rejected when it should be.
 */
package kd.eafc.common.util.pdf;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;
import java.security.cert.X509Certificate;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import org.apache.commons.io.IOUtils;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSString;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.interactive.digitalsignature.PDSignature;
import org.apache.pdfbox.pdmodel.interactive.digitalsignature.SignatureInterface;
import org.bouncycastle.asn1.DEROctetString;
import org.bouncycastle.asn1.x500.X500Name;
import org.bouncycastle.cert.jcajce.JcaCertStore;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cert.jcajce.JcaX509v3CertificateBuilder;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedDataGenerator;
import org.bouncycastle.cms.jcajce.JcaSignerInfoGeneratorBuilder;
import org.bouncycastle.operator.jcajce.JcaContentSignerBuilder;
import org.bouncycastle.operator.jcajce.JcaDigestCalculatorProviderBuilder;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Signed PDFs checked by the verifiers in turn; the first that succeeds gives the signer's subject. */
class PdfVerifyUtilsTest {

    /**
     * One 2048-bit RSA pair shared by every test; it signs both the certificate and the documents,
     * so the certificate's public key matches each signature.
     */
    private static KeyPair keys;

    @BeforeAll
    static void keys() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance("RSA");
        generator.initialize(2048);
        keys = generator.generateKeyPair();
    }

    /** A PDF signed with a detached CMS signature of a SHA256withRSA certificate. */
    private static byte[] detachedCmsSigned() throws Exception {
        X509Certificate cert = certificate("SHA256withRSA");
        byte[] signed = sign(PDSignature.SUBFILTER_ADBE_PKCS7_DETACHED.getName(), null, content -> {
            try {
                CMSSignedDataGenerator generator = new CMSSignedDataGenerator();
                generator.addSignerInfoGenerator(new JcaSignerInfoGeneratorBuilder(new JcaDigestCalculatorProviderBuilder().build())
                        .build(new JcaContentSignerBuilder("SHA256withRSA").build(keys.getPrivate()), cert));
                generator.addCertificates(new JcaCertStore(Collections.singletonList(cert)));
                // Passing false to generate leaves the content out of the CMS structure, which
                // makes the signature detached; the certificate store added above lets a verifier
                // find the signer's certificate inside it.
                return generator.generate(new CMSProcessableByteArray(IOUtils.toByteArray(content)), false).getEncoded();
            } catch (Exception e) {
                throw new IOException(e);
            }
        });
        return signed;
    }

    @Test
    void detachedCmsSignatureIsVerifiedUntilTheFileChanges() throws Exception {
        byte[] signed = detachedCmsSigned();
        // The second argument false means a signature is required; the unsigned test shows that
        // true lets a file without one pass.
        PdfVerifyResult result = PdfVerifyUtils.verifyWithCerInfo(signed, false);
        assertTrue(result.isVerify());
        assertEquals("CN=Lab Signer,O=Lab", result.getCertSubjectInfo());
        assertTrue(PdfVerifyUtils.verifyStandardPDF(signed, false));

        byte[] changed = signed.clone();
        // This flips the lowest bit of byte 20. That byte lies near the start of the file, inside
        // the first signed byte range, which begins at offset 0, so the digest no longer matches.
        changed[20] ^= 1;
        assertFalse(PdfVerifyUtils.verify(changed, false));
    }

    @Test
    void aPageAddedAfterSigningFailsTheCheck() throws Exception {
        byte[] signed = detachedCmsSigned();
        try (PDDocument doc = PDDocument.load(signed)) {
            PDPage page = new PDPage();
            doc.addPage(page);
            // Incremental saving writes only objects marked as updated, so both the new page and
            // the page tree must be flagged, or the saved file would not contain the added page.
            page.getCOSObject().setNeedToBeUpdated(true);
            doc.getPages().getCOSObject().setNeedToBeUpdated(true);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            doc.saveIncremental(out);
            signed = out.toByteArray();
        }
        // The incremental save appends a new revision and leaves the signed bytes as they were, so
        // this assertion expects content added after the signed range to be caught.
        assertFalse(PdfVerifyUtils.verifyWithCerInfo(signed, false).isVerify());
    }

    @Test
    void rawSignatureWithTheCertificateInTheDictionaryIsVerified() throws Exception {
        // adbe.x509.rsa_sha1: the signature value is an OCTET STRING, the signer's certificate under /Cert.
        // The certificate itself is signed with another digest than the document.
        X509Certificate cert = certificate("SHA256withRSA");
        byte[] signed = sign("adbe.x509.rsa_sha1", cert, content -> {
            try {
                Signature signature = Signature.getInstance("SHA1withRSA");
                signature.initSign(keys.getPrivate());
                signature.update(IOUtils.toByteArray(content));
                // Wraps the raw PKCS#1 signature bytes in a DER OCTET STRING, the form this
                // subfilter stores in /Contents.
                return new DEROctetString(signature.sign()).getEncoded();
            } catch (Exception e) {
                throw new IOException(e);
            }
        });
        PdfVerifyResult result = PdfVerifyUtils.verifyWithCerInfo(signed, false);
        assertTrue(result.isVerify());
        assertEquals("CN=Lab Signer,O=Lab", result.getCertSubjectInfo());

        byte[] changed = signed.clone();
        changed[20] ^= 1;
        assertFalse(PdfVerifyUtils.verifyWithCerInfo(changed, false).isVerify());
    }

    @Test
    void unsignedFilePassesOnlyWhenNoSignatureIsRequired() throws Exception {
        byte[] unsigned = onePage();
        PdfVerifyResult optional = PdfVerifyUtils.verifyWithCerInfo(unsigned, true);
        assertTrue(optional.isVerify());
        // An accepted file without a signature reports no signer subject.
        assertEquals(null, optional.getCertSubjectInfo());
        assertFalse(PdfVerifyUtils.verify(unsigned, false));
        // Bytes that cannot be parsed as a PDF are rejected even when a signature is optional.
        assertFalse(PdfVerifyUtils.verify("not a pdf".getBytes(), true));
    }

    private static byte[] onePage() throws IOException {
        try (PDDocument doc = new PDDocument()) {
            doc.addPage(new PDPage());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            doc.save(out);
            return out.toByteArray();
        }
    }

    private static X509Certificate certificate(String algorithm) throws Exception {
        X500Name name = new X500Name("CN=Lab Signer,O=Lab");
        long now = System.currentTimeMillis();
        // The certificate is self-signed (issuer equals subject, serial 1). It is valid from
        // 86,400,000 ms (24 hours) before now to 24 hours after, so a validity check run during
        // the test passes.
        return new JcaX509CertificateConverter().getCertificate(new JcaX509v3CertificateBuilder(name, BigInteger.ONE,
                new Date(now - 86_400_000L), new Date(now + 86_400_000L), name, keys.getPublic())
                .build(new JcaContentSignerBuilder(algorithm).build(keys.getPrivate())));
    }

    private interface Signer {
        /**
         * This declares the same checked IOException as PDFBox's SignatureInterface.sign, so a
         * method reference to it can be cast to that interface.
         */
        byte[] sign(InputStream content) throws IOException;
    }

    private static byte[] sign(String subFilter, X509Certificate certInDictionary, Signer signer) throws Exception {
        try (PDDocument doc = PDDocument.load(onePage())) {
            PDSignature signature = new PDSignature();
            signature.setFilter(PDSignature.FILTER_ADOBE_PPKLITE);
            signature.setSubFilter(COSName.getPDFName(subFilter));
            signature.setSignDate(Calendar.getInstance());
            if (certInDictionary != null) {
                // Stores the certificate's DER bytes as a PDF string under /Cert.
                signature.getCOSObject().setItem(COSName.CERT, new COSString(certInDictionary.getEncoded()));
            }
            // Registers the callback only. PDFBox calls it during saveIncremental with the file
            // bytes outside the /Contents placeholder and writes the returned value into that
            // placeholder.
            doc.addSignature(signature, (SignatureInterface) signer::sign);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            doc.saveIncremental(out);
            return out.toByteArray();
        }
    }
}
