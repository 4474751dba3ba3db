/*
 * Marks a file as just used by moving its modification time to now, then trims its folder through
 * a DiskUsagePolicy. When File.setLastModified fails, it recreates an empty file or rewrites the
 * last byte of a non-empty one, and throws IOException if the time still did not move. It then
 * lists every file in the parent folder, sorts them oldest first with LastModifiedComparator and
 * passes that list to trim.
 */
package unnamed;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.Callable;

final class TouchFileTask
    implements Callable
{

    private final File file;
    private DiskUsagePolicy owner;

    public TouchFileTask(DiskUsagePolicy lrucache, File file1)
    {
        owner = lrucache;
        file = file1;
    }

    @Override
    public final Object call()
        throws IOException
    {
        DiskUsagePolicy lrucache = owner;
        File file1 = file;
        // A missing file is not created; the folder is still trimmed below.
        if(file1.exists())
        {
            // Kept in milliseconds; for now = 12345 the check below requires a time of at least
            // 12000.
            long now = System.currentTimeMillis();
            if(!file1.setLastModified(now))
            {
                long len = file1.length();
                // An empty file has no byte to rewrite, so it is deleted and created again to get
                // a new time; failure of either step raises IOException.
                if(len == 0L)
                {
                    if(!file1.delete() || !file1.createNewFile())
                       throw new IOException((new StringBuilder("Error recreate zero-size file ")).append(file1).toString());
                } else
                {
                    // rewrite the last byte so the modification time is updated
                    RandomAccessFile randomaccessfile = new RandomAccessFile(file1, "rwd");
                    // The byte at len - 1 is read and written back unchanged, in "rwd" mode so the
                    // write reaches the storage device.
                    randomaccessfile.seek(len - 1L);
                    byte readbyte = randomaccessfile.readByte();
                    randomaccessfile.seek(len - 1L);
                    randomaccessfile.write(readbyte);
                    randomaccessfile.close();
                }
                // Checks that the time actually moved; a time earlier than the start of the current second fails the task.
                if(file1.lastModified() < now / 1000L * 1000L)
                    throw new IOException((new StringBuilder("Error set last modified date to ")).append(file1).toString());
            }
        }
        File folder = file1.getParentFile();
        List list = new LinkedList();
        // listFiles returns null when the parent cannot be listed; trim then gets an empty list.
        File afile[] = folder.listFiles();
        if(afile != null)
        {
            // Arrays.asList gives a fixed-size list backed by the array, which Collections.sort
            // can still reorder in place.
            list = Arrays.asList(afile);
            Collections.sort(list, new LastModifiedComparator((byte)0));
        }
        // trim runs whether or not the file existed, and gets the files ordered oldest first.
        lrucache.trim(list);
        return null;
    }
}
