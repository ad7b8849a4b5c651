/*
 * Verifies the digital signature in a PDF byte array and reports whether it holds, together with
 * the subject name of the certificate used. verifyWithCerInfo tries five strategies in the fixed
 * order of VERIFIER_ARR and returns the first result whose isVerify() is true. Each strategy loads
 * the document with PDFBox, takes the last signature dictionary and requires its byte range to
 * reach the end of the file (coversWholeFile). It then reads the signature container in its own
 * layout: CMS with a bundled CA, plain CMS, a raw RSA value with a /Cert entry, or one of two
 * SM2/SM3 layouts. Most strategies finish in verifyWithCertAndGetInfo, which checks the raw
 * signature against the certificate's public key.
 */
package kd.eafc.common.util.pdf;

import org.bouncycastle.asn1.ASN1InputStream;
import org.bouncycastle.asn1.ASN1OctetString;
import org.bouncycastle.asn1.ASN1Primitive;
import org.bouncycastle.asn1.ASN1Sequence;
import org.bouncycastle.asn1.DERBitString;
import org.bouncycastle.asn1.DLSequence;
import org.bouncycastle.asn1.DLTaggedObject;
import org.bouncycastle.cert.X509CertificateHolder;
import org.bouncycastle.cert.jcajce.JcaX509CertificateConverter;
import org.bouncycastle.cms.CMSProcessableByteArray;
import org.bouncycastle.cms.CMSSignedData;
import org.bouncycastle.cms.DefaultCMSSignatureAlgorithmNameGenerator;
import org.bouncycastle.cms.SignerInformation;
import org.bouncycastle.cms.SignerInformationStore;
import org.bouncycastle.cms.SignerInformationVerifier;
import org.bouncycastle.cms.jcajce.JcaSimpleSignerInfoVerifierBuilder;
import org.bouncycastle.jce.provider.BouncyCastleProvider;
import org.bouncycastle.util.CollectionStore;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.Security;
import java.security.Signature;
import java.security.SignatureException;
import java.security.cert.Certificate;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Base64;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.function.BiFunction;

import kd.bos.dataentity.resource.ResManager;
import kd.eafc.common.util.file.HexUtil;
import kd.eafc.common.util.file.SM3Util;

import org.apache.commons.collections.CollectionUtils;
import org.apache.pdfbox.cos.COSArray;
import org.apache.pdfbox.cos.COSBase;
import org.apache.pdfbox.cos.COSDictionary;
import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.cos.COSString;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.interactive.digitalsignature.PDSignature;

/**
 * pdf验签的工具类
 */
public class PdfVerifyUtils {
    /**
     * Shared results with no subject. SUCCESS is returned only when unsigned files are allowed and
     * the document has no signatures. FAIL is the default outcome of verifyWithCerInfo and of the
     * early rejections.
     */
    public final static PdfVerifyResult FAIL = new PdfVerifyResult(false, null);
    public final static PdfVerifyResult SUCCESS = new PdfVerifyResult(true, null);
    /**
     * 其中每一个方法的返回值含义代表文件是否被改动过
     */
    private static final BiFunction<byte[], Boolean, PdfVerifyResult>[] VERIFIER_ARR = new BiFunction[]{
            (pdfByte, withoutSign) -> verifyZJPJWithCerInfo((byte[]) pdfByte, (Boolean) withoutSign),
            (pdfByte, withoutSign) -> verifyStandardPDFWithCerInfo((byte[]) pdfByte, (Boolean) withoutSign),
            (pdfByte, withoutSign) -> verifyNotStandardPDFWithCerInfo((byte[]) pdfByte, (Boolean) withoutSign),
            (pdfByte, withoutSign) -> verifySM2PDFWithCerInfo((byte[]) pdfByte, (Boolean) withoutSign),
            (pdfByte, withoutSign) -> verifyFIPDFWithCerInfo((byte[]) pdfByte, (Boolean) withoutSign)
    };

    /**
     * 验证pdf文件的证书是否标准
     */
    public static boolean verify(byte[] pdfByte, boolean withoutSign) {
        // Keeps only the boolean from the five-strategy search and drops the certificate subject.
        return verifyWithCerInfo(pdfByte, withoutSign).isVerify();
    }

