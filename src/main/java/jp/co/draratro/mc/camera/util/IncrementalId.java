package jp.co.draratro.mc.camera.util;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Hands out ids that grow by one on each call, starting at 1, so that a reply can be matched to
 * the request that asked for it. Safe to call from any thread.
 */
public class IncrementalId {
    private final AtomicInteger mLastId = new AtomicInteger(0);

    public int getNext() {
        return mLastId.incrementAndGet();
    }
}
