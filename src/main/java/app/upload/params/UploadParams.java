/*
 * Collects named upload parameters in a map and then passes each pair to a target supplied by the
 * caller. withParam returns the same instance, so calls can be chained.
 */
package app.upload.params;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class UploadParams {

    public Map<String, Object> params;

    public interface ParamsTarget {
        void accept(String key, Object value);
    }

    public UploadParams() {

        // A HashMap lets applyTo visit entries in any order, not the order they were added, and it
        // accepts null keys and values.
        Map<String, Object> hashMap = new HashMap<>();
        this.params = hashMap;
    }

    public final UploadParams withParam(String name, Object value) {

        // Reusing a name replaces the earlier value.
        this.params.put(name, value);
        return this;
    }

    public final void applyTo(UploadParams.ParamsTarget target) {

        Iterator<Map.Entry<String, Object>> iterator = this.params.entrySet().iterator();

        // Each stored pair reaches the target once; an empty map makes no calls.
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            String key = entry.getKey();
            Object value = entry.getValue();
            // Every target handed in here is the HTTP client's parameter collector.
            target.accept(key, value);

        }
    }
}
