/*
 * Turns a URL into a cache file name: the HashUtil.computeHash value of the whole URL, plus a dot
 * and the URL's extension when a short one is present.
 */
package unnamed;

import android.text.TextUtils;

public class FileNameExtractor
{

    public FileNameExtractor()
    {
    }

    public String getFileName(String url)
    {
        int lastIndexOfDot = url.lastIndexOf('.');
        int lastIndexOfSlash = url.lastIndexOf('/');
        String extension = "";
        if(lastIndexOfDot != -1 && lastIndexOfDot > lastIndexOfSlash && lastIndexOfDot + 2 + 4 > url.length())
            extension = url.substring(1 + lastIndexOfDot, url.length());
        String urlHash = HashUtil.computeHash(url);
        // A URL ending in a dot gives an empty extension, so only the hash is returned.
        return TextUtils.isEmpty(extension) ? urlHash : (new StringBuilder()).append(urlHash).append(".").append(extension).toString();
    }
}
