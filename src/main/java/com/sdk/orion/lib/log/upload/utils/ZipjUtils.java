/*
 * Compresses and extracts zip archives through zip4j, with GBK file-name encoding and an optional
 * password. The outcome code, the current ZipFile and the parameters live in static fields that
 * every call overwrites, so the returned value belongs to the most recent call. Only ZipException
 * is caught and turned into -1; success gives 0.
 */
package com.sdk.orion.lib.log.upload.utils;

import android.util.Log;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import net.lingala.zip4j.core.ZipFile;
import net.lingala.zip4j.model.ZipParameters;

import java.io.File;

import net.lingala.zip4j.exception.ZipException;

public class ZipjUtils {
    private static final String TAG = "CompressOperate_zip4j";
    private static int result = 0;
    //调用zip4j相关函数的类
    private static ZipFile zipFile = null;
    //设置zip4j压缩方式的类
    private static ZipParameters zipParameters = null;


    //*压缩文件，支持文件和文件夹*
    public static int compressZip4j(String sourceFileName, String zipFileName, String rawPsw) {
        AppMethodBeat.i(68105);
        result = 0;
        File source = new File(sourceFileName);
        File zipFilePath = new File(zipFileName);

        try {
//          -----------------------1.创建压缩文件--------------------------------
            //实例化ZipFile对象
            zipFile = new ZipFile(zipFilePath);
            // Entry names are written in GBK, so non-ASCII names read back correctly only with the
            // same charset, as uncompressZip4j uses.
            zipFile.setFileNameCharset("GBK");

//          -----------------------2.设置压缩文件参数--------------------------------
            zipParameters = new ZipParameters();
            // Method 8 is deflate in the zip format; level 5 balances speed and size.
            zipParameters.setCompressionMethod(8);//压缩方式
            zipParameters.setCompressionLevel(5);//压缩级别
//          -----------------------3.设置密码--------------------------------
            //判断是否需要加密
            if (rawPsw != null && !rawPsw.isEmpty()) {
                zipParameters.setEncryptFiles(true);//是否设置加密:true 加密，false,不加密
                zipParameters.setEncryptionMethod(0);//加密参数
                zipParameters.setPassword(rawPsw.toCharArray());//设置密码
            }

//          -----------------------4.开始压缩--------------------------------
            //判断是否目录且压缩
            if (zipFilePath.isDirectory()) {
                //目标为目录时，在其中生成以源文件名命名的zip文件路径
                String res = zipFileName + "/" + checkString(source.getName()) + ".zip";
                Log.i(TAG, "保存压缩文件的路径(zipFilePath)：" + res);
                // The nested call resets and sets the shared result, which is why returning it
                // here reports the inner outcome.
                compressZip4j(sourceFileName, res, rawPsw);    //再次调用自己-->递归recursion
                AppMethodBeat.o(68105);
                return result;
            }
            if (source.isDirectory()) {
                // addFolder stores the directory with its contents; addFile stores one entry.
                zipFile.addFolder(source, zipParameters);//压缩为zip文件
            } else {//文件
                zipFile.addFile(source, zipParameters);//压缩为zip文件
            }

            Log.i(TAG, "compressZip4j: 压缩成功");
        } catch (ZipException e) {
            Log.e(TAG, "compressZip4j: 异常：" + e);
            result = -1;
        }
        AppMethodBeat.o(68105);
        return result;
    }

    // 格式化处理: 去掉*.zip文件自带的后缀名
    private static String checkString(String sourceFileName) {
        // A name with a dot after its first character loses everything from its last dot, so
        // "report.zip" becomes "report". A name starting with a dot, like ".log", is kept whole.
        AppMethodBeat.i(68108);
        String regExp = ".";
        //或者过滤处理后的字符串资源名
        if (sourceFileName.indexOf(regExp) > 0) {//后缀
            //不包含后缀的地址串
            sourceFileName = sourceFileName.substring(0, sourceFileName.lastIndexOf(regExp));
            Log.i(TAG, "checkString: 校验过的sourceFileName是：" + sourceFileName);
        }
        AppMethodBeat.o(68108);
        return sourceFileName;
    }

    /**
     * Unlike the other methods this one needs an instance, yet it shares the same static result
     * and ZipFile.
     */
    public int uncompressZip4j(String zipFileName, String unZipFilepath, String rawPsw) {
        AppMethodBeat.i(68111);
        result = 0;
        File src = new File(zipFileName);//原始路径
        File dest = new File(unZipFilepath);    //要解压的路径
        try {
            zipFile = new ZipFile(src);
            zipFile.setFileNameCharset("GBK");
            // 验证压缩包是否被损坏
            if (!zipFile.isValidZipFile()) {
                ZipException exception = new ZipException("压缩文件不合法,可能被损坏.");
                AppMethodBeat.o(68111);
                // The thrown exception is caught by the handler below, so the caller sees -1
                // rather than the exception.
                throw exception;
            }
            // 判断解压目标地址是否为路径且是否存在
            if (dest.isDirectory() && !dest.exists()) {
                dest.mkdir();
            }
            // 文件被设置了解压密码
            if (zipFile.isEncrypted()) {
                // The password is read only for encrypted archives, so null is acceptable for
                // plain ones.
                zipFile.setPassword(rawPsw.toCharArray());
            }

            // Extraction targets the path string, letting zip4j create missing folders for the
            // entries.
            zipFile.extractAll(unZipFilepath);

            Log.i(TAG, "uncompressZip4j: 解压成功");
        } catch (ZipException e) {
            Log.e(TAG, "uncompressZip4j: 异常：" + e);
            result = -1;
        }
        AppMethodBeat.o(68111);
        return result;
    }

}
