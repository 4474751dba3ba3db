/*
 * Orders Files by modification time, oldest first; TouchFileTask uses it to sort a folder before
 * trimming.
 */
package unnamed;

import java.io.File;
import java.util.Comparator;

public final class LastModifiedComparator
    implements Comparator
{

    @Override
    public final int compare(Object o1, Object o2)
    {
        File f1 = (File)o1;
        File f2 = (File)o2;
       
        long time1 = f1.lastModified();
        long time2 = f2.lastModified();
        
        // Returns -1, 0 or 1 by comparing the longs directly, which avoids the overflow a
        // subtraction of large times could cause.
        return time1 >= time2 ? (time1 != time2 ? 1 : 0) : -1;
    }
    
    private LastModifiedComparator(){}

    public LastModifiedComparator(byte unused)
    {
        this();
    }
}
