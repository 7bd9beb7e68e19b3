package work.gaigeshen.tripartite.ding.openapi.client;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import org.junit.jupiter.api.Test;

class DingSuiteTicketStoreTest {

  @Test
  void keepsEachSuiteTicket() {
    DingSuiteTicketStore store = DingSuiteTicketStore.create();
    store.setTicket("suite-a", "ticket-a");
    store.setTicket("suite-b", "ticket-b");
    assertEquals("ticket-a", store.getTicket("suite-a"));
    assertEquals("ticket-b", store.getTicket("suite-b"));
    assertNull(store.getTicket("suite-c"));
  }
}
