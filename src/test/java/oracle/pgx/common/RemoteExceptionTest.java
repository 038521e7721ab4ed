/*
 * Checks that RemoteException keeps its cause and an optional code. When a code is given, the
 * message is the cause's message followed by " code: " and the code.
 */
package oracle.pgx.common;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;

import org.junit.jupiter.api.Test;

class RemoteExceptionTest {

  @Test
  void carriesTheCodeOnlyWhenGiven() {
    IllegalStateException cause = new IllegalStateException("boom");
    RemoteException withCode = new RemoteException("E42", cause);
    assertEquals("E42", withCode.getCode());
    assertEquals("boom code: E42", withCode.getMessage());
    assertSame(cause, withCode.getCause());

    RemoteException withoutCode = new RemoteException(cause);
    // Without a code, the getter gives null.
    assertNull(withoutCode.getCode());
    assertSame(cause, withoutCode.getCause());
  }
}
