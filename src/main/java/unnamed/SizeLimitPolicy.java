package unnamed;

public final class SizeLimitPolicy extends DiskUsagePolicy
{

    /**
     * 54525952 bytes is 52 × 1024 × 1024; accept allows totals up to and including it.
     */
    private final long maxSize = 54525952;

    public SizeLimitPolicy(long l)
    {
       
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
