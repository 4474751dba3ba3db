package unnamed;

public final class SizeLimitPolicy extends DiskUsagePolicy
{

    /**
     * Maximum total size in bytes; accept allows totals up to and including it.
     */
    private final long maxSize;

    public SizeLimitPolicy(long l)
    {
       
        maxSize = l;
        if(maxSize <= 0L)
        {
           throw new IllegalArgumentException("Max size must be positive number!");
        }
    }

    @Override
    protected final boolean accept(long l)
    {
       return l <= maxSize;
    }
}
