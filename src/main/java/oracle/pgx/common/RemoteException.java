/*
 * Checked exception wrapping a cause, optionally tagged with a code that is appended to its
 * message.
 */
package oracle.pgx.common;

public class RemoteException extends Exception {
  private String code;

  public RemoteException(String code, Throwable t) {
    super(t.getMessage() + " code: " + code, t);
    this.code = code;
  }

  public RemoteException(Throwable t) {
    // Code stays null here.
    super(t);
  }

  public String getCode() {
    return code;
  }
}
