// Part of the backend stand-in (see Backend): the endpoints, each working on the server's tables.
// Each job area registers its endpoints from its own class, called here.
package backend;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.stream.Collectors;

final class Endpoints {
    private Endpoints() {
    }

    static void register(Backend backend) {
        // Statistics: the list of event codes the app may report, and the events it reports.
        backend.on("api/sys/userAction/code/get", call -> backend.table("statisticsCodes").stream()
                .map(row -> row.get("eventCode")).collect(Collectors.toList()));
        backend.on("api/sys/userAction/add", call -> {
            Map<String, Object> event = new LinkedHashMap<>(call.data());
            backend.table("userActions").add(event);
            return "";
        });
        AccountEndpoints.register(backend);
        StudyEndpoints.register(backend);
        ContentEndpoints.register(backend);
    }
}
