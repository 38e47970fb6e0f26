/*
 * Extraction runs entirely in the constructor. Each entry is resolved against the canonical target
 * folder and checked, then either created as a folder or copied in 8 KB chunks. The archive and
 * every stream close through try-with-resources, even when a check throws partway, so entries
 * written before the throw stay on disk.
 */
package com.dorrovia.utils.unZipRar;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Enumeration;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

/**
 * Extracts a whole archive into a folder when constructed, making the folders its entries need.
 * Entries that would land outside the folder stop the extraction with an IOException.
 */
public class UnzipUtil {

    public UnzipUtil(String zipFile, String location) throws IOException {
        File base = new File(location).getCanonicalFile();
        try (ZipFile zip = new ZipFile(zipFile)) {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                File target = new File(base, entry.getName()).getCanonicalFile();
                // Adding the separator rejects paths that climb out with "..", a sibling such as
                // "outside" next to "out", and an entry that resolves to the folder itself.
                if (!target.getPath().startsWith(base.getPath() + File.separator)) {
                    throw new IOException("Entry is outside of the target dir: " + entry.getName());
                }
                if (entry.isDirectory()) {
                    target.mkdirs();
                    continue;
                }
                // Entries can arrive before their folder entry, or without one.
                target.getParentFile().mkdirs();
                try (InputStream in = zip.getInputStream(entry);
                     OutputStream out = new BufferedOutputStream(new FileOutputStream(target))) {
                    byte[] buffer = new byte[8192];
                    int read;
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                    }
                }
            }
        }
    }
}
