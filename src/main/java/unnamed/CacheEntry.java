/*
 * Immutable bundle of a cache file with the FileNameExtractor and FileReadyCallback supplied
 * alongside it.
 */
package unnamed;

import java.io.File;

final class CacheEntry
{

    public final FileNameExtractor fileNamer;
    public final File file;
    public final FileReadyCallback callback;

    CacheEntry(File file, FileNameExtractor fileNamer, FileReadyCallback callback)
    {
        this.file = file;
        this.fileNamer = fileNamer;
        this.callback = callback;
    }
}