    /**
     * 尝试5种签名方式,当其中一种签名成功时即返回
     *
     * @param pdfByte     pdf字节
     * @param withoutSign true：pdf文件可以不包含签名； false：pdf文件必须包含签名
     * @return 校验结果和签名证书的FSubjectDN
     */
    public static PdfVerifyResult verifyWithCerInfo(byte[] pdfByte, boolean withoutSign) {
        // Starts as FAIL, so if every verifier throws, the method returns FAIL.
        PdfVerifyResult pdfVerifyResult = FAIL;
        // Order matters because the first passing result wins. When withoutSign is true and the
        // PDF has no signatures, the first verifier already returns SUCCESS, and later ones never
        // run.
        for (BiFunction<byte[], Boolean, PdfVerifyResult> verifier : VERIFIER_ARR) {
            try {
                // A verifier that throws leaves the previous value untouched. So when nothing
                // passes, the method returns the result of the last verifier that returned
                // normally, or FAIL.
                pdfVerifyResult = verifier.apply(pdfByte, withoutSign);
                if (pdfVerifyResult.isVerify()) {
                    return pdfVerifyResult;
                }
            } catch (Exception ignored) {
            }
        }
        return pdfVerifyResult;
    }

    /**
     * Verifies a CMS signature whose signing certificate must carry fixed O and CN values and be
     * signed by the CA certificate in the classpath resource ca/zjca.cer. Every exception,
     * including a failed cert.verify, ends in FAIL rather than propagating.
     */
    public static PdfVerifyResult verifyZJPJWithCerInfo(byte[] pdfByte, boolean withoutSign) {
        try (PDDocument doc = PDDocument.load(pdfByte)) {
            List<PDSignature> signatureDictionaries = doc.getSignatureDictionaries();
            if (withoutSign && CollectionUtils.isEmpty(signatureDictionaries)) {
                return SUCCESS;
            }
            // If the list is empty and withoutSign is false, the index is -1 and get throws. The
            // outer catch turns this into FAIL.
            int signatureIndex = signatureDictionaries.size() - 1;
            PDSignature signature = signatureDictionaries.get(signatureIndex);
            if (!coversWholeFile(signature, pdfByte)) {
                return FAIL;
            }
            // getContents gives the CMS container, and getSignedContent gives the bytes covered by
            // the byte range. Both are needed to rebuild CMSSignedData with detached content.
            byte[] signedData = signature.getContents(pdfByte);
            byte[] plainData = signature.getSignedContent(pdfByte);
            //ca证书 加载
            X509Certificate caCert;
            // The CA certificate is loaded on every call. A missing resource or a parse error
            // returns FAIL before any signature work is done.
            try (InputStream in = PdfVerifyUtils.class.getClassLoader().getResourceAsStream("ca/zjca.cer")) {
                CertificateFactory cf = CertificateFactory.getInstance("X.509");
                caCert = (X509Certificate) cf.generateCertificate(in);
            } catch (Exception e) {
                return FAIL;
            }


            JcaX509CertificateConverter converter = new JcaX509CertificateConverter().setProvider(new BouncyCastleProvider());
            CMSSignedData cms = new CMSSignedData(new CMSProcessableByteArray(plainData), signedData);
            CollectionStore store = (CollectionStore) cms.getCertificates();
            SignerInformationStore signers = cms.getSignerInfos();
            //注意这里返回的元素是SignerInformation 而不是 X509CertificateHolder
            //这里验证单个证书情况
            Iterator<SignerInformation> signInfoIt = signers.getSigners().iterator();

            // Only the first signer is checked. Additional signers in the container are ignored.
            if (signInfoIt.hasNext()) {
                SignerInformation signerInformation = signInfoIt.next();
                // Looks up the signer's certificate by its signer identifier in the embedded
                // certificate store. If no certificate matches, the result is FAIL.
                Collection<X509CertificateHolder> certCollection = store.getMatches(signerInformation.getSID());
                if (certCollection.isEmpty()) {
                    return FAIL;
                } else {
                    X509CertificateHolder certHolder = certCollection.iterator().next();
                    //证书对象
                    X509Certificate cert = converter.getCertificate(certHolder);
                    //证书 公司信息校验
                    String[] keys = cert.getSubjectDN().getName().split(",");
                    // Builds a key-to-value map from the subject DN by splitting on commas and
                    // then on '='. A component without '=' makes values[1] throw, which ends in
                    // FAIL.
                    Map<Object, Object> map = new HashMap<>(keys.length);
                    for (String pair : keys) {
                        String[] values = pair.split("=");
                        map.put(values[0], values[1]);
                    }
                    // Both the O value and the localized CN must match exactly. A mismatch in
                    // either one rejects the signature before any cryptographic check.
                    if (!"12330000470034352M".equals(map.get("O"))
                            || !ResManager.loadKDString("浙江省财政票据管理中心", "PdfVerifyUtils_0", "eafc-base", new Object[0]).equals(map.get("CN"))) {
                        return FAIL;
                    }
                    //ca证书是否签署此证书
                    cert.verify(caCert.getPublicKey());
                    //ca证书是否签署电子签名
                    boolean verify = signerInformation.verify(new JcaSimpleSignerInfoVerifierBuilder().build(cert));
                    // The subject reported in the result is taken from the CA certificate, not
                    // from the signer's certificate.
                    String certSubjectInfo = caCert.getSubjectDN().getName();
                    return new PdfVerifyResult(verify, certSubjectInfo);
                }
            }
            return FAIL;
        } catch (Exception ignored) {
        }

        // Reached only when an exception was swallowed by the catch above.
        return FAIL;
    }

