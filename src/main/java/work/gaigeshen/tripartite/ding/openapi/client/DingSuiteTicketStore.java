/*
 * Maps each suite key to a ticket string that callers set and read.
 */
package work.gaigeshen.tripartite.ding.openapi.client;

public interface DingSuiteTicketStore {

    static DingSuiteTicketStore create() {
        // Each call returns a new instance.
        return new DefaultDingSuiteTicketStore();
    }

    void setTicket(String suiteKey, String ticket);

    String getTicket(String suiteKey);
}
