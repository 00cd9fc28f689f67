/*
 * Static helpers for the download UI: opening a file in another app by its MIME type, choosing a
 * row icon from an extension, taking the extension from a name, and reporting free over total
 * space on external storage. getFileExtension feeds both the MIME lookup in openFile and the icon
 * choice.
 */
package com.eltera.downloadprovider.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.StatFs;
import android.text.TextUtils;
import android.text.format.Formatter;
import android.webkit.MimeTypeMap;

import com.eltera.downloadprovider.R;

import java.io.File;

public class FileUtils {
    public static void openFile(Context context, String path) {
        // Does nothing for a null or empty path, or for a path where no file exists.
        if(TextUtils.isEmpty(path))
            return;
        
        File file = new File(path);
        if(!file.exists())
            return;
        
        MimeTypeMap singleton = MimeTypeMap.getSingleton();
        // The type comes from the extension alone; an extension the map does not know gives null,
        // and the intent then carries no type.
        String type = singleton.getMimeTypeFromExtension(getFileExtension(path));
        
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(Uri.fromFile(file), type);
        // NEW_TASK lets the activity start from a context that is not itself an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // If no app handles the intent, the exception is caught and nothing opens.
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
        }
    }
    
    /**
     * Extensions match without regard to case, e.g. "JPG" gives ic_file_pic; null, empty or
     * unmatched extensions give ic_file_unkown.
     */
    public static int getIconResource(String extension) {
        if(!TextUtils.isEmpty(extension)) {
            if(extension.equalsIgnoreCase("apk")) {
                return R.drawable.ic_file_apk;
            } else if(extension.equalsIgnoreCase("avi") || extension.equalsIgnoreCase("mp4") || extension.equalsIgnoreCase("wmv") || extension.equalsIgnoreCase("3gp")) {
                return R.drawable.ic_file_video;
            } else if(extension.equalsIgnoreCase("mp3") || extension.equalsIgnoreCase("wav") || extension.equalsIgnoreCase("amr") || extension.equalsIgnoreCase("ape")) {
                return R.drawable.ic_file_music;
            } else if(extension.equalsIgnoreCase("jpg") || extension.equalsIgnoreCase("jpeg") || extension.equalsIgnoreCase("png") || extension.equalsIgnoreCase("gif")) {
                return R.drawable.ic_file_pic;
            } else if(extension.equalsIgnoreCase("doc") || extension.equalsIgnoreCase("txt") || extension.equalsIgnoreCase("docx")) {
                return R.drawable.ic_file_video;
            } else if(extension.equalsIgnoreCase("rar") || extension.equalsIgnoreCase("zip")) {
                return R.drawable.ic_file_zip;
            }
        }
        
        return R.drawable.ic_file_unkown;
    }
    
    /**
     * Returns the text after the last dot, e.g. "a.tar.gz" gives "gz"; a name with no dot, a name
     * ending in a dot, an empty name and null all come back unchanged.
     */
    public static String getFileExtension(String filename) { 
        String extension = filename;
        if(null != filename && filename.length() > 0) { 
            int index = filename.lastIndexOf('.'); 
            if(index > -1 && index < filename.length() - 1) { 
                extension = filename.substring(index + 1); 
            } 
        } 
        return extension; 
    }
    
    public static String getStorageUsage(Context context) {
        String storageUsage = "";
        // Space is measured only while external storage is mounted; otherwise the empty string is
        // returned.
        if(Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            File external = Environment.getExternalStorageDirectory();
            StatFs statFs = new StatFs(external.getPath());
            // Block counts are held as long, so the products below stay in long, e.g. 1000 free
            // blocks of 4096 bytes is 4096000 bytes.
            long availableBlocks = statFs.getAvailableBlocks();
            long totalBlocks = statFs.getBlockCount();
            long blockSize = statFs.getBlockSize();
            
            StringBuilder sb = new StringBuilder(32);
            // The text reads available space, a slash, then total space.
            sb.append(Formatter.formatFileSize(context, availableBlocks * blockSize))
                    .append("/")
                    .append(Formatter.formatFileSize(context, totalBlocks * blockSize));
            
            storageUsage = sb.toString();
        }
        
        return storageUsage;
    }
}
