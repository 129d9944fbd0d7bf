/*
 * Checks whether an APK file on disk is signed with one expected certificate.
 * checkPluginSignatureCorrect reads the archive's signatures through PackageManager.
 * getPkgSignatureMD5 parses the first signature as an X.509 certificate and hashes it. The hash is
 * then compared with the stored constant, ignoring case. A missing file, an unreadable archive,
 * absent signatures or any parse failure yields false.
 */
package com.sdk.orion.ui.baselibrary.utils;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.utils.MD5Utils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStream;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class CheckHashcodeUtils {
    /**
     * 插件签名证书的MD5
     */
    private static final String SIGNATURE_MD5 = "926a7ced0fc7bd08d08d0a9e38630727";

    /**
     * 验证插件apk证书
     *
     * @param file apk文件
     * @return 返回是否通过验证
     */
    public static boolean checkPluginSignatureCorrect(File file) {
        AppMethodBeat.i(42726);
        if (file == null || !file.exists()) {
            AppMethodBeat.o(42726);
            return false;
        }

        PackageManager pm = BaseApp.getAppContext().getPackageManager();
        PackageInfo pi = null;

        try {
            // Reads the archive without installing it; a file that is not a readable package gives
            // null here, and the next check turns that into false.
            pi = pm.getPackageArchiveInfo(file.getAbsolutePath(),
                    PackageManager.GET_SIGNATURES);
        } catch (Exception e) {
            AppMethodBeat.o(42726);
            return false;
        }
        if (pi == null || pi.signatures == null) {
            AppMethodBeat.o(42726);
            return false;
        }

        String[] md5 = getPkgSignatureMD5(pi.signatures);
        if (md5 == null || md5.length == 0) {
            AppMethodBeat.o(42726);
            return false;
        }
        // Only the first signer's hash is compared; any further signatures are ignored.
        boolean correct = SIGNATURE_MD5.equalsIgnoreCase(md5[0]);
        AppMethodBeat.o(42726);
        return correct;
    }

    /**
     * 取证书的MD5
     *
     * @param signatures 通过证书
     * @return 证书的MD5和颁发主体, 返回null表示错误
     */
    private static String[] getPkgSignatureMD5(Signature[] signatures) {
        AppMethodBeat.i(42731);
        // The caller has already rejected a null array, so only the empty case and a null first
        // entry are checked here.
        if (signatures.length == 0) {
            AppMethodBeat.o(42731);
            return null;
        }

        if (signatures[0] == null) {
            AppMethodBeat.o(42731);
            return null;
        }

        // 证书的字节流
        byte[] sigBytes = signatures[0].toByteArray();
        if (sigBytes.length <= 0) {
            AppMethodBeat.o(42731);
            return null;
        }

        InputStream input = new ByteArrayInputStream(sigBytes);
        String[] ret = new String[2];
        try {
            // Any failure while parsing or hashing is caught below and returns null, which the
            // caller treats as a failed check.
            CertificateFactory cf = CertificateFactory.getInstance("X509");
            X509Certificate cert = (X509Certificate) cf.generateCertificate(input);

            // The digest is taken over the Base64 text, without line breaks, of the DER-encoded
            // certificate rather than over the raw bytes. The stored constant must therefore be
            // computed the same way.
            ret[0] = MD5Utils.md5Str32(android.util.Base64.encodeToString(
                    cert.getEncoded(), android.util.Base64.NO_WRAP).getBytes());
            ret[1] = cert.getIssuerDN().toString();
        } catch (Exception e) {
            e.printStackTrace();
            AppMethodBeat.o(42731);
            return null;
        }

        AppMethodBeat.o(42731);
        return ret;
    }

}
