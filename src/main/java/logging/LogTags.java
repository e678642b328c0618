package logging;

import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Log tags that classes register as they load.
 */
public final class LogTags {

    /**
     * A concurrent set, as classes may load on any thread; a repeated tag is kept once.
     */
    public static final Set<String> tags = ConcurrentHashMap.newKeySet();

    public static void register(String tag) {
        tags.add(tag);
    }
}
