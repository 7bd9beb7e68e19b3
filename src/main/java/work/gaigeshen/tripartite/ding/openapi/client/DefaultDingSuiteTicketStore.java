/*
 * Stores one ticket per suite key in a ConcurrentHashMap. Setting a key again replaces its ticket,
 * and an unknown key gives null.
 */
package work.gaigeshen.tripartite.ding.openapi.client;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Keeps each suite's ticket in memory.
 */
public class DefaultDingSuiteTicketStore implements DingSuiteTicketStore {

    private final Map<String, String> tickets = new ConcurrentHashMap<>();

    @Override
    public void setTicket(String suiteKey, String ticket) {
        tickets.put(suiteKey, ticket);
    }

    @Override
    public String getTicket(String suiteKey) {
        return tickets.get(suiteKey);
    }
}