    /**
     * The parameter is passed straight through as withoutSign, so true means unsigned files are
     * accepted.
     */
    public static boolean verifyZJPJ(byte[] pdfByte, boolean isContainSign) {
        return verifyZJPJWithCerInfo(pdfByte, isContainSign).isVerify();
    }

    /**
     * 验证用户提供文件中的签名
     *
     * @param pdfBytes    pdf数据
     * @param withoutSign true：pdf文件可以不包含签名； false：pdf文件必须包含签名
     * @return 实际的验证结果和签名证书的FSubjectDN
     */
    public static PdfVerifyResult verifyStandardPDFWithCerInfo(byte[] pdfBytes, boolean withoutSign) {

        // Registers Bouncy Castle as a JCA provider. If the provider is already installed,
        // addProvider leaves the existing registration unchanged.
        Security.addProvider(new BouncyCastleProvider());

        try (PDDocument pdfDoc = PDDocument.load(pdfBytes)) {
            // 获取 PDF 文件的签名列表
            List<PDSignature> signatureDictionaries = pdfDoc.getSignatureDictionaries();
            //签名为空时
            if (withoutSign && CollectionUtils.isEmpty(signatureDictionaries)) {
                return SUCCESS;
            }
            // 验证最后一个签名，且其签名范围须覆盖整个文件
            int signatureIndex = signatureDictionaries.size() - 1;
            // As in the other strategies, when no signatures exist and withoutSign is false,
            // get(-1) throws. That exception is wrapped by the outer catch.
            PDSignature signature = signatureDictionaries.get(signatureIndex);
            // Rejects files with bytes after the signed range, such as an incremental update
            // appended after signing.
            if (!coversWholeFile(signature, pdfBytes)) {
                return FAIL;
            }
            byte[] signatureAsBytes = signature.getContents(pdfBytes);
            byte[] signedContentAsBytes = signature.getSignedContent(pdfBytes);
            // 封装签名之后的PDF字节数据
            CMSSignedData cms = new CMSSignedData(
                    new CMSProcessableByteArray(signedContentAsBytes), signatureAsBytes);
            // 获取相应的签名者信息
            SignerInformation signerInfo = (SignerInformation) cms.getSignerInfos().getSigners()
                    .iterator().next();
            // 获取签名方的证书
            X509CertificateHolder cert = (X509CertificateHolder) cms.getCertificates()
                    .getMatches(signerInfo.getSID()).iterator().next();
            // The verifier is built from the embedded signer certificate itself, so this step
            // checks the signature only and not the certificate chain.
            SignerInformationVerifier verifier = new JcaSimpleSignerInfoVerifierBuilder()
                    .setProvider(new BouncyCastleProvider()).build(cert);
            // If the CMS verification throws IllegalArgumentException, the code falls back to a
            // direct JCA check. Any other exception reaches the outer catch and is rethrown as
            // RuntimeException.
            try {
                //提取证书主题信息
                String certSubjectInfo = cert.getSubject().toString();
                //验证签名信息
                boolean verify = signerInfo.verify(verifier);
                return new PdfVerifyResult(verify, certSubjectInfo);
            }
            // 签名者信息无法直接验证时，改用证书直接验签
            catch (IllegalArgumentException e) {
                // 获取证书编码
                byte[] encodedCert = cert.getEncoded();
                // 获取需要校验的内容，需要是未封装的内容；
                byte[] data = signedContentAsBytes;
                // 获取签名值
                byte[] sigBytes = signerInfo.getSignature();
                // 签名算法取签名者信息中的摘要算法与签名算法
                String sigAlgName = new DefaultCMSSignatureAlgorithmNameGenerator().getSignatureName(
                        signerInfo.getDigestAlgorithmID(), signerInfo.toASN1Structure().getDigestEncryptionAlgorithm());
                // The fallback signs over the raw byte-range content, not over signed attributes.
                // The algorithm name is derived from the signer's digest and encryption algorithm
                // identifiers.
                return verifyWithCertAndGetInfo(encodedCert, data, sigBytes, sigAlgName);
            }
        } catch (Exception e) {
            // Every failure surfaces as RuntimeException. verifyWithCerInfo catches it and moves
            // on to the next strategy.
            throw new RuntimeException(e);
        }
    }

