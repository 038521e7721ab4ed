/*
 * Checks that SafeThreadLocal keeps one value per thread, fills it lazily from the supplier, and
 * refills it after it is set to null.
 */
package oracle.pgx.common.util;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.jupiter.api.Test;

class SafeThreadLocalTest {

  @Test
  void keepsOneValuePerThread() throws InterruptedException {
    AtomicInteger next = new AtomicInteger();
    SafeThreadLocal<Integer> id = SafeThreadLocal.withInitial(next::incrementAndGet);
    assertEquals(1, id.get());
    // The supplier runs once per thread, so a second get still gives 1.
    assertEquals(1, id.get());

    AtomicReference<Integer> other = new AtomicReference<>();
    // A set made in another thread leaves the main thread's value untouched.
    Thread thread = new Thread(() -> {
      id.set(10);
      other.set(id.get());
    });
    thread.start();
    thread.join();
    assertEquals(10, other.get());
    assertEquals(1, id.get());

    // Setting null makes the next get call the supplier again, which gives 2.
    id.set(null);
    assertEquals(2, id.get());
    // Without a supplier, the value starts as null.
    assertEquals(null, new SafeThreadLocal<String>().get());
  }
}
