/*
 * Tracks the progress of one graph load for reporting: the graph name, the session id, the current
 * phase with an optional sub-phase label, timestamps, and counts of vertices, edges and providers.
 * Loaders call setLoadingPhase to enter a phase, then report each provider's count as a running
 * value, and the setters fold every change into the overall totals. After a provider finishes, the
 * matching increment method resets the per-provider count so the next provider starts from zero.
 * getLoadingPhaseName and getLoadingPhaseState turn this state into text.
 */
package oracle.pgx.common;

import java.util.concurrent.atomic.AtomicLong;

import oracle.pgx.common.util.ErrorMessages;

public class GraphLoadingState {

  private static final String UNDEFINED_STRING = "undefined";
  private static final String EMPTY_STRING = "";

  private String graphName;
  private String sessionId;
  private final long startLoadingTimestamp;
  private LoadingPhase loadingPhase;
  private String subLoadingPhaseName;
  /**
   * Zero until the first setLoadingPhase call; after that, the time in milliseconds when the
   * current phase began.
   */
  private long startPhaseTimestamp;

  public enum LoadingPhase {
    UNDEFINED("undefined"),
    SETTING_UP_LOADING("setting up loading"),
    READING_GRAPH("reading graph"),
    BUILDING_GRAPH_INDICES("building graph indices"),
    FINALIZING_GRAPH("finalizing graph");

    LoadingPhase(String name) {
      this.name = name;
    }

    public String getName() {
      return name;
    }

    private String name;
  }

  /**
   * Holds the last count reported for the provider being read; only the difference from the
   * previous report is added to numVerticesRead, so the total builds up across providers.
   */
  private AtomicLong numVerticesReadPerProvider;
  private AtomicLong numVerticesRead;
  private AtomicLong numEdgesReadPerProvider;
  private AtomicLong numEdgesRead;
  private int numLoadedVertexProviders;
  private int numVertexProviders;
  private int numEdgeProviders;
  private int numLoadedEdgeProviders;

  public GraphLoadingState() {
    numVerticesReadPerProvider = new AtomicLong(0);
    numVerticesRead = new AtomicLong(0);
    numEdgesReadPerProvider = new AtomicLong(0);
    numEdgesRead = new AtomicLong(0);
    numLoadedVertexProviders = 0;
    numVertexProviders = 0;
    numEdgeProviders = 0;
    numLoadedEdgeProviders = 0;
    graphName = UNDEFINED_STRING;
    sessionId = UNDEFINED_STRING;
    startLoadingTimestamp = System.currentTimeMillis();
    loadingPhase = LoadingPhase.UNDEFINED;
    subLoadingPhaseName = null;
    startPhaseTimestamp = 0;
  }

  private void invalidateLoadingPhase() {
    loadingPhase = LoadingPhase.UNDEFINED;
    subLoadingPhaseName = null;
  }

  public void setLoadingPhase(LoadingPhase loadingPhase) {
    // Clearing the sub-phase here means a label from an earlier phase never outlives it, so
    // callers must set the label again after each phase change.
    invalidateLoadingPhase();
    startPhaseTimestamp = System.currentTimeMillis();
    this.loadingPhase = loadingPhase;
  }

  public void setSubLoadingPhaseName(String subLoadingPhaseName) {
    this.subLoadingPhaseName = subLoadingPhaseName;
  }

  public String getLoadingPhaseName() {
    // A sub-phase label, when set, takes precedence over the phase's own name.
    if (subLoadingPhaseName != null) {
      return subLoadingPhaseName;
    }
    return loadingPhase.getName();
  }

  public String getGraphName() {
    return graphName;
  }

  public void setGraphName(String graphName) {
    this.graphName = graphName;
  }

  public String getSessionId() {
    return sessionId;
  }

  public void setSessionId(String sessionId) {
    // Null falls back to the undefined marker, while setGraphName keeps null as given.
    this.sessionId = sessionId != null ? sessionId : UNDEFINED_STRING;
  }

  public long getStartLoadingTimestamp() {
    return startLoadingTimestamp;
  }

  public void setNumVerticesReadPerProvider(long numVertices) {
    // For example, reports of 100 and then 250 add 100 and then 150, leaving 250 in the total for
    // this provider.
    long prevVal = numVerticesReadPerProvider.getAndSet(numVertices);
    numVerticesRead.addAndGet(numVertices - prevVal);
  }

  public void setNumEdgesReadPerProvider(long numEdges) {
    long prevVal = numEdgesReadPerProvider.getAndSet(numEdges);
    numEdgesRead.addAndGet(numEdges - prevVal);
  }

  public long getNumEdgesRead() {
    return numEdgesRead.get();
  }

  public long getNumVerticesRead() {
    return numVerticesRead.get();
  }

  public void setNumVertexProviders(int numVertexProviders) {
    this.numVertexProviders = numVertexProviders;
  }

  public int getNumVertexProviders() {
    return numVertexProviders;
  }

  public void setNumEdgeProviders(int numEdgeProviders) {
    this.numEdgeProviders = numEdgeProviders;
  }

  public int getNumEdgeProviders() {
    return numEdgeProviders;
  }

  public int incrementNumLoadedVertexProviders() {
    // Resetting before the next provider reports means that provider's first value is added in
    // full; the return value is the count before the increment.
    numVerticesReadPerProvider.set(0);
    return numLoadedVertexProviders++;
  }

  public int getNumLoadedVertexProviders() {
    return numLoadedVertexProviders;
  }

  public int incrementNumLoadedEdgeProviders() {
    numEdgesReadPerProvider.set(0);
    return numLoadedEdgeProviders++;
  }

  public int getNumLoadedEdgeProviders() {
    return numLoadedEdgeProviders;
  }

  public long getStartPhaseTimestamp() {
    return startPhaseTimestamp;
  }

  public String getLoadingPhaseState() {
    // Only the reading phase has progress detail, and every other phase yields an empty string.
    switch (loadingPhase) {
    case READING_GRAPH:
      return ErrorMessages.getMessage("LOADING_STATE_READING_PHASE",
          numLoadedVertexProviders,
          numVerticesReadPerProvider,
          numLoadedEdgeProviders,
          numEdgesReadPerProvider);
    default:
      return EMPTY_STRING;
    }
  }
}