    public static boolean verifyStandardPDF(byte[] pdfBytes, boolean withoutSign) {
        return verifyStandardPDFWithCerInfo(pdfBytes, withoutSign).isVerify();
    }


    /**
     * 验证用户提供文件中的签名
     *
     * @param pdfBytes    pdf数据
     * @param withoutSign true：pdf文件可以不包含签名； false：pdf文件必须包含签名
     * @return 验证结果和签名证书的FSubjectDN
     */
    public static PdfVerifyResult verifySM2PDFWithCerInfo(byte[] pdfBytes, boolean withoutSign) {
        // 获取 PDF 文件的签名列表
        PDDocument pdfDoc = null;
        // Closed in the finally block, together with the document, because neither is opened in
        // try-with-resources.
        ASN1InputStream signatureAsn1InputStream = null;
        try {
            pdfDoc = PDDocument.load(pdfBytes);
            List<PDSignature> signatureDictionaries = pdfDoc.getSignatureDictionaries();
            if (withoutSign && CollectionUtils.isEmpty(signatureDictionaries)) {
                return SUCCESS;
            }
            // 验证最后一个签名，且其签名范围须覆盖整个文件
            PDSignature signature = signatureDictionaries.get(signatureDictionaries.size() - 1);
            if (!coversWholeFile(signature, pdfBytes)) {
                return FAIL;
            }
            byte[] signatureAsBytes = signature.getContents(pdfBytes);
            byte[] signedContentAsBytes = signature.getSignedContent(pdfBytes);
            // Computes the SM3 digest of the covered bytes, to compare with the hash stored inside
            // the signature.
            byte[] calDigest = SM3Util.doDigest(signedContentAsBytes);
            String calDigestHex = HexUtil.encodeHexStr(calDigest);
            /*国密后面验签*/
            signatureAsn1InputStream = new ASN1InputStream(signatureAsBytes);
            // Expects a top-level SEQUENCE with these items: element 0 is the signed structure,
            // element 1 is the certificate as an OCTET STRING, and element 3 is the signature BIT
            // STRING. Element 2 is not read.
            ASN1Sequence asn1Sequence = ASN1Sequence.getInstance(signatureAsn1InputStream.readObject());
            ASN1Sequence signedData = ASN1Sequence.getInstance(asn1Sequence.getObjectAt(0));
            // signCert
            ASN1OctetString signCert = ASN1OctetString.getInstance(asn1Sequence.getObjectAt(1));
            // signValue简称：SV
            DERBitString signValue = DERBitString.getInstance(asn1Sequence.getObjectAt(3));
            // Item 3 of the signed structure must be a BIT STRING holding the document hash. Any
            // other type raises ClassCastException, which is not caught here and propagates.
            DERBitString signHashDer = (DERBitString) signedData.getObjectAt(3);
            String signHashHex = HexUtil.encodeHexStr(signHashDer.getBytes());
            // Both digests go through the same hex encoder, so comparing the strings is equivalent
            // to comparing the bytes. A mismatch means the covered bytes differ from what was
            // signed.
            boolean hashFlag = signHashHex.equals(calDigestHex);
            if (!hashFlag) {
                return FAIL;
            }
            // The SM2 signature covers the DER encoding of the whole signed structure, not the
            // document digest alone.
            return verifyWithCertAndGetInfo(signCert.getOctets(), signedData.getEncoded(), signValue.getBytes(), "SM3withSM2");
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            if (signatureAsn1InputStream != null) {
                try {
                    signatureAsn1InputStream.close();
                } catch (IOException e) {
                }
            }
            if (pdfDoc != null) {
                try {
                    pdfDoc.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Boolean-only wrapper over verifySM2PDFWithCerInfo.
     */
    public static boolean verifySM2PDF(byte[] pdfBytes, boolean withoutSign) {
        return verifySM2PDFWithCerInfo(pdfBytes, withoutSign).isVerify();
    }

    /**
     * 验证用户提供文件中的签名
     *
     * @param pdfBytes    pdf数据
     * @param withoutSign true：pdf文件可以不包含签名； false：pdf文件必须包含签名
     * @return 验证结果和签名证书的FSubjectDN
     */
    public static PdfVerifyResult verifyFIPDFWithCerInfo(byte[] pdfBytes, boolean withoutSign) {

        // Like the SM2 variant, this method closes the document and ASN.1 stream by hand in
        // finally.
        PDDocument pdfDoc = null;
        ASN1InputStream signatureAsn1InputStream = null;
        try {
            pdfDoc = PDDocument.load(pdfBytes);
            List<PDSignature> signatureDictionaries = pdfDoc.getSignatureDictionaries();
            if (withoutSign && CollectionUtils.isEmpty(signatureDictionaries)) {
                return SUCCESS;
            }
            // 验证最后一个签名，且其签名范围须覆盖整个文件
            PDSignature signature = signatureDictionaries.get(signatureDictionaries.size() - 1);
            if (!coversWholeFile(signature, pdfBytes)) {
                return FAIL;
            }
            byte[] signatureAsBytes = signature.getContents(pdfBytes);
            // 有些签名值是base64后的字节码,这里尝试把它还原出来, 解码失败时沿用原值
            try {
                // Replaces the contents with their Base64 decoding when they decode cleanly.
                // Otherwise decode throws, and the original bytes are kept.
                signatureAsBytes = Base64.getDecoder().decode(signatureAsBytes);
            } catch (Exception ignored) {
            }
            // 待签名的pdf字节码数据
            byte[] signedContentAsBytes = signature.getSignedContent(pdfBytes);
            // 使用bouncyCastle按ASN1序列解析签名值
            signatureAsn1InputStream = new ASN1InputStream(signatureAsBytes);
            // signDer -> SEQ
            ASN1Sequence asn1Sequence = ASN1Sequence.getInstance(signatureAsn1InputStream.readObject());
            // PKCS7SignedData -> SEQ
            ASN1Sequence instance = ASN1Sequence.getInstance(DLTaggedObject.getInstance(asn1Sequence.getObjectAt(1)).getObject().getEncoded());
            // PKCS7SignedData -> signedCertificates -> SEQ
            ASN1Sequence certSequence = DLSequence.getInstance(DLTaggedObject.getInstance(instance.getObjectAt(1)).getObject());

            // 签名值 -> SEQ
            ASN1Sequence signValueSeq = DLSequence.getInstance(instance.getObjectAt(5));
            // 第五位的签名信息编码
            byte[] signInfoByte = instance.getObjectAt(4).toASN1Primitive().getEncoded();
            // The data to verify is the SM3 digest of the document followed by the SM3 digest of
            // the DER-encoded item 4, which is the signer info. Each SM3 digest is 32 bytes, so
            // the buffer is 64 bytes.
            byte[] pdfSm3Byte = SM3Util.doDigest(signedContentAsBytes);
            byte[] signInfoSm3Byte = SM3Util.doDigest(signInfoByte);
            // The second copy starts at offset pdfSm3Byte.length, right after the document digest.
            byte[] signedDataBytes = new byte[pdfSm3Byte.length + pdfSm3Byte.length];
            System.arraycopy(pdfSm3Byte, 0, signedDataBytes, 0, pdfSm3Byte.length);
            System.arraycopy(signInfoSm3Byte, 0, signedDataBytes, pdfSm3Byte.length, signInfoSm3Byte.length);

            // Passes the DER encoding of the certificate sequence as certificate input, and the
            // DER encoding of item 5 as the SM2 signature value.
            return verifyWithCertAndGetInfo(certSequence.getEncoded(), signedDataBytes, signValueSeq.getEncoded(), "SM3withSM2");
        } catch (Exception e) {
            // Unlike the SM2 variant, this method wraps every exception, including ASN.1 cast
            // errors, in RuntimeException.
            throw new RuntimeException(e);
        } finally {
            if (signatureAsn1InputStream != null) {
                try {
                    signatureAsn1InputStream.close();
                } catch (IOException e) {
                }
            }
            if (pdfDoc != null) {
                try {
                    pdfDoc.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Boolean-only wrapper over verifyFIPDFWithCerInfo.
     */
    public static boolean verifyFIPDF(byte[] pdfBytes, boolean withoutSign) {
        return verifyFIPDFWithCerInfo(pdfBytes, withoutSign).isVerify();
    }

    /**
     * 验证不符合ISO32000-1验签流程的pdf文件
     *
     * @param pdfBytes    pdf字节数据
     * @param withoutSign true：pdf文件可以不包含签名； false：pdf文件必须包含签名
     * @return 验证结果和签名证书的FSubjectDN
     */
    public static PdfVerifyResult verifyNotStandardPDFWithCerInfo(byte[] pdfBytes, boolean withoutSign) {
        // Closed in finally. The document itself is closed by try-with-resources.
        ASN1InputStream asn1IS = null;
        try (PDDocument pdfDoc = PDDocument.load(pdfBytes)) {
            // 获取 PDF 文件的签名列表
            List<PDSignature> signatureDictionaries = pdfDoc.getSignatureDictionaries();
            if (withoutSign && CollectionUtils.isEmpty(signatureDictionaries)) {
                return SUCCESS;
            }
            PDSignature signature = signatureDictionaries.get(signatureDictionaries.size() - 1);
            if (!coversWholeFile(signature, pdfBytes)) {
                return FAIL;
            }
            // 签名值
            byte[] signatureAsBytes = signature.getContents(pdfBytes);
            // pdf的二进制数据
            byte[] signedContentAsBytes = signature.getSignedContent(pdfBytes);

            // The signer certificate comes from the /Cert entry of the signature dictionary, not
            // from the signature contents.
            COSString certString = null;
            // 获取PDF签名所用的证书信息
            // 签名字典中的"/Cert"属性值
            // PDSignature -> COSObject
            COSDictionary sigDict = signature.getCOSObject();
            // /Cert may be a single string or an array. For an array, only element 0 is used, and
            // a non-string element there raises ClassCastException.
            COSBase certDictionaryObject = sigDict.getDictionaryObject(COSName.CERT);
            if (certDictionaryObject instanceof COSString) {
                certString = (COSString) certDictionaryObject;
            } else if (certDictionaryObject instanceof COSArray) {
                COSArray certArray = (COSArray) certDictionaryObject;
                // 获取 COSArray 索引为 0 的对象
                certString = (COSString) certArray.getObject(0);
            }
            /*
             * 使用ASN1解析法进行解码验证.
             */
            // 将签名二进制信息生成一个ASN1对象
            final ByteArrayInputStream input1 = new ByteArrayInputStream(signatureAsBytes);
            asn1IS = new ASN1InputStream(input1);
            ASN1Primitive asn1prim = asn1IS.readObject();
            // The contents must decode to an OCTET STRING whose octets are the raw signature
            // value. Any other type raises IOException, which is rethrown as RuntimeException.
            if (!(asn1prim instanceof ASN1OctetString)) {
                throw new IOException("ASN1 octet string expected, but got " + asn1prim.getClass().getSimpleName());
            } else {
                ASN1OctetString oct = (ASN1OctetString) asn1prim;
                // 获取未封装的签名内容(SV)
                // adbe.x509.rsa_sha1 的签名值为 SHA1withRSA
                PdfVerifyResult result = verifyWithCertAndGetInfo(Objects.requireNonNull(certString).getBytes(), signedContentAsBytes, oct.getOctets(), "SHA1withRSA");
                // If /Cert was missing or had another type, certString stays null, and
                // requireNonNull throws NullPointerException before verification.
                return result;
            }
        } catch (IOException e) {
            throw new RuntimeException(e);
        } finally {
            if (asn1IS != null) {
                try {
                    asn1IS.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Boolean-only wrapper over verifyNotStandardPDFWithCerInfo.
     */
    public static boolean verifyNotStandardPDF(byte[] pdfBytes, boolean withoutSign) {
        return verifyNotStandardPDFWithCerInfo(pdfBytes, withoutSign).isVerify();
    }

    /**
     * 签名范围是否覆盖到文件末尾，即签名之后没有追加的修改
     */
    private static boolean coversWholeFile(PDSignature signature, byte[] pdfBytes) {
        // The byte range is [start1, length1, start2, length2]. The signature hole lies between
        // the two ranges, so the second range must end exactly at the file length.
        int[] byteRange = signature.getByteRange();
        // The long cast prevents int overflow in the sum. Example: range [0, 1000, 9000, 500] on a
        // 9500-byte file gives 9500 and passes, while the same file with 200 bytes appended has
        // length 9700 and fails.
        return (long) byteRange[2] + byteRange[3] == pdfBytes.length;
    }

    /**
     * 通过数字证书的字节信息和pdf的二进制信息判断该pdf文件是否被改过
     *
     * @param certBytes                  数字证书的字节信息
     * @param signedDataBytes            签名值对应的二进制信息
     * @param signatureAsASN1OctetString 签名值
     * @param sigAlgName                 签名者对文件签名所用的算法（不是CA签发证书所用的算法）
     * @return 验证结果和签名证书的FSubjectDN
     */
    private static PdfVerifyResult verifyWithCertAndGetInfo(byte[] certBytes, byte[] signedDataBytes, byte[] signatureAsASN1OctetString, String sigAlgName) {
        // Must run before the lookup below, because that lookup names the "BC" provider and would
        // fail with NoSuchProviderException if the provider were not registered.
        Security.addProvider(new BouncyCastleProvider());
        ByteArrayInputStream certBytesInputStream = null;
        try {
            // 实例化java.security.cert.CertificateFactory 对象
            CertificateFactory factory = CertificateFactory.getInstance("X.509", "BC");
            certBytesInputStream = new ByteArrayInputStream(certBytes);
            Collection<? extends Certificate> certs = factory.generateCertificates(certBytesInputStream);
            X509Certificate cert = (X509Certificate) certs.iterator().next();
            // java.security.Signature
            Signature signatureA = Signature.getInstance(sigAlgName);
            // java.security.PublicKey
            signatureA.initVerify(cert.getPublicKey());
            // 更新需要校验的原始数据部分, 不能是经过摘要运算之后的数据
            signatureA.update(signedDataBytes);
            // Returns false on a value mismatch instead of throwing. Malformed signature encodings
            // raise SignatureException instead.
            boolean verify = signatureA.verify(signatureAsASN1OctetString);
            String subjectName = cert.getSubjectDN().getName();
            return new PdfVerifyResult(verify, subjectName);
        } catch (SignatureException | NoSuchAlgorithmException | CertificateException | NoSuchProviderException | InvalidKeyException e) {
            // Checked JCA failures are wrapped as RuntimeException. Each calling strategy lets
            // them reach verifyWithCerInfo, which treats them as a failed attempt.
            throw new RuntimeException(e);
        } finally {
            if (certBytesInputStream != null) {
                try {
                    certBytesInputStream.close();
                } catch (IOException e) {
                }
            }
        }
    }
}
