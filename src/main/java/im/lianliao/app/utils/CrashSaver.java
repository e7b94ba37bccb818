/*
 * Writes a crash report to a log file on external storage, one file per distinct crash. The stack
 * trace text is stripped of parenthesized file names and line numbers and hashed with MD5 to name
 * the file, so the same crash at different lines shares a file; the count kept on the file's first
 * line is read, incremented and written back with a fresh snapshot.
 */
package im.lianliao.app.utils;

import android.content.Context;
import android.text.TextUtils;

import im.lianliao.app.common.util.storage.StorageType;
import im.lianliao.app.common.util.storage.StorageUtil;
import im.lianliao.app.common.util.string.MD5;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.LineNumberReader;
import java.io.PrintWriter;
import java.io.StringWriter;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;

class CrashSaver {


    /**
     * Returns without writing when external storage is absent; I/O failures in both stages are
     * caught and printed rather than thrown.
     */
    public static void save(Context context, Throwable ex, boolean uncaught) {

        if (!StorageUtil.isExternalStorageExist()) { //如果无法存储到外部，则直接退出
            return;
        }

        String crashSignature = ""; //error info
        Writer info = null;
        PrintWriter printWriter = null;

        try {
            info = new StringWriter();
            printWriter = new PrintWriter(info);

            ex.printStackTrace(printWriter);

            // Each cause in the chain is printed after the top-level trace, walking getCause until
            // it returns null.
            Throwable t = ex.getCause();
            while (t != null) {
                t.printStackTrace(printWriter);
                t = t.getCause();
            }

            crashSignature = info.toString();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                if (info != null)
                    info.close();
            } catch (IOException e) {
                e.printStackTrace();
            }

            if (printWriter != null) {
                printWriter.close();
            }
        }

        // For example "at a.B.run(B.java:42)" becomes "at a.B.run", so only the call chain decides
        // the hash.
        String content = crashSignature.replaceAll("\\([^\\(]*\\)", ""); //去掉括号内的文件名和行号，使同一崩溃得到相同的文件名
        String crashfile = MD5.getStringMD5(content);
        if (TextUtils.isEmpty(crashfile)) {
            return;
        }

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = new Date();
        String timestamp = sdf.format(date);

        BufferedWriter mBufferedWriter = null;

        try {
            File mFile = new File(StorageUtil.getWritePath(crashfile + ".crashlog", StorageType.TYPE_LOG));
            File pFile = mFile.getParentFile();

            if (!pFile.exists()) {
                pFile.mkdirs();
            }

            // Starts at 1 for a new file; if the old first line cannot be read or parsed, the
            // catch below leaves it at 1.
            int count = 1;

            if (mFile.exists()) {
                LineNumberReader lnr = null;
                try {
                    lnr = new LineNumberReader(new FileReader(mFile));
                    String str = lnr.readLine();
                    // A first line "count: 3" yields 3 after the colon and trim, so this report is
                    // written with count 4.
                    if (str.startsWith("count")) {
                        int flagIndex = str.indexOf(":");//查找第一次出现：的位置
                        if (flagIndex != -1) {
                            String count_str = str.substring(flagIndex + 1);
                            if (count_str != null) {
                                count_str = count_str.trim();
                                count = Integer.parseInt(count_str);
                                count++;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (lnr != null) lnr.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // The old file is deleted and recreated, so only the newest snapshot is kept,
                // carrying the running count.
                mFile.delete();

            }

            mFile.createNewFile();

            mBufferedWriter = new BufferedWriter(new FileWriter(mFile, true));

            mBufferedWriter.append(CrashSnapshot.snapshot(context, uncaught, timestamp, crashSignature, count));

            mBufferedWriter.flush();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (mBufferedWriter != null) {
                try {
                    mBufferedWriter.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
