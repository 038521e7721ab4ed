package oracle.pgx.common.util;

import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

/**
 * A {@link java.lang.ThreadLocal}-like implementation that uses the Thread as a key instead of a
 * WeakReference.
 * To be used when ThreadLocal contain non-primitive values, if ThreadLocal are only used in leaf
 * node then standard ThreadLocal are sufficient
 * 
 * <p>This class provides thread-local variables.  These variables differ from
 * their normal counterparts in that each thread that accesses one
 * (via its {@code get} or {@code set} method) has its own, independently
 * initialized copy of the variable.  {@code SafeThreadLocal} instances are typically private
 * static fields in classes that wish to associate state with a thread (e.g.,
 * a user ID or Transaction ID).
 *
 * <p>For example, the class below generates unique identifiers local to each
 * thread.
 * A thread's id is assigned the first time it invokes {@code ThreadId.get()}
 * and remains unchanged on subsequent calls.
 * <pre>
 * import java.util.concurrent.atomic.AtomicInteger;
 *
 * public class ThreadId {
 *     // Atomic integer containing the next thread ID to be assigned
 *     private static final AtomicInteger nextId = new AtomicInteger(0);
 *
 *     // Thread local variable containing each thread's ID
 *     private static final SafeThreadLocal&lt;Integer&gt; threadId =
 *         new SafeThreadLocal&lt;Integer&gt;() {
 *             &#64;Override protected Integer initialValue() {
 *                 return nextId.getAndIncrement();
 *         }
 *     };
 *
 *     // Returns the current thread's unique ID, assigning it if necessary
 *     public static int get() {
 *         return threadId.get();
 *     }
 * }
 * </pre>
 */
public class SafeThreadLocal<T> {

  /*
   * Map used to store value for each thread in which this ThreadLocal is used
   * Use a ConcurrentHashMap to make operations thread-safe
   */
  private final ConcurrentHashMap<Thread, T> threadLocals = new ConcurrentHashMap<>();

  /**
   * ThreadLocal directly forwarding its initialization
   *
   * @param <T>
   *     the type of thread local
   */
  @SuppressWarnings("PMD.MissingSerialVersionUID")
  static final class SafeSuppliedThreadLocal<T> extends SafeThreadLocal<T> {

    /**
     * Required non-null at construction, so initialValue never fails on a missing supplier.
     */
    private final Supplier<? extends T> supplier;

    SafeSuppliedThreadLocal(Supplier<? extends T> supplier) {
      this.supplier = Objects.requireNonNull(supplier);
    }

    @Override
    protected T initialValue() {
      return supplier.get();
    }
  }

  /**
   * Creates a ThreadLocal directly providing its initialization. This is useful to build Suppliers
   * which are thread-local.
   *
   * @param supplier
   *     a supplier
   * @param <S>
   *     the type of thread local
   *
   * @return a ThreadLocal
   */
  public static <S> SafeThreadLocal<S> withInitial(Supplier<? extends S> supplier) {
    return new SafeSuppliedThreadLocal<>(supplier);
  }

  /**
   * Returns the current thread's "initial value" for this thread-local variable. This method will be
   * invoked the first time a thread accesses the variable with the {@link #get} method, unless the
   * thread previously invoked the {@link #set(Object)} method, in which case the
   * {@code initialValue} method will not be invoked for the thread. Normally, this method is invoked
   * at most once per thread, but it may be invoked again in case of subsequent invocations of
   * {@link #remove} followed by {@link #get}.
   *
   * <p>
   * This implementation simply returns {@code null}; if the programmer desires thread-local
   * variables to have an initial value other than {@code null}, {@code SafeThreadLocal} must be
   * subclassed, and this method overridden. Typically, an anonymous inner class will be used.
   *
   * @return the initial value for this thread-local
   */
  protected T initialValue() {
    return null;
  }

  /**
   * Returns the value in the current thread's copy of this thread-local variable. If the variable
   * has no value for the current thread, it is first initialized to the value returned by an
   * invocation of the {@link #initialValue} method.
   *
   * @return the current thread's value of this thread-local
   */
  public T get() {
    Thread t = Thread.currentThread();
    // computeIfAbsent runs initialValue at most once per absent key; but a null result stores no
    // entry, so the next get calls initialValue again.
    return threadLocals.computeIfAbsent(t, thread -> initialValue());
  }

  /**
   * Sets the current thread's copy of this thread-local variable to the specified value. Most
   * subclasses will have no need to override this method, relying solely on the
   * {@link #initialValue} method to set the values of thread-locals.
   *
   * @param value
   *     the value to be stored in the current thread's copy of this thread-local.
   */
  public void set(T value) {
    // Null is never stored, because ConcurrentHashMap rejects null values; setting null is treated
    // as remove, so the next get calls initialValue again.
    if (value == null) {
      remove();
    } else {
      Thread t = Thread.currentThread();
      threadLocals.put(t, value);
    }
  }

  /**
   * Removes the current thread's value for this thread-local variable. If this thread-local
   * variable is subsequently {@linkplain #get read} by the current thread, its value will be
   * reinitialized by invoking its {@link #initialValue} method, unless its value is
   * {@linkplain #set set} by the current thread in the interim. This may result in multiple
   * invocations of the {@code initialValue} method in the current thread.
   *
   */
  public void remove() {
    Thread t = Thread.currentThread();
    // Entries are keyed by the strong Thread reference, so a value and its thread stay reachable
    // until that thread calls remove or sets null.
    threadLocals.remove(t);
  }
}
