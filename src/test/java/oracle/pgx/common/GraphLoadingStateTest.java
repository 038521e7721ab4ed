/*
 * Checks how GraphLoadingState tallies vertices and edges read across providers and how it names
 * and describes its loading phase. One state object goes through the reading phase, then a
 * sub-phase name, then the finalizing phase, so each assertion depends on the calls made before
 * it.
 */
package oracle.pgx.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import oracle.pgx.common.GraphLoadingState.LoadingPhase;
import org.junit.jupiter.api.Test;

class GraphLoadingStateTest {

  @Test
  void countsEachProviderOnceAndReportsWhileReading() {
    GraphLoadingState state = new GraphLoadingState();
    state.setLoadingPhase(LoadingPhase.READING_GRAPH);
    state.setNumVerticesReadPerProvider(100);
    // The per-provider count is replaced, not added to: 100 then 250 leaves 250 for the first
    // provider.
    state.setNumVerticesReadPerProvider(250);
    state.incrementNumLoadedVertexProviders();
    // After the increment, 40 counts for a new provider, so the total read is 250 + 40 = 290.
    state.setNumVerticesReadPerProvider(40);
    state.setNumEdgesReadPerProvider(7);
    assertEquals(290, state.getNumVerticesRead());
    assertEquals(7, state.getNumEdgesRead());
    assertEquals("vertex providers loaded: 1, vertices read by current provider: 40, "
        + "edge providers loaded: 0, edges read by current provider: 7",
        state.getLoadingPhaseState());
    assertEquals("reading graph", state.getLoadingPhaseName());

    state.setSubLoadingPhaseName("reading labels");
    assertEquals("reading labels", state.getLoadingPhaseName());

    state.setLoadingPhase(LoadingPhase.FINALIZING_GRAPH);
    // Outside the reading phase the state text is empty.
    assertEquals("", state.getLoadingPhaseState());
    assertEquals("finalizing graph", state.getLoadingPhaseName());
  }
}
